package org.garvora.collectors.sdc.privateai.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * The answer of GET on the base URL.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrivateAiVersionResponse {
    @JsonProperty("app_version")
    private String appVersion;
}
