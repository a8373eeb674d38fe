package org.garvora.collectors.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A connection that is opened again when it was closed or is no longer valid.
 */
public class ResilientConnection implements AutoCloseable {

    private final ConnectionFactory connectionFactory;
    private final String jdbcUrl;
    private final Properties properties;
    private Connection connection;

    public ResilientConnection(ConnectionFactory connectionFactory, String jdbcUrl, Properties properties) {
        this.connectionFactory = connectionFactory;
        this.jdbcUrl = jdbcUrl;
        this.properties = properties;
    }

    public void connect() throws SQLException {
        connection = connectionFactory.getConnection(jdbcUrl, properties);
    }

    /**
     * Returns the open connection, reconnecting first when it was closed or fails a validity check.
     */
    public Connection getConnection() throws SQLException {
        if (connection == null || connection.isClosed() || !connection.isValid(10)) {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException ignored) {
                    // The old connection is unusable; reconnecting proceeds regardless.
                }
            }
            connect();
        }
        return connection;
    }

    @Override
    public void close() throws SQLException {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
