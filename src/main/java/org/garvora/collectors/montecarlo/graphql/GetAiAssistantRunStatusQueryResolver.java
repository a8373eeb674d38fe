/*
 * Declares one resolver method mapping a thread id and run id to a String result.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface GetAiAssistantRunStatusQueryResolver {

    String getAiAssistantRunStatus(@lombok.NonNull() java.lang.String threadId, @lombok.NonNull() java.lang.String runId) throws Exception;
}
