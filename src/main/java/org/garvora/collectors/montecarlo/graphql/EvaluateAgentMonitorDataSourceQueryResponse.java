/*
 * Wraps the GraphQL result of the evaluateAgentMonitorDataSource query around a data map keyed by
 * field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class EvaluateAgentMonitorDataSourceQueryResponse extends GraphQLResult<Map<String, DataSourceEvaluationResult>> {
    private static final String OPERATION_NAME = "evaluateAgentMonitorDataSource";

    public DataSourceEvaluationResult evaluateAgentMonitorDataSource() {
        Map<String, DataSourceEvaluationResult> data = getData();
        // Returns null when there is no data or no entry under the plain field name, as happens
        // after an aliased request.
        return data != null ? data.get("evaluateAgentMonitorDataSource") : null;
    }
}
