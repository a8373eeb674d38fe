/*
 * Typed GraphQL result for the Looker Git SSH credential update mutation, whose data map holds the
 * payload under the operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateLookerGitSshCredentialsV2MutationResponse extends GraphQLResult<Map<String, UpdateLookerGitSSHCredentialsV2Mutation>> {

    private static final String OPERATION_NAME = "updateLookerGitSshCredentialsV2";

    public UpdateLookerGitSSHCredentialsV2Mutation updateLookerGitSshCredentialsV2() {

        Map<String, UpdateLookerGitSSHCredentialsV2Mutation> data = this.getData();

        // A null data map yields null instead of throwing.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
