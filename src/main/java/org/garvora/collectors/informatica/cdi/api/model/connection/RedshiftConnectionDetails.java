/*
 * Jackson model for a Redshift connection response, reading the JDBC URL and user name from the
 * connParams object and ignoring all other keys.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for deserialize details of RedShift connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedshiftConnectionDetails {

    @JsonProperty("connParams")
    private RedshiftConnectionParams connectionParams;

    public RedshiftConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RedshiftConnectionParams {
        /**
         * The key is the all-caps JDBCURL, and the URL string is returned as read, without
         * parsing.
         */
        @JsonProperty("JDBCURL")
        private String jdbcUrl;

        @JsonProperty("Username")
        private String username;

        public String getJdbcUrl() {
            return jdbcUrl;
        }

        public String getUsername() {
            return username;
        }
    }
}
