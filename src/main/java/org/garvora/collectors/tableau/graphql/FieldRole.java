/*
 * Roles a field can have; toString returns the GraphQL enum name used in requests.
 */
package org.garvora.collectors.tableau.graphql;

public enum FieldRole {
    DIMENSION("DIMENSION"),
    MEASURE("MEASURE"),
    UNKNOWN("UNKNOWN");

    private final String graphqlName;

    FieldRole(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    public String toString() {
        return this.graphqlName;
    }
}
