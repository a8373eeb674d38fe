package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Response for UnlinkDatadogIncidentForAlert.
 */
@SuppressWarnings("unused")
public class UnlinkDatadogIncidentForAlertMutationResponse extends GraphQLResult<Map<String, UnlinkDatadogIncidentForAlert>> {

    /**
     * Must equal the mutation's field name. The result is looked up under this key in the data
     * map, and a mismatch returns null.
     */
    private static final String OPERATION_NAME = "unlinkDatadogIncidentForAlert";

    /**
     * Returns the "unlinkDatadogIncidentForAlert" result, or null when there is no data.
     */
    public UnlinkDatadogIncidentForAlert unlinkDatadogIncidentForAlert() {
        Map<String, UnlinkDatadogIncidentForAlert> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
