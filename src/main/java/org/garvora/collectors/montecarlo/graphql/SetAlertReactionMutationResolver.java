/*
 * Declares the setAlertReaction mutation, which takes a non-null alert id and reaction input and
 * returns a SetAlertReaction.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetAlertReactionMutationResolver {

    SetAlertReaction setAlertReaction(@NonNull String alertId, @NonNull AlertReactionInput reactionInput) throws Exception;

}
