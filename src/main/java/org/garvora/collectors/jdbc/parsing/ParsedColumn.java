package org.garvora.collectors.jdbc.parsing;

import lombok.Builder;
import lombok.Value;

/**
 * A column reference as written in SQL; the table name is the alias when the reference uses one.
 */
@Value
@Builder
public class ParsedColumn {
    String columnName;
    String tableName;
    String schemaName;
    String databaseName;
    /** Set for COUNT(*) and other references to all columns that have no "*" name. */
    boolean isAllColumns;

    public boolean isAllColumns() {
        return isAllColumns || "*".equals(columnName);
    }

    public static class ParsedColumnBuilder {
        /** true makes the column *, all columns of the table (or of every table without one). */
        public ParsedColumnBuilder isAllColumns(boolean allColumns) {
            return allColumns ? columnName("*") : this;
        }
    }
}
