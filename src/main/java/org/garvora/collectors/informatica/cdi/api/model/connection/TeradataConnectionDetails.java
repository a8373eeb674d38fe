/*
 * Jackson model for a Teradata connection response, mapping connParams into a nested class with
 * server, user and database values.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for provide access to fields of details of Teradata connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeradataConnectionDetails {

    @JsonProperty("connParams")
    private TeradataConnectionParams connectionParams;

    public TeradataConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TeradataConnectionParams {

        /**
         * The server name is read from the TDPID key, and the database from "Database Name", whose
         * space must match exactly.
         */
        @JsonProperty("TDPID")
        private String serverName;

        @JsonProperty("Username")
        private String username;

        @JsonProperty("Database Name")
        private String database;

        public String getServerName() {
            return serverName;
        }

        public String getUsername() {
            return username;
        }

        public String getDatabase() {
            return database;
        }
    }
}
