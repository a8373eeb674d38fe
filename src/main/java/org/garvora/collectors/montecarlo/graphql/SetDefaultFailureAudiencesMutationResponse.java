/*
 * Typed result for setDefaultFailureAudiences. The accessor fetches the payload keyed by the
 * operation name from the data map and returns null when there is no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class SetDefaultFailureAudiencesMutationResponse extends GraphQLResult<Map<String, SetDefaultFailureAudiences>> {

    private static final String OPERATION_NAME = "setDefaultFailureAudiences";

    public SetDefaultFailureAudiences setDefaultFailureAudiences() {
        Map<String, SetDefaultFailureAudiences> data = getData();
        return data != null ? data.get("setDefaultFailureAudiences") : null;
    }
}
