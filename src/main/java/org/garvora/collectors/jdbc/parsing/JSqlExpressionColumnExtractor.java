/*
 * Walks a JSqlParser expression with a visitor and turns each Column node the visitor reaches into
 * a ParsedColumn. A column written twice, as in "a + a", is added twice.
 */
package org.garvora.collectors.jdbc.parsing;

import java.util.ArrayList;
import java.util.List;

import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.schema.Column;

/**
 * Collects the column references of an expression, in the order written.
 */
class JSqlExpressionColumnExtractor {

    List<ParsedColumn> extractColumnsFromExpression(Expression expression) {
        List<ParsedColumn> ret = new ArrayList<>();
        expression.accept(new ExpressionVisitorAdapter() {
            @Override
            public void visit(Column column) {
                // A qualifier alias wins over the table name, so "o.total" gives table "o". An
                // unqualified column gets null table, schema and database.
                var table = column.getTable();
                ret.add(ParsedColumn.builder()
                        .columnName(column.getColumnName())
                        .tableName(table == null ? null : table.getAlias() != null ? table.getAlias().getName() : table.getName())
                        .schemaName(table == null ? null : table.getSchemaName())
                        .databaseName(table == null || table.getDatabase() == null ? null : table.getDatabase().getDatabaseName())
                        .build());
            }
        });
        return ret;
    }
}
