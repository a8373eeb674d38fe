/*
 * Wraps a GraphQL result whose data map is keyed by operation name and returns its
 * retrieveWidgetDataV2 entry. The result is null when data, or that entry, is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class RetrieveWidgetDataV2QueryResponse extends GraphQLResult<Map<String, DataResponseTypeV2>> {
    private static final String OPERATION_NAME = "retrieveWidgetDataV2";


    public DataResponseTypeV2 retrieveWidgetDataV2() {
        Map<String, DataResponseTypeV2> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
