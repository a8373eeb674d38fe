package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow dashboard permission row ({@code par_dashboard_permission}).
 * Mirrors one record on the table; our projection keeps the sys_id, the
 * dashboard reference, and the principal (user, group, or role) the row
 * grants access to.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PADashboardPermission {

    public static final String SOURCE_TABLE = "par_dashboard_permission";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_DASHBOARD = "dashboard";
    private static final String FIELD_USER = "user";
    /**
     * Jackson reads this dotted name as one literal key, not a nested path. The response must
     * carry it flat under exactly "user.user_name" for userUserName to be filled.
     */
    private static final String FIELD_USER_NAME = "user.user_name";
    private static final String FIELD_GROUP = "group";
    private static final String FIELD_ROLE = "role";
    private static final String FIELD_OWNER = "owner";

    /**
     * Evaluates to "sys_id,dashboard,user,user.user_name,group,role,owner". The order only shapes
     * the request string; mapping goes by key name. Dropping FIELD_USER_NAME here leaves
     * userUserName null while user is still set.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_DASHBOARD,
            FIELD_USER,
            FIELD_USER_NAME,
            FIELD_GROUP,
            FIELD_ROLE,
            FIELD_OWNER
    );

    /** Row identifier on the permission table. */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    /** Reference to the par_dashboard row this permission applies to. */
    @JsonProperty(FIELD_DASHBOARD)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue dashboard;

    /** Reference to the sys_user row the permission grants access to. */
    @JsonProperty(FIELD_USER)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue user;

    /** User name of the sys_user row referenced by {@link #user}, read through the dot-walked field. */
    @JsonProperty(FIELD_USER_NAME)
    private String userUserName;

    /** Reference to the sys_user_group row the permission grants access to. */
    @JsonProperty(FIELD_GROUP)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue group;

    /** Reference to the sys_user_role row the permission is tied to. */
    @JsonProperty(FIELD_ROLE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue role;

    /** Owner value, kept as the raw string returned by the API. */
    @JsonProperty(FIELD_OWNER)
    private String owner;
}
