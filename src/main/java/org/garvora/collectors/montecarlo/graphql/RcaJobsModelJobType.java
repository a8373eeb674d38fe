/*
 * Enumerates nine job-type constants. toString returns the stored GraphQL name, which here matches
 * each constant's own name, so any string conversion yields that text, while name() still returns
 * the Java identifier.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum RcaJobsModelJobType {
    SIZE_DIFF_CORRELATION("SIZE_DIFF_CORRELATION"),
    SQL_RULE_PROFILING("SQL_RULE_PROFILING"),
    METRIC_CORRELATION("METRIC_CORRELATION"),
    NUMERIC_CORRELATION("NUMERIC_CORRELATION"),
    FIELD_QUALITY_CORRELATION("FIELD_QUALITY_CORRELATION"),
    SQL_RULE_CUSTOM_SAMPLING("SQL_RULE_CUSTOM_SAMPLING"),
    SIZE_DIFF_SAMPLING("SIZE_DIFF_SAMPLING"),
    DELTA_HISTORY_SAMPLING("DELTA_HISTORY_SAMPLING"),
    SQL_RULE_BREACH_SAMPLING("SQL_RULE_BREACH_SAMPLING");

    private final String graphqlName;

    private RcaJobsModelJobType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    public String toString() {
        return this.graphqlName;
    }
}
