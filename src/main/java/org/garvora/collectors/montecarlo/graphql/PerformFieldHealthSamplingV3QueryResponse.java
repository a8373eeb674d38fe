/*
 * Typed result of the performFieldHealthSamplingV3 query; the accessor reads the SQLResponse
 * stored under the operation name in the data map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("all")
public class PerformFieldHealthSamplingV3QueryResponse extends GraphQLResult<Map<String, SQLResponse>> {
    private static final String OPERATION_NAME = "performFieldHealthSamplingV3";

    public SQLResponse performFieldHealthSamplingV3() {
        Map<String, SQLResponse> data = getData();
        // Yields null both when the response has no data and when the data lacks this key.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
