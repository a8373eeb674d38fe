/*
 * Binds one sys_variable_value row. The variable reference is read as a ReferenceValue and its
 * value as text, and DataFabricLineageContext groups these rows by connection data.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_variable_value; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DFConnectionVariable {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_VARIABLE = "variable";
    private static final String FIELD_VALUE = "value";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_VARIABLE,
            FIELD_VALUE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_VARIABLE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue variable;

    /**
     * Bound as a String whatever kind of variable the row belongs to, so no type conversion
     * happens on reading.
     */
    @JsonProperty(FIELD_VALUE)
    private String value;
}
