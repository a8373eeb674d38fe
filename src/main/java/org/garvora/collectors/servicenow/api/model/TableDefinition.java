/*
 * Binds one row of the sys_db_object table, which describes a table, from JSON into a Lombok data
 * object through Jackson. Key names are constants shared by the @JsonProperty bindings and the
 * comma-joined API_FIELDS list. The super_class and sys_scope columns may be plain text or an
 * object with a value key, and the nested deserializer reduces either form to a ReferenceValue or
 * null. Unknown keys are ignored at both levels.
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
public class TableDefinition {

    /** ServiceNow table metadata table name. */
    public static final String SOURCE_TABLE = "sys_db_object";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_LABEL = "label";
    private static final String FIELD_SUPER_CLASS = "super_class";
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_IS_DF_TABLE = "is_df_table";
    private static final String FIELD_IS_EXTENDABLE = "is_extendable";
    private static final String FIELD_SYS_CLASS_NAME = "sys_class_name";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";

    /**
     * Produces the nine names in declaration order, from "sys_id,name,label,..." through
     * "sys_updated_on". A new property needs its constant added here too.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID, FIELD_NAME, FIELD_LABEL, FIELD_SUPER_CLASS,
            FIELD_SYS_SCOPE, FIELD_IS_DF_TABLE, FIELD_IS_EXTENDABLE,
            FIELD_SYS_CLASS_NAME, FIELD_SYS_UPDATED_ON);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_LABEL)
    private String label;

    /**
     * A table with no parent typically sends empty text here, which leaves this field null rather
     * than a wrapper holding "".
     */
    @JsonProperty(FIELD_SUPER_CLASS)
    @JsonDeserialize(using = ReferenceValueDeserializer.class)
    private ReferenceValue superClass;

    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ReferenceValueDeserializer.class)
    private ReferenceValue sysScope;

    /**
     * The two flags are boxed, so a missing key stays null instead of becoming false.
     */
    @JsonProperty(FIELD_IS_DF_TABLE)
    private Boolean isDfTable;

    @JsonProperty(FIELD_IS_EXTENDABLE)
    private Boolean isExtendable;

    @JsonProperty(FIELD_SYS_CLASS_NAME)
    private String sysClassName;

    /**
     * Kept as the raw string. No date parsing or time zone handling happens in this class.
     */
    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferenceValue {
        private String value;
    }

    /**
     * Custom deserializer that handles both {@code "super_class": "string"}
     * and {@code "super_class": {"value": "string"}}; empty text yields null.
     */
    public static class ReferenceValueDeserializer extends JsonDeserializer<ReferenceValue> {
        @Override
        public ReferenceValue deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Building a tree consumes the whole value whatever its shape, so a shape handled by
            // neither branch returns null without leaving tokens in the parser.
            JsonNode node = p.getCodec().readTree(p);
            if (node.isTextual()) {
                var text = node.asText();
                // Empty text means no reference, so the result is null rather than an empty
                // wrapper.
                if (text.isEmpty()) {
                    return null;
                }
                var ref = new ReferenceValue();
                ref.setValue(text);
                return ref;
            }
            if (node.isObject()) {
                // For example, {"value": "global"} gives value "global". Non-text values are
                // stringified by asText. An empty string is kept here, unlike in the text branch.
                var valueNode = node.get("value");
                if (valueNode != null && !valueNode.isNull()) {
                    var ref = new ReferenceValue();
                    ref.setValue(valueNode.asText());
                    return ref;
                }
            }
            // Reached for numbers, booleans, arrays, and objects whose value key is missing or
            // null.
            return null;
        }
    }
}
