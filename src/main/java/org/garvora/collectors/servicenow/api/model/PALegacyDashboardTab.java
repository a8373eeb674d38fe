package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * PerformanceAnalytics-specific entity representing tabs within legacy dashboards.
 * Maps Java fields to the pa_m2m_dashboard_tabs table.
 * 
 * <p>PALegacyDashboardTab represents the many-to-many relationship between dashboards and their individual tabs.
 * The sys_id field serves as the unique identifier for each dashboard-tab association, while the dashboard and tab reference fields
 * contain the related dashboard or tab records. Each PALegacyDashboardTab record serves as a junction record that links a specific
 * dashboard to one of its component tabs.</p>
 * 
 * <p>The sys_id field in legacy dashboard tabs corresponds to the sys_id of the junction table record
 * in ServiceNow that establishes the association between a dashboard and a tab.</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PALegacyDashboardTab {
    
    /** The ServiceNow table name for PA Legacy Dashboard Tab records */
    public static final String SOURCE_TABLE = "pa_m2m_dashboard_tabs";
    
    // ServiceNow field names
    private static final String FIELD_SYS_ID = "sys_id";
    /**
     * Each FIELD_ constant serves as both a column in API_FIELDS and the JSON key below, so
     * renaming one keeps the query and the mapping in step.
     */
    private static final String FIELD_DASHBOARD = "dashboard";
    private static final String FIELD_TAB = "tab";
    
    // API fields for ServiceNow queries
    public static final String API_FIELDS = String.join(",", 
        FIELD_SYS_ID, FIELD_DASHBOARD, FIELD_TAB);
    
    /**
     * Identifies the junction row itself, not the dashboard or the tab it links.
     */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;
    
    /**
     * Both ends use the shared reference deserializer, so dashboard and tab arrive as the same
     * ReferenceValue type.
     */
    @JsonProperty(FIELD_DASHBOARD)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboard;
    
    @JsonProperty(FIELD_TAB)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue tab;
}
