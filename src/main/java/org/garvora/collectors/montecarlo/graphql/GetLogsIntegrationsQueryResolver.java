package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

/**
 * The root GraphQL query getLogsIntegrations resolver.
 */
public interface GetLogsIntegrationsQueryResolver {

    /**
     * Unlike most resolvers here, uuid is not marked non-null and may be null.
     */
    List<LogsIntegrationOutput> getLogsIntegrations(String uuid) throws Exception;

}
