/*
 * Jackson binding of a job schedule. The cron expression, the time zone id and the pause status
 * are kept as raw strings, without parsing or validation.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Schedule {
  @JsonProperty("quartz_cron_expression")
  private String quartzCronExpression;
  @JsonProperty("timezone_id")
  private String timezoneId;
  @JsonProperty("pause_status")
  private String pauseStatus;
}
