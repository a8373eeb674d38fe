/*
 * Maps an integer last sync status code to one of seven SqlServerKosTerms Resources by scanning
 * the constants for an equal code. The codes 0 to 6 have no gaps, so any code outside that range
 * is reported as a warning through the EventReporter and becomes null.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum SubscriptionLastSyncStatus {
    ALL_JOBS_WAITING_TO_START(0, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_WAITING),
    ONE_OR_MORE_JOBS_STARTING(1, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_STARTING),
    ALL_JOBS_EXECUTED_SUCCESSFULLY(2, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_EXECUTED),
    ATLEAST_ONE_JOB_EXECUTING(3, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING),
    ALL_JOBS_SCHEDULED_AND_IDLE(4, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ALL_JOBS_SCHEDULED),
    ATLEAST_ONE_JOB_ATTEMPTING_AFTER_FAILURE(5, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING_AFTER_FAILURE),
    ATLEAST_ONE_JOB_FAILED(6, SqlServerKosTerms.SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_FAILED);

    /**
     * The code that getResource compares against; it has no getter, so lookups go through that
     * method.
     */
    private final int value;
    private final Resource term;

    SubscriptionLastSyncStatus(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * For example 5 returns SUBSCRIPTION_LAST_SYNC_STATUS_ATLEAST_ONE_JOB_EXECUTING_AFTER_FAILURE,
     * and 7 or -1 produces the message "Encountered unknown last sync status: 7" (or -1) before
     * returning null.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(SubscriptionLastSyncStatus.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown last sync status: %s".formatted(value),
                            SubscriptionLastSyncStatus.class);
                    return null;
                });
    }
}
