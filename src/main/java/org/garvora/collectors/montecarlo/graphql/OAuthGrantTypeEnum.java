/*
 * Holds the OAuth grant types as GraphQL enum values; toString gives each value's GraphQL name,
 * which here is identical to the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum OAuthGrantTypeEnum {
    client_credentials("client_credentials"),
    password("password")
    ;

    private final String graphqlName;

    OAuthGrantTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() { return graphqlName; }
}
