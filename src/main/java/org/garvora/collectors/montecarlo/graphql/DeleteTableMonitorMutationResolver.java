/*
 * Declares the deleteTableMonitor mutation contract, which is keyed by monitor uuid.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DeleteTableMonitorMutationResolver {

    DeleteTableMonitor deleteTableMonitor(@NonNull String uuid) throws Exception;

}
