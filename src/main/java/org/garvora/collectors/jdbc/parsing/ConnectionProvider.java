package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;

import org.garvora.collectors.jdbc.ResilientConnection;

/**
 * Opens a connection when one is needed; the caller closes it.
 */
@FunctionalInterface
public interface ConnectionProvider {
    ResilientConnection getResilientConnection() throws SQLException;
}
