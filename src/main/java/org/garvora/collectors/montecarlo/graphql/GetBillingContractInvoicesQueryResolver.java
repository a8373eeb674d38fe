/*
 * Declares the getBillingContractInvoices handler. Its five arguments for page size, sort, cursors
 * and status are all optional.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface GetBillingContractInvoicesQueryResolver {
    BillingContractInvoiceResults getBillingContractInvoices(Integer first, BillingInvoicesSort sort, String after, String before, BillingInvoiceStatus status) throws Exception;
}
