package org.garvora.collectors.dbt.cloud;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * A dbt Cloud project as the API returns it.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Project {
    private Long id;
    private String name;
    private String description;
    @JsonProperty("account_id")
    private Long accountId;
}
