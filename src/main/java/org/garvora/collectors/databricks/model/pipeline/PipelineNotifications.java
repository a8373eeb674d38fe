/*
 * Jackson-bound notification entry for a pipeline: the email_recipients key maps to
 * emailRecipients, unknown keys are ignored, and both lists default to empty when their keys are
 * absent.
 */
package org.garvora.collectors.databricks.model.pipeline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PipelineNotifications {
  @JsonProperty("email_recipients")
  private List<String> emailRecipients = new ArrayList<>();
  private List<String> alerts = new ArrayList<>();
}
