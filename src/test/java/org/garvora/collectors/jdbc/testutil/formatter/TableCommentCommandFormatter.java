package org.garvora.collectors.jdbc.testutil.formatter;

/**
 * The statement that sets the comment of a table; null when the database has none.
 */
@FunctionalInterface
public interface TableCommentCommandFormatter {

    TableCommentCommandFormatter NULL_OBJECT = (tableName, comment) -> null;

    String formatTableCommentCommand(String tableName, String comment);
}
