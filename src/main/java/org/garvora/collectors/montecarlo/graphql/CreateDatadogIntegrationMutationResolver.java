package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/***
 * Resolver for createDatadogIntegration
 */
public interface CreateDatadogIntegrationMutationResolver {
    /**
     * Create new Datadog integration
     *
     * @param apiKey Datadog API key
     * @param applicationKey Datadog Application key
     * @param integrationName Integration name
     * @param site Datadog site
     * @return Response object
     * @throws Exception if an error occurs
     */
    CreateDatadogIntegration createDatadogIntegration(@NonNull java.lang.String apiKey, @NonNull java.lang.String applicationKey, @NonNull java.lang.String integrationName, @NonNull java.lang.String site) throws Exception;

}
