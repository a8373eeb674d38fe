/*
 * Wraps a GraphQL result whose data maps operation names to values. relinkOpsgenieIncident() reads
 * the entry stored under its operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class RelinkOpsgenieIncidentMutationResponse extends GraphQLResult<Map<String, RelinkOpsgenieIncident>> {

    private static final String OPERATION_NAME = "relinkOpsgenieIncident";

    public RelinkOpsgenieIncident relinkOpsgenieIncident() {
        Map<String, RelinkOpsgenieIncident> data = getData();
        // Returns null when the response carried no data at all, or had no entry for that name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
