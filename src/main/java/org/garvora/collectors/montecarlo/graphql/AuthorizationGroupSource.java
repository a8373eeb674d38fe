/*
 * Three constants whose toString returns the GraphQL name stored with each, which here is
 * identical to the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AuthorizationGroupSource {

    BUILT_IN("BUILT_IN"),
    AUTHORIZATION_PROVIDER("AUTHORIZATION_PROVIDER"),
    CUSTOM("CUSTOM");

    private final String graphqlName;

    AuthorizationGroupSource(String value) {
        this.graphqlName = value;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
