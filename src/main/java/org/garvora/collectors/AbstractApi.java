package org.garvora.collectors;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.Invocation;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ContextResolver;
import jakarta.ws.rs.ext.Provider;

import java.io.EOFException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

@Slf4j
public abstract class AbstractApi {

    public static final String BASIC_API_HEALTH_KEY = "primary";
    public static final int DEFAULT_MAX_RETRIES = 3;
    /**
     * Negative means "no fixed delay": getBusyRetryDelayCalculator then grows the wait with each
     * retry instead of using a constant.
     */
    public static final int DEFAULT_RETRY_DELAY_SECONDS = -1;

    /**
     * Default bound (in milliseconds) on establishing the TCP/HTTP connection to a REST API. {@code 30s}.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MS = 30_000;

    /**
     * Default bound (in milliseconds) on waiting for data while reading a REST API response. {@code 5m}.
     * <p>
     * Governs how long a *single* response may go without receiving bytes. Override per API through the
     * constructors that take explicit timeouts.
     */
    public static final int DEFAULT_READ_TIMEOUT_MS = 300_000;

    @Provider
    public static class ObjectMapperProvider implements ContextResolver<ObjectMapper> {

        private final ObjectMapper mapper;

        public ObjectMapperProvider() {
            mapper = new ObjectMapper();

            // Unknown JSON properties are ignored, so extra fields in API responses do not fail
            // deserialization into the response classes.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            // Jackson modules found on the classpath through the service loader are registered,
            // for example for java.time types.
            mapper.findAndRegisterModules();
        }

        @Override
        public ObjectMapper getContext(Class<?> type) {
            return mapper;
        }
    }

