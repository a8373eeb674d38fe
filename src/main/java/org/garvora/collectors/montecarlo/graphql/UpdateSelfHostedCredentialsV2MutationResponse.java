/*
 * Unwraps the GraphQL result of the updateSelfHostedCredentialsV2 mutation and returns the entry
 * under the operation name. It returns null when there is no data or the key is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateSelfHostedCredentialsV2MutationResponse extends GraphQLResult<Map<String, UpdateSelfHostedCredentialsV2Mutation>> {

    private final static String OPERATION_NAME = "updateSelfHostedCredentialsV2";

    public UpdateSelfHostedCredentialsV2Mutation updateSelfHostedCredentialsV2() {
        Map<String, UpdateSelfHostedCredentialsV2Mutation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
