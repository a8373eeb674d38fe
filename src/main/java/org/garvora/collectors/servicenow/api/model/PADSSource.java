/*
 * Maps one JSON record from the table named by SOURCE_TABLE onto a Lombok data bean, binding each
 * property through a column-name constant and skipping any JSON keys it does not declare. The same
 * constants build API_FIELDS, so the listed columns and the properties Jackson fills stay in step.
 * Every value except the scope stays as raw text, and the scope goes through a reference-value
 * deserializer from ServiceNowTable.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PADSSource {

    public static final String SOURCE_TABLE = "pa_dm_analytics_source";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_TABLE = "table";
    private static final String FIELD_FREQUENCY = "frequency";
    private static final String FIELD_DIMENSIONS = "dimensions";
    private static final String FIELD_RETENTION_DAYS = "retention_days";
    private static final String FIELD_IS_DATA_COLLECTION_ENABLED = "is_data_collection_enabled";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";

    /**
     * Joins the 13 names in declaration order with commas and no spaces, giving
     * "sys_id,name,description,table,...,sys_updated_by".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID, FIELD_NAME, FIELD_DESCRIPTION, FIELD_TABLE, FIELD_FREQUENCY,
            FIELD_DIMENSIONS, FIELD_RETENTION_DAYS, FIELD_IS_DATA_COLLECTION_ENABLED,
            FIELD_SYS_SCOPE, FIELD_SYS_CREATED_BY, FIELD_SYS_CREATED_ON,
            FIELD_SYS_UPDATED_ON, FIELD_SYS_UPDATED_BY
    );

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    @JsonProperty(FIELD_TABLE)
    private String table;

    @JsonProperty(FIELD_FREQUENCY)
    private String frequency;

    @JsonProperty(FIELD_DIMENSIONS)
    private String dimensions;

    /**
     * Kept as a String, so the retention value is not parsed or range-checked here. Whatever text
     * the record carries binds unchanged.
     */
    @JsonProperty(FIELD_RETENTION_DAYS)
    private String retentionDays;

    @JsonProperty(FIELD_IS_DATA_COLLECTION_ENABLED)
    private String isDataCollectionEnabled;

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
