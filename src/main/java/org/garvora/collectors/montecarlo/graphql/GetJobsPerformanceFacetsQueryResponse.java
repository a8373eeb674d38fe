/*
 * Pulls the getJobsPerformanceFacets list out of a GraphQL response whose data maps field names to
 * results.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Models a GraphQL response for the getJobsPerformanceFacets operation.
 */
public class GetJobsPerformanceFacetsQueryResponse extends GraphQLResult<Map<String, List<JobsPerformanceFacetResponse>>> {

    private static final String OPERATION_NAME = "getJobsPerformanceFacets";

    /**
     * Returns null when the response carries no data or no entry under getJobsPerformanceFacets,
     * such as when the field came back under an alias.
     */
    public List<JobsPerformanceFacetResponse> getJobsPerformanceFacets() {
        Map<String, List<JobsPerformanceFacetResponse>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
