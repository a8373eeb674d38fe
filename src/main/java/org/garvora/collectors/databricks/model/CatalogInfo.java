/*
 * A catalog as Unity Catalog lists it: its name and the id of the metastore that holds it. Other
 * keys are ignored.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogInfo {
  private String name;
  @JsonProperty("metastore_id")
  private String metastoreId;
}
