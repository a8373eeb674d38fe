/*
 * Maps a subscription type code to its SqlServerKosTerms Resource, where 0 is push, 1 is pull and
 * 2 is anonymous. Any other code is reported through the EventReporter and yields null.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum SubscriptionType {
    PUSH(0, SqlServerKosTerms.SUBSCRIPTION_TYPE_PUSH),
    PULL(1, SqlServerKosTerms.SUBSCRIPTION_TYPE_PULL),
    ANONYMOUS(2, SqlServerKosTerms.SUBSCRIPTION_TYPE_ANONYMOUS);

    private final int value;
    private final Resource term;

    SubscriptionType(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * The lookup scans values() in declaration order and stops at the first equal code; for
     * example 1 returns SUBSCRIPTION_TYPE_PULL, while 3 warns and returns null.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(SubscriptionType.values())
                .filter(v -> v.value == value)
                .findFirst()
                .map(v -> v.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown subscription type: %s".formatted(value),
                            SubscriptionType.class);
                    return null;
                });
    }
}
