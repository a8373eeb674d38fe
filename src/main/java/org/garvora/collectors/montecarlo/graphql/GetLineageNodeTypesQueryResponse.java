/*
 * Pulls the LineageNodeTypeStats result out of a GraphQL response keyed by field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Models a GraphQL response for the getLineageNodeTypes operation.
 */
public class GetLineageNodeTypesQueryResponse extends GraphQLResult<Map<String, LineageNodeTypeStats>> {

    private static final String OPERATION_NAME = "getLineageNodeTypes";

    /**
     * Yields null if data is absent or has no getLineageNodeTypes key, for example when the
     * request used an alias.
     */
    public LineageNodeTypeStats getLineageNodeTypes() {
        Map<String, LineageNodeTypeStats> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
