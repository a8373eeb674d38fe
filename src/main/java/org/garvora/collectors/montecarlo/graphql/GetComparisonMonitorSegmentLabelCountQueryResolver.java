/*
 * Declares one query returning a primitive int segment label count for a required monitor,
 * optionally filtered by labels.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * getComparisonMonitorSegmentLabelCount
 */
public interface GetComparisonMonitorSegmentLabelCountQueryResolver {
    int getComparisonMonitorSegmentLabelCount(@NonNull String monitorId, List<String> labels) throws Exception;
}
