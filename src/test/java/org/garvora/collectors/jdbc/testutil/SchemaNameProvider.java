package org.garvora.collectors.jdbc.testutil;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The default schema of a connection.
 */
@FunctionalInterface
public interface SchemaNameProvider {
    String getSchemaName(Connection connection) throws SQLException;
}
