package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import lombok.Getter;
import lombok.Setter;

/**
 * A run of a DAG; conf is kept as JSON and read back as text.
 */
@Getter
@Setter
public class DirectedAcyclicGraphRunModel {
    @JsonProperty("dag_run_id")
    private String dagRunId;
    @JsonProperty("dag_id")
    private String dagId;
    @JsonProperty("external_trigger")
    private Boolean externalTrigger;
    @JsonProperty("conf")
    private JsonNode conf;
    @JsonProperty("note")
    private String note;
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    @JsonProperty("data_interval_start")
    private String dataIntervalStart;
    @JsonProperty("data_interval_end")
    private String dataIntervalEnd;
    @JsonProperty("last_scheduling_decision")
    private String lastSchedulingDecision;
    @JsonProperty("logical_date")
    private String logicalDate;
    @JsonProperty("state")
    private String state;
    @JsonProperty("run_type")
    private String runType;

    /**
     * The run configuration as JSON text, or null when the run has none.
     */
    public String getConfJson() {
        return conf == null || conf.isNull() ? null : conf.toString();
    }
}
