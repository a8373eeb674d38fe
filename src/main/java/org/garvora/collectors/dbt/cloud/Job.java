/*
 * Jackson-bound record of a dbt Cloud job; Lombok generates the accessors, snake_case JSON keys
 * map onto the camel-case fields, and unknown keys are skipped.
 */
package org.garvora.collectors.dbt.cloud;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * A dbt Cloud job as the API returns it.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Job {
    private Long id;
    private String name;
    private String description;
    @JsonProperty("project_id")
    private Long projectId;
    @JsonProperty("environment_id")
    private Long environmentId;
}
