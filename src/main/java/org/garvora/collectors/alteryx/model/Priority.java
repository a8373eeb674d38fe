/*
 * Maps priority text to its vocabulary resource. getResource matches case-insensitively, and for
 * unmatched input it reports a warning to the EventReporter and returns null.
 */
package org.garvora.collectors.alteryx.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AlteryxKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

public enum Priority {

    LOW("Low", AlteryxKosTerms.ALTERYX_RESOURCE_PRIORITY_LOW),
    MEDIUM("Medium", AlteryxKosTerms.ALTERYX_RESOURCE_PRIORITY_MEDIUM),
    HIGH("High", AlteryxKosTerms.ALTERYX_RESOURCE_PRIORITY_HIGH),
    CRITICAL("Critical", AlteryxKosTerms.ALTERYX_RESOURCE_PRIORITY_CRITICAL),
    /**
     * The label contains a space, so only "Validation Job" in any letter case matches;
     * "ValidationJob" falls through to the warning.
     */
    VALIDATION_JOB("Validation Job", AlteryxKosTerms.ALTERYX_RESOURCE_PRIORITY_VALIDATION_JOB);

    private final String value;
    private final Resource resource;

    Priority(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    public static Resource getResource(final String value, EventReporter eventReporter) {
        // For example, "high" resolves to the HIGH resource. Null or unknown text makes the filter
        // match nothing, so orElseGet reports the text in a warning and the method returns null.
        return Arrays.stream(Priority.values())
                .filter(schedulePriority -> schedulePriority.value.equalsIgnoreCase(value))
                .findFirst()
                .map(mode -> mode.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown priority: %s".formatted(value),
                            Priority.class
                    );
                    return null;
                });
    }
}
