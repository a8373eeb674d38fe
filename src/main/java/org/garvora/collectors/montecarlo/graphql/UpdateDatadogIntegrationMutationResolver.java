/*
 * Declares one method that performs the updateDatadogIntegration mutation; integrationId,
 * integrationName and site are marked @NonNull, while apiKey and applicationKey may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface UpdateDatadogIntegrationMutationResolver {

    UpdateDatadogIntegration updateDatadogIntegration(
        String apiKey,
        String applicationKey,
        @NonNull String integrationId,
        @NonNull String integrationName,
        @NonNull String site
    ) throws Exception;
}
