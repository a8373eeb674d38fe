/*
 * Converts a no-sync subscription type code, 0 to 3, into its SqlServerKosTerms Resource, and
 * reports a warning and returns null for any other code.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum SubscriptionNoSyncType {
    AUTOMATIC(0, SqlServerKosTerms.SUBSCRIPTION_NO_SYNC_TYPE_AUTOMATIC),
    REPLICATION_SUPPORT_ONLY(1, SqlServerKosTerms.SUBSCRIPTION_NO_SYNC_TYPE_REPLICATION_SUPPORT_ONLY),
    INITIALIZE_WITH_BACKUP(2, SqlServerKosTerms.SUBSCRIPTION_NO_SYNC_TYPE_INIT_WITH_BACKUP),
    INITIALIZE_FROM_LSN(3, SqlServerKosTerms.SUBSCRIPTION_NO_SYNC_TYPE_INIT_FROM_LSN);

    private final int value;
    private final Resource term;

    SubscriptionNoSyncType(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * The first constant with an equal code wins; 3 yields
     * SUBSCRIPTION_NO_SYNC_TYPE_INIT_FROM_LSN, while 4 sends "Encountered unknown subscription no
     * sync type: 4" to the reporter.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(SubscriptionNoSyncType.values())
                .filter(v -> v.value == value)
                .findFirst()
                .map(v -> v.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown subscription no sync type: %s".formatted(value),
                            SubscriptionNoSyncType.class);
                    // An unknown code is signalled by null rather than an exception, so callers
                    // must guard against it.
                    return null;
                });
    }
}
