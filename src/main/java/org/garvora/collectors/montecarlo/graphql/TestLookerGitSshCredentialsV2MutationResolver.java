/*
 * Contract for a resolver that runs the V2 Looker Git SSH credential test and returns its result.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface TestLookerGitSshCredentialsV2MutationResolver {
    TestLookerGitSshCredentialsV2 testLookerGitSshCredentialsV2(@NonNull LookerGitSshConnectionDetails connectionDetails, ConnectionTestOptions options, @NonNull String name) throws Exception;
}
