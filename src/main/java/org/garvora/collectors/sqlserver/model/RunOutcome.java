/*
 * Maps an integer run outcome code to a SqlServerKosTerms Resource, and returns null and reports a
 * warning when the code is not declared.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum RunOutcome {
    FAILED(0, SqlServerKosTerms.RUN_OUTCOME_FAILED),
    SUCCEEDED(1, SqlServerKosTerms.RUN_OUTCOME_SUCCEEDED),
    RETRY(2, SqlServerKosTerms.RUN_OUTCOME_RETRY),
    CANCELED(3, SqlServerKosTerms.RUN_OUTCOME_CANCELED),
    /**
     * Code 4 has no constant; UNKNOWN is bound to 5.
     */
    UNKNOWN(5, SqlServerKosTerms.RUN_OUTCOME_UNKNOWN);

    private final int value;
    private final Resource resource;

    RunOutcome(int value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * For example 3 returns RUN_OUTCOME_CANCELED, while 4 counts as unknown input: it warns with
     * "Encountered unknown run outcome: 4" and returns null rather than RUN_OUTCOME_UNKNOWN.
     */
    public static Resource getRunOutcomeResource(int value, EventReporter eventReporter) {
        return Arrays.stream(values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.resource)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown run outcome: %s".formatted(value),
                            RunOutcome.class);
                    return null;
                });
    }
}
