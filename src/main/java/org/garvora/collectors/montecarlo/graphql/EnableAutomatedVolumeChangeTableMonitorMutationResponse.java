/*
 * Wraps the GraphQL result of the enableAutomatedVolumeChangeTableMonitor mutation. The data map
 * is keyed by response field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class EnableAutomatedVolumeChangeTableMonitorMutationResponse extends GraphQLResult<Map<String, EnableAutomatedVolumeChangeTableMonitor>> {
    private static final String OPERATION_NAME = "enableAutomatedVolumeChangeTableMonitor";

    public EnableAutomatedVolumeChangeTableMonitor enableAutomatedVolumeChangeTableMonitor() {
        Map<String, EnableAutomatedVolumeChangeTableMonitor> data = getData();
        // Yields null when getData() is null or the key is missing. The lookup uses the fixed
        // field name, so an aliased request's result appears under the alias and is not found
        // here.
        return data != null ? data.get("enableAutomatedVolumeChangeTableMonitor") : null;
    }
}
