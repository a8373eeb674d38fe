/*
 * Binds one sn_df_connection_attributes row, a sys_id and an element name.
 * DataFabricLineageContext keeps these rows in lists keyed by connection metadata.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Row of sn_df_connection_attributes; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DFConnectionAttribute {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ELEMENT = "element";

    /**
     * Joins to "sys_id,element".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_ELEMENT);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_ELEMENT)
    private String element;
}
