/*
 * Unwraps a GraphQL result by returning the FieldMetricQuery stored under the key
 * getFieldMetricQuery, giving null when the data map or that entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetFieldMetricQueryQueryResponse extends GraphQLResult<Map<String, FieldMetricQuery>> {

    private static final String OPERATION_NAME = "getFieldMetricQuery";

    @Deprecated
    public FieldMetricQuery getFieldMetricQuery() {
        Map<String, FieldMetricQuery> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
