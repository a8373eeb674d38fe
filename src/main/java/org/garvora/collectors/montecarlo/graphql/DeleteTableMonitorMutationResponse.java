/*
 * Typed result for the deleteTableMonitor mutation. It reads the GraphQLResult data map, keyed by
 * top-level field name, and returns this operation's entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class DeleteTableMonitorMutationResponse extends GraphQLResult<Map<String, DeleteTableMonitor>> {

    private static final String OPERATION_NAME = "deleteTableMonitor";

    public org.garvora.collectors.montecarlo.graphql.DeleteTableMonitor deleteTableMonitor() {
        Map<String, org.garvora.collectors.montecarlo.graphql.DeleteTableMonitor> inner = getData();
        // Null if the response carried no data or the deleteTableMonitor key is absent.
        return inner != null ? inner.get(OPERATION_NAME) : null;
    }
}
