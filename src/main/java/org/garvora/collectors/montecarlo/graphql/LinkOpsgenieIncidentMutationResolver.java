package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Only alertId is taken, and it is marked non-null.
 */
public interface LinkOpsgenieIncidentMutationResolver {

    /**
     * Link Monte Carlo alert to Opsgenie incident
     */
    LinkOpsgenieIncident linkOpsgenieIncident(@NonNull String alertId) throws Exception;

}
