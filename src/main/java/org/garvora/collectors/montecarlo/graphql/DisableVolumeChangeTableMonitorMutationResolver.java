/*
 * Declares the disableVolumeChangeTableMonitor mutation contract, which takes the monitor uuid.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DisableVolumeChangeTableMonitorMutationResolver {
    DisableVolumeChangeTableMonitor disableVolumeChangeTableMonitor(@NonNull String uuid) throws Exception;
}
