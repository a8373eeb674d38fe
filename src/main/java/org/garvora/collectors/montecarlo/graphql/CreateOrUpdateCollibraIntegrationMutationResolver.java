/*
 * Declares the server-side handler for the createOrUpdateCollibraIntegration mutation. It takes
 * every argument separately and returns the mutation result.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface CreateOrUpdateCollibraIntegrationMutationResolver {

    CreateOrUpdateCollibraIntegration createOrUpdateCollibraIntegration(Boolean automaticSyncDisabled, String domainUuid, String integrationUuid, String password, String serverUrl, String username, String warehouseDomainMapping) throws Exception;

}
