/*
 * Body of the v2 dmasktask call that getTaskDetails reads for DMASK tasks: the shared v2 fields
 * plus connection ids, runtime environment, source object name and operation, with unknown keys
 * ignored.
 */
package org.garvora.collectors.informatica.cdi.api.model.task;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.informatica.cdi.api.model.ApiV2Entity;

/**
 * A masking task with its details.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MaskingTaskDetails extends ApiV2Entity {
    private String sourceConnectionId;
    private String targetConnectionId;
    private String runtimeEnvironmentId;
    private String sourceObjectName;
    private String operation;
}
