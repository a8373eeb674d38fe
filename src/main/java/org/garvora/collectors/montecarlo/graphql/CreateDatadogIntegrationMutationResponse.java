package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Response object for the createDatadogIntegration mutation
 */
public class CreateDatadogIntegrationMutationResponse extends GraphQLResult<Map<String, CreateDatadogIntegration>> {

    private static final String OPERATION_NAME = CreateDatadogIntegrationMutationRequest.OPERATION_NAME;

    /**
     * Get the createDatadogIntegration result object from the response
     *
     * @return Mutation response
     */
    public CreateDatadogIntegration createDatadogIntegration() {
        final Map<String, CreateDatadogIntegration> data = getData();
        // Looks up by operation name, not by a request alias. Returns null when data is absent or
        // has no entry under that key.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
