/*
 * Declares the resolver contract for linkServicenowIncidentForAlert. incidentNumber is the only
 * parameter not marked @NonNull, and implementations may throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface LinkServicenowIncidentForAlertMutationResolver {

    /**
     * Link Monte Carlo alert to ServiceNow incident
     */
    LinkServiceNowIncidentForAlert linkServicenowIncidentForAlert(@NonNull String alertId, String incidentNumber, @NonNull String incidentSysId, @NonNull String integrationId) throws Exception;

}
