/*
 * Unwraps a GraphQL result mapping operation names to contract invoice results. It returns the
 * getBillingContractInvoices entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetBillingContractInvoicesQueryResponse extends GraphQLResult<Map<String, BillingContractInvoiceResults>> {
    private static final String OPERATION_NAME = "getBillingContractInvoices";

    public BillingContractInvoiceResults getBillingContractInvoices() {
        Map<String, BillingContractInvoiceResults> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
