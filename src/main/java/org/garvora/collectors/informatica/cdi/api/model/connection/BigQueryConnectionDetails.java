/*
 * Jackson model for a Google BigQuery connection response, mapping connParams into a nested class
 * with the client authentication, project id and custom-query dataset name, and ignoring other
 * keys.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for provide access to fields of details of GoogleBigQuery connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BigQueryConnectionDetails {

    @JsonProperty("connParams")
    private BigQueryConnectionParams connectionParams;

    public BigQueryConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BigQueryConnectionParams {
        @JsonProperty
        private String clientAuthentication;
        @JsonProperty
        private String projectId;
        @JsonProperty
        private String datasetNameForCustomQuery;

        public String getClientAuthentication() {
            return clientAuthentication;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getDatasetNameForCustomQuery() {
            return datasetNameForCustomQuery;
        }

    }
}
