/*
 * Declares the deprecated setIncidentReaction mutation, which takes a non-null incident id and
 * reaction input.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetIncidentReactionMutationResolver {

    @Deprecated()
    SetIncidentReaction setIncidentReaction(@NonNull String incidentId, @NonNull IncidentReactionInput reactionInput) throws Exception;

}
