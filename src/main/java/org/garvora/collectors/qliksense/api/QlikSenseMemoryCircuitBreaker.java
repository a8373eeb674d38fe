/*
 * Gates new app connections on heap use. canExecute samples usage through a pluggable provider,
 * keeps the verdict in the blocked flag and re-samples only once the interval has passed, so calls
 * in between get the cached answer. A warning is reported only when the state changes from allowed
 * to blocked; unblocking is silent.
 */
package org.garvora.collectors.qliksense.api;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * Refuses new app connections while the used share of the maximum heap is at or above
 * MAX_USED_FRACTION. The usage is measured at most once every checkIntervalMs.
 */
public class QlikSenseMemoryCircuitBreaker {

    static final double MAX_USED_FRACTION = 0.9;
    private final EventReporter eventReporter;
    private final long checkIntervalMs;
    private final MemoryUsageProvider memoryUsageProvider;
    /**
     * Long.MIN_VALUE means never checked and forces a sample on the first call, which also avoids
     * computing now minus Long.MIN_VALUE, as that would overflow.
     */
    private long lastCheck = Long.MIN_VALUE;
    private boolean blocked;

    /**
     * Gives the used share (0..1) of the memory available to the program.
     */
    public interface MemoryUsageProvider {
        double getUsedFraction();
    }

    public static class DefaultMemoryUsageProvider implements MemoryUsageProvider {
        @Override
        public double getUsedFraction() {
            Runtime runtime = Runtime.getRuntime();
            // Used memory is total minus free, divided by the maximum heap. Example: max 1000 MB,
            // total 800 MB and free 50 MB give 0.75.
            return (double) (runtime.totalMemory() - runtime.freeMemory()) / runtime.maxMemory();
        }
    }

    public QlikSenseMemoryCircuitBreaker(EventReporter eventReporter, long checkIntervalMs, MemoryUsageProvider memoryUsageProvider) {
        this.eventReporter = eventReporter;
        this.checkIntervalMs = checkIntervalMs;
        this.memoryUsageProvider = memoryUsageProvider;
    }

    public synchronized boolean canExecute() {
        long now = System.currentTimeMillis();
        // With checkIntervalMs of 0, every call samples memory.
        if (lastCheck == Long.MIN_VALUE || now - lastCheck >= checkIntervalMs) {
            lastCheck = now;
            double used = memoryUsageProvider.getUsedFraction();
            boolean wasBlocked = blocked;
            // The comparison is inclusive: exactly 0.9 blocks and 0.89 allows. A block lifts only
            // at a later sample below the threshold.
            blocked = used >= MAX_USED_FRACTION;
            if (blocked && !wasBlocked) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Memory use %.0f%% is at or above %.0f%%".formatted(used * 100, MAX_USED_FRACTION * 100), null, null, getClass());
            }
        }
        return !blocked;
    }
}
