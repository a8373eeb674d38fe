/*
 * Declares the getBillingMonitorUsage handler, which requires both an mcon and a monitor
 * identifier.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetBillingMonitorUsageQueryResolver {
    BillingMonitorUsageResults getBillingMonitorUsage(@NonNull String mcon, @NonNull String monitorId) throws Exception;
}
