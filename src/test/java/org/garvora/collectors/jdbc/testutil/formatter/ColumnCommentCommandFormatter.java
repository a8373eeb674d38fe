package org.garvora.collectors.jdbc.testutil.formatter;

/**
 * The statement that sets the comment of a column; null when the database has none.
 */
@FunctionalInterface
public interface ColumnCommentCommandFormatter {

    ColumnCommentCommandFormatter NULL_OBJECT = (tableName, columnName, columnType, comment) -> null;

    String formatColumnCommentCommand(String tableName, String columnName, String columnType, String comment);
}
