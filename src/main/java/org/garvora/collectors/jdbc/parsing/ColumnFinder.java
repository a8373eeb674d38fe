package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.List;
import java.util.function.Function;

import org.garvora.events.EventReporter;

/**
 * Finds the column names of a table in the database, in column order; empty when the table is
 * not found.
 */
public interface ColumnFinder {
    List<String> findColumns(ConnectionProvider connectionProvider, EventReporter eventReporter,
                             String database, String schema, String table,
                             Function<String, String> databaseLinkHostResolver) throws SQLException;

    /**
     * A column found in the database, with the database's spelling of its schema and table.
     */
    @lombok.Value
    class ColumnInfo {
        String schemaName;
        String tableName;
        String columnName;
    }
}
