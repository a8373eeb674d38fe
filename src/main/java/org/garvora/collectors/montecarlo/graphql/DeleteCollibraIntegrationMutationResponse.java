/*
 * Holds a GraphQL result keyed by operation name. deleteCollibraIntegration() looks up that key in
 * the data map and yields null if data is absent or the key is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DeleteCollibraIntegrationMutationResponse extends GraphQLResult<Map<String, DeleteCollibraIntegration>> {

    private static final String OPERATION_NAME = "deleteCollibraIntegration";

    public DeleteCollibraIntegration deleteCollibraIntegration() {
        Map<String, DeleteCollibraIntegration> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
