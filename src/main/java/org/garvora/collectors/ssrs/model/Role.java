package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * A role granted by a Policy (REST JSON and SOAP XML share these element names).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Role {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Description")
    private String description;
}
