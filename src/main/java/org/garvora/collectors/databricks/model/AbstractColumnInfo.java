/*
 * Holds the catalog, schema, table and column name of a column. Jackson reads them from snake_case
 * JSON keys and skips unknown keys; subclasses fill them through the shared builder.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * A column named by catalog, schema, table and column name.
 */
@Data
@NoArgsConstructor
@SuperBuilder
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractColumnInfo {
  @JsonProperty("catalog_name")
  private String catalogName;
  @JsonProperty("schema_name")
  private String schemaName;
  @JsonProperty("table_name")
  private String tableName;
  /**
   * No JsonProperty here, so this binds to the plain JSON key name.
   */
  private String name;
}
