/*
 * Wraps the GraphQL result whose data maps the operation name to a
 * CreateOrUpdateCollibraIntegration.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.Map;

/**
 * Mutation operation response
 */
@SuppressWarnings("unused")
public class CreateOrUpdateCollibraIntegrationMutationResponse extends com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult<Map<String, CreateOrUpdateCollibraIntegration>> {

    private static final String OPERATION_NAME = "createOrUpdateCollibraIntegration";

    public CreateOrUpdateCollibraIntegration createOrUpdateCollibraIntegration() {
        Map<String, CreateOrUpdateCollibraIntegration> data = getData();
        // Returns null both when the result carried no data and when the data has no
        // createOrUpdateCollibraIntegration entry.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
