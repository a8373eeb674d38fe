/*
 * Declares one resolver method that takes a prompt and a connection id and returns a
 * MaCCreationWithAssistantOutput.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface CreateMacWithAiAssistantQueryResolver {

    MaCCreationWithAssistantOutput createMacWithAiAssistant(@lombok.NonNull() java.lang.String prompt, java.lang.String connectionId) throws Exception;
}
