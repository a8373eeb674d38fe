/*
 * Declares one query returning segment labels for a required monitor, paged by a first count and
 * an after cursor, and filterable by labels.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * getComparisonMonitorSegmentLabels
 */
public interface GetComparisonMonitorSegmentLabelsQueryResolver {
    SegmentLabels getComparisonMonitorSegmentLabels(@NonNull String monitorId, Integer first, String after,
                                                          List<String> labels) throws Exception;
}
