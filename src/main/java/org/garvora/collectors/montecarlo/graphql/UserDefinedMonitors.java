/*
 * Lists the user-defined monitor kinds the schema accepts. Each constant keeps its schema spelling
 * for toString. It is a separate type from UserDefinedMonitorModelMonitorType and has different
 * members: SCHEMA and TABLE appear here, HOURLY_STATS does not.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum UserDefinedMonitors {
    STATS("STATS"),
    JSON_SCHEMA("JSON_SCHEMA"),
    CUSTOM_SQL("CUSTOM_SQL"),
    FRESHNESS("FRESHNESS"),
    VOLUME("VOLUME"),
    QUERY_PERF("QUERY_PERF"),
    COMPARISON("COMPARISON"),
    VALIDATION("VALIDATION"),
    SCHEMA("SCHEMA"),
    METRIC_COMPARISON("METRIC_COMPARISON"),
    TABLE("TABLE"),
    AGENT("AGENT"),
    CATEGORIES("CATEGORIES"),
    FIELD_QUALITY("FIELD_QUALITY"),
    TABLE_METRIC("TABLE_METRIC");

    private final String graphqlName;

    UserDefinedMonitors(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
