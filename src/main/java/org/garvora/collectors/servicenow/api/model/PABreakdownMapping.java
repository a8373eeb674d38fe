/*
 * Binds one breakdown-mapping record to a Lombok bean. The breakdown it belongs to is a reference
 * decoded to a ReferenceValue, the facts table and field are plain text, and the scripted flag is
 * a Boolean.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of pa_breakdown_mappings; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PABreakdownMapping {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_BREAKDOWN = "breakdown";
    private static final String FIELD_SCRIPTED = "scripted";
    private static final String FIELD_FACTS_TABLE = "facts_table";
    private static final String FIELD_FIELD = "field";

    /**
     * Joins to "sys_id,breakdown,scripted,facts_table,field".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_BREAKDOWN,
            FIELD_SCRIPTED,
            FIELD_FACTS_TABLE,
            FIELD_FIELD);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_BREAKDOWN)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue breakdown;

    /**
     * Boxed, so a reply without the column leaves it null instead of false.
     */
    @JsonProperty(FIELD_SCRIPTED)
    private Boolean scripted;

    @JsonProperty(FIELD_FACTS_TABLE)
    private String factsTable;

    @JsonProperty(FIELD_FIELD)
    private String field;
}
