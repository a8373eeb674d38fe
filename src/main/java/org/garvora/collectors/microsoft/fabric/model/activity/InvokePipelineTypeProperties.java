/*
 * Holds the settings of an activity that invokes another pipeline and resolves which pipeline a
 * run triggered, trying the run's reported pipeline ID, then the configured pipelineId expression,
 * then the plain pipelineName.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.collectors.microsoft.fabric.model.Expression;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class InvokePipelineTypeProperties extends DataTransformationTypeProperties {

    private Expression pipelineId;

    private String pipelineName;

    private Expression workspaceId;

    /**
     * Primitive, so it reads false rather than null when the JSON omits it.
     */
    private boolean waitOnCompletion;

    private Map<String, Object> parameters = new HashMap<>();

    private String operationType;

    // Prefer the ID reported by the run, fall back to the configured ID or name
    @Override
    public String getTriggeredResourceId(ActivityRunsResponse.ActivityRun activityRun) {
        return (activityRun != null && activityRun.getPipelineId() != null)
                ? activityRun.getPipelineId()
                : getPipelineIdOrName();
    }

    private String getPipelineIdOrName() {
        // pipelineId wins over pipelineName when both are set; for example, a null pipelineId with
        // pipelineName "Load" yields "Load".
        return pipelineId != null
                ? pipelineId.getValue()
                : pipelineName;
    }
}
