/*
 * Jackson model for a Salesforce Marketing Cloud connection response. connParams maps to a nested
 * class holding the cloud URL, user name and client id.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for deserialize details of SalesForce Marketing Cloud connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesforceMarketingCloudConnectionDetails {

    @JsonProperty("connParams")
    private SalesforceMarketingConnectionParams connectionParams;

    public SalesforceMarketingConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesforceMarketingConnectionParams {

        /**
         * The JSON key contains spaces and must match exactly, spaces included; any other spelling
         * leaves cloudUrl null.
         */
        @JsonProperty("Salesforce Marketing Cloud Url")
        private String cloudUrl;

        @JsonProperty("Username")
        private String username;

        @JsonProperty("ClientId")
        private String clientId;

        public String getCloudUrl() {
            return cloudUrl;
        }

        public String getUsername() {
            return username;
        }

        public String getClientId() {
            return clientId;
        }
    }
}
