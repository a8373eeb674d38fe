package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An object of the workspace tree (workspace/list), typed by its object_type.
 */
@Data
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "object_type", defaultImpl = AbstractWorkSpaceObject.Other.class)
@JsonSubTypes({@JsonSubTypes.Type(value = Folder.class, name = "DIRECTORY"), @JsonSubTypes.Type(value = Notebook.class, name = "NOTEBOOK")})
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractWorkSpaceObject {
  @JsonProperty("object_id")
  private String objectId;
  private String path;

  /** Files, libraries, repos and other objects the collector does not catalog. */
  public static class Other extends AbstractWorkSpaceObject {
  }
}
