/*
 * Resolves a subscription sync type code to its SqlServerKosTerms Resource; only 1 and 2 are
 * declared.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum SubscriptionSyncType {
    AUTOMATIC(1, SqlServerKosTerms.SUBSCRIPTION_SYNC_TYPE_AUTOMATIC),
    NO_SYNC(2, SqlServerKosTerms.SUBSCRIPTION_SYNC_TYPE_NO_SYNCHRONIZATION);

    private final int value;
    private final Resource resource;

    SubscriptionSyncType(int value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Zero is not declared, so 0 takes the warning path just as 3 does; 2 returns
     * SUBSCRIPTION_SYNC_TYPE_NO_SYNCHRONIZATION.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(SubscriptionSyncType.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown subscription sync type: %s".formatted(value),
                            SubscriptionSyncType.class);
                    // The caller receives null after the warning "Encountered unknown subscription
                    // sync type: " followed by the code, and must handle it.
                    return null;
                });
    }
}
