/*
 * One page shape shared by several list endpoints. Jackson fills only the list whose key the
 * response carries, and the rest keep their empty default. Callers follow nextPageToken to fetch
 * further pages.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.garvora.collectors.databricks.model.governance.AbacPolicyInfo;
import org.garvora.collectors.databricks.model.governance.WorkspaceBindingInfo;
import org.garvora.collectors.databricks.model.pipeline.Pipeline;

/**
 * A page of a Unity Catalog (or pipelines) list; next_page_token is absent on the last page.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnityCatalogResponse {
  /**
   * Null on the last page, which ends the paging.
   */
  @JsonProperty("next_page_token")
  private String nextPageToken;
  private List<CatalogTableInfo> tables = new ArrayList<>();
  @JsonProperty("registered_models")
  private List<UnityCatalogModel> registeredModels = new ArrayList<>();
  private List<Volume> volumes = new ArrayList<>();
  private List<UnityCatalogMetastore> metastores = new ArrayList<>();
  private List<CatalogInfo> catalogs = new ArrayList<>();
  /**
   * The pipelines list arrives under the key statuses.
   */
  private List<Pipeline> statuses = new ArrayList<>();
  private List<AbacPolicyInfo> policies = new ArrayList<>();
  private List<WorkspaceBindingInfo> bindings = new ArrayList<>();
}
