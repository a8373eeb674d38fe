/*
 * Declares the disableUcsTableMonitor mutation contract, keyed by monitor uuid.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DisableUcsTableMonitorMutationResolver {

    DisableUCSTableMonitor disableUcsTableMonitor(@NonNull String uuid) throws Exception;

}
