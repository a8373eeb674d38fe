/*
 * Pulls the EventConnection result out of a GraphQL response keyed by field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Models a GraphQL response for the getMetricComparisonEvents operation.
 */
public class GetMetricComparisonEventsQueryResponse extends GraphQLResult<Map<String, EventConnection>> {

    private static final String OPERATION_NAME = "getMetricComparisonEvents";

    /**
     * Yields null if data is absent or holds no getMetricComparisonEvents key, for example when
     * the request used an alias.
     */
    public EventConnection getMetricComparisonEvents() {
        Map<String, EventConnection> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
