package org.garvora.collectors.microsoft.fabric.model.onelake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import lombok.Data;
import org.garvora.events.EventReporter;

/**
 * A path of a OneLake listing (ADLS Gen2 style): name "<item id>/Files/...", isDirectory "true", creationTime in Windows file time, lastModified as an RFC 1123 date.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OneLakeFile {
    private String name;
    private String isDirectory;
    private String creationTime;
    private String lastModified;

    public boolean isDirectory() {
        return Boolean.parseBoolean(isDirectory);
    }

    /**
     * Null, after a warning, when the value is not a Windows file time (100 ns ticks since 1601).
     */
    public ZonedDateTime getCreationTime(EventReporter eventReporter) {
        ZonedDateTime ret = null;
        if (creationTime != null) {
            try {
                long ticks = Long.parseLong(creationTime);
                ret = Instant.ofEpochSecond(ticks / 10_000_000L - 11_644_473_600L).atZone(ZoneOffset.UTC);
            } catch (NumberFormatException e) {
                eventReporter.reportWarning("Unreadable creation time of " + name + ": " + creationTime);
            }
        }
        return ret;
    }

    public ZonedDateTime getLastModifiedTime(EventReporter eventReporter) {
        ZonedDateTime ret = null;
        if (lastModified != null) {
            try {
                ret = ZonedDateTime.parse(lastModified, DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.US));
            } catch (DateTimeParseException e) {
                eventReporter.reportWarning("Unreadable modification time of " + name + ": " + lastModified);
            }
        }
        return ret;
    }
}
