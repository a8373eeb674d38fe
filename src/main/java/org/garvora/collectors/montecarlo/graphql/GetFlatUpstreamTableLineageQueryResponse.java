/*
 * Typed result of the getFlatUpstreamTableLineage operation. The response data is a map keyed by
 * operation name, and the getter returns the lineage under that key, or null when data is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetFlatUpstreamTableLineageQueryResponse extends GraphQLResult<Map<String, FlatUpstreamTableLineage>> {

    private static final String OPERATION_NAME = "getFlatUpstreamTableLineage";

    public FlatUpstreamTableLineage getFlatUpstreamTableLineage() {
        Map<String, FlatUpstreamTableLineage> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
