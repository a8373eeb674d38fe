/*
 * Maps one record of the table named by SOURCE_TABLE onto a Lombok bean and skips unknown JSON
 * keys. The component, user, group and role columns go through ServiceNowTable's reference
 * deserializer, and the rest stay plain strings. API_FIELDS joins the same private key constants
 * that the @JsonProperty annotations bind, so the requested columns and the binding share one
 * source.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAVisualizationPermission {
    public static final String SOURCE_TABLE = "par_visualization_permission";

    private static final String FIELD_SYS_ID = "sys_id";
    private static final String FIELD_COMPONENT = "component";
    private static final String FIELD_USER = "user";
    private static final String FIELD_USER_NAME = "user.user_name";
    private static final String FIELD_GROUP = "group";
    private static final String FIELD_ROLE = "role";
    private static final String FIELD_OWNER = "owner";
    private static final String FIELD_WRITE = "write";
    private static final String FIELD_CAN_SHARE = "can_share";

    /**
     * Comma-joined in declaration order with no spaces, e.g.
     * "sys_id,component,user,user.user_name,...". A new field needs its constant here and a
     * matching annotated property.
     */
    public static final String API_FIELDS = String.join(",",
            FIELD_SYS_ID,
            FIELD_COMPONENT,
            FIELD_USER,
            FIELD_USER_NAME,
            FIELD_GROUP,
            FIELD_ROLE,
            FIELD_OWNER,
            FIELD_WRITE,
            FIELD_CAN_SHARE);

    @JsonProperty(FIELD_SYS_ID)
    private String sysId;

    @JsonProperty(FIELD_COMPONENT)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue component;

    @JsonProperty(FIELD_USER)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue user;

    /**
     * The dot belongs to the key itself: Jackson binds the literal JSON name "user.user_name" to
     * this flat field and does not look inside the user object.
     */
    @JsonProperty(FIELD_USER_NAME)
    private String userUserName;

    @JsonProperty(FIELD_GROUP)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue group;

    @JsonProperty(FIELD_ROLE)
    @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
    private ServiceNowTable.ReferenceValue role;

    /**
     * owner, write and can_share are kept as raw text with no boolean parsing, so callers must
     * read the values themselves.
     */
    @JsonProperty(FIELD_OWNER)
    private String owner;

    @JsonProperty(FIELD_WRITE)
    private String write;

    @JsonProperty(FIELD_CAN_SHARE)
    private String canShare;
}
