/*
 * Reads the segment label count from the response data as a boxed Integer. The value is null when
 * data or the key is absent, unlike the resolver's int.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetComparisonMonitorSegmentLabelCountQueryResponse extends GraphQLResult<Map<String, Integer>> {

    private final static String OPERATION_NAME = "getComparisonMonitorSegmentLabelCount";

    public Integer getComparisonMonitorSegmentLabelCount() {
        Map<String, Integer> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
