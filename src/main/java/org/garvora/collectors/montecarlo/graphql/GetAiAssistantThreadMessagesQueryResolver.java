/*
 * Declares one resolver method returning the list of AIMessageOutput entries for a thread id.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface GetAiAssistantThreadMessagesQueryResolver {

    java.util.List<AIMessageOutput> getAiAssistantThreadMessages(@lombok.NonNull() java.lang.String threadId) throws Exception;
}
