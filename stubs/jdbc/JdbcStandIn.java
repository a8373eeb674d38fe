/*
 * Shared part of the JDBC stand-ins (stubs/jdbc/PostgresStandIn, stubs/snowflake, stubs/databricks,
 * stubs/sqlserver, stubs/oracle): a ConnectionFactory (the collector's seam, installed on the command by
 * commandFactory()) and a java.sql.Driver (the path of the providers, which open connections
 * through DriverManager) for the stand-in's URL scheme. Each stand-in opens its own database in
 * getConnection(url, properties); wrap() gives a statement whose dialect-only queries are answered
 * by rewrite() while every other statement goes to the database unchanged. The vendor's own driver
 * for the same URLs is deregistered in the stand-in's JVM.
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

public abstract class JdbcStandIn implements ConnectionFactory, Driver {

    protected final String urlPrefix;

    /**
     * The vendor's driver on the class path would be asked first for the stand-in's URLs (and tries
     * to reach the server): it is deregistered in this JVM.
     */
    protected JdbcStandIn(String urlPrefix) {
        this.urlPrefix = urlPrefix;
        for (Driver driver : DriverManager.drivers().toList()) {
            try {
                if (!(driver instanceof JdbcStandIn) && driver.acceptsURL(urlPrefix + "//127.0.0.1:1/")) {
                    DriverManager.deregisterDriver(driver);
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The prepared statement that answers a dialect-only statement, or null to pass it to the database. */
    protected PreparedStatement rewrite(Connection connection, String sql) throws SQLException {
        return null;
    }

    /** Picocli factory that gives every JDBC command this stand-in as its connection factory. */
    public CommandLine.IFactory commandFactory() {
        return new CommandLine.IFactory() {
            @Override
            public <K> K create(Class<K> cls) throws Exception {
                K made = CommandLine.defaultFactory().create(cls);
                if (made instanceof DatabaseAwareCommand command) {
                    command.setConnectionFactory(JdbcStandIn.this);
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

    /** A statement of the real connection whose queries rewrite() may answer. */
    protected Statement wrap(Connection real, Statement statement) {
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

    protected static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The collector closes its factory after each run; the stand-in's databases stay. */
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
