/*
 * Turns a Power BI table's native SQL into a ParsedSelect for lineage, and picks between resolving
 * it against the live database and cataloging what the query text alone shows.
 * parseLineageFromTableSQL parses the SQL first. It then decides from the DatabaseInfo and the
 * mapping entry whether a connection is possible. The static getResilientConnectionFor builds a
 * JDBC URL and a property set from a mapping entry and hands them to the shared connection cache.
 * The two methods share no state.
 */
package org.garvora.collectors.powerbi.parsing.sql;

import java.sql.SQLException;
import java.util.Properties;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.postgres.PostgresUtil;
import org.garvora.collectors.powerbi.DatabaseInfo;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.events.EventReporter;

/**
 * Reads the native SQL query of a Power BI table. With credentials for its database (from the
 * mapping file) the query is resolved against the database's columns; without, the
 * parse-only writer catalogs what the query text alone shows.
 */
public class PowerBISourceSQLParser {

    /**
     * The parsed query, resolved when the database could be asked; null when it doesn't parse.
     */
    public ParsedSelect parseLineageFromTableSQL(EventReporter eventReporter, Model catalogModel,
            ConnectionFactory connectionFactory, DatabaseConnectionCache connectionCache,
            DatabaseCollectorContext collectorContext, PowerBiKosTerms.StatefulGenerator powerBiGenerator,
            KosTerms.StatefulGenerator generator, String tenantId, String parentId, PowerBITable table,
            DatabaseInfo databaseInfo, DataSourceExpressionInfo sourceExpressionInfo,
            SelectResolutionContext.Factory selectResolutionContextFactory, boolean doesNotRequireExternalDatasourceMapping) {
        // Parsing happens before any connection decision, so a query that does not parse causes no
        // database work; the parser uses the default preprocessor.
        ParsedSelect parsedSelect = new JSqlParser(eventReporter, JSqlParser.DEFAULT_PREPROCESSOR)
                .parseSelectStatement(sourceExpressionInfo.getSqlExpression());
        // A null parse ends the method here: neither resolution nor the parse-only writer runs,
        // and the caller gets null.
        if (parsedSelect == null) {
            return null;
        }
        DatasourceMappingValue mapping = databaseInfo.getDatasourceMappingValue();
        // A connection provider is needed in every case. Beyond that, either the caller waives the
        // mapping requirement, or the mapping entry must hold credentials for this database type.
        // Example: provider present, flag false and mapping null gives false, so the else branch
        // runs.
        boolean canConnect = databaseInfo.getConnectionProvider() != null && (doesNotRequireExternalDatasourceMapping
                || (mapping != null && mapping.hasDatabaseCredentials(databaseInfo.getDbTypeResource())));
        if (canConnect) {
            // The resolution context targets the database asset's location and name and the schema
            // taken from the source expression, and it asks for contexts to be cached.
            SelectResolutionContext context = selectResolutionContextFactory.builder()
                    .databaseLocation(databaseInfo.getDatabaseAsset().getLocation())
                    .connectionProvider(databaseInfo.getConnectionProvider())
                    .databaseName(databaseInfo.getDatabaseAsset().getName())
                    .schemaName(sourceExpressionInfo.getSchemaName())
                    .collectorContext(collectorContext)
                    .cacheContexts(true)
                    .eventReporter(eventReporter)
                    .build();
            // A SQLException while resolving becomes a lineage warning naming the table; the
            // unresolved parsed query is still returned rather than null.
            try {
                parsedSelect.resolve(context);
            } catch (SQLException e) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve the SQL query of Power BI table "
                        + table.getName() + " against its database: " + e.getMessage());
            }
        } else if (collectorContext instanceof JdbcCollectorContext jdbcCollectorContext) {
            // This runs only when the collector context is a JdbcCollectorContext. With any other
            // context and no usable connection nothing is written, and the parsed query is still
            // returned.
            new PowerBIParseOnlyLineageCatalogWriter(tenantId, catalogModel, generator, powerBiGenerator,
                    sourceExpressionInfo.isSchemalessDatabase(), jdbcCollectorContext)
                    .writeLineageStatementsWithoutDatabaseCredentials(eventReporter, databaseInfo, parentId, table,
                            parsedSelect, sourceExpressionInfo);
        }
        // The same ParsedSelect instance is returned whichever branch ran; after a successful
        // resolve it carries the resolved state.
        return parsedSelect;
    }

    /**
     * A connection to the source database with the mapping entry's credentials (and JDBC
     * properties). PostgreSQL and SQL Server are supported.
     */
    public static ResilientConnection getResilientConnectionFor(DatasourceMappingValue mapping, String server,
            String database, Integer port, Resource databaseType, DataSourceExpressionInfo sourceExpressionInfo,
            ConnectionFactory connectionFactory, EventReporter eventReporter, DatabaseConnectionCache connectionCache)
            throws SQLException {
        // Missing credentials surface as a SQLException before any URL is built, so callers handle
        // them like a connection failure.
        if (mapping == null || !mapping.hasDatabaseCredentials(databaseType)) {
            throw new SQLException("No credentials for " + server + " in the datasource mapping file");
        }
        String url;
        if (KosTerms.DB_TYPE_POSTGRESQL.equals(databaseType)) {
            url = PostgresUtil.makeJdbcUrl(server, port, database);
        } else if (KosTerms.DB_TYPE_SQLSERVER.equals(databaseType)) {
            url = "jdbc:sqlserver://" + server + (port != null ? ":" + port : "") + ";databaseName=" + database;
        } else {
            // Any type other than PostgreSQL or SQL Server is rejected before credentials are
            // read.
            throw new SQLException("Connections to " + databaseType + " databases are not supported");
        }
        Properties properties = new Properties();
        // User and password are set before the extra JDBC properties, so a "user=" or "password="
        // entry in the mapping replaces them.
        properties.setProperty("user", mapping.getDatabaseUsername());
        properties.setProperty("password", mapping.getDatabasePassword());
        if (mapping.getJdbcProperties() != null) {
            mapping.getJdbcProperties().forEach(p -> {
                // Each entry is split at the first "=" only: "ssl=true" gives key ssl and value
                // true, "a=b=c" gives key a and value "b=c", and an entry without "=" is set with
                // an empty value.
                String[] kv = p.split("=", 2);
                properties.setProperty(kv[0], kv.length > 1 ? kv[1] : "");
            });
        }
        // The connection comes through the cache, with the factory passed along for the cache to
        // use.
        return connectionCache.getConnection(connectionFactory, url, properties);
    }
}
