/*
 * Wraps the mutation's GraphQL result, whose data maps field names to payloads;
 * createAzureDevopsInstallation() returns the entry under the operation name, or null when data or
 * that entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class CreateAzureDevopsInstallationMutationResponse extends GraphQLResult<Map<String, CreateAzureDevopsInstallation>> {
    private static final String OPERATION_NAME = "createAzureDevopsInstallation";

    public CreateAzureDevopsInstallation createAzureDevopsInstallation() {
        java.util.Map<String, CreateAzureDevopsInstallation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
