/*
 * Binds one table-definition record to a Lombok bean. It also hosts the reference-column types
 * that the other row classes of this package share. ReferenceValueDeserializer reads a reference
 * column into a ReferenceValue carrying only the referenced id, or into null when the reply has no
 * usable value. Scope and super-class use it here, as do the rows for views, breakdowns,
 * transforms and classifications.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;

import lombok.Data;

/**
 * Row of sys_db_object; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceNowTable {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_IS_DF_TABLE = "is_df_table";
    private static final String FIELD_IS_DATA_INTERFACE = "is_data_interface";
    private static final String FIELD_LABEL = "label";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_IS_EXTENDABLE = "is_extendable";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SUPER_CLASS = "super_class";

    /**
     * Joins the nine columns in declaration order, starting
     * "sys_id,is_df_table,is_data_interface,...".
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_IS_DF_TABLE,
            FIELD_IS_DATA_INTERFACE,
            FIELD_LABEL,
            FIELD_NAME,
            FIELD_IS_EXTENDABLE,
            FIELD_SYS_UPDATED_ON,
            FIELD_SYS_SCOPE,
            FIELD_SUPER_CLASS);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_IS_DF_TABLE)
    private Boolean isDfTable;

    @JsonProperty(FIELD_IS_DATA_INTERFACE)
    private Boolean isDataInterface;

    @JsonProperty(FIELD_LABEL)
    private String label;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_IS_EXTENDABLE)
    private Boolean isExtendable;

    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ReferenceValueDeserializer.class)
    private ReferenceValue sysScope;

    /**
     * An empty or value-less super-class column becomes null, not a ReferenceValue with empty
     * text.
     */
    @JsonProperty(FIELD_SUPER_CLASS)
    @JsonDeserialize(using = ReferenceValueDeserializer.class)
    private ReferenceValue superClass;

    /**
     * A reference column: the sys_id (or plain value) of the referenced record.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferenceValue {
        /**
         * Never empty when built by the deserializer; numbers and booleans arrive as their text,
         * e.g. 5 becomes "5".
         */
        private String value;
    }

    /**
     * Reads a reference column given either as {@code "col": "value"} or as
     * {@code "col": {"value": "...", "link": "..."}}; empty text and value-less shapes yield null.
     */
    public static class ReferenceValueDeserializer extends JsonDeserializer<ReferenceValue> {
        @Override
        public ReferenceValue deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Reads the whole column subtree so that both shapes can be inspected; this needs a
            // parser with a codec, which an ObjectMapper supplies.
            JsonNode node = p.getCodec().readTree(p);
            // For {"value":"abc","link":"..."} this picks the "abc" node; a scalar is used as
            // itself; an object without a value key gives null.
            JsonNode valueNode = node.isObject() ? node.get("value") : node;
            // The isNull test is needed because Jackson counts a JSON null as a value node, while
            // arrays and nested objects fail isValueNode. For example, both "" and {"value":null}
            // return null.
            if (valueNode == null || !valueNode.isValueNode() || valueNode.isNull() || (valueNode.isTextual() && valueNode.asText().isEmpty())) {
                return null;
            }
            ReferenceValue ref = new ReferenceValue();
            ref.setValue(valueNode.asText());
            return ref;
        }
    }
}
