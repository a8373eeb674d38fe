/*
 * Resolves a subscriber type code to its SqlServerKosTerms Resource, with known codes 1 to 3 and a
 * warning plus null for any other code.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum SubscriberType {
    GLOBAL(1, SqlServerKosTerms.SUBSCRIBER_TYPE_GLOBAL),
    LOCAL(2, SqlServerKosTerms.SUBSCRIBER_TYPE_LOCAL),
    ANONYMOUS(3, SqlServerKosTerms.SUBSCRIBER_TYPE_ANONYMOUS);

    private final int value;
    private final Resource term;

    SubscriberType(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * Zero is not declared here, so 0 takes the warning path just as 4 does; 2 returns
     * SUBSCRIBER_TYPE_LOCAL.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(SubscriberType.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown subscriber type: %s".formatted(value),
                            SubscriberType.class);
                    // The warning is sent before null is returned, so each call with an unknown
                    // code records it once.
                    return null;
                });
    }
}
