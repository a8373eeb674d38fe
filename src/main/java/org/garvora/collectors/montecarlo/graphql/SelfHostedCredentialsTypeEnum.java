/*
 * Lists the two kinds of self-hosted credential source, each constant carrying a name string that
 * toString returns instead of the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

/** env variable or aws secret */
public enum SelfHostedCredentialsTypeEnum {
    ENV_VAR("ENV_VAR"),
    AWS_SECRETS_MANAGER("AWS_SECRETS_MANAGER");

    private final String graphqlName;

    SelfHostedCredentialsTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
