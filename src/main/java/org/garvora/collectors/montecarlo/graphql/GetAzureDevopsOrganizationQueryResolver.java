/*
 * Declares the handler that fetches one Azure DevOps organization by its required identifier.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAzureDevopsOrganizationQueryResolver {
    AzureDevopsOrganization getAzureDevopsOrganization(@NonNull String organizationId) throws Exception;
}
