/*
 * Unwraps a GraphQL result mapping operation names to alert access requests. It returns the
 * getAlertAccessRequest entry, or null when the data or that key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAlertAccessRequestQueryResponse extends GraphQLResult<Map<String, AlertAccessRequest>> {
    private static final String OPERATION_NAME = "getAlertAccessRequest";

    public AlertAccessRequest getAlertAccessRequest() {
        Map<String, AlertAccessRequest> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
