package org.garvora.collectors.powerbi.model.dataflow;

import java.util.Map;

import lombok.Builder;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;

/**
 * What the collector keeps of a cataloged dataflow for the second pass: its tables by name, its
 * linked tables by name, its parsed queries (null when the document was too long to parse).
 */
@Data
@Builder
public class DataflowInfo {

    private String dataflowId;
    private String name;
    private Resource dataflowResource;
    private Map<String, DataflowEntity> dataflowTables;
    private Map<String, DataflowDependentTable> dataflowTableDependencies;
    private DataflowQueryExpressions queryExpressions;
    private boolean expressionExceededMaximum;

    public Resource getResource() {
        return dataflowResource;
    }
}
