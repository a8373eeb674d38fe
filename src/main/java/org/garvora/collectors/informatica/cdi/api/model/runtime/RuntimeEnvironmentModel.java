/*
 * Entry of the v2 runtimeEnvironment list read by getRuntimeEnvironments. It carries the shared v2
 * fields and the v3 id, includes the inherited fields in equality, and ignores unknown keys.
 */
package org.garvora.collectors.informatica.cdi.api.model.runtime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A runtime environment (v2 runtimeEnvironment); "federatedId" is its v3 id.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RuntimeEnvironmentModel extends ApiV2Entity {
    @JsonProperty("federatedId")
    private String idv3;
}
