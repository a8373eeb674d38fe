/*
 * A folder of the workspace tree. Jackson picks this subtype when object_type is DIRECTORY, and
 * the folder reports FOLDER as its object type.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.garvora.collectors.databricks.DatabricksObjectType;

/**
 * A workspace folder (object_type DIRECTORY).
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Folder extends AbstractWorkSpaceObject {
  /**
   * JsonIgnore keeps this fixed value out of JSON reading and writing.
   */
  @JsonIgnore
  public DatabricksObjectType getObjectType() {
    return DatabricksObjectType.FOLDER;
  }
}
