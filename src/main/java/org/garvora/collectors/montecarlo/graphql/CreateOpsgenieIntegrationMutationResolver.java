/*
 * Declares one method that takes the seven createOpsgenieIntegration arguments and returns its
 * result object; only integrationKey, integrationName and serverUrl carry @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface CreateOpsgenieIntegrationMutationResolver {

    CreateOpsgenieIntegration createOpsgenieIntegration(@NonNull String integrationKey,@NonNull String integrationName,@NonNull String serverUrl,Boolean webhookEnabled,String webhookId,String webhookSecret,String webhookSecretName) throws Exception;
}
