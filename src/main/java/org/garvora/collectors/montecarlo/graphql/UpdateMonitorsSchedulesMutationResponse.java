/*
 * Unwraps the updateMonitorsSchedules result from the library's GraphQL response wrapper.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class UpdateMonitorsSchedulesMutationResponse extends GraphQLResult<Map<String, UpdateMonitorsSchedules>> {

    private static final String OPERATION_NAME = "updateMonitorsSchedules";

    public UpdateMonitorsSchedulesMutationResponse() {
    }

    public UpdateMonitorsSchedules updateMonitorsSchedules() {
        Map<String, UpdateMonitorsSchedules> data = getData();
        // Gives null when there is no data or no entry under the operation name.
        return data != null ?  data.get(OPERATION_NAME) : null;
    }
}
