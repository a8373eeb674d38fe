/*
 * Typed result of the getIncidents query. getIncidents returns the connection stored under the
 * operation name, or null when there is no data map or no such entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetIncidentsQueryResponse extends GraphQLResult<Map<String, IncidentConnection>> {

    private final static String OPERATION_NAME = "getIncidents";

    public IncidentConnection getIncidents() {
        Map<String, IncidentConnection> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
