/*
 * Declares the handler that applies one schedule to a list of monitors; both arguments are marked
 * non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface UpdateMonitorsSchedulesMutationResolver
{
    UpdateMonitorsSchedules updateMonitorsSchedules(@NonNull List<String> monitorUuids, @NonNull ScheduleConfigInput schedule) throws Exception;
}
