/*
 * Contract for a resolver that performs the V2 Looker Git SSH credential update for a named
 * connection.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateLookerGitSshCredentialsV2MutationResolver {
    UpdateLookerGitSSHCredentialsV2Mutation updateLookerGitSshCredentialsV2(@NonNull LookerGitSSHUpdateConnectionDetails connectionDetails,  @NonNull String name) throws Exception;
}
