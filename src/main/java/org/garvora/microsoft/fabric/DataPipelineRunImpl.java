/*
 * The concrete pipeline-run generator. One constructor writes to a Jena Model and one to a
 * TripleSink, and both pass the superclass the DataPipelineRun class term together with the IRI.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataPipelineRunImpl extends KosStatefulResourceGenerator.Impl implements DataPipelineRun {

    public DataPipelineRunImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.DataPipelineRun);
    }

    public DataPipelineRunImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.DataPipelineRun);
    }
}
