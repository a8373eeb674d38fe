/*
 * Holds one DAG of the dags listing as Jackson binds it from JSON, with Lombok accessors and no
 * logic. Times stay as the API's raw strings, and tags bind to AirflowTag objects. Two fields
 * accept either of two JSON names, so one class reads both response shapes.
 */
package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A DAG of the dags listing; Airflow 3 names the next-run times next_dagrun_logical_date and next_dagrun_run_after.
 */
@Getter
@Setter
public class DirectedAcyclicGraphModel {
    @JsonProperty("dag_id")
    private String dagId;
    @JsonProperty("dag_display_name")
    private String dagDisplayName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("file_token")
    private String fileToken;
    /**
     * The JSON key fileloc binds to fileLocation, so searching the payload by the Java name finds
     * nothing.
     */
    @JsonProperty("fileloc")
    private String fileLocation;
    @JsonProperty("timetable_description")
    private String timetableDescription;
    @JsonProperty("is_active")
    private Boolean isActive;
    @JsonProperty("is_paused")
    private Boolean isPaused;
    @JsonProperty("is_subdag")
    private Boolean isSubdag;
    @JsonProperty("root_dag_id")
    private String rootDagId;
    @JsonProperty("has_import_errors")
    private Boolean hasImportErrors;
    @JsonProperty("has_task_concurrency_limits")
    private Boolean hasTaskConcurrencyLimits;
    @JsonProperty("max_active_runs")
    private Integer maxActiveRuns;
    @JsonProperty("max_active_tasks")
    private Integer maxActiveTasks;
    @JsonProperty("last_parsed_time")
    private String lastParsedTime;
    @JsonProperty("last_pickled")
    private String lastPickled;
    @JsonProperty("last_expired")
    private String lastExpired;
    /**
     * Jackson fills this from next_dagrun or its alias. If a payload held both, the setter would
     * run for each and the last one read would stay, and serializing writes only next_dagrun.
     */
    @JsonProperty("next_dagrun")
    @JsonAlias("next_dagrun_logical_date")
    private String nextDagRun;
    /**
     * Uses the same aliasing as nextDagRun, here for the run-after time.
     */
    @JsonProperty("next_dagrun_create_after")
    @JsonAlias("next_dagrun_run_after")
    private String nextDagRunCreateAfter;
    @JsonProperty("next_dagrun_data_interval_start")
    private String nextDagRunDataIntervalStart;
    @JsonProperty("next_dagrun_data_interval_end")
    private String nextDagRunDataIntervalEnd;
    @JsonProperty("tags")
    private List<AirflowTag> airflowTags;
    @JsonProperty("owners")
    private List<String> owners;
}
