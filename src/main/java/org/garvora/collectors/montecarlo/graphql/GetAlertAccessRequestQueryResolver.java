/*
 * Declares the handler that looks up one alert access request by its required identifier.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface GetAlertAccessRequestQueryResolver {
    AlertAccessRequest getAlertAccessRequest(@NonNull String alertAccessRequestId) throws Exception;
}
