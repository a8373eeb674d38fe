/*
 * Holds the GraphQL result of the enableExplicitVolumeChangeTableMonitor mutation as a map from
 * response field name to result object.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class EnableExplicitVolumeChangeTableMonitorMutationResponse extends GraphQLResult<Map<String, EnableExplicitVolumeChangeTableMonitor>> {
    private static final String OPERATION_NAME = "enableExplicitVolumeChangeTableMonitor";

    public EnableExplicitVolumeChangeTableMonitor enableExplicitVolumeChangeTableMonitor() {
        Map<String, EnableExplicitVolumeChangeTableMonitor> data = getData();
        // Null when getData() returned null or no entry exists under the plain field name, which
        // is the case when the request used an alias.
        return data != null ? data.get("enableExplicitVolumeChangeTableMonitor") : null;
    }
}
