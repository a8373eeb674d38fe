/*
 * Wraps a GraphQL result whose data maps operation names to AlertReaction values, and exposes the
 * getAlertReaction entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetAlertReactionQueryResponse extends GraphQLResult<Map<String, AlertReaction>> {
    private static final String OPERATION_NAME = "getAlertReaction";

    public AlertReaction getAlertReaction() {
        Map<String, AlertReaction> result = getData();
        // Returns null both when the response carried no data and when the key is absent.
        return result != null ? result.get("getAlertReaction") : null;
    }
}
