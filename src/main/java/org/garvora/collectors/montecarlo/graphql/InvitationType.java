/*
 * Holds the single invitation type. toString returns the stored GraphQL name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum InvitationType {

    Observability("Observability");

    private final String graphqlName;

    InvitationType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
