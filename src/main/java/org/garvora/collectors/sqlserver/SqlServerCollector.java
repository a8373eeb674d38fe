/*
 * Catalogs SQL Server metadata into a Jena RDF model on top of the generic JDBC collector. The
 * base class drives each run and calls the overrides here per database and schema. They query the
 * sys catalog views for view and procedure definitions, schema and table dates, sizes, synonyms,
 * extended properties, expression dependencies, referenced-entity lineage and index usage.
 * collectAdditionalServerDetail then catalogs Agent jobs, job steps and replication publications,
 * articles and subscriptions from msdb, the distribution databases and the publisher databases.
 * Resources are minted from parameter objects through generators and MintFactory mints, so equal
 * inputs give the same node.
 */
package org.garvora.collectors.sqlserver;

import com.codahale.metrics.MetricRegistry;
import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.SqlServerKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.JdbcUtil;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.sqlserver.SqlServerUtil;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.sqlserver.model.AgentJob;
import org.garvora.collectors.sqlserver.model.ArticlePreCreationCommand;
import org.garvora.collectors.sqlserver.model.ArticleType;
import org.garvora.collectors.sqlserver.model.JobStep;
import org.garvora.collectors.sqlserver.model.JobStepExecutionAction;
import org.garvora.collectors.sqlserver.model.MergeSubscriptionStatus;
import org.garvora.collectors.sqlserver.model.NotificationLevel;
import org.garvora.collectors.sqlserver.model.PublicationConflictPolicy;
import org.garvora.collectors.sqlserver.model.PublicationSnapshotStatus;
import org.garvora.collectors.sqlserver.model.PublicationStatus;
import org.garvora.collectors.sqlserver.model.PublicationSyncMethod;
import org.garvora.collectors.sqlserver.model.PublicationType;
import org.garvora.collectors.sqlserver.model.ReplicationArticleCommon;
import org.garvora.collectors.sqlserver.model.ReplicationArticleCommon.ReplicationArticle;
import org.garvora.collectors.sqlserver.model.ReplicationArticleCommon.ReplicationMergeArticle;
import org.garvora.collectors.sqlserver.model.ReplicationPublicationCommon;
import org.garvora.collectors.sqlserver.model.ReplicationPublicationCommon.ReplicationMergePublication;
import org.garvora.collectors.sqlserver.model.ReplicationSubscriptionCommon;
import org.garvora.collectors.sqlserver.model.ReplicationSubscriptionCommon.ReplicationMergeSubscription;
import org.garvora.collectors.sqlserver.model.ReplicationSubscriptionCommon.ReplicationSubscription;
import org.garvora.collectors.sqlserver.model.RunOutcome;
import org.garvora.collectors.sqlserver.model.SubscriberType;
import org.garvora.collectors.sqlserver.model.SubscriptionLastSyncStatus;
import org.garvora.collectors.sqlserver.model.SubscriptionNoSyncType;
import org.garvora.collectors.sqlserver.model.SubscriptionStatus;
import org.garvora.collectors.sqlserver.model.SubscriptionSyncType;
import org.garvora.collectors.sqlserver.model.SubscriptionType;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSynonym;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.sqlserver.SqlServerAgentJob;
import org.garvora.sqlserver.SqlServerAgentJobIriParameters;
import org.garvora.sqlserver.SqlServerAgentJobMint;
import org.garvora.sqlserver.SqlServerArticle;
import org.garvora.sqlserver.SqlServerArticleIriParameters;
import org.garvora.sqlserver.SqlServerArticleMint;
import org.garvora.sqlserver.SqlServerDatabaseTableIriParameters;
import org.garvora.sqlserver.SqlServerDatabaseTableMint;
import org.garvora.sqlserver.SqlServerJobStep;
import org.garvora.sqlserver.SqlServerJobStepIriParameters;
import org.garvora.sqlserver.SqlServerJobStepMint;
import org.garvora.sqlserver.SqlServerPublication;
import org.garvora.sqlserver.SqlServerPublicationIriParameters;
import org.garvora.sqlserver.SqlServerPublicationMint;
import org.garvora.sqlserver.SqlServerSubscription;
import org.garvora.sqlserver.SqlServerSubscriptionIriParameters;
import org.garvora.sqlserver.SqlServerSubscriptionMint;

@Slf4j
public class SqlServerCollector extends AbstractJdbcCollector<SqlServerConfig> {

    private static final String COLLECTOR_NAME = "SQL Server";
    /**
     * Both strings are matched as substrings of SQLException messages in the replication
     * catalogers. The first marks a guarded IF OBJECT_ID batch that produced no result set because
     * its table is absent, which is treated as having nothing to collect. The second marks a
     * publisher database this login cannot open, which is reported as a warning rather than handed
     * to handleConnectionError.
     */
    private static final String NO_RESULT_SET = "The statement did not return a result set";
    private static final String CANNOT_OPEN_DATABASE = "Cannot open database";
    /**
     * Maps a "database.schema" key such as "Sales.dbo" to that schema's tables, views, procedures
     * and functions, keyed by object name. collectDependenciesLineage fills it lazily when a
     * cross-database reference arrives without an object type. It lives on the instance, so
     * collectDetail clears it at the start of each run.
     */
    private final Map<String, Map<String, DatabaseObject>> objectNameTypeCache = new HashMap<>();


