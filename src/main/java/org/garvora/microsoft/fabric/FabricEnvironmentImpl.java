/*
 * Environment generator on the shared base implementation. Each constructor passes the IRI with
 * the FabricEnvironment type term, writing into either a Jena Model or a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricEnvironmentImpl extends KosStatefulResourceGenerator.Impl implements FabricEnvironment {

    public FabricEnvironmentImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricEnvironment);
    }

    public FabricEnvironmentImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricEnvironment);
    }
}
