/*
 * Shared part of the JDBC stand-ins over PostgreSQL 15 (stubs/redshift, stubs/denodo): a
 * JdbcStandIn that turns the stand-in's URL scheme into jdbc:postgresql: with the same host, port
 * and database, and wraps the connection so that the statements PostgreSQL cannot parse are
 * answered by the stand-in (rewrite) while every other statement goes to PostgreSQL unchanged.
 */
package jdbc;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public abstract class PostgresStandIn extends JdbcStandIn {

    protected PostgresStandIn(String urlPrefix) {
        super(urlPrefix);
    }

    @Override
    protected abstract PreparedStatement rewrite(Connection connection, String sql) throws SQLException;

    @Override
    public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
        Connection real = DriverManager.getConnection("jdbc:postgresql:" + jdbcUrl.substring(urlPrefix.length()), properties);
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (proxy, method, args) -> {
            Object result = invoke(real, method, args);
            return method.getName().equals("createStatement") ? wrap(real, (Statement) result) : result;
        });
    }
}
