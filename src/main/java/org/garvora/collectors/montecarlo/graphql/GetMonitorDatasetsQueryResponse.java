/*
 * Wraps a GraphQL result whose data maps top-level field names to MonitorDataset lists, and reads
 * the getMonitorDatasets entry, giving null when data is absent or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class GetMonitorDatasetsQueryResponse extends GraphQLResult<Map<String, List<MonitorDataset>>> {

    private static final String OPERATION_NAME = "getMonitorDatasets";

    public GetMonitorDatasetsQueryResponse() {
        super();
    }

    public List<MonitorDataset> getMonitorDatasets() {
        Map<String, List<MonitorDataset>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
