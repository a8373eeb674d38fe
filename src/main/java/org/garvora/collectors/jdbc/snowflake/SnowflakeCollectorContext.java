package org.garvora.collectors.jdbc.snowflake;

import java.util.Locale;
import java.util.function.Function;

import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollectorContext;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;
import org.garvora.collectors.snowflake.parsing.antlr.SnowflakeSqlParser;
import org.garvora.events.EventReporter;

/**
 * Snowflake folds unquoted identifiers to upper case and keeps quoted ones as written; its view
 * SQL is read by the Snowflake ANTLR parser.
 */
public class SnowflakeCollectorContext extends AbstractJdbcCollectorContext {

    public SnowflakeCollectorContext() {
        super(KosTerms.DB_TYPE_SNOWFLAKE);
    }

    @Override
    public SqlParser getSqlParser(EventReporter eventReporter, int timeoutSeconds) {
        return new SnowflakeSqlParser(eventReporter, getSqlPreprocessor(), timeoutSeconds);
    }

    @Override
    public AccessResolver getAccessResolver() {
        return AccessResolver.DEFAULT;
    }

    @Override
    public Function<String, String> getColumnExpressionNameConverter() {
        return DEFAULT_COLUMN_EXPRESSION_NAME_CONVERTER;
    }

    @Override
    public ColumnFinder getColumnFinder() {
        return defaultColumnFinder;
    }

    /**
     * "Name" gives Name (a doubled quote inside gives one), Name gives NAME.
     */
    @Override
    public LiteralIdentifierConverter getLiteralIdentifierConverter() {
        return identifier -> {
            if (identifier == null) {
                return null;
            }
            if (identifier.length() > 1 && identifier.startsWith("\"") && identifier.endsWith("\"")) {
                return identifier.substring(1, identifier.length() - 1).replace("\"\"", "\"");
            }
            return identifier.toUpperCase(Locale.ROOT);
        };
    }

    @Override
    public Function<String, Boolean> getQuasiReservedNameDetector() {
        return DEFAULT_QUASI_RESERVED_NAME_DETECTOR;
    }

    /**
     * Snowflake names an unaliased expression after its text in upper case, as in SUM(AMOUNT).
     */
    @Override
    public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
        return (expression, position) -> expression.toUpperCase(Locale.ROOT);
    }

    @Override
    public boolean isIgnoreCaseInSql() {
        return false;
    }
}
