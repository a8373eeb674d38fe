/*
 * Unwraps a GraphQL result mapping operation names to aggregated query results. It returns the
 * deprecated getAggregatedQueries entry, or null when the data or that key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAggregatedQueriesQueryResponse extends GraphQLResult<Map<String, AggregatedQueryResults>> {
    private static final String OPERATION_NAME = "getAggregatedQueries";

    @Deprecated
    public AggregatedQueryResults getAggregatedQueries() {
        Map<String, AggregatedQueryResults> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
