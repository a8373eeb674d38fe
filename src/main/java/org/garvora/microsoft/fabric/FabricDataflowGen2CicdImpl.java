/*
 * Connects the FabricDataflowGen2Cicd generator to the common base implementation. Each
 * constructor forwards the IRI and the FabricDataflowGen2Cicd type term, targeting either a Jena
 * Model or a TripleSink.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricDataflowGen2CicdImpl extends KosStatefulResourceGenerator.Impl implements FabricDataflowGen2Cicd {

    public FabricDataflowGen2CicdImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricDataflowGen2Cicd);
    }

    public FabricDataflowGen2CicdImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricDataflowGen2Cicd);
    }
}
