/*
 * Contract that resolves setIntegrationName from an integration id and a name.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetIntegrationNameMutationResolver {

    SetIntegrationName setIntegrationName(@NonNull String integrationId, @NonNull String name) throws Exception;

}
