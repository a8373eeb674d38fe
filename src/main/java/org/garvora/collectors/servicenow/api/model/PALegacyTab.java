/*
 * Binds one tab record, just its id and name, to a Lombok bean; API_FIELDS joins to "sys_id,name".
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Row of pa_tabs; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PALegacyTab {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";

    /**
     * Joined in declaration order, so reordering the constants reorders the list.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;
}
