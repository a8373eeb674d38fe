package org.garvora.collectors.jdbc;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens JDBC connections for a collector; tests replace it to reach a stand-in database.
 */
public interface ConnectionFactory extends Closeable {

    Connection getConnection(String jdbcUrl, String user, String password) throws SQLException;

    Connection getConnection(String jdbcUrl, Properties properties) throws SQLException;

    @Override
    void close();
}
