/*
 * Lists the alert categories, each holding the exact string sent for it in GraphQL requests.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AlertType {

    ANOMALIES("ANOMALIES"),

    SCHEMA_CHANGES("SCHEMA_CHANGES"),

    JSON_SCHEMA_CHANGES("JSON_SCHEMA_CHANGES"),

    DELETED_TABLES("DELETED_TABLES"),

    METRIC_ANOMALIES("METRIC_ANOMALIES"),

    AGENT_ANOMALIES("AGENT_ANOMALIES"),

    METRIC_COMPARISON_ANOMALIES("METRIC_COMPARISON_ANOMALIES"),

    CUSTOM_RULE_ANOMALIES("CUSTOM_RULE_ANOMALIES"),

    PERFORMANCE_ANOMALIES("PERFORMANCE_ANOMALIES"),

    DBT_ERRORS("DBT_ERRORS"),

    ETL_ERRORS("ETL_ERRORS"),

    PSEUDO_INTEGRATION_TEST("PSEUDO_INTEGRATION_TEST"),

    RULE_RUN_EXECUTION_ERROR("RULE_RUN_EXECUTION_ERROR"),

    MERGED("MERGED");

    private final String graphqlName;

    AlertType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns graphqlName instead of name(); the two match for every constant here, so only a
     * differing wire name would show a difference.
     */
    @Override
    public String toString() {
        return graphqlName;
    }

}
