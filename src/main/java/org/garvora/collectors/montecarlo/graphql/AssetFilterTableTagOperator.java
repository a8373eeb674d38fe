/*
 * Lists the two operators accepted for a tag filter; toString returns graphqlName, which is
 * identical here to each constant's name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AssetFilterTableTagOperator {
    HAS_ANY("HAS_ANY"),
    HAS_ALL("HAS_ALL"),
    ;

    private final String graphqlName;

    private AssetFilterTableTagOperator(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
