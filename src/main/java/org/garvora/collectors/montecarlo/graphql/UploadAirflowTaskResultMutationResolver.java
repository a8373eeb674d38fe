/*
 * Declares the contract an implementation fulfils to resolve the uploadAirflowTaskResult mutation,
 * one parameter per argument. Parameters marked @NonNull are required; attemptNumber and success
 * are primitives, and the other unmarked ones may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface UploadAirflowTaskResultMutationResolver {


    UploadAirflowTaskResult uploadAirflowTaskResult(int attemptNumber, @NonNull String dagId, Double duration, @NonNull String endDate, @NonNull AirflowEnvInput env, String exceptionMessage, @NonNull String executionDate, String logUrl, String nextRetryDate, @NonNull String payload, String resourceName, @NonNull String runId, @NonNull String startDate, @NonNull String state, boolean success, List<String> tags, @NonNull String taskId) throws Exception;

}
