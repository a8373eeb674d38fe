/*
 * Extracts the setWorkspacesAllowListForPowerBiReportsCollection result from a GraphQL response
 * whose data map is keyed by operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SetWorkspacesAllowListForPowerBiReportsCollectionMutationResponse extends GraphQLResult<Map<String, SetWorkspacesAllowListForPowerBiReportsCollection>> {

    private static final String OPERATION_NAME = "setWorkspacesAllowListForPowerBiReportsCollection";

    public SetWorkspacesAllowListForPowerBiReportsCollection setWorkspacesAllowListForPowerBiReportsCollection() {
        Map<String, SetWorkspacesAllowListForPowerBiReportsCollection> data = getData();
        // Null when the response has no data map or the map has no entry under OPERATION_NAME, so
        // callers must check before use.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
