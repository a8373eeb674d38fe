/*
 * Declares the handler for configureQueryLogEvents. assumableRole, connectionType and formatType
 * are marked non-null, and the other six parameters may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface ConfigureQueryLogEventsMutationResolver {

    ConfigureQueryLogEvents configureQueryLogEvents(@NonNull String assumableRole, @NonNull String connectionType, String dcId, String externalId, @NonNull String formatType, String location, String mapping, String name, String sourceFormat) throws Exception;

}
