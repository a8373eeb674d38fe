/*
 * Declares the deprecated getAggregatedQueries handler. Four arguments are marked non-null, and
 * limit is a primitive int, so it always carries a value.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAggregatedQueriesQueryResolver {
    @Deprecated
    AggregatedQueryResults getAggregatedQueries(@NonNull String mcon, @NonNull String startTime, @NonNull String endTime, @NonNull QueryType queryType, int limit, String after, QueryCategory queryCategory, String searchText, Integer offset) throws Exception;
}
