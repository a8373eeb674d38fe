/*
 * Declares one query listing data maintenance entries for a required mcon, optionally bounded by
 * start and end time strings and filtered by metric.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * getDataMaintenanceEntriesByMcon
 */
public interface GetDataMaintenanceEntriesByMconQueryResolver {
    List<DataMaintenanceEntry> getDataMaintenanceEntriesByMcon(@NonNull String mcon, String start_time, String end_time,
                                        DataMaintenanceMetric metric) throws Exception;
}
