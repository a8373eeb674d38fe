/*
 * Holds a dataflow activity's settings and resolves which dataflow a run triggered; Jackson fills
 * the fields and skips unknown JSON properties.
 */
package org.garvora.collectors.microsoft.fabric.model.activity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.collectors.microsoft.fabric.model.Expression;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class DataflowTypeProperties extends DataTransformationTypeProperties {

    private Expression dataflowId;

    private Expression workspaceId;

    private String notifyOption;

    private String dataflowType;

    // Prefer the ID reported by the run, fall back to the configured one
    @Override
    public String getTriggeredResourceId(ActivityRunsResponse.ActivityRun activityRun) {
        // A null run, or one without a dataflow ID, falls back to the configured dataflowId; the
        // result is null when both are missing.
        return (activityRun != null && activityRun.getDataflowId() != null)
                ? activityRun.getDataflowId()
                : (dataflowId != null ? dataflowId.getValue() : null);
    }
}
