/*
 * Wraps an Apache HttpClient 5 classic client so that API classes can fetch a response body with
 * GET or POST as a string, or parse it from JSON into a given class. Transport, read and parse
 * failures are reported as Warning events through the EventReporter and turn into a null result
 * instead of an exception. Any status of 300 or above is classified, reported with the response
 * body attached, and also yields null. Health checks are named suppliers gathered in an
 * ApiHealthCheck; runHealthCheck runs them and then hands the stored responses to the configured
 * consumer, whose default throws CollectorException on any error status.
 */
package org.garvora.collectors.ssrs.api;

import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information;
import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning;
import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection;
import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other;
import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.Builder;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.garvora.util.JsonUtil;

/**
 * A base HTTP client API class to build other api's on top of. This class
 * provides a basic implementation of an HTTP client API, including methods for
 * making GET and POST requests, handling responses, and reporting events.
 */
@Slf4j
public class AbstractHttpClientApi {

    public static final String BASIC_API_HEALTH_KEY = "primary";

    public static final int DEFAULT_MAX_RETRIES = 3;
    
    public static final int DEFAULT_RETRY_DELAY_SECONDS = -1;

    public static final EventReporter DEFAULT_EVENT_REPORTER = LogbackEventReporter.forSource(AbstractHttpClientApi.class);

    /**
     * The placeholders take a verb, the URL, the status code and the reason phrase, in that order;
     * handleResponse always passes "getting", so POST failures read as "API error encountered
     * getting response from ..." too.
     */
    protected static final String WARNING_MESSAGE_TEMPLATE = "API error encountered %s response from %s; this object will not be included in catalog. HTTP error code: %d  reason: %s";

    /**
     * Only responses stored by runHealthChecks are seen here, so a check whose supplier returned
     * null never fails the run. The responses sit in a HashMap, so when several checks fail, which
     * one the exception names is not fixed. A null reason phrase becomes an empty string in the
     * message.
     */
    public static final Consumer<ApiHealthCheck> DEFAULT_HEALTH_CHECK_ERROR_HANDLER = (healthChecks) -> {
        for (ApiHealthCheckResponse response : healthChecks.responses.values()) {
            if (response != null && httpErrorStatus(response.getStatusCode())) {
                throw new CollectorException("API health check failed the APIs may not be available at the moment, unable to continue. Please try again later. " +
                                (response.getReasonPhrase() != null ? response.getReasonPhrase() : "") +
                                ". HTTP error code " + response.getStatusCode());
            }
        }

    };

    protected final EventReporter eventReporter;

    protected final CloseableHttpClient httpClient;

    /**
     * Called by runHealthCheck once every check has run; it decides whether failed checks abort
     * the collector.
     */
    protected final Consumer<ApiHealthCheck> healthCheckConsumer;

    /**
     * Uses DEFAULT_HEALTH_CHECK_ERROR_HANDLER, so a failing health check throws unless a subclass
     * passes its own consumer.
     */
    protected AbstractHttpClientApi(CloseableHttpClient httpClient, EventReporter eventReporter) {
        this(httpClient, eventReporter, DEFAULT_HEALTH_CHECK_ERROR_HANDLER);
    }

    protected AbstractHttpClientApi(CloseableHttpClient httpClient, EventReporter eventReporter, Consumer<ApiHealthCheck> healthCheckConsumer) {
        this.httpClient = httpClient;
        this.eventReporter = eventReporter;
        this.healthCheckConsumer = healthCheckConsumer;
    }

    /**
     * Returns null when the request failed, the status was 300 or above, or the body could not be
     * parsed; each of these cases has already been reported as an event.
     */
    protected <T> T getObject(String url, Class<T> responseClass) {
        String response = getResponseFromGet(url);
        return response == null ? null : readValue(response, responseClass);
    }

    protected String getObject(String url) {
        return getResponseFromGet(url);
    }

    /**
     * Sends a bare POST with no body and no extra headers; use postObject(ClassicHttpRequest) when
     * either is needed.
     */
    protected <T> T postObject(String url, Class<T> responseClass) {
        String response = getResponseFromPost(url);
        return response == null ? null : readValue(response, responseClass);
    }

    protected String postObject(ClassicHttpRequest request) {
        return getResponseFromPost(request);
    }

    private String getResponseFromGet(String url) {
        try {
            // The response handler runs inside execute, and the client releases the response
            // afterwards, so the body has to be read to a string within handleResponse.
            return httpClient.execute(new HttpGet(url), response -> handleResponse(response, url));
        } catch (IOException exception) {
            String message = "An error occurred while fetching from " + url;
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(Warning)
                    .message(message)
                    .throwable(exception)
                    .source(AbstractHttpClientApi.class)
                    .build());
        }

