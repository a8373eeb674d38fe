package org.garvora.collectors.dbt.cloud;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * A dbt Cloud account as the API returns it.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Account {
    private Long id;
    private String name;
}
