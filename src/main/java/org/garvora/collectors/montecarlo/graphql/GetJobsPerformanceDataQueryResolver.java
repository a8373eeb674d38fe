/*
 * Declares the resolver contract for getJobsPerformanceData, taking a @NonNull filter and an
 * unmarked paging input.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * The root GraphQL query getJobsPerformanceData resolver.
 */
public interface GetJobsPerformanceDataQueryResolver {

    JobPerformanceData getJobsPerformanceData(@NonNull JobsPerformanceFilterInput filter, JobsPerformancePagingInput paging) throws Exception;

}
