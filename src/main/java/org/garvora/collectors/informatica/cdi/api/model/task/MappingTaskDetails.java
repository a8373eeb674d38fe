/*
 * Lombok data class that extends ApiV2Entity with a mapping task's org, agent, runtime, mapping
 * and parameter-file settings. Equality and hashing include the parent's fields, and unknown JSON
 * keys are ignored.
 */
package org.garvora.collectors.informatica.cdi.api.model.task;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * Info about mapping task extended with details.
 */

@Data
@SuperBuilder()
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MappingTaskDetails extends ApiV2Entity {

    private String orgId;
    private String agentId;
    private String runtimeEnvironmentId;
    private String mappingId;

    /**
     * The frsGuid JSON key fills idv3.
     */
    @JsonProperty("frsGuid") private String idv3;

    /**
     * Primitive boolean, so it reads as false when the key is absent.
     */
    private boolean valid;
    private String parameterFileName;
    private String paramFileType;

    @JsonProperty("parameters")
    @Builder.Default private List<MappingTaskDetailsParameter> parameters = new ArrayList<>();

}
