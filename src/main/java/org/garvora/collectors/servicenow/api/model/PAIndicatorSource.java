/*
 * Binds one record of the pa_cubes table from JSON into a mutable bean. Jackson fills each field
 * by the key in its @JsonProperty and skips keys the class does not declare, while Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAIndicatorSource {
  public static final String SOURCE_TABLE = "pa_cubes";

  private static final String FIELD_SYS_ID = "sys_id";
  private static final String FIELD_NAME = "name";
  private static final String FIELD_DESCRIPTION = "description";
  private static final String FIELD_FACTS_TABLE = "facts_table";
  private static final String FIELD_CONDITIONS = "conditions";
  private static final String FIELD_FREQUENCY = "frequency";
  private static final String FIELD_SYS_SCOPE = "sys_scope";
  private static final String FIELD_SYS_CREATED_BY = "sys_created_by";
  private static final String FIELD_SYS_CREATED_ON = "sys_created_on";
  private static final String FIELD_SYS_UPDATED_ON = "sys_updated_on";
  private static final String FIELD_SYS_UPDATED_BY = "sys_updated_by";

  /**
   * Joined in declaration order with commas and no spaces, giving
   * "sys_id,name,description,...,sys_updated_by" with eleven entries; a new field needs its
   * constant added here as well.
   */
  public static final String API_FIELDS = String.join(",", FIELD_SYS_ID, FIELD_NAME, FIELD_DESCRIPTION,
          FIELD_FACTS_TABLE, FIELD_CONDITIONS, FIELD_FREQUENCY, FIELD_SYS_SCOPE,  FIELD_SYS_CREATED_BY,
          FIELD_SYS_CREATED_ON, FIELD_SYS_UPDATED_ON, FIELD_SYS_UPDATED_BY);

  @JsonProperty(FIELD_SYS_ID)
  private String sysId;

  @JsonProperty(FIELD_NAME)
  private String name;

  @JsonProperty(FIELD_DESCRIPTION)
  private String description;

  @JsonProperty(FIELD_FACTS_TABLE)
  private String factsTable;

  @JsonProperty(FIELD_CONDITIONS)
  private String conditions;

  @JsonProperty(FIELD_FREQUENCY)
  private String frequency;

  /**
   * Unlike the other fields, this one is read through a custom deserializer into a ReferenceValue
   * instead of being bound as a plain string.
   */
  @JsonProperty(FIELD_SYS_SCOPE)
  @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
  private ServiceNowTable.ReferenceValue sysScope;

  @JsonProperty(FIELD_SYS_CREATED_BY)
  private String sysCreatedBy;

  /**
   * Timestamps stay as raw strings; no date parsing happens in this class.
   */
  @JsonProperty(FIELD_SYS_CREATED_ON)
  private String sysCreatedOn;

  @JsonProperty(FIELD_SYS_UPDATED_ON)
  private String sysUpdatedOn;

  @JsonProperty(FIELD_SYS_UPDATED_BY)
  private String sysUpdatedBy;
}
