/*
 * Jackson binding of one workspace binding. binding_type stays a raw string, which
 * WorkspaceBindingType.fromString maps to an ontology term.
 */
package org.garvora.collectors.databricks.model.governance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspaceBindingInfo {
  @JsonProperty("workspace_id")
  private String workspaceId;
  @JsonProperty("binding_type")
  private String bindingType;
}
