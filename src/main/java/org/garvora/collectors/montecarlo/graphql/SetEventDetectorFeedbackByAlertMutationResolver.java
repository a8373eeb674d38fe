/*
 * Declares the resolver setting event detector feedback for an alert, given its id and an upvoted
 * flag.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SetEventDetectorFeedbackByAlertMutationResolver {

    SetEventDetectorFeedbackByAlert setEventDetectorFeedbackByAlert(@NonNull String alertId, boolean upvoted) throws Exception;
}
