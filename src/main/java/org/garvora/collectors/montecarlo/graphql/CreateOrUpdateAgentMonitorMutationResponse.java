/*
 * Typed response to createOrUpdateAgentMonitor: the accessor returns the value under the
 * "createOrUpdateAgentMonitor" key of the data map, or null when that map is null or lacks the
 * key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class CreateOrUpdateAgentMonitorMutationResponse extends GraphQLResult<Map<String, CreateOrUpdateAgentMonitor>> {

    private static final String OPERATION_NAME = "createOrUpdateAgentMonitor";

    public CreateOrUpdateAgentMonitor createOrUpdateAgentMonitor() {
        Map<String, CreateOrUpdateAgentMonitor> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
