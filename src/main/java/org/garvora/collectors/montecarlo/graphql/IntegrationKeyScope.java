/*
 * Enumerates integration key scopes. Each constant stores the exact GraphQL enum spelling, such as
 * SCIM_v2 or MCP, and toString returns that stored string.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum IntegrationKeyScope {

    CircuitBreaker("CircuitBreaker"),

    DatabricksMetadata("DatabricksMetadata"),

    DatabricksWebhook("DatabricksWebhook"),

    DbtCloudWebhook("DbtCloudWebhook"),

    S3PresignedUrl("S3PresignedUrl"),

    Spark("Spark"),

    AirflowCallbacks("AirflowCallbacks"),

    Agent("Agent"),

    SCIM_v2("SCIM_v2"),

    AzureDevopsWebhook("AzureDevopsWebhook"),

    MCP("MCP");

    private final String graphqlName;

    IntegrationKeyScope(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
