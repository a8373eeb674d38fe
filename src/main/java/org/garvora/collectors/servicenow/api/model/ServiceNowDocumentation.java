/*
 * Maps one sys_documentation record onto a Lombok bean of five plain string fields and skips
 * unknown JSON keys. SOURCE_TABLE, LANGUAGE_FILTER_QUERY and API_FIELDS are all built from the key
 * constants that the @JsonProperty annotations use.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceNowDocumentation {

    public static final String SOURCE_TABLE = "sys_documentation";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_ELEMENT = "element";
    private static final String FIELD_HINT = "hint";
    private static final String FIELD_LANGUAGE = "language";

    /**
     Restricts documentation entries to English ones.
     */
    public static final String LANGUAGE_FILTER_QUERY = FIELD_LANGUAGE + "=en";

    /**
     * Yields "sys_id,name,element,hint,language", the five keys that the fields below bind.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_ELEMENT,
            FIELD_HINT,
            FIELD_LANGUAGE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    @JsonProperty(FIELD_ELEMENT)
    private String element;

    @JsonProperty(FIELD_HINT)
    private String hint;

    @JsonProperty(FIELD_LANGUAGE)
    private String language;
}
