/*
 * Jackson model for a Netezza connection response. The connParams object maps to a nested class
 * with server, port, schema, user and database, and unknown keys are ignored.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Details of Netezza connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetezzaConnectionDetails {
    @JsonProperty("connParams")
    private NetezzaConnectionParams connectionParams;

    public NetezzaConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NetezzaConnectionParams {

        /**
         * Keys follow the response's own casing, Servername and Schemaname with a lowercase n;
         * Jackson matches them case-sensitively by default.
         */
        @JsonProperty("Servername")
        private String serverName;

        /**
         * Primitive int, so a missing Port reads as 0 rather than null, and callers cannot tell an
         * absent port from an explicit zero.
         */
        @JsonProperty("Port")
        private int port;

        @JsonProperty("Schemaname")
        private String schemaName;

        @JsonProperty("Username")
        private String username;

        @JsonProperty("Database")
        private String database;

        public String getServerName() {
            return serverName;
        }

        public int getPort() {
            return port;
        }

        public String getSchemaName() {
            return schemaName;
        }

        public String getUsername() {
            return username;
        }

        public String getDatabase() {
            return database;
        }
    }
}
