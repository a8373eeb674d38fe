/*
 * Shared part of the JDBC stand-ins over PostgreSQL 15 (stubs/redshift, stubs/denodo): a
 * ConnectionFactory (the collector's seam, installed on the command by commandFactory()) and a
 * java.sql.Driver (the path of the providers, which open connections through DriverManager) that
 * turn the stand-in's URL scheme into jdbc:postgresql: with the same host, port and database, and
 * wrap the connection so that the statements PostgreSQL cannot parse are answered by the stand-in
 * (rewrite) while every other statement goes to PostgreSQL unchanged.
 */
package jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

import org.garvora.KosCollectorsMain;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAwareCommand;

import picocli.CommandLine;

public abstract class PostgresStandIn implements ConnectionFactory, Driver {

    private final String urlPrefix;

    protected PostgresStandIn(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    /** The prepared statement that answers a dialect-only statement, or null to pass it to PostgreSQL. */
    protected abstract PreparedStatement rewrite(Connection connection, String sql) throws SQLException;

    /** Picocli factory that gives every JDBC command this stand-in as its connection factory. */
    public CommandLine.IFactory commandFactory() {
        return new CommandLine.IFactory() {
            @Override
            public <K> K create(Class<K> cls) throws Exception {
                K made = CommandLine.defaultFactory().create(cls);
                if (made instanceof DatabaseAwareCommand command) {
                    command.setConnectionFactory(PostgresStandIn.this);
                }
                return made;
            }
        };
    }

    /** Runs the program's start with this stand-in installed; returns the exit code. */
    public int run(String... args) {
        return new CommandLine(new KosCollectorsMain(), commandFactory()).execute(args);
    }

    @Override
    public Connection getConnection(String jdbcUrl, String user, String password) throws SQLException {
        Properties properties = new Properties();
        if (user != null) {
            properties.setProperty("user", user);
        }
        if (password != null) {
            properties.setProperty("password", password);
        }
        return getConnection(jdbcUrl, properties);
    }

    @Override
    public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
        Connection real = DriverManager.getConnection("jdbc:postgresql:" + jdbcUrl.substring(urlPrefix.length()), properties);
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (proxy, method, args) -> {
            Object result = invoke(real, method, args);
            return method.getName().equals("createStatement") ? wrap(real, (Statement) result) : result;
        });
    }

    private Statement wrap(Connection real, Statement statement) {
        return (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Statement.class}, (proxy, method, args) -> {
            if (method.getName().equals("executeQuery")) {
                PreparedStatement answer = rewrite(real, (String) args[0]);
                if (answer != null) {
                    answer.closeOnCompletion();
                    return answer.executeQuery();
                }
            }
            return invoke(statement, method, args);
        });
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public void close() {
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        return acceptsURL(url) ? getConnection(url, info) : null;
    }

    @Override
    public boolean acceptsURL(String url) {
        return url.startsWith(urlPrefix);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
