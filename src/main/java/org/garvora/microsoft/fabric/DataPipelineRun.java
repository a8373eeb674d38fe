/*
 * Adds typed setters for a pipeline run. failureReason stores a literal, and the invoke-type and
 * status setters store references; each goes through the inherited setLiteral or setReference.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a DataPipelineRun resource.
 */
public interface DataPipelineRun extends KosStatefulResourceGenerator, Resource {

    default DataPipelineRun failureReason(String literal) {
        // The cast keeps the DataPipelineRun type for the caller. It throws ClassCastException if
        // setLiteral returns an object that is not a DataPipelineRun.
        return (DataPipelineRun) setLiteral(MicrosoftFabricKosTerms.failureReason, literal);
    }

    default DataPipelineRun hasDataPipelineRunInvokeType(Object reference) {
        return (DataPipelineRun) setReference(MicrosoftFabricKosTerms.hasDataPipelineRunInvokeType, reference);
    }

    default DataPipelineRun hasDataPipelineRunStatus(Object reference) {
        return (DataPipelineRun) setReference(MicrosoftFabricKosTerms.hasDataPipelineRunStatus, reference);
    }
}
