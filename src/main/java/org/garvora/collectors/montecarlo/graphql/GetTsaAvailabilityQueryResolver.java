/*
 * Declares the argument-free resolver for getTsaAvailability, returning TSAAvailability or
 * throwing Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTsaAvailabilityQueryResolver {
    TSAAvailability getTsaAvailability() throws Exception;
}
