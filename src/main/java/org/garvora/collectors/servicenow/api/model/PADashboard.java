/*
 * Maps one JSON record from the table named by SOURCE_TABLE onto a Lombok data bean with getters,
 * setters, equals and toString, and ignores unknown JSON keys. Its column constants drive both the
 * @JsonProperty bindings and API_FIELDS, so both cover the same ten columns.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PADashboard {

    public static final String SOURCE_TABLE = "par_dashboard";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_CERTIFIED = "certified";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";

    /**
     * Yields
     * "sys_id,name,description,active,certified,sys_scope,sys_created_by,sys_created_on,sys_updated_on,sys_updated_by".
     * A column dropped here but still annotated below keeps binding when present, but it is no
     * longer listed.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID, FIELD_NAME, FIELD_DESCRIPTION, FIELD_ACTIVE, FIELD_CERTIFIED,
            FIELD_SYS_SCOPE, FIELD_SYS_CREATED_BY, FIELD_SYS_CREATED_ON,
            FIELD_SYS_UPDATED_ON, FIELD_SYS_UPDATED_BY
    );

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * No boolean conversion happens here, so the active and certified flags arrive as whatever
     * text the record holds.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;

    @JsonProperty(FIELD_CERTIFIED)
    private String certified;

    /**
     * Unlike the other properties, the scope is not bound as a plain string: it goes only through
     * ServiceNowTable.ReferenceValueDeserializer, so its shape depends on that class.
     */
    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysScope;

    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;

    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;
}
