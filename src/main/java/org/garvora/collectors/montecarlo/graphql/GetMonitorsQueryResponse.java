/*
 * Typed result of the getMonitors query. getMonitors reads the monitor list stored under the
 * operation name and returns null if the data or that key is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetMonitorsQueryResponse extends GraphQLResult<Map<String, List<Monitor>>> {

    private final static String OPERATION_NAME = "getMonitors";

    public List<Monitor> getMonitors() {
        Map<String, List<Monitor>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
