/*
 * Maps an integer status code onto one of three shared REPLICATION_STATUS terms, returning null
 * and reporting a warning when no constant carries that code.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum MergeSubscriptionStatus {
    INACTIVE(0, SqlServerKosTerms.REPLICATION_STATUS_INACTIVE),
    ACTIVE(1, SqlServerKosTerms.REPLICATION_STATUS_ACTIVE),
    DELETED(2, SqlServerKosTerms.REPLICATION_STATUS_DELETED);

    private final int value;
    private final Resource term;

    MergeSubscriptionStatus(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * Codes 0, 1 and 2 resolve to the inactive, active and deleted terms; any other code, such as
     * 3, reaches the fallback.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(MergeSubscriptionStatus.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown subscription status: %s".formatted(value),
                            MergeSubscriptionStatus.class);
                    // Callers must handle null, since an unknown code produces no term.
                    return null;
                });
    }
}
