/*
 * Enumerates the two statement options of the GraphQL schema; toString returns the GraphQL name,
 * which equals the constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum StatementOption {

    ALL_ACCOUNT_OWNERS("ALL_ACCOUNT_OWNERS"),
    SPECIFIC_ADDRESSES("SPECIFIC_ADDRESSES");

    private final String graphqlName;

    StatementOption(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
