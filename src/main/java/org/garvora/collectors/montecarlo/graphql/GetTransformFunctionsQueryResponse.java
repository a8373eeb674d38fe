/*
 * Wraps a GraphQL result holding the getTransformFunctions list. The accessor fetches it by
 * operation name only, so a missing data map, or a result stored under another alias key, gives
 * null rather than an empty list.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * A response for the getTransformFunctions query.
 */
public class GetTransformFunctionsQueryResponse extends GraphQLResult<Map<String, List<TransformFunction>>> {

    private static final String OPERATION_NAME = "getTransformFunctions";

    /**
     *
     * @return {@link List} of {@link TransformFunction}
     */
    public List<TransformFunction> getTransformFunctions() {
        Map<String, List<TransformFunction>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
