/*
 * Jackson binding of the email recipients of a job or task, one list per run event. Each list
 * starts empty, so an event missing from the JSON yields an empty list rather than null.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmailNotifications {
  @JsonProperty("on_start")
  private List<String> onStart = new ArrayList<>();
  @JsonProperty("on_success")
  private List<String> onSuccess = new ArrayList<>();
  @JsonProperty("on_failure")
  private List<String> onFailure = new ArrayList<>();
}
