/*
 * Declares the resolver for renaming a connection, given its id and the new name.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetConnectionNameMutationResolver {

    SetConnectionName setConnectionName(@NonNull String connectionId, @NonNull String name) throws Exception;
}
