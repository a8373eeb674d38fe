package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

/**
 * getEventMutingRules
 */
public interface GetEventMutingRulesQueryResolver {

    /**
     * Fetch all event muting rules for a given project.
     */
    @Deprecated
    List<EventMutingRule> getEventMutingRules(String projectId) throws Exception;
}
