/*
 * Declares one method that performs the updateAzureDevopsInstallation mutation; installationUuid
 * is marked @NonNull, while both credential inputs may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateAzureDevopsInstallationMutationResolver {

    UpdateAzureDevopsInstallation updateAzureDevopsInstallation(
        AzureDevopsBasicAuthCredentialsInput basicAuthCredentials,
        @NonNull String installationUuid,
        AzureDevopsOauthCredentialsInput oauthCredentials
    ) throws Exception;
}