    /**
     * Default health check callback handler. Throws an {@link CollectorException} if any checks generate any HTTP
     * error codes.
     */
    public static final Consumer<ApiHealthCheck> DEFAULT_HEALTH_CHECK_ERROR_HANDLER = healthChecks -> {
        // The handler throws on the first failing response it meets. Map iteration order is
        // unspecified, so with several failures which one is reported may vary. Null responses are
        // skipped.
        for (Response response : healthChecks.responses.values()) {
            if (response != null && httpErrorStatus(response)) {
                String errorMessage;
                if (healthChecks.apiInstance.isAuthError(response)) {
                    healthChecks.apiInstance.eventReporter.reportEvent(KosCollectorEvent.builder().level(
                                    KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Error)
                            .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication).message(
                                    "API health check failed due to an authentication error, unable to continue" + (response.getLocation() != null ? " at " + response.getLocation() : "") + ". HTTP error code " + response.getStatus())
                            .recommendedAction("Please check your credentials and try again.").source(
                                    AbstractApi.class).build());

                    errorMessage =
                            "An authentication error occurred, check your credentials and try again. See the log for more information.";
                } else {
                    errorMessage =
                            "API health check failed the APIs may not be available at the moment, unable to continue. Please try again later. " + (response.getStatusInfo() != null ? response.getStatusInfo().getReasonPhrase() : "") + (response.getLocation() != null ? " at " + response.getLocation() : "") + ". HTTP error code " + response.getStatus() + ".";
                }

                throw new CollectorException(errorMessage);
            }
        }
    };

    @Data
    public static final class RetryContext {
        /**
         * delayRetries counts waits for busy, server-error and body-read retries; authRetries is
         * left for retryWithReauth overrides.
         */
        private int delayRetries = 0;
        private int authRetries = 0;
        /**
         * Once true, retryAfterDelay and the body-read retry refuse to retry again with this
         * context.
         */
        private boolean suspended = false;

        /**
         * Cumulative time (in milliseconds) already spent waiting between retries for this API call.
         */
        private long totalWaitTime = 0L;

        public void incrementDelayRetries() {
            delayRetries++;
        }

        public void incrementAuthRetries() {
            authRetries++;
        }

        public void incrementTotalWaitTime(long waitTime) {
            totalWaitTime += waitTime;
        }
    }

    /**
     * This client may be used so that it's not necessary for implementing classes to make their own clients. This
     * resource is safe for concurrent use so it can be shared without issue.
     */
    public static final Client DEFAULT_BASIC_CLIENT = makeDefaultClient();
    /**
     * Arguments, in order: request verb descriptor, response class simple name, URL, numeric
     * status and status info text.
     */
    private static final String WARNING_MESSAGE_TEMPLATE =
            "API error encountered %s %s at %s; this object will not be included in catalog. HTTP error code %d %s";
    private final int maxRetries;
    private final long retryDelaySeconds;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;

    protected final Consumer<ApiHealthCheck> healthCheckConsumer;
    protected final Client client;
    protected final EventReporter eventReporter;

    public static class ApiHealthCheck {

        private final AbstractApi apiInstance;

        private final Map<String, Supplier<Response>> healthChecks;

        private final Map<String, Response> responses = new HashMap<>();

        public ApiHealthCheck(AbstractApi apiInstance, Map<String, Supplier<Response>> healthChecks) {
            this.apiInstance = apiInstance;
            this.healthChecks = healthChecks;
        }

        public void runHealthChecks() {
            healthChecks.forEach((key, healthCheck) -> {
                Response checkResponse = healthCheck.get();

                // Null results are not stored, so getResponseForHealthCheck returns null for them
                // and the default handler ignores them. Error responses are kept for the consumer
                // to judge.
                if (checkResponse != null) {
                    if (!httpErrorStatus(checkResponse)) {
                        log.debug("Health check succeeded for the {} api health check", key);
                    }

                    responses.put(key, checkResponse);
                }
            });
        }

        public Response getResponseForHealthCheck(String key) {
            return responses.get(key);
        }
    }

    /**
     * The checks that runHealthCheck runs before a collection; none unless a subclass names some.
     */
    public ApiHealthCheck getApiHealthCheck() {
        return new ApiHealthCheck(this, Map.of());
    }

    protected AbstractApi(Client client, int maxRetries, long retryDelaySeconds, EventReporter eventReporter) {
        this(client, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds, DEFAULT_CONNECT_TIMEOUT_MS,
                DEFAULT_READ_TIMEOUT_MS, eventReporter);
    }

    protected AbstractApi(Client client, Consumer<ApiHealthCheck> healthCheckConsumer, int maxRetries,
            long retryDelaySeconds, EventReporter eventReporter) {
        this(client, healthCheckConsumer, maxRetries, retryDelaySeconds, DEFAULT_CONNECT_TIMEOUT_MS,
                DEFAULT_READ_TIMEOUT_MS, eventReporter);
    }

    /**
     * Creates an instance with explicit HTTP timeouts. Use this overload (and pass {@code readTimeoutMs} in
     * particular) for clients that must read from an API that responds slowly.
     *
     * @param connectTimeoutMs bound, in ms, on establishing the TCP/HTTP connection
     * @param readTimeoutMs    bound, in ms, on waiting for data on a response; increase for slow/large responses
     */
    protected AbstractApi(Client client, int maxRetries, long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs,
            EventReporter eventReporter) {
        this(client, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds, connectTimeoutMs,
                readTimeoutMs, eventReporter);
    }

    /**
     * Full constructor allowing an explicit health check handler and explicit HTTP timeouts. All other constructors
     * delegate here.
     *
     * @param connectTimeoutMs bound, in ms, on establishing the TCP/HTTP connection
     * @param readTimeoutMs    bound, in ms, on waiting for data on a response; increase for slow/large responses
     */
    protected AbstractApi(Client client, Consumer<ApiHealthCheck> healthCheckConsumer, int maxRetries,
            long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, EventReporter eventReporter) {
        this.client = client;
        this.healthCheckConsumer = healthCheckConsumer;
        this.maxRetries = maxRetries;
        this.retryDelaySeconds = retryDelaySeconds;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.eventReporter = eventReporter;
    }

    public static String createBearerAuthHeader(String token) {
        return "Bearer " + token;
    }

    public static String createBasicAuthHeader(String token) {
        return "Basic " + token;
    }

    public static String createBasicAuthHeader(String username, String password) {
        // String.getBytes() with no argument uses the platform default charset, so non-ASCII
        // credentials are encoded according to the running JVM.
        return createBasicAuthHeader(Base64.getEncoder().encodeToString((username + ":" + password).getBytes()));
    }

    public static String createTokenAuthHeader(String token) {
        return "Token " + token;
    }

    /**
     * Runs any api health checks to ensure the APIs are available, then hands the results to the health check
     * consumer.
     */
    public final void runHealthCheck(ApiHealthCheck healthCheck) {
        // A null health check is a no-op: nothing is reported and the consumer is not called.
        if (healthCheck != null) {
            eventReporter.reportStatusUpdateInfo(
                    "Running health checks on APIs to ensure they are available", getClass());
            healthCheck.runHealthChecks();
            healthCheckConsumer.accept(healthCheck);
        }
    }

    /**
     * Returns the invocation builder with this instance's configured connect/read timeouts applied.
     */
    private Invocation.Builder withTimeouts(Invocation.Builder builder) {
        // Timeouts are set per request as properties, so a shared Client such as
        // DEFAULT_BASIC_CLIENT keeps its own configuration while each instance applies its own
        // bounds.
        return builder.property(ClientProperties.CONNECT_TIMEOUT, connectTimeoutMs)
                .property(ClientProperties.READ_TIMEOUT, readTimeoutMs);
    }

    private Response invokeCatchingTimeout(String url, Supplier<Response> rawInvocation) {
        Response ret;
        try {
            // Only ProcessingException is intercepted; other runtime exceptions from the request
            // propagate unchanged.
            ret = rawInvocation.get();
        } catch (ProcessingException e) {
            if (isTimeout(e)) {
                log.debug(
                        "API call to {} timed out (connect timeout {}ms / read timeout {}ms); treating as a retriable server error.",
                        url,
                        connectTimeoutMs,
                        readTimeoutMs,
                        e);

                // A response timeout is transient: report it to the retry machinery as a retriable server error.
                ret = Response.status(Response.Status.GATEWAY_TIMEOUT).build();
            } else {
                // Only timeouts are converted. Any other ProcessingException escapes every retry
                // loop above this call.
                throw e;
            }
        }
        return ret;
    }

    /**
     * Returns true if the throwable (or any cause in its chain) is a {@link SocketTimeoutException}.
     */
    @VisibleForTesting
    static boolean isTimeout(Throwable t) {
        boolean isTimeout = false;
        // The loop stops at the first SocketTimeoutException found anywhere in the cause chain. A
        // null throwable yields false.
        for (Throwable cause = t; cause != null && !isTimeout; cause = cause.getCause()) {
            if (cause instanceof SocketTimeoutException) {
                isTimeout = true;
            }
        }
        return isTimeout;
    }

    /**
     * The client that a test provides through
     * org.garvora.collectors.api.testing.jaxrs.TestClientProvider.getClient() (an Optional of
     * Client), else DEFAULT_BASIC_CLIENT.
     */
    public static Client getClientForContext() {
        Client result = DEFAULT_BASIC_CLIENT;
        try {
            Object testClient = Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider")
                    .getMethod("getClient").invoke(null);
            if (testClient instanceof Optional<?> optional && optional.isPresent()
                    && optional.get() instanceof Client client) {
                result = client;
            }
        } catch (ReflectiveOperationException e) {
            log.debug("TestClientProvider not available, using the default client");
        }
        return result;
    }

    protected static Client makeDefaultClient() {
        final ClientConfig config = new ClientConfig();

        config.register(ObjectMapperProvider.class);

        // Disables Jersey's built-in DATASOURCE entity provider for clients built here.
        config.property("jersey.config.disableDefaultProvider", "DATASOURCE");

        return ClientBuilder.newClient(config);
    }

    protected static Client makeDefaultClientForGraphql() {
        // Builds a new client with the same configuration as makeDefaultClient on every call.
        return makeDefaultClient();
    }

    @VisibleForTesting
    public final <T> T getObject(Supplier<String> authHeaderSupplier, String url, Class<T> responseClass) {
        return getObject(authHeaderSupplier, url, responseClass, MediaType.APPLICATION_JSON, Collections::emptyMap);
    }

    /**
     * Gets a JSON response and deserializes it to the passed class.
     *
     * @param authHeaderSupplier supplier for the auth header to use for the request
     * @param url                url to get data from
     * @param responseClass      class to deserialize to
     * @return the deserialized response
     */
    @VisibleForTesting
    public final <T> T getObject(Supplier<String> authHeaderSupplier, String url, Class<T> responseClass,
            Supplier<Map<String, String>> customHeaders) {
        return getObject(authHeaderSupplier, url, responseClass, MediaType.APPLICATION_JSON, customHeaders);
    }

    /**
     * Gets a response of the passed type and deserializes it to the passed class.
     *
     * @param authHeaderSupplier supplier for the auth headers to use for the request
     * @param url           url to get data from
     * @param responseClass class to deserialize to
     * @param mediaType     media type to get
     * @return the deserialized response
     */
    protected final <T> T getObject(Supplier<String> authHeaderSupplier, String url, Class<T> responseClass,
            String mediaType) {
        return getObject(authHeaderSupplier, url, responseClass, mediaType, Collections::emptyMap);
    }

    /**
     * Gets a response of the passed type and deserializes it to the passed class.
     *
     * @param authHeaderSupplier supplier for the authentication header value to use for the request.
     * @param url                url to get data from
     * @param responseClass      class to deserialize to
     * @param mediaType          media type to get
     * @return the deserialized response
     */
    protected final <T> T getObject(Supplier<String> authHeaderSupplier, String url, Class<T> responseClass,
            String mediaType, Supplier<Map<String, String>> customHeaders) {
        return handleResponse(
                () -> getResponseFromGet(authHeaderSupplier, url, mediaType, customHeaders), url, responseClass,
                "getting");
    }

    /**
     * Gets a response of the passed type and deserializes it to the passed class. Provides a means to inject a warning
     * message for any errors that occur during the get operation.
     *
     * @param authHeaderSupplier     auth header to use for the request
     * @param url                    url to get data from
     * @param responseClass          class to deserialize to
     * @param mediaType              media type to get
     * @param warningMessageProvider provides warning messages
     * @return the deserialized response
     */
    protected final <T> T getObject(Supplier<String> authHeaderSupplier, String url, Class<T> responseClass,
            String mediaType, Supplier<Map<String, String>> customHeaders,
            Function<Response, String> warningMessageProvider) {
        return handleResponseWithWarning(() -> getResponseFromGet(authHeaderSupplier, url, mediaType, customHeaders),
                responseClass, warningMessageProvider);
    }

    protected final <T> T getObject(Supplier<String> authHeaderSupplier, String url, Class<T> responseClass,
            String mediaType, Function<Response, String> warningMessageProvider) {
        return handleResponseWithWarning(
                () -> getResponseFromGet(authHeaderSupplier, url, mediaType, Collections::emptyMap), responseClass,
                warningMessageProvider);
    }

    /**
     * Posts an object to an api endpoint converted to JSON and returns a deserialized response.
     *
     * @param authHeaderSupplier supplier for the auth header values to use for the request
     * @param url                url to post to
     * @param body               object to post
     * @param responseClass      class to deserialize to
     * @return the deserialized response
     */
    protected final <T> T postObject(Supplier<String> authHeaderSupplier, String url, Object body,
            Class<T> responseClass) {
        return postObject(authHeaderSupplier, url, body, responseClass, Collections::emptyMap);
    }

    /**
     * Posts an object to an api endpoint converted to JSON and returns a deserialized response.
     *
     * @param authHeaderSupplier supplier for the authentication header value to use for the request.
     * @param url           url to post to
     * @param body          object to post
     * @param responseClass class to deserialize to
     * @return the deserialized response
     */
    public final <T> T postObject(Supplier<String> authHeaderSupplier, String url, Object body, Class<T> responseClass,
            Supplier<Map<String, String>> customHeaders) {
        return postObject(authHeaderSupplier, url, body, responseClass, MediaType.APPLICATION_JSON, customHeaders);
    }

    /**
     * Posts an object to an api endpoint converted to JSON and returns a deserialized response.
     *
     * @param authHeaderSupplier supplier for the authentication header value to use for the request.
     * @param url           url to post to
     * @param body          object to post
     * @param responseClass class to deserialize to
     * @param mediaType     media type
     * @return the deserialized response
     */
    protected final <T> T postObject(Supplier<String> authHeaderSupplier, String url, Object body,
            Class<T> responseClass, String mediaType, Supplier<Map<String, String>> customHeaders) {
        return handleResponse(() -> getResponseFromPost(authHeaderSupplier, url, body, mediaType, customHeaders), url,
                responseClass, "posting");
    }

    /**
     * Posts an object to an api endpoint converted to JSON and returns a deserialized response.
     *
     * @param authHeaderSupplier     auth header to use for the request
     * @param url                    url to post to
     * @param body                   object to post
     * @param responseClass          class to deserialize to
     * @param mediaType              media type
     * @param warningMessageProvider provides warning messages
     * @return the deserialized response
     */
    protected final <T> T postObject(Supplier<String> authHeaderSupplier, String url, Object body,
            Class<T> responseClass, String mediaType, Supplier<Map<String, String>> customHeaders,
            Function<Response, String> warningMessageProvider) {
        return handleResponseWithWarning(
                () -> getResponseFromPost(authHeaderSupplier, url, body, mediaType, customHeaders), responseClass,
                warningMessageProvider);
    }

    protected final <T> T postObject(Supplier<String> authHeaderSupplier, String url, Object body,
            Class<T> responseClass, Function<Response, String> warningMessageProvider) {
        return handleResponseWithWarning(() -> getResponseFromPost(authHeaderSupplier, url, body), responseClass,
                warningMessageProvider);
    }

    /**
     * PATCH takes a fixed header string and skips processRawResponse, observeResponse and
     * status-based retries. Timeouts still become a 504, and only the body-read retry in
     * handleResponseWithWarning applies.
     */
    protected final <T> T patchObject(String authHeader, String url, Object body, Class<T> responseClass) {
        return handleResponse(() -> invokeCatchingTimeout(url,
                        () -> withTimeouts(client.target(url).request())
                                .header("Accept", MediaType.APPLICATION_JSON)
                                .header("Authorization", authHeader)
                                .method("PATCH", Entity.entity(body, MediaType.APPLICATION_JSON))),
                url, responseClass, "patching");
    }

    protected final <T> T putObject(Supplier<String> authHeaderSupplier, String url, Object body,
            Class<T> responseClass) {
        String mediaType = MediaType.APPLICATION_JSON;

        // PUT builds fresh standard headers on each supplier call but has no status-based retry;
        // only the body-read retry applies.
        Supplier<Response> responseSupplier = () -> {
            Set<Map.Entry<String, String>> headers = getStandardHeaders(authHeaderSupplier.get(), mediaType);

            return invokeCatchingTimeout(url,
                    () -> withTimeouts(client.target(url).request()).headers(makeHeaders(headers))
                            .put(Entity.entity(body, mediaType)));
        };

        return handleResponse(responseSupplier, url, responseClass, "putting");
    }

    /**
     * Checks for HTTP errors and reports them as warnings if found.
     *
     * @param response         http response
     * @param warnMessage      warning message
     * @param includeBody      whether the message body should be included in error message
     * @return true if no error, false if an error codes is found.
     */
    protected final boolean checkAndReportResponseError(Response response, String warnMessage, boolean includeBody) {
        if (httpErrorStatus(response)) {
            String bodyMessage = "";
            try {
                // Reading the entity consumes the body, so an error response cannot be read again
                // afterwards. Any failure while reading is swallowed and the warning is sent
                // without body detail.
                String s = response.readEntity(String.class);

                // try and "pretty print" the message, but if it's not JSON, then just use the string.
                try {
                    final ObjectMapper mapper = new ObjectMapper();

                    // Non-JSON bodies make readTree throw. The raw text is then kept unformatted.
                    JsonNode json = mapper.readTree(s);

                    s = json.toPrettyString();
                } catch (Exception ignore) {
                }

                if (s != null && !s.isEmpty()) {
                    bodyMessage = ". Detailed information from the API about this error: " + s;
                }
            } catch (Exception ignore) {
            }

            if (warnMessage != null) {
                String message = includeBody ? warnMessage + bodyMessage : warnMessage;

                KosCollectorsTerms.CollectorExecutionMessageTypeEnum logMessageType =
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other;
                // Server errors are classified first, so any status of 500 or above is reported as
                // a Connection problem regardless of the other checks.
                if (isServerError(response)) {
                    message += ". This error indicates a server error occurred.";
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection;
                } else if (isAuthError(response)) {
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication;
                } else if (isPermissionsError(response)) {
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions;
                } else if (isBusyError(response)) {
                    logMessageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection;
                    message +=
                            ". The API response indicates that an API endpoint is currently unreachable due to a max requests limit being reached.";
                }

                eventReporter.reportEvent(
                        KosCollectorEvent.builder().level(
                                        KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning).type(logMessageType).message(
                                        message)
                                .source(getClass()).build());

                // When the body is left out of the reported warning, it is still written to the
                // debug log.
                if (StringUtils.isNotBlank(bodyMessage) && !includeBody) {
                    log.debug(bodyMessage);
                }
            }

            return false;
        }
        return true;
    }

    @VisibleForTesting
    public final Response getResponseFromGet(Supplier<String> authHeaderSupplier, String url, String mediaType) {
        return getResponseFromGet(authHeaderSupplier, url, mediaType, Collections::emptyMap);
    }

    /**
     * Returning null means "no re-auth retry", and handleResponseRetries then falls back to the
     * original response.
     */
    protected Response retryWithReauth(RetryContext retryContext, Supplier<Response> apiInvocation) {
        return null;
    }

    protected boolean isAuthError(Response response) {
        Response.StatusType statusType = response.getStatusInfo();

        // 401 and 403 both count, matched from either the numeric status or the status info.
        return response.getStatus() == 403 || response.getStatus() == 401 || (statusType != null && (statusType.getStatusCode() == 401 || statusType.getStatusCode() == 403));
    }

    protected boolean isPermissionsError(Response response) {
        Response.StatusType statusType = response.getStatusInfo();

        return response.getStatus() == 403 || (statusType != null && statusType.getStatusCode() == 403);
    }

    /**
     * Counts total attempts, not retries; see retryAfterDelay.
     */
    protected int getMaxBusyRetryAttempts() {
        return maxRetries;
    }

    protected Function<Integer, Long> getBusyRetryDelayCalculator() {
        // A negative retryDelaySeconds selects a linear backoff of (2 + retries so far) seconds.
        // With the default -1, the first retry waits 2000 ms and the second waits 3000 ms. A value
        // of 5 waits 5000 ms every time, and 0 retries with no wait.
        return delays -> (retryDelaySeconds < 0) ? (2 + delays) * 1000L : (retryDelaySeconds * 1000L);
    }

    /**
     * Posts the body as JSON and returns the response.
     *
     * @param authHeaderSupplier supplier for the auth headers to use for the request
     * @param url           url to post to
     * @param body          object to post
     * @return the response
     */
    @VisibleForTesting
    protected final Response getResponseFromPost(Supplier<String> authHeaderSupplier, String url, Object body) {
        return getResponseFromPost(authHeaderSupplier, url, body, MediaType.APPLICATION_JSON, Collections::emptyMap);
    }

    @VisibleForTesting
    protected final <T> T handleResponse(Response response, String url, Class<T> responseClass,
            String requestTypeDescriptor) {
        return handleResponseWithWarning(response, responseClass,
                buildWarningMessageProvider(url, responseClass, requestTypeDescriptor));
    }

    @VisibleForTesting
    protected final <T> T handleResponse(Supplier<Response> responseSupplier, String url, Class<T> responseClass,
            String requestTypeDescriptor) {
        return handleResponseWithWarning(responseSupplier, responseClass,
                buildWarningMessageProvider(url, responseClass, requestTypeDescriptor));
    }

    /**
     * Handles a response from an API call, checking for HTTP errors.
     *
     * @param response    http response
     * @param responseClass class of object to readEntity out of response.
     * @return Converted entity object
     */
    @VisibleForTesting
    final <T> T handleResponseWithWarning(Response response, Class<T> responseClass,
            Function<Response, String> warningMessageProvider) {
        T ret = null;

        // The warning message is built for every response, including successful ones, because it
        // is computed before the status is checked.
        if (checkAndReportResponseError(response, warningMessageProvider.apply(response), true)) {
            ret = response.readEntity(responseClass);
        }

        return ret;
    }

    /**
     * Handles a response from an API call, checking for HTTP errors.
     *
     * @param responseSupplier    supplies the http response
     * @param responseClass class of object to readEntity out of response.
     * @return Converted entity object
     */
    @VisibleForTesting
    final <T> T handleResponseWithWarning(Supplier<Response> responseSupplier, Class<T> responseClass,
            Function<Response, String> warningMessageProvider) {
        T ret = null;
        // This context only counts body-read retries. Each supplier call builds its own fresh
        // RetryContext for status-code retries, so the two limits are independent. Worst case is
        // about maxRetries × maxRetries requests.
        AbstractApi.RetryContext retryContext = new AbstractApi.RetryContext();

        boolean done = false;

        while (!done) {
            final Response response = responseSupplier.get();

            // A null response ends the loop with a null result and reports nothing.
            if (response == null) {
                done = true;
            } else if (checkAndReportResponseError(response, warningMessageProvider.apply(response), true)) {
                // The response line and headers arrived but reading the body failed (for example a
                // "Connection was disrupted" error from a truncated transfer). Retry the whole call
                // rather than silently returning null and losing what might have been a valid object.
                try {
                    ret = response.readEntity(responseClass);
                    done = true;
                } catch (ProcessingException e) {
                    // SocketTimeoutException is not a SocketException, so a plain read timeout
                    // falls through to the isTimeout branch and is never retried. A transient
                    // failure that has used up its retries, or that follows suspension, is
                    // rethrown unless its chain also holds a timeout.
                    if (isTransientReadFailure(e) && !(retryContext.isSuspended()) && retryContext.getDelayRetries() < (
                            getMaxBusyRetryAttempts() - 1)) {
                        try {
                            delay(getBusyRetryDelayCalculator().apply(retryContext.getDelayRetries()));
                        } catch (InterruptedException ie) {
                            // honour the interrupt: restore the flag and stop retrying
                            Thread.currentThread().interrupt();
                            // The original read failure is rethrown, not the InterruptedException,
                            // so callers see the transport error while the interrupt flag stays
                            // set.
                            throw e;
                        }
                        reportReadRetry(retryContext, e);
                        retryContext.incrementDelayRetries();
                    } else if (isTimeout(e)) {
                        // A read timeout is not retried; report it and move on so one slow object does
                        // not abort the whole catalogue collection.
                        reportReadTimeout(e);
                        done = true;
                    } else {
                        throw e;
                    }
                }
            } else {
                done = true;
            }
        }

        return ret;
    }

    private <T> Function<Response, String> buildWarningMessageProvider(String url, Class<T> responseClass,
            String requestTypeDescriptor) {
        return resp -> String.format(WARNING_MESSAGE_TEMPLATE, requestTypeDescriptor, responseClass.getSimpleName(),
                url,
                resp.getStatus(), resp.getStatusInfo() != null ? resp.getStatusInfo().toString() : "");
    }

    private void reportReadRetry(AbstractApi.RetryContext retryContext, ProcessingException e) {
        final String message = "Connection was disrupted while reading response body (%s); retrying (attempt %d of %d)."
                .formatted(describeReadFailureCause(e), retryContext.getDelayRetries() + 2, getMaxBusyRetryAttempts());

        eventReporter.reportEvent(KosCollectorEvent.builder().level(
                        KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning).type(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection).message(message)
                .source(getClass()).build());
    }

    private void reportReadTimeout(ProcessingException e) {
        final String message =
                "Timed out while reading the response body (read timeout %dms); this object will not be included in catalog."
                        .formatted(readTimeoutMs);

        eventReporter.reportEvent(KosCollectorEvent.builder().level(
                        KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning).type(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection).message(message)
                .source(getClass()).build());

        log.debug("Timed out reading response body", e);
    }

    /**
     * Returns true if the given throwable (or any of its causes) is a {@link SocketException} or an
     * {@link EOFException}, i.e. a transient transport-level failure while reading the response body that is
     * worth retrying.
     */
    @VisibleForTesting
    static boolean isTransientReadFailure(Throwable t) {
        boolean retriable = false;
        // Either exception type anywhere in the chain makes the failure retriable; a null
        // throwable yields false.
        for (Throwable cause = t; cause != null && !retriable; cause = cause.getCause()) {
            if (cause instanceof SocketException || cause instanceof EOFException) {
                retriable = true;
            }
        }
        return retriable;
    }

    private static String describeReadFailureCause(Throwable t) {
        String description = t.getClass().getSimpleName();
        Throwable cause = t;

        // Setting cause to null ends the loop at the first matching exception. If none is found,
        // the outermost exception's class name is used.
        while (cause != null) {
            if (cause instanceof SocketException || cause instanceof EOFException) {
                description = cause.getClass().getSimpleName() + (StringUtils.isNotBlank(
                        cause.getMessage()) ? ": " + cause.getMessage() : "");
                cause = null;
            } else {
                cause = cause.getCause();
            }
        }

        return description;
    }

    /**
     * apiResponse is unused here; it is passed so overrides can base the wait on the busy response
     * itself.
     */
    @VisibleForTesting
    protected Response handleBusyError(RetryContext retryContext, Supplier<Response> apiInvocation,
            Response apiResponse) {
        return retryAfterDelay(retryContext, apiInvocation);
    }

    /**
     * Retries the api call after a delay.
     *
     * @param retryContext  contains number of retries processed
     * @param apiInvocation api call to retry
     */
    @VisibleForTesting
    final Response retryAfterDelay(RetryContext retryContext, Supplier<Response> apiInvocation) {
        Response response = null;

        // The guard allows getMaxBusyRetryAttempts() - 1 retries, so the value counts total
        // attempts. With the default 3, delayRetries values 0 and 1 pass, giving two retries and
        // three requests in all. With 1 or 0 the call is never retried. If the sleep is
        // interrupted, the context is marked suspended, but the call is still reissued once, and
        // every later retry on this context is refused.
        if (!retryContext.isSuspended() && retryContext.getDelayRetries() < (getMaxBusyRetryAttempts() - 1)) {
            try {
                log.debug("Retrying {} API after delay, context: {}", getClass().getName(), retryContext);

                delay(getBusyRetryDelayCalculator().apply(retryContext.getDelayRetries()));
            } catch (InterruptedException e) {
                retryContext.setSuspended(true);
                Thread.currentThread().interrupt();
            }

            retryContext.incrementDelayRetries();

            response = apiInvocation.get();
        }

        return response;
    }

    /**
     * Delay method for retries. Broken out into a separate method for easier testing
     *
     * @param delayMillis amount of time to delay in milliseconds.
     */
    @VisibleForTesting
    protected void delay(long delayMillis) throws InterruptedException {
        // Overridable so tests can skip real sleeping; an InterruptedException here suspends the
        // retry context.
        Thread.sleep(delayMillis);
    }

    /**
     * Gets a response of the passed type.
     *
     * @param authHeaderSupplier     auth header to use for the request
     * @param url                    url to get data from
     * @param mediaType              media type to get
     * @param customHeadersSupplier  custom header suppliers to use for the request
     * @return the response
     */
    @VisibleForTesting
    protected final Response getResponseFromGet(Supplier<String> authHeaderSupplier, String url, String mediaType,
            Supplier<Map<String, String>> customHeadersSupplier) {
        return getResponseFromGet(authHeaderSupplier, url, mediaType, customHeadersSupplier,
                new RetryContext());
    }

    /**
     * Gets a response of the passed type.
     *
     * @param authHeaderSupplier supplier for the authentication header to use for the request
     * @param url          url to get data from
     * @param mediaType    media type to get
     * @return the response
     */
    @VisibleForTesting
    final Response getResponseFromGet(Supplier<String> authHeaderSupplier, String url, String mediaType,
            Supplier<Map<String, String>> customHeadersSupplier, RetryContext retryContext) {
        final Set<Map.Entry<String, String>> headers = getStandardHeaders(authHeaderSupplier.get(), mediaType);

        // Custom headers are added beside the standard ones, not in place of them. A custom
        // "Accept" or "Authorization" with a different value becomes a second entry, and
        // makeHeaders sends both values. The supplier is called up to three times per attempt.
        if (customHeadersSupplier != null && customHeadersSupplier.get() != null) {
            headers.addAll(customHeadersSupplier.get().entrySet());
        }

        Response response = invokeCatchingTimeout(url,
                () -> withTimeouts(client.target(url).request()).headers(makeHeaders(headers)).get());

        // Raw-response processing runs before observation and retry classification. A status
        // rewritten by a subclass therefore changes whether the call is retried.
        response = processRawResponse(response);

        observeResponse(response, null, url);

        // The retry supplier re-enters this method with the same RetryContext, so nested attempts
        // share one counter. The depth of recursion is therefore bounded by the retry limit. The
        // auth header and custom headers are fetched again on each attempt, which lets a
        // re-authenticated token take effect.
        return handleResponseRetries(response, retryContext,
                () -> getResponseFromGet(authHeaderSupplier, url, mediaType, customHeadersSupplier, retryContext));
    }

    /**
     * Posts the body as JSON and returns the response.
     *
     * @param authHeaderSupplier supplier for the auth headers to use for the request
     * @param url          url to post to
     * @param body         body to post
     * @param mediaType    media type to accept
     * @param customHeadersSupplier  custom header suppliers to use for the request
     * @return the response
     */
    @VisibleForTesting
    public final Response getResponseFromPost(Supplier<String> authHeaderSupplier, String url, Object body,
            String mediaType, Supplier<Map<String, String>> customHeadersSupplier) {
        return getResponseFromPost(authHeaderSupplier, url, body, mediaType, customHeadersSupplier,
                new RetryContext());
    }

    /**
     * Posts the body as JSON and returns the response.
     *
     * @param authHeaderSupplier    auth headers to use for the request
     * @param url             url to post to
     * @param body            body to post
     * @param mediaType       media type to accept
     * @param customHeadersSupplier custom header suppliers to use for the request
     * @param retryContext    contains number of retries processed
     * @return the response
     */
    @VisibleForTesting
    final Response getResponseFromPost(Supplier<String> authHeaderSupplier, String url, Object body,
            String mediaType, Supplier<Map<String, String>> customHeadersSupplier, RetryContext retryContext) {
        final Set<Map.Entry<String, String>> headers = getStandardHeaders(authHeaderSupplier.get(), mediaType);

        if (customHeadersSupplier != null && customHeadersSupplier.get() != null) {
            headers.addAll(customHeadersSupplier.get().entrySet());
        }

        Response response = invokeCatchingTimeout(url,
                () -> withTimeouts(client.target(url).request()).headers(makeHeaders(headers)).post(
                        Entity.entity(body, MediaType.APPLICATION_JSON)));

        response = processRawResponse(response);

        observeResponse(response, body, url);

        return handleResponseRetries(response, retryContext,
                () -> getResponseFromPost(authHeaderSupplier, url, body, mediaType, customHeadersSupplier,
                        retryContext));
    }

    protected void observeResponse(Response response, Object requestBody) {
        // no-op by default
    }

    /**
     * The three-argument form delegates to the two-argument one, so subclasses may override
     * either.
     */
    protected void observeResponse(Response response, Object requestBody, String url) {
        observeResponse(response, requestBody);
    }

    /**
     * Identity by default; overrides see every GET and POST response before it is observed or
     * checked for retries.
     */
    protected Response processRawResponse(Response response) {
        return response;
    }

    private Response handleResponseRetries(Response response, RetryContext retryContext,
            Supplier<Response> apiInvocation) {
        Response ret = response;

        // 403 counts as an auth error, so forbidden responses go to retryWithReauth, not to the
        // delay path. The checks run in order, so a response matching several categories is only
        // handled by the first one.
        if (isAuthError(response)) {
            log.debug("An authentication error occurred, retrying. Server response: {}", response);
            ret = retryWithReauth(retryContext, apiInvocation);
        } else if (isBusyError(response)) {
            // rate limited: delay then retry
            log.debug("A busy error occurred, retrying. Server response: {}", response);

            ret = handleBusyError(retryContext, apiInvocation, response);
        } else if (isServerError(response)) {
            // retry up to the configured maximum, then give up
            log.debug("A server error occurred, retrying. Server response: {}", response);
            ret = retryAfterDelay(retryContext, apiInvocation);
        }

        // A null result means no retry was made: the limit was reached, the context was suspended,
        // or retryWithReauth is not overridden. In that case the original error response is
        // returned, so callers always get a non-null response here.
        if (ret == null) {
            ret = response;
        } else if (ret != response) {
            response.close();
        }

        return ret;
    }

    protected static boolean httpErrorStatus(Response response) {
        Response.StatusType statusType = response.getStatusInfo();
        // Any status of 300 or above counts as an error, so redirects that reach this point are
        // treated as failures. A match from either getStatus() or getStatusInfo() is enough.
        return response.getStatus() >= 300 || (statusType != null && statusType.getStatusCode() >= 300);
    }

    private static boolean isBusyError(Response response) {
        Response.StatusType statusType = response.getStatusInfo();
        return response.getStatus() == 429 || (statusType != null && statusType.getStatusCode() == 429);
    }

    private static boolean isServerError(Response response) {
        Response.StatusType statusType = response.getStatusInfo();
        return response.getStatus() >= 500 || (statusType != null && statusType.getStatusCode() >= 500);
    }

    /**
     * Creates headers based on the given keys and values.
     *
     * @param headers Headers to make.
     * @return Headers object to send with a JAX-RS REST call
     */
    protected MultivaluedMap<String, Object> makeHeaders(Set<Map.Entry<String, String>> headers) {
        MultivaluedMap<String, Object> ret = new MultivaluedHashMap<>();

        // add appends, so repeated keys become multi-valued headers rather than overwriting each
        // other.
        headers.forEach(e -> ret.add(e.getKey(), e.getValue()));

        return ret;
    }

    /**
     * Gets the standard headers to be used with all API requests.
     *
     * @param authHeader auth header Authorization header value
     * @param mediaType  Media type
     * @return Headers to use with a jax-rs rest call
     */
    protected static Set<Map.Entry<String, String>> getStandardHeaders(String authHeader, String mediaType) {
        Map<String, String> ret = new HashMap<>();

        if (mediaType != null) {
            ret.put("Accept", mediaType);
        }

        if (authHeader != null) {
            ret.put("Authorization", authHeader);
        }

        // A mutable copy is returned so callers can add custom header entries to it.
        return new HashSet<>(ret.entrySet());
    }
}
