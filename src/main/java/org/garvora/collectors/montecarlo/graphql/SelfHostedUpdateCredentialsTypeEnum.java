/*
 * Repeats the same two constants and names as SelfHostedCredentialsTypeEnum for the update details
 * type, with toString returning graphqlName.
 */
package org.garvora.collectors.montecarlo.graphql;

/** env variable or aws secret */
public enum SelfHostedUpdateCredentialsTypeEnum {
    ENV_VAR("ENV_VAR"),
    AWS_SECRETS_MANAGER("AWS_SECRETS_MANAGER");

    private final String graphqlName;

    SelfHostedUpdateCredentialsTypeEnum(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
