/*
 * Two search categories; toString returns the exact GraphQL enum value each constant carries.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum SearchCategoryEnum {
    RESOLVED_TABLES("RESOLVED_TABLES"),
    ALL_OTHER_TABLES("ALL_OTHER_TABLES");

    private final String graphqlName;

    SearchCategoryEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
