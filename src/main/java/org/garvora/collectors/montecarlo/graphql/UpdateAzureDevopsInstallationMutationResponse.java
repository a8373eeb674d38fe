/*
 * Wraps a GraphQL result whose data maps response keys to UpdateAzureDevopsInstallation objects.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/** 
 * Response type for the updateAzureDevopsInstallation mutation.
 */
@SuppressWarnings("unused")
public class UpdateAzureDevopsInstallationMutationResponse extends GraphQLResult<Map<String, UpdateAzureDevopsInstallation>> {

    private static final String OPERATION_NAME = "updateAzureDevopsInstallation";


    public UpdateAzureDevopsInstallation updateAzureDevopsInstallation() {
        Map<String, UpdateAzureDevopsInstallation> data = getData();
        // Returns null when there is no data, or when nothing sits under the operation name key.
        return (data != null) ? data.get(OPERATION_NAME) : null;
    }
}
