/*
 * Returns the FieldQuery stored under the key getFieldQuery in this GraphQL result's data map, or
 * null when the map or entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetFieldQueryQueryResponse extends GraphQLResult<Map<String, FieldQuery>> {

    private static final String OPERATION_NAME = "getFieldQuery";

    @Deprecated
    public FieldQuery getFieldQuery() {
        Map<String, FieldQuery> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
