/*
 * Unwraps a GraphQL result mapping operation names to installations. It returns the
 * getAzureDevopsInstallation entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAzureDevopsInstallationQueryResponse extends GraphQLResult<Map<String, AzureDevopsInstallation>> {
    private static final String OPERATION_NAME = "getAzureDevopsInstallation";

    public AzureDevopsInstallation getAzureDevopsInstallation() {
        Map<String, AzureDevopsInstallation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
