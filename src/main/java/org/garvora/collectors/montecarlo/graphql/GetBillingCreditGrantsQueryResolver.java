/*
 * Declares the deprecated getBillingCreditGrants handler, whose single mcon argument may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface GetBillingCreditGrantsQueryResolver {
    @Deprecated
    BillingCreditGrantResults getBillingCreditGrants(String mcon) throws Exception;
}
