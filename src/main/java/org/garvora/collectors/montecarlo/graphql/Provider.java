/*
 * Lists three source-hosting providers as GraphQL enum values; toString returns the stored name,
 * which here equals each constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * enum Provider
 */
public enum Provider {
    GITHUB("GITHUB"),
    GITLAB("GITLAB"),
    AZURE_DEVOPS("AZURE_DEVOPS");

    private final String graphqlName;

    private Provider(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

}
