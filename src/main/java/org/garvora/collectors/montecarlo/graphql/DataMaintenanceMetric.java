/*
 * Enumerates the DataMaintenanceMetric values used in GraphQL. Each constant holds its exact
 * GraphQL enum name, and toString returns that name for serialization.
 */
package org.garvora.collectors.montecarlo.graphql;

public
enum DataMaintenanceMetric {
    VOLUME ("VOLUME"),
    UNCHANGED_SIZE ("UNCHANGED_SIZE"),
    FRESHNESS ("FRESHNESS"),
    FH_METRICS ("FH_METRICS"),
    DT_METRICS ("DT_METRICS"),
    METRIC_MONITOR ("METRIC_MONITOR"),
    MONITOR ("MONITOR"),
    ALL ("ALL");

    private final String graphqlName;

    private
    DataMaintenanceMetric(
        String graphqlName
    ) {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns the stored GraphQL name instead of the Java constant name. The two are identical for
     * every constant here.
     */
    @Override
    public
    String toString() {
        return graphqlName;
    }
}
