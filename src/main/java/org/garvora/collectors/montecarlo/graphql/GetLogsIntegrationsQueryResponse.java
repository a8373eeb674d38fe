/*
 * Pulls the getLogsIntegrations list out of a GraphQL response whose data maps field names to
 * results.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Models a GraphQL response for the getLogsIntegrations operation.
 */
public class GetLogsIntegrationsQueryResponse extends GraphQLResult<Map<String, List<LogsIntegrationOutput>>> {

    private static final String OPERATION_NAME = "getLogsIntegrations";

    /**
     * Returns null when the response has no data or no entry under getLogsIntegrations, as happens
     * if the field was aliased.
     */
    public List<LogsIntegrationOutput> getLogsIntegrations() {
        Map<String, List<LogsIntegrationOutput>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
