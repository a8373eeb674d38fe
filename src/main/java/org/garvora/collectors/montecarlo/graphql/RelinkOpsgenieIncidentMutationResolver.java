/*
 * Declares one call that takes a non-null alert id, returns RelinkOpsgenieIncident, and may throw
 * any exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface RelinkOpsgenieIncidentMutationResolver {
    RelinkOpsgenieIncident relinkOpsgenieIncident(@NonNull String montecarloAlertId) throws Exception;
}
