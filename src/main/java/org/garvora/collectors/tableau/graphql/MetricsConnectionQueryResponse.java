/*
 * Wraps the GraphQL result of a metricsConnection query and takes the connection out of the data
 * map, so paging code can read it through getConnection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the metricsConnection query.
 */
public class MetricsConnectionQueryResponse extends GraphQLResult<Map<String, MetricsConnection>>
        implements org.garvora.collectors.tableau.api.GraphQLConnectionResponse<Metric> {

    private static final String OPERATION_NAME = "metricsConnection";

    public MetricsConnection metricsConnection() {
        Map<String, MetricsConnection> data = getData();
        // Returns null when the result carried no data. The lookup key is the operation name, and
        // GraphQL keys results by alias, so this matches only requests sent without a custom
        // alias.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

    @Override
    public MetricsConnection getConnection() {
        return metricsConnection();
    }
}
