/*
 * Declares the deleteLogsIntegration mutation handler, taking a non-null logsIntegrationId and
 * allowed to throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings({"unused", "squid:S1452"})
public interface DeleteLogsIntegrationMutationResolver {

    DeleteLogsIntegration deleteLogsIntegration(@NonNull String logsIntegrationId) throws Exception;

}
