package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/***
 * Resolver for createDatadogIncidentForAlert
 */
public interface CreateDatadogIncidentForAlertMutationResolver {
    /**
     * Create a Datadog incident from a Monte Carlo alert
     *
     * @param alertId ID of the alert
     * @param commanderEmail Incident commander assigned to the incident
     * @param description Incident description
     * @param integrationId ID of the destination integration
     * @param title Title of the incident
     * @return Response object
     * @throws Exception if an error occurs
     */
    CreateDatadogIncidentForAlert createDatadogIncidentForAlert(@NonNull java.lang.String alertId, java.lang.String commanderEmail, java.lang.String description, @NonNull java.lang.String integrationId, @NonNull java.lang.String title) throws Exception;

}
