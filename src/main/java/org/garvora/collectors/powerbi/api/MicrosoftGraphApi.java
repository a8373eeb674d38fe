/*
 * Microsoft Graph client built on the Azure API base, using the same config-driven retry and
 * timeout settings. It identifies the single tenant to catalog and checks that the organization
 * endpoint answers. Both the tenant lookup and the health check go through the organization list,
 * and the token lookup is made public for tests.
 */
package org.garvora.collectors.powerbi.api;

import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.garvora.CollectorException;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.powerbi.model.Organization;
import org.garvora.collectors.powerbi.model.Organizations;
import org.garvora.events.EventReporter;

@Slf4j
public class MicrosoftGraphApi extends AbstractAzureApi {
    public static final String ORGANIZATION_URL = "https://graph.microsoft.com/v1.0/organization";
    private static final String GRAPH_API_RESOURCE="https://graph.microsoft.com";

    @Override
    protected String getRecordingBodyOverride(String resourceUrl) {
        return getCanonicalTestRecordingBodyOverride(resourceUrl);
    }

    /**
     * Tokens are requested for the Graph resource rather than a Power BI one; retries, timeouts
     * and the busy-wait flag come from the config.
     */
    public MicrosoftGraphApi(PowerBiCollectorConfig config, EventReporter eventReporter) {
        super(getClientForContext(), AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config.getMaxRetries(), config.getRetryDelay(),
                config.getConnectTimeoutMs(), config.getReadTimeoutMs(),
                eventReporter, config, MicrosoftGraphApi.GRAPH_API_RESOURCE, config.isDisableMaxRequestsWait());
    }

    public Organizations getOrganizations() {
        return getObject(this::getAuthenticationToken, ORGANIZATION_URL, Organizations.class);
    }

    @Override
    @VisibleForTesting
    public String getAuthenticationToken() {
        return super.getAuthenticationToken();
    }

    /**
     * Returns null without a request when no token can be obtained. Otherwise exactly one
     * organization is required: none or several throw a CollectorException. With one, its name and
     * tenant id are reported as status before the id is returned.
     */
    public String getTenantId() {
        String tenantId = null;

        if (getAuthenticationToken() != null) {
            Organizations organizations = getOrganizations();


            if (organizations == null || organizations.getValue().isEmpty()) {
                throw new CollectorException(
                        "No Azure tenant organizations found, unable to create catalog.");
            } else if (organizations.getValue().size() != 1) {
                throw new CollectorException(
                        "Multiple tenant organizations found, unable to identify which tenant to catalog.");
            } else {
                Organization organization = organizations.getValue().get(0);
                eventReporter.reportStatusUpdateInfo("Cataloging PowerBI objects in organization/tenant: " + organization.getDisplayName() + " (" + organization.getTenantId() + ")");
                tenantId = organization.getTenantId();
            }
        }

        return tenantId;
    }

    /**
     * A single check, named primary, that GETs the organization list as JSON.
     */
    public ApiHealthCheck getApiHealthCheck() {
        Map<String, Supplier<Response>> healthChecks = Map.of("primary", () -> getResponseFromGet(this::getAuthenticationToken, ORGANIZATION_URL, MediaType.APPLICATION_JSON));
        return new ApiHealthCheck(this, healthChecks);
    }

}
