/*
 * Declares the handler contract for the addEtlConnection mutation, with connectionType, key and
 * name marked required.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface AddEtlConnectionMutationResolver {

    AddEtlConnectionMutation addEtlConnection(String connectionName, @NonNull String connectionType, String dwId, @NonNull String key, @NonNull String name) throws Exception;

}
