/*
 * Jackson model for an Azure Data Lake Gen2 connection response. getConnectionParams() exposes the
 * nested connParams object, which holds tenant, client, account, file system, endpoint suffix and
 * authentication type as plain strings.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for deserialize details of Azure Data Lake Gen2 connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdlsGen2ConnectionDetails {
    /**
     * Null when connParams is absent from the response.
     */
    @JsonProperty("connParams")
    private AdlsGen2ConnectionParams connectionParams;

    public AdlsGen2ConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdlsGen2ConnectionParams {

        /**
         * These JSON keys are camelCase with a capitalised ID (tenantID, clientID), unlike the
         * PascalCase keys of the other connection models; a key spelled differently is silently
         * ignored and the field stays null.
         */
        @JsonProperty("tenantID")
        private String tenantId;

        @JsonProperty("authenticationType")
        private String authenticationType;

        @JsonProperty("fileSystemName")
        private String fileSystemName;

        @JsonProperty("clientID")
        private String clientId;

        @JsonProperty("accountName")
        private String accountName;

        @JsonProperty("endPointSuffix")
        private String endPointSuffix;

        public String getTenantId() {
            return tenantId;
        }

        public String getAuthenticationType() {
            return authenticationType;
        }

        public String getFileSystemName() {
            return fileSystemName;
        }

        public String getClientId() {
            return clientId;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getEndPointSuffix() {
            return endPointSuffix;
        }
    }
}
