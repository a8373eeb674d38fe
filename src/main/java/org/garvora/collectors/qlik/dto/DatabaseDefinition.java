/*
 * Maps one endpoint entry of a task export. Snake-case naming reads typeId from "type_id" and
 * dbSettings from "db_settings", and unknown keys are ignored.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import lombok.Getter;

/**
 * An exported endpoint (database) with its role, type and settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@Getter
public class DatabaseDefinition {
    private String name;
    private String role;
    private String typeId;
    private DatabaseSettings dbSettings;
}
