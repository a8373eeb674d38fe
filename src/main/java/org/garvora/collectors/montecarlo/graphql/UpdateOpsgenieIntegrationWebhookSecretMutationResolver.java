/*
 * Declares a handler for the webhook-secret update that takes a required integration id plus an
 * optional secret and secret name, and returns the update result.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateOpsgenieIntegrationWebhookSecretMutationResolver {

    UpdateOpsgenieIntegrationWebhookSecret updateOpsgenieIntegrationWebhookSecret(@NonNull String integrationId, String webhookSecret, String webhookSecretName) throws Exception;
}
