package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow dashboard visibility row ({@code par_dashboard_visibility}).
 * Mirrors one record on the table; our projection keeps the sys_id, the
 * dashboard reference, and the experience reference the dashboard is published
 * to.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADashboardVisibility {

    public static final String SOURCE_TABLE = "par_dashboard_visibility";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_DASHBOARD = "dashboard";
    private static final String FIELD_EXPERIENCE = "experience";

    /**
     * Evaluates to "sys_id,dashboard,experience". A field missing from this list is never filled,
     * because its column is not requested.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_DASHBOARD,
            FIELD_EXPERIENCE
    );

    /** Row identifier on the visibility table. */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /** Reference to the par_dashboard row being published. */
    @JsonProperty(FIELD_DASHBOARD)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboard;

    /** Reference to the experience the dashboard is published to. */
    @JsonProperty(FIELD_EXPERIENCE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue experience;
}
