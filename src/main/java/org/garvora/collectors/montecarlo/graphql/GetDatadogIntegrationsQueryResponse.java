/*
 * Returns the list of Datadog integrations keyed by getDatadogIntegrations in the response data
 * map. A response without data, or one missing that key, produces null instead of an empty list.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetDatadogIntegrationsQueryResponse extends GraphQLResult<Map<String, List<DatadogIntegrationOutput>>> {

    private final static String OPERATION_NAME = "getDatadogIntegrations";

    public List<DatadogIntegrationOutput> getDatadogIntegrations() {
        Map<String, List<DatadogIntegrationOutput>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
