package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class for provide access to fields of details of ODBC connection.
 *
 * Provides only one param: ODBC_SUBTYPE.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OdbcConnectionDetails {
    /**
     * Binds to "connParams". If that key is missing, getConnectionParams returns null.
     */
    @JsonProperty("connParams")
    private OdbcConnectionParams connectionParams;

    public OdbcConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OdbcConnectionParams {

        /**
         * The only parameter read. Every other key inside connParams is ignored.
         */
        @JsonProperty("ODBC_SUBTYPE")
        private String odbcSubtype;

        public String getOdbcSubtype() {
            return odbcSubtype;
        }
    }
}
