/*
 * Declares a handler that sets the workspace identifier to a required string.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface UpdateWorkspaceIdentifierMutationResolver {

    UpdateWorkspaceIdentifier updateWorkspaceIdentifier(@NonNull String identifier) throws Exception;
}
