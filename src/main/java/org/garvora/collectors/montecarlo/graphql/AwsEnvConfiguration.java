/*
 * Two lowercase constants; toString returns the stored GraphQL name, which equals the constant
 * name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AwsEnvConfiguration {

    primary("primary"),
    secondary("secondary");

    private final String graphqlName;

    AwsEnvConfiguration(String value) {
        this.graphqlName = value;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
