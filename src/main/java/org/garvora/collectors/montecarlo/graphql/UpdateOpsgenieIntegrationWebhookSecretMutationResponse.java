/*
 * Unwraps the mutation's GraphQL result, whose data maps field names to values, and returns the
 * entry stored under the operation's name. It returns null when the response carries no data or
 * lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateOpsgenieIntegrationWebhookSecretMutationResponse extends GraphQLResult<Map<String, UpdateOpsgenieIntegrationWebhookSecret>> {

    private final static String OPERATION_NAME = "updateOpsgenieIntegrationWebhookSecret";

    public UpdateOpsgenieIntegrationWebhookSecret updateOpsgenieIntegrationWebhookSecret() {
        Map<String, UpdateOpsgenieIntegrationWebhookSecret> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
