/*
 * Holds one scanned workspace: its id and name, its semantic models with their full table detail,
 * and every other item kind in the common scan-object shape. Each list starts empty, so an item
 * kind missing from the response yields an empty list. Unknown keys are ignored, including item
 * kinds that have no field here.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A workspace of a metadata scan result.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspaceScanResult {
    private String id;
    private String name;
    /**
     * Only this list uses the richer dataset type; the other lists keep just the shared fields.
     */
    private List<WorkspaceInfoDataset> datasets = List.of();
    private List<WorkspaceScanResource> reports = List.of();
    private List<WorkspaceScanResource> dataflows = List.of();
    private List<WorkspaceScanResource> dataPipelines = List.of();
    private List<WorkspaceScanResource> eventhouses = List.of();
    private List<WorkspaceScanResource> kqlDatabases = List.of();
    private List<WorkspaceScanResource> lakehouses = List.of();
    private List<WorkspaceScanResource> warehouses = List.of();
    private List<WorkspaceScanResource> mirroredDatabases = List.of();
    private List<WorkspaceScanResource> sparkJobDefinitions = List.of();
    private List<WorkspaceScanResource> notebooks = List.of();
    private List<WorkspaceScanResource> sqlEndpoints = List.of();
    private List<WorkspaceScanResource> graphQLApis = List.of();
    private List<WorkspaceScanResource> orgApps = List.of();
    private List<WorkspaceScanResource> dataflowGen2Cicds = List.of();
    private List<WorkspaceScanResource> environments = List.of();
    private List<WorkspaceScanResource> eventstreams = List.of();
    private List<WorkspaceScanResource> variableLibraries = List.of();
}
