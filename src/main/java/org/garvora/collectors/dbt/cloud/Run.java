/*
 * Jackson-bound record of one dbt Cloud job run; Lombok supplies the accessors, and unknown JSON
 * keys are ignored.
 */
package org.garvora.collectors.dbt.cloud;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * A dbt Cloud job run as the API returns it.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Run {
    private Long id;
    @JsonProperty("project_id")
    private Long projectId;
    @JsonProperty("environment_id")
    private Long environmentId;
    /**
     * The JSON key job_definition_id fills jobId, which links the run to a Job by its id.
     */
    @JsonProperty("job_definition_id")
    private Long jobId;
    /**
     * Primitive boolean, so a missing is_success key leaves it false.
     */
    @JsonProperty("is_success")
    private boolean success;
    @JsonProperty("status_humanized")
    private String status;
    /**
     * Timestamps stay as raw strings and are not parsed here.
     */
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("started_at")
    private String startedAt;
    @JsonProperty("finished_at")
    private String finishedAt;
}
