/*
 * Declares the deleteOpsgenieIntegration mutation contract, which takes the integration id to
 * remove.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DeleteOpsgenieIntegrationMutationResolver {

    DeleteOpsgenieIntegration deleteOpsgenieIntegration(@NonNull String integrationId) throws Exception;

}
