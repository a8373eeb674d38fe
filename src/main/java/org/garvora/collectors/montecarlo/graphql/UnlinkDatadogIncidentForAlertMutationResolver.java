package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Interface for MUTATION type.
 */
@SuppressWarnings("unused")
public interface UnlinkDatadogIncidentForAlertMutationResolver {

    /**
     * MUTATION Resolver for "unlinkDatadogIncidentForAlert".
     */
    UnlinkDatadogIncidentForAlert unlinkDatadogIncidentForAlert(@NonNull String alertId, @NonNull String ddIncidentId, @NonNull String integrationId) throws Exception;

}
