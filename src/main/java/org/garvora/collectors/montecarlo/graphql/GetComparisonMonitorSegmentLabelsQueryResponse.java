/*
 * Extracts the SegmentLabels result from the response data map under the
 * getComparisonMonitorSegmentLabels key, yielding null if no data came back or that key is
 * missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetComparisonMonitorSegmentLabelsQueryResponse extends GraphQLResult<Map<String, SegmentLabels>> {

    private final static String OPERATION_NAME = "getComparisonMonitorSegmentLabels";

    public SegmentLabels getComparisonMonitorSegmentLabels() {
        Map<String, SegmentLabels> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
