/*
 * Contract for fetching a collector's allow-listed workspace names, where the collector id is
 * declared non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface GetWorkspacesAllowListForPowerBiReportsCollectionQueryResolver {
    List<String> getWorkspacesAllowListForPowerBiReportsCollection(@NonNull String collectorId)
            throws Exception;
}
