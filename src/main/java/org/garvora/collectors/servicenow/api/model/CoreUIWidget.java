/*
 * Binds one pa_widgets row. The indicator column is read by
 * ServiceNowTable.ReferenceValueDeserializer into a ReferenceValue. The name, the active flag, the
 * timestamps and the creator and updater names stay as text.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of pa_widgets; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoreUIWidget {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_INDICATOR = "indicator";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";

    /**
     * Lists the nine columns in the order they are declared, "sys_id,indicator,name,...". Each
     * entry reuses a FIELD_ constant, so it always matches its binding.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_INDICATOR,
            FIELD_NAME,
            FIELD_DESCRIPTION,
            FIELD_ACTIVE,
            FIELD_SYS_CREATED_ON,
            FIELD_SYS_UPDATED_ON,
            FIELD_SYS_CREATED_BY,
            FIELD_SYS_UPDATED_BY);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_INDICATOR)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue indicator;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * Raw text such as "true". Unlike the Boolean active of DataInterfaceImplementation, it is not
     * converted.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;

    /**
     * Table API text of the form "yyyy-MM-dd HH:mm:ss". ServiceNowUtil.parseSnTimestamp reads it
     * as UTC and returns null for a blank or malformed value.
     */
    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    /**
     * User names stay plain text. ServiceNowUtil.getOrCreateAgentResource makes one agent for each
     * identifier and cache, so the same name given twice yields one resource.
     */
    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;

    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;
}
