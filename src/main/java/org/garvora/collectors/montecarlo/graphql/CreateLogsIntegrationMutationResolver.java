package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/***
 * Resolver for createLogsIntegration
 */
public interface CreateLogsIntegrationMutationResolver {
    /**
     * Create the incoming webhook integration
     *
     * @param headers Webhook headers
     * @param integrationName Integration name
     * @param integrationType Integration type
     * @param webhookUrl Webhook URL
     * @return Response object
     * @throws Exception if an error occurs
     */
    CreateLogsIntegration createLogsIntegration(List<WebhookHeaderInput> headers, @NonNull java.lang.String integrationName, LogsIntegrationType integrationType, @NonNull java.lang.String webhookUrl) throws Exception;

}
