/*
 * Declares a lookup of Opsgenie integrations taking a domainId and a search string.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetOpsgenieIntegrationsQueryResolver {
    List<OpsgenieIntegrationOutput> getOpsgenieIntegrations(String domainId, String search)
            throws Exception;
}
