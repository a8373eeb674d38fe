package org.garvora.collectors.jdbc.parsing;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.events.EventReporter;

/**
 * Runs a parse on its own thread and gives up after the timeout, since some statements make a
 * parser run for a very long time.
 */
public abstract class AbstractTimeoutSqlParser implements SqlParser {

    protected final EventReporter eventReporter;
    private final int timeoutSeconds;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sql-parser");
        thread.setDaemon(true);
        return thread;
    });

    protected AbstractTimeoutSqlParser(EventReporter eventReporter, int timeoutSeconds) {
        this.eventReporter = eventReporter;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * The task's result, or null (with an error reported) when it times out or fails.
     */
    protected <T> T executeWithTimeout(String sql, Callable<T> task) {
        Future<T> future = executor.submit(task);
        try {
            return future.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            future.cancel(true);
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Lineage,
                    "Parsing SQL took longer than %d seconds: %s".formatted(timeoutSeconds, sql), getClass());
        } catch (ExecutionException e) {
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to parse SQL: %s".formatted(sql), null, e.getCause(), getClass());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void close() {
        executor.shutdownNow();
    }
}
