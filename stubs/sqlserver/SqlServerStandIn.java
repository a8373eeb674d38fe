/*
 * Stand-in for a SQL Server instance: one H2 in-memory database (MODE=MSSQLServer) per SQL Server
 * database, reached through the collector's ConnectionFactory seam (commandFactory()) or, for the
 * provider, as a java.sql.Driver for jdbc:sqlserver: URLs. Every database gets the sys.* catalog
 * views of stubs/sqlserver/sys-catalog.sql; its data comes from <name>.sql in the data folder given
 * at start (master is always there). sys.databases lists the databases held, marking those with
 * dbo.MSpublisher_databases as distributors; sys.servers copies msdb.dbo.sysservers (server 0 is
 * this server). The connection answers the statements H2 cannot parse:
 *   SELECT @@servername              -> the name of server 0 in sys.servers
 *   IF OBJECT_ID('t','U') IS NOT NULL BEGIN <select> END
 *                                    -> the select when table t exists, else SQL Server's
 *                                       "The statement did not return a result set."
 *   sp_spaceused @objname = N't'     -> the space H2 uses for table t
 * DatabaseMetaData.getTables reports H2's BASE TABLE as TABLE (SYSTEM TABLE for the tables the
 * scripts mark is_ms_shipped), and getProcedures gives no specific name, as SQL Server's driver does.
 * Other statements go to H2 unchanged.
 * Hand run (from the repository root; creates the databases, then runs the program's start):
 *   java -cp target/test-classes:target/classes:$(cat target/test-classpath.txt) sqlserver.SqlServerStandIn <data-folder> catalog-sqlserver ...
 */
package sqlserver;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import jdbc.JdbcStandIn;

public class SqlServerStandIn extends JdbcStandIn {

    private static final String H2 = "jdbc:h2:mem:%s;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
    private static final Pattern URL = Pattern.compile("jdbc:sqlserver://[^;]*(?:;.*?databaseName=([^;]*))?.*", Pattern.CASE_INSENSITIVE);
    private static final Pattern SERVERNAME = Pattern.compile("(?is)\\s*SELECT\\s+@@servername\\s+as\\s+(\\w+)\\s*");
    private static final Pattern IF_OBJECT_ID = Pattern.compile("(?is)\\s*IF\\s+OBJECT_ID\\('(?:(\\w+)\\.)?(\\w+)'\\s*,\\s*'U'\\)\\s+IS\\s+NOT\\s+NULL\\s+BEGIN\\s+(.*?);?\\s*END\\s*");
    private static final Pattern GET_PROJECT = Pattern.compile("(?is)\\s*EXEC\\s+SSISDB\\.internal\\.get_project_internal\\s+(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'.*'\\s*");
    private static final Pattern SPACEUSED = Pattern.compile("(?is)\\s*sp_spaceused\\s+@objname\\s*=\\s*N'([^']+)'\\s*");

    /** One open connection per database keeps its in-memory H2 database alive. */
    private final Map<String, Connection> databases = new LinkedHashMap<>();

    /** Creates master and one database per <name>.sql file of dataFolder. */
    public SqlServerStandIn(Path dataFolder) throws Exception {
        super("jdbc:sqlserver:");
        List<String> names = new ArrayList<>(List.of("master"));
        try (Stream<Path> files = Files.list(dataFolder)) {
            files.map(f -> f.getFileName().toString()).filter(f -> f.endsWith(".sql")).sorted()
                    .map(f -> f.substring(0, f.length() - 4)).filter(n -> !n.equals("master")).forEach(names::add);
        }
        for (String name : names) {
            Connection connection = DriverManager.getConnection(H2.formatted(name));
            databases.put(name, connection);
            run(connection, "RUNSCRIPT FROM 'stubs/sqlserver/sys-catalog.sql'");
            if (Files.exists(dataFolder.resolve(name + ".sql"))) {
                run(connection, "RUNSCRIPT FROM '" + dataFolder.resolve(name + ".sql") + "'");
            }
        }
        int id = 1;
        for (String name : names) {
            boolean distributor = exists(databases.get(name), "dbo", "MSpublisher_databases");
            for (Connection connection : databases.values()) {
                try (PreparedStatement insert = connection.prepareStatement("INSERT INTO sys.databases VALUES (?, ?, ?)")) {
                    insert.setInt(1, id);
                    insert.setString(2, name);
                    insert.setBoolean(3, distributor);
                    insert.executeUpdate();
                }
            }
            id++;
        }
        Connection msdb = databases.get("msdb");
        if (msdb != null) {
            for (Connection connection : databases.values()) {
                try (Statement select = msdb.createStatement();
                     ResultSet servers = select.executeQuery("SELECT srvid, srvname FROM dbo.sysservers");
                     PreparedStatement insert = connection.prepareStatement("INSERT INTO sys.servers VALUES (?, ?, ?)")) {
                    while (servers.next()) {
                        insert.setInt(1, servers.getInt(1));
                        insert.setString(2, servers.getString(2));
                        insert.setString(3, servers.getString(2));
                        insert.executeUpdate();
                    }
                }
            }
        }
    }

