/*
 * Maps an article's numeric type code to its vocabulary term, and reports a warning and returns
 * null for any code it does not list.
 */
package org.garvora.collectors.sqlserver.model;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.events.EventReporter;

/**
 * The codes are not contiguous (1, 3, 5, 7, 8, 10, 24, 32, 64, 128, 160), and each constant stands
 * for exactly one code.
 */
public enum ArticleType {
    LOG_BASED_ARTICLE(1, SqlServerKosTerms.ARTICLE_TYPE_LOG_BASED),
    LOG_BASED_ARTICLE_WITH_MANUAL_FILTER(3, SqlServerKosTerms.ARTICLE_TYPE_LOG_BASED_MANUAL_FILTER),
    LOG_BASED_ARTICLE_WITH_MANUAL_VIEW(5, SqlServerKosTerms.ARTICLE_TYPE_LOG_BASED_MANUAL_VIEW),
    LOG_BASED_ARTICLE_WITH_MANUAL_FILTER_AND_VIEW(7, SqlServerKosTerms.ARTICLE_TYPE_LOG_BASED_MANUAL_FILTER_AND_VIEW),
    STORED_PROCEDURE_EXECUTION(8, SqlServerKosTerms.ARTICLE_TYPE_STORED_PROCEDURE_EXECUTION),
    TABLE(10, SqlServerKosTerms.ARTICLE_TYPE_TABLE),
    SERIALIZABLE_STORED_PROCEDURE_EXECUTION(24, SqlServerKosTerms.ARTICLE_TYPE_SERIALIZABLE_STORED_PROCEDURE_EXECUTION),
    STORED_PROCEDURE(32, SqlServerKosTerms.ARTICLE_TYPE_STORED_PROCEDURE),
    VIEW(64, SqlServerKosTerms.ARTICLE_TYPE_VIEW),
    FUNCTION(128, SqlServerKosTerms.ARTICLE_TYPE_FUNCTION),
    SYNONYM(160, SqlServerKosTerms.ARTICLE_TYPE_SYNONYM);

    private final int value;
    private final Resource term;

    ArticleType(int value, Resource term) {
        this.value = value;
        this.term = term;
    }

    /**
     * Matching is by equality only, with no bit decoding. So 5 returns the manual-view log-based
     * term, while a code such as 9 or 0 matches no constant.
     */
    public static Resource getResource(int value, EventReporter eventReporter) {
        return Arrays.stream(ArticleType.values())
                .filter(level -> level.value == value)
                .findFirst()
                .map(level -> level.term)
                .orElseGet(() -> {
                    // The warning is typed Other and names both the value and this class.
                    // eventReporter is dereferenced only on this path.
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Encountered unknown article type with value: %s".formatted(value),
                            ArticleType.class
                    );
                    // The caller sees an unknown code as null, not as an exception.
                    return null;
                });
    }
}
