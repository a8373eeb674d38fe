/*
 * Supplies the JDBC collector with PostgreSQL's rules: default access resolver, column finder and
 * name detectors, identifier folding, and the name of an unaliased select item. isIgnoreCaseInSql
 * returns false. The protected constructor lets a subclass such as the Redshift context keep these
 * rules under its own database type.
 */
package org.garvora.collectors.jdbc.postgres;

import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollectorContext;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;

/**
 * PostgreSQL folds unquoted identifiers to lower case and keeps quoted ones as written.
 */
public class PostgresCollectorContext extends AbstractJdbcCollectorContext {

    /**
     * Matches text that starts with a word-character name followed by "("; DOTALL lets arguments
     * span lines. Group 1 is the name. A match only shows the text begins like a call: "count(x) +
     * 1" matches too, which isWholeCall then rejects.
     */
    private static final Pattern FUNCTION_CALL = Pattern.compile("^\\s*(\\w+)\\s*\\(.*", Pattern.DOTALL);

    public PostgresCollectorContext() {
        super(KosTerms.DB_TYPE_POSTGRESQL);
    }

    /**
     * Lets a subclass pass its own database type.
     */
    protected PostgresCollectorContext(Resource databaseType) {
        super(databaseType);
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
     * "Name" gives Name (a doubled quote inside gives one), Name gives name.
     */
    @Override
    public LiteralIdentifierConverter getLiteralIdentifierConverter() {
        return identifier -> {
            if (identifier == null) {
                return null;
            }
            // Requiring length over 1 stops a lone " from counting as quoted. For example,
            // "My""Col" in double quotes gives My"Col.
            if (identifier.length() > 1 && identifier.startsWith("\"") && identifier.endsWith("\"")) {
                return identifier.substring(1, identifier.length() - 1).replace("\"\"", "\"");
            }
            // Locale.ROOT keeps the folding the same whatever the JVM's default locale is.
            return identifier.toLowerCase(Locale.ROOT);
        };
    }

    @Override
    public Function<String, Boolean> getQuasiReservedNameDetector() {
        return DEFAULT_QUASI_RESERVED_NAME_DETECTOR;
    }

    /**
     * PostgreSQL names an unaliased function call after the function, also when cast or
     * subscripted, any other expression ?column?.
     */
    @Override
    public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
        return (expression, position) -> {
            var matcher = FUNCTION_CALL.matcher(expression);
            // The first "(" after the name is the call's opening parenthesis, since only
            // whitespace can sit between them. The position argument is unused. For example,
            // "COUNT(x)::int" gives count, while "count(x) + 1" gives ?column?.
            return matcher.matches() && isWholeCall(expression, expression.indexOf('(', matcher.end(1)))
                    ? matcher.group(1).toLowerCase(Locale.ROOT) : "?column?";
        };
    }

    /**
     * Scans from the opening parenthesis, tracking quotes and nesting. When the call's own
     * parenthesis closes, it accepts only casts and subscripts after it.
     */
    private static boolean isWholeCall(String expression, int open) {
        // Trailing whitespace is dropped so "f(x)  " still counts as a whole call.
        String trimmed = expression.stripTrailing();
        int depth = 0;
        char quote = 0;
        for (int i = open; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            // Parentheses inside quotes are ignored. A doubled quote closes and reopens, which
            // leaves the state unchanged.
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                // Any run of "::type" (with optional precision such as (10,2)) or "[...]" is
                // allowed, including none. So "sum(a)::numeric(10,2)" and "f(x)[1]" pass, while
                // "f(x) || 'a'" fails.
                return trimmed.substring(i + 1).matches("(\\s*::[\\w\\s.\"]+(\\([\\d,\\s]*\\))?|\\[[^\\]]*])*");
            }
        }
        // Reached for unbalanced parentheses or an unclosed quote, which leads to ?column?.
        return false;
    }

    @Override
    public boolean isIgnoreCaseInSql() {
        return false;
    }
}
