/*
 * Wraps a GraphQL result mapping operation names to IncidentReaction values, and reads the
 * getIncidentReaction entry through a deprecated getter.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetIncidentReactionQueryResponse extends GraphQLResult<Map<String, IncidentReaction>> {
    private static final String OPERATION_NAME = "getIncidentReaction";

    @Deprecated()
    public IncidentReaction getIncidentReaction() {
        Map<String, IncidentReaction> result = getData();
        // Null is returned when data is missing or holds no getIncidentReaction key.
        return result != null ? result.get("getIncidentReaction") : null;
    }
}
