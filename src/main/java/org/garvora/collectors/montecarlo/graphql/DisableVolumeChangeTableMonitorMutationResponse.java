/*
 * Typed result for the disableVolumeChangeTableMonitor mutation. GraphQLResult stores the data as
 * a map keyed by top-level field name, and the accessor returns this operation's entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class DisableVolumeChangeTableMonitorMutationResponse extends GraphQLResult<Map<String, DisableVolumeChangeTableMonitor>> {

    private static final String OPERATION_NAME = "disableVolumeChangeTableMonitor";

    public org.garvora.collectors.montecarlo.graphql.DisableVolumeChangeTableMonitor disableVolumeChangeTableMonitor() {
        Map<String, org.garvora.collectors.montecarlo.graphql.DisableVolumeChangeTableMonitor> inner = getData();
        // Null when the response has no data section, for example when only errors came back, or
        // when the disableVolumeChangeTableMonitor key is missing.
        return inner != null ? inner.get(OPERATION_NAME) : null;
    }
}
