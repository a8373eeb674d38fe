package org.garvora.collectors.databricks.model.governance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A row filter or column mask of a table, read from the catalog's information_schema.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractAccessControlInfo {
  @JsonProperty("table_catalog")
  private String tableCatalog;
  @JsonProperty("table_schema")
  private String tableSchema;
  @JsonProperty("table_name")
  private String tableName;
}
