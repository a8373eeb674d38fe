/*
 * Binds one sys_df_connection_metadata row. Its sys_id and connection_name are the two keys
 * DataFabricLineageContext indexes connections by, and its connector column becomes a
 * ReferenceValue.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_df_connection_metadata; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DFConnectionMetadata {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_CONNECTION_NAME = "connection_name";
    private static final String FIELD_CONNECTOR = "connector";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_CONNECTION_NAME,
            FIELD_CONNECTOR);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_CONNECTION_NAME)
    private String connectionName;

    /**
     * Read through ServiceNowTable.ReferenceValueDeserializer. DataFabricLineageContext keeps
     * connectors in a map keyed by their sys_id.
     */
    @JsonProperty(FIELD_CONNECTOR)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue connector;
}
