/*
 * Concrete generic Fabric resource generator: both constructors pass the fixed class term
 * MicrosoftFabricKosTerms.FabricResource to the shared base, one writing into a Jena Model and one
 * into a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricResourceImpl extends KosStatefulResourceGenerator.Impl implements FabricResource {

    public FabricResourceImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricResource);
    }

    public FabricResourceImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricResource);
    }
}
