/*
 * Declares the deprecated getBillingInvoices handler. All six arguments, including mcon, are
 * optional.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface GetBillingInvoicesQueryResolver {
    @Deprecated
    BillingInvoiceResults getBillingInvoices(String mcon, Integer first, BillingInvoicesSort sort, String after, String before, BillingInvoiceStatus status) throws Exception;
}
