/*
 * Unwraps the getCollibraPing result from a GraphQL response whose data maps operation names to
 * results; null data or a missing key gives null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetCollibraPingQueryResponse extends GraphQLResult<Map<String, CollibraPingResponse>> {

    private final static String OPERATION_NAME = "getCollibraPing";

    public CollibraPingResponse getCollibraPing() {
        Map<String, CollibraPingResponse> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
