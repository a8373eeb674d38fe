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
    private List<WorkspaceInfoDataset> datasets = List.of();
    private List<WorkspaceScanResource> reports = List.of();
    private List<WorkspaceScanResource> dataflows = List.of();
}
