/*
 * Declares the resolver that returns a UCSTableMonitorConfigOutput for an mconId that carries no
 * @NonNull mark.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetUcsTableMonitorQueryResolver {
    UCSTableMonitorConfigOutput getUcsTableMonitor(String mconId) throws Exception;
}
