/*
 * Jackson binding of one ingestion object. A table entry and a schema entry share the same Spec of
 * source and destination coordinates.
 */
package org.garvora.collectors.databricks.model.pipeline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One object a managed ingestion pipeline copies: a table or a whole schema.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class IngestionObjects {
  /**
   * Nothing here enforces that only one of table and schema is set; both are null when absent.
   */
  private Spec table;
  private Spec schema;

  /**
   * Any coordinate absent from the JSON stays null.
   */
  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Spec {
    @JsonProperty("source_catalog")
    private String sourceCatalog;
    @JsonProperty("source_schema")
    private String sourceSchema;
    @JsonProperty("source_table")
    private String sourceTable;
    @JsonProperty("destination_catalog")
    private String destinationCatalog;
    @JsonProperty("destination_schema")
    private String destinationSchema;
    @JsonProperty("destination_table")
    private String destinationTable;
  }
}
