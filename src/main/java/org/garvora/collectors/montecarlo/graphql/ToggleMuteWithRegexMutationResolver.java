/*
 * Contract for serving the deprecated toggleMuteWithRegex mutation, which takes one @NonNull input
 * object and returns its payload.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface ToggleMuteWithRegexMutationResolver {
    @Deprecated
    ToggleMuteWithRegexPayload toggleMuteWithRegex(@NonNull ToggleMuteWithRegexInput input) throws Exception;
}
