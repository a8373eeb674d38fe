/*
 * Extracts the setIntegrationName result from a GraphQL response whose data map is keyed by
 * operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SetIntegrationNameMutationResponse extends GraphQLResult<Map<String, SetIntegrationName>> {

    private static final String OPERATION_NAME = "setIntegrationName";

    public SetIntegrationName setIntegrationName() {
        Map<String, SetIntegrationName> data = getData();
        // Null if there is no data map or no entry under that name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
