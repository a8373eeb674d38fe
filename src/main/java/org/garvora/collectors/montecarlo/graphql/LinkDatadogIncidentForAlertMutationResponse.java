/*
 * Wraps the GraphQL result of the linkDatadogIncidentForAlert mutation.
 * linkDatadogIncidentForAlert() returns the entry under the fixed operation-name key, or null when
 * the result has no data or no such key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Link Monte Carlo alert to Datadog incident
 */
public class LinkDatadogIncidentForAlertMutationResponse extends GraphQLResult<Map<String, LinkDatadogIncidentForAlert>> {

    private static final String OPERATION_NAME = "linkDatadogIncidentForAlert";

    public LinkDatadogIncidentForAlert linkDatadogIncidentForAlert() {
        Map<String, LinkDatadogIncidentForAlert> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
