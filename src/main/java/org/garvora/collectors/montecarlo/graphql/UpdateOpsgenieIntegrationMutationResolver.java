/*
 * Declares the handler for updating this integration. Id, key, name and server URL are marked
 * non-null; webhookEnabled may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateOpsgenieIntegrationMutationResolver
{
    UpdateOpsgenieIntegration updateOpsgenieIntegration(@NonNull String integrationId, @NonNull String integrationKey, @NonNull String integrationName, 
        @NonNull String serverUrl, Boolean webhookEnabled) throws Exception;
}
