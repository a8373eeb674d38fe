/*
 * A Unity Catalog metastore as the API lists it, with settings, storage root and audit fields. The
 * flags and timestamps are wrappers, so an absent key stays null instead of false or 0.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnityCatalogMetastore {
  @JsonProperty("metastore_id")
  private String metastoreId;
  private String name;
  private String region;
  private String cloud;
  @JsonProperty("external_access_enabled")
  private Boolean externalAccessEnabled;
  @JsonProperty("predictive_optimization_enabled")
  private Boolean predictiveOptimizationEnabled;
  @JsonProperty("global_metastore_id")
  private String globalMetastoreId;
  /**
   * Raw scope string; MetastoreDeltaSharingScope lower-cases it to look up the ontology term.
   */
  @JsonProperty("delta_sharing_scope")
  private String deltaSharingScope;
  @JsonProperty("storage_root")
  private String storageRoot;
  private String owner;
  @JsonProperty("created_by")
  private String createdBy;
  @JsonProperty("updated_by")
  private String updatedBy;
  /**
   * Null when absent, unlike the primitive timestamps of CatalogTableInfo.
   */
  @JsonProperty("created_at")
  private Long createdAt;
  @JsonProperty("updated_at")
  private Long updatedAt;
}
