/*
 * Typed GraphQL result holding AdditionalMonitoredTablesCountOutput values by operation name; the
 * getter reads the getMonitoredTablesCountWithNewRule entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetMonitoredTablesCountWithNewRuleQueryResponse extends GraphQLResult<Map<String, AdditionalMonitoredTablesCountOutput>> {
    private static final String OPERATION_NAME = "getMonitoredTablesCountWithNewRule";

    public AdditionalMonitoredTablesCountOutput getMonitoredTablesCountWithNewRule() {
        Map<String, AdditionalMonitoredTablesCountOutput> data = getData();
        // Returns null when the result has no data or lacks that key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
