/*
 * Supplies the uncached lookups of a caching column finder by querying JDBC
 * DatabaseMetaData.getColumns, with the database passed as catalog. The schema-wide overload
 * passes a null table and the table overload passes the table name. Neither uses the event
 * reporter, and the table overload ignores the database-link resolver. Schema and table go in as
 * JDBC search patterns, so "_" or "%" in a name acts as a wildcard.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.function.Function;

import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.events.EventReporter;

/**
 * Finds columns through DatabaseMetaData.getColumns.
 */
public class DefaultCachingColumnFinder extends AbstractCachingColumnFinder {

    @Override
    protected List<ColumnInfo> findUncachedColumns(ConnectionProvider connectionProvider, EventReporter eventReporter,
                                                   String database, String schema) throws SQLException {
        return getColumns(connectionProvider, database, schema, null);
    }

    @Override
    protected List<ColumnInfo> findUncachedColumns(ConnectionProvider connectionProvider, EventReporter eventReporter,
                                                   String database, String schema, String table,
                                                   Function<String, String> databaseLinkHostResolver) throws SQLException {
        return getColumns(connectionProvider, database, schema, table);
    }

    private static List<ColumnInfo> getColumns(ConnectionProvider connectionProvider, String database, String schema, String table) throws SQLException {
        // try-with-resources closes the result set and then the connection, as ConnectionProvider
        // leaves closing to the caller; this holds even if reading the rows throws.
        try (ResilientConnection connection = connectionProvider.getResilientConnection();
             ResultSet rs = connection.getConnection().getMetaData().getColumns(database, schema, table, null)) {
            // The column pattern was null, so every column of the matched tables is read.
            return ColumnInfo.fromResultSet(rs, null, null, null);
        }
    }
}
