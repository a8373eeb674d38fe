/*
 * Typed result for the deleteMonitorTag mutation. GraphQLResult holds the response data as a map
 * keyed by top-level field name, and the accessor pulls out this mutation's entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class DeleteMonitorTagMutationResponse extends GraphQLResult<Map<String, DeleteMonitorTag>> {

    private static final String OPERATION_NAME = "deleteMonitorTag";

    public org.garvora.collectors.montecarlo.graphql.DeleteMonitorTag deleteMonitorTag() {
        Map<String, org.garvora.collectors.montecarlo.graphql.DeleteMonitorTag> inner = getData();
        // Null when the response had no data section or the map lacks the deleteMonitorTag key.
        return inner != null ? inner.get(OPERATION_NAME) : null;
    }
}
