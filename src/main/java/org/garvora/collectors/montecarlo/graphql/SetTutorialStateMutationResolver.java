/*
 * Contract that resolves setTutorialState from a tutorial status and a tutorial id.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetTutorialStateMutationResolver {

    SetTutorialState setTutorialState(@NonNull TutorialStatusType tutorialStatus, @NonNull String tutorialId) throws Exception;

}
