/*
 * Lists the operators a table-name filter can apply; toString returns the stored graphqlName,
 * which for every constant here equals the constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AssetFilterTableNameOperator {
    STARTS_WITH("STARTS_WITH"),
    ENDS_WITH("ENDS_WITH"),
    CONTAINS("CONTAINS"),
    MATCH_PATTERN("MATCH_PATTERN"),
    ;

    private final String graphqlName;

    private AssetFilterTableNameOperator(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
