/*
 * Stand-in for a Snowflake account: one H2 in-memory database per Snowflake database, made from a
 * script named after it (stubs/snowflake/SALES.sql makes database SALES). The script creates the
 * schemas and tables, the views and ACCOUNT_USAGE / SF_INFORMATION_SCHEMA tables the collector
 * queries, and the SNOWSTAND tables that answer SHOW / DESC statements. It is reached through the
 * collector's ConnectionFactory seam (commandFactory()) or, for the provider, as a java.sql.Driver
 * for jdbc:snowflake: URLs. The wrapped connection answers SHOW statements from the SNOWSTAND
 * tables and rewrites what H2 cannot parse (SNOWFLAKE.ACCOUNT_USAGE.x and <db>.INFORMATION_SCHEMA.x
 * names, a comma before FROM, CURRENT_ACCOUNT_NAME()); every other statement goes to H2 unchanged.
 * Hand run (installs the stand-in, then runs the program's start with the remaining arguments):
 *   java -cp target/test-classes:target/classes:$(cat target/test-classpath.txt) snowflake.SnowflakeStandIn stubs/snowflake/SALES.sql catalog-snowflake ...
 */
package snowflake;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jdbc.JdbcStandIn;

import org.h2.tools.SimpleResultSet;

public class SnowflakeStandIn extends JdbcStandIn {

    private static final Pattern DATABASE = Pattern.compile("[?&]db=([^&]+)");
    private static final Set<String> KEYS = Set.of("getPrimaryKeys", "getImportedKeys", "getExportedKeys");
    private static final Pattern USING = Pattern.compile("(?i)\\bfrom\\s+(\\w+)\\s+left\\s+join\\s+\\S+(?:\\s+\\w+)?\\s+using\\s*\\((\\w+)\\)");
    private static final String NAME = "\"?([^\".\\s]+)\"?";

    /** A SHOW / DESC statement and the query over the SNOWSTAND tables that answers it; the groups are its parameters. */
    private record Answer(Pattern statement, String query) {
        Answer(String statement, String query) {
            this(Pattern.compile("(?is)\\s*" + statement + "\\s*;?\\s*"), query);
        }
    }

    private static final List<Answer> ANSWERS = List.of(
            new Answer("show\\s+terse\\s+databases", "SELECT * FROM SNOWSTAND.DATABASES"),
            new Answer("show\\s+databases\\s+like\\s+'(.*)'", "SELECT * FROM SNOWSTAND.DATABASES WHERE \"name\" LIKE ?"),
            new Answer("show\\s+views\\s+like\\s+'(.*)'\\s+in\\s+" + NAME + "\\." + NAME,
                    "SELECT * FROM SNOWSTAND.VIEWS WHERE \"name\" LIKE ? AND \"database_name\" = ? AND \"schema_name\" = ? AND NOT \"is_materialized\""),
            new Answer("show\\s+materialized\\s+views\\s+like\\s+'(.*)'\\s+in\\s+" + NAME + "\\." + NAME,
                    "SELECT * FROM SNOWSTAND.VIEWS WHERE \"name\" LIKE ? AND \"database_name\" = ? AND \"schema_name\" = ? AND \"is_materialized\""),
            new Answer("show\\s+materialized\\s+views\\s+in\\s+" + NAME + "\\." + NAME,
                    "SELECT * FROM SNOWSTAND.VIEWS WHERE \"database_name\" = ? AND \"schema_name\" = ? AND \"is_materialized\""),
            new Answer("show\\s+semantic\\s+views\\s+in\\s+" + NAME + "\\." + NAME,
                    "SELECT * FROM SNOWSTAND.SEMANTIC_VIEWS WHERE \"database_name\" = ? AND \"schema_name\" = ?"),
            new Answer("show\\s+tasks\\s+in\\s+schema\\s+" + NAME + "\\." + NAME,
                    "SELECT * FROM SNOWSTAND.TASKS WHERE \"database_name\" = ? AND \"schema_name\" = ?"),
            new Answer("show\\s+streamlits\\s+in\\s+database\\s+" + NAME,
                    "SELECT * FROM SNOWSTAND.STREAMLITS WHERE \"database_name\" = ?"),
            new Answer("select\\s+current_account_name\\(\\)", "SELECT ACCOUNT_NAME FROM SNOWSTAND.ACCOUNT"),
            new Answer("select\\s+current_organization_name\\(\\)", "SELECT ORGANIZATION_NAME FROM SNOWSTAND.ACCOUNT"));

    private final List<String> databases = new ArrayList<>();
    private final List<Connection> keepAlive = new ArrayList<>();

    /** Makes one database per script; the first one answers account-level sessions (no database in the URL). */
    public SnowflakeStandIn(Path... scripts) throws SQLException {
        super("jdbc:snowflake:");
        for (Path script : scripts) {
            String database = script.getFileName().toString().replaceFirst("\\.sql$", "");
            Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", "sa", "");
            try (Statement statement = connection.createStatement()) {
                statement.execute("RUNSCRIPT FROM '" + script.toAbsolutePath() + "'");
            }
            keepAlive.add(connection);
            databases.add(database);
        }
    }

