package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow dashboard tab row ({@code par_dashboard_tab}). Mirrors one
 * record on the table; our projection keeps the sys_id, the tab name, the
 * parent dashboard reference and the active flag.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADashboardTab {

    public static final String SOURCE_TABLE = "par_dashboard_tab";

    /**
     * These are compile-time constants, so they can serve as annotation values. Renaming one
     * changes both the requested column and the JSON key it maps from.
     */
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DASHBOARD = "dashboard";
    private static final String FIELD_ACTIVE = "active";

    /**
     * Evaluates to "sys_id,name,dashboard,active". Any field left out of this list stays null
     * after deserialization.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_NAME,
            FIELD_DASHBOARD,
            FIELD_ACTIVE
    );

    /** Row identifier on the tab table. */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_NAME)
    private String name;

    /** Reference to the par_dashboard row this tab belongs to. */
    @JsonProperty(FIELD_DASHBOARD)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboard;

    /**
     * Kept as the raw API string with no boolean conversion here, so callers must compare the text
     * themselves.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;
}
