/*
 * Enumerates table kinds for the GraphQL schema; each constant stores its schema spelling in
 * graphqlName, and toString returns that string, here identical to the constant's name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum TableType {
    TABLE("TABLE"),
    VIEW("VIEW"),
    EXTERNAL("EXTERNAL"),
    WILDCARD_TABLE("WILDCARD_TABLE"),
    SNAPSHOT("SNAPSHOT"),
    SNOWFLAKE_STREAM("SNOWFLAKE_STREAM"),
    DYNAMIC("DYNAMIC"),
    VECTOR_INDEX("VECTOR_INDEX");

    private final String graphqlName;

    TableType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
