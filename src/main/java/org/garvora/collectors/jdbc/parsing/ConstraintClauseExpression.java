/*
 * Holds one clause expression of a select, either a single column or the columns an expression
 * uses, and collects the source columns they trace to. ParsedSelect.resolve calls resolve after
 * the select items, passing the WITH items in scope, and callers read the result through
 * getSourceColumns.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import org.garvora.events.EventReporter;

/**
 * An expression of a WHERE, HAVING, GROUP BY or ORDER BY clause: one column, or an expression
 * with the columns it uses. resolve finds their source columns.
 */
public class ConstraintClauseExpression extends AbstractExpression {

    private final ParsedColumn column;
    private final List<ParsedColumn> expressionColumns;
    /**
     * Insertion-ordered and without repeats, so a column used twice in a WHERE counts once.
     */
    @Getter
    private final Set<SourceColumn> sourceColumns = new LinkedHashSet<>();

    public ConstraintClauseExpression(ParsedSelect parentParsedSelect, String expressionString, ParsedColumn column,
                                      List<ParsedColumn> expressionColumns, EventReporter eventReporter) {
        super(parentParsedSelect, expressionString, eventReporter);
        this.column = column;
        this.expressionColumns = expressionColumns;
    }

    @Override
    public void resolve(SelectResolutionContext selectResolutionContext, Map<String, ParsedSelect> namedSubSelects) throws SQLException {
        // Clearing makes a repeated resolve replace the sources rather than add to them.
        sourceColumns.clear();
        // A set column wins over the list. Unlike AtomicSelectExpression, all-column references
        // are passed to the lookup here too.
        for (ParsedColumn parsedColumn : column != null ? List.of(column) : expressionColumns) {
            Set<SourceColumn> found = findSourceColumns(selectResolutionContext, namedSubSelects, parsedColumn);
            // Columns with no sources found are skipped.
            if (found != null) {
                sourceColumns.addAll(found);
            }
        }
    }
}
