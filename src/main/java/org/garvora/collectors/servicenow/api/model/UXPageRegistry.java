/*
 * Binds one page-registry record, only its id and title, to a Lombok bean; API_FIELDS joins to
 * "sys_id,title".
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Row of sys_ux_page_registry; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UXPageRegistry {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_TITLE = "title";

    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_TITLE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /**
     * Title text as given; any other columns of the record are dropped on read.
     */
    @JsonProperty(FIELD_TITLE)
    private String title;
}
