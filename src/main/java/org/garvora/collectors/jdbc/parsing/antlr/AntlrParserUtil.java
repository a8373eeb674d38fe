package org.garvora.collectors.jdbc.parsing.antlr;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.misc.Interval;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedTableReference;
import org.garvora.collectors.jdbc.parsing.SourceColumn;

/**
 * Helpers the ANTLR parse tree visitors share: source text of a context, names from their dotted
 * parts, and the interruption check that lets a timed-out parse stop.
 */
public final class AntlrParserUtil {

    private AntlrParserUtil() {
    }

    /**
     * The input text of the context with its whitespace, which getText() drops.
     */
    public static String getOriginalText(ParserRuleContext ctx) {
        return ctx.getStart() != null && ctx.getStop() != null && ctx.getStop().getStopIndex() >= ctx.getStart().getStartIndex()
                ? ctx.getStart().getInputStream().getText(new Interval(ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex()))
                : ctx.getText();
    }

    /**
     * Stops the walk of a parse whose thread was interrupted (the parse timed out).
     */
    public static void checkInterrupted() {
        if (Thread.currentThread().isInterrupted()) {
            throw new CancellationException("SQL parsing interrupted");
        }
    }

    /**
     * column, table.column, schema.table.column or database.schema.table.column; null for no
     * parts.
     */
    public static ParsedColumn buildParsedColumnFromParts(List<String> parts) {
        int n = parts.size();
        return n == 0 ? null : ParsedColumn.builder()
                .columnName(parts.get(n - 1))
                .tableName(n > 1 ? parts.get(n - 2) : null)
                .schemaName(n > 2 ? parts.get(n - 3) : null)
                .databaseName(n > 3 ? parts.get(n - 4) : null)
                .build();
    }

    /**
     * The same parts as a SourceColumn; null for no parts.
     */
    public static SourceColumn buildSourceColumnFromParts(List<String> parts) {
        ParsedColumn column = buildParsedColumnFromParts(parts);
        return column == null ? null : SourceColumn.builder().name(column.getColumnName()).tableName(column.getTableName())
                .schemaName(column.getSchemaName()).databaseName(column.getDatabaseName()).build();
    }

    /**
     * table, schema.table or database.schema.table; dots inside double quotes belong to the name.
     */
    public static ParsedTableReference parseQualifiedTableName(String qualifiedName) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        for (char c : qualifiedName.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            }
            if (c == '.' && !quoted) {
                parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        parts.add(part.toString());
        int n = parts.size();
        return ParsedTableReference.builder()
                .tableName(parts.get(n - 1))
                .schemaName(n > 1 ? parts.get(n - 2) : null)
                .databaseName(n > 2 ? parts.get(n - 3) : null)
                .fullyQualifiedName(qualifiedName)
                .build();
    }

    /**
     * Ends a parse at its first syntax error with a ParseCancellationException "line L:P message".
     */
    public static final BaseErrorListener FAILING_ERROR_LISTENER = new BaseErrorListener() {
        @Override
        public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int position,
                                String msg, RecognitionException e) {
            throw new ParseCancellationException("line " + line + ":" + position + " " + msg);
        }
    };
}
