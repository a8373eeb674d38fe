/*
 * Declares the deleteDatadogIntegration mutation handler, taking a non-null integrationId and
 * permitted to throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings({"unused", "squid:S1452"})
public interface DeleteDatadogIntegrationMutationResolver {

    DeleteDatadogIntegration deleteDatadogIntegration(@NonNull String integrationId) throws Exception;

}
