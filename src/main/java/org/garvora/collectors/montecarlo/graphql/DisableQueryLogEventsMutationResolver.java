package org.garvora.collectors.montecarlo.graphql;

/**
 * Declares the disableQueryLogEvents mutation contract, taking a monitor UUID and a warehouse id.
 */
public interface DisableQueryLogEventsMutationResolver {
    DisableQueryLogEvents disableQueryLogEvents(String monitorUuid, String warehouseId) throws Exception;
}
