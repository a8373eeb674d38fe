/*
 * Declares one query listing Datadog integrations, optionally scoped by a dwId argument.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

/**
 * getDatadogIntegrations
 */
public interface GetDatadogIntegrationsQueryResolver {
    List<DatadogIntegrationOutput> getDatadogIntegrations(String dwId) throws Exception;
}
