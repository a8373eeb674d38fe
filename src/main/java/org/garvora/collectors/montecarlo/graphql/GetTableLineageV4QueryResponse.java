/*
 * Reads the getTableLineageV4 result: the getter returns the NodeEdgeCSVStrings under
 * "getTableLineageV4" in the inherited data map, giving null when data or that entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getTableLineageV4".
 */
@SuppressWarnings("unused")
public class GetTableLineageV4QueryResponse extends GraphQLResult<Map<String, NodeEdgeCSVStrings>> {

    private static final String OPERATION_NAME = "getTableLineageV4";

    public NodeEdgeCSVStrings getTableLineageV4() {
        Map<String, NodeEdgeCSVStrings> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
