package org.garvora.collectors.databricks;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.PipelineStateEnum;

/**
 * Maps the pipeline states of the pipelines API ("RUNNING" is Running) to their ontology terms.
 */
final class PipelineState {

    private PipelineState() {
    }

    /** The term of the value, or null for null or an unknown value. */
    static Resource getPipelineStateResource(String value) {
        PipelineStateEnum term = value == null ? null : PipelineStateEnum.lookup(capitalize(value));
        return term != null ? term.getTerm() : null;
    }

    private static String capitalize(String word) {
        return word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
    }
}
