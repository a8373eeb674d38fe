package org.garvora;

import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;

/**
 * Composes the log text of collector messages ("Category: &lt;type&gt;; &lt;message&gt;") and reports them to an
 * event reporter when it has one.
 */
public class KosCollectorLogMessageHandler {

    private final EventReporter eventReporter;

    /**
     * @param eventReporter where messages are also reported; null only composes the text
     */
    public KosCollectorLogMessageHandler(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public String handleWarningMessage(KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType, String message) {
        if (eventReporter != null) {
            eventReporter.reportWarning(messageType, message);
        }
        return "Category: " + messageType.toString().replace("_", " ") + "; " + LogbackEventReporter.checkMessageFormat(message);
    }
}
