package org.garvora.collectors.jdbc.parsing.antlr;

import java.util.List;
import java.util.function.Supplier;

import org.garvora.collectors.jdbc.parsing.ConstraintClauseExpression;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.events.EventReporter;

/**
 * Builds the WHERE / GROUP BY / ORDER BY / join constraint expressions of the ANTLR visitors.
 */
public final class ConstraintBuilder {

    private ConstraintBuilder() {
    }

    public static ConstraintClauseExpression buildConstraintFromSingleColumn(ParsedSelect parsedSelect, String expression,
                                                                            ParsedColumn column, EventReporter eventReporter) {
        return new ConstraintClauseExpression(parsedSelect, expression, column, null, eventReporter);
    }

    /**
     * A null column list (as for ORDER BY 2) gives a constraint with no columns.
     */
    public static ConstraintClauseExpression buildConstraintFromColumns(ParsedSelect parsedSelect, String expression,
                                                                       List<ParsedColumn> columns, EventReporter eventReporter) {
        return new ConstraintClauseExpression(parsedSelect, expression, null, columns == null ? List.of() : columns, eventReporter);
    }

    /**
     * The single column when the supplier gives one, otherwise the columns of the expression.
     */
    public static ConstraintClauseExpression buildConstraint(ParsedSelect parsedSelect, String expression,
                                                            Supplier<ParsedColumn> singleColumn,
                                                            Supplier<List<ParsedColumn>> expressionColumns,
                                                            EventReporter eventReporter) {
        ParsedColumn column = singleColumn.get();
        return column != null
                ? buildConstraintFromSingleColumn(parsedSelect, expression, column, eventReporter)
                : buildConstraintFromColumns(parsedSelect, expression, expressionColumns.get(), eventReporter);
    }
}
