/*
 * Wraps the result of the requestAlertAccess mutation, whose data map is keyed by operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class RequestAlertAccessMutationResponse extends GraphQLResult<Map<String, AlertAccessRequestOutput>> {

    private static final String OPERATION_NAME = "requestAlertAccess";

    public AlertAccessRequestOutput requestAlertAccess() {
        Map<String, AlertAccessRequestOutput> data = getData();
        // Returns null both when the response has no data and when the requestAlertAccess key is
        // absent.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
