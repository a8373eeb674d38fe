package org.garvora.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every event to each of its reporters, in the order they were added.
 */
public class CompositeEventReporter implements EventReporter {

    private final List<EventReporter> reporters = new ArrayList<>();

    public CompositeEventReporter addReporter(EventReporter reporter) {
        reporters.add(reporter);
        return this;
    }

    @Override
    public void reportEvent(KosCollectorEvent event) {
        reporters.forEach(reporter -> reporter.reportEvent(event));
    }

    @Override
    public void flush() {
        reporters.forEach(EventReporter::flush);
    }
}
