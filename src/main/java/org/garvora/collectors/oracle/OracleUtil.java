package org.garvora.collectors.oracle;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Oracle thin driver URLs and small dictionary helpers.
 */
public final class OracleUtil {

    public static final String DEFAULT_PORT = "1521";

    private OracleUtil() {
    }

    /**
     * jdbc:oracle:thin:@host:port/service, or @host:port:SID in SID mode; without timezone as
     * region the driver property oracle.jdbc.timezoneAsRegion=false is added.
     */
    public static String makeJdbcUrl(String host, Integer port, String database, boolean sidMode,
                                     boolean timezoneAsRegion) {
        String url = "jdbc:oracle:thin:@" + host + ":" + (port != null ? port : DEFAULT_PORT)
                + (sidMode ? ":" : "/") + database;
        return timezoneAsRegion ? url : url + "?oracle.jdbc.timezoneAsRegion=false";
    }

    /**
     * The given connection string as is, else jdbc:oracle:thin:@host:port/service.
     */
    public static String makeJdbcAutonomousUrl(String connectionString, String host, Integer port, String database) {
        return connectionString != null && !connectionString.isBlank()
                ? connectionString
                : "jdbc:oracle:thin:@" + host + ":" + (port != null ? port : DEFAULT_PORT) + "/" + database;
    }

    /**
     * The columns of a table, or of every table of the schema when table is null, in the form of
     * DatabaseMetaData.getColumns.
     */
    public static ResultSet getColumnsResultSet(DatabaseMetaData databaseMetaData, Statement statement,
                                                String schema, String table) throws SQLException {
        return databaseMetaData.getColumns(null, schema, table, null);
    }

    /**
     * Oracle's YES/NO flags: YES (any case) is true, anything else false, null stays null.
     */
    public static Boolean getBooleanFromString(String value) {
        return value == null ? null : "YES".equalsIgnoreCase(value);
    }
}
