/*
 * Declares the resolver contract for getMetricComparisonEvents: monitorUuid, startTime and endTime
 * are marked @NonNull, while the other ten arguments, including paging cursors and counts, are
 * not.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * The root GraphQL query getMetricComparisonEvents resolver.
 */
public interface GetMetricComparisonEventsQueryResolver {

    EventConnection getMetricComparisonEvents(@NonNull String monitorUuid, @NonNull String startTime, @NonNull String endTime, List<String> segmentedValues, String metric, String sourceField, String targetField, Boolean descOrder, Integer offset, String before, String after, Integer first, Integer last) throws Exception;

}
