/*
 * Jackson-bound pipeline specification: snake_case keys are mapped explicitly, unknown keys are
 * ignored, and Lombok supplies the accessors, equals/hashCode and the no-argument constructor
 * Jackson needs.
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
public class PipelineSpecification {
  private String name;
  private String id;
  private String catalog;
  /**
   * Boxed, so an absent key stays null and is distinct from false.
   */
  private Boolean continuous;
  private String schema;
  @JsonProperty("pipeline_type")
  private String pipelineType;
  @JsonProperty("ingestion_definition")
  private IngestionDefinition ingestionDefinition;
  private List<PipelineLibrary> libraries = new ArrayList<>();
  private List<PipelineNotifications> notifications = new ArrayList<>();
  @JsonProperty("gateway_definition")
  private GatewayDefinition gatewayDefinition;
}
