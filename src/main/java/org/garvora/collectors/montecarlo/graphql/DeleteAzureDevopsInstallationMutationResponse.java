/*
 * Wraps a GraphQL result whose data maps operation names to payloads. The accessor returns the
 * entry under deleteAzureDevopsInstallation, or null when data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DeleteAzureDevopsInstallationMutationResponse extends GraphQLResult<Map<String, DeleteAzureDevopsInstallation>> {

    private static final String OPERATION_NAME = "deleteAzureDevopsInstallation";

    public DeleteAzureDevopsInstallation deleteAzureDevopsInstallation() {
        Map<String, DeleteAzureDevopsInstallation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
