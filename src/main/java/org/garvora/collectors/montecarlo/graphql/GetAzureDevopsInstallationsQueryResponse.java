/*
 * Unwraps a GraphQL result mapping operation names to installation collections. It returns the
 * getAzureDevopsInstallations entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAzureDevopsInstallationsQueryResponse extends GraphQLResult<Map<String, AzureDevopsInstallations>> {
    private static final String OPERATION_NAME = "getAzureDevopsInstallations";

    public AzureDevopsInstallations getAzureDevopsInstallations() {
        Map<String, AzureDevopsInstallations> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
