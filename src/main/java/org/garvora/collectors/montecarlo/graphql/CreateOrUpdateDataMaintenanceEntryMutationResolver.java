/*
 * Declares one method that takes the createOrUpdateDataMaintenanceEntry arguments one by one, in
 * the same order as the request setters. None of the arguments is marked non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * Mutation resolver for "createOrUpdateDataMaintenanceEntry"
 */
@SuppressWarnings("unused")
public interface CreateOrUpdateDataMaintenanceEntryMutationResolver {
    CreateOrUpdateDataMaintenanceEntry createOrUpdateDataMaintenanceEntry(String dataset, String dwId, String endTime, Integer id, DataMaintenanceMetric maintenanceType, String mcon, String monitorId, String project, String reason, DataMaintenanceReasonType reasonType, String startTime) throws Exception;
}
