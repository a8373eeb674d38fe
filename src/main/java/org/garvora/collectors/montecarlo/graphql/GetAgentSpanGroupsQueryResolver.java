/*
 * Declares the handler for the getAgentSpanGroups query, which takes one required mcon argument.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAgentSpanGroupsQueryResolver {
    AgentSpanTree getAgentSpanGroups(@NonNull String mcon) throws Exception;
}
