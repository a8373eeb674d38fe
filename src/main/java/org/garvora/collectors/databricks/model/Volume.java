/*
 * A Unity Catalog volume, read by Jackson, with ids, names, storage location, type, ownership and
 * audit fields.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Volume {
  @JsonProperty("volume_id")
  private String volumeId;
  private String name;
  @JsonProperty("full_name")
  private String fullName;
  @JsonProperty("catalog_name")
  private String catalogName;
  @JsonProperty("schema_name")
  private String schemaName;
  @JsonProperty("storage_location")
  private String storageLocation;
  /**
   * Read by constant name, so only EXTERNAL or MANAGED bind.
   */
  @JsonProperty("volume_type")
  private VolumeType volumeType;
  private String owner;
  private String comment;
  @JsonProperty("created_by")
  private String createdBy;
  @JsonProperty("updated_by")
  private String updatedBy;
  @JsonProperty("metastore_id")
  private String metastoreId;
  /**
   * Longs so an absent timestamp stays null.
   */
  @JsonProperty("created_at")
  private Long createdAt;
  @JsonProperty("updated_at")
  private Long updatedAt;

  public enum VolumeType {
    EXTERNAL, MANAGED
  }
}
