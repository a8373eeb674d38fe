package org.garvora.collectors.informatica.cdi.api.model.runtime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A secure agent (v2 agent); agentGroupId is the v2 id of its runtime environment.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecureAgentModel extends ApiV2Entity {
    @JsonProperty("federatedId")
    private String idv3;
    private String platform;
    private String agentHost;
    private String agentVersion;
    private String agentGroupId;
}
