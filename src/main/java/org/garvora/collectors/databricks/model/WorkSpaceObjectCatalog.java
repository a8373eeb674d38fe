/*
 * One response of the workspace listing, holding the objects of one path.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkSpaceObjectCatalog {
  /**
   * Each element is typed by its object_type into Folder, Notebook or Other.
   */
  @JsonProperty("objects")
  private List<AbstractWorkSpaceObject> workSpaceObjects = new ArrayList<>();
}
