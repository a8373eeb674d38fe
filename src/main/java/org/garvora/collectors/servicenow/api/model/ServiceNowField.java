/*
 * Maps one sys_dictionary record onto a Lombok bean and skips unknown JSON keys. internal_type and
 * reference go through ServiceNowTable's reference deserializer, mandatory and max_length bind to
 * wrapper types, and the rest are plain strings. API_FIELDS lists the same nine keys in
 * declaration order.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceNowField {

    public static final String SOURCE_TABLE = "sys_dictionary";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ELEMENT = "element";
    private static final String FIELD_COLUMN_LABEL = "column_label";
    private static final String FIELD_INTERNAL_TYPE = "internal_type";
    private static final String FIELD_REFERENCE = "reference";
    private static final String FIELD_MANDATORY = "mandatory";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_MAX_LENGTH = "max_length";
    private static final String FIELD_DEFAULT_VALUE = "default_value";

    /**
     * Yields
     * "sys_id,element,column_label,internal_type,reference,mandatory,name,max_length,default_value".
     * Keep it in step with the annotated fields below.
     */
    public static final String API_FIELDS = String.join(",", 
        FIELD_SYS_ID,
        FIELD_ELEMENT,
        FIELD_COLUMN_LABEL,
        FIELD_INTERNAL_TYPE,
        FIELD_REFERENCE,
        FIELD_MANDATORY,
        FIELD_NAME,
        FIELD_MAX_LENGTH,
        FIELD_DEFAULT_VALUE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_ELEMENT)
    private String element;

    @JsonProperty(FIELD_COLUMN_LABEL)
    private String columnLabel;

    /**
     * internal_type is read as a reference value rather than a plain string like element, so its
     * text is reached through ServiceNowTable.ReferenceValue.
     */
    @JsonProperty(FIELD_INTERNAL_TYPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue internalType;

    @JsonProperty(FIELD_REFERENCE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue reference;

    /**
     * The Boolean here and the Integer for max_length are wrapper types, so an absent key leaves
     * null and a missing value stays distinct from false or 0.
     */
    @JsonProperty(FIELD_MANDATORY)
    private Boolean mandatory;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_MAX_LENGTH)
    private Integer maxLength;

    @JsonProperty(FIELD_DEFAULT_VALUE)
    private String defaultValue;
}
