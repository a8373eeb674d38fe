/*
 * Typed GraphQL result for deleteDatadogIntegration. The accessor reads that key from the data
 * map, returning null when there is no data or no entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DeleteDatadogIntegrationMutationResponse extends GraphQLResult<Map<String, DeleteDatadogIntegration>> {

    private static final String OPERATION_NAME = "deleteDatadogIntegration";

    public DeleteDatadogIntegration deleteDatadogIntegration() {
        Map<String, DeleteDatadogIntegration> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
