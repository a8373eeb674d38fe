/*
 * Three operator constants; toString returns the stored GraphQL name, which matches each
 * constant's name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AutoOperator {

    AUTO("AUTO"),
    AUTO_HIGH("AUTO_HIGH"),
    AUTO_LOW("AUTO_LOW");

    private final String graphqlName;

    AutoOperator(String value) {
        this.graphqlName = value;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
