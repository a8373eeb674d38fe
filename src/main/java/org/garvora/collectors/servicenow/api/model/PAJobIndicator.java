/*
 * Binds a pa_job_indicators record from JSON, pairing a job reference with an indicator reference;
 * unknown keys are ignored and Lombok @Data generates the accessors.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PAJobIndicator {
  public static final String SOURCE_TABLE = "pa_job_indicators";

  private static final String FIELD_SYS_ID = "sys_id";
  private static final String FIELD_JOB = "job";
  private static final String FIELD_INDICATOR = "indicator";

  /**
   * Yields exactly "sys_id,job,indicator".
   */
  public static final String API_FIELDS = String.join(",", FIELD_SYS_ID, FIELD_JOB, FIELD_INDICATOR);

  @JsonProperty(FIELD_SYS_ID)
  private String sysId;

  /**
   * Both reference fields go through the same custom deserializer into ReferenceValue rather than
   * a plain string.
   */
  @JsonProperty(FIELD_JOB)
  @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
  private ServiceNowTable.ReferenceValue job;

  @JsonProperty(FIELD_INDICATOR)
  @JsonDeserialize(using = ServiceNowTable.ReferenceValueDeserializer.class)
  private ServiceNowTable.ReferenceValue indicator;
}
