package org.garvora.events;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes events to the log (through SLF4J, with Logback behind it) of the class they come from.
 */
public class LogbackEventReporter implements EventReporter {

    private final Class<?> source;

    private LogbackEventReporter(Class<?> source) {
        this.source = source;
    }

    public static EventReporter forSource(Class<?> source) {
        return new LogbackEventReporter(source);
    }

    /**
     * Ends a message with a full stop unless it already ends with punctuation; null stays null.
     */
    public static String checkMessageFormat(String message) {
        if (message == null) {
            return null;
        }
        String trimmed = message.stripTrailing();
        return trimmed.isEmpty() || ".!?:".indexOf(trimmed.charAt(trimmed.length() - 1)) >= 0 ? trimmed : trimmed + ".";
    }

    @Override
    public void reportEvent(KosCollectorEvent event) {
        Logger log = LoggerFactory.getLogger(event.getSource() != null ? event.getSource() : source);
        String text = checkMessageFormat(event.getMessage())
                + (event.getRecommendedAction() != null ? " " + checkMessageFormat(event.getRecommendedAction()) : "");
        switch (event.getLevel()) {
            case Error -> log.error(text, event.getThrowable());
            case Warning -> log.warn(text, event.getThrowable());
            default -> log.info(text, event.getThrowable());
        }
    }
}
