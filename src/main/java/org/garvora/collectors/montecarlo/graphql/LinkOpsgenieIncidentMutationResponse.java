/*
 * Wraps the GraphQL result of the linkOpsgenieIncident mutation. linkOpsgenieIncident() looks up
 * only the fixed operation-name key and returns null when getData() is null or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Link Monte Carlo alert to Opsgenie incident
 */
public class LinkOpsgenieIncidentMutationResponse extends GraphQLResult<Map<String, LinkOpsgenieIncident>> {

    private static final String OPERATION_NAME = "linkOpsgenieIncident";

    public LinkOpsgenieIncident linkOpsgenieIncident() {
        Map<String, LinkOpsgenieIncident> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
