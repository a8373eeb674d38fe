/*
 * Extracts the syncMonitorsToCollibra result from a GraphQL response whose data map is keyed by
 * operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SyncMonitorsToCollibraMutationResponse extends GraphQLResult<Map<String, SyncMonitorsToCollibra>> {

    private static final String OPERATION_NAME = "syncMonitorsToCollibra";

    public SyncMonitorsToCollibra syncMonitorsToCollibra() {
        Map<String, SyncMonitorsToCollibra> data = getData();
        // Null when there is no data map or no entry under that name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
