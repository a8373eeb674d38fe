/*
 * The concrete data-pipeline generator. Both the Jena Model and the TripleSink constructors pass
 * the superclass the FabricDataPipeline class term together with the IRI.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FabricDataPipelineImpl extends KosStatefulResourceGenerator.Impl implements FabricDataPipeline {

    public FabricDataPipelineImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.FabricDataPipeline);
    }

    public FabricDataPipelineImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.FabricDataPipeline);
    }
}
