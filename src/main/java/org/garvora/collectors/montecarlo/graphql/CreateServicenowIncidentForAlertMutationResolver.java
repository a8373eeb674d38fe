/*
 * Handler shape for the incident mutation: alertId, fields, integrationId and shortDescription are
 * marked @NonNull, and description is not.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface CreateServicenowIncidentForAlertMutationResolver{
    CreateServiceNowIncidentForAlert createServicenowIncidentForAlert(
        @NonNull String alertId,
        String description,
        @NonNull String fields,
        @NonNull String integrationId,
        @NonNull String shortDescription) throws Exception;
}
