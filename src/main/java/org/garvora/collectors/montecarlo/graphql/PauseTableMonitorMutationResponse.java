/*
 * Typed result of the pauseTableMonitor mutation; the accessor reads the entry stored under the
 * operation name in the response data map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("all")
public class PauseTableMonitorMutationResponse extends GraphQLResult<Map<String, PauseTableMonitor>> {
    private static final String OPERATION_NAME = "pauseTableMonitor";

    public PauseTableMonitor pauseTableMonitor() {
        Map<String, PauseTableMonitor> data = getData();
        // Yields null both when the response has no data and when the data lacks this key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
