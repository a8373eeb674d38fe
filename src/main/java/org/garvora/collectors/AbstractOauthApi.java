/*
 * Adds bearer-token handling on top of AbstractApi. A subclass supplies a token supplier, and
 * authenticate() calls it and caches the result. When a call fails, retryWithReauth refreshes that
 * cached token and then invokes the call again. The per-call retry state (the auth retry count and
 * the suspended flag) lives in the caller's RetryContext, and the token field is shared by every
 * call on the instance. All constructors only forward to AbstractApi, with an optional log handler
 * and event reporter.
 */
package org.garvora.collectors;

import com.google.common.annotations.VisibleForTesting;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.Response;

import org.garvora.KosCollectorLogMessageHandler;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractOauthApi extends AbstractApi {
    private static final Logger log = LoggerFactory.getLogger(AbstractOauthApi.class);
    /**
     * Holds the result of the last authenticate() call. It is null before the first call, and also
     * when the supplier returned null.
     */
    private String authenticationToken;
    /**
     * Composes the warning logged when re-authentication gives no token; null logs the plain message.
     */
    private final KosCollectorLogMessageHandler logMessageHandler;

    public AbstractOauthApi(final Client client,
                            final Consumer<ApiHealthCheck> serverErrorHandler,
                            final int maxRetries,
                            final long retryDelaySeconds) {
        this(client,
                serverErrorHandler,
                maxRetries,
                retryDelaySeconds,
                new KosCollectorLogMessageHandler(null));
    }

    public AbstractOauthApi(final Client client,
                            final Consumer<ApiHealthCheck> serverErrorHandler,
                            final int maxRetries,
                            final long retryDelaySeconds,
                            final KosCollectorLogMessageHandler logMessageHandler) {
        this(client, serverErrorHandler, maxRetries, retryDelaySeconds, logMessageHandler,
                LogbackEventReporter.forSource(AbstractOauthApi.class));
    }

    public AbstractOauthApi(final Client client,
                            final Consumer<ApiHealthCheck> serverErrorHandler,
                            final int maxRetries,
                            final long retryDelaySeconds,
                            final EventReporter eventReporter) {
        this(client, serverErrorHandler, maxRetries, retryDelaySeconds, null, eventReporter);
    }

    public AbstractOauthApi(final Client client,
                            final Consumer<ApiHealthCheck> serverErrorHandler,
                            final int maxRetries,
                            final long retryDelaySeconds,
                            final int connectTimeoutMs,
                            final int readTimeoutMs,
                            final EventReporter eventReporter) {
        super(client, serverErrorHandler, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.logMessageHandler = null;
    }

    public AbstractOauthApi(final Client client,
                            final Consumer<ApiHealthCheck> serverErrorHandler,
                            final int maxRetries,
                            final long retryDelaySeconds,
                            final KosCollectorLogMessageHandler logMessageHandler,
                            final EventReporter eventReporter) {
        super(client, serverErrorHandler, maxRetries, retryDelaySeconds, eventReporter);
        this.logMessageHandler = logMessageHandler;
    }

    @VisibleForTesting
    AbstractOauthApi(final Client client) {
        // Test-only constructor using the default health-check handler, 3 retries, a retry delay
        // of -1L and a log handler built from null.
        this(client, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, 3, -1L, new KosCollectorLogMessageHandler(null));
    }

    protected abstract Supplier<String> getAuthenticationTokenSupplier();

    public final String authenticate() {
        authenticationToken = getAuthenticationTokenSupplier().get();
        return authenticationToken;
    }

    @Override
    protected Response retryWithReauth(final RetryContext retryContext, final Supplier<Response> apiInvocation) {
        Response response = null;
        // Reauthentication happens only while the context is not suspended and the auth retry
        // count is below the maximum minus one. With the default maximum of 3, only counts 0 and 1
        // qualify, so at most two refreshes happen per context.
        if (!retryContext.isSuspended() &&
                retryContext.getAuthRetries() < getMaxReauthenticationAttempts() - 1) {
            try {
                // The wait grows with the count: count 0 sleeps 0 ms and count 1 sleeps 1000 ms.
                Thread.sleep(getReauthenticationDelayCalculator().apply(retryContext.getAuthRetries()));
            } catch (InterruptedException e) {
                // After an interrupt, the context is marked suspended, but this attempt still
                // refreshes the token and invokes the call once.
                retryContext.setSuspended(true);
                Thread.currentThread().interrupt();
            }

            authenticate();

            // If the refresh gives no token, a warning is logged (through the log handler when
            // there is one) and an event is reported. The context is then suspended so that later
            // retries stop, although the invocation below still runs once.
            if (authenticationToken == null) {
                final String message = "Unable to reset authentication token, no further resources can be cataloged";
                log.warn(logMessageHandler != null ? logMessageHandler.handleWarningMessage(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, message) : message);
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication)
                        .message(message)
                        .build());
                retryContext.setSuspended(true);
            }
            // The count is raised before invoking, so a failure of this attempt is counted against
            // the limit.
            retryContext.incrementAuthRetries();

            response = apiInvocation.get();
        }
        // Returns null when the guard above skipped the retry.
        return response;
    }


    protected int getMaxReauthenticationAttempts() {
        return 3;
    }

    protected Function<Integer, Long> getReauthenticationDelayCalculator() {
        // Delay in milliseconds equals the retry count times 1000.
        return delays -> delays * 1000L;
    }

    protected String getAuthenticationToken() {
        return authenticationToken;
    }
}
