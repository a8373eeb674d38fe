/*
 * Declares the deleteCollibraIntegration mutation handler, keyed by a non-null
 * collibraIntegrationId, which returns its payload or throws any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings({"unused", "squid:S1452"})
public interface DeleteCollibraIntegrationMutationResolver {

    DeleteCollibraIntegration deleteCollibraIntegration(@NonNull String collibraIntegrationId) throws Exception;

}
