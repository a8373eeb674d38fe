/*
 * Pulls the getJobSchedules list out of a GraphQL response whose data maps field names to results.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Models a GraphQL response for the getJobSchedules operation.
 */
public class GetJobSchedulesQueryResponse extends GraphQLResult<Map<String, List<DataCollectorScheduleInfo>>> {

    private static final String OPERATION_NAME = "getJobSchedules";

    /**
     * Returns null when the response has no data, or when no entry sits under getJobSchedules, as
     * with an aliased field.
     */
    public List<DataCollectorScheduleInfo> getJobSchedules() {
        Map<String, List<DataCollectorScheduleInfo>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
