/*
 * Declares a handler that updates self-hosted credentials from required connection details and a
 * required integration id.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateSelfHostedCredentialsV2MutationResolver {

    UpdateSelfHostedCredentialsV2Mutation updateSelfHostedCredentialsV2(@NonNull SelfHostedUpdateCredentialsConnectionDetails connectionDetails, @NonNull String integrationId) throws Exception;
}
