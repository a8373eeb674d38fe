/*
 * Wraps a GraphQL result whose data maps operation names to responses, and returns the entry under
 * the fixed key getFieldHealthSamplingConditions, or null when data or that entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetFieldHealthSamplingConditionsQueryResponse extends GraphQLResult<Map<String, FieldHealthSamplingConditionsResponse>> {

    private static final String OPERATION_NAME = "getFieldHealthSamplingConditions";

    public FieldHealthSamplingConditionsResponse getFieldHealthSamplingConditions() {
        Map<String, FieldHealthSamplingConditionsResponse> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
