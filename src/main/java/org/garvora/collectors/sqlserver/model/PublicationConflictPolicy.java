/*
 * Converts an integer conflict policy code into its SqlServerKosTerms Resource, with three known
 * codes from 1 to 3. Unknown nonzero codes are reported as warnings and yield null.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum PublicationConflictPolicy {
    PUBLISHER_WINS(1, SqlServerKosTerms.CONFLICT_POLICY_PUBLISHER_WINS),
    SUBSCRIBER_WINS(2, SqlServerKosTerms.CONFLICT_POLICY_SUBSCRIBER_WINS),
    SUBSCRIPTION_REINITIALIZED(3, SqlServerKosTerms.CONFLICT_POLICY_SUBSCRIPTION_REINITIALIZED);

    private final int value;
    private final Resource term;

    PublicationConflictPolicy(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    public static Resource getResource(int value, EventReporter eventReporter) {
        // Zero has no constant and is returned as null directly, skipping both the scan and the
        // warning that another unmatched code such as 4 would trigger.
        if (value == 0) {
            return null;
        }
        return Arrays.stream(PublicationConflictPolicy.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown conflict policy with value: %s".formatted(value),
                            PublicationConflictPolicy.class);
                    // Because zero also returns null, the return value alone does not tell zero
                    // apart from an unknown code.
                    return null;
                });
    }
}
