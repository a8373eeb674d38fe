/*
 * Declares the resolver for getFhEventsByMonitor; its parameters match the request's arguments one
 * for one, with monitorId, startTime and endTime marked non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface GetFhEventsByMonitorQueryResolver {

    FHEvents getFhEventsByMonitor(@NonNull String monitorId, @NonNull String startTime, @NonNull String endTime, String whereCondition,
                                  List<String> whereConditions,
                                  List<String> segments, String metric, String field, Integer first, Integer offset, Boolean descOrder) throws Exception;
}
