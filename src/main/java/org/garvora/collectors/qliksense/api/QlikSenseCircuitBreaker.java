package org.garvora.collectors.qliksense.api;

import org.garvora.events.EventReporter;

/**
 * Opens after FAILURE_THRESHOLD failures in a row; while open, connections are held back until
 * OPEN_MILLIS have passed since the last failure. A success closes it again.
 */
public class QlikSenseCircuitBreaker {

    static final int FAILURE_THRESHOLD = 5;
    static final long OPEN_MILLIS = 30_000;
    private final EventReporter eventReporter;
    private int consecutiveFailures;
    private long openedAt = -1;

    public QlikSenseCircuitBreaker(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public synchronized boolean canExecute() {
        return openedAt < 0 || getDelayMillis() == 0;
    }

    /**
     * Milliseconds left before an open breaker lets a connection through; 0 when closed.
     */
    public synchronized long getDelayMillis() {
        return openedAt < 0 ? 0 : Math.max(0, openedAt + OPEN_MILLIS - System.currentTimeMillis());
    }

    public synchronized void recordFailure() {
        consecutiveFailures++;
        if (consecutiveFailures >= FAILURE_THRESHOLD) {
            if (openedAt < 0) {
                eventReporter.reportStatusUpdateInfo("Circuit breaker opened after %d failures".formatted(consecutiveFailures), getClass());
            }
            openedAt = System.currentTimeMillis();
        }
    }

    public synchronized void recordSuccess() {
        consecutiveFailures = 0;
        openedAt = -1;
    }
}
