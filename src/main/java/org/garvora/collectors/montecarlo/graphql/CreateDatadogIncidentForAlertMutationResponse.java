package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Response object for the createDatadogIncidentForAlert mutation
 */
public class CreateDatadogIncidentForAlertMutationResponse extends GraphQLResult<Map<String, CreateDatadogIncidentForAlert>> {

    private static final String OPERATION_NAME = CreateDatadogIncidentForAlertMutationRequest.OPERATION_NAME;

    /**
     * Get the createDatadogIncidentForAlert result object from the response
     *
     * @return Mutation response
     */
    public CreateDatadogIncidentForAlert createDatadogIncidentForAlert() {
        final Map<String, CreateDatadogIncidentForAlert> data = getData();
        // Reads the entry stored under the operation name, not under any alias set on the request.
        // Returns null when the response has no data or no entry for that key.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
