/*
 * Wraps the result of a searchJobsPerformanceFacet query, whose data is a map from response key to
 * facet response.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class SearchJobsPerformanceFacetQueryResponse extends GraphQLResult<Map<String, JobsPerformanceFacetResponse>> {

    private static final String OPERATION_NAME = "searchJobsPerformanceFacet";

    public JobsPerformanceFacetResponse searchJobsPerformanceFacet() {
        Map<String, JobsPerformanceFacetResponse> data = getData();
        // Returns null when the result has no data or no entry under the operation name.
        return data != null ? data.get(OPERATION_NAME) : null;
    }
}
