/*
 * Enumerates six metric monitoring model types, each holding a string equal to its constant name,
 * which toString returns in place of the default.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum MetricMonitoringModelType {
    STATS("STATS"),
    AGENT("AGENT"),
    CATEGORIES("CATEGORIES"),
    JSON_SCHEMA("JSON_SCHEMA"),
    METRIC_COMPARISON("METRIC_COMPARISON"),
    HOURLY_STATS("HOURLY_STATS");

    private final String name;

    MetricMonitoringModelType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
