/*
 * Binds a pa_dashboards record from JSON into a Lombok @Data bean, ignoring undeclared keys. The
 * owner is held twice: as a reference value, and separately as the owner's user name under its own
 * key. API_FIELDS joins all eleven mapped keys.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PALegacyDashboard {
  public static final String SOURCE_TABLE = "pa_dashboards";

  private static final String FIELD_SYS_ID = "sys_id";
  private static final String FIELD_NAME = "name";
  private static final String FIELD_DESCRIPTION = "description";
  private static final String FIELD_ACTIVE = "active";
  private static final String FIELD_OWNER = "owner";
  /**
   * The dot is part of the key: Jackson matches "owner.user_name" as one literal top-level
   * property name, not as a path into the owner object.
   */
  private static final String FIELD_OWNER_USER_NAME = "owner.user_name";
  private static final String FIELD_VISIBLE_TO = "visible_to";
  private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
  private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
  private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
  private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";

  /**
   * The joined string begins "sys_id,name,description,active,owner,owner.user_name"; any field
   * added below must also have its constant joined here.
   */
  public static final String API_FIELDS = String.join(",", FIELD_SYS_ID, FIELD_NAME, FIELD_DESCRIPTION, FIELD_ACTIVE, FIELD_OWNER, FIELD_OWNER_USER_NAME, FIELD_VISIBLE_TO,  FIELD_SYS_CREATED_BY, FIELD_SYS_CREATED_ON, FIELD_SYS_UPDATED_ON, FIELD_SYS_UPDATED_BY);

  @JsonProperty(FIELD_SYS_ID)
  private String sysId;

  @JsonProperty(FIELD_NAME)
  private String name;

  @JsonProperty(FIELD_DESCRIPTION)
  private String description;

  /**
   * Kept as a String, so the value is never converted to a boolean and any truth test must compare
   * the text.
   */
  @JsonProperty(FIELD_ACTIVE)
  private String active;

  @JsonProperty(FIELD_OWNER)
  @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
  private ServiceNowTable.ReferenceValue owner;

  @JsonProperty(FIELD_OWNER_USER_NAME)
  private String ownerUserName;

  @JsonProperty(FIELD_VISIBLE_TO)
  private String visibleTo;

  @JsonProperty(FIELD_SYS_CREATED_BY)
  private String sysCreatedBy;

  @JsonProperty(FIELD_SYS_CREATED_ON)
  private String sysCreatedOn;

  @JsonProperty(FIELD_SYS_UPDATED_ON)
  private String sysUpdatedOn;

  @JsonProperty(FIELD_SYS_UPDATED_BY)
  private String sysUpdatedBy;
}
