/*
 * Maps the replication definition inside a task export, with snake-case keys "tasks" and
 * "databases". Both lists start empty, so an export lacking either key yields an empty list rather
 * than null.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The exported tasks and the databases (endpoints) they use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@Getter
public class ReplicationDefinition {
    private List<TaskDefinitionWrapper> tasks = new ArrayList<>();
    private List<DatabaseDefinition> databases = new ArrayList<>();
}
