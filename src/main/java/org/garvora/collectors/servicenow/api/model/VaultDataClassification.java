/*
 * Binds one data-classification record to a Lombok bean. The parent column is a reference decoded
 * by ServiceNowTable.ReferenceValueDeserializer, so it holds another record's id, or null when the
 * reply gives an empty or value-less column.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of data_classification; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VaultDataClassification {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_PARENT = "parent";

    /**
     * Joins to "sys_id,name,description,active,parent".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_DESCRIPTION,
            FIELD_ACTIVE,
            FIELD_PARENT);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * Boxed Boolean; null when the column is absent.
     */
    @JsonProperty(FIELD_ACTIVE)
    private Boolean active;

    @JsonProperty(FIELD_PARENT)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue parent;
}
