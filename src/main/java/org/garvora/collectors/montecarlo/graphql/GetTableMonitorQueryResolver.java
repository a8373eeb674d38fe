package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getTableMonitor".
 */
@SuppressWarnings("WeakerAccess")
public interface GetTableMonitorQueryResolver {

    /**
     * uuid is required and must not be null.
     */
    TableMonitor getTableMonitor(@NonNull String uuid) throws Exception;

}
