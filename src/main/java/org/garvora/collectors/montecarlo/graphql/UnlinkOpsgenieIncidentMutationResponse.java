package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Response for UnlinkOpsgenieIncident.
 */
@SuppressWarnings("unused")
public class UnlinkOpsgenieIncidentMutationResponse extends GraphQLResult<Map<String, UnlinkOpsgenieIncident>> {

    /**
     * Must equal the mutation's field name. The result is read from the data map under this key,
     * and a mismatch returns null.
     */
    private static final String OPERATION_NAME = "unlinkOpsgenieIncident";

    /**
     * Returns the "unlinkOpsgenieIncident" result, or null when there is no data.
     */
    public UnlinkOpsgenieIncident unlinkOpsgenieIncident() {
        Map<String, UnlinkOpsgenieIncident> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
