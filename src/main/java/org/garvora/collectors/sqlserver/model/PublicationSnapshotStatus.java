/*
 * Maps an integer snapshot status code to a SqlServerKosTerms Resource by finding the constant
 * with an equal code, and returns null after reporting a warning when none exists.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum PublicationSnapshotStatus {
    NOT_READY(0, SqlServerKosTerms.SNAPSHOT_STATUS_NOT_READY),
    READY(1, SqlServerKosTerms.SNAPSHOT_STATUS_READY),
    CREATE_NEW_SNAPSHOT(2, SqlServerKosTerms.SNAPSHOT_STATUS_CREATE_NEW_SNAPSHOT);

    private final int value;
    private final Resource term;

    PublicationSnapshotStatus(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * Codes 0, 1 and 2 are known; 2 yields SNAPSHOT_STATUS_CREATE_NEW_SNAPSHOT, and 3 produces the
     * warning "Encountered unknown snapshot status: 3" and null.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(PublicationSnapshotStatus.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown snapshot status: %s".formatted(value),
                            PublicationSnapshotStatus.class);
                    return null;
                });
    }
}
