package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

/**
 * A task export: the replication definition under the key "cmd.replication_definition".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public class TaskExportResponse {
    @JsonProperty("cmd.replication_definition")
    private ReplicationDefinition replicationDefinition;
}
