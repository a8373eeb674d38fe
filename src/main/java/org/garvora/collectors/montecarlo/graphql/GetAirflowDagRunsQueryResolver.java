/*
 * Declares the getAirflowDagRuns handler. It requires an mcon and accepts an optional limit and
 * two optional identifiers.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAirflowDagRunsQueryResolver {
    List<AirflowDagRunInfo> getAirflowDagRuns(@NonNull String mcon, Integer limit, String dagId, String dagRunId) throws Exception;
}
