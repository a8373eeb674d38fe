/*
 * Holds one tenant as Jackson reads it; the JSON "id" key lands in tenantId, and unknown keys are
 * skipped.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Microsoft Entra ID organization (tenant).
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Organization {
    @JsonProperty("id")
    private String tenantId;
    private String displayName;
}
