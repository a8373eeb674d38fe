/*
 * Declares the deleteMonitorTag mutation contract, which takes a monitor UUID.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface DeleteMonitorTagMutationResolver {

    DeleteMonitorTag deleteMonitorTag(@NonNull String monitorUuid) throws Exception;

}
