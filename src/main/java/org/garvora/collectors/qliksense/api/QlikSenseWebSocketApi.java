package org.garvora.collectors.qliksense.api;

import com.fasterxml.jackson.databind.JsonNode;

import jakarta.websocket.ClientEndpointConfig;
import jakarta.websocket.CloseReason;
import jakarta.websocket.ContainerProvider;
import jakarta.websocket.Session;
import jakarta.websocket.WebSocketContainer;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.qliksense.QlikSenseConfig;
import org.garvora.events.EventReporter;

/**
 * This class represents an API for interacting with Qlik Sense application via WebSocket.
 * It implements the AutoCloseable interface to ensure that any active sessions are closed properly.
 */
@Slf4j
public class QlikSenseWebSocketApi implements AutoCloseable {

    private static final String QLIK_CLOUD_WEBSOCKET_API_ENDPOINT = "wss://%s.us.qlikcloud.com/app/";
    private static final int MEMORY_CHECK_INTERVAL_MS = 5;
    /**
     * Upper bound, in seconds, for the doubling retry delay. It applies only when the configured
     * retry delay is negative.
     */
    private static final int MAX_RETRY_DELAY_SECONDS = 60;
    @Getter(AccessLevel.PROTECTED)
    private final Supplier<String> authenticationTokenSupplier;
    private final EventReporter eventReporter;
    private final QlikSenseCircuitBreaker circuitBreaker;
    private final QlikSenseMemoryCircuitBreaker memoryCircuitBreaker;
    private final WebSocketContainer container;
    private final Set<Session> activeSessions;
    private final int maxRetries;
    private final long retryDelaySeconds;

    /**
     * Constructor for the QlikSenseWebSocketApi class.
     *
     * @param config        the QlikSenseConfig object containing the configuration details
     * @param eventReporter the EventReporter object for reporting events
     */
    public QlikSenseWebSocketApi(QlikSenseConfig config, EventReporter eventReporter) {
        // The supplier is called on every handshake, so the API key is read from config again for
        // each connection attempt.
        this.authenticationTokenSupplier = getAccessToken(config);
        this.eventReporter = eventReporter;
        this.circuitBreaker = new QlikSenseCircuitBreaker(eventReporter);
        this.memoryCircuitBreaker = new QlikSenseMemoryCircuitBreaker(eventReporter, MEMORY_CHECK_INTERVAL_MS, new QlikSenseMemoryCircuitBreaker.DefaultMemoryUsageProvider());
        this.container = ContainerProvider.getWebSocketContainer();
        // Synchronized because listeners remove their sessions from callbacks while connection
        // attempts add them. close() also locks on this set while copying it.
        this.activeSessions = Collections.synchronizedSet(new HashSet<>());
        this.maxRetries = config.getMaxRetries();
        this.retryDelaySeconds = config.getRetryDelay();
    }

    /**
     * Connects to the specified Qlik Sense app and retrieves data.
     *
     * @param tenantId the tenant ID of the Qlik Sense environment
     * @param appId    the ID of the Qlik Sense app to connect to
     * @return a CompletableFuture that will complete with a List of JsonNode objects representing the retrieved data
     */
    public CompletableFuture<List<JsonNode>> connectApp(String tenantId, String appId) {
        // maxRetries counts retries after the first try, so a value of 2 allows three attempts.
        return connectAppWithRetry(tenantId, appId, maxRetries);
    }

    /**
     * Connect to an app with a specified number of retries.
     *
     * @param tenantId        The ID of the tenant.
     * @param appId           The ID of the app.
     * @param maxRetriesValue The maximum number of retries.
     * @return A CompletableFuture that will resolve to a List of JsonNode objects.
     */
    public CompletableFuture<List<JsonNode>> connectAppWithRetry(String tenantId, String appId, int maxRetriesValue) {
        CompletableFuture<List<JsonNode>> future = new CompletableFuture<>();
        connectAppWithRetryInternal(tenantId, appId, maxRetriesValue, 0, future);
        return future;
    }

