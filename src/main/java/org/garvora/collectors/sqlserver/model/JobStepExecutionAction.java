/*
 * Translates an integer job step action code into its SqlServerKosTerms Resource by scanning the
 * four constants for an equal code, so callers receive the term or null. When no code matches, a
 * warning is reported through the given EventReporter before null is returned.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum JobStepExecutionAction {
    QUIT_SUCCESS(1, SqlServerKosTerms.ACTION_QUIT_WITH_SUCCESS),
    QUIT_FAILURE(2, SqlServerKosTerms.ACTION_QUIT_WITH_FAILURE),
    NEXT_STEP(3, SqlServerKosTerms.ACTION_GO_TO_NEXT_STEP),
    GO_TO_SPECIFIED_STEP(4, SqlServerKosTerms.ACTION_GO_TO_SPECIFIED_STEP);

    private final int value;
    private final Resource resource;

    JobStepExecutionAction(int value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Codes 1 to 4 match; for example 4 yields ACTION_GO_TO_SPECIFIED_STEP, while 0 or 5 warns and
     * returns null.
     */
    public static Resource getActionResource(int value, EventReporter eventReporter) {
        return Arrays.stream(JobStepExecutionAction.values())
                .filter(v -> v.value == value)
                .findFirst()
                .map(v -> v.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown job execution action: %s".formatted(value),
                            JobStepExecutionAction.class);
                    return null;
                });
    }
}
