/*
 * Contract for running pauseTableMonitor: a required monitor uuid and a pause flag go in, a
 * PauseTableMonitor comes out.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface PauseTableMonitorMutationResolver {

    PauseTableMonitor pauseTableMonitor (@NonNull String uuid,
                                                boolean isPaused
    ) throws Exception;
}
