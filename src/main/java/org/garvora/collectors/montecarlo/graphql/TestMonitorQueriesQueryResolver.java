/*
 * Declares the handler for the testMonitorQueries query; of its three parameters, only dwId is
 * marked non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface TestMonitorQueriesQueryResolver {
    public MonitorQueriesResults testMonitorQueries(@NonNull String dwId, Boolean includeSamples, ComparisonDataSourceType dataSourceType) throws Exception;
}
