/*
 * Handler shape for the integration mutation: only instanceName and integrationName are marked
 * @NonNull, so credentials, username and password all arrive as unmarked parameters. The method
 * may throw any exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface CreateServicenowIntegrationMutationResolver{
    CreateServiceNowIntegration createServicenowIntegration(
        ServiceNowCredentialsUnionInput credentials,
        String defaultAlertFields,
        String defaultIncidentFields,
        @NonNull String instanceName,
        @NonNull String integrationName,
        ServiceNowIntegrationOptionsInput options,
        String password,
        String username,
        ServiceNowWebhookConfigInput webhookConfig,
        Boolean webhookEnabled) throws Exception;
}
