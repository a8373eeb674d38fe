/*
 * Lists the GraphQL values of EtlDurationTrendIssue. toString returns the schema spelling, which
 * here matches each constant's name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum EtlDurationTrendIssue {
    NO_SUCCESS_RUNS_LAST_7_DAYS("NO_SUCCESS_RUNS_LAST_7_DAYS"),
    NO_SUCCESS_RUNS_PREVIOUS_7_DAYS("NO_SUCCESS_RUNS_PREVIOUS_7_DAYS"),
    ZERO_DURATION_LAST_7_DAYS("ZERO_DURATION_LAST_7_DAYS");

    private final String graphqlName;

    EtlDurationTrendIssue(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the stored schema name, so string conversion sends the exact GraphQL value.
     */
    public String toString() {
        return graphqlName;
    }
}
