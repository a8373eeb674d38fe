/*
 * Binds one sys_report_users_groups row, which holds a report reference, a user reference with
 * that user's name, and a group reference. ServiceNowTable.ReferenceValueDeserializer reads each
 * of the three references into a ReferenceValue.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * Row of sys_report_users_groups; unknown columns in a reply are ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoreUIReportSharing {
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_REPORT_ID = "report_id";
    private static final String FIELD_USER_ID = "user_id";
    private static final String FIELD_USER_USER_NAME = "user_user_name";
    private static final String FIELD_GROUP_ID = "group_id";

    /**
     * Joins to "sys_id,report_id,user_id,user_user_name,group_id", in the order the fields are
     * declared.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_REPORT_ID,
            FIELD_USER_ID,
            FIELD_USER_USER_NAME,
            FIELD_GROUP_ID);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_REPORT_ID)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue reportId;

    @JsonProperty(FIELD_USER_ID)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue userId;

    /**
     * A separate text column, not part of the user_id reference. When it is blank and is passed
     * with the user's sys_id to ServiceNowUtil.agentIdentifierFrom, that method returns the
     * sys_id.
     */
    @JsonProperty(FIELD_USER_USER_NAME)
    private String userUserName;

    @JsonProperty(FIELD_GROUP_ID)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue groupId;
}
