/*
 * Jackson binding of one run in a runs listing: its id plus its start and end times, which read as
 * 0 when absent.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobRun {
  @JsonProperty("run_id")
  private String runId;
  @JsonProperty("start_time")
  private long startTime;
  @JsonProperty("end_time")
  private long endTime;
}
