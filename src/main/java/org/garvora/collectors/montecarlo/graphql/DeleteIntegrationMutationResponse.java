/*
 * GraphQL result whose data maps operation names to payloads. deleteIntegration() returns the
 * entry under that name, or null when data is null or lacks it.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DeleteIntegrationMutationResponse extends GraphQLResult<Map<String, DeleteIntegrationMutation>> {

    private static final String OPERATION_NAME = "deleteIntegration";

    public DeleteIntegrationMutation deleteIntegration() {
        Map<String, DeleteIntegrationMutation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
