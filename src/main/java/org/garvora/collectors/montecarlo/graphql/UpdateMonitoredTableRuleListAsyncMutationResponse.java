/*
 * Unwraps the updateMonitoredTableRuleListAsync result from the library's GraphQL response
 * wrapper.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateMonitoredTableRuleListAsyncMutationResponse extends GraphQLResult<Map<String, 
    MonitoredTableRuleListUpdateOutput>> {

    private static final String OPERATION_NAME = "updateMonitoredTableRuleListAsync";

    public UpdateMonitoredTableRuleListAsyncMutationResponse() {
    }

    public MonitoredTableRuleListUpdateOutput updateMonitoredTableRuleListAsync() {
        Map<String, MonitoredTableRuleListUpdateOutput> data = getData();
        // Returns null when the response has no data or holds nothing under the operation name, as
        // happens when the result is keyed by another alias.
        return data != null ?  data.get(OPERATION_NAME) : null;
    }
}
