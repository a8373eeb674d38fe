/*
 * Pulls the field metric definitions list out of the response data under the
 * getComparisonMonitorFieldMetricDefinitions key. It returns null when data or the key is missing,
 * so callers check for null, not only for empty.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetComparisonMonitorFieldMetricDefinitionsQueryResponse extends GraphQLResult<Map<String, List<FieldMetricDefinition>>> {

    private final static String OPERATION_NAME = "getComparisonMonitorFieldMetricDefinitions";

    public List<FieldMetricDefinition> getComparisonMonitorFieldMetricDefinitions() {
        Map<String, List<FieldMetricDefinition>> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
