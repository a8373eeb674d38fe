/*
 * Declares the handler for updating a logs integration. Only integrationId is marked non-null; the
 * other arguments may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface UpdateLogsIntegrationMutationResolver
{
    UpdateLogsIntegration updateLogsIntegration(List<WebhookHeaderInput> headers, @NonNull String integrationId, String integrationName, 
        LogsIntegrationType integrationType, String webhookUrl) throws Exception;
}
