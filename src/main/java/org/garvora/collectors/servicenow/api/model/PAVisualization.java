package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

/**
 * PerformanceAnalytics-specific entity representing visualizations within the ServiceNow Performance Analytics system.
 * Maps Java fields to the par_visualization table.
 * 
 * <p>The name field serves as the human-readable identifier for each visualization, while the type field
 * contains the visualization type classification.</p>
 * 
 * <p>The sys_id field in visualizations corresponds to the sys_id of the par_visualization table record
 * in ServiceNow.</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PAVisualization {
    
    /** The ServiceNow table name for PA Visualization records */
    public static final String SOURCE_TABLE = "par_visualization";
    
    // ServiceNow field names
    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_ACTIVE = "active";
    private static final String FIELD_CERTIFIED = "certified";
    private static final String FIELD_REQUESTED_BY = "requested_by";
    /**
     * Like the user name on roles, this dotted name must come back as a flat literal key; Jackson
     * does not split it.
     */
    private static final String FIELD_REQUESTED_BY_USER_NAME = "requested_by.user_name";
    
    // System and configuration fields
    private static final String FIELD_SYS_SCOPE = "sys_scope";
    private static final String FIELD_SYS_POLICY = "sys_policy";
    private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
    private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
    private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
    private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";
    private static final String FIELD_PROPERTIES = "properties";
    
    // API fields for ServiceNow queries
    public static final String API_FIELDS = String.join(",", 
        FIELD_SYS_ID, FIELD_NAME, FIELD_DESCRIPTION, FIELD_TYPE, FIELD_ACTIVE,
        FIELD_CERTIFIED, FIELD_REQUESTED_BY,
        FIELD_REQUESTED_BY_USER_NAME, FIELD_SYS_SCOPE, FIELD_SYS_POLICY,
        FIELD_SYS_CREATED_BY, FIELD_SYS_CREATED_ON, FIELD_SYS_UPDATED_ON,
        FIELD_SYS_UPDATED_BY, FIELD_PROPERTIES);
    
    @JsonProperty(FIELD_SYS_ID)
    private String sysId;
    
    @JsonProperty(FIELD_NAME)
    private String name;
    
    @JsonProperty(FIELD_DESCRIPTION)
    private String description;
    
    @JsonProperty(FIELD_TYPE)
    private String type;
    
    /**
     * active and certified are kept as raw text with no boolean conversion, so callers must
     * compare the string value.
     */
    @JsonProperty(FIELD_ACTIVE)
    private String active;
    
    @JsonProperty(FIELD_CERTIFIED)
    private String certified;
    
    @JsonProperty(FIELD_REQUESTED_BY)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue requestedBy;
    
    // Flattened field for the requesting user's user name
    @JsonProperty(FIELD_REQUESTED_BY_USER_NAME)
    private String requestedByUserName;
    
    // System and configuration fields
    @JsonProperty(FIELD_SYS_SCOPE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue sysScope;
    
    @JsonProperty(FIELD_SYS_POLICY)
    private String sysPolicy;
    
    /**
     * sys_created_by and sys_updated_by are plain strings, unlike the reference-typed requested_by
     * and sys_scope.
     */
    @JsonProperty(FIELD_SYS_CREATED_BY)
    private String sysCreatedBy;
    
    /**
     * Timestamps stay unparsed strings; any format or time zone handling is left to the consumer.
     */
    @JsonProperty(FIELD_SYS_CREATED_ON)
    private String sysCreatedOn;
    
    @JsonProperty(FIELD_SYS_UPDATED_ON)
    private String sysUpdatedOn;
    
    @JsonProperty(FIELD_SYS_UPDATED_BY)
    private String sysUpdatedBy;
    
    /**
     * properties is read as one string; any structure inside it is not parsed here.
     */
    @JsonProperty(FIELD_PROPERTIES)
    private String properties;
}
