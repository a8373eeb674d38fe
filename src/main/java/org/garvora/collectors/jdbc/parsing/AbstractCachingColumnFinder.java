/*
 * Answers column look-ups for a table by reading every column of the table's database and schema
 * in one subclass query. It groups them by table name and caches them, so later look-ups in the
 * same schema are served from memory. A table that the schema read did not return falls back to a
 * per-table subclass query, and that query is the only one given the database link host resolver.
 * The result of the per-table query is not cached.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.garvora.events.EventReporter;

/**
 * Reads the columns of a whole schema once and answers table look-ups from that; a table the
 * schema read does not hold is looked up on its own.
 */
public abstract class AbstractCachingColumnFinder implements ColumnFinder {

    /** A column of a table; null arguments of fromResultSet are read from the row. */
    public record ColumnInfo(String database, String schema, String table, String column) {
        /**
         * Reads rows labelled as DatabaseMetaData.getColumns labels them. Each non-null argument
         * replaces the row's TABLE_CAT, TABLE_SCHEM or TABLE_NAME, while COLUMN_NAME is always
         * read from the row.
         */
        public static List<ColumnInfo> fromResultSet(ResultSet rs, String database, String schema, String table) throws SQLException {
            List<ColumnInfo> ret = new ArrayList<>();
            while (rs.next()) {
                ret.add(new ColumnInfo(database != null ? database : rs.getString("TABLE_CAT"),
                        schema != null ? schema : rs.getString("TABLE_SCHEM"),
                        table != null ? table : rs.getString("TABLE_NAME"),
                        rs.getString("COLUMN_NAME")));
            }
            return ret;
        }
    }

    /**
     * Keyed by the list [database, schema]. Arrays.asList accepts null entries, so a null database
     * or schema forms its own key. Each value maps a table name to its columns in the order read.
     */
    private final Map<List<String>, Map<String, List<String>>> columnsBySchema = new HashMap<>();

    protected abstract List<ColumnInfo> findUncachedColumns(ConnectionProvider connectionProvider, EventReporter eventReporter,
                                                            String database, String schema) throws SQLException;

    protected abstract List<ColumnInfo> findUncachedColumns(ConnectionProvider connectionProvider, EventReporter eventReporter,
                                                            String database, String schema, String table,
                                                            Function<String, String> databaseLinkHostResolver) throws SQLException;

    @Override
    public List<String> findColumns(ConnectionProvider connectionProvider, EventReporter eventReporter,
                                    String database, String schema, String table,
                                    Function<String, String> databaseLinkHostResolver) throws SQLException {
        List<String> key = java.util.Arrays.asList(database, schema);
        Map<String, List<String>> tables = columnsBySchema.get(key);
        // A schema read that returns no rows still stores an empty map, so that schema is not
        // queried again.
        if (tables == null) {
            tables = new LinkedHashMap<>();
            for (ColumnInfo info : findUncachedColumns(connectionProvider, eventReporter, database, schema)) {
                tables.computeIfAbsent(info.table(), t -> new ArrayList<>()).add(info.column());
            }
            columnsBySchema.put(key, tables);
        }
        // Table names are matched exactly as passed, with no case folding.
        List<String> columns = tables.get(table);
        // A miss runs the per-table query on every call, because its result is never stored in the
        // cache.
        if (columns == null) {
            columns = findUncachedColumns(connectionProvider, eventReporter, database, schema, table, databaseLinkHostResolver)
                    .stream().map(ColumnInfo::column).toList();
        }
        return columns;
    }
}