        // Callers cannot tell a transport failure from an error status, since both give null.
        return null;
    }

    private String getResponseFromPost(String url) {
        return getResponseFromPost(new HttpPost(url));
    }

    private String getResponseFromPost(ClassicHttpRequest request) {
        try {
            // The request URI stands in for the URL in warning messages, so requests built by
            // callers are reported with their target.
            return httpClient.execute(request, response -> handleResponse(response, request.getRequestUri()));
        } catch (IOException exception) {
            String message = "An error occurred while fetching from " + request.getRequestUri();
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(Warning)
                    .message(message)
                    .throwable(exception)
                    .source(AbstractHttpClientApi.class)
                    .build());
        }

        return null;
    }

    private <T> T readValue(String responseString, Class<T> responseClass) {
        T ret = null;
        try {
            // A String target skips JSON parsing, and the raw body is returned as it is.
            if (String.class.equals(responseClass)) {
                ret = responseClass.cast(responseString);
            } else {
                ret = JsonUtil.parseJsonObject(responseString, responseClass);
            }
        } catch (JsonProcessingException exception) {
            String message = "An error occurred while parsing the response.";
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(Warning)
                    .message(message)
                    .throwable(exception)
                    .source(AbstractHttpClientApi.class)
                    .build());
        }
        return ret;
    }

    /**
     * Both the GET and the POST paths route through this method, so "getting" appears in warnings
     * for either method.
     */
    final String handleResponse(final ClassicHttpResponse response, String url) {
        return handleResponseWithWarning(response, (r) -> String.format(
                WARNING_MESSAGE_TEMPLATE, "getting", url, r.getCode(), r.getReasonPhrase()));
    }

    /**
     * The warning message is built before the status is checked, so the provider is called for
     * every response, successful ones included, and must not fail on them.
     */
    final String handleResponseWithWarning(final ClassicHttpResponse response, Function<ClassicHttpResponse, String> warningMessageProvider) {
        String ret = null;
        try {
            // True means the status is below 300; only then is the body read as UTF-8. The entity
            // is then consumed so its stream is fully released.
            if (checkAndReportResponseError(response, warningMessageProvider.apply(response), true)) {
                HttpEntity entity = response.getEntity();
                ret = EntityUtils.toString(entity, StandardCharsets.UTF_8);
                EntityUtils.consume(entity);
            }
        } catch (IOException | ParseException e) {
            String message = "An error occurred while processing the response from the API.";
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(Warning)
                    .message(message)
                    .throwable(e)
                    .source(AbstractHttpClientApi.class)
                    .build());
        }
        return ret;
    }

    /**
     * check Http Response and return true or false so we can know if there was an error or not.
     *
     * @param response     response object to check
     * @param warnMessage  the message to pass in the log. If this is null no log is written but false will still be returned on an error
     * @param includeBody  whether to include the body of the response in the log message
     * @return true if there's no problem false otherwise
     */
    protected final boolean checkAndReportResponseError(final ClassicHttpResponse response, String warnMessage, boolean includeBody) {
        if (httpErrorStatus(response)) {
            String bodyMessage = StringUtils.EMPTY;
            try {
                // Any failure while reading the body is ignored, so the warning is still reported,
                // just without detail.
                String s = EntityUtils.toString(response.getEntity());
                try {
                    // JSON bodies are re-printed in pretty form for readability; non-JSON text
                    // keeps its original form.
                    JsonNode json = new ObjectMapper().readTree(s);
                    s = json.toPrettyString();
                } catch (Exception e) {
                    //ignore maybe the string isn't json and that's okay
                }
                // An empty body adds nothing, so bodyMessage stays empty.
                if (s != null && !s.isEmpty()) {
                    bodyMessage = ". Detailed information from the API about this error: " + s;
                }
            } catch (Exception e) {
                //ignore maybe we can't get a string
            }
            // A null warnMessage suppresses the event, but the method still returns false.
            if (warnMessage != null) {
                String message = includeBody ? warnMessage + bodyMessage : warnMessage;
                // Checks run in order. For example, 503 becomes Connection with the server-error
                // note, 401 becomes Authentication, 429 becomes Connection with the request-limit
                // note, and 404 or any 3xx stays Other. Because isAuthError already matches 403,
                // the Permissions branch applies only if a subclass overrides isAuthError.
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum logMessageType = Other;
                if (isServerError(response)) {
                    message += ". This error indicates a server error occurred.";
                    logMessageType = Connection;
                } else if (isAuthError(response)) {
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication;
                } else if(isPermissionsError(response)) {
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions;
                } else if(isBusyError(response)) {
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection;
                    message += ". The API response indicates that an API endpoint is currently unreachable due to a max requests limit being reached.";
                }
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(Warning)
                        .type(logMessageType)
                        .message(message)
                        .source(AbstractHttpClientApi.class)
                        .build());
                // When the body is left out of the event, it is still written at debug level.
                if (StringUtils.isNotBlank(bodyMessage) && !includeBody) {
                    log.debug(bodyMessage);
                }
            }
            return false;
        }
        return true;
    }

    protected static boolean httpErrorStatus(ClassicHttpResponse response) {
        // Redirect codes from 300 to 399 count as errors here as well.
        return response.getCode() >= 300;
    }

    private static boolean isBusyError(ClassicHttpResponse response) {
        return response.getCode() == 429;
    }
    
    private static boolean isServerError(ClassicHttpResponse response) {
        return response.getCode() >= 500;
    }
    
    protected boolean isAuthError(ClassicHttpResponse response) {
        return response.getCode() == 403 || response.getCode() == 401;
    }

    /**
     * An int overload used where only a stored status code is available, as with health check
     * responses.
     */
    protected static boolean httpErrorStatus(int responseCode){
        return responseCode >= 300;
    }
    protected boolean isPermissionsError(ClassicHttpResponse response) {
        return response.getCode() == 403;
    }

    /**
     * An immutable snapshot of one health check call; Lombok generates the getters and the builder
     * used in getApiHealthCheckResponse.
     */
    @Data
    @Builder
    public static class ApiHealthCheckResponse {

        private final int statusCode;
        private final String reasonPhrase;
        private final String body;
    }

    public static class ApiHealthCheck {

        /**
         * Keys name each check and are reused as keys in responses.
         */
        private final Map<String, Supplier<ApiHealthCheckResponse>> healthChecks;
        /**
         * Filled by runHealthChecks; a second run overwrites entries under the same key and keeps
         * entries from earlier runs.
         */
        private final Map<String, ApiHealthCheckResponse> responses = new HashMap<>();

        public ApiHealthCheck(Map<String, Supplier<ApiHealthCheckResponse>> healthChecks) {
            this.healthChecks = healthChecks;
        }

        public void runHealthChecks() {
            // Suppliers run one after another, in the iteration order of the map passed to the
            // constructor.
            healthChecks.forEach((key, healthCheck) -> {
                ApiHealthCheckResponse checkResponse = healthCheck.get();
                // A null result, such as the one getApiHealthCheckResponse gives on an
                // IOException, is not stored, so the consumer never sees that check.
                if (checkResponse != null) {
                    if (!httpErrorStatus(checkResponse.getStatusCode())) {
                        log.debug("Health check succeeded for the %s api health check".formatted(key));
                    }
                    responses.put(key, checkResponse);
                }
            });
        }

        /**
         * Returns null if the checks have not run yet or that check's supplier returned null.
         */
        public ApiHealthCheckResponse getResponseForHealthCheck(String key) {
            return responses.get(key);
        }
    }

    protected ApiHealthCheckResponse getApiHealthCheckResponse(String url) {
        return getApiHealthCheckResponse(new HttpGet(url));
    }

    /**
     * Captures the status, reason and body for any status, errors included; judging the status is
     * left to the consumer. The body is null when the response has no entity.
     */
    protected ApiHealthCheckResponse getApiHealthCheckResponse(ClassicHttpRequest request) {
        try {
            return httpClient.execute(request, response -> ApiHealthCheckResponse.builder()
                    .statusCode(response.getCode())
                    .reasonPhrase(response.getReasonPhrase())
                    .body(response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : null)
                    .build());
        } catch (IOException exception) {
            String message = "An error occurred while fetching from " + request.getRequestUri();
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(Warning)
                    .type(Other)
                    .message(message)
                    .source(AbstractHttpClientApi.class)
                    .throwable(exception)
                    .build());
        }
        // Null here means a transport failure. runHealthChecks drops it, so the default handler
        // does not throw for it.
        return null;
    }

    /**
     * A null health check does nothing. Otherwise an Information status event is reported, every
     * supplier runs, and only then does the consumer see the collected responses.
     */
    public final void runHealthCheck(ApiHealthCheck healthCheck) {
        if (healthCheck != null) {
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(Information)
                    .type(Status_Update)
                    .message("Running health checks on APIs to ensure they are available")
                    .source(AbstractHttpClientApi.class)
                    .build());

            healthCheck.runHealthChecks();

            healthCheckConsumer.accept(healthCheck);
        }
    }

}
