/*
 * Holds the settings of an activity that runs a notebook and works out which notebook a given run
 * triggered, preferring the run's own notebook ID over the configured notebookId expression.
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
public class NotebookTypeProperties extends DataTransformationTypeProperties {

    private Expression notebookId;

    private Expression workspaceId;

    /**
     * Starts empty, so it reads as an empty map rather than null when the JSON omits parameters.
     */
    private Map<String, Object> parameters = new HashMap<>();

    // Prefer the ID reported by the run, fall back to the configured one
    @Override
    public String getTriggeredResourceId(ActivityRunsResponse.ActivityRun activityRun) {
        return (activityRun != null && activityRun.getNotebookId() != null)
                ? activityRun.getNotebookId()
                : (notebookId != null ? notebookId.getValue() : null);
    }
}
