/*
 * Maps a subscription status code to a shared REPLICATION_STATUS term, and warns and returns null
 * for codes other than 0, 1 and 2.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum SubscriptionStatus {
    INACTIVE(0, SqlServerKosTerms.REPLICATION_STATUS_INACTIVE),
    SUBSCRIBED(1, SqlServerKosTerms.REPLICATION_STATUS_SUBSCRIBED),
    /**
     * ACTIVE is 2 here, whereas PublicationStatus and MergeSubscriptionStatus bind ACTIVE to 1, so
     * codes are not interchangeable across these enums.
     */
    ACTIVE(2, SqlServerKosTerms.REPLICATION_STATUS_ACTIVE);

    private final int value;
    private final Resource term;

    SubscriptionStatus(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * An unknown code such as 3 warns and returns null.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(SubscriptionStatus.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown subscription status: %s".formatted(value),
                            SubscriptionStatus.class);
                    return null;
                });
    }
}
