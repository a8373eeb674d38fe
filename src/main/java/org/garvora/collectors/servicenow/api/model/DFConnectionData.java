/*
 * Binds one sys_df_connection_data row: its sys_id and a connection reference.
 * DataFabricLineageContext indexes these rows by metadata sys_id and groups variables under them.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_df_connection_data; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DFConnectionData {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_CONNECTION = "connection";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_CONNECTION);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * The custom deserializer turns this column into a ReferenceValue rather than plain text.
     */
    @JsonProperty(FIELD_CONNECTION)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue connection;
}
