/*
 * Jackson models of connections. The shared fields and the nested credential sit on the abstract
 * base, and each concrete subclass only reports its source. A caller picks the subclass to read
 * the JSON into and later tells the two apart with getConnectionType().
 */
package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A data connection of the server (serverDataConnections) or of Data Connection Manager
 * (dcm/admin/connections), with the credential it signs in with, if any.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Connection extends AlteryxObject {
    private String connectionString;
    /**
     * Stays null when the JSON has no credential object; unknown keys inside that object are
     * ignored.
     */
    private Credential credential;

    public abstract ConnectionType getConnectionType();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Credential {
        private String id;
        private String username;
        private String passwordExpiresOn;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServerConnection extends Connection {
        @Override
        public ConnectionType getConnectionType() {
            return ConnectionType.SERVER;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DCMConnection extends Connection {
        @Override
        public ConnectionType getConnectionType() {
            return ConnectionType.DCM;
        }
    }
}
