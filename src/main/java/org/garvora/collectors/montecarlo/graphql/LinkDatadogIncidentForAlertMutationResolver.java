package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * All three arguments are marked non-null.
 */
public interface LinkDatadogIncidentForAlertMutationResolver {

    /**
     * Link Monte Carlo alert to Datadog incident
     */
    LinkDatadogIncidentForAlert linkDatadogIncidentForAlert(@NonNull String alertId, @NonNull String ddIncidentUrl, @NonNull String integrationId) throws Exception;

}
