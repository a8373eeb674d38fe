package org.garvora.collectors.jdbc.testutil.formatter;

/**
 * The statement that sets the comment of a view; null when the database has none.
 */
@FunctionalInterface
public interface ViewCommentCommandFormatter {

    ViewCommentCommandFormatter NULL_OBJECT = (viewName, comment) -> null;

    String formatViewCommentCommand(String viewName, String comment);
}
