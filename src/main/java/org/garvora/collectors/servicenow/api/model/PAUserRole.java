package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * PerformanceAnalytics-specific entity representing user role assignments within the ServiceNow system.
 * Maps Java fields to the sys_user_has_role table.
 * 
 * <p>PAUserRole represents the relationship between users and the roles assigned to them. The sys_id field
 * serves as the unique identifier for each user-role assignment record, while the role and user reference fields
 * contain the related role or user records. Each PAUserRole record serves as a junction record that links a specific
 * user to one of their assigned roles.</p>
 * 
 * <p>The sys_id field in user roles corresponds to the sys_id of the junction table record
 * in ServiceNow that establishes the many-to-many relationship between users and roles.</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PAUserRole {
    
    /** The ServiceNow table name for PA User Role records */
    public static final String SOURCE_TABLE = "sys_user_has_role";
    
    // ServiceNow field names
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_ROLE = "role";
    private static final String FIELD_USER = "user";
    /**
     * Jackson treats the dot as part of a literal key, not a path, so this maps only when the
     * response returns "user.user_name" as a flat key.
     */
    private static final String FIELD_USER_NAME = "user.user_name";
    
    // API fields for ServiceNow queries
    public static final String API_FIELDS = String.join(",", 
        FIELD_SYS_ID, FIELD_ROLE, FIELD_USER, FIELD_USER_NAME);
    
    /**
     * The assignment row's sys_id; one user appears once per role, so this, not user, is unique.
     */
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;
    
    /**
     * role stays in reference form; only the user's name is flattened alongside it.
     */
    @JsonProperty(FIELD_ROLE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue role;
    
    @JsonProperty(FIELD_USER)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue user;
    
    // Flattened field for the referenced user's user name
    @JsonProperty(FIELD_USER_NAME)
    private String userName;
}
