/*
 * Holds the two GraphQL sort directions, ASC and DESC. toString gives the schema literal.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum EtlPerformanceSortDirection {
    ASC("ASC"),
    DESC("DESC");

    private final String graphqlName;

    EtlPerformanceSortDirection(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the schema literal, equal here to the constant name.
     */
    public String toString() {
        return graphqlName;
    }
}
