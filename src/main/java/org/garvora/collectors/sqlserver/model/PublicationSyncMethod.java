/*
 * Maps an integer sync method code to its SqlServerKosTerms Resource, returning null after a
 * warning for codes that no constant declares.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

/**
 * Methods of synchronizing data to Subscribers
 */
public enum PublicationSyncMethod {
    NATIVE(0, SqlServerKosTerms.PUBLICATION_SYNC_METHOD_NATIVE),
    CHARACTER(1, SqlServerKosTerms.PUBLICATION_SYNC_METHOD_CHARACTER),
    /**
     * The codes skip 2, so the known set is 0, 1, 3 and 4.
     */
    CONCURRENT(3, SqlServerKosTerms.PUBLICATION_SYNC_METHOD_CONCURRENT),
    CONCURRENT_C(4, SqlServerKosTerms.PUBLICATION_SYNC_METHOD_CONCURRENT_C);
    private final int value;

    private final Resource resource;

    PublicationSyncMethod(int value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * The scan picks the first constant with an equal code; for example 3 returns
     * PUBLICATION_SYNC_METHOD_CONCURRENT, while 2 finds nothing and reports "Encountered unknown
     * publication sync method: 2".
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(PublicationSyncMethod.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown publication sync method: %s".formatted(value),
                            PublicationSyncMethod.class);
                    return null;
                });
    }
}
