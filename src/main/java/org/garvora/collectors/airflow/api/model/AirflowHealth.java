package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of the health endpoint (/health, Airflow 3 /monitor/health): one status per component.
 */
@Getter
@Setter
public class AirflowHealth {
    @JsonProperty("metadatabase")
    private Status metadatabase;
    @JsonProperty("scheduler")
    private Status scheduler;
    @JsonProperty("triggerer")
    private Status triggerer;
    @JsonProperty("dag_processor")
    private Status dagProcessor;

    @Getter
    @Setter
    public static class Status {
        @JsonProperty("status")
        private String status;
    }
}
