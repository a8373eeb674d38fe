/*
 * Extends the common scan object with a semantic model's tables, shared expressions, data source
 * usages and upstream links, and reports itself as the Dataset kind. Id, name and description come
 * from the inherited fields, whose generated getters satisfy the identifiable-object interface.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

import lombok.EqualsAndHashCode;
import org.garvora.collectors.powerbi.model.PowerBIIdentifiableObject;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A semantic model of a metadata scan result.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkspaceInfoDataset extends WorkspaceScanResource implements PowerBIIdentifiableObject {
    private List<DatasetTable> tables = List.of();
    private List<DatasetExpression> expressions = List.of();
    private List<DatasourceUsage> datasourceUsages = List.of();
    private List<DatasourceUsage> misconfiguredDatasourceUsages = List.of();
    private List<UpstreamDataflow> upstreamDataflows = List.of();
    private List<UpstreamDataset> upstreamDatasets = List.of();
    /**
     * A plain string, null when the scan response has no such key.
     */
    private String schemaRetrievalError;

    @Override
    public PowerBIObjectType getType() {
        return PowerBIObjectType.Dataset;
    }
}
