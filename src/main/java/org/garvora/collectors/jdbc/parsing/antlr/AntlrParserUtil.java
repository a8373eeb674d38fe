package org.garvora.collectors.jdbc.parsing.antlr;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.garvora.collectors.jdbc.parsing.ParsedTableReference;

/**
 * Helpers shared by the ANTLR-based SQL parsers of the JDBC collectors.
 */
public final class AntlrParserUtil {

    private AntlrParserUtil() {
    }

    /**
     * Stops a parse tree walk once the parsing thread is interrupted (the parse timed out).
     */
    public static void checkInterrupted() {
        if (Thread.currentThread().isInterrupted()) {
            throw new ParseCancellationException("SQL parsing interrupted");
        }
    }

    /**
     * Splits db.schema.table (dots inside double quotes are kept) into a reference; a shorter
     * name fills the table first, then the schema.
     */
    public static ParsedTableReference parseQualifiedTableName(String fullyQualifiedName) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        for (char c : fullyQualifiedName.toCharArray()) {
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
        int size = parts.size();
        return ParsedTableReference.builder()
                .tableName(parts.get(size - 1))
                .schemaName(size >= 2 ? parts.get(size - 2) : null)
                .databaseName(size >= 3 ? parts.get(size - 3) : null)
                .fullyQualifiedName(fullyQualifiedName)
                .build();
    }
}
