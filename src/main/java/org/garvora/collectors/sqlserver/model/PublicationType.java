/*
 * Translates a publication type code, 0 to 2, into the matching SqlServerKosTerms Resource, and
 * warns and returns null for any other code.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

/**
 * Publication types.
 */
@Getter
public enum PublicationType {
    TRANSACTIONAL(0, SqlServerKosTerms.PUBLICATION_TYPE_TRANSACTIONAL),
    SNAPSHOT(1, SqlServerKosTerms.PUBLICATION_TYPE_SNAPSHOT),
    MERGE(2, SqlServerKosTerms.PUBLICATION_TYPE_MERGE);

    private final int value;
    private final Resource resource;

    PublicationType(int value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * The static lookup takes the raw code, so 1 returns PUBLICATION_TYPE_SNAPSHOT and 5 returns
     * null after a warning.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(PublicationType.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown publication type: %s".formatted(value),
                            PublicationType.class);
                    return null;
                });
    }
}
