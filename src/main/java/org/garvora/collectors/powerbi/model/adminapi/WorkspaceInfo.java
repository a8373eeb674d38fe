/*
 * Top level of a scan response: the scanned workspaces plus data source instances, with
 * misconfigured ones in their own list. Each list defaults to empty when its key is absent.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

import org.garvora.collectors.powerbi.model.Datasource;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The result of a metadata scan.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspaceInfo {
    private List<WorkspaceScanResult> workspaces = List.of();
    private List<Datasource> datasourceInstances = List.of();
    private List<Datasource> misconfiguredDatasourceInstances = List.of();
}
