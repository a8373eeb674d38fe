/*
 * Lists the comparison types as GraphQL enum values. Each constant stores its schema name, and
 * toString returns that stored name for serialization, not the Java constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ComparisonType {
    THRESHOLD ("THRESHOLD"),
    DYNAMIC_THRESHOLD ("DYNAMIC_THRESHOLD"),
    CHANGE ("CHANGE"),
    FRESHNESS ("FRESHNESS"),
    ABSOLUTE_VOLUME ("ABSOLUTE_VOLUME"),
    GROWTH_VOLUME ("GROWTH_VOLUME"),
    QUERY_PERFORMANCE ("QUERY_PERFORMANCE"),
    SOURCE_TARGET_DELTA ("SOURCE_TARGET_DELTA"),
    LOOKBACK ("LOOKBACK"),
    COMPARISON_DELTA ("COMPARISON_DELTA")
    ;

    private final String graphqlName;

    private ComparisonType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
