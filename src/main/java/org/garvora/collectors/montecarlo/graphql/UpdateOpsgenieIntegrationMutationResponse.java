/*
 * Unwraps the updateOpsgenieIntegration result from the library's GraphQL response wrapper.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateOpsgenieIntegrationMutationResponse extends GraphQLResult<Map<String, UpdateOpsgenieIntegration>> {

    private static final String OPERATION_NAME = "updateOpsgenieIntegration";

    public UpdateOpsgenieIntegrationMutationResponse() {
    }

    public UpdateOpsgenieIntegration updateOpsgenieIntegration() {
        Map<String, UpdateOpsgenieIntegration> data = getData();
        // Returns null when there is no data, or when nothing is stored under the operation name,
        // for example under a different alias.
        return data != null ?  data.get(OPERATION_NAME) : null;
    }
}
