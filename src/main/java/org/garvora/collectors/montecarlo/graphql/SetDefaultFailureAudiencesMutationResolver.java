/*
 * Declares the resolver for setting default failure audiences from a list of strings marked
 * @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface SetDefaultFailureAudiencesMutationResolver {

    SetDefaultFailureAudiences setDefaultFailureAudiences(@NonNull List<String> failureAudiences) throws Exception;
}
