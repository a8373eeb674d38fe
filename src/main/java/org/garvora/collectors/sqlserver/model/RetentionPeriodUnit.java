/*
 * Turns a retention period unit code given as a string into a readable unit label such as
 * "week(s)", and warns and returns null when no constant has that code.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import lombok.Getter;

import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

/**
 * Retention period unit values.
 */
@Getter
public enum RetentionPeriodUnit {
    DAY(0, "day(s)"),
    WEEK(1, "week(s)"),
    MONTH(2, "month(s)"),
    YEAR(3, "year(s)"),
    /**
     * HOUR uses -1, outside the 0 to 3 range of the other units.
     */
    HOUR(-1, "hour(s)");

    private final int value;
    private final String label;

    RetentionPeriodUnit(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Integer.parseInt runs for each constant compared, so "2" yields "month(s)", while a null or
     * non-numeric string throws NumberFormatException before the warning is reached.
     */
    public static String fromValue(String value, EventReporter eventReporter) {
        return Arrays.stream(RetentionPeriodUnit.values())
                .filter(unit -> unit.value == Integer.parseInt(value))
                .findFirst()
                .map(unit -> unit.label)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown retention period unit: %s".formatted(value),
                            RetentionPeriodUnit.class);
                    return null;
                });
    }
}
