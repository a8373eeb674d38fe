/*
 * Declares the single server-side entry point for the facet query, taking filters, a facet
 * description and an optional options limit.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface SearchJobsPerformanceFacetQueryResolver {
    @NonNull JobsPerformanceFacetResponse searchJobsPerformanceFacet(
            @NonNull org.garvora.collectors.montecarlo.graphql.JobsPerformanceFilterInput filter,
            @NonNull org.garvora.collectors.montecarlo.graphql.JobsPerformanceFacetQueryInput facet,
            Integer optionsLimit) throws Exception;
}
