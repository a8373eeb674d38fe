/*
 * Gathers lineage inputs from one SET value by running a JSqlParser expression visitor over it.
 * Call extractFromExpression once per value and then read the getters; the collected state is not
 * cleared between calls.
 */
package org.garvora.collectors.jdbc.parsing;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.statement.select.SubSelect;

/**
 * Collects the columns the value of an UPDATE ... SET uses; a sub-select is kept as SQL to be
 * parsed on its own.
 */
@Getter
class UpdateExpressionColumnExtractor {

    /**
     * A column read twice is added twice. Schema, database and location stay null because a column
     * reference carries at most a qualifier.
     */
    private final List<SourceColumn> sourceColumns = new ArrayList<>();
    /**
     * Null until a sub-select is met; with several, the last one visited wins.
     */
    private String subSelectSql;

    void extractFromExpression(Expression expression) {
        expression.accept(new ExpressionVisitorAdapter() {
            @Override
            public void visit(Column column) {
                // Quotes are removed from both the name and the qualifier as written. An
                // unqualified column gets a null table.
                sourceColumns.add(new SourceColumn(PreProcessor.removeQuotes(column.getColumnName()),
                        column.getTable() != null ? PreProcessor.removeQuotes(column.getTable().getName()) : null,
                        null, null, null));
            }

            @Override
            public void visit(SubSelect subSelect) {
                // Only the body text is kept, without the surrounding parentheses. Columns inside
                // it are not added here.
                subSelectSql = subSelect.getSelectBody().toString();
            }
        });
    }
}
