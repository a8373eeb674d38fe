/*
 * Holds one task instance as Jackson binds it from JSON, with Lombok accessors and no logic of its
 * own. Times stay as the raw strings sent, and the trigger and triggerer job bind into the two
 * nested types.
 */
package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * A task instance of a DAG run; Airflow 3 gives run_after and no execution_date.
 */
@Getter
@Setter
public class DagTaskInstanceModel {
    @JsonProperty("task_id")
    private String taskId;
    /**
     * Kept as a field separate from runAfter rather than merged by an alias, so code that needs
     * the run time must try both.
     */
    @JsonProperty("execution_date")
    private String executionDate;
    @JsonProperty("run_after")
    private String runAfter;
    /**
     * Boxed numbers keep a missing or JSON null value as null instead of 0.
     */
    @JsonProperty("max_tries")
    private Integer maxTries;
    @JsonProperty("map_index")
    private Integer mapIndex;
    @JsonProperty("priority_weight")
    private Integer priorityWeight;
    @JsonProperty("try_number")
    private Integer tryNumber;
    @JsonProperty("hostname")
    private String hostname;
    @JsonProperty("unixname")
    private String unixname;
    /**
     * Null when the JSON has no trigger object; the same holds for triggererJob.
     */
    @JsonProperty("trigger")
    private Trigger trigger;
    @JsonProperty("triggerer_job")
    private TriggererJob triggererJob;
    @JsonProperty("note")
    private String note;
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    @JsonProperty("queued_when")
    private String queuedWhen;
    @JsonProperty("state")
    private String state;

    @Getter
    @Setter
    public static class Trigger {
        @JsonProperty("id")
        private Integer id;
        @JsonProperty("classpath")
        private String classpath;
    }

    @Getter
    @Setter
    public static class TriggererJob {
        @JsonProperty("id")
        private Integer id;
        @JsonProperty("state")
        private String state;
        @JsonProperty("executor_class")
        private String executorClass;
        @JsonProperty("job_type")
        private String jobType;
    }
}
