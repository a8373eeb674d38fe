/*
 * Returns the event muting rules stored under getEventMutingRules in the response data, or null
 * when data or that entry is missing; the accessor carries @Deprecated, like its resolver.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetEventMutingRulesQueryResponse extends GraphQLResult<Map<String, List<EventMutingRule>>> {

    private final static String OPERATION_NAME = "getEventMutingRules";

    @Deprecated
    public List<EventMutingRule> getEventMutingRules() {
        Map<String, List<EventMutingRule>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
