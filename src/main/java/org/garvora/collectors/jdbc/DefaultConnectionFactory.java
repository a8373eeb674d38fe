package org.garvora.collectors.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens every connection through DriverManager; nothing is pooled, so close has nothing to do.
 */
public class DefaultConnectionFactory implements ConnectionFactory {

    @Override
    public Connection getConnection(String jdbcUrl, String user, String password) throws SQLException {
        return DriverManager.getConnection(jdbcUrl, user, password);
    }

    @Override
    public Connection getConnection(String jdbcUrl, Properties properties) throws SQLException {
        return DriverManager.getConnection(jdbcUrl, properties);
    }

    @Override
    public void close() {
    }
}
