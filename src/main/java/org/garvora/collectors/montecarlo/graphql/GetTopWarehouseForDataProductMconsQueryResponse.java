/*
 * Wraps a GraphQL result whose data map holds the getTopWarehouseForDataProductMcons answer as a
 * plain String. The accessor looks it up under the operation name and returns null if data or that
 * key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the getTopWarehouseForDataProductMcons query.
 */
public class GetTopWarehouseForDataProductMconsQueryResponse extends GraphQLResult<Map<String, String>> {

    private static final String OPERATION_NAME = "getTopWarehouseForDataProductMcons";

    /**
     *
     * @return {@link String}
     */
    public String getTopWarehouseForDataProductMcons() {
        Map<String, String> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
