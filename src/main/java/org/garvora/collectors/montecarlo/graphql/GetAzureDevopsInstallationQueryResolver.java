/*
 * Declares the handler that fetches one Azure DevOps installation by its required identifier.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAzureDevopsInstallationQueryResolver {
    AzureDevopsInstallation getAzureDevopsInstallation(@NonNull String installationId) throws Exception;
}
