/*
 * Wraps a GraphQL result whose data maps response keys to UpdateDatadogIntegration objects.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/** 
 * Response type for the updateDatadogIntegration mutation.
 */
@SuppressWarnings("unused")
public class UpdateDatadogIntegrationMutationResponse extends GraphQLResult<Map<String, UpdateDatadogIntegration>> {

    private static final String OPERATION_NAME = "updateDatadogIntegration";


    public UpdateDatadogIntegration updateDatadogIntegration() {
        Map<String, UpdateDatadogIntegration> data = getData();
        // Gives null when data is missing or has no entry under the operation name.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
