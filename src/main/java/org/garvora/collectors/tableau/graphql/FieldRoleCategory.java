/*
 * Categories a field's data can fall into; toString returns the GraphQL enum name used in
 * requests.
 */
package org.garvora.collectors.tableau.graphql;

public enum FieldRoleCategory {
    NOMINAL("NOMINAL"),
    ORDINAL("ORDINAL"),
    QUANTITATIVE("QUANTITATIVE"),
    UNKNOWN("UNKNOWN");

    private final String graphqlName;

    FieldRoleCategory(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    public String toString() {
        return this.graphqlName;
    }
}
