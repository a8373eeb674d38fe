/*
 * Stands in for an Oracle database server and its thin JDBC driver: H2 in Oracle mode, one
 * in-memory database per service name of the jdbc:oracle:thin URL, loaded from the data dictionary
 * script dictionary.sql and a data script (tables, views, packages, synonyms, links). It is the
 * collector's ConnectionFactory (command seam) and a java.sql.Driver for jdbc:oracle:thin URLs
 * (the provider opens connections through DriverManager).
 */
package oracle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jdbc.JdbcStandIn;

public class OracleStandIn extends JdbcStandIn {

    private static final Pattern URL = Pattern.compile("jdbc:oracle:thin:@[^:/]+:\\d+[:/]([^?;]+).*");
    private static final Pattern CREATE_VIEW = Pattern.compile("\\s*CREATE VIEW (\\w+)\\.(\\w+) AS (.*)", Pattern.DOTALL);

    private final Path dataScript;
    private final boolean dbaViews;
    private final Set<String> loaded = new HashSet<>();

    /**
     * dbaViews also creates every DBA_* view the collector reads, as a copy of its ALL_* view.
     */
    public OracleStandIn(Path dataScript, boolean dbaViews) {
        super("jdbc:oracle:thin:");
        this.dataScript = dataScript;
        this.dbaViews = dbaViews;
    }

    /** Registers the stand-in as the driver of jdbc:oracle:thin URLs. */
    public OracleStandIn register() throws SQLException {
        DriverManager.registerDriver(this);
        return this;
    }

    /** SYS_CONTEXT('USERENV', 'DB_NAME') */
    public static String sysContext(Connection connection, String namespace, String key) throws SQLException {
        return connection.getCatalog();
    }

    @Override
    public synchronized Connection getConnection(String url, Properties info) throws SQLException {
        Matcher m = URL.matcher(url);
        if (!m.matches()) {
            return null;
        }
        String database = m.group(1).toUpperCase();
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + database + ";MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
        if (loaded.add(database)) {
            try (Statement s = connection.createStatement()) {
                for (Path script : new Path[] {Path.of("stubs/oracle/dictionary.sql"), dataScript}) {
                    for (String sql : Files.readString(script).split(";\n")) {
                        if (!sql.replaceAll("(?m)^--.*$", "").isBlank()) {
                            s.execute(sql);
                            Matcher view = CREATE_VIEW.matcher(sql);
                            if (view.matches()) {
                                try (var insert = connection.prepareStatement("INSERT INTO ORA_VIEW_SOURCE VALUES (?, ?, ?)")) {
                                    insert.setString(1, view.group(1));
                                    insert.setString(2, view.group(2));
                                    insert.setString(3, view.group(3).trim());
                                    insert.executeUpdate();
                                }
                            }
                        }
                    }
                }
                if (dbaViews) {
                    for (String view : new String[] {"OBJECTS", "VIEWS", "TAB_COLS", "TAB_COMMENTS", "COL_COMMENTS", "CONSTRAINTS",
                            "CONS_COLUMNS", "INDEXES", "IND_COLUMNS", "PROCEDURES", "ARGUMENTS", "SOURCE", "SYNONYMS", "DB_LINKS", "DEPENDENCIES", "MVIEWS"}) {
                        s.execute("CREATE VIEW DBA_" + view + " AS SELECT * FROM ALL_" + view);
                    }
                    s.execute("CREATE VIEW DBA_ROLES AS SELECT * FROM ORA_ROLES");
                }
            } catch (java.io.IOException e) {
                throw new SQLException(e);
            }
        }
        return oracleMetadata(connection);
    }

    /**
     * The Oracle driver's getTables calls a table TABLE where H2 says BASE TABLE.
     */
    private static Connection oracleMetadata(Connection connection) {
        return proxy(Connection.class, connection, (m, r) -> !m.getName().equals("getMetaData") ? r
                : proxy(DatabaseMetaData.class, (DatabaseMetaData) r, (m2, r2) -> !m2.getName().equals("getTables") ? r2
                : proxy(ResultSet.class, (ResultSet) r2, (m3, r3) -> "BASE TABLE".equals(r3) ? "TABLE" : r3)));
    }

    private interface Rewrite {
        Object apply(Method method, Object result) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, T target, Rewrite rewrite) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            try {
                return rewrite.apply(method, method.invoke(target, args));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    @Override
    public boolean acceptsURL(String url) {
        return URL.matcher(url).matches();
    }

    /**
     * Hand runs: installs the stand-in as the jdbc:oracle:thin driver and starts the program with
     * the remaining arguments: OracleStandIn data.sql catalog-oracle ...
     */
    public static void main(String[] args) throws Exception {
        new OracleStandIn(Path.of(args[0]), true).register();
        org.garvora.KosCollectorsMain.main(java.util.Arrays.copyOfRange(args, 1, args.length));
    }
}