    @Override
    public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
        Matcher database = DATABASE.matcher(jdbcUrl);
        String name = database.find() ? database.group(1) : databases.get(0);
        if (!databases.contains(name)) {
            throw new SQLException("Database '%s' does not exist or not authorized.".formatted(name));
        }
        Properties credentials = new Properties();
        credentials.setProperty("user", properties.getProperty("user", ""));
        credentials.setProperty("password", properties.getProperty("password", ""));
        Connection real = DriverManager.getConnection("jdbc:h2:mem:" + name + ";IFEXISTS=TRUE", credentials);
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (proxy, method, args) -> {
            if (method.getName().equals("prepareStatement")) {
                args[0] = rename((String) args[0]);
            }
            Object result = invoke(real, method, args);
            if (method.getName().equals("getMetaData")) {
                // The collector also creates statements through DatabaseMetaData.getConnection().
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DatabaseMetaData.class},
                        (metaProxy, metaMethod, metaArgs) -> metaMethod.getName().equals("getConnection") ? proxy
                                : metaMethod.getName().equals("getTables") ? tables((DatabaseMetaData) result, metaArgs)
                                : KEYS.contains(metaMethod.getName()) && metaArgs[2] == null ? schemaKeys((DatabaseMetaData) result, metaMethod, metaArgs)
                                : invoke(result, metaMethod, metaArgs));
            }
            return method.getName().equals("createStatement") ? wrap(real, (Statement) result) : result;
        });
    }

    /**
     * Snowflake gives the keys of a whole schema (table null); H2 wants a table, so the keys of
     * each table of the schema are gathered.
     */
    private ResultSet schemaKeys(DatabaseMetaData metaData, Method method, Object[] args) throws Throwable {
        SimpleResultSet keys = new SimpleResultSet();
        try (ResultSet tables = metaData.getTables((String) args[0], (String) args[1], null, new String[] {"BASE TABLE"})) {
            while (tables.next()) {
                try (ResultSet tableKeys = (ResultSet) invoke(metaData, method, new Object[] {args[0], args[1], tables.getString("TABLE_NAME")})) {
                    ResultSetMetaData columns = tableKeys.getMetaData();
                    if (keys.getMetaData().getColumnCount() == 0) {
                        for (int i = 1; i <= columns.getColumnCount(); i++) {
                            keys.addColumn(columns.getColumnLabel(i), columns.getColumnType(i), columns.getPrecision(i), columns.getScale(i));
                        }
                    }
                    while (tableKeys.next()) {
                        Object[] row = new Object[columns.getColumnCount()];
                        for (int i = 1; i <= row.length; i++) {
                            row[i - 1] = tableKeys.getObject(i);
                        }
                        keys.addRow(row);
                    }
                }
            }
        }
        return keys;
    }

    /** H2 calls a table BASE TABLE where Snowflake says TABLE. */
    private ResultSet tables(DatabaseMetaData metaData, Object[] args) throws SQLException {
        String[] types = (String[]) args[3];
        if (types != null) {
            types = Arrays.stream(types).map(type -> type.equals("TABLE") ? "BASE TABLE" : type).toArray(String[]::new);
        }
        ResultSet tables = metaData.getTables((String) args[0], (String) args[1], (String) args[2], types);
        return (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (proxy, method, methodArgs) -> {
            Object value = invoke(tables, method, methodArgs);
            return method.getName().equals("getString") && "BASE TABLE".equals(value) ? "TABLE" : value;
        });
    }

    @Override
    protected Statement wrap(Connection real, Statement statement) {
        return (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Statement.class}, (proxy, method, args) -> {
            if (method.getName().equals("executeQuery")) {
                String sql = (String) args[0];
                for (Answer answer : ANSWERS) {
                    Matcher matcher = answer.statement().matcher(sql);
                    if (matcher.matches()) {
                        PreparedStatement query = real.prepareStatement(answer.query());
                        for (int i = 1; i <= matcher.groupCount(); i++) {
                            query.setString(i, matcher.group(i));
                        }
                        query.closeOnCompletion();
                        return query.executeQuery();
                    }
                }
                args[0] = rename(sql);
            }
            return invoke(statement, method, args);
        });
    }

    /** The names H2 cannot resolve: the account's SNOWFLAKE database and a database's own INFORMATION_SCHEMA. */
    private static String rename(String sql) {
        // H2 does not merge the column of a LEFT JOIN ... USING (c): an unqualified c in the
        // select list is qualified by the left table.
        Matcher using = USING.matcher(sql);
        if (using.find()) {
            sql = sql.replaceFirst("(?i)\\bselect\\s+" + using.group(2) + "\\s*,", "select " + using.group(1) + "." + using.group(2) + ",");
        }
        return sql.replaceAll("(?i)\\bsnowflake\\.account_usage\\.", "ACCOUNT_USAGE.")
                .replaceAll("(?i)\"?\\w+\"?\\.information_schema\\.", "SF_INFORMATION_SCHEMA.")
                .replaceAll("(?i),(\\s*)from\\b", "$1FROM");
    }


    public static void main(String[] args) throws SQLException {
        System.exit(new SnowflakeStandIn(Path.of(args[0])).run(Arrays.copyOfRange(args, 1, args.length)));
    }
}
