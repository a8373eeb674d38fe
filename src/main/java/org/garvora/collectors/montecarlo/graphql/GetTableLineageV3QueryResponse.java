/*
 * Reads the getTableLineageV3 result: the getter returns the NodeEdgeStrings under
 * "getTableLineageV3" in the data map from GraphQLResult, or null when data or that entry is
 * absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getTableLineageV3".
 */
@SuppressWarnings("unused")
public class GetTableLineageV3QueryResponse extends GraphQLResult<Map<String, NodeEdgeStrings>> {

    private static final String OPERATION_NAME = "getTableLineageV3";

    public NodeEdgeStrings getTableLineageV3() {
        Map<String, NodeEdgeStrings> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
