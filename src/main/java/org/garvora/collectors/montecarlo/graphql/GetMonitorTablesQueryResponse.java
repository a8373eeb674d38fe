/*
 * Reads the getMonitorTables list from the response data map, returning null when data is absent
 * or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetMonitorTablesQueryResponse extends GraphQLResult<Map<String,List<MonitorTable>>> {

    private static final String OPERATION_NAME = "getMonitorTables";

    public List<MonitorTable> getMonitorTables() {
        Map<String, List<MonitorTable>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
