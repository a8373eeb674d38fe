/*
 * Lists the agent platforms as GraphQL enum values; toString returns the GraphQL name, which here
 * equals each constant's name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AgentModelPlatform {
    AWS("AWS"),
    AZURE("AZURE"),
    GCP("GCP"),
    SNOWFLAKE("SNOWFLAKE"),
    AWS_GENERIC("AWS_GENERIC");

    private final String graphqlName;

    AgentModelPlatform(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    public String toString() {
        return this.graphqlName;
    }
}
