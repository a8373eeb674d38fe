package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * LinkAzureDevopsInstallation Response Wrapper to easily extract values for the query
 */
@SuppressWarnings("unused")
public class LinkAzureDevopsInstallationMutationResponse extends GraphQLResult<Map<String, LinkAzureDevopsInstallation>> {

    /**
     * This is the key under which the mutation's result sits in the data map. It must match the
     * mutation field name.
     */
    private static final String OPERATION_NAME = "linkAzureDevopsInstallation";

    public LinkAzureDevopsInstallationMutationResponse() {
    }

    /**
     * Retrieves the data returned in the operation response.
     * @return the data returned in the mutation response
     */
    public LinkAzureDevopsInstallation linkAzureDevopsInstallation() {
        Map<String, LinkAzureDevopsInstallation> value = getData();
        // This is null when the response carried no data at all. A data map without this key also
        // yields null.
        if (value != null) {
            return value.get(OPERATION_NAME);
        } else {
            return null;
        }
    }

}
