/*
 * Declares the resolver for linkSlackAppInstallation, which takes a required code and
 * installationUuid and may throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface LinkSlackAppInstallationMutationResolver {

    /**
     * Slack app installation
     */
    LinkSlackAppInstallation linkSlackAppInstallation(@NonNull String code, @NonNull String installationUuid) throws Exception;

}
