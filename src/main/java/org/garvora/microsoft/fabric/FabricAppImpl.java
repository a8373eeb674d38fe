/*
 * The concrete app generator. Its Jena Model and TripleSink constructors both pass the superclass
 * the FabricApp class term with the given IRI.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricAppImpl extends KosStatefulResourceGenerator.Impl implements FabricApp {

    public FabricAppImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricApp);
    }

    public FabricAppImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricApp);
    }
}
