/*
 * Declares the deleteIntegration mutation handler, taking a non-null connectionId and allowed to
 * throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings({"unused", "squid:S1452"})
public interface DeleteIntegrationMutationResolver {

    DeleteIntegrationMutation deleteIntegration(@NonNull String connectionId) throws Exception;

}
