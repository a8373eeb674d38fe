package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Interface for MUTATION type.
 */
@SuppressWarnings("unused")
public interface UnlinkOpsgenieIncidentMutationResolver {

    /**
     * MUTATION Resolver for "unlinkOpsgenieIncident".
     */
    UnlinkOpsgenieIncident unlinkOpsgenieIncident(@NonNull String opsgenieIncidentId) throws Exception;

}
