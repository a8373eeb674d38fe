/*
 * Declares the resolver contract for getJobsPerformanceFacets, taking a @NonNull filter and an
 * unmarked Integer limit.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * The root GraphQL query getJobsPerformanceFacets resolver.
 */
public interface GetJobsPerformanceFacetsQueryResolver {

    List<JobsPerformanceFacetResponse> getJobsPerformanceFacets(@NonNull JobsPerformanceFilterInput filter, Integer limit) throws Exception;

}
