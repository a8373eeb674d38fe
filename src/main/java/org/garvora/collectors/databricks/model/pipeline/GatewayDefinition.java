/*
 * Jackson binding of an ingestion gateway definition; it keeps only the name of the connection the
 * gateway uses.
 */
package org.garvora.collectors.databricks.model.pipeline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class GatewayDefinition {
  @JsonProperty("connection_name")
  private String connectionName;
}
