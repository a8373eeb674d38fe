/*
 * Unwraps a GraphQL result mapping operation names to SQL responses. It returns the
 * getAgentSpanSample entry, or null when the data or that key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAgentSpanSampleQueryResponse extends GraphQLResult<Map<String, SQLResponse>> {
    private static final String OPERATION_NAME = "getAgentSpanSample";

    public SQLResponse getAgentSpanSample() {
        Map<String, SQLResponse> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
