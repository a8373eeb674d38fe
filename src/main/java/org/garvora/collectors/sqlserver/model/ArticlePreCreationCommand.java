/*
 * Maps an article's numeric pre-creation command code to its vocabulary term, and warns through an
 * EventReporter when the code is unknown.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

public enum ArticlePreCreationCommand {
    NONE(0, SqlServerKosTerms.ARTICLE_PRE_CREATION_COMMAND_NONE),
    DROP(1, SqlServerKosTerms.ARTICLE_PRE_CREATION_COMMAND_DROP),
    DELETE(2, SqlServerKosTerms.ARTICLE_PRE_CREATION_COMMAND_DELETE),
    TRUNCATE(3, SqlServerKosTerms.ARTICLE_PRE_CREATION_COMMAND_TRUNCATE);

    private final int value;
    private final Resource term;

    ArticlePreCreationCommand(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * Scans the constants in declaration order and returns the term of the first one whose value
     * equals the argument, so 3 gives the TRUNCATE term.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(ArticlePreCreationCommand.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    // The reporter is used only on a miss. For 4, a warning naming the value is
                    // sent and null comes back, so callers must handle a null Resource.
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown pre-creation command with value: %s".formatted(value),
                            ArticlePreCreationCommand.class
                    );
                    return null;
                });
    }
}
