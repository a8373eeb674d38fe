/*
 * Declares one mutation handler that takes a non-null cloudId, returns a
 * DeleteAzureDevopsInstallation, and may throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings({"unused", "squid:S1452"})
public interface DeleteAzureDevopsInstallationMutationResolver {

    DeleteAzureDevopsInstallation deleteAzureDevopsInstallation(@NonNull String cloudId) throws Exception;

}
