/*
 * Typed response to the createOpsgenieIntegration mutation: the accessor returns the value under
 * the "createOpsgenieIntegration" key of the data map, or null when that map is null or lacks the
 * key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class CreateOpsgenieIntegrationMutationResponse extends GraphQLResult<Map<String, CreateOpsgenieIntegration>> {

    private static final String OPERATION_NAME = "createOpsgenieIntegration";

    public CreateOpsgenieIntegration createOpsgenieIntegration() {
        Map<String, CreateOpsgenieIntegration> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
