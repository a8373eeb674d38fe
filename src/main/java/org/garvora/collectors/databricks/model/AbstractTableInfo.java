package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * A table named by catalog, schema and table name.
 */
@Data
@NoArgsConstructor
@SuperBuilder
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractTableInfo {
  @JsonProperty("catalog_name")
  private String catalogName;
  @JsonProperty("schema_name")
  private String schemaName;
  private String name;

  /** Whether catalog, schema and table name are all known. */
  public boolean hasNonNullValues() {
    return catalogName != null && schemaName != null && name != null;
  }
}
