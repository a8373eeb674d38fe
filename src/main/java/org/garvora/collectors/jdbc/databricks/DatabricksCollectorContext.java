package org.garvora.collectors.jdbc.databricks;

import java.util.Locale;
import java.util.function.Function;

import org.garvora.KosTerms;
import org.garvora.collectors.databricks.parsing.antlr.DatabricksAntlrParser;
import org.garvora.collectors.jdbc.AbstractJdbcCollectorContext;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;
import org.garvora.events.EventReporter;

/**
 * Databricks (Unity Catalog) keeps names in lower case and compares them ignoring case; quoted
 * names are written in backticks. Its view SQL is read by the Spark SQL grammar.
 */
public class DatabricksCollectorContext extends AbstractJdbcCollectorContext {

    public DatabricksCollectorContext() {
        super(KosTerms.DB_TYPE_DATABRICKS);
    }

    @Override
    public SqlParser getSqlParser(EventReporter eventReporter, int timeoutSeconds) {
        return new DatabricksAntlrParser(eventReporter, timeoutSeconds);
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
     * `Name` gives name (a doubled backtick inside gives one), Name gives name.
     */
    @Override
    public LiteralIdentifierConverter getLiteralIdentifierConverter() {
        return identifier -> {
            if (identifier == null) {
                return null;
            }
            if (identifier.length() > 1 && identifier.startsWith("`") && identifier.endsWith("`")) {
                return identifier.substring(1, identifier.length() - 1).replace("``", "`").toLowerCase(Locale.ROOT);
            }
            return identifier.toLowerCase(Locale.ROOT);
        };
    }

    @Override
    public Function<String, Boolean> getQuasiReservedNameDetector() {
        return DEFAULT_QUASI_RESERVED_NAME_DETECTOR;
    }

    /**
     * Spark names an unaliased expression after its text, as in sum(amount).
     */
    @Override
    public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
        return (expression, position) -> expression;
    }

    @Override
    public boolean isIgnoreCaseInSql() {
        return true;
    }

    /**
     * The catalog a Databricks JDBC URL names in its ConnCatalog setting, or null.
     */
    @Override
    public String getDatabaseFromUrl(String url) {
        for (String setting : url.split(";")) {
            String[] pair = setting.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("ConnCatalog") && !pair[1].isBlank()) {
                return pair[1].trim();
            }
        }
        return null;
    }
}
