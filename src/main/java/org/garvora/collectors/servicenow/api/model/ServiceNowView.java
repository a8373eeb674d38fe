/*
 * Binds one database-view record to a Lombok bean. The update time stays raw text, and the scope
 * column is a reference decoded by ServiceNowTable.ReferenceValueDeserializer. It therefore holds
 * the scope's id, or null when the reply gives an empty or value-less column.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_db_view; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceNowView {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_LABEL = "label";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_SYS_SCOPE = "sys_scope";

    /**
     * Yields "sys_id,label,name,sys_updated_on,description,sys_scope".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_LABEL,
            FIELD_NAME,
            FIELD_SYS_UPDATED_ON,
            FIELD_DESCRIPTION,
            FIELD_SYS_SCOPE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_LABEL)
    private String label;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * Only the referenced id survives; the link part of an object-shaped reply is dropped.
     */
    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysScope;
}
