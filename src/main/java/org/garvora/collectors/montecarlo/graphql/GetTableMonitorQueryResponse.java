/*
 * Reads the getTableMonitor result: the getter returns the TableMonitor under the key
 * "getTableMonitor" in the data map from GraphQLResult, or null when data or that entry is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getTableMonitor".
 */
@SuppressWarnings("unused")
public class GetTableMonitorQueryResponse extends GraphQLResult<Map<String, TableMonitor>> {

    private static final String OPERATION_NAME = "getTableMonitor";

    public TableMonitor getTableMonitor() {
        Map<String, TableMonitor> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
