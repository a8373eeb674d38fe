/*
 * Unwraps a GraphQL result mapping operation names to invoice results. It returns the deprecated
 * getBillingInvoices entry, or null when the data is missing or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class GetBillingInvoicesQueryResponse extends GraphQLResult<Map<String, BillingInvoiceResults>> {
    private static final String OPERATION_NAME = "getBillingInvoices";

    @Deprecated
    public BillingInvoiceResults getBillingInvoices() {
        Map<String, BillingInvoiceResults> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