    public SqlServerCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics, @NonNull Model model) {
        super(connectionFactory, metrics, model);
    }

    /**
     * Same wiring as the three-argument constructor, except that an explicit classification
     * service factory is handed to the base class.
     */
    @VisibleForTesting
    public SqlServerCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics, @NonNull Model model, @NonNull ClassificationServiceFactory classificationServiceFactory) {
        super(connectionFactory, metrics, model, classificationServiceFactory);
    }


    @Override
    protected void setNamespacePrefixes() {
        // Hands the SQL Server prefix map to the base class so serialized output uses those
        // prefixes.
        setNamespacePrefixes(SqlServerKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads the collector's ontology individuals from the named Turtle resource.
        return getCollectorOntologyIndividualsInFile("sqlserver-collector-ontology-individuals.ttl");
    }

    @Override
    public String generateJdbcUrl(SqlServerConfig config, String databaseName) {
        // Host and port come from the config, and the database name chooses the database the
        // connection opens in.
        return SqlServerUtil.makeJdbcUrl(config.getHost(), config.getPort(), databaseName);
    }

    @Override
    protected Properties getConnectionProperties(SqlServerConfig config) {
        // Credentials and any extra JDBC properties from the config form the base property set.
        // The encryption helper then returns the set that is actually used, and it receives the
        // event reporter so it can report what it decided.
        Properties ret = JdbcUtil.getConnectionProperties(config.getUser(), config.getPassword(), config.getJdbcProperties());
        ret = SqlServerUtil.addEncryptionProperty(ret, getEventReporter());
        return ret;
    }

    @Override
    protected void collectDetail(SqlServerConfig config, MintFactory mintFactory) {
        // Reset the cache of referenced objects used for dependency cataloging on each run.
        objectNameTypeCache.clear();
        super.collectDetail(config, mintFactory);
    }

    @Override
    protected void postConvert(SqlServerConfig config, ResilientConnection connection, DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> schemaTableColumnMap, MintFactory mintFactory) {
        // Only schemas that ended up with an entry in the table/column map are processed, so
        // schemas filtered out earlier get neither extended properties nor usage metrics. Both
        // steps share the caller's open connection and run in this order when their flags are set.
        Set<String> schemasToProcess = schemaTableColumnMap.keySet();
        if (config.isCollectExtendedProperties()) {
            collectExtendedProperties(connection, databaseAsset, schemasToProcess, config, mintFactory);
        }
        if (config.isTableUsageCollection()) {
            harvestTableUsage(connection, databaseAsset, schemasToProcess, config, mintFactory);
        }
    }

    @Override
    protected Set<String> getAllDatabases(SqlServerConfig config) throws SQLException {
        // Lists every database on the server through a connection opened without a database name.
        // SQLException propagates to the caller, and try-with-resources closes the result set,
        // statement and connection in reverse order.
        Set<String> ret = new HashSet<>();
        try(
            final ResilientConnection connection = connect(config, null);
            final Statement s = connection.getConnection().createStatement();
            final ResultSet rs = s.executeQuery("select name from sys.databases")
        ) {
            while (rs.next()) {
                ret.add(rs.getString(1));
            }
        }
        return ret;
    }

    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_SQLSERVER;
    }

    @Override
    protected Set<String> getInformationSchemaNames() {
        // These two names count as system schemas, and getFunctionFilter checks the schema against
        // this set when system functions are excluded.
        return Set.of("INFORMATION_SCHEMA", "sys");
    }

    @Override
    protected Map<String, List<ColumnMetadata>> buildTableColumnMap(String databaseName, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, CollectorEnvironmentContext context) {
        // An empty map is ambiguous: the schema may really be empty, or the whole-schema fetch may
        // have failed. The method therefore warns and retries one table or view at a time,
        // returning whatever the per-table fetch finds, even if that is also empty.
        Map<String, List<ColumnMetadata>> tableColumnMap = super.buildTableColumnMapBySchema(databaseName, connection, databaseSchema);
        if(tableColumnMap.isEmpty()) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Permissions,
                    ("Unable to fetch all columns for database %s and schema %s from the jdbc driver connection, " +
                            "or no columns were found in the database schema. If this schema is empty this message can be ignored. " +
                            "An error may have occurred while trying to fetch all columns, or some permissions to the database may need " +
                            "to be added. " +
                            "Attempting to fetch columns one table and view at a time." +
                            "")
                            .formatted(databaseName, databaseSchema)
                    );
            tableColumnMap = buildTableColumnMapByTable(databaseName, connection, databaseSchema);
        }
        return tableColumnMap;
    }

    @Override
    protected String getViewSql(SqlServerConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        String schemaName = baseTableMetadata.getParentTableSchemaName();
        String viewName = baseTableMetadata.getTableName();
        // Single quotes in the names are doubled so that each name stays inside its quoted
        // literal. For example, schema o'brien becomes 'o''brien' in the WHERE clause.
        String sql = """
            SELECT m.definition FROM sys.sql_modules m
                INNER JOIN sys.views v ON m.object_id = v.object_id
                INNER JOIN sys.schemas s ON v.schema_id = s.schema_id
            WHERE s.name = '%s' and v.name = '%s';
        """.formatted(schemaName.replace("'", "''"), viewName.replace("'", "''"));

        // Stays null when the view isn't found or the query fails, so callers get null rather than
        // an exception and no lineage is parsed for that view.
        String ret = null;
        // Opens a fresh connection to the named database instead of reusing one, because this
        // method receives only the config and database name.
        try(
                final ResilientConnection resilientConnection = connect(config, databaseName);
                final Statement s = resilientConnection.getConnection().createStatement();
                final ResultSet rs = s.executeQuery(sql)
        ) {
            // A schema cannot hold two views with the same name, so at most one row is expected
            // and only the first row is read.
            if(rs.next()) {
                ret = rs.getString(1);
            } else {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Lineage,
                        "View " + viewName + " not found in schema " + schemaName + "; no lineage information will be harvested for this view"
                );
            }
        } catch(SQLException e) {
            // A failure produces two warnings: one under Permissions with a remedy, and one under
            // Lineage stating which view loses lineage.
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve view select SQL for view " + viewName + " in schema " + schemaName + ".",
                    "Ensure the credentials used have adequate permissions to query sys.views.",
                    e
            );
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to retrieve definition for view " + viewName + " in schema " + schemaName + ". " +
                            "Unable to harvest lineage for this view.",
                    null,
                    e
            );
        }

        return ret;
    }

    @Override
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset, String databaseSchema, CollectorEnvironmentContext context, ResilientConnection connection) {
        getEventReporter().reportStatusUpdateInfo("Harvest sql server extended metadata for schema: " + databaseSchema);
        // The outer catch covers getConnection failures, which go to handleConnectionError. The
        // inner catch covers statement and query failures, which become a permissions warning so
        // the rest of the schema's harvest continues.
        try {
            Connection conn = connection.getConnection();
            try (Statement stmt = conn.createStatement()) {
                // The schema's created date is the earliest create_date of any object in it, and
                // its last-modified date is the latest modify_date. For example, objects created
                // in March and May with the last change in June give March and June. With no GROUP
                // BY, a schema with no objects still returns one row whose two values are NULL.
                String schemaCreateModifiedDateSql = """
                        SELECT min(o.create_date) AS created, max(o.modify_date) AS last_modified 
                        FROM sys.objects o INNER JOIN sys.schemas s ON o.schema_id = s.schema_id 
                        WHERE s.name = '%s'""".formatted(databaseSchema.replace("'", "''"));
                try (ResultSet rs = stmt.executeQuery(schemaCreateModifiedDateSql)) {
                    while (rs.next()) {
                        Date created = convertStringToDate(rs.getString("created"));
                        Date last_modified = convertStringToDate(rs.getString("last_modified"));
                        addNullableDateLiteralToModel(schemaResource, KosTerms.created, created);
                        addNullableDateLiteralToModel(schemaResource, KosTerms.lastModified, last_modified);
                    }
                }
            } catch (SQLException ex) {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Exception while fetching sql server extended schema metadata for schema " + databaseSchema,
                        "Ensure the credentials used have adequate permissions to query sys.objects and sys.schemas.",
                        ex
                );
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch extended schema metadata for schema " + databaseSchema, e);
        }
    }

    @Override
    protected void collectExtendedTableMetadata(SqlServerConfig config, CollectorEnvironmentContext context, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest sql server extended table metadata for the tables in schema: " + databaseSchema);
        // Index information is harvested first, through the resilient connection itself. Size and
        // dates then share one Statement, so their queries run one after another on it.
        harvestMetadataTableIndexInfo(config, connection, databaseAsset, databaseSchema, tableMap, mintFactory);
        try (Statement statement = connection.getConnection().createStatement()) {
            harvestTablesSize(tableMap, databaseSchema, statement);
            harvestTableCreateModifiedDateTime(tableMap, databaseSchema, statement);
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch extended table metadata for schema " + databaseSchema + ". " +
                    "Cannot harvest table created/modified date and table size.", e);
        }
    }

    @Override
    protected DatabaseObjectFilter getStoredProcedureFilter(ResilientConnection connection, String databaseSchema) throws SQLException {
        try {
            // Builds the filter from the schema/name pairs the query returns, so only procedures
            // listed in sys.procedures for this schema pass.
            return newQueryBasedFilter(connection, """
                     SELECT s.name AS schema_name, pr.name AS object_name FROM sys.procedures pr INNER JOIN sys.schemas s ON pr.schema_id = s.schema_id WHERE s.name = '%s'
                    """.formatted(databaseSchema.replace("'", "''")));
        } catch (SQLException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while querying stored procedures for database schema " + databaseSchema,
                    "Ensure the credentials used have adequate permissions to query sys.procedures and sys.schemas.",
                    ex
            );
            // The failure is reported with a permissions hint and then rethrown, so the caller
            // decides whether procedure harvesting stops.
            throw ex;
        }
    }

    @Override
    protected DatabaseObjectFilter getFunctionFilter(ResilientConnection connection, String database, String databaseSchema, SqlServerConfig config, CollectorEnvironmentContext environmentContext) throws SQLException {
        // With system functions excluded, database names msdb, master, model or rdsadmin (matched
        // case-sensitively), or a schema from getInformationSchemaNames, yield a filter that
        // rejects every function without running a query. For example, database msdb with schema
        // dbo is rejected outright, while database Sales with schema sys is also rejected because
        // of its schema.
        if (config.isExcludeSystemFunctions() && (StringUtils.equalsAny(database, "msdb", "master", "model", "rdsadmin") || getInformationSchemaNames().contains(databaseSchema))) {
            return (schema, name) -> false;
        } else {
            try {
                // The type codes listed here are the same ones createResourceByType sends to
                // function IRIs, so the functions this filter admits line up with the dependency
                // cataloging below.
                return newQueryBasedFilter(connection,
                            """
                            SELECT s.name AS schema_name, o.name AS object_name FROM sys.objects o INNER JOIN sys.schemas s ON o.schema_id = s.schema_id WHERE s.name = '%s' and o.type in ('FN','IF','TF','FS','FT')
                            """.formatted(databaseSchema.replace("'", "''"))
                );
            } catch (SQLException ex) {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Permissions,
                        "An error occurred while querying functions for database schema " + databaseSchema,
                        "Ensure the credentials used have adequate permissions to query sys.objects and sys.schemas.",
                        ex
                );
                throw ex;
            }
        }
    }

    @Override
    protected String getCountExpression(JdbcDialect dialect, String qualifiedColumnName, boolean distinct) {
        // COUNT_BIG gives a bigint count, which is then cast to the dialect's bigint type name.
        // For t.c with distinct set, the result is CAST( COUNT_BIG(DISTINCT t.c) AS <that name>).
        if(distinct) {
            return "CAST( COUNT_BIG(DISTINCT " + qualifiedColumnName + ") AS " + dialect.getBigIntTypeName() + ")";
        } else {
            return "CAST( COUNT_BIG(" + qualifiedColumnName + ") AS " + dialect.getBigIntTypeName() + ")";
        }
    }

    @Override
    protected void collectDependenciesLineage(SqlServerConfig config, DatabaseAsset databaseAsset, List<String> databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, Set<String> schemasToProcess, MintFactory mintFactory) {
        // Returning early also avoids building an empty IN () list, which the query below could
        // not run with.
        if(schemasToProcess.isEmpty()) {
            return;
        }
        getEventReporter().reportStatusUpdateInfo("Harvesting SQL Server dependencies for database " + databaseAsset.getName());
        // A single generator serves every row of this call, and createResourceByType mints both
        // ends of each dependency through it.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {

            Connection conn = connection.getConnection();
            try (Statement s = conn.createStatement()) {
                // Produces a quoted, comma-separated list. For example, {dbo, o'x} becomes 'dbo',
                // 'o''x', in set iteration order. The same list fills both IN clauses.
                String schemaList = schemasToProcess.stream()
                        .map(schema -> "'" + schema.replace("'", "''") + "'")
                        .collect(Collectors.joining(", "));
                // The LEFT JOINs keep references whose referenced_id does not match a local
                // sys.objects row. ISNULL then falls back to the schema and entity names recorded
                // on the dependency row itself, which is how cross-database references keep their
                // names while their type stays NULL. The second IN test reads the schema name
                // stored on the dependency row.
                String sql = """
                           SELECT
                               referencing_schema.name AS referencing_schema_name, referencing_object.name AS referencing_object_name, referencing_object.type AS referencing_object_type,
                               dep.referenced_id, dep.referenced_server_name, dep.referenced_database_name,
                               ISNULL(referenced_schema.name, dep.referenced_schema_name) AS referenced_schema_name,
                               ISNULL(referenced_object.name, dep.referenced_entity_name) AS referenced_object_name,
                               referenced_object.type AS referenced_object_type
                           FROM sys.sql_expression_dependencies AS dep
                           INNER JOIN sys.objects AS referencing_object ON dep.referencing_id = referencing_object.object_id
                           INNER JOIN sys.schemas AS referencing_schema ON referencing_object.schema_id = referencing_schema.schema_id
                           LEFT JOIN sys.objects AS referenced_object ON dep.referenced_id = referenced_object.object_id
                           LEFT JOIN sys.schemas AS referenced_schema ON referenced_object.schema_id = referenced_schema.schema_id
                           WHERE referencing_schema.name IN (%s) OR referenced_schema_name IN (%s)
                        """.formatted(schemaList, schemaList);
                try (ResultSet rs = s.executeQuery(sql)) {
                    // Collects the referencing schemas of rows that have no referenced schema, so
                    // the debug note is logged once per schema after the loop instead of once per
                    // row.
                    Set<String> referencingSchemas = new HashSet<>();
                    while (rs.next()) {
                        String referencingSchemaName = rs.getString("referencing_schema_name");
                        String referencingObjectName = rs.getString("referencing_object_name");
                        String referencingObjectType = rs.getString("referencing_object_type");
                        String referencedServerName = rs.getString("referenced_server_name");
                        String referencedDatabaseName = rs.getString("referenced_database_name");
                        String referencedSchemaName = rs.getString("referenced_schema_name");
                        String referencedObjectName = rs.getString("referenced_object_name");
                        String referencedObjectType = rs.getString("referenced_object_type");

                        if(referencedSchemaName == null) {
                            // cannot catalog dependency for references that aren't schema-bound
                            referencingSchemas.add(referencingSchemaName);
                            continue;
                        } else if (referencedServerName != null) {
                            // TODO the collectors need enhancements to fully support cross-server
                            //  catalog dependencies for cross-server references
                            getEventReporter().reportWarning(
                                    CollectorExecutionMessageTypeEnum.Other,
                                    ("Cataloging dependencies for cross-server references isn't currently supported. " +
                                            "No dependencies will be cataloged for object %s which references object %s on server %s.")
                                            .formatted(referencingObjectName, referencedObjectName, referencedServerName)
                            );
                            continue;
                        } else if(referencedObjectName == null || referencingObjectName == null || referencingSchemaName == null || referencingObjectType == null) {
                            getEventReporter().reportWarning(
                                    CollectorExecutionMessageTypeEnum.Other,
                                    "Unable to catalog dependency for referencing object " + referencingObjectName + " in schema " + referencingSchemaName + " and type " + referencingObjectType + " and referenced object "
                                            + referencedObjectName + " in schema " + referencedSchemaName + " and type " + referencedObjectType
                            );
                            continue;
                        }

                        // TODO handle the case where the referenced object is in an external data source or other
                        //  unsupported type and we can't determine the referenced object type
                        if(referencedObjectType == null && referencedDatabaseName != null) {
                            // TODO should determine if a non-existent object returns an error here, better to err on the side of too many warnings and logs
                            //  than not enough
                            String referencedObjectKey = referencedDatabaseName + "." + referencedSchemaName;
                            // Reached when the referenced object is in another database and its
                            // type did not join locally. The key pairs that database and schema,
                            // for example "Sales.dbo", so every later reference into the same
                            // schema reuses one lookup.
                            Map<String, DatabaseObject> objects = objectNameTypeCache.get(referencedObjectKey);
                            if (objects == null) {
                                objects = new HashMap<>();
                                // The empty map is stored before the query runs. If the query
                                // fails, the key stays cached as empty, later rows for it skip the
                                // query, and they end in the "unable to find object" warning.
                                objectNameTypeCache.put(referencedObjectKey, objects);
                                // Three-part [db].sys names read the other database's catalog over
                                // this connection. The database name appears both as the bracketed
                                // prefix and as the literal compared with sys.databases, so each
                                // result row also carries that database's stored name. The type
                                // filter keeps tables, views, procedures and function codes.
                                try (Statement s2 = conn.createStatement();
                                     ResultSet rs2 = s2.executeQuery("""
                                                SELECT o.type AS type, o.name as object_name, s.name as schema_name, d.name as database_name
                                                FROM [%s].sys.objects o 
                                                JOIN [%s].sys.schemas s ON o.schema_id = s.schema_id
                                                JOIN [%s].sys.databases d ON d.name = '%s'
                                                WHERE s.name = '%s' and o.type in ('U', 'V', 'P', 'FN', 'IF', 'TF', 'FS', 'FT')
                                                """.formatted(referencedDatabaseName, referencedDatabaseName, referencedDatabaseName, referencedDatabaseName, referencedSchemaName.replace("'", "''")))) {
                                    while (rs2.next()) {
                                        String type = rs2.getString("type");
                                        String dbName = rs2.getString("database_name");
                                        String schemaName = rs2.getString("schema_name");
                                        String objectName = rs2.getString("object_name");
                                        DatabaseObject dataResource = DatabaseObject.builder()
                                                .dbName(dbName)
                                                .schemaName(schemaName)
                                                .objectName(objectName)
                                                .type(type)
                                                .build();
                                        // Rows are keyed by the object name exactly as stored in
                                        // that catalog, which is why the lookup below tries an
                                        // exact match before a case-insensitive one.
                                        objects.put(objectName, dataResource);
                                    }
                                } catch (SQLException ex) {
                                    getEventReporter().reportWarning(
                                            CollectorExecutionMessageTypeEnum.Permissions,
                                            "An error occurred while querying object type for object " + referencedObjectName + " in schema " + referencedSchemaName + " and database " + referencedDatabaseName,
                                            "Ensure the credentials used have adequate permissions to query sys.objects and sys.schemas on the referenced database.",
                                            ex
                                    );
                                }
                            }
                            DatabaseObject dataResource = objects.get(referencedObjectName);
                            if(dataResource == null) {
                                // attempt a case-insensitive lookup to see if we can find the object
                                String finalReferencedObjectName = referencedObjectName;
                                // For example, a dependency naming orders while the catalog stores
                                // Orders misses the exact get and is found here. If several stored
                                // names differ only by case, whichever the stream meets first is
                                // used.
                                dataResource = objects.entrySet().stream()
                                        .filter(entry -> entry.getKey().equalsIgnoreCase(finalReferencedObjectName))
                                        .map(Map.Entry::getValue)
                                        .findFirst()
                                        .orElse(null);
                            }
                            // The stored type and names replace the ones from the dependency row,
                            // so the minted IRIs use the catalog's own casing.
                            if(dataResource != null) {
                                referencedObjectType = dataResource.getType();
                                referencedDatabaseName = dataResource.getDbName();
                                referencedSchemaName = dataResource.getSchemaName();
                                referencedObjectName = dataResource.getObjectName();
                            } else {
                                getEventReporter().reportWarning(
                                        CollectorExecutionMessageTypeEnum.Other,
                                        ("Unable to find object %s in schema %s and database %s to determine object type for dependency cataloging. " +
                                                "This object may not be a currently supported type.")
                                                .formatted(referencedObjectName, referencedSchemaName, referencedDatabaseName)
                                );
                            }
                        }
                        // The type can still be null here when the row named no database or the
                        // lookup found nothing, and such rows are only logged at debug level.
                        if(referencedObjectType != null) {
                            // A referenced database whose name differs from the current one,
                            // ignoring case, gets its own asset that copies this asset's context,
                            // sub-context and location and uses the name as its id. For example,
                            // sales referenced from Sales reuses the current asset, while Archive
                            // gets a new one.
                            DatabaseAsset referencedDatabaseAsset = (referencedDatabaseName != null
                                    && !referencedDatabaseName.equalsIgnoreCase(databaseAsset.getName()))
                                    ? DatabaseAsset.builder()
                                    .name(referencedDatabaseName)
                                    .id(referencedDatabaseName)
                                    .context(databaseAsset.getContext())
                                    .subContext(databaseAsset.getSubContext())
                                    .location(databaseAsset.getLocation())
                                    .build()
                                    : databaseAsset;
                            // sys.objects.type is a two-character column, so one-letter codes
                            // arrive padded (for example "U ") and would not match the switch
                            // cases without trimming.
                            referencingObjectType = referencingObjectType.trim();
                            Resource referencingResource = createResourceByType(config, generator, databaseAsset, referencingSchemaName, referencingObjectName, referencingObjectType, mintFactory);
                            referencedObjectType = referencedObjectType.trim();
                            Resource referencedResource = createResourceByType(config, generator, referencedDatabaseAsset, referencedSchemaName, referencedObjectName, referencedObjectType, mintFactory);

                            // createResourceByType returns null for codes outside its table,
                            // procedure and function cases, so a dependsOn triple is added only
                            // when both ends map to a resource.
                            if (referencingResource != null && referencedResource != null) {
                                getCatalogModel().add(referencingResource, KosTerms.dependsOn, referencedResource);
                            }
                        } else {
                            log.debug("Unable to catalog dependency for referencing object {} in schema {} and type {} and referenced " +
                                            "object {} in schema {} and database {} and type {} " +
                                            "the referenced object may not have been found on the referenced database, or " +
                                            "missing access to the referenced database.",
                                    referencingObjectName, referencingSchemaName, referencingObjectType,
                                    referencedObjectName, referencedSchemaName, referencedDatabaseName, referencedObjectType);
                        }
                    }
                    // Runs after the loop so each schema with non-schema-bound references is
                    // logged once.
                    logReferencingSchemas(referencingSchemas);
                } catch (SQLException ex) {
                    // This catch covers executing the dependency query and reading its rows, so a
                    // failure there drops the remaining rows and reports a permissions warning.
                    getEventReporter().reportWarning(
                            CollectorExecutionMessageTypeEnum.Permissions,
                            "An error occurred while querying dependencies for database " + databaseAsset.getName(),
                            "Ensure the credentials used have adequate permissions to query sys.sql_expression_dependencies and sys.objects.",
                            ex
                    );
                }
            } catch (SQLException ex) {
                // This catch covers createStatement; getConnection failures reach
                // handleConnectionError below instead.
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Permissions,
                        "An error occurred while querying dependencies for database " + databaseAsset.getName(),
                        "Ensure the credentials used have adequate permissions to query sys.sql_expression_dependencies and sys.objects.",
                        ex
                );
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch dependencies for database " + databaseAsset.getName(), e);
        }
    }

    private void logReferencingSchemas(Set<String> referencingSchemas) {
        // Debug-only output; these schemas produce no user-facing warning.
        referencingSchemas.forEach(schemaName -> {
            log.debug("Unable to catalog some dependencies for schema {} due to the missing referenced " +
                    "schemas. This happens when references aren't schema-bound.", schemaName);
        });
    }

    /**
     * Reads every procedure in the schema with its definition and dates in one query. Each row
     * gets a minted resource with id, title, dates and definition. Unless lineage is disabled, the
     * definition is also parsed for lineage, and lineage from sys.dm_sql_referenced_entities is
     * added per procedure.
     */
    @Override
    protected void collectExtendedStoredProcedureMetadata(SqlServerConfig config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, List<DatabaseProcedure> procedures, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting SQL Server specific stored procedure properties");
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            Connection conn = connection.getConnection();
            try (Statement s = conn.createStatement()) {
                // The inner join to sys.sql_modules means only procedures that have a module row
                // are returned. A null or empty definition still leaves the title and dates in
                // place and skips the definition and parsed lineage.
                String sql = """
                            SELECT s.name AS schema_name, pr.name AS procedure_name, m.definition,
                                    pr.create_date AS created, pr.modify_date AS last_modified
                            FROM sys.sql_modules m
                                INNER JOIN sys.procedures pr ON m.object_id = pr.object_id
                                INNER JOIN sys.schemas s ON pr.schema_id = s.schema_id
                            WHERE s.name = '%s'
                        """.formatted(databaseSchema.replace("'", "''"));
                try (ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String storedProcedureName = rs.getString("procedure_name");
                        if (storedProcedureName != null) {
                            // The procedure IRI comes from the schema this method was called for
                            // rather than from the row's schema_name, which the WHERE clause makes
                            // equal.
                            Resource storedProcedureResource = catalogModel.createResource(
                                    getDatabaseStoredProcedureIri(generator, databaseAsset, databaseSchema, storedProcedureName, mintFactory)
                            );
                            Date created = convertStringToDate(rs.getString("created"));
                            Date last_modified = convertStringToDate(rs.getString("last_modified"));
                            getCatalogModel().add(storedProcedureResource, KosTerms.localId, storedProcedureName);
                            getCatalogModel().add(storedProcedureResource, KosTerms.title, storedProcedureName);
                            addNullableDateLiteralToModel(storedProcedureResource, KosTerms.created, created);
                            addNullableDateLiteralToModel(storedProcedureResource, KosTerms.lastModified, last_modified);
                            String definitionSql = rs.getString("definition");
                            if(!StringUtils.isEmpty(definitionSql)) {
                                addNullableStringLiteralToModel(storedProcedureResource, KosTerms.procedureDefinition, definitionSql);
                                if (!config.isDisableLineage()) {
                                    collectStoredProcedureLineage(
                                            config,
                                            databaseAsset,
                                            databaseSchema,
                                            definitionSql,
                                            storedProcedureName,
                                            storedProcedureName,
                                            storedProcedureResource,
                                            selectResolutionContextFactory
                                    );
                                }
                            }
                            // Called for every named procedure, outside both the definition check
                            // and the lineage flag. Each call opens its own connection to the
                            // database.
                            catalogLineageFromReferencedEntities(config, databaseAsset, storedProcedureResource, databaseSchema, storedProcedureName, mintFactory);
                            // TODO - support filtering of stored procedures by the rest of the superclass
                        } else {
                            // A row without a name cannot be minted, so it is reported and
                            // skipped.
                            getEventReporter().reportWarning(
                                    CollectorExecutionMessageTypeEnum.Other,
                                    "Cannot harvest extended metadata for stored procedure in schema %s as the stored procedure name is null".formatted(databaseSchema)
                            );
                        }
                    }
                }
            } catch (SQLException ex) {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Permissions,
                        "An error occurred while fetching SQL server extended stored procedure metadata for schema " + databaseSchema,
                        "Ensure the credentials used have adequate permissions to query sys.procedures and sys.schemas.",
                        ex
                );
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to harvest SQL server extended stored procedure metadata for schema " + databaseSchema, e);
        }
    }

    @Override
    protected void collectExtendedSynonymMetadata(SqlServerConfig config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting synonyms in schema %s".formatted(databaseSchema));
        // Delegates to the synonym harvester, which does the querying and linking.
        harvestSqlServerSynonyms(config, connection, databaseAsset, databaseSchema, mintFactory);
    }

    /**
     * Lists the schema's synonyms and, for each one, mints the synonym, links it from the schema
     * with containsSynonym, then tries to resolve its base object so the target can be linked with
     * hasSynonym. Target type lookups use a cache local to this call, keyed "database.schema" and
     * separate from objectNameTypeCache.
     */
    private void harvestSqlServerSynonyms(SqlServerConfig config, ResilientConnection connection, DatabaseAsset databaseAsset, String schemaName, MintFactory mintFactory) {
        try {
            Connection conn = connection.getConnection();
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // The schema resource is minted once up front, and every synonym row is linked from
            // it.
            Resource schemaResource = catalogModel.createResource(
                    getDatabaseSchemaIri(generator, databaseAsset, schemaName, mintFactory, config)
            );
            // A null value under a key records a schema whose object types could not be loaded, so
            // the load is not retried for later synonyms.
            Map<String, Map<String, String>> databaseSchemaObjectTypeCache = new HashMap<>();

            try (Statement statement = conn.createStatement()) {
                String sql = """
                        SELECT s.name AS schema_name, syn.name AS synonym_name, syn.base_object_name
                        FROM sys.synonyms syn
                        INNER JOIN sys.schemas s ON syn.schema_id = s.schema_id
                        WHERE s.name = '%s'
                        ORDER BY syn.name
                        """.formatted(schemaName.replace("'", "''"));

                try (ResultSet rs = statement.executeQuery(sql)) {
                    while (rs.next()) {
                        String synonymName = rs.getString("synonym_name");
                        String baseObjectName = rs.getString("base_object_name");

                        getEventReporter().reportStatusUpdateInfo("Harvesting synonym %s for base object %s".formatted(synonymName, baseObjectName));

                        DatabaseSynonym databaseSynonym = generateDatabaseSynonym(generator, databaseAsset, schemaName, synonymName, mintFactory);
                        Resource synonymResource = addToCatalog(databaseSynonym);
                        getCatalogModel().add(synonymResource, KosTerms.localId, synonymName);
                        getCatalogModel().add(synonymResource, KosTerms.title, synonymName);
                        getCatalogModel().add(schemaResource, KosTerms.containsSynonym, synonymResource);

                        // A null target still leaves the synonym cataloged and linked to its
                        // schema; only the hasSynonym edge is missing.
                        Resource targetResource = resolveTargetObjectResource(
                                conn, config, generator, databaseAsset, schemaName,
                                baseObjectName, synonymName, mintFactory, databaseSchemaObjectTypeCache);
                        if (targetResource != null) {
                            getCatalogModel().add(targetResource, KosTerms.hasSynonym, synonymResource);
                        }
                    }
                } catch (SQLException e) {
                    getEventReporter().reportWarning(
                            CollectorExecutionMessageTypeEnum.Permissions,
                            "An error occurred while querying synonyms for schema " + schemaName,
                            "Ensure the credentials used have adequate permissions to query sys.synonyms and sys.schemas.",
                            e
                            );
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch synonyms for schema " + schemaName, e);
        }
    }

    /**
     * Splits the synonym's base object name into parts, filling missing parts from the current
     * database and schema. It then looks the object up in that schema's name-to-type map and mints
     * the matching resource. For example, [Sales].[dbo].[Orders] read from database Ops resolves
     * in Sales.dbo, and a U type there yields a table IRI under a Sales asset.
     */
    private Resource resolveTargetObjectResource(Connection conn, SqlServerConfig config, KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String synonymSchemaName, String baseObjectName, String synonymName, MintFactory mintFactory, Map<String, Map<String, String>> databaseSchemaObjectTypeCache) {
        ParsedObjectName parsedName = parseBaseObjectName(baseObjectName, databaseAsset.getName(), synonymSchemaName);
        Resource ret = null;

        // Only a four-part name sets a server name, and there is no connection to another server
        // to resolve it with, so these get a warning and no target.
        if (parsedName.isCrossServer()) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    ("Cross-server synonym '%s' in schema '%s' references server '%s'. " +
                            "The collector cannot currently harvest metadata for cross-server synonyms.")
                            .formatted(synonymName, synonymSchemaName, parsedName.getServerName())
            );
        } else {
            String targetDatabase = parsedName.getDatabaseName();
            String targetSchema = parsedName.getSchemaName();
            String targetObject = parsedName.getObjectName();
            String cacheKey = "%s.%s".formatted(targetDatabase, targetSchema);

            // containsKey is used rather than a null check, because a failed load stores null
            // under the key and must not trigger a second query.
            if(!databaseSchemaObjectTypeCache.containsKey(cacheKey)) {
                loadObjectTypeCacheForSchema(conn, targetDatabase, targetSchema, databaseSchemaObjectTypeCache, cacheKey);
            }

            Map<String, String> objectTypeMap = databaseSchemaObjectTypeCache.get(cacheKey);
            if (objectTypeMap == null) {
                log.debug("Unable to load object type cache for database {} and schema {} for synonym {}", targetDatabase, targetSchema, synonymName);
            } else {
                // The lookup is an exact, case-sensitive match on the object name as stored in
                // sys.objects.
                String objectType = objectTypeMap.get(targetObject);
                if (objectType == null) {
                    log.debug("Unable to find target object {} in schema {} and database {} for synonym {}", targetObject, targetSchema, targetDatabase, synonymName);
                } else {
                    // This comparison is case-sensitive. sales versus Sales therefore builds a
                    // separate asset with the target name as id, copying this asset's context,
                    // sub-context and location.
                    DatabaseAsset targetDatabaseAsset = targetDatabase.equals(databaseAsset.getName())
                            ? databaseAsset
                            : DatabaseAsset.builder()
                            .name(targetDatabase)
                            .id(targetDatabase)
                            .context(databaseAsset.getContext())
                            .subContext(databaseAsset.getSubContext())
                            .location(databaseAsset.getLocation())
                            .build();
                    ret = createResourceByObjectType(config, generator, targetDatabaseAsset, targetSchema, targetObject, objectType, mintFactory);
                }
            }
        }
        return ret;
    }

    /**
     * Loads every object of one schema in the target database, with no type filter, so synonyms
     * that point at other synonyms (SN) can be resolved too. The map goes into the cache under
     * cacheKey on success, and null goes there on failure.
     */
    private void loadObjectTypeCacheForSchema(Connection conn, String targetDatabase, String targetSchema, Map<String, Map<String, String>> databaseSchemaObjectTypeCache, String cacheKey) {
        try (Statement stmt = conn.createStatement()) {
            // The three-part names read the target database's catalog over the same connection;
            // only the schema name has its quotes doubled.
            String objectTypeQuery = """
                SELECT o.name AS object_name, o.type AS object_type
                FROM [%s].sys.objects o
                INNER JOIN [%s].sys.schemas s ON o.schema_id = s.schema_id
                WHERE s.name = '%s'
                """.formatted(targetDatabase, targetDatabase, targetSchema.replace("'", "''"));
            Map<String, String> objectTypeMap = new HashMap<>();
            try (ResultSet rs = stmt.executeQuery(objectTypeQuery)) {
                while (rs.next()) {
                    String objectName = rs.getString("object_name");
                    // Codes are trimmed because the type column is two characters wide, so that
                    // createResourceByObjectType's switch sees "U" rather than "U ".
                    String objectType = rs.getString("object_type").trim();
                    objectTypeMap.put(objectName, objectType);
                }
            }
            databaseSchemaObjectTypeCache.put(cacheKey, objectTypeMap);
        } catch (SQLException e) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to load object types for database '%s' and schema '%s'".formatted(targetDatabase, targetSchema),
                    null,
                    e
            );
            // Storing null rather than leaving the key absent tells resolveTargetObjectResource
            // the load was attempted and failed.
            databaseSchemaObjectTypeCache.put(cacheKey, null);
        }
    }

    private ParsedObjectName parseBaseObjectName(String baseObjectName, String currentDatabase, String currentSchema) {
        // Splits on every dot and fills parts from the right. For example, dbo.Orders gives the
        // current database, schema dbo and object Orders. A four-part name also sets the server,
        // which makes the result cross-server.
        String[] parts = baseObjectName.split("\\.");
        ParsedObjectName.ParsedObjectNameBuilder builder = ParsedObjectName.builder();

        if (parts.length == 1) {
            // [ObjectName]
            builder.databaseName(currentDatabase).schemaName(currentSchema).objectName(stripBrackets(parts[0]));
        } else if (parts.length == 2) {
            // [SchemaName].[ObjectName]
            builder.databaseName(currentDatabase).schemaName(stripBrackets(parts[0])).objectName(stripBrackets(parts[1]));
        } else if (parts.length == 3) {
            // [DatabaseName].[SchemaName].[ObjectName]
            builder.databaseName(stripBrackets(parts[0])).schemaName(stripBrackets(parts[1])).objectName(stripBrackets(parts[2]));
        } else if (parts.length == 4) {
            // [ServerName].[DatabaseName].[SchemaName].[ObjectName]
            builder.serverName(stripBrackets(parts[0])).databaseName(stripBrackets(parts[1]))
                    .schemaName(stripBrackets(parts[2])).objectName(stripBrackets(parts[3]));
        } else {
            // Names with more than four parts are reported and the whole string is treated as an
            // object name in the current database and schema.
            getEventReporter().reportWarning("Unexpected base_object_name format: %s".formatted(baseObjectName));
            // Fallback: treat as object name only
            builder.databaseName(currentDatabase).schemaName(currentSchema).objectName(stripBrackets(baseObjectName));
        }

        return builder.build();
    }

    private String stripBrackets(String identifier) {
        // Removes a single pair of enclosing brackets only when both are present. [Orders] becomes
        // Orders, while Orders and [Orders are returned unchanged.
        return identifier.replaceAll("^\\[(.*)\\]$", "$1");
    }

    /**
     * Maps a trimmed sys.objects type code to an IRI. U and V give a table, P a procedure, the
     * five function codes a function, and SN a synonym. Any other code is logged and gives null,
     * so the caller adds no link.
     */
    private Resource createResourceByObjectType(SqlServerConfig config, KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, String objectName, String objectType, MintFactory mintFactory) {
        Resource resource;
        switch (objectType) {
            case "U", "V" -> resource = catalogModel.createResource(
                    getDatabaseTableIri(generator, databaseAsset, schemaName, objectName, mintFactory, config)
            );
            case "P" -> resource = catalogModel.createResource(
                    getDatabaseStoredProcedureIri(generator, databaseAsset, schemaName, objectName, mintFactory)
            );
            case "FN", "IF", "TF", "FS", "FT" -> resource = catalogModel.createResource(
                    getDatabaseFunctionIri(generator, databaseAsset, schemaName, objectName, mintFactory)
            );
            case "SN" -> resource = catalogModel.createResource(
                    getDatabaseSynonymIri(generator, databaseAsset, schemaName, objectName, mintFactory)
            );
            default -> {
                log.debug("Unknown object type '{}' for object {} in schema {}", objectType, objectName, schemaName);
                resource = null;
            }
        }
        return resource;
    }

    /**
     * Helper class to hold parsed components of a 4-part object name.
     * Format (left to right): [ServerName].[DatabaseName].[SchemaName].[ObjectName]
     * Any component may be null if not specified.
     */
    @Builder
    @Getter
    private static class ParsedObjectName {
        private final String serverName;
        private final String databaseName;
        private final String schemaName;
        private final String objectName;

        public boolean isCrossServer() {
            // Only parseBaseObjectName's four-part branch sets serverName, so only such names
            // report true.
            return serverName != null;
        }
    }

    @Override
    protected boolean isAuthenticationError(SQLException ex) {
        // The base class check runs first, and either that check or this vendor error code alone
        // marks the exception as an authentication failure.
        return super.isAuthenticationError(ex) || ex.getErrorCode() == 18456; // SQL Server-specific error code for login failed
    }

    /**
     * Harvests a size for each entry in tableMap. Base tables always get sp_spaceused, with a
     * permissions warning on failure. Views get it only when they are indexed, and their failures
     * are logged at debug level only. Any other type is skipped. The indexed-view set is fetched
     * once per schema, before the loop, on the shared statement.
     */
    protected void harvestTablesSize(Map<String, BaseTableMetadata> tableMap, String databaseSchema, Statement statement) {
        Set<String> schemaIndexedViews = getIndexedViews(statement, databaseSchema);

        for (BaseTableMetadata baseTableMetadata : tableMap.values()) {
            // A schema name is needed to build the schema.table argument for sp_spaceused, so
            // entries without one are reported and skipped.
            if (StringUtils.isEmpty(baseTableMetadata.getParentTableSchemaName())) {
                getEventReporter().reportInfo(
                        CollectorExecutionMessageTypeEnum.Other,
                        "Cannot harvest table size for table %s as the schema name is null".formatted(baseTableMetadata.getTableName())
                );
                continue;
            }

            // Used only inside the warning text, so the user sees the exact sp_spaceused call that
            // needs permission.
            String tableIdentifier = baseTableMetadata.getParentTableSchemaName() + "." + baseTableMetadata.getTableName();
            String tableType = baseTableMetadata.getTableType();

            if ("TABLE".equals(tableType)) {
                // The error action is passed in as a Runnable so that one size routine serves both
                // cases: tables warn the user, while views only log.
                harvestTableSize(statement, baseTableMetadata, () -> getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Permissions,
                        ("An error occurred while fetching SQL Server table size for table %s.")
                                .formatted(baseTableMetadata.getTableName()),
                        "Ensure the credentials used have adequate permissions to run the [sp_spaceused @objname = N'%s'] query. ".formatted(tableIdentifier))
                );
            } else if ("VIEW".equals(tableType)) {
                // Views without an index are not sent to sp_spaceused at all; only those returned
                // by getIndexedViews are.
                if (isViewIndexed(schemaIndexedViews, baseTableMetadata)) {
                    harvestTableSize(statement, baseTableMetadata, () -> log.debug(("Attempted to fetch SQL Server table size for view %s with type %s, but get an error in sp_spaceused procedure. Ensure that object is indexed view and " +
                                    "user has adequate permissions to run the [sp_spaceused @objname = N'%s'] query.")
                            .formatted(baseTableMetadata.getTableName(), tableType, tableIdentifier))
                    );
                } else {
                    log.debug("Skipping fetch of SQL Server table size for view {} with type {}, as it is not an indexed view.", baseTableMetadata.getTableName(), tableType);
                }
            } else {
                log.debug("Skipping fetch of SQL Server table size for object {} with unsupported type {}.", baseTableMetadata.getTableName(), tableType);
            }
         }
    }

    /**
     * Returns the schema's indexed views as "schema.view" strings, the same shape isViewIndexed
     * builds for its lookup. An empty schema name or a failed query gives an empty set, which
     * means every view in the schema is skipped for sizing.
     */
    private Set<String> getIndexedViews(Statement statement, String databaseSchema) {
        Set<String> indexedViews = new HashSet<>();

        if (StringUtils.isEmpty(databaseSchema)) {
            log.debug("Cannot fetch indexed views as the schema name is null");
            return indexedViews;
        }

        String sql = """
            SELECT
                s.name AS schema_name,
                v.name AS view_name
            FROM sys.views v
                     INNER JOIN sys.schemas s ON v.schema_id = s.schema_id
            WHERE OBJECTPROPERTY(v.object_id, 'IsIndexed') = 1
            AND s.name = '%s';
            """.formatted(databaseSchema.replace("'", "''"));

        try (ResultSet rs = statement.executeQuery(sql)) {
            while (rs.next()) {
                String viewName = rs.getString("view_name");
                indexedViews.add(databaseSchema + "." + viewName);
            }
        } catch (SQLException e) {
            // The failure is logged at debug level rather than reported, and the empty set is
            // returned.
            log.debug("Error fetching indexed views for schema %s: %s. Check user permission to sys.schemas and sys.views".formatted(databaseSchema, e.getMessage()));
        }

        log.debug("Found indexed views in schema {}: {}", databaseSchema, indexedViews);
        return indexedViews;
    }

    private boolean isViewIndexed(Set<String> indexedViews, BaseTableMetadata baseTableMetadata) {
        // The key is built exactly as getIndexedViews stores it, for example dbo.vOrders, so any
        // change to one format must be made in the other too.
        return indexedViews.contains(baseTableMetadata.getParentTableSchemaName() + "." + baseTableMetadata.getTableName());
    }

    private void harvestTableSize(Statement statement, BaseTableMetadata baseTableMetadata, Runnable errorLogAction) {
        String objName = baseTableMetadata.getParentTableSchemaName() + "." + baseTableMetadata.getTableName();

        // The N prefix makes the argument a Unicode literal, and quotes in the names are doubled.
        // For example, dbo.o'x becomes sp_spaceused @objname = N'dbo.o''x'.
        String sql = "sp_spaceused @objname = N'" + objName.replace("'", "''") + "'";

        try (ResultSet rs = statement.executeQuery(sql)) {
            // The "data" column is stored as the string text the procedure returns, with no
            // parsing into a number; each row returned adds one literal.
            while (rs.next())
                addNullableStringLiteralToModel(baseTableMetadata.getTableResource(), KosTerms.tableSize, rs.getString("data"));
        } catch (SQLException e) {
            // The caller's action decides whether the user sees a warning, and the driver's
            // message is logged separately at debug level.
            errorLogAction.run();
            log.debug("Harvest Table Size Error details: %s".formatted(e.getMessage()));
        }
    }

    /**
     * Looks up creation and modification dates in sys.tables for the schema and attaches them to
     * the matching tableMap entries by exact table name. sys.tables holds only base tables, so
     * views in tableMap end up in the "not found" info message.
     */
    protected void harvestTableCreateModifiedDateTime(Map<String, BaseTableMetadata> tableMap, String databaseSchema, Statement statement) {
        try {
            String tableCreatedModifiedSql = """
                    SELECT s.name AS schema_name, t.name AS table_name, t.create_date AS created, t.modify_date AS last_modified 
                    FROM sys.tables t INNER JOIN sys.schemas s ON t.schema_id = s.schema_id 
                    WHERE s.name = '%s'""".formatted(databaseSchema.replace("'", "''"));

            Set<String> tablesWithData = new HashSet<>();
            try (ResultSet rs = statement.executeQuery(tableCreatedModifiedSql)) {
                while (rs.next()) {
                    String tableName = rs.getString("table_name");
                    // Rows for tables that are not in tableMap, for example ones filtered out
                    // earlier, are ignored.
                    BaseTableMetadata baseTableMetadata = tableMap.get(tableName);

                    if (baseTableMetadata != null) {
                        addNullableDateLiteralToModel(baseTableMetadata.getTableResource(), KosTerms.created, convertStringToDate(rs.getString("created")));
                        addNullableDateLiteralToModel(baseTableMetadata.getTableResource(), KosTerms.lastModified, convertStringToDate(rs.getString("last_modified")));
                        tablesWithData.add(tableName);
                    }
                }
            }
            // Set difference of the tableMap keys and the matched names. For example, with keys
            // {A, B, V1} and rows for A and B, the info message lists [V1].
            Set<String> tablesWithoutData = new HashSet<>(tableMap.keySet());
            tablesWithoutData.removeAll(tablesWithData);
            if (!tablesWithoutData.isEmpty())
                getEventReporter().reportInfo(
                        CollectorExecutionMessageTypeEnum.Other,
                        "The following tables in schema " + databaseSchema + " were not found in the sys.schemas + sys.tables views in SQL Server, so we" +
                                " are unable to harvest creation/modification times for them: " + tablesWithoutData
                );
        } catch (SQLException e) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while fetching extended table metadata for schema " + databaseSchema + ". " +
                            "Cannot harvest table created/modified date.",
                    "Ensure the credentials used have adequate permissions to query from sys.tables and sys.schemas views",
                    e
            );
        }
    }


    /**
     * Reads every extended property of the current database in one query, not one query per
     * schema. Each row is pinned to the most specific resource it names: column, else table or
     * view, else schema, else the database. Rows whose schema is outside schemasToProcess are
     * skipped after the resource is coined. Rows that are kept become a key-value pair, and
     * MS_Description on a column or object also becomes the description.
     */
    private void collectExtendedProperties(ResilientConnection connection, DatabaseAsset databaseAsset, Set<String> schemasToProcess, SqlServerConfig config, MintFactory mintFactory) {
        try {
            Connection conn = connection.getConnection();
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            // The tv CTE unions views and tables so properties on either resolve to an object
            // name. The schema join matches either a schema-level property (major_id is the schema
            // id) or the object's schema. Columns join only when minor_id equals a column id, and
            // DB_NAME() names the current database.
            try (Statement s = conn.createStatement(); ResultSet rs = s.executeQuery("""
                        with tv as (select object_id, schema_id, name from sys.views union select object_id, schema_id, name from sys.tables)
                        SELECT s.name as [Schema Name], o.name AS [Object Name], ep.name, ep.value AS [Extended property], c.name as [Column Name], DB_NAME() as [Database]
                            FROM sys.extended_properties ep
                            LEFT JOIN tv o ON ep.major_id = o.object_id
                            LEFT JOIN sys.schemas s on ep.major_id = s.schema_id OR o.schema_id = s.schema_id
                            LEFT JOIN sys.columns AS c ON ep.major_id = c.object_id AND ep.minor_id = c.column_id
                        """)) {
                while (rs.next()) {
                    DatabaseObject dataResource = DatabaseObject.builder()
                            .dbName(rs.getString("Database"))
                            .schemaName(rs.getString("Schema Name"))
                            .objectName(rs.getString("Object Name"))
                            .columnName(rs.getString("Column Name"))
                            .extendedPropertyName(rs.getString("name"))
                            .extendedPropertyValue(rs.getString("Extended property"))
                            .build();

                    Resource coinedResource;
                    // For example, a property on Orders.Id yields the column, one on Orders alone
                    // yields the table, and a row naming only dbo yields the schema. A row with
                    // none of the three yields the database.
                    if (dataResource.getColumnName() != null) {
                        coinedResource = generateDatabaseColumn(generator, databaseAsset, dataResource.getSchemaName(), dataResource.getObjectName(), dataResource.getColumnName(), mintFactory, config).getWrappedResource();
                    } else if (dataResource.getObjectName() != null) {
                        coinedResource = generateDatabaseTable(databaseAsset, dataResource.getSchemaName(), dataResource.getObjectName(), mintFactory, config).getWrappedResource();
                    } else if (dataResource.getSchemaName() != null) {
                        coinedResource = generateDatabaseSchema(generator, databaseAsset, dataResource.getSchemaName(), mintFactory, config).getWrappedResource();
                    } else {
                        coinedResource = generateDatabase(config, databaseAsset, generator, mintFactory).getWrappedResource();
                    }
                    // skip objects in schemas that are not being processed
                    if (schemasToProcess.contains(dataResource.getSchemaName()) || dataResource.getSchemaName() == null) {
                        // Reached for rows in processed schemas and for rows with no schema name,
                        // which is how database-level properties are kept.
                        getEventReporter().reportStatusUpdateInfo("Cataloging extended property %s:%s".formatted(dataResource.getExtendedPropertyName(), dataResource.getExtendedPropertyValue()));
                        // Schema-level and database-level MS_Description rows do not set a
                        // description; like every other property, they are stored only as the
                        // key-value pair below.
                        if ("MS_Description".equals(dataResource.getExtendedPropertyName()) && (dataResource.getColumnName() != null || dataResource.getObjectName() != null)) {
                            getCatalogModel().add(coinedResource, KosTerms.description, dataResource.getExtendedPropertyValue());
                        }
                        createKeyValuePair(coinedResource, dataResource.getExtendedPropertyName(), dataResource.getExtendedPropertyValue());
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Permissions,
                        "An error occurred while fetching SQL Server extended properties for schemas",
                        "Ensure the credentials used have adequate permissions to query sys.tables and sys.extended_properties.",
                        e
                );
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to harvest SQL Server extended properties for schemas", e);
        }
    }

    /**
     * Same mapping as createResourceByObjectType minus synonyms and without logging. Unmatched
     * codes return null, which collectDependenciesLineage uses to skip the dependsOn edge. Codes
     * must already be trimmed.
     */
    private Resource createResourceByType(SqlServerConfig config, KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, String objectName, String objectType, MintFactory mintFactory) {
        Resource resource = null;
        switch (objectType) {
            // For tables:
            case "U", "V" -> resource = catalogModel.createResource(
                    getDatabaseTableIri(generator, databaseAsset, schemaName, objectName, mintFactory, config)
            );
            // For stored procedures:
            case "P" -> resource = catalogModel.createResource(
                    getDatabaseStoredProcedureIri(generator, databaseAsset, schemaName, objectName, mintFactory)
            );
            // For functions:
            case "FN", "IF", "TF", "FS", "FT" -> resource = catalogModel.createResource(
                    getDatabaseFunctionIri(generator, databaseAsset, schemaName, objectName, mintFactory)
            );
            default -> {
            }
        }
        return resource;
    }

    @Override
    protected void handleUnresolvedSelectParsing(SqlServerConfig config, String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo(
                "Attempting to catalog lineage from sys.dm_sql_referenced_entities for view " +
                baseTableMetadata.getTableName() + " in schema " + baseTableMetadata.getParentTableSchemaName()
        );

        // Reuses the view's existing resource when the metadata carries one, and otherwise mints
        // the table IRI, so lineage attaches to the same node either way.
        Resource viewResource = (baseTableMetadata.getTableResource() != null)
                ? baseTableMetadata.getTableResource()
                : generateDatabaseTable(
                        databaseAsset,
                        baseTableMetadata.getParentTableSchemaName(),
                        baseTableMetadata.getTableName(),
                        mintFactory,
                        config
                ).getWrappedResource();

        catalogLineageFromReferencedEntities(
                config,
                databaseAsset,
                viewResource,
                baseTableMetadata.getParentTableSchemaName(),
                baseTableMetadata.getTableName(),
                mintFactory
        );
    }

    /**
     * Asks sys.dm_sql_referenced_entities which columns the object reads or writes and links them.
     * A column that is selected adds referencingResource sourcedDataFrom that column. A column
     * that is updated or insert-all adds that table wasGeneratedBy referencingResource. For
     * example, a procedure that reads Staging.Orders.Id and inserts into dbo.Orders.Id gives one
     * link of each kind. Only unambiguous rows on tables or views with all names present are used.
     */
    private void catalogLineageFromReferencedEntities(SqlServerConfig config, DatabaseAsset databaseAsset, Resource referencingResource, String schemaName, String objectName, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Opens its own connection in the object's database. The Connection and the resilient
        // wrapper are both closed, the Connection first.
        try(ResilientConnection resilientConnection = connect(config, databaseAsset.getName());
            Connection conn = resilientConnection.getConnection();
        ) {
            // The dynamic function takes a schema.object string. referenced_minor_id > 0 keeps
            // only rows that name a column, because the column join matches minor_id against
            // column_id.
            try (Statement s = conn.createStatement();
                 ResultSet rs = s.executeQuery("""
                            SELECT dep.referenced_minor_id, col.name AS referenced_column_name, referenced_schema.name AS referenced_schema_name,
                                   referenced_object.name AS referenced_object_name, referenced_object.type AS referenced_object_type, db.name as referenced_database_name,
                                   dep.referenced_server_name, dep.is_selected, dep.is_select_all, dep.is_updated, dep.is_insert_all
                               FROM sys.dm_sql_referenced_entities('%s.%s', 'OBJECT') AS dep
                               LEFT JOIN sys.objects AS referenced_object ON dep.referenced_id = referenced_object.object_id
                               LEFT JOIN sys.schemas AS referenced_schema ON referenced_object.schema_id = referenced_schema.schema_id
                               LEFT JOIN sys.columns AS col ON referenced_object.object_id = col.object_id AND dep.referenced_minor_id = col.column_id
                               LEFT JOIN sys.databases AS db ON dep.referenced_database_name = db.name
                               WHERE dep.is_ambiguous = 0 AND dep.referenced_minor_id > 0;
                        """.formatted(schemaName, objectName))) {
                while (rs.next()) {
                    String referencedSchemaName = rs.getString("referenced_schema_name");
                    String referencedObjectName = rs.getString("referenced_object_name");
                    String referencedColumnName = rs.getString("referenced_column_name");
                    String referencedDatabaseName = rs.getString("referenced_database_name");
                    String referencedServerName = rs.getString("referenced_server_name");
                    String referencedObjectType = rs.getString("referenced_object_type");

                    // No connection to other servers exists here, so such rows are reported and
                    // skipped.
                    if(referencedServerName != null) {
                        // TODO the collectors need enhancements to fully support cross-server lineage
                        getEventReporter().reportWarning(
                                CollectorExecutionMessageTypeEnum.Lineage,
                                "Cataloging lineage from sys.dm_sql_referenced_entities for cross-server references isn't currently supported. " +
                                        "This column reference will be skipped for referencing object " + objectName + " in schema " + schemaName +
                                        " which references column " + referencedColumnName +
                                        " in object " + referencedObjectName + " and schema " + referencedSchemaName + " and database " + referencedDatabaseName + " on server " + referencedServerName + "."
                        );
                        continue;
                    }

                    // if we're missing any of schema, object, column or type, skip it
                    if(referencedSchemaName != null && referencedObjectName != null && referencedColumnName != null && referencedObjectType != null) {
                        log.debug("Cataloging lineage from sys.dm_sql_referenced_entities for referencing object {} in schema {} and referenced object {} in schema {} {} for column {}", objectName, schemaName, referencedObjectName, referencedSchemaName, (referencedDatabaseName != null ? " and database " + referencedDatabaseName : ""), referencedColumnName);
                        // As in the dependency code, a referenced database whose name differs,
                        // ignoring case, gets its own asset copying this one's context,
                        // sub-context and location.
                        DatabaseAsset columnDatabaseAsset = (referencedDatabaseName != null && !referencedDatabaseName.equalsIgnoreCase(databaseAsset.getName()))
                                ? DatabaseAsset.builder()
                                    .name(referencedDatabaseName)
                                    .id(referencedDatabaseName)
                                    .context(databaseAsset.getContext())
                                    .subContext(databaseAsset.getSubContext())
                                    .location(databaseAsset.getLocation())
                                    .build()
                                : databaseAsset
                                ;

                        // Codes are trimmed and compared ignoring case, and only tables (U) and
                        // views (V) get column resources; procedures and functions are logged and
                        // skipped.
                        if (!referencedObjectType.trim().equalsIgnoreCase("U") && !referencedObjectType.trim().equalsIgnoreCase("V")) {
                            log.debug("Unable to catalog lineage from sys.dm_sql_referenced_entities for referencing object {} in schema {} and referenced object {} in schema {} and column {}", objectName, schemaName, referencedObjectName, referencedSchemaName, referencedColumnName);
                        }
                        else {
                            // TODO verify this construction works for external data sources that might come through here (additional testing)
                            Resource tableResource = generateDatabaseTable(columnDatabaseAsset, referencedSchemaName, referencedObjectName, mintFactory, config).getWrappedResource();
                            Resource referencedColumnResource = generateDatabaseColumn(generator, columnDatabaseAsset, referencedSchemaName, referencedObjectName, referencedColumnName, mintFactory, config).getWrappedResource();
                            // The two tests are independent, so one row can add both the read link
                            // and the write link.
                            if (rs.getBoolean("is_selected") || rs.getBoolean("is_select_all"))
                                getCatalogModel().add(referencingResource, KosTerms.sourcedDataFrom, referencedColumnResource);
                            if (rs.getBoolean("is_updated") || rs.getBoolean("is_insert_all"))
                                getCatalogModel().add(tableResource, PROV.wasGeneratedBy, referencingResource);
                        }
                    } else {
                        log.debug("Unable to catalog lineage from sys.dm_sql_referenced_entities for referencing object {} in schema {} and referenced object {} of type {} in schema {} and column {} ", objectName, schemaName, referencedObjectName, referencedObjectType, referencedSchemaName, referencedColumnName);
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Permissions,
                        "Unable to use sys.dm_sql_referenced_entities for potential additional lineage for database %s and schema %s."
                                .formatted(databaseAsset.getName(), schemaName),
                        "If this database is an Azure Synapse Analytics instance, this is expected, as sys.dm_sql_referenced_entities is" +
                                " not supported on Synapse. If this is a SQL Server database, please check your permissions," +
                                " as the necessary access may be restricted.",
                        e
                );
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to query sys.dm_sql_referenced_entities to attempt to fetch lineage for object " + objectName + " in schema " + schemaName, e);
        }
    }

    @Override
    public JdbcDialect getJdbcDialect() {
        // A new anonymous dialect is returned on each call. Type names are upper case, and MONEY
        // and SMALLMONEY are grouped with the integral types.
        return new JdbcDialect() {
            @Override
            public Set<String> getIntegralTypes() {
                return Set.of("SMALLINT", "INT", "INTEGER", "BIGINT", "MONEY", "SMALLMONEY");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("DEC", "DECIMAL", "NUMERIC", "FLOAT", "REAL");
            }

            @Override
            public Set<String> getStringTypes() {
                return Set.of("CHAR", "VARCHAR", "NCHAR", "NVARCHAR");
            }

            @Override
            public boolean shouldUseTableSample(int targetSampleSize, double samplePercent) {
                // SQL Server doesn't support row sampling natively, instead it supports "data page" sampling,
                // where whole pages of rows at a time are sampled. As such the number of rows returned by the sample
                // may be larger than asked for. This is going to be significant on small tables, so don't sample
                // on these.
                boolean sampleThisLargeTable = samplePercent >= 5;
                // For example, 10 percent with a target of 1000 rows samples, while 4.9 percent
                // with 1000 rows does not, and neither does 20 percent with 50 rows.
                return sampleThisLargeTable && targetSampleSize >= 100;
            }

            @Override
            public String generateSamplingString(int targetSampleSize, double samplePercent) {
                // Locale.ROOT keeps a dot as the decimal separator whatever the JVM's default
                // locale. 12.5 prints as TABLESAMPLE SYSTEM (12.500000 PERCENT), whereas a comma
                // locale would print 12,500000, which the SQL could not parse.
                return String.format(Locale.ROOT, "TABLESAMPLE SYSTEM (%f PERCENT)", samplePercent);
            }

            @Override
            public boolean isTableSampleSupportedForViews() {
                // Reporting false keeps TABLESAMPLE off views, since SQL Server accepts it only on
                // tables.
                return false;
            }

            @Override
            public String getStandardDeviationFunction() {
                // STDEVP is the population standard deviation, not the sample one (STDEV).
                return "STDEVP";
            }

            @Override
            public String getStringLengthFn() {
                // LEN does not count trailing spaces, so 'ab  ' has length 2.
                return "LEN";
            }

            @Override
            public String getDoublePrecisionTypeName() {
                return "FLOAT";
            }

            @Override
            public boolean isLimitSupported() {
                // With LIMIT unsupported, row limits are expressed with TOP through the two
                // methods below.
                return false;
            }

            @Override
            public String generateSampleSubselect(String qualifiedTableName, int targetSampleSize) {
                // For example, a target of 100 on [dbo].[T] gives SELECT TOP 100 * FROM [dbo].[T].
                return "SELECT TOP " + targetSampleSize + " * FROM " + qualifiedTableName;
            }

            @Override
            public String generateRowLimitClause(int targetSampleSize) {
                // Returns only the clause, for example TOP 100.
                return "TOP " + targetSampleSize;
            }
        };
    }


    @Override
    protected void collectAdditionalServerDetail(SqlServerConfig config, MintFactory mintFactory) {
        // One SQL Server generator is shared by the job, step and replication catalogers, so the
        // same parameters mint the same nodes across them.
        SqlServerKosTerms.StatefulGenerator generator = SqlServerKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Jobs are cataloged before steps, and both are skipped together when Agent job collection
        // is disabled.
        if(!config.isDisableAgentJobCollection()) {
            catalogAgentJobs(config, mintFactory, generator);
            catalogJobSteps(config, mintFactory, generator);
        }
        // Replication is independent of the job flag and runs after jobs when enabled.
        if(!config.isDisableReplicationCollection()) {
            catalogReplicationMetadata(config, mintFactory, generator);
        }
    }

    /**
     * Reads every row of msdb's sysjobs into an AgentJob and fills a minted job resource.
     * Notification levels become resources, and operator and owner ids become Agent nodes.
     * Category and server ids are resolved to names from lookups loaded first, and the start step
     * id becomes the step IRI that catalogJobSteps mints for the same job and step.
     */
    private void catalogAgentJobs(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Agent Jobs");
        try(
                ResilientConnection connection = connect(config, "msdb");
                Statement s = connection.getConnection().createStatement()
        ) {
            // Both lookups run on Statement s before the job query. A later executeQuery on the
            // same statement would close the open job result set, so this order is required.
            Map<String, String> serverIdNameMap = getServerIdNames(s);
            Map<String, String> categoryIdNameMap = getCategoryIdNames(s);

            try(ResultSet rs = s.executeQuery("SELECT * from dbo.sysjobs")) {
                while (rs.next()) {
                    getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Agent Job " + rs.getString("job_id"));
                    // Each row is read into the model object before any other query runs on the
                    // statement.
                    AgentJob agentJob = AgentJob.fromResultSet(rs);
                    SqlServerAgentJob sqlServerAgentJob = getSqlServerAgentJob(config, mintFactory, generator, agentJob.getJobId());

                    // An id missing from a lookup map gives a null category or server name, and a
                    // start step of "0" gives a null step resource.
                    sqlServerAgentJob.enabled(agentJob.isEnabled())
                             .version(agentJob.getVersionNumber())
                            .hasEmailNotificationLevel(NotificationLevel.getNotificationLevelResource(agentJob.getNotifyLevelEmail(), getEventReporter()))
                            .hasPageNotificationLevel(NotificationLevel.getNotificationLevelResource(agentJob.getNotifyLevelPage(), getEventReporter()))
                            .hasNetworkNotificationLevel(NotificationLevel.getNotificationLevelResource(agentJob.getNotifyLevelNetsend(), getEventReporter()))
                            .hasEventLogNotificationLevel(NotificationLevel.getNotificationLevelResource(agentJob.getNotifyLevelEventlog(), getEventReporter()))
                            .hasDeleteNotificationLevel(NotificationLevel.getNotificationLevelResource(agentJob.getDeleteLevel(), getEventReporter()))
                            .sendEmailNotificationTo(createAgentResource(agentJob.getNotifyEmailOperatorId()))
                            .sendPageNotificationTo(createAgentResource(agentJob.getNotifyPageOperatorId()))
                            .sendNetworkNotificationTo(createAgentResource(agentJob.getNotifyNetsendOperatorId()))
                            .category(categoryIdNameMap.get(agentJob.getCategoryId()))
                            .startingJobStep(getSqlServerJobStepResource(config, mintFactory, generator, agentJob.getJobId(), agentJob.getStartStepId()))
                            .server(serverIdNameMap.get(agentJob.getOriginatingServerId()))
                            .created(getNullableZonedDateTimeLiteral(agentJob.getDateCreated()))
                            .lastModified(getNullableZonedDateTimeLiteral(agentJob.getDateModified()))
                            .hasOwner(createAgentResource(agentJob.getOwnerSid()))
                            .localId(agentJob.getJobId())
                            .title(agentJob.getName())
                            .description(agentJob.getDescription());
                    // Adds the job to the catalog, linked to the catalog and collector resources,
                    // and emits it.
                    sqlServerAgentJob.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                }
            }
        } catch(SQLException e) {
            handleConnectionError("Encountered error while fetching SQL Server agent jobs", e);
        }
    }

    /**
     * Builds a map from category id to name, with ids kept as strings, skipping rows where either
     * value is null. A failure goes to handleConnectionError, and the rows read so far are still
     * returned, so jobs may end up with null categories.
     */
    private Map<String, String> getCategoryIdNames(Statement s) {
        Map<String, String> categoryIdNameMap = new HashMap<>();
        try {
            try (ResultSet rs = s.executeQuery("SELECT category_id, name from dbo.syscategories")) {
                while (rs.next()) {
                    String categoryId = rs.getString("category_id");
                    String categoryName = rs.getString("name");
                    if (categoryId != null && categoryName != null) {
                        categoryIdNameMap.put(categoryId, categoryName);
                    }
                }
                return categoryIdNameMap;
            }
        } catch (SQLException e) {
            handleConnectionError("Encountered error while fetching SQL Server categories for agent jobs", e);
        }
        return categoryIdNameMap;
    }

    /**
     * Same pattern as getCategoryIdNames, mapping server ids to names from sysservers. A failure
     * leaves a partial or empty map, so the job's server name becomes null.
     */
    private Map<String, String> getServerIdNames(Statement s) {
        Map<String, String> serverIdNameMap = new HashMap<>();
        try {

            try (ResultSet rs = s.executeQuery("SELECT srvid, srvname from dbo.sysservers")) {
                while (rs.next()) {
                    String serverId = rs.getString("srvid");
                    String serverName = rs.getString("srvname");
                    if (serverId != null && serverName != null) {
                        serverIdNameMap.put(serverId, serverName);
                    }
                }
                return serverIdNameMap;
            }
        } catch (SQLException e) {
            handleConnectionError("Encountered error while fetching servers for agent jobs", e);
        }
        return serverIdNameMap;
    }

    private String getServerName(SqlServerConfig config) {
        String serverName = null;
        try(
                ResilientConnection connection = connect(config, "msdb");
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("SELECT @@servername as server_name")
        ) {
            // this should always return a single row
            if(rs.next()) {
                serverName = rs.getString("server_name");
                log.debug("Fetched server name: {}", serverName);
            }
        } catch (SQLException e) {
            handleConnectionError("Encountered error while fetching server name", e);
        }
        return serverName;
    }

    /**
     * Reads every row of msdb's sysjobsteps. Each step is minted from its job id and step id, and
     * the on-success and on-failure go-to steps resolve to the same kind of IRI, which is null for
     * "0". The step is added to its job with containsJobStep. It is linked to a database when it
     * names one and has no server, and then it is cataloged.
     */
    private void catalogJobSteps(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Agent Job Steps");
        try(
                ResilientConnection connection = connect(config, "msdb");
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("SELECT * from dbo.sysjobsteps")
        ) {
            while(rs.next()) {
                log.debug("Cataloging SQL Server Agent Job Step  {}:{}", rs.getString("job_id"), rs.getString("step_id"));
                JobStep jobStep = JobStep.fromResultSet(rs);

                // Minting is deterministic, so this is the same node that catalogAgentJobs
                // referenced as the job's starting step.
                SqlServerJobStep sqlServerJobStep = getSqlServerJobStepResource(config, mintFactory, generator, jobStep.getJobId(), jobStep.getStepId());

                sqlServerJobStep.command(jobStep.getCommand())
                        .subsystem(jobStep.getSubsystem())
                        .flag(jobStep.getFlags())
                        .additionalParameters(jobStep.getAdditionalParameters())
                        .commandExecSuccessCode(jobStep.getCmdexecSuccessCode())
                        .onSuccessAction(JobStepExecutionAction.getActionResource(jobStep.getOnSuccessAction(), getEventReporter()))
                        .onSuccessGoToStep(getSqlServerJobStepResource(config, mintFactory, generator, jobStep.getJobId(), jobStep.getOnSuccessStepId()))
                        .onFailureAction(JobStepExecutionAction.getActionResource(jobStep.getOnFailAction(), getEventReporter()))
                        .onFailureGoToStep(getSqlServerJobStepResource(config, mintFactory, generator, jobStep.getJobId(), jobStep.getOnFailStepId()))
                        .databaseUserName(jobStep.getDatabaseUserName())
                        .retryAttempts(jobStep.getRetryAttempts())
                        .retryInterval(jobStep.getRetryInterval())
                        .osRunPriority(jobStep.getOsRunPriority())
                        .outputFile(jobStep.getOutputFileName())
                        .lastRunDuration(jobStep.getLastRunDuration())
                        .lastRunRetries(jobStep.getLastRunRetries())
                        .lastRunDate(jobStep.getLastRunDate())
                        .lastRunTime(jobStep.getLastRunTime())
                        .hasLastRunOutcome(RunOutcome.getRunOutcomeResource(jobStep.getLastRunOutcome(), getEventReporter()))
                        .proxyId(jobStep.getProxyId())
                        .server(jobStep.getServer())
                        .databaseName(jobStep.getDatabaseName())
                        .localId(jobStep.getStepUid())
                        .title(jobStep.getStepName());

                // The parent job is re-minted from the job id rather than looked up, which gives
                // the node catalogAgentJobs filled.
                SqlServerAgentJob sqlServerAgentJob = getSqlServerAgentJob(config, mintFactory, generator, jobStep.getJobId());
                sqlServerAgentJob.containsJobStep(sqlServerJobStep).emit();
                // A step with a database name and no server value is tied to a database asset
                // built from this server's location and the config's context, with id and name
                // both set to the database name.
                if(StringUtils.isNotEmpty(jobStep.getDatabaseName()) && jobStep.getServer() == null) {
                    DatabaseAsset jobStepDatabaseAsset = DatabaseAsset.builder()
                            .context(config.getContext())
                            .subContext(config.getSubContext())
                            .location(getDatabaseLocation(config))
                            .id(jobStep.getDatabaseName())
                            .name(jobStep.getDatabaseName())
                            .build();
                    Database database = generateDatabase(config, jobStepDatabaseAsset, KosTerms.statefulGenerator(catalogModel, config.getIriBase()), mintFactory);
                    sqlServerJobStep.commandExecutedIn(database);
                }

                // Each step is emitted once more after its optional database link, together with
                // its catalog and collector links.
                sqlServerJobStep.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            }
        } catch(SQLException e) {
            handleConnectionError("Unable to fetch additional details for SQL Server collector", e);
        }
    }

    /**
     * For each distribution database, reads the publisher databases it serves and skips remote
     * ones. For a local publisher it catalogs transactional and snapshot publications, their
     * articles and subscriptions, then merge publications with parent links, merge articles and
     * merge subscriptions. Each later step depends on the id and name maps returned by the earlier
     * one.
     */
    @VisibleForTesting
    void catalogReplicationMetadata(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Metadata");
        // Fetched once and reused for every publisher check and subscription link below.
        String serverName = getServerName(config);

        getDistributionDatabases(config).forEach(distributionDatabase -> {
            Resource distributionDbResource = getSqlServerDatabaseResource(config, mintFactory, distributionDatabase);
            // Iterate over the map of publisherDatabases in this distributionDatabase
            getPublisherDatabases(config, distributionDatabase).forEach((publisherDb, publisherServerName) -> {
                // Skip replication collection when the publisher is remote: the publication, article,
                // and subscription tables would require a connection to the remote publisher database,
                // which would fail and can be logged as a failed login attempt on the remote publisher.
                if (isLocalPublisher(serverName, publisherServerName)) {
                    // Publisher and distribution databases are minted through
                    // getSqlServerDatabaseResource, so they match database nodes produced
                    // elsewhere with the same name.
                    Resource publisherDbResource = getSqlServerDatabaseResource(config, mintFactory, publisherDb);

                    // publisherDatabase usesDistributionDatabase distributionDatabase
                    catalogModel.add(publisherDbResource, SqlServerKosTerms.usesDistributionDatabase, distributionDbResource);

                    // Catalog Publications for this publisherDatabase
                    Map<String, String> publicationIdNameMap = catalogPublications(config, mintFactory, generator, publisherDb, publisherDbResource);
                    // Articles and subscriptions are read only when at least one publication was
                    // found, because articles are filed under publication names and subscriptions
                    // are matched through articles.
                    if (!publicationIdNameMap.isEmpty()) {
                        Map<String, Map<String, ReplicationArticleCommon.ReplicationArticle>> publicationToArticleMap = catalogArticles(config, mintFactory, generator, publisherDb, publicationIdNameMap);
                        catalogSubscriptions(config, mintFactory, generator, publisherDb, publicationToArticleMap, distributionDbResource, serverName);
                    }

                    // Catalog merge publications for this publisherDatabase
                    Map<String, ReplicationPublicationCommon.ReplicationMergePublication> mergePublicationIdMap = catalogMergePublications(config, mintFactory, generator, publisherDb, publisherDbResource);
                    // Projects id to name for article lookups, while the full objects stay in
                    // mergePublicationIdMap for the parent step.
                    Map<String, String> mergePublicationIdNameMap = mergePublicationIdMap.entrySet().stream()
                            .collect(Collectors.toMap(
                                    Map.Entry::getKey,
                                    e -> e.getValue().getName()
                            ));
                    if (!mergePublicationIdNameMap.isEmpty()) {
                        // Parent links are set before merge articles are cataloged, using the same
                        // map of full publication objects.
                        updateParentForMergePublication(config, mintFactory, generator, publisherDb, mergePublicationIdMap);
                        Map<String, Map<String, Set<ReplicationArticleCommon.ReplicationMergeArticle>>> mergePublicationToArticleMap = catalogMergeArticles(config, mintFactory, generator, publisherDb, mergePublicationIdNameMap);
                        catalogMergeSubscriptions(config, mintFactory, generator, publisherDb, mergePublicationToArticleMap, distributionDbResource, serverName);
                    }
                } else {
                    getEventReporter().reportWarning(
                            ("Skipping replication collection for publisher database '%s': publisher server '%s' is remote " +
                                    "to this server '%s'. Connecting to a remote publisher's database would fail and can be " +
                                    "logged as a failed login attempt on that server.").formatted(publisherDb, publisherServerName, serverName));
                }
            });
        });
    }

    /**
     * Replication collection only catalogs metadata reachable through the local server (its publisher
     * databases' publication/article/subscription tables are queried over the configured, local jdbc
     * connection). A publisher is local when it has the same name as this server; when the server name
     * is unknown the publisher is assumed to be local so replication metadata is still collected.
     */
    @VisibleForTesting
    boolean isLocalPublisher(String serverName, String publisherServerName) {
        // For example, SQL01 and sql01 are local, SQL01 and SQL02 are not, and a null on either
        // side counts as local.
        return (serverName == null || publisherServerName == null || serverName.equalsIgnoreCase(publisherServerName));
    }

    /**
     * Catalogs each row of the publisher database's syspublications with the shared properties and
     * then the transactional and snapshot ones. It returns publication id to name. The id enters
     * the map even when no resource could be minted, so articles of that publication are still
     * filed under its name.
     */
    private Map<String, String> catalogPublications(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Resource publisherDbResource) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Publications in publisher database " + publisherDb);

        Map<String, String> publicationIdNameMap = new HashMap<>();
        // When syspublications is absent the batch selects nothing and executeQuery fails. The
        // catch recognizes that case by NO_RESULT_SET and logs it at debug level instead of
        // reporting an error.
        String query = """
            IF OBJECT_ID('dbo.syspublications', 'U') IS NOT NULL
                BEGIN
                    SELECT * FROM dbo.syspublications;
                END
            """;
        try (
                ResilientConnection connection = connect(config, publisherDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery(query)
        ) {
            while (rs.next()) {
                log.debug("Cataloging publication {}", rs.getString("pubid"));
                ReplicationPublicationCommon.ReplicationPublication publication = ReplicationPublicationCommon.ReplicationPublication.fromResultSet(rs);

                // The shared step links the publisher database with publishes and catalogs the
                // publication. This block adds the type-specific properties and emits again.
                SqlServerPublication sqlServerPublication = catalogCommonPublicationResources(config, mintFactory, generator, publisherDb, publication, publisherDbResource);
                if(sqlServerPublication != null) {
                    // add the properties specific to transactional and snapshot publications
                    sqlServerPublication.immediateSync(publication.isImmediateSync())
                            .immediateSyncReady(publication.isImmediateSyncReady())
                            .allowQueuedTran(publication.isAllowQueuedTran())
                            .allowSyncTran(publication.isAllowSyncTran())
                            .allowDts(publication.isAllowDts())
                            .options(publication.getOptions())
                            .autogenSyncProcs(publication.isAutogenSyncProcs())
                            .allowInitializeFromBackup(publication.isAllowInitializeFromBackup())
                            .hasConflictPolicy(PublicationConflictPolicy.getResource(publication.getConflictPolicy(), getEventReporter()))
                            .independentAgent(publication.isIndependentAgent())
                    .emit();
                }

                // The map is keyed by publication id, which is the value article and subscription
                // rows carry.
                publicationIdNameMap.put(publication.getPublicationId(), publication.getName());
            }
        } catch (SQLException e) {
            // Failures are sorted by message text: an absent table is logged at debug, an
            // inaccessible database gets a warning, and anything else goes to
            // handleConnectionError.
            if (e.getMessage().contains(NO_RESULT_SET)) {
                log.debug("No SQL Server Replication Publications found in publisher database {}", publisherDb);
            } else if(e.getMessage().contains(CANNOT_OPEN_DATABASE)) {
                getEventReporter().reportWarning(
                        ("Skipping replication publication collection for publisher database '%s': database is not accessible " +
                                "from this server. This database may be hosted on a remote publisher.").formatted(publisherDb));
            } else {
                handleConnectionError("Unable to fetch replication publication details for SQL Server collector", e);
            }
        }
        return publicationIdNameMap;
    }

    private SqlServerPublication catalogCommonPublicationResources(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, ReplicationPublicationCommon publication, Resource publisherDbResource) {
        // The publication IRI comes from the publisher database and publication name, so later
        // calls with the same pair (from articles, subscriptions or parent links) get the same
        // node.
        SqlServerPublication sqlServerPublication = getReplicationPublicationResource(config, mintFactory, generator, publisherDb, publication.getName());
        if(sqlServerPublication != null) {
            sqlServerPublication.hasPublicationType(PublicationType.getResource(publication.getPublicationType(), getEventReporter()))
                    .allowPush(publication.isAllowPush())
                    .allowPull(publication.isAllowPull())
                    .allowAnonymous(publication.isAllowAnonymous())
                    .allowSubscriptionCopy(publication.isAllowSubscriptionCopy())
                    .retention(publication.getRetention())
                    .enabledForInternet(publication.isEnabledForInternet())
                    .snapshotInDefaultFolder(publication.isSnapshotInDefaultFolder())
                    .alternateSnapshotFolder(publication.getAltSnapshotFolder())
                    .preSnapshotScript(publication.getPreSnapshotScript())
                    .postSnapshotScript(publication.getPostSnapshotScript())
                    .compressSnapshot(publication.isCompressSnapshot())
                    .ftpAddress(publication.getFtpAddress())
                    .ftpPort(publication.getFtpPort())
                    .ftpSubdirectory(publication.getFtpSubdirectory())
                    .ftpLogin(publication.getFtpLogin())
                    .activeDirectoryGuid(publication.getActiveDirectoryGuidname())
                    .centralizedConflicts(publication.getCentralizedConflicts())
                    .conflictRetention(publication.getConflictRetention())
                    .backwardCompatibilityLevel(publication.getBackwardCompLevel())
                    .replicateDdl(publication.isReplicateDdl())
                    .hasPublicationSyncMethod(PublicationSyncMethod.getResource(publication.getSyncMethod(), getEventReporter()))
                    .hasStatus(PublicationStatus.getResource(publication.getStatus(), getEventReporter()))
                    .localId(publisherDb + ":" + publication.getName())
                    .title(publication.getName())
                    .description(publication.getDescription());

            getCatalogModel().add(publisherDbResource, SqlServerKosTerms.publishes, sqlServerPublication.getWrappedResource());

            sqlServerPublication.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        } else {
            getEventReporter().reportWarning("Unable to create SQL Server replication publication resource with id %s and publisher db %s. This may be due to missing parameters."
                    .formatted(publication.getPublicationId(), publisherDb));
        }
        return sqlServerPublication;
    }

    /**
     * Like catalogPublications but for sysmergepublications, adding merge-specific properties. It
     * returns publication id to the full merge publication object, because
     * updateParentForMergePublication needs each one's parent id.
     */
    private Map<String, ReplicationPublicationCommon.ReplicationMergePublication> catalogMergePublications(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Resource publisherDbResource) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Merge Publications in publisher database " + publisherDb);

        Map<String, ReplicationPublicationCommon.ReplicationMergePublication> idPublicationMap = new HashMap<>();
        String query = """
            IF OBJECT_ID('dbo.sysmergepublications', 'U') IS NOT NULL
                BEGIN
                    SELECT * FROM dbo.sysmergepublications;
                END
            """;
        try (
                ResilientConnection connection = connect(config, publisherDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery(query)
        ) {
            while (rs.next()) {
                log.debug("Cataloging merge publications {}", rs.getString("pubid"));
                // Unlike the transactional reader, this one receives the event reporter so it can
                // report problems while reading the row.
                ReplicationMergePublication publication = ReplicationMergePublication.fromResultSet(rs, getEventReporter());

                SqlServerPublication sqlServerPublication = catalogCommonPublicationResources(config, mintFactory, generator, publisherDb, publication, publisherDbResource);
                if(sqlServerPublication != null) {
                    // add additional distinct resources for merge publication here...
                    sqlServerPublication.isFiltered(publication.isFiltered())
                            .hasSnapshotStatus(PublicationSnapshotStatus.getResource(publication.getSnapshotStatus(), getEventReporter()))
                            .maxConcurrentMerge(publication.getMaxConcurrentMerge())
                            .allowSubscriberInitiatedSnapshot(publication.isAllowSubscriberInitiatedSnapshot())
                            .allowWebSynchronization(publication.isAllowWebSynchronization())
                            .allowSyncToAlternate(publication.isAllowSyncToAlternate())
                            .webSynchronizationUrl(publication.getWebSynchronizationUrl())
                            .allowPartitionRealignment(publication.isAllowPartitionRealignment())
                            .decentralizedConflicts(publication.getDecentralizedConflicts())
                            .generationLevelingThreshold(publication.getGenerationLevelingThreshold())
                            .automaticReinitializationPolicy(publication.isAutomaticReinitializationPolicy())
                    .emit();
                }

                // Added even when minting failed, so the id still resolves to a name for merge
                // articles and subscriptions.
                idPublicationMap.put(publication.getPublicationId(), publication);
            }
        } catch (SQLException e) {
            if (e.getMessage().contains(NO_RESULT_SET)) {
                log.debug("No SQL Server Replication Merge Publications found in publisher database {}", publisherDb);
            } else if(e.getMessage().contains(CANNOT_OPEN_DATABASE)) {
                getEventReporter().reportWarning(
                        ("Skipping replication merge publication collection for publisher database '%s': database is not accessible " +
                                "from this server. This database may be hosted on a remote publisher.").formatted(publisherDb));
            } else {
                handleConnectionError("Unable to fetch replication publication details for SQL Server collector", e);
            }
        }
        return idPublicationMap;
    }

    /**
     * Links each merge publication to its parent publication by re-minting both from publisher
     * database and name. Publications with no parent id, or whose parent id is their own id, are
     * skipped. A parent must be present in the same map, so parents outside this publisher
     * database are not linked.
     */
    private void updateParentForMergePublication(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Map<String, ReplicationMergePublication> mergePublicationIdNameMap) {
        getEventReporter().reportStatusUpdateInfo("Updating parent for SQL Server Replication Merge Publications in publisher database " + publisherDb);

        mergePublicationIdNameMap.forEach((id, publication) -> {
            if(publication.getParentId() != null && !id.equals(publication.getParentId())) {
                SqlServerPublication thisPublication = getReplicationPublicationResource(config, mintFactory, generator, publisherDb, publication.getName());
                ReplicationMergePublication parent = mergePublicationIdNameMap.get(publication.getParentId());
                SqlServerPublication parentPublication = parent != null ? getReplicationPublicationResource(config, mintFactory, generator, publisherDb, parent.getName()) : null;
                if(thisPublication != null && parentPublication != null) {
                    thisPublication.hasParentPublication(parentPublication);
                }
            }
        });
    }

    /**
     * Reads the publisher's sysarticles joined to sys.objects and sys.schemas for the source
     * schema and object, so articles whose object id no longer resolves drop out. Each is
     * cataloged with the shared properties plus the snapshot-trigger flag. It returns publication
     * name to (article id to article), which catalogSubscriptions searches by article id.
     */
    private Map<String, Map<String,ReplicationArticle>> catalogArticles(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Map<String, String> publicationIdNameMap) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Articles in publisher database " + publisherDb);

        String query = """
            IF OBJECT_ID('dbo.sysarticles', 'U') IS NOT NULL
                BEGIN
                    SELECT sa.artid, sa.name, sa.pubid, sa.dest_owner, sa.dest_table, sa.description,
                        sa.creation_script, sa.del_cmd, sa.filter_clause, sa.ins_cmd, sa.pre_creation_cmd,
                        sa.status, sa.type, sa.upd_cmd, sa.fire_triggers_on_snapshot,
                        s.name         AS schema_name,
                        o.name         AS object_name,
                        o.type_desc
                    FROM sysarticles sa
                    JOIN sys.objects o ON o.object_id = sa.objid
                    JOIN sys.schemas s ON o.schema_id = s.schema_id;
                END
            """;
        Map<String, Map<String, ReplicationArticle>> publicationToArticleMap = new HashMap<>();
        try (
                ResilientConnection connection = connect(config, publisherDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery(query)
        ) {
            while (rs.next()) {
                log.debug("Cataloging article {} in publication {} in publisher db {}", rs.getString("artid"), rs.getString("pubid"), publisherDb);
                ReplicationArticle article = ReplicationArticle.fromResultSet(rs);

                // If the article's publication id is not in publicationIdNameMap, the publication
                // name is null, the article can't be minted and the shared step warns.
                SqlServerArticle sqlServerArticle = catalogArticleCommonResources(config, mintFactory, generator, publisherDb, publicationIdNameMap, article);
                if(sqlServerArticle != null) {
                    // add the properties specific to transactional and snapshot articles
                    sqlServerArticle.executesTriggerOnSnapshot(article.getFireTriggersOnSnapshot())
                            .emit();
                }

                // Articles whose publication is unknown are left out of the map, so subscriptions
                // to them are logged and skipped later.
                String publicationName = publicationIdNameMap.get(article.getPublicationId());
                if(publicationName != null) {
                    Map<String, ReplicationArticle> articleIdNameMap = publicationToArticleMap.computeIfAbsent(publicationName, k -> new HashMap<>());
                    articleIdNameMap.put(article.getArticleId(), article);
                }
            }
        } catch (SQLException e) {
            if (e.getMessage().contains(NO_RESULT_SET)) {
                log.debug("No SQL Server Replication Articles found in publisher database {}", publisherDb);
            } else if(e.getMessage().contains(CANNOT_OPEN_DATABASE)) {
                getEventReporter().reportWarning(
                        ("Skipping replication article collection for publisher database '%s': database is not accessible " +
                                "from this server. This database may be hosted on a remote publisher.").formatted(publisherDb));
            } else {
                handleConnectionError("Unable to fetch replication article details for SQL Server collector", e);
            }
        }
        return publicationToArticleMap;
    }

    /**
     * Reads sysmergearticles and catalogs each article through the shared step. It returns
     * publication id to (publication name to the set of its articles), so each inner map holds a
     * single name, which catalogMergeSubscriptions takes as the publication name.
     */
    private Map<String, Map<String, Set<ReplicationArticleCommon.ReplicationMergeArticle>>> catalogMergeArticles(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Map<String, String> publicationIdNameMap) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Merge Articles in publisher database " + publisherDb);

        String query = """
            IF OBJECT_ID('dbo.sysmergearticles', 'U') IS NOT NULL
                BEGIN
                    SELECT sa.artid, sa.name, sa.pubid, sa.destination_owner, sa.destination_object, sa.description,
                        sa.creation_script, sa.delete_proc, sa.insert_proc,  sa.subset_filterclause, sa.pre_creation_command,
                        sa.status, sa.type, sa.update_proc,
                        s.name         AS schema_name,
                        o.name         AS object_name,
                        o.type_desc
                    FROM sysmergearticles sa
                    JOIN sys.objects o ON o.object_id = sa.objid
                    JOIN sys.schemas s ON o.schema_id = s.schema_id;
                END
            """;

        Map<String, Map<String, Set<ReplicationMergeArticle>>> mergePublicationToArticleMap = new HashMap<>();
        try (
                ResilientConnection connection = connect(config, publisherDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery(query)
        ) {
            while (rs.next()) {
                log.debug("Cataloging merge article {} in publication {} in publisher db {}", rs.getString("artid"), rs.getString("pubid"), publisherDb);
                ReplicationMergeArticle article = ReplicationMergeArticle.fromResultSet(rs);

                // Merge articles have no extra properties here, so the shared step's own emit is
                // enough.
                catalogArticleCommonResources(config, mintFactory, generator, publisherDb, publicationIdNameMap, article);
                String publicationName = publicationIdNameMap.get(article.getPublicationId());
                if(publicationName != null) {
                    // The outer key is the publication id because merge subscription rows carry
                    // pubid, not a per-article id.
                    Map<String, Set<ReplicationMergeArticle>> articleSet = mergePublicationToArticleMap.computeIfAbsent(article.getPublicationId(), k -> new HashMap<>());
                    Set<ReplicationMergeArticle> mergeArticles = articleSet.computeIfAbsent(publicationName, k -> new HashSet<>());
                    mergeArticles.add(article);
                }
            }
        } catch (SQLException e) {
            if (e.getMessage().contains(NO_RESULT_SET)) {
                log.debug("No SQL Server Replication Merge Articles found in publisher database {}", publisherDb);
            } else if(e.getMessage().contains(CANNOT_OPEN_DATABASE)) {
                getEventReporter().reportWarning(
                        ("Skipping replication merge article collection for publisher database '%s': database is not accessible " +
                                "from this server. This database may be hosted on a remote publisher.").formatted(publisherDb));
            } else {
                handleConnectionError("Unable to fetch replication article details for SQL Server collector", e);
            }
        }
        return mergePublicationToArticleMap;
    }

    private SqlServerArticle catalogArticleCommonResources(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Map<String, String> publicationIdNameMap, ReplicationArticleCommon article) {

        // A null publication name makes getReplicationArticleResource return null, which routes
        // the article to the warning branch.
        String publicationName = publicationIdNameMap.get(article.getPublicationId());
        SqlServerArticle sqlServerArticle = getReplicationArticleResource(config, mintFactory, generator, publisherDb, publicationName, article.getArticle());
        if(sqlServerArticle != null) {
            sqlServerArticle.destinationObject(article.getDestinationObject())
                    .destinationOwner(article.getDestinationOwner())
                    .sourceObject(article.getSourceObject())
                    .sourceOwner(article.getSourceOwner())
                    .filterClause(article.getFilterClause())
                    .creationScript(article.getCreationScript())
                    .deleteCommand(article.getDeleteCmd())
                    .insertCommand(article.getInsertCmd())
                    .updateCommand(article.getUpdateCmd())
                    .status(article.getStatus())
                    .hasPreCreationCommand(ArticlePreCreationCommand.getResource(article.getPreCreationCmd(), getEventReporter()))
                    .hasArticleType(ArticleType.getResource(article.getType(), getEventReporter()))
                    .isMergeArticle(article instanceof ReplicationMergeArticle)
                    .localId(publisherDb + ":" + publicationName + ":" + article.getArticle())
                    .title(article.getArticle())
                    .description(article.getDescription());

            // The publisher database and publication name passed here are the same non-null values
            // that let the article be minted, and the publication gains a containsArticle edge.
            getReplicationPublicationResource(config, mintFactory, generator, publisherDb, publicationName).containsArticle(sqlServerArticle).emit();

            // Links the article to its source table in the publisher database only when both the
            // source owner and the source object are known.
            if(StringUtils.isNotEmpty(publisherDb) && StringUtils.isNotEmpty(article.getSourceObject()) && StringUtils.isNotEmpty(article.getSourceOwner())) {
                sqlServerArticle.refersTable(getSqlServerTableResource(config, mintFactory, publisherDb, article.getSourceOwner(), article.getSourceObject()));
            }
            sqlServerArticle.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        } else{
            getEventReporter().reportWarning("Unable to create SQL Server replication article resource for article %s in publication %s published by db %s. This may be due to missing parameters."
                    .formatted(article.getArticle(), article.getPublicationId(), publisherDb));
        }
        return sqlServerArticle;
    }

    /**
     * syssubscriptions holds one row per subscribed article. Each row's publication is found by
     * scanning for the publication whose article map holds its article id. Because a subscription
     * is minted from publisher database, publication, subscriber server and destination database,
     * rows for several articles of one subscriber reuse one node, each adding that article's
     * destination table with suppliesDataToTable.
     */
    private void catalogSubscriptions(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Map<String, Map<String, ReplicationArticle>> publicationToArticleMap, Resource distributionDbResource, String serverName) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Subscriptions in publisher database " + publisherDb);

        String query = """
                IF OBJECT_ID('dbo.syssubscriptions', 'U') IS NOT NULL
                    BEGIN
                        SELECT * FROM syssubscriptions;
                    END
               """;
        try (
                ResilientConnection connection = connect(config, publisherDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery(query)
        ) {
            while (rs.next()) {
                log.debug("Cataloging subscription with subscriber db {} for article {} in publisher db {}", rs.getString("dest_db"), rs.getString("artid"), publisherDb);
                ReplicationSubscription subscription = ReplicationSubscription.fromResultSet(rs);
                // A linear scan over publications; the first one holding the article id wins.
                String publicationName = publicationToArticleMap.entrySet().stream()
                        .filter(e -> e.getValue() != null && e.getValue().containsKey(subscription.getArticleId()))
                        .map(Map.Entry::getKey)
                        .findFirst()
                        .orElse(null);
                if(publicationName != null) {
                    SqlServerSubscription sqlServerSubscription = catalogCommonSubscriptionResources(config, mintFactory, generator, publisherDb, publicationName, subscription, distributionDbResource, serverName);
                    if(sqlServerSubscription != null) {
                        sqlServerSubscription
                                .queuedReinitialization(subscription.isQueuedForReinitialization())
                                .loginName(subscription.getLoginName())
                                .updateMode(subscription.getUpdateMode())
                                .loopbackDetectionSendBack(subscription.isLoopbackDetectionSendBack())
                                .hasSubscriptionNoSyncType(SubscriptionNoSyncType.getResource(subscription.getNoSyncType(), getEventReporter()))
                                .hasStatus(SubscriptionStatus.getResource(subscription.getStatus(), getEventReporter()))
                        .emit();

                        // The entry came from this map with a non-null value, so
                        // get(publicationName) returns the article map the scan matched.
                        ReplicationArticle replicationArticle = publicationToArticleMap.get(publicationName).get(subscription.getArticleId());
                        if(replicationArticle != null && StringUtils.isNotEmpty(replicationArticle.getDestinationObject())
                                && StringUtils.isNotEmpty(replicationArticle.getDestinationOwner())
                                && StringUtils.isNotEmpty(subscription.getDestinationDb())) {
                            // Links only when the article's destination owner and object and the
                            // subscriber database are all known.
                            sqlServerSubscription.suppliesDataToTable(getSqlServerTableResource(config, mintFactory, subscription.getDestinationDb(),
                                    replicationArticle.getDestinationOwner(), replicationArticle.getDestinationObject())).emit();
                        }
                    }
                } else {
                    log.debug("Unable to find publication for article {} in publisher db {} while cataloging subscription.", subscription.getArticleId(), publisherDb);
                }
            }
        } catch (SQLException e) {
            if (e.getMessage().contains(NO_RESULT_SET)) {
                log.debug("No SQL Server Replication Subscription found in publisher database {}", publisherDb);
            } else if(e.getMessage().contains(CANNOT_OPEN_DATABASE)) {
                getEventReporter().reportWarning(
                        ("Skipping replication subscription collection for publisher database '%s': database is not accessible " +
                                "from this server. This database may be hosted on a remote publisher.").formatted(publisherDb));
            } else {
                handleConnectionError("Unable to fetch replication subscription details for SQL Server collector", e);
            }
        }
    }

    /**
     * For each sysmergesubscriptions row, finds the publication by matching its pubid against the
     * map keys ignoring case, and uses the single name in that entry's inner map. After the shared
     * and merge-specific properties, every article of that publication with a destination owner
     * and object adds a suppliesDataToTable link to the subscriber's table.
     */
    private void catalogMergeSubscriptions(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, Map<String, Map<String, Set<ReplicationMergeArticle>>> mergePublicationIdMap, Resource distributionDbResource, String serverName) {
        getEventReporter().reportStatusUpdateInfo("Cataloging SQL Server Replication Subscriptions in publisher database " + publisherDb);

        String query = """
                IF OBJECT_ID('dbo.sysmergesubscriptions', 'U') IS NOT NULL
                    BEGIN
                        SELECT * FROM sysmergesubscriptions;
                    END
               """;
        try (
                ResilientConnection connection = connect(config, publisherDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery(query)
        ) {
            while (rs.next()) {
                log.debug("Cataloging merge subscription with subscriber db {} for publication {} in publisher db {}", rs.getString("db_name"), rs.getString("pubid"), publisherDb);
                ReplicationMergeSubscription subscription = ReplicationMergeSubscription.fromResultSet(rs);
                // The inner map holds one name per publication id, so the first key is the
                // publication name.
                String publicationName = mergePublicationIdMap.entrySet().stream()
                        .filter(e -> e.getKey() != null && e.getKey().equalsIgnoreCase(subscription.getPublicationId()))
                        .map(entry -> entry.getValue().keySet().stream().toList().get(0)).findFirst()
                        .orElse(null);
                if(publicationName != null) {
                    SqlServerSubscription sqlServerSubscription = catalogCommonSubscriptionResources(config, mintFactory, generator, publisherDb, publicationName, subscription, distributionDbResource, serverName);
                    if(sqlServerSubscription != null) {
                        sqlServerSubscription
                                .hasSubscriberType(SubscriberType.getResource(subscription.getSubscriberType(), getEventReporter()))
                                .datasourceType(subscription.getDatasourceType())
                                .priority(subscription.getPriority())
                                .attemptedValidate(getNullableZonedDateTimeLiteral(subscription.getAttemptedValidate()))
                                .lastValidated(getNullableZonedDateTimeLiteral(subscription.getLastValidated()))
                                .lastSyncDate(getNullableZonedDateTimeLiteral(subscription.getLastSyncDate()))
                                .hasLastSyncStatus(subscription.getLastSyncStatus() != null ? SubscriptionLastSyncStatus.getResource(subscription.getLastSyncStatus(), getEventReporter()) : null)
                                .lastMakegenerationDatetime(getNullableZonedDateTimeLiteral(subscription.getLastMakegenerationDatetime()))
                                .replicaVersion(subscription.getReplicaVersion())
                                .cleanedupUnsentChanges(subscription.isCleanedupUnsentChanges())
                                .hasStatus(MergeSubscriptionStatus.getResource(subscription.getStatus(), getEventReporter()))
                        .emit();

                        // Each qualifying merge article adds its destination table in the
                        // subscriber database, keyed by the row's exact pubid.
                        mergePublicationIdMap.get(subscription.getPublicationId()).get(publicationName).stream()
                                .filter(a -> StringUtils.isNotEmpty(a.getDestinationObject())
                                        && StringUtils.isNotEmpty(a.getDestinationOwner())
                                        && StringUtils.isNotEmpty(subscription.getDestinationDb()))
                                .forEach(a -> sqlServerSubscription.suppliesDataToTable(getSqlServerTableResource(config, mintFactory, subscription.getDestinationDb(),
                                        a.getDestinationOwner(), a.getDestinationObject())).emit());
                    }
                } else {
                    log.debug("Unable to find publication {} in publisher db {} while cataloging subscription.", subscription.getPublicationId(), publisherDb);
                }
            }
        } catch (SQLException e) {
            if (e.getMessage().contains(NO_RESULT_SET)) {
                log.debug("No SQL Server Merge Replication Subscription found in publisher database {}", publisherDb);
            } else if(e.getMessage().contains(CANNOT_OPEN_DATABASE)) {
                getEventReporter().reportWarning(
                        ("Skipping replication merge subscription collection for publisher database '%s': database is not accessible " +
                                "from this server. This database may be hosted on a remote publisher.").formatted(publisherDb));
            } else {
                handleConnectionError("Unable to fetch replication subscription details for SQL Server collector", e);
            }
        }
    }

    /**
     * Mints the subscription from publisher database, publication, subscriber server and
     * subscriber database, all of which must be non-empty. It sets the properties shared by both
     * kinds and links the subscription to its publication and its distribution database. It links
     * the subscriber database only when the subscriber server is this server. Returns null after a
     * debug log when minting fails.
     */
    private SqlServerSubscription catalogCommonSubscriptionResources(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, String publicationName, ReplicationSubscriptionCommon subscription, Resource distributionDbResource, String serverName) {
        SqlServerSubscription sqlServerSubscription = getReplicationSubscriptionResource(config, mintFactory, generator, publisherDb, publicationName,
                subscription.getServerName(), subscription.getDestinationDb());
        if (sqlServerSubscription != null) {
            sqlServerSubscription
                    .hasSubscriptionType(SubscriptionType.getResource(subscription.getSubscriptionType(), getEventReporter()))
                    .hasSubscriptionSyncType(SubscriptionSyncType.getResource(subscription.getSyncType(), getEventReporter()))
                    .isMergeSubscription(subscription instanceof ReplicationSubscriptionCommon.ReplicationMergeSubscription)
                    .server(subscription.getServerName())
                    .databaseName(subscription.getDestinationDb())
                    .localId(publisherDb + ":" + publicationName + ":" + subscription.getServerName() + ":" + subscription.getDestinationDb())
                    .description(subscription.getDescription());

            // Re-minted from the same database and name, so this is the publication node cataloged
            // earlier.
            SqlServerPublication sqlServerPublication = getReplicationPublicationResource(config, mintFactory, generator, publisherDb, publicationName);
            sqlServerSubscription.subscribesTo(sqlServerPublication);

            // The subscriber database resource is only linked when the subscriber server is this server.
            if(serverName != null && serverName.equalsIgnoreCase(subscription.getServerName())
                    && StringUtils.isNotEmpty(subscription.getDestinationDb())) {
                sqlServerSubscription.deliveredTo(getSqlServerDatabaseResource(config, mintFactory, subscription.getDestinationDb()));
            }
            // Every subscription minted here is linked to the distribution database it was reached
            // through, whether or not its subscriber is local.
            sqlServerSubscription.deliveryExecutedByDistributor(distributionDbResource);
            sqlServerSubscription.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        } else {
            log.debug("Unable to create SQL Server replication subscription resource for publication {} published by db {} for subscriber server {} with subscriber db {}. This may be due to missing parameters.",
                    publicationName, publisherDb, subscription.getServerName(), subscription.getDestinationDb());
        }
        return sqlServerSubscription;
    }

    @VisibleForTesting
    Map<String, String> getPublisherDatabases(SqlServerConfig config, String distributionDb) {
        log.debug("Fetching publisher databases in distribution database {}", distributionDb);
        // Maps publisher database name to the publisher's data_source from sys.servers. A failure
        // leaves a partial or empty map, so that distribution database yields no publishers.
        Map<String, String> publisherDatabases = new HashMap<>();
        try(
                ResilientConnection connection = connect(config, distributionDb);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("SELECT srv.data_source AS publisher, pd.publisher_db FROM MSpublisher_databases pd JOIN sys.servers srv ON pd.publisher_id = srv.server_id")
        ) {
            while(rs.next()) {
                // The map is keyed by database name, so a name repeated across publishers keeps
                // the last row's server.
                publisherDatabases.put(rs.getString("publisher_db"), rs.getString("publisher"));
            }
        } catch(SQLException e) {
            handleConnectionError("Unable to fetch publisher databases in %s".formatted(distributionDb), e);
        }
        log.debug("Found {} publisher databases in distribution database {}", publisherDatabases.size(), distributionDb);
        return publisherDatabases;
    }

    private List<String> getDistributionDatabases(SqlServerConfig config) {
        log.debug("Fetching distribution database for harvesting replication metadata");
        // Distribution databases are listed through an msdb connection. A failure is reported and
        // the list read so far is returned, which can leave replication with nothing to walk.
        List<String> distributionDatabases = new ArrayList<>();
        try(
                ResilientConnection connection = connect(config, "msdb");
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("select name from sys.databases where is_distributor=1")
        ) {
            while(rs.next()) {
                distributionDatabases.add(rs.getString("name"));
            }
        } catch(SQLException e) {
            handleConnectionError("Unable to fetch additional details for SQL Server collector", e);
        }
        log.debug("Found {} distribution databases", distributionDatabases.size());
        return distributionDatabases;
    }

    private SqlServerJobStep getSqlServerJobStepResource(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String jobId, String stepId) {
        SqlServerJobStep sqlServerJobStep = null;
        // A null id or a step id of "0" returns null, which leaves starting-step and go-to links
        // empty. Otherwise the IRI depends only on config context, sub-context, host, job id and
        // step id.
        if (jobId != null && stepId != null && !stepId.equals("0")) {
            SqlServerJobStepIriParameters jobStepIriParameters = SqlServerJobStepIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .host(config.getHost())
                    .jobId(jobId)
                    .jobStepId(stepId)
                    .build();
            SqlServerJobStepMint sqlServerJobStepMint = (SqlServerJobStepMint) mintFactory.getMintFor(SqlServerJobStepIriParameters.class);
            sqlServerJobStep = generator.generateSqlServerJobStep(jobStepIriParameters, sqlServerJobStepMint);
        }
        return sqlServerJobStep;
    }

    private SqlServerAgentJob getSqlServerAgentJob(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String jobId) {
        SqlServerAgentJob sqlServerAgentJob = null;
        // Returns null only for a null job id; otherwise the IRI depends on config context,
        // sub-context, host and job id, so jobs and their steps meet on one node.
        if (jobId != null) {
            SqlServerAgentJobIriParameters jobIriParameters = SqlServerAgentJobIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .host(config.getHost())
                    .jobId(jobId)
                    .build();
            SqlServerAgentJobMint agentJobMint = (SqlServerAgentJobMint) mintFactory.getMintFor(SqlServerAgentJobIriParameters.class);
            sqlServerAgentJob = generator.generateSqlServerAgentJob(jobIriParameters, agentJobMint);
        }
        return sqlServerAgentJob;
    }

    private Resource createAgentResource(String agentId) {
        // Null and "0" give no agent. Whitespace is removed for the IRI while localId keeps the
        // original, so id ab cd yields an IRI ending .abcd with localId ab cd.
        if(agentId != null && !agentId.equals("0")) {
            String agentIdWithoutSpaces = agentId.replaceAll("\\s", "");
            Resource agentResource = catalogModel.createResource(KosTerms.Agent + "." + agentIdWithoutSpaces);
            catalogModel.add(agentResource, RDF.type, KosTerms.Agent);
            catalogModel.add(agentResource, KosTerms.localId, agentId);
            return agentResource;
        }
        return null;
    }

    private SqlServerPublication getReplicationPublicationResource(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, String publication) {
        SqlServerPublication sqlServerPublication = null;
        // Null-checked, unlike the subscription helper below, which also rejects empty strings.
        if (publisherDb != null && publication != null) {
            SqlServerPublicationIriParameters publicationIriParameters = SqlServerPublicationIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .host(config.getHost())
                    .publisherDb(publisherDb)
                    .publication(publication)
                    .build();
            SqlServerPublicationMint publicationMint = (SqlServerPublicationMint) mintFactory.getMintFor(SqlServerPublicationIriParameters.class);
            sqlServerPublication = generator.generateSqlServerPublication(publicationIriParameters, publicationMint);
        }
        return sqlServerPublication;
    }

    private SqlServerArticle getReplicationArticleResource(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, String publicationName, String articleName) {
        SqlServerArticle sqlServerArticle = null;
        // All three names are needed; a missing publication name is the usual way an article ends
        // up unminted.
        if (publisherDb != null && publicationName != null && articleName != null) {
            SqlServerArticleIriParameters articleIriParameters = SqlServerArticleIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .host(config.getHost())
                    .publisherDb(publisherDb)
                    .publication(publicationName)
                    .articleId(articleName)
                    .build();
            SqlServerArticleMint articleMint = (SqlServerArticleMint) mintFactory.getMintFor(SqlServerArticleIriParameters.class);
            sqlServerArticle = generator.generateSqlServerArticle(articleIriParameters, articleMint);
        }
        return sqlServerArticle;
    }

    private SqlServerSubscription getReplicationSubscriptionResource(SqlServerConfig config, MintFactory mintFactory, SqlServerKosTerms.StatefulGenerator generator, String publisherDb, String publication, String subscriberServer, String subscriberDb) {
        SqlServerSubscription sqlServerSubscription = null;
        // All four parts must be non-empty, so a subscription row without a subscriber server or
        // database yields null.
        if (StringUtils.isNotEmpty(publisherDb) && StringUtils.isNotEmpty(publication)
                && StringUtils.isNotEmpty(subscriberServer) && StringUtils.isNotEmpty(subscriberDb)) {
            SqlServerSubscriptionIriParameters subscriptionIriParameters = SqlServerSubscriptionIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .host(config.getHost())
                    .publisherDb(publisherDb)
                    .publication(publication)
                    .subscriberServerName(subscriberServer)
                    .subscriberDb(subscriberDb)
                    .build();
            SqlServerSubscriptionMint subscriptionMint = (SqlServerSubscriptionMint) mintFactory.getMintFor(SqlServerSubscriptionIriParameters.class);
            sqlServerSubscription = generator.generateSqlServerSubscription(subscriptionIriParameters, subscriptionMint);
        }
        return sqlServerSubscription;
    }

    @VisibleForTesting
    Resource getSqlServerDatabaseResource(SqlServerConfig config, MintFactory mintFactory, String databaseName) {
        // The asset uses the database name as both id and name with this server's location, the
        // same shape as getSqlServerTableResource, so tables and databases minted here line up.
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseAsset databaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(getDatabaseLocation(config))
                .id(databaseName)
                .name(databaseName)
                .build();
        return generateDatabase(config, databaseAsset, kosGenerator, mintFactory).getWrappedResource();
    }

    /**
     * Resolves a table/view resource in the given database on this server, without creating the database resource.
     */
    @VisibleForTesting
    Resource getSqlServerTableResource(SqlServerConfig config, MintFactory mintFactory, String databaseName, String schemaName, String tableName) {
        // Built with the same id, name and location as getSqlServerDatabaseResource, so the table
        // IRI points at the same database identity without minting the database node.
        DatabaseAsset databaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(getDatabaseLocation(config))
                .id(databaseName)
                .name(databaseName)
                .build();
        return generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config).getWrappedResource();
    }

    @Override
    protected DatabaseTable generateDatabaseTable(DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, SqlServerConfig config) {
        // A fresh SQL Server generator on each call; the table IRI depends only on the parameters
        // below, so repeated calls for one table give one node.
        SqlServerKosTerms.StatefulGenerator sqlServerGenerator = SqlServerKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        // Context and sub-context are resolved from both the config and the asset, while location
        // and id come from the asset alone.
        SqlServerDatabaseTableIriParameters tableIriParameters = SqlServerDatabaseTableIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
        SqlServerDatabaseTableMint tableMint = (SqlServerDatabaseTableMint) mintFactory.getMintFor(SqlServerDatabaseTableIriParameters.class);
        return sqlServerGenerator.generateSqlServerDatabaseTable(tableIriParameters, tableMint);
    }

    /**
     * Harvests table usage metrics from sys.dm_db_index_usage_stats.
     * Produces both a count of total operations (seeks+scans+lookups+updates) and a
     * percentile value for each table.
     * <p>Attached to tables:</p>
     * <ul>
     *   <li>count measurement, with the total number of operations on the table</li>
     *   <li>percentile measurement, with 1.0 for the most used table</li>
     * </ul>
     *
     * @param connection Resilient connection to the database
     * @param databaseAsset The database asset
     * @param schemasToProcess Set of schemas to process
     * @param config SQL Server config
     * @param mintFactory Mint factory
     */
    private void harvestTableUsage(ResilientConnection connection, DatabaseAsset databaseAsset, Set<String> schemasToProcess, SqlServerConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting SQL Server table usage metrics for database %s".formatted(databaseAsset.getName()));
        // Quoted IN list with quotes doubled, for example 'dbo', 'o''x'.
        String schemaInClause = schemasToProcess.stream().map(s -> "'" + s.replace("'", "''") + "'").collect(Collectors.joining(", "));

        // The LEFT JOIN keeps tables with no usage rows, and ISNULL with SUM gives them a total of
        // 0. DB_ID() limits the server-wide view to the current database. Only sys.tables is read,
        // so views get no usage. ORDER BY total_usage DESC is the order catalogTableUsageMetrics
        // depends on.
        String sql = """
            SELECT
                s.name AS schema_name,
                t.name AS table_name,
                SUM(ISNULL(ius.user_seeks, 0) + ISNULL(ius.user_scans, 0) + ISNULL(ius.user_lookups, 0) + ISNULL(ius.user_updates, 0)) AS total_usage,
                MAX(ius.last_user_seek) AS last_user_seek,
                MAX(ius.last_user_scan) AS last_user_scan,
                MAX(ius.last_user_lookup) AS last_user_lookup,
                MAX(ius.last_user_update) AS last_user_update
            FROM sys.tables t
            INNER JOIN sys.schemas s ON t.schema_id = s.schema_id
            LEFT JOIN sys.dm_db_index_usage_stats ius
                ON t.object_id = ius.object_id AND ius.database_id = DB_ID()
            WHERE s.name IN (%s)
            GROUP BY s.name, t.name
            ORDER BY total_usage DESC
            """.formatted(schemaInClause);

        // The statement and result set are opened on the caller's connection and closed here,
        // while the connection stays open.
        try (Statement stmt = connection.getConnection().createStatement();
             ResultSet rs = stmt.executeQuery(sql)) {

            List<TableUsageRecord> usageRecords = new ArrayList<>();

            while (rs.next()) {
                String schemaName = rs.getString("schema_name");
                String tableName = rs.getString("table_name");
                int totalUsage = rs.getInt("total_usage");
                Timestamp lastSeek = rs.getTimestamp("last_user_seek");
                Timestamp lastScan = rs.getTimestamp("last_user_scan");
                Timestamp lastLookup = rs.getTimestamp("last_user_lookup");
                Timestamp lastUserUpdate = rs.getTimestamp("last_user_update");
                // Determine the most recent access timestamp (seek, scan, or lookup)
                Timestamp lastUserAccess = maxTimestamp(lastSeek, lastScan, lastLookup);

                // Records stay in query order, which is descending by total usage.
                usageRecords.add(new TableUsageRecord(schemaName, tableName, totalUsage, lastUserAccess, lastUserUpdate));
            }

            // The resolver mints each table IRI through generateDatabaseTable, so usage lands on
            // the same node as the table's other metadata.
            catalogTableUsageMetrics(databaseAsset.getName(), usageRecords, record -> generateDatabaseTable(databaseAsset, record.schemaName(), record.tableName(), mintFactory, config).getWrappedResource());

        } catch (SQLException e) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while harvesting table usage metrics for database %s.".formatted(databaseAsset.getName()),
                    "Ensure the credentials used have VIEW SERVER STATE or VIEW DATABASE STATE permission to query sys.dm_db_index_usage_stats.",
                    e
            );
        }
    }

    /**
     * Carries one row of the usage query into catalogTableUsageMetrics.
     */
    record TableUsageRecord(String schemaName, String tableName, int totalUsage, Timestamp lastUserAccess, Timestamp lastUserUpdate) {}

    @VisibleForTesting
    void catalogTableUsageMetrics(String databaseName, List<TableUsageRecord> usageRecords, Function<TableUsageRecord, Resource> tableResourceResolver) {
        // Creates one percentile measurement and one count measurement node for the whole list.
        // Each table gets an observation under each: its rank-based percentile and its raw total.
        // The list must already be sorted by total usage in descending order, or the percentiles
        // are not ranks.
        int totalTableCount = usageRecords.size();
        log.debug("Found {} tables with usage data in database {}", totalTableCount, databaseName);

        // An empty list can only mean no tables in the processed schemas, since tables without
        // usage still appear with a total of 0.
        if(totalTableCount > 0) {
            Resource percentileMeasurementResource = getCatalogModel().createResource();
            getCatalogModel().add(percentileMeasurementResource, RDF.type, KosTerms.UsageMeasurement);
            getCatalogModel().add(percentileMeasurementResource, KosTerms.hasUsageMeasurementType, KosTerms.PERCENTILE_USAGE_MEASUREMENT);
            Resource countMeasurementResource = getCatalogModel().createResource();
            getCatalogModel().add(countMeasurementResource, RDF.type, KosTerms.UsageMeasurement);
            getCatalogModel().add(countMeasurementResource, KosTerms.hasUsageMeasurementType, KosTerms.COUNT_USAGE_MEASUREMENT);

            // Calculate percentile for each table (1.0 = most used); tables with equal usage share a percentile
            double percentileIncrement = 1.0 / totalTableCount;
            // Starting at -1, which no total can equal, makes the first record set the percentile.
            int priorUsage = -1;
            double currentPercentile = 1.0;

            // Tables are already ordered by total_usage DESC from the query
            for (int i = 0; i < totalTableCount; i++) {
                TableUsageRecord record = usageRecords.get(i);
                // Tied totals keep the previous percentile. With four tables and totals 10, 5, 5,
                // 1 the step is 0.25, so the percentiles are 1.0, 0.75, 0.75 and 0.25.
                if (record.totalUsage() != priorUsage) {
                    currentPercentile = 1.0 - (i * percentileIncrement);
                }
                priorUsage = record.totalUsage();

                // Resolved before the observations so both observations and the timestamps attach
                // to the same table node.
                Resource tableResource = tableResourceResolver.apply(record);

                Resource percentileObservation = getCatalogModel().createResource();
                getCatalogModel().add(percentileObservation, RDF.type, KosTerms.UsageMeasurementObservation);
                getCatalogModel().add(percentileMeasurementResource, KosTerms.hasUsageMeasurementObservation, percentileObservation);
                // Percentiles fall between 1.0 and 1/n, where n is the number of tables.
                addNullableDoubleLiteralToModel(percentileObservation, KosTerms.usageMeasurementValue, currentPercentile);
                getCatalogModel().add(percentileObservation, KosTerms.isUsageMeasurementFor, tableResource);

                Resource countObservation = getCatalogModel().createResource();
                getCatalogModel().add(countObservation, RDF.type, KosTerms.UsageMeasurementObservation);
                getCatalogModel().add(countMeasurementResource, KosTerms.hasUsageMeasurementObservation, countObservation);
                // Multiplying by 1.0 stores the integer total as a double, for example 42 becomes
                // 42.0.
                addNullableDoubleLiteralToModel(countObservation, KosTerms.usageMeasurementValue, (record.totalUsage() * 1.0));
                getCatalogModel().add(countObservation, KosTerms.isUsageMeasurementFor, tableResource);

                // The access time is the latest of seek, scan and lookup; updates are kept
                // separately below.
                if (record.lastUserAccess() != null) {
                    addNullableDateLiteralToModel(tableResource, SqlServerKosTerms.lastUserAccess, record.lastUserAccess());
                } else {
                    log.debug("No user access timestamp for table {}.{} in database {}", record.schemaName(), record.tableName(), databaseName);
                }

                if (record.lastUserUpdate() != null) {
                    addNullableDateLiteralToModel(tableResource, SqlServerKosTerms.lastUserUpdate, record.lastUserUpdate());
                } else {
                    log.debug("No user update timestamp for table {}.{} in database {}", record.schemaName(), record.tableName(), databaseName);
                }

                log.debug("Table {}.{}.{} had {} total operations, usage percentile {}", databaseName, record.schemaName(), record.tableName(), record.totalUsage(), currentPercentile);
            }
        } else {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "No tables for database %s were found in sys.dm_db_index_usage_stats, so usage profiling could not be performed.".formatted(databaseName)
            );
        }
    }

    private static Timestamp maxTimestamp(Timestamp... timestamps) {
        // Ignores nulls and returns the latest value, or null when all are null. For example, seek
        // at 09:00, scan null and lookup at 11:00 give 11:00.
        return Arrays.stream(timestamps)
                .filter(Objects::nonNull)
                .max(Timestamp::compareTo)
                .orElse(null);
    }

    @Override
    protected String getCollectorName() {
        // The display name used by the base collector.
        return COLLECTOR_NAME;
    }

}
