/*
 * Jackson binding of a pipeline from the pipelines API: its identity, owners, state and
 * specification. lastModified is a primitive long and reads 0 when absent, and state stays a raw
 * string.
 */
package org.garvora.collectors.databricks.model.pipeline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pipeline {
  @JsonProperty("pipeline_id")
  private String pipelineId;
  private String name;
  @JsonProperty("run_as_user_name")
  private String runAsUserName;
  @JsonProperty("creator_user_name")
  private String creatorUserName;
  @JsonProperty("last_modified")
  private long lastModified;
  private String state;
  private PipelineSpecification spec;
}
