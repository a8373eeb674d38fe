package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Response object for the createLogsIntegration mutation
 */
public class CreateLogsIntegrationMutationResponse extends GraphQLResult<Map<String, CreateLogsIntegration>> {

    private static final String OPERATION_NAME = CreateLogsIntegrationMutationRequest.OPERATION_NAME;

    /**
     * Get the createLogsIntegration result object from the response
     *
     * @return Mutation response
     */
    public CreateLogsIntegration createLogsIntegration() {
        final Map<String, CreateLogsIntegration> data = getData();
        // Looks up by operation name, not by any request alias. Returns null when data is missing
        // or has no such entry.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
