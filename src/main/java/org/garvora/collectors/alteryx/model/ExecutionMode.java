/*
 * Maps execution mode text to its vocabulary resource through getResource. That lookup reports
 * unmatched text as a warning and returns null rather than throwing, so callers must handle a null
 * resource.
 */
package org.garvora.collectors.alteryx.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AlteryxKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

public enum ExecutionMode {

    STANDARD("Standard", AlteryxKosTerms.EXECUTION_MODE_STANDARD),
    SAFE("Safe", AlteryxKosTerms.EXECUTION_MODE_SAFE),
    SEMI_SAFE("SemiSafe", AlteryxKosTerms.EXECUTION_MODE_SEMI_SAFE);

    private final String value;
    private final Resource resource;

    ExecutionMode(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    public static Resource getResource(final String value, EventReporter eventReporter) {
        // Matching ignores case, so "semisafe" and "SEMISAFE" both resolve to SEMI_SAFE. Null or
        // unknown text finds no constant, so orElseGet reports a warning and returns null.
        return Arrays.stream(ExecutionMode.values())
                .filter(mode -> mode.value.equalsIgnoreCase(value))
                .findFirst()
                .map(mode -> mode.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown execution mode: %s".formatted(value),
                            ExecutionMode.class
                    );
                    return null;
                });
    }
}
