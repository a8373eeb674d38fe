/*
 * Declares the server-side handler for the createOrUpdateAlationIntegration mutation. It takes
 * each argument separately, with serverUrl marked non-null, and returns the mutation result.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface CreateOrUpdateAlationIntegrationMutationResolver {

    CreateOrUpdateAlationIntegration createOrUpdateAlationIntegration(Boolean dcProxy, Boolean disableSslVerification, String integrationUuid, String password, String refreshToken, @NonNull String serverUrl, Integer userId, String username, String warehouseDatasourceMapping) throws Exception;

}
