/*
 * Reads the connParams of a PostgreSQL connection from getConnectionDetails. Its keys are display
 * labels with spaces, mapped to plain fields through JsonProperty, and unknown keys are ignored at
 * both levels.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

/**
 * Details of PostgreSQL connection.
 */
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostgresConnectionDetails {
    @JsonProperty("connParams")
    private PostgresConnectionParams connectionParams;

    @Getter
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostgresConnectionParams {
        @JsonProperty("Host Name")
        private String hostName;
        /**
         * Kept as a string, unlike the int port of the connection list, so it is not checked as a
         * number while reading.
         */
        @JsonProperty("Port")
        private String port;
        @JsonProperty("Database Name")
        private String database;
        @JsonProperty("Schema")
        private String schema;
        @JsonProperty("Authentication Type")
        private String authenticationType;
    }
}
