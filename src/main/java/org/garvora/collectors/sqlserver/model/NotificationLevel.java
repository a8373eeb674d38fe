/*
 * Resolves an integer notification level into a SqlServerKosTerms Resource by scanning the
 * constants for an equal code. When none matches, a warning naming the code goes to the
 * EventReporter and null is returned instead of an exception.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

/**
 * Job notification levels.
 */
public enum NotificationLevel {
    NEVER(0, SqlServerKosTerms.NOTIFICATION_LEVEL_NEVER),
    ON_SUCCESS(1, SqlServerKosTerms.NOTIFICATION_LEVEL_ON_JOB_SUCCESS),
    ON_FAILURE(2, SqlServerKosTerms.NOTIFICATION_LEVEL_ON_JOB_FAILURE),
    ON_COMPLETION(3, SqlServerKosTerms.NOTIFICATION_LEVEL_ON_JOB_COMPLETION);

    private final int value;
    private final Resource resource;

    NotificationLevel(int value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Codes run 0 to 3 with no gaps, so 3 returns NOTIFICATION_LEVEL_ON_JOB_COMPLETION and -1 or 4
     * falls through to the warning.
     */
    public static Resource getNotificationLevelResource(int value, EventReporter eventReporter) {
        return Arrays.stream(NotificationLevel.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.resource)
                .orElseGet(() -> {
                    // The reporter is used only here, so it is touched only for unknown codes.
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown notification level: %s".formatted(value),
                            NotificationLevel.class);
                    return null;
                });
    }
}
