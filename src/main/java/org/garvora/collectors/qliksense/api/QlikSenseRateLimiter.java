package org.garvora.collectors.qliksense.api;

import com.google.common.util.concurrent.RateLimiter;

import lombok.extern.slf4j.Slf4j;

import org.garvora.events.EventReporter;

/**
 * Spaces out the requests of one run (app connections and Engine messages) to at most
 * REQUESTS_PER_SECOND, shared by all worker threads.
 */
@Slf4j
public final class QlikSenseRateLimiter {

    static final double REQUESTS_PER_SECOND = 50.0;
    private static volatile RateLimiter rateLimiter = RateLimiter.create(REQUESTS_PER_SECOND);
    private static volatile EventReporter eventReporter;
    private static long successes;

    private QlikSenseRateLimiter() {
    }

    /**
     * Starts a run with a fresh limit and the run's reporter.
     */
    public static synchronized void initialize(EventReporter reporter) {
        eventReporter = reporter;
        rateLimiter = RateLimiter.create(REQUESTS_PER_SECOND);
        successes = 0;
    }

    /**
     * Blocks until the next request may go out.
     */
    public static void acquire() {
        double waited = rateLimiter.acquire();
        if (waited > 0 && log.isTraceEnabled()) {
            log.trace("Rate limiter waited {} s", waited);
        }
    }

    /**
     * Counts a websocket message or connection that succeeded.
     */
    public static synchronized void reportWebSocketSuccess() {
        successes++;
        if (eventReporter != null && log.isTraceEnabled()) {
            log.trace("Websocket successes: {}", successes);
        }
    }
}
