package org.garvora.collectors.tableau.util;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import lombok.extern.slf4j.Slf4j;

/**
 * Helpers shared by the Tableau collector and its API client.
 */
@Slf4j
public final class TableauCollectorUtil {

    private TableauCollectorUtil() {
    }

    /**
     * Parses a Tableau timestamp such as "2024-01-15T10:20:30Z" into UTC local time. A value that does
     * not parse is logged with its context and gives null.
     */
    public static LocalDateTime parseTableauDate(String context, String value) {
        try {
            return OffsetDateTime.parse(value).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
        } catch (DateTimeParseException e) {
            log.warn("Unparseable date '{}' for {}", value, context);
            return null;
        }
    }
}
