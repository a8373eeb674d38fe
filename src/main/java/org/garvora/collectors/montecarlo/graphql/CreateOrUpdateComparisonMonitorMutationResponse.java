/*
 * Unwraps the mutation result from the response data, where it sits under the operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class CreateOrUpdateComparisonMonitorMutationResponse extends GraphQLResult<Map<String, CreateOrUpdateComparisonMonitor>> {

    private static final String OPERATION_NAME = "createOrUpdateComparisonMonitor";

    public CreateOrUpdateComparisonMonitor createOrUpdateComparisonMonitor() {
        Map<String, CreateOrUpdateComparisonMonitor> data = getData();
        // Returns null both when the response has no data and when no entry exists under that key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
