/*
 * Server-side contract for the createAzureDevopsInstallation mutation: both credential inputs may
 * be absent, while organizationName is marked @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface CreateAzureDevopsInstallationMutationResolver {
    CreateAzureDevopsInstallation createAzureDevopsInstallation(AzureDevopsBasicAuthCredentialsInput basicAuthCredentials, AzureDevopsOauthCredentialsInput oauthCredentials, @NonNull String organizationName) throws Exception;
}
