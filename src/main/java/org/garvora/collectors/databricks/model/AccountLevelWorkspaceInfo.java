/*
 * One workspace as the account-level API lists it, read by Jackson: its id, deployment name and
 * AWS region, with every other key ignored.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountLevelWorkspaceInfo {
  @JsonProperty("workspace_id")
  private String workspaceId;
  @JsonProperty("deployment_name")
  private String deploymentName;
  @JsonProperty("aws_region")
  private String awsRegion;
}
