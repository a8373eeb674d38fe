/*
 * Jackson binding of a job's webhook destinations, one list per run event. Each list starts empty
 * when its event is absent, and each entry keeps only the destination id; other keys are ignored.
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
public class WebhookNotifications {
  @JsonProperty("on_start")
  private List<Webhook> onStart = new ArrayList<>();
  @JsonProperty("on_success")
  private List<Webhook> onSuccess = new ArrayList<>();
  @JsonProperty("on_failure")
  private List<Webhook> onFailure = new ArrayList<>();

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Webhook {
    private String id;
  }
}
