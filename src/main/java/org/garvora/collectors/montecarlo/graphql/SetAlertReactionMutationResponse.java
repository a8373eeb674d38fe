/*
 * Reads the setAlertReaction entry from a GraphQL result's data map, keyed by operation name. It
 * returns null when data is missing or lacks that entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SetAlertReactionMutationResponse extends GraphQLResult<Map<String, SetAlertReaction>> {
    private static final String OPERATION_NAME = "setAlertReaction";


    public SetAlertReaction setAlertReaction() {
        Map<String, SetAlertReaction> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
