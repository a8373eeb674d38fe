package org.garvora.collectors.powerbi.model.dataflow;

import lombok.Builder;
import lombok.Data;

/**
 * A dataflow table linked to a table of another dataflow: sourceModelId is the other dataflow's
 * key ("workspaceId/dataflowId"). resolved marks it handled, once.
 */
@Data
@Builder
public class DataflowDependentTable {

    private String tableName;
    private String sourceTableName;
    private String sourceModelId;
    private String sourceDataflowId;
    private boolean resolved;
}
