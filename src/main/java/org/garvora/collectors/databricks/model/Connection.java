/*
 * A Unity Catalog connection to a foreign database, holding its connection type and the options
 * the API sends, with unknown keys ignored.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A Unity Catalog connection (unity-catalog/connections) to a foreign database.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Connection {
  @JsonProperty("connection_type")
  private String connectionType;
  /**
   * Values are Object, so nested JSON arrives as Jackson's generic maps and lists.
   */
  private Map<String,Object> options;
}
