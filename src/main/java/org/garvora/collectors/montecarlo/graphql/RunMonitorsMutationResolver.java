/*
 * Contract for running the monitors with the given ids; implementations may throw.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface RunMonitorsMutationResolver {
  RunMonitors runMonitors(@NonNull List<String> monitorIds) throws Exception;
}
