package org.garvora.collectors.sdc.privateai;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.sdc.privateai.model.PrivateAiRequest;
import org.garvora.collectors.sdc.privateai.model.PrivateAiResponse;
import org.garvora.collectors.sdc.privateai.model.PrivateAiVersionResponse;
import org.garvora.events.EventReporter;

/**
 * REST client for Private AI classification service.
 * <p>
 * This class provides methods to interact with the Private AI REST API
 * endpoints for text classification using API key authentication.
 * </p>
 */
@Slf4j
public class PrivateAiApi extends AbstractApi {

    private static final String CLASSIFY_PATH = "%s/process/text";

    private final String baseUrl;
    private final String apiKey;

    /**
     * Private AI API client constructor using the default client and error handling strategy
     *
     * @param baseUrl       Base URL for Private AI service
     * @param apiKey        API key for authentication (can be null if no auth required)
     * @param eventReporter event reporter
     */
    public PrivateAiApi(String baseUrl, String apiKey, EventReporter eventReporter) {
        // Passes 3 retries and a retry delay of -1 to the full constructor, along with the default
        // client and health-check error handler.
        this(DEFAULT_BASIC_CLIENT, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, 3, -1, eventReporter, baseUrl, apiKey);
    }

    /**
     * Private AI API client constructor
     *
     * @param client             the HTTP client
     * @param serverErrorHandler handler for processing server errors as they occur
     * @param maxRetries         maximum number of retries for the client
     * @param retryDelaySeconds  time to wait between retries
     * @param eventReporter      event reporter
     * @param baseUrl            Base URL for Private AI service
     * @param apiKey             API key for authentication (can be null if no auth required)
     */
    public PrivateAiApi(Client client, Consumer<ApiHealthCheck> serverErrorHandler,
                        int maxRetries, long retryDelaySeconds, EventReporter eventReporter,
                        String baseUrl, String apiKey) {
        super(client, serverErrorHandler, maxRetries, retryDelaySeconds, eventReporter);
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        this.apiKey = apiKey;
    }

    /**
     * Classifies the provided text.
     *
     * @param request the request to classify
     * @return list of detected entities and classifications
     */
    public List<PrivateAiResponse> classify(PrivateAiRequest request) {
        List<PrivateAiResponse> ret = Collections.emptyList();
        String url = CLASSIFY_PATH.formatted(baseUrl);

        Supplier<Map<String, String>> customHeaders = getCustomHeaders();

        PrivateAiResponse[] responses = postObject(() -> null, url, request,
                PrivateAiResponse[].class, customHeaders);
        // A null array gives an empty list plus a warning, so callers never get null.
        if (responses != null) {
            // List.of gives an unmodifiable list and rejects null entries.
            ret = List.of(responses);
        } else {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "No response returned by Private AI, no classification results available for this request.",
                    "See the log for more information.");
        }

        return ret;
    }

    /**
     * Retrieves the version of the Private AI service.
     *
     * @return version string if available
     */
    public String getVersion() {
        // Returned when the service gives no version or the call fails in any way; this method
        // never throws.
        String ret = "unknown";
        try {
            log.debug("Calling Private AI service to get version information");
            Supplier<Map<String, String>> customHeaders = getCustomHeaders();

            // The version is read with a GET on the base URL itself, not on a sub-path.
            PrivateAiVersionResponse response = getObject(() -> null, baseUrl,
                    PrivateAiVersionResponse.class, customHeaders);
            if (response != null && response.getAppVersion() != null) {
                ret = response.getAppVersion();
            } else {
                log.debug("No version information returned by Private AI service");
            }
        } catch (Exception e) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Failed to retrieve version from Private AI service",
                    "See the log for more information.", e);
        }
        return ret;
    }

    /**
     * Checks if the Private AI service is healthy and responsive.
     *
     * @return true if healthy, false otherwise
     */
    public boolean isHealthy() {
        // Healthy only when the "primary" check returned a response whose status is not an HTTP
        // error. A missing response or any exception gives false.
        boolean ret = false;
        try {
            ApiHealthCheck healthCheck = getApiHealthCheck();

            healthCheck.runHealthChecks();
            // This key must match the one registered in getApiHealthCheck.
            Response response = healthCheck.getResponseForHealthCheck("primary");
            ret = response != null && !httpErrorStatus(response);
        } catch (Exception e) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Health check failed for Private AI service",
                    "See the log for more information.", e);
        }
        return ret;
    }

    /**
     * Returns the API health check for this Private AI endpoint
     *
     * @return the health check
     */
    public ApiHealthCheck getApiHealthCheck() {
        // A new map and health check are built on each call. The GET inside the supplier runs only
        // when the checks are run.
        Map<String, Supplier<Response>> healthCheckEndpoints = new HashMap<>();
        String healthUrl = baseUrl + "/healthz";

        Supplier<Map<String, String>> customHeaders = getCustomHeaders();

        healthCheckEndpoints.put("primary",
                () -> getResponseFromGet(() -> null, healthUrl, MediaType.APPLICATION_JSON,
                        customHeaders));
        return new ApiHealthCheck(this, healthCheckEndpoints);
    }

    private Supplier<Map<String, String>> getCustomHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (!StringUtils.isEmpty(apiKey)) {
            // Sent only when the key is non-empty; a null or empty key sends no auth header.
            headers.put("x-api-key", apiKey);
        }
        // Set on every request, GETs included.
        headers.put("Content-Type", "application/json");
        // The supplier hands back the same map instance every time it is called.
        return () -> headers;
    }
}
