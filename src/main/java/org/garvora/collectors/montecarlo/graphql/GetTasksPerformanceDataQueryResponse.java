/*
 * Wraps a GraphQL result whose data map holds the getTasksPerformanceData answer. The accessor
 * looks it up by operation name and yields null when data is missing or the key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the getTasksPerformanceData query.
 */
public class GetTasksPerformanceDataQueryResponse extends GraphQLResult<Map<String, TaskPerformanceData>> {

    private static final String OPERATION_NAME = "getTasksPerformanceData";

    /**
     *
     * @return {@link TaskPerformanceData}
     */
    public TaskPerformanceData getTasksPerformanceData() {
        Map<String, TaskPerformanceData> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
