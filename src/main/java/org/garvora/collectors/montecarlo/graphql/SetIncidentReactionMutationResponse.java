/*
 * Pulls the setIncidentReaction entry from a GraphQL result's data map, keyed by operation name.
 * The accessor is deprecated and returns null when data, or the entry, is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SetIncidentReactionMutationResponse extends GraphQLResult<Map<String, SetIncidentReaction>> {
    private static final String OPERATION_NAME = "setIncidentReaction";


    @Deprecated()
    public SetIncidentReaction setIncidentReaction() {
        Map<String, SetIncidentReaction> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
