package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow dashboard canvas row ({@code par_dashboard_canvas}).
 * Mirrors one record on the table; our projection keeps the sys_id plus the
 * dashboard and tab references the canvas belongs to.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADashboardCanvas {

    /**
     * Table name sent to the API. Keep it paired with API_FIELDS, because the fields listed there
     * must exist on this table.
     */
    public static final String SOURCE_TABLE = "par_dashboard_canvas";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_DASHBOARD = "dashboard";
    private static final String FIELD_DASHBOARD_TAB = "dashboard_tab";

    public static final String API_FIELDS = String.join(",", FIELD_SYS_ID, FIELD_DASHBOARD, FIELD_DASHBOARD_TAB);

    /** Row identifier on the canvas table. */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /** Reference to the par_dashboard row this canvas belongs to. */
    @JsonProperty(FIELD_DASHBOARD)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboard;

    /** Reference to the par_dashboard_tab row this canvas belongs to. */
    @JsonProperty(FIELD_DASHBOARD_TAB)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboardTab;
}
