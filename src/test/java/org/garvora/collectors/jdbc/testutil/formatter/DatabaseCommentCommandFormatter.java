package org.garvora.collectors.jdbc.testutil.formatter;

/**
 * The statement that sets the comment of a database; null when the database has none.
 */
@FunctionalInterface
public interface DatabaseCommentCommandFormatter {

    DatabaseCommentCommandFormatter NULL_OBJECT = (databaseName, comment) -> null;

    String formatDatabaseCommentCommand(String databaseName, String comment);
}
