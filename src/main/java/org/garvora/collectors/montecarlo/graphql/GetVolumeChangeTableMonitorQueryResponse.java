/*
 * Unwraps a GraphQL response whose data is a map keyed by operation name, and returns the
 * volume-change table monitor config stored under that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetVolumeChangeTableMonitorQueryResponse extends GraphQLResult<Map<String, VolumeChangeTableMonitorConfigOutput>> {
    private static final String OPERATION_NAME = "getVolumeChangeTableMonitor";

    public VolumeChangeTableMonitorConfigOutput getVolumeChangeTableMonitor() {
        Map<String, VolumeChangeTableMonitorConfigOutput> data = getData();
        // Yields null both when the response carried no data and when the map has no entry for the
        // key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
