package org.garvora.collectors.jdbc.testutil.formatter;

/**
 * The statement that sets the comment of a schema; null when the database has none.
 */
@FunctionalInterface
public interface SchemaCommentCommandFormatter {

    SchemaCommentCommandFormatter NULL_OBJECT = (schemaName, comment) -> null;

    String formatSchemaCommentCommand(String schemaName, String comment);
}
