/*
 * Lists the rule types a custom rule can have; each constant carries the exact GraphQL name that
 * toString returns.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum CustomRuleModelRuleType {
    CUSTOM_SQL("CUSTOM_SQL"),
    FRESHNESS("FRESHNESS"),
    VOLUME("VOLUME"),
    QUERY_PERF("QUERY_PERF"),
    COMPARISON("COMPARISON"),
    VALIDATION("VALIDATION"),
    TABLE_METRIC("TABLE_METRIC"),
    FIELD_QUALITY("FIELD_QUALITY");

    private final String graphqlName;

    private CustomRuleModelRuleType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
