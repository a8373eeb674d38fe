/*
 * Pulls the JobPerformanceData result out of a GraphQL response keyed by field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Models a GraphQL response for the getJobsPerformanceData operation.
 */
public class GetJobsPerformanceDataQueryResponse extends GraphQLResult<Map<String, JobPerformanceData>> {

    private static final String OPERATION_NAME = "getJobsPerformanceData";

    /**
     * Yields null if data is absent or holds no getJobsPerformanceData key, for example when the
     * request used an alias.
     */
    public JobPerformanceData getJobsPerformanceData() {
        Map<String, JobPerformanceData> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
