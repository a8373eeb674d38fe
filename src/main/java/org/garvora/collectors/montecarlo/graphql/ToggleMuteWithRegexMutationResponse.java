/*
 * Reads the reply to the toggleMuteWithRegex mutation from the GraphQLResult data, looking it up
 * under the operation name. It returns null when no data arrived.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class ToggleMuteWithRegexMutationResponse extends GraphQLResult<Map<String, ToggleMuteWithRegexPayload>> {

    private static final String OPERATION_NAME = "toggleMuteWithRegex";

    /**
     * A request sent under a different alias has its result keyed by that alias, so this lookup
     * then returns null.
     */
    @Deprecated
    public ToggleMuteWithRegexPayload toggleMuteWithRegex() {
        Map<String, ToggleMuteWithRegexPayload> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
