package org.garvora.collectors.montecarlo.graphql;

/**
 * Java interface for a GraphQL query "getShouldShowOnboarding".
 */
@SuppressWarnings("WeakerAccess")
public interface GetShouldShowOnboardingQueryResolver {

    /**
     * Boxed Boolean, so null is possible and differs from false.
     */
    Boolean getShouldShowOnboarding() throws Exception;

}
