/*
 * Object kinds a tag assignment can target; toString returns the stored GraphQL spelling, which
 * matches each constant's Java name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum TagAssignmentObjectType {
    CUSTOM_RULE_MONITOR("CUSTOM_RULE_MONITOR"),
    METRIC_MONITOR("METRIC_MONITOR"),
    TABLE_MONITOR("TABLE_MONITOR");

    private final String graphqlName;

    TagAssignmentObjectType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
