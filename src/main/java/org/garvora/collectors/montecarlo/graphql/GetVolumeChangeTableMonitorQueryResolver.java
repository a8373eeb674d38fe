/*
 * Declares the resolver that returns a VolumeChangeTableMonitorConfigOutput for an mconId; the
 * parameter carries no @NonNull mark.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetVolumeChangeTableMonitorQueryResolver {
    VolumeChangeTableMonitorConfigOutput getVolumeChangeTableMonitor(String mconId) throws Exception;
}
