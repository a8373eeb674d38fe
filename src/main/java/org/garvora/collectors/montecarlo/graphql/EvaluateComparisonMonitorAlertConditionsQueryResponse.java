/*
 * Reads the evaluateComparisonMonitorAlertConditions result out of a GraphQL response whose data
 * is a map keyed by field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class EvaluateComparisonMonitorAlertConditionsQueryResponse extends GraphQLResult<Map<String, ComparisonEvaluationResults>> {
    
    private static final String OPERATION_NAME = "evaluateComparisonMonitorAlertConditions";
    
    public ComparisonEvaluationResults evaluateComparisonMonitorAlertConditions() {
        Map<String, ComparisonEvaluationResults> data = getData();
        // Yields null either when the response has no data map or when the map has no entry under
        // the exact operation name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
