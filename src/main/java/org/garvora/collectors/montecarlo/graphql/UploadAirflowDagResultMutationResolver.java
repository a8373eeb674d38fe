/*
 * Declares the contract an implementation fulfils to resolve the uploadAirflowDagResult mutation,
 * taking each argument separately. Parameters marked @NonNull are the required ones; the rest may
 * be null, and success is a primitive.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface UploadAirflowDagResultMutationResolver {


    UploadAirflowDagResult uploadAirflowDagResult(@NonNull String dagId, @NonNull String endDate, @NonNull AirflowEnvInput env, @NonNull String executionDate, @NonNull String payload, String reason, String resourceName, @NonNull String runId, @NonNull String startDate, @NonNull String state, boolean success, List<String> tags) throws Exception;

}
