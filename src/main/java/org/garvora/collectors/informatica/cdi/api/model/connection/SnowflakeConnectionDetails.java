/*
 * Reads the connParams of a Snowflake connection from getConnectionDetails and keeps only the
 * account, user name and warehouse; other keys at either level are skipped.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

/**
 * Details of Snowflake Data Cloud connection.
 */
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnowflakeConnectionDetails {
    /**
     * Null when the answer has no connParams key.
     */
    @JsonProperty("connParams")
    private SnowflakeConnectionParams connectionParams;

    @Getter
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SnowflakeConnectionParams {
        @JsonProperty("Account")
        private String account;
        @JsonProperty("Username")
        private String username;
        @JsonProperty("Warehouse")
        private String warehouse;
    }
}
