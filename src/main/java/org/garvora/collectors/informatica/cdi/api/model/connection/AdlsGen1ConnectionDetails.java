/*
 * Jackson model for an Azure Data Lake Gen1 connection response. The connParams object is mapped
 * into a nested params class holding the auth endpoint, client id and account name, and unknown
 * properties are ignored at both levels.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for deserialize details of Azure Data Lake Gen1 connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdlsGen1ConnectionDetails {
    /**
     * Stays null when the response carries no connParams key, so callers must check it before
     * reading any parameter.
     */
    @JsonProperty("connParams")
    private AdlsGen1ConnectionParams connectionParams;

    public AdlsGen1ConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdlsGen1ConnectionParams {

        @JsonProperty("AuthEndpoint")
        private String authEndpoint;

        @JsonProperty("ClientId")
        private String clientId;

        @JsonProperty("ADLSAccountName")
        private String adlsAccountName;

        public String getAuthEndpoint() {
            return authEndpoint;
        }

        public String getClientId() {
            return clientId;
        }

        public String getAdlsAccountName() {
            return adlsAccountName;
        }

    }
}
