package org.garvora.collectors.jdbc.testutil;

import java.util.List;
import java.util.Map;

/**
 * The statements that add columns (name to type) to a table.
 */
@FunctionalInterface
public interface AlterTableAddColumnsStatementFormatter {

    /** One "alter table T add column C type" per column. */
    AlterTableAddColumnsStatementFormatter SQL92_FORMATTER = (table, columns) -> columns.entrySet().stream()
            .map(e -> "alter table %s add column %s %s".formatted(table, e.getKey(), e.getValue())).toList();

    List<String> createAlterTableAddColumnStatements(String tableName, Map<String, String> columnNameTypeMap);
}
