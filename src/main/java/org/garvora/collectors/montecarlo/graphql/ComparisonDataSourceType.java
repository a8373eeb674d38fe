/*
 * Names the two comparison sides, and toString returns each stored GraphQL name, which equals the
 * constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ComparisonDataSourceType {
    SOURCE("SOURCE"),
    TARGET("TARGET"),
    ;

    private final String graphqlName;

    ComparisonDataSourceType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
