package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;

/**
 * Decides whether the collector may read a table that SQL refers to.
 */
public interface AccessResolver {

    /** Every table is accessible. */
    AccessResolver DEFAULT = new AccessResolver() {
        @Override
        public void init(ConnectionProvider connectionProvider, String database) {
        }

        @Override
        public AccessLevel getTableAccess(String database, String schema, String table) {
            return AccessLevel.ACCESSIBLE;
        }
    };

    void init(ConnectionProvider connectionProvider, String database);

    AccessLevel getTableAccess(String database, String schema, String table) throws SQLException;
}
