/*
 * Contract that resolves syncMonitorsToCollibra from a list of monitor ids.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface SyncMonitorsToCollibraMutationResolver {

    SyncMonitorsToCollibra syncMonitorsToCollibra(@NonNull List<String> monitorIds) throws Exception;

}
