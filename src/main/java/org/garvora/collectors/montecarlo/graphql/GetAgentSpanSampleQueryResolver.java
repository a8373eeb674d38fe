/*
 * Declares the getAgentSpanSample handler. mcon and the span filter list are marked non-null, and
 * the other five arguments may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAgentSpanSampleQueryResolver {
    SQLResponse getAgentSpanSample(@NonNull String mcon, @NonNull List<AgentSpanFilterInput> agentSpanFilters, FilterGroupInput filters, List<TransformInput> transforms, Boolean evaluationMode, Integer limit, String connectionId) throws Exception;
}
