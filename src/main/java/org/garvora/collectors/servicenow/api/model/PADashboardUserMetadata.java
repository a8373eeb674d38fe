package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow dashboard user-metadata row ({@code par_dashboard_user_metadata}).
 * Our projection keeps the sys_id, the dashboard reference and the user
 * that requested the dashboard.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADashboardUserMetadata {

    public static final String SOURCE_TABLE = "par_dashboard_user_metadata";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_DASHBOARD = "dashboard";
    private static final String FIELD_REQUESTED_BY_USER = "requested_by_user";
    /**
     * Jackson matches this dotted name as a single literal key, so the response must hold it flat
     * under "requested_by_user.user_name". If it is not listed in API_FIELDS, requestedByUserName
     * stays null even when requestedByUser is set.
     */
    private static final String FIELD_REQUESTED_BY_USER_NAME = "requested_by_user.user_name";

    /**
     * Evaluates to "sys_id,dashboard,requested_by_user,requested_by_user.user_name". The order
     * does not affect mapping, which goes by key name.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_DASHBOARD,
            FIELD_REQUESTED_BY_USER,
            FIELD_REQUESTED_BY_USER_NAME
    );

    /** Row identifier on the user-metadata table. */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /** Reference to the par_dashboard row this metadata belongs to. */
    @JsonProperty(FIELD_DASHBOARD)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboard;

    /** Reference to the sys_user row that requested the dashboard. */
    @JsonProperty(FIELD_REQUESTED_BY_USER)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue requestedByUser;

    /**
     * User name of the sys_user row referenced by {@link #requestedByUser},
     * read through the dot-walked field.
     */
    @JsonProperty(FIELD_REQUESTED_BY_USER_NAME)
    private String requestedByUserName;
}