    private static void run(Connection connection, String sql) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }

    private static boolean exists(Connection connection, String schema, String table) throws SQLException {
        try (PreparedStatement s = connection.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?")) {
            s.setString(1, schema);
            s.setString(2, table);
            try (ResultSet rs = s.executeQuery()) {
                return rs.next() && rs.getInt(1) > 0;
            }
        }
    }

    /** DB_NAME(): the database of the connection (alias made by sys-catalog.sql). */
    public static String dbName(Connection connection) throws SQLException {
        return connection.getCatalog();
    }

    /** Body of the H2 alias that stands for a T-SQL procedure; its text is in standin.routine_definitions. */
    public static void procedure() {
    }

    /** A database that the stand-in does not hold fails as SQL Server does (error 4060). */
    @Override
    public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
        Matcher url = URL.matcher(jdbcUrl);
        String database = url.matches() && url.group(1) != null ? url.group(1) : "master";
        if (!databases.containsKey(database)) {
            throw new SQLException("Cannot open database \"" + database + "\" requested by the login. The login failed.", "S0001", 4060);
        }
        Connection real = DriverManager.getConnection(H2.formatted(database) + ";IFEXISTS=TRUE;SCHEMA=dbo;SCHEMA_SEARCH_PATH=dbo,PUBLIC");
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (proxy, method, args) -> {
            Object result = invoke(real, method, args);
            if (method.getName().equals("getMetaData")) {
                return metaData((DatabaseMetaData) result);
            }
            return method.getName().equals("createStatement") ? wrap(real, (Statement) result) : result;
        });
    }

    /**
     * H2 names a table's type BASE TABLE where SQL Server's driver says TABLE, or SYSTEM TABLE for
     * its own tables; and SQL Server's driver gives a procedure no specific name beside its name.
     */
    private DatabaseMetaData metaData(DatabaseMetaData real) {
        return (DatabaseMetaData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DatabaseMetaData.class}, (proxy, method, args) -> {
            Object result = invoke(real, method, args);
            boolean tables = method.getName().equals("getTables");
            if (!tables && !method.getName().equals("getProcedures")) {
                return result;
            }
            ResultSet rows = (ResultSet) result;
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
                if (!tables && m.getName().equals("getString") && "SPECIFIC_NAME".equals(a[0])) {
                    return rows.getString("PROCEDURE_NAME");
                }
                Object value = invoke(rows, m, a);
                boolean type = tables && m.getName().equals("getString") && (Integer.valueOf(4).equals(a[0]) || "TABLE_TYPE".equals(a[0]));
                if (type && "BASE TABLE".equals(value)) {
                    return "is_ms_shipped".equals(rows.getString("REMARKS")) ? "SYSTEM TABLE" : "TABLE";
                }
                return value;
            });
        });
    }

    @Override
    protected PreparedStatement rewrite(Connection connection, String sql) throws SQLException {
        Matcher m = SERVERNAME.matcher(sql);
        if (m.matches()) {
            return connection.prepareStatement("SELECT name AS " + m.group(1) + " FROM sys.servers WHERE server_id = 0");
        }
        m = IF_OBJECT_ID.matcher(sql);
        if (m.matches()) {
            if (!exists(connection, m.group(1) == null ? "dbo" : m.group(1), m.group(2))) {
                throw new SQLException("The statement did not return a result set.");
            }
            return connection.prepareStatement(m.group(3));
        }
        m = GET_PROJECT.matcher(sql);
        if (m.matches()) {
            PreparedStatement s = connection.prepareStatement("SELECT object_data FROM internal.object_versions WHERE object_version_lsn = ? AND object_id = ?");
            s.setLong(1, Long.parseLong(m.group(1)));
            s.setLong(2, Long.parseLong(m.group(2)));
            return s;
        }
        m = SPACEUSED.matcher(sql);
        if (m.matches()) {
            PreparedStatement s = connection.prepareStatement("SELECT ? AS name, CAST(DISK_SPACE_USED(?) / 1024 AS VARCHAR) || ' KB' AS data");
            s.setString(1, m.group(1));
            s.setString(2, m.group(1));
            return s;
        }
        return null;
    }

    public void shutdown() throws SQLException {
        for (Connection connection : databases.values()) {
            connection.close();
        }
        databases.clear();
    }

    public static void main(String[] args) throws Exception {
        SqlServerStandIn standIn = new SqlServerStandIn(Path.of(args[0]));
        int exit = standIn.run(java.util.Arrays.copyOfRange(args, 1, args.length));
        standIn.shutdown();
        System.exit(exit);
    }
}
