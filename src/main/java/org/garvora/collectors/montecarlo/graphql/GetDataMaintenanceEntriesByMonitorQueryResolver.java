/*
 * Declares one query listing data maintenance entries for a required monitor UUID within optional
 * start and end time strings.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * getDataMaintenanceEntriesByMonitor
 */
public interface GetDataMaintenanceEntriesByMonitorQueryResolver {
    List<DataMaintenanceEntry> getDataMaintenanceEntriesByMonitor(@NonNull String monitorUuid,
                                        String start_time,  String end_time) throws Exception;
}
