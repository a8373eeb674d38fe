/*
 * Unwraps a GraphQL result mapping operation names to organizations. It returns the
 * getAzureDevopsOrganization entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetAzureDevopsOrganizationQueryResponse extends GraphQLResult<Map<String, AzureDevopsOrganization>> {
    private static final String OPERATION_NAME = "getAzureDevopsOrganization";

    public AzureDevopsOrganization getAzureDevopsOrganization() {
        Map<String, AzureDevopsOrganization> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
