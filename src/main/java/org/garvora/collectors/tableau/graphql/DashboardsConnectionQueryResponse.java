/*
 * Wraps the result of a dashboardsConnection query and exposes its connection through
 * getConnection, so callers typed on GraphQLConnectionResponse<Dashboard> can read nodes and
 * pageInfo.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the dashboardsConnection query.
 */
public class DashboardsConnectionQueryResponse extends GraphQLResult<Map<String, DashboardsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<Dashboard> {

    private static final String OPERATION_NAME = "dashboardsConnection";

    public DashboardsConnection dashboardsConnection() {
        Map<String, DashboardsConnection> data = getData();
        // Null data yields null. The key is the operation name, and GraphQL places aliased results
        // under the alias, so a request sent under another alias finds nothing here.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public DashboardsConnection getConnection() {
        return dashboardsConnection();
    }
}
