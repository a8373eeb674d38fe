/*
 * Decides whether a table is accessible by running a subclass-supplied privileges query once per
 * database and schema pair and caching the returned tables. Later lookups for that pair reuse the
 * cached set. init must run before getTableAccess, because the connection provider is only set
 * there. Names are converted by the LiteralIdentifierConverter before they are used as the cache
 * key and in the lookup.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.Value;

import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.QualifiedTable;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.util.InstrumentationUtil;

public abstract class DatabaseQueryAccessResolver implements AccessResolver {

    /**
     * Entries are never removed, and an empty set is cached too, so a schema with no granted
     * tables is not queried again.
     */
    private final Map<QualifiedSchema, Set<QualifiedTable>> qualifiedTableDatabaseMap = new HashMap<>();

    private final LiteralIdentifierConverter literalIdentifierConverter;

    /**
     * Stays null until init is called.
     */
    private ConnectionProvider connectionProvider;

    protected abstract String getTablePrivilegesQuery(String database, String schema);

    public DatabaseQueryAccessResolver(LiteralIdentifierConverter literalIdentifierConverter) {
        this.literalIdentifierConverter = literalIdentifierConverter;
    }

    @Override
    public void init(ConnectionProvider connectionProvider, String database) {
        this.connectionProvider = connectionProvider;
    }

    @Override
    public AccessLevel getTableAccess(String database, String schema, String table) throws SQLException {
        // The same converted forms go into the cache key and into the QualifiedTable compared
        // below, so they must equal the strings the privileges query returns.
        database = literalIdentifierConverter.convertLiteralIdentifier(database);
        schema = literalIdentifierConverter.convertLiteralIdentifier(schema);
        table = literalIdentifierConverter.convertLiteralIdentifier(table);

        Set<QualifiedTable> tableSet = populateQualifiedTableInfoForDatabase(database, schema);
        // A table is accessible only when a row for exactly this database, schema and table came
        // back from the query.
        return (tableSet.contains(new QualifiedTable(database, schema, table))) ? AccessLevel.ACCESSIBLE : AccessLevel.NOT_ACCESSIBLE;
    }

    /**
     * Populates the table privileges information for the duration of this scan
     *
     * @return table privileges for this database
     */
    private Set<QualifiedTable> populateQualifiedTableInfoForDatabase(String database, String schema) throws SQLException {
        QualifiedSchema qualifiedSchema = new QualifiedSchema(database, schema);
        Set<QualifiedTable> tableSet = qualifiedTableDatabaseMap.get(qualifiedSchema);
        // Only the first call for a pair reaches the database.
        if (tableSet == null) {
            tableSet = new HashSet<>();
            InstrumentationUtil.start("database query access resolver query for %s.%s".formatted(database, schema));
            try (
                    ResilientConnection resilientConnection = connectionProvider.getResilientConnection();
                    ) {
                // With no connection the empty set is still cached, so every table in that schema
                // reports NOT_ACCESSIBLE from then on.
                if (resilientConnection != null) {
                    Connection conn = resilientConnection.getConnection();
                    try (Statement s = conn.createStatement();
                            ResultSet rs = s.executeQuery(getTablePrivilegesQuery(database, schema))) {
                        while (rs.next()) {
                            // Columns are read by position, so the subclass query must select
                            // catalog, schema and table in that order.
                            tableSet.add(new QualifiedTable(rs.getString(1), rs.getString(2), rs.getString(3)));
                        }
                    }
                }
            } finally {
                InstrumentationUtil.end();
            }
            // If the query throws, the exception leaves before this point and nothing is cached,
            // so the next call for the pair queries again.
            qualifiedTableDatabaseMap.put(qualifiedSchema, tableSet);
        }
        return tableSet;
    }

    @Value
    private static class QualifiedSchema {
        private String database;
        private String schema;
    }
}
