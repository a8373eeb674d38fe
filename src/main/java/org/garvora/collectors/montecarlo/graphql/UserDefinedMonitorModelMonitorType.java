/*
 * Lists the monitor types the schema allows for this model field. Each constant stores its schema
 * spelling, and toString returns it, so code that builds strings emits the schema name. Here each
 * spelling equals the constant name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum UserDefinedMonitorModelMonitorType {
    CUSTOM_SQL("CUSTOM_SQL"),
    FRESHNESS("FRESHNESS"),
    VOLUME("VOLUME"),
    QUERY_PERF("QUERY_PERF"),
    COMPARISON("COMPARISON"),
    VALIDATION("VALIDATION"),
    TABLE_METRIC("TABLE_METRIC"),
    FIELD_QUALITY("FIELD_QUALITY"),
    STATS("STATS"),
    AGENT("AGENT"),
    CATEGORIES("CATEGORIES"),
    JSON_SCHEMA("JSON_SCHEMA"),
    METRIC_COMPARISON("METRIC_COMPARISON"),
    HOURLY_STATS("HOURLY_STATS");

    private final String graphqlName;

    UserDefinedMonitorModelMonitorType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the stored schema name, e.g. HOURLY_STATS for HOURLY_STATS.
     */
    @Override
    public String toString() {
        return this.graphqlName;
    }
}
