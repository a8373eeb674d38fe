/*
 * Maps one JSON record of the pa_indicators table onto a Lombok-generated bean. Each column name
 * is held once as a private constant and used both in the comma-separated API_FIELDS list and in
 * the matching @JsonProperty, so the requested columns and the mapped keys stay in step. The cube,
 * sys_scope and groups columns go through the shared ServiceNowTable.ReferenceValueDeserializer,
 * the rest stay strings, and undeclared keys are skipped on read.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Model for the pa_indicators table.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAIndicator {

    /**
     * Table name exposed next to API_FIELDS; nothing inside this class reads it.
     */
    public static final String SOURCE_TABLE = "pa_indicators";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_AGGREGATE = "aggregate";
    private static final String FIELD_FIELD = "field";
    private static final String FIELD_FREQUENCY = "frequency";
    private static final String FIELD_SCRIPTED = "scripted";
    private static final String FIELD_FORMULA = "formula";
    private static final String FIELD_CUBE = "cube";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";
    private static final String FIELD_UNIT_NAME = "unit.name";
    private static final String FIELD_VISIBLE_TO = "visible_to";
    private static final String FIELD_GROUPS = "groups";
    private static final String FIELD_USERS = "users";

    /**
     * Yields "sys_id,name,description,type,..." from the constants above; a new column needs both
     * its constant here and an annotated field below, or it is requested but unmapped, or mapped
     * but never requested. The order here has no effect on mapping.
     */
    public static final String API_FIELDS = String.join(",",
        FIELD_SYS_ID,
        FIELD_NAME,
        FIELD_DESCRIPTION,
        FIELD_TYPE,
        FIELD_AGGREGATE,
        FIELD_FIELD,
        FIELD_FREQUENCY,
        FIELD_SCRIPTED,
        FIELD_FORMULA,
        FIELD_CUBE,
        FIELD_ACTIVE,
        FIELD_UNIT_NAME,
        FIELD_SYS_SCOPE,
        FIELD_SYS_CREATED_BY,
        FIELD_SYS_CREATED_ON,
        FIELD_SYS_UPDATED_ON,
        FIELD_SYS_UPDATED_BY,
        FIELD_VISIBLE_TO,
        FIELD_GROUPS,
        FIELD_USERS
    );

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    @JsonProperty(FIELD_TYPE)
    private String type;

    @JsonProperty(FIELD_AGGREGATE)
    private String aggregate;

    @JsonProperty(FIELD_FIELD)
    private String field;

    @JsonProperty(FIELD_FREQUENCY)
    private String frequency;

    @JsonProperty(FIELD_SCRIPTED)
    private String scripted;

    @JsonProperty(FIELD_FORMULA)
    private String formula;

    /**
     * Read by the shared reference deserializer into a ReferenceValue instead of a String.
     */
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    @JsonProperty(FIELD_CUBE)
    private ServiceNowTable.ReferenceValue cube;

    /**
     * Flag-like columns such as active and scripted are held as String, so no boolean conversion
     * happens in this model.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;

    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    @JsonProperty(FIELD_SYS_SCOPE)
    private ServiceNowTable.ReferenceValue sysScope;

    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;

    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;

    @JsonProperty(FIELD_UNIT_NAME)
    private String unitName;

    @JsonProperty(FIELD_VISIBLE_TO)
    private String visibleTo;

    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    @JsonProperty(FIELD_GROUPS)
    private ServiceNowTable.ReferenceValue groups;

    /**
     * Read as a plain String, unlike groups, which goes through the reference deserializer.
     */
    @JsonProperty(FIELD_USERS)
    private String users;
}