    private void connectAppWithRetryInternal(String tenantId, String appId, int maxRetries, int attempt, CompletableFuture<List<JsonNode>> future) {
        eventReporter.reportStatusUpdateInfo("Connecting to app: %s (attempt %d/%d)".formatted(appId, attempt + 1, maxRetries + 1), this.getClass());

        // A memory block fails the whole operation at once. It bypasses the per-attempt future, so
        // no retry follows even when retries remain.
        if (!memoryCircuitBreaker.canExecute()) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "MemoryCircuitBreaker is blocking connection to app: %s due to high memory usage.".formatted(appId), null, null, this.getClass());
            future.completeExceptionally(new IllegalStateException("Memory usage too high to proceed"));
            return;
        }

        // An open circuit breaker does not refuse the attempt; it only postpones it by the
        // breaker's delay. A delay of zero or less runs the attempt now.
        if (!circuitBreaker.canExecute()) {
            long delay = circuitBreaker.getDelayMillis();
            eventReporter.reportStatusUpdateInfo("Circuit breaker is OPEN for app: %s. Delaying connection by %d milliseconds".formatted(appId, delay), this.getClass());
            if (delay > 0) {
                CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(() -> {
                    executeConnectionAttempt(tenantId, appId, attempt, maxRetries, future);
                });
            } else {
                executeConnectionAttempt(tenantId, appId, attempt, maxRetries, future);
            }
        } else {
            executeConnectionAttempt(tenantId, appId, attempt, maxRetries, future);
        }
    }

    private void executeConnectionAttempt(String tenantId, String appId, int attempt, int maxRetries, CompletableFuture<List<JsonNode>> finalFuture) {
        CompletableFuture<List<JsonNode>> attemptFuture = new CompletableFuture<>();
        executeConnectionAttempt(tenantId, appId, attemptFuture);
        attemptFuture.whenComplete((result, error) -> {
            // Only an exceptional attempt result is retried. A normal completion is passed on as
            // is, even an empty list.
            if (error != null && attempt < maxRetries) {
                long delay = calculateRetryDelay(attempt);
                eventReporter.reportStatusUpdateInfo("Connection to app %s failed, retrying in %d milliseconds...".formatted(appId, delay), this.getClass());
                CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(() -> {
                    connectAppWithRetryInternal(tenantId, appId, maxRetries, attempt + 1, finalFuture);
                });
            } else if (error != null) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Connection to app %s failed after %d attempts".formatted(appId, attempt + 1), null, null, this.getClass());
                finalFuture.completeExceptionally(error);
            } else {
                finalFuture.complete(result);
            }
        });
    }

    /**
     * A negative configured delay selects doubling: attempt 0 waits 2 s, attempt 1 waits 4 s,
     * attempt 4 waits 32 s, and attempt 5 onward is capped at 60 s. Any other value, including
     * zero, is used unchanged. The result is in milliseconds.
     */
    private long calculateRetryDelay(int attempt) {
        long delaySeconds;
        if (retryDelaySeconds < 0) {
            delaySeconds = (long) Math.min(MAX_RETRY_DELAY_SECONDS, Math.pow(2, attempt + 1));
        } else {
            delaySeconds = retryDelaySeconds;
        }
        return delaySeconds * 1000;
    }

    private void executeConnectionAttempt(String tenantId, String appId, CompletableFuture<List<JsonNode>> future) {
        var clientEndpointConfig = ClientEndpointConfig.Builder.create().configurator(new ClientEndpointConfig.Configurator() {
            @Override
            public void beforeRequest(Map<String, List<String>> headers) {
                headers.put("Authorization", Collections.singletonList(authenticationTokenSupplier.get()));
            }
        }).build();
        // The system property qliksense.websocket.endpoint (same form, e.g. ws://127.0.0.1:PORT/app/)
        // points the Engine connections elsewhere, as at a stand-in. IDs are inserted without escaping. A character not allowed in a URI makes new URI throw,
        // which is handled below like a failed connection.
        var websocketUrl = "%s%s".formatted(System.getProperty("qliksense.websocket.endpoint", QLIK_CLOUD_WEBSOCKET_API_ENDPOINT).formatted(tenantId), appId);
        try {
            var listener = new QlikSenseWebSocketListener(appId, eventReporter, future, circuitBreaker, activeSessions);
            var session = container.connectToServer(listener, clientEndpointConfig, new URI(websocketUrl));
            activeSessions.add(session);
        } catch (Exception e) {
            // Any failure here, including a malformed URL, counts against the circuit breaker. It
            // fails only this attempt's future, which lets the caller retry.
            circuitBreaker.recordFailure();
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error connecting to app: %s".formatted(appId), null, e, this.getClass());
            future.completeExceptionally(e);
        }
    }

    private Supplier<String> getAccessToken(QlikSenseConfig config) {
        return () -> "Bearer " + config.getApiKey();
    }

    /**
     * Closes the QlikSenseWebSocketApi instance and all associated active sessions.
     * This method is thread-safe.
     */
    @Override
    public void close() {
        // Copy and clear under the set's own lock, then close outside it. Removals done by
        // listeners during closing never touch the copy being iterated, and blocking close calls
        // do not hold the lock.
        List<Session> sessionsToClose;
        synchronized (activeSessions) {
            sessionsToClose = new ArrayList<>(activeSessions);
            activeSessions.clear();
        }
        // A failure to close one session is reported, and the loop goes on to the remaining
        // sessions.
        sessionsToClose.stream().filter(Session::isOpen).forEach(session -> {
            try {
                session.close(new CloseReason(CloseReason.CloseCodes.GOING_AWAY, "Container shutdown"));
            } catch (IOException e) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error closing session during shutdown", "See the log for more information.", e);
            }
        });
    }

}
