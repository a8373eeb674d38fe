/*
 * Concrete org app generator: both constructors pass the fixed class term
 * MicrosoftFabricKosTerms.FabricOrgApp to the shared base, one writing into a Jena Model and one
 * into a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricOrgAppImpl extends KosStatefulResourceGenerator.Impl implements FabricOrgApp {

    public FabricOrgAppImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricOrgApp);
    }

    public FabricOrgAppImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricOrgApp);
    }
}
