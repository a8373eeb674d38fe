/*
 * Maps one record of the pa_dimensions table from JSON, with Jackson filling the fields by their
 * property names and skipping any property not declared here. API_FIELDS joins the same name
 * constants that the fields map to, so the field list and the mapping come from one source. Lombok
 * adds the accessors, equality, toString and the no-argument constructor that Jackson binding
 * relies on.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Represents a ServiceNow PA breakdown source record from the pa_dimensions table.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PABreakdownSource {

    public static final String SOURCE_TABLE = "pa_dimensions";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_FACTS_TABLE = "facts_table";
    private static final String FIELD_FIELD = "field";
    private static final String FIELD_CONDITIONS = "conditions";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";

    /**
     * The join keeps the listed order and adds no spaces, giving "sys_id,name,description,..." and
     * so on; a mapped field left out of this list is not named in it.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_DESCRIPTION,
            FIELD_ACTIVE,
            FIELD_FACTS_TABLE,
            FIELD_FIELD,
            FIELD_CONDITIONS,
            FIELD_SYS_SCOPE,
            FIELD_SYS_CREATED_BY,
            FIELD_SYS_CREATED_ON,
            FIELD_SYS_UPDATED_ON,
            FIELD_SYS_UPDATED_BY
    );

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_DESCRIPTION)
    private String description;

    /**
     * Held as the raw text from the record, not converted to a boolean.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;

    @JsonProperty(FIELD_FACTS_TABLE)
    private String factsTable;

    @JsonProperty(FIELD_FIELD)
    private String field;

    @JsonProperty(FIELD_CONDITIONS)
    private String conditions;

    /**
     * Unlike the plain string fields, this value is built by the ReferenceValueDeserializer rather
     * than default binding.
     */
    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysScope;

    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;

    /**
     * Timestamps stay as raw strings; nothing in this class parses them.
     */
    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;
}
