/*
 * Resolves the taskSummaries field for a parent TaskPerformanceData from date bounds and paging
 * arguments, returning a non-null connection.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface TaskPerformanceDataResolver {

    /**
     * Retrieve task summaries
     */
    @NonNull
    TaskPerformanceSummaryConnection taskSummaries(TaskPerformanceData thisTaskPerformanceData, String startDate, String endDate, Integer first, Integer after) throws Exception;


}
