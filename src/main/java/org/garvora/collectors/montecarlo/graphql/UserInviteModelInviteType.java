/*
 * Single-value enum for the invite type; toString returns the schema name OBSERVABILITY.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum UserInviteModelInviteType {
    OBSERVABILITY("OBSERVABILITY");

    private final String graphqlName;

    UserInviteModelInviteType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
