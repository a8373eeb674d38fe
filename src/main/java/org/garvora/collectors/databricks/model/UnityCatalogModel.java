/*
 * A registered model from Unity Catalog with its names, securable kind and type, owner, storage
 * location and timestamps. The timestamps are read straight into ZonedDateTime values.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A registered model (unity-catalog/models); created_at and updated_at are epoch milliseconds.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnityCatalogModel {
  @JsonProperty("full_name")
  private String fullName;
  private String name;
  @JsonProperty("securable_kind")
  private String securableKind;
  @JsonProperty("securable_type")
  private String securableType;
  private String comment;
  private String owner;
  @JsonProperty("created_by")
  private String createdBy;
  @JsonProperty("updated_by")
  private String updatedBy;
  @JsonProperty("storage_location")
  private String storageLocation;
  /**
   * Disabling READ_DATE_TIMESTAMPS_AS_NANOSECONDS makes Jackson treat a numeric value as epoch
   * milliseconds, not seconds with a fraction, so 1700000000000 reads as milliseconds.
   */
  @JsonProperty("created_at")
  @JsonFormat(without = JsonFormat.Feature.READ_DATE_TIMESTAMPS_AS_NANOSECONDS)
  private ZonedDateTime createdAt;
  @JsonProperty("updated_at")
  @JsonFormat(without = JsonFormat.Feature.READ_DATE_TIMESTAMPS_AS_NANOSECONDS)
  private ZonedDateTime updatedAt;
}
