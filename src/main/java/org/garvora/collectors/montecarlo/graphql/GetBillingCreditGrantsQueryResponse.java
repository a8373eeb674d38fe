/*
 * Unwraps a GraphQL result mapping operation names to credit grant results. It returns the
 * deprecated getBillingCreditGrants entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetBillingCreditGrantsQueryResponse extends GraphQLResult<Map<String, BillingCreditGrantResults>> {
    private static final String OPERATION_NAME = "getBillingCreditGrants";

    @Deprecated
    public BillingCreditGrantResults getBillingCreditGrants() {
        Map<String, BillingCreditGrantResults> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
