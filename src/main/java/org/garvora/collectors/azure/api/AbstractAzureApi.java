/*
 * Base of the Azure REST clients. It signs in to Microsoft Entra ID with the service principal of
 * the config (client-credentials grant at login.microsoftonline.com/{tenant}/oauth2/token), or as
 * the config's user when it names one (password grant), one
 * token per resource (audience): the one given to the constructor, which authenticate() fetches,
 * and any other through getDefaultAuthenticationTokenSupplierFor. Tokens are kept until a call is
 * refused for authentication, which signs in again once for that call.
 */
package org.garvora.collectors.azure.api;

import com.fasterxml.jackson.databind.JsonNode;

import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.Form;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.garvora.CollectorException;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.AbstractAzureCollectorConfig;
import org.garvora.events.EventReporter;

public abstract class AbstractAzureApi extends AbstractApi {

    public static final String LOGIN_URL = "https://login.microsoftonline.com/%s/oauth2/token";

    private final AbstractAzureCollectorConfig config;
    private final Supplier<String> authenticationTokenSupplier;
    private final boolean disableBusyWait;
    private final Map<String, String> tokensByResource = new ConcurrentHashMap<>();
    private String authenticationToken;

    protected AbstractAzureApi(Client client, Consumer<ApiHealthCheck> healthCheckConsumer, int maxRetries,
            long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, EventReporter eventReporter,
            AbstractAzureCollectorConfig config, String resourceUrl, boolean disableBusyWait) {
        this(client, healthCheckConsumer, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs,
                eventReporter, config, resourceUrl, null, disableBusyWait);
    }

    /**
     * A null authenticationTokenSupplier signs in for resourceUrl.
     */
    protected AbstractAzureApi(Client client, Consumer<ApiHealthCheck> healthCheckConsumer, int maxRetries,
            long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, EventReporter eventReporter,
            AbstractAzureCollectorConfig config, String resourceUrl, Supplier<String> authenticationTokenSupplier,
            boolean disableBusyWait) {
        super(client, healthCheckConsumer, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs,
                eventReporter);
        this.config = config;
        this.authenticationTokenSupplier = authenticationTokenSupplier != null
                ? authenticationTokenSupplier
                : getDefaultAuthenticationTokenSupplierFor(resourceUrl);
        this.disableBusyWait = disableBusyWait;
    }

    /**
     * Gets the token for the resource of this API and returns the Authorization header value.
     */
    public String authenticate() {
        authenticationToken = authenticationTokenSupplier.get();
        return authenticationToken;
    }

    /**
     * The Authorization header value ("Bearer ...") of the last authenticate(), null before it.
     */
    protected String getAuthenticationToken() {
        return authenticationToken;
    }

    /**
     * Whether the last authenticate() got a token.
     */
    public boolean successfullyAuthenticated() {
        return authenticationToken != null;
    }

    /**
     * Gives the Authorization header value for a token of the resource, signing in on first use.
     */
    public Supplier<String> getDefaultAuthenticationTokenSupplierFor(String resourceUrl) {
        return () -> tokensByResource.computeIfAbsent(resourceUrl, this::requestToken);
    }

    /**
     * Hook for tests that record requests: the token request body to record for a resource instead
     * of the real one (which holds the secret); null records nothing in its place.
     */
    protected String getRecordingBodyOverride(String resourceUrl) {
        return null;
    }

    /**
     * A token request body without credentials, the same on every run, for the resource.
     */
    protected String getCanonicalTestRecordingBodyOverride(String resourceUrl) {
        return "grant_type=client_credentials&resource=" + resourceUrl;
    }

    private String requestToken(String resourceUrl) {
        // Without a tenant a user signs in to the tenant of their organization.
        String url = String.format(LOGIN_URL, config.getTenantId() != null ? config.getTenantId() : "organizations");
        Form form = new Form()
                .param("grant_type", config.getUsername() != null ? "password" : "client_credentials")
                .param("client_id", config.getClientId())
                .param("client_secret", config.getClientSecret())
                .param("resource", resourceUrl);
        if (config.getUsername() != null) {
            form.param("username", config.getUsername()).param("password", config.getPassword());
        }
        try (Response response = client.target(url).request(MediaType.APPLICATION_JSON_TYPE).post(Entity.form(form))) {
            if (response.getStatus() != 200) {
                throw new CollectorException("Error authenticating to Azure for " + resourceUrl + ": HTTP "
                        + response.getStatus() + " " + response.readEntity(String.class)
                        + ". Check the tenant ID, client ID and client secret.");
            }
            return createBearerAuthHeader(response.readEntity(JsonNode.class).path("access_token").asText());
        } catch (ProcessingException e) {
            throw new CollectorException("Error authenticating to Azure at " + url + ": " + e.getMessage(), e);
        }
    }

    /**
     * A call refused for authentication signs in again (all resources) and is made once more.
     */
    @Override
    protected Response retryWithReauth(RetryContext retryContext, Supplier<Response> apiInvocation) {
        Response response = null;
        if (!retryContext.isSuspended() && retryContext.getAuthRetries() == 0) {
            retryContext.incrementAuthRetries();
            tokensByResource.clear();
            authenticate();
            response = apiInvocation.get();
        }
        return response;
    }

    /**
     * With the wait for the service's request limit disabled, a "too many requests" answer is not
     * retried.
     */
    @Override
    protected Response handleBusyError(RetryContext retryContext, Supplier<Response> apiInvocation,
            Response apiResponse) {
        return disableBusyWait ? null : super.handleBusyError(retryContext, apiInvocation, apiResponse);
    }
}
