package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A dataset (Airflow 2) or asset (Airflow 3): Airflow 3 names the consuming DAGs scheduled_dags.
 */
@Getter
@Setter
public class SetModel {
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("uri")
    private String uri;
    @JsonProperty("name")
    private String name;
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("updated_at")
    private String updatedAt;
    @JsonProperty("extra")
    private Map<String, String> extra;
    @JsonProperty("producing_tasks")
    private List<Reference> producingTasks;
    @JsonProperty("consuming_dags")
    @JsonAlias("scheduled_dags")
    private List<Reference> consumingDags;
    @JsonProperty("consuming_tasks")
    private List<Reference> consumingTasks;

    /**
     * A producing or consuming task (DAG id and task id), or a consuming DAG (DAG id only).
     */
    @Getter
    @Setter
    public static class Reference {
        @JsonProperty("dag_id")
        private String dagId;
        @JsonProperty("task_id")
        private String taskId;
    }
}
