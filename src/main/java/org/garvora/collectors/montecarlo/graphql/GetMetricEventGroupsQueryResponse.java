/*
 * Pulls the getMetricEventGroups list out of a GraphQL response whose data maps field names to
 * results.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Models a GraphQL response for the getMetricEventGroups operation.
 */
public class GetMetricEventGroupsQueryResponse extends GraphQLResult<Map<String, List<MetricEventGroup>>> {

    private static final String OPERATION_NAME = "getMetricEventGroups";

    /**
     * Returns null when the response has no data or no entry under getMetricEventGroups, as
     * happens if the field was aliased.
     */
    public List<MetricEventGroup> getMetricEventGroups() {
        Map<String, List<MetricEventGroup>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
