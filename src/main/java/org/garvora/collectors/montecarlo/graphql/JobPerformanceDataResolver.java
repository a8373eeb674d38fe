/*
 * Declares the resolver for the jobSummaries field of JobPerformanceData. Given the parent object,
 * a start and end time, and paging values first and offset, it returns a connection marked
 * non-null or throws.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface JobPerformanceDataResolver {
    /**
     * Mapping for `JobPerformanceSummaryConnection` type
     */
    @NonNull
    JobPerformanceSummaryConnection jobSummaries(JobPerformanceData jobPerformanceData,
                                                 String startTime,
                                                 String endTime,
                                                 Integer first,
                                                 Integer offset) throws Exception;
}
