/*
 * Jackson binding of a managed ingestion pipeline's definition: its connection, its gateway id and
 * the objects it copies.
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
public class IngestionDefinition {
  @JsonProperty("connection_name")
  private String connectionName;
  @JsonProperty("ingestion_gateway_id")
  private String ingestionGatewayId;
  /**
   * Starts empty, so a definition without objects yields an empty list rather than null.
   */
  private List<IngestionObjects> objects = new ArrayList<>();
}
