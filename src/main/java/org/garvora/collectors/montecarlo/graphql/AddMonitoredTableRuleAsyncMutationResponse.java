/*
 * Reads the addMonitoredTableRuleAsync result from a GraphQL response whose data maps response
 * keys to output objects.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class AddMonitoredTableRuleAsyncMutationResponse extends GraphQLResult<Map<String, MonitoredTableRuleListUpdateOutput>> {

    private static final String OPERATION_NAME = "addMonitoredTableRuleAsync";

    /**
     * Returns null when the response has no data or no entry under the fixed operation name. That
     * name matches the response key only when the request was sent without an alias.
     */
    public MonitoredTableRuleListUpdateOutput addMonitoredTableRuleAsync() {
        Map<String, MonitoredTableRuleListUpdateOutput> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
