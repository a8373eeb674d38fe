/*
 * Declares a handler that updates a ServiceNow integration. It marks instanceName, integrationId
 * and integrationName as non-null and leaves credentials, field defaults, options, login, webhook
 * config and the webhook flag optional.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateServicenowIntegrationMutationResolver {

    UpdateServiceNowIntegration updateServicenowIntegration(ServiceNowCredentialsUnionInput credentials, String defaultAlertFields, String defaultIncidentFields, @NonNull String instanceName, @NonNull String integrationId, @NonNull String integrationName, ServiceNowIntegrationOptionsInput options, String password, String username, ServiceNowWebhookConfigInput webhookConfig, Boolean webhookEnabled) throws Exception;
}
