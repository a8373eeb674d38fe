/*
 * Unwraps a GraphQL result whose data maps operation names to span trees. It returns the
 * getAgentSpanGroups entry, or null when the data or that key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAgentSpanGroupsQueryResponse extends GraphQLResult<Map<String, AgentSpanTree>> {
    private static final String OPERATION_NAME = "getAgentSpanGroups";

    public AgentSpanTree getAgentSpanGroups() {
        Map<String, AgentSpanTree> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
