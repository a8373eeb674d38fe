package org.garvora.collectors.databricks;

import org.apache.commons.lang3.StringUtils;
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
        PipelineStateEnum term = value == null ? null : PipelineStateEnum.lookup(StringUtils.capitalize(value.toLowerCase()));
        return term != null ? term.getTerm() : null;
    }
}
