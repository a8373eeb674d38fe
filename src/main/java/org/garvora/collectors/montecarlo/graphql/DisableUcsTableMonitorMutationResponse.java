/*
 * Typed result for the disableUcsTableMonitor mutation. The GraphQLResult data map is keyed by
 * top-level field name, and the accessor extracts this operation's DisableUCSTableMonitor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class DisableUcsTableMonitorMutationResponse extends GraphQLResult<Map<String, DisableUCSTableMonitor>> {

    private static final String OPERATION_NAME = "disableUcsTableMonitor";

    public org.garvora.collectors.montecarlo.graphql.DisableUCSTableMonitor disableUcsTableMonitor() {
        Map<String, org.garvora.collectors.montecarlo.graphql.DisableUCSTableMonitor> inner = getData();
        // Null when the data section is absent or lacks the disableUcsTableMonitor key.
        return inner != null ? inner.get(OPERATION_NAME) : null;
    }
}
