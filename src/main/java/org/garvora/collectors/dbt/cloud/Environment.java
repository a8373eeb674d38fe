package org.garvora.collectors.dbt.cloud;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * A dbt Cloud environment as the API returns it, with the details of its warehouse connection.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Environment {
    private Long id;
    private String name;
    @JsonProperty("project_id")
    private Long projectId;
    private String type;
    @JsonProperty("connection")
    private Map<String, Object> connectionDetails = new LinkedHashMap<>();
}
