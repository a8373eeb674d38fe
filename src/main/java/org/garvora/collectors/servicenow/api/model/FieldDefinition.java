/*
 * Binds one row of the sys_dictionary table from JSON into a Lombok data object through Jackson.
 * Each JSON key is a constant used both in a @JsonProperty binding and in the comma-joined
 * API_FIELDS list, so the two stay in step. The internal_type and reference columns can arrive as
 * plain text or as an object holding a value key, and the nested deserializer turns both shapes
 * into a ReferenceValue or null. Unknown keys are ignored on the row and inside reference objects.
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
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class FieldDefinition {

    /** ServiceNow dictionary table name. */
    public static final String SOURCE_TABLE = "sys_dictionary";

    /**
     * Renaming one of these constants changes both the property binding and the API_FIELDS list
     * together.
     */
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ELEMENT = "element";
    private static final String FIELD_COLUMN_LABEL = "column_label";
    private static final String FIELD_INTERNAL_TYPE = "internal_type";
    private static final String FIELD_REFERENCE = "reference";
    private static final String FIELD_MANDATORY = "mandatory";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_MAX_LENGTH = "max_length";

    /**
     * Joined in declaration order as
     * "sys_id,element,column_label,internal_type,reference,mandatory,name,max_length"; a new field
     * needs its constant added here as well as a property below.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID, FIELD_ELEMENT, FIELD_COLUMN_LABEL, FIELD_INTERNAL_TYPE,
            FIELD_REFERENCE, FIELD_MANDATORY, FIELD_NAME, FIELD_MAX_LENGTH);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_ELEMENT)
    private String element;

    @JsonProperty(FIELD_COLUMN_LABEL)
    private String columnLabel;

    /**
     * Callers must null-check the wrapper before reading getValue(), because the deserializer
     * returns null for empty or unusable input.
     */
    @JsonProperty(FIELD_INTERNAL_TYPE)
    @JsonDeserialize(using = ReferenceValueDeserializer.class)
    private ReferenceValue internalType;

    @JsonProperty(FIELD_REFERENCE)
    @JsonDeserialize(using = ReferenceValueDeserializer.class)
    private ReferenceValue reference;

    /**
     * Boxed, so a row without this key leaves null rather than false.
     */
    @JsonProperty(FIELD_MANDATORY)
    private Boolean mandatory;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_MAX_LENGTH)
    private Integer maxLength;

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferenceValue {
        private String value;
    }

    /**
     * Custom deserializer that handles both {@code "internal_type": "string"}
     * and {@code "internal_type": {"value": "string"}}; empty text yields null.
     */
    public static class ReferenceValueDeserializer extends JsonDeserializer<ReferenceValue> {
        @Override
        public ReferenceValue deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Reading the whole tree consumes the value from the parser whatever its shape, so
            // shapes not handled below still end cleanly at null.
            JsonNode node = p.getCodec().readTree(p);
            if (node.isTextual()) {
                var text = node.asText();
                // An empty string is mapped to null, so "" and an absent reference look the same
                // to callers.
                if (text.isEmpty()) {
                    return null;
                }
                var ref = new ReferenceValue();
                ref.setValue(text);
                return ref;
            }
            if (node.isObject()) {
                // For example, {"value": "task"} yields value "task". A number is stringified by
                // asText, so 5 becomes "5". Unlike the text branch, an empty string here is kept.
                var valueNode = node.get("value");
                if (valueNode != null && !valueNode.isNull()) {
                    var ref = new ReferenceValue();
                    ref.setValue(valueNode.asText());
                    return ref;
                }
            }
            // Numbers, booleans, arrays and objects without a non-null value key all end here.
            return null;
        }
    }
}
