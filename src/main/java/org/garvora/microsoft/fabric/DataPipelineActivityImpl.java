/*
 * Binds a generator to the DataPipelineActivity class term, taking either a Jena Model or a
 * TripleSink; CopyActivityImpl uses its own term and does not extend this class.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataPipelineActivityImpl extends KosStatefulResourceGenerator.Impl implements DataPipelineActivity {

    public DataPipelineActivityImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.DataPipelineActivity);
    }

    public DataPipelineActivityImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.DataPipelineActivity);
    }
}
