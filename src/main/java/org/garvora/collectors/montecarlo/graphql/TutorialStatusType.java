/*
 * Lists four tutorial states as GraphQL enum values; toString returns graphqlName, which here
 * equals each constant's own name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum TutorialStatusType {

    initial("initial"),
    started("started"),
    completed("completed"),
    invalid("invalid");

    private final String graphqlName;

    TutorialStatusType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
