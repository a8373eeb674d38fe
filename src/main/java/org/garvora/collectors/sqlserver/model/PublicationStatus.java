/*
 * Maps a publication status code, 0 or 1, to the shared REPLICATION_STATUS_INACTIVE or
 * REPLICATION_STATUS_ACTIVE term.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum PublicationStatus {
    INACTIVE(0, SqlServerKosTerms.REPLICATION_STATUS_INACTIVE),
    ACTIVE(1, SqlServerKosTerms.REPLICATION_STATUS_ACTIVE);

    private final int value;
    private final Resource term;

    PublicationStatus(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * Any code other than 0 and 1 is reported as a warning through the EventReporter and results
     * in null, so callers must check the return before using it.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(PublicationStatus.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown publication status: %s".formatted(value),
                            PublicationStatus.class);
                    return null;
                });
    }
}
