/*
 * Declares the resolver for getTasksPerformanceData: a filter marked @NonNull plus optional paging
 * yields TaskPerformanceData.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTasksPerformanceDataQueryResolver {
    TaskPerformanceData getTasksPerformanceData(@NonNull TasksPerformanceFilterInput filter, TasksPerformancePagingInput paging) throws Exception;
}
