/*
 * Maps an endpoint's connection settings from the "server" and "database" keys; any other settings
 * in the export are ignored.
 */
package org.garvora.collectors.qlik.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import lombok.Getter;

/**
 * The server and database an endpoint connects to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
@Getter
public class DatabaseSettings {
    private String server;
    private String database;
}
