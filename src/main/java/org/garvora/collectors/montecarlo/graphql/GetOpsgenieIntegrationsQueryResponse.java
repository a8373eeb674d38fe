/*
 * Extracts the getOpsgenieIntegrations field from a GraphQL response. The getter gives null both
 * when the response carries no data and when that field is missing from it.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetOpsgenieIntegrationsQueryResponse extends GraphQLResult<Map<String, List<OpsgenieIntegrationOutput>>> {
    private static final String OPERATION_NAME = "getOpsgenieIntegrations";

    public List<OpsgenieIntegrationOutput> getOpsgenieIntegrations() {
        Map<String, List<OpsgenieIntegrationOutput>> data = getData();
        return data != null ? data.get("getOpsgenieIntegrations") : null;
    }
}
