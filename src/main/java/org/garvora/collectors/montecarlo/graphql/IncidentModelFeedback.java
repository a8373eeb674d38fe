/*
 * Feedback values for an incident. Each constant stores its schema name, and toString returns that
 * name. Here the name matches the constant name, so printing a constant gives exactly that text.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum IncidentModelFeedback {
    FALSE_POSITIVE("FALSE_POSITIVE"),
    FIXED("FIXED"),
    EXPECTED("EXPECTED"),
    INVESTIGATING("INVESTIGATING"),
    NO_ACTION_NEEDED("NO_ACTION_NEEDED"),
    WORK_IN_PROGRESS("WORK_IN_PROGRESS"),
    ANOMALY_NORMALIZED("ANOMALY_NORMALIZED"),
    HELPFUL("HELPFUL"),
    NOT_HELPFUL("NOT_HELPFUL");

    private final String graphqlName;

    IncidentModelFeedback(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
