/*
 * Static factories for ConstraintClauseExpression. Each factory fills either the single column or
 * the column list and passes null for the other. buildConstraint tries the single-column supplier
 * first and evaluates the list supplier only when that yields null. As a result, an expression is
 * broken into its columns only when it is not a bare column.
 */
package org.garvora.collectors.jdbc.parsing.antlr;

import java.util.List;
import java.util.function.Supplier;

import org.garvora.collectors.jdbc.parsing.ConstraintClauseExpression;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.events.EventReporter;

/**
 * Builds the WHERE, GROUP BY, HAVING and ORDER BY expressions of the ANTLR visitors.
 */
public final class ConstraintBuilder {

    /**
     * Holds only static methods and is never instantiated.
     */
    private ConstraintBuilder() {
    }

    /**
     * A plain column when the expression is one, else the columns the expression reads.
     */
    public static ConstraintClauseExpression buildConstraint(ParsedSelect parsedSelect, String expressionText,
                                                             Supplier<ParsedColumn> simpleColumn,
                                                             Supplier<List<ParsedColumn>> expressionColumns,
                                                             EventReporter eventReporter) {
        // Always evaluated; the list supplier is not called when this returns a column.
        ParsedColumn column = simpleColumn.get();
        return column != null
                ? new ConstraintClauseExpression(parsedSelect, expressionText, column, null, eventReporter)
                : buildConstraintFromColumns(parsedSelect, expressionText, expressionColumns.get(), eventReporter);
    }

    /**
     * The column is passed as given, without a null check.
     */
    public static ConstraintClauseExpression buildConstraintFromSingleColumn(ParsedSelect parsedSelect, String expressionText,
                                                                             ParsedColumn column, EventReporter eventReporter) {
        return new ConstraintClauseExpression(parsedSelect, expressionText, column, null, eventReporter);
    }

    /**
     * Null columns count as none.
     */
    public static ConstraintClauseExpression buildConstraintFromColumns(ParsedSelect parsedSelect, String expressionText,
                                                                        List<ParsedColumn> columns, EventReporter eventReporter) {
        // Substituting an empty list keeps the list form non-null for the constructor.
        return new ConstraintClauseExpression(parsedSelect, expressionText, null,
                columns != null ? columns : List.of(), eventReporter);
    }
}
