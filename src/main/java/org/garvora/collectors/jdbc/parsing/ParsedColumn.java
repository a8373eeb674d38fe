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

    public boolean isAllColumns() {
        return "*".equals(columnName);
    }
}
