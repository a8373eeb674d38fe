/*
 * Result wrapper for deleteLogsIntegration. The accessor fetches that operation's entry from the
 * data map, giving null when data is missing or has no such key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DeleteLogsIntegrationMutationResponse extends GraphQLResult<Map<String, DeleteLogsIntegration>> {

    private static final String OPERATION_NAME = "deleteLogsIntegration";

    public DeleteLogsIntegration deleteLogsIntegration() {
        Map<String, DeleteLogsIntegration> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
