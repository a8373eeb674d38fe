/*
 * Lists the webhook services, each holding the exact name that toString returns.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum WebhookServiceTypes {
    DATABRICKS("DATABRICKS"),
    JIRA("JIRA"),
    OPSGENIE("OPSGENIE"),
    PAGERDUTY("PAGERDUTY"),
    SERVICENOW("SERVICENOW"),
    ;

    private final String graphqlName;

    WebhookServiceTypes(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the stored name, which for every constant here equals its own name.
     */
    @Override
    public String toString() {
        return graphqlName;
    }
}
