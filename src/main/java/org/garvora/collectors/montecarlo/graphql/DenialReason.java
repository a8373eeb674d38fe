/*
 * Lists the reasons a request can be denied, each tied to the string used for it in GraphQL.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum DenialReason {
    AI_FEATURES_OFF("AI_FEATURES_OFF"),
    TROUBLESHOOTING_AGENT_OFF("TROUBLESHOOTING_AGENT_OFF"),
    TSA_FEATURE_FLAG_OFF("TSA_FEATURE_FLAG_OFF"),
    ENTITLEMENTS("ENTITLEMENTS"),
    INVALID_USER("INVALID_USER");

    private final String graphqlName;

    /**
     * Returns graphqlName, which for each constant equals its own name, so the output matches
     * name().
     */
    public String toString() {
        return this.graphqlName;
    }

    private DenialReason(String graphqlName) {
        this.graphqlName = graphqlName;
    }
}
