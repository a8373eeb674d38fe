/*
 * Maps one sys_user_grmember row, a single user-to-group link, onto a Lombok data bean through
 * Jackson, ignoring unknown response keys. The group and user references go through the shared
 * reference-value deserializer. userName is a plain string read from a dotted field. API_FIELDS is
 * built from the same constants as the JSON keys.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * ServiceNow group membership record ({@code sys_user_grmember}).
 *
 * <p>Each row represents one user-to-group membership relationship.</p>
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAGroupMember {

    /** Table name for ServiceNow Table API queries. */
    public static final String SOURCE_TABLE = "sys_user_grmember";

    private static final String FIELD_SYS_ID              = "sys_id";
    private static final String FIELD_GROUP               = "group";
    private static final String FIELD_USER                = "user";
    /**
     * The dotted name asks the Table API to dot-walk the user reference to the user record's
     * user_name. The value returns under the same flat dotted key.
     */
    private static final String FIELD_USER_NAME           = "user.user_name";

    /**
     * Comma-separated list of the fields requested from the API.
     */
    @SuppressWarnings("PMD.FieldNamingConventions")
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_GROUP,
            FIELD_USER,
            FIELD_USER_NAME);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_GROUP)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue group;

    @JsonProperty(FIELD_USER)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue user;

    /**
     * Bound to the full dotted key, not a nested object, and stays null when the response omits
     * it.
     */
    @JsonProperty(FIELD_USER_NAME)
    private String userName;
}
