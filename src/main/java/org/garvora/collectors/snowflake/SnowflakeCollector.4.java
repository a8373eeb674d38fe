package org.garvora.collectors.snowflake;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeDatabaseTableIriParameters;
import org.garvora.snowflake.SnowflakeDatabaseTableMint;
import org.garvora.snowflake.SnowflakeFunction;
import org.garvora.snowflake.SnowflakeStoredProcedure;
import org.garvora.snowflake.SnowflakeStoredProcedureIriParameters;
import org.garvora.snowflake.SnowflakeStoredProcedureMint;
import org.garvora.snowflake.SnowflakeTaskIriParameters;
import org.garvora.snowflake.SnowflakeTaskMint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads Snowflake ACCOUNT_USAGE views for object dependencies and stored procedure details. It
 * mints Snowflake-specific IRIs for tables, tasks, procedures and functions.
 */
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {

    /**
     * Shared across every database and schema this collector instance processes. It is a
     * concurrent set so parallel calls can use it.
     */
    private final Set<String> resourcesWithOwner = ConcurrentHashMap.newKeySet();

    @Override
    protected void collectDependenciesLineage(SnowflakeConfig config, DatabaseAsset databaseAsset, List<String> databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, Set<String> schemasToProcess, MintFactory mintFactory) {
        // An empty set would produce "IN ()", which is not valid SQL, so this early return must
        // stay ahead of the list building below.
        if(schemasToProcess.isEmpty()){
            // no schema's to process means, all filtered out
            return;
        }
        getEventReporter().reportStatusUpdateInfo("Collecting dependencies in database " + databaseAsset.getName());
        try {
            // The generic generator builds views; the Snowflake one builds functions.
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            var conn = connection.getConnection();
            // Both queries share one statement. The function result set is closed before the
            // dependency query runs, since re-executing a statement closes any result set still
            // open on it.
            try (var ignored = timer("collectDependenciesLineage"); var s = createStatementWithFetchSize(conn)) {
                // map of all functions that are not deleted, so dependencies on deleted functions are skipped
                Map<Integer, Procedure> functionMap = new HashMap<>();
                String sql = """
                        SELECT FUNCTION_ID, FUNCTION_NAME, ARGUMENT_SIGNATURE, DATA_TYPE
                        FROM SNOWFLAKE.ACCOUNT_USAGE.FUNCTIONS
                        WHERE DELETED is null
                        """;
                try (var ignore = timer("getDeletedFunctions"); var rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        functionMap.put(rs.getInt("FUNCTION_ID"), new Procedure(getMetadataResultSetString(rs, "FUNCTION_NAME"), getMetadataResultSetString(rs, "ARGUMENT_SIGNATURE"), getMetadataResultSetString(rs, "DATA_TYPE")));
                    }
                }
                // Each schema name is wrapped in single quotes with embedded quotes doubled, then
                // joined for the IN lists. For example {PUBLIC, A'B} becomes 'PUBLIC', 'A''B'. The
                // database name below gets the same quote doubling.
                String schemaList = schemasToProcess.stream().map(schema -> "'" + StringUtils.replace(schema, "'", "''") + "'").collect(Collectors.joining(", "));
                String escapedDatabaseName = StringUtils.replace(databaseAsset.getName(), "'", "''");
                // now for the actual dependencies
                sql = """
                        SELECT REFERENCED_DATABASE, REFERENCED_SCHEMA, REFERENCED_OBJECT_NAME, REFERENCED_OBJECT_DOMAIN, REFERENCED_OBJECT_ID,
                            REFERENCING_DATABASE, REFERENCING_SCHEMA, REFERENCING_OBJECT_NAME, REFERENCING_OBJECT_DOMAIN, REFERENCING_OBJECT_ID
                            FROM SNOWFLAKE.ACCOUNT_USAGE.OBJECT_DEPENDENCIES
                            WHERE ((REFERENCING_DATABASE = '%s' AND REFERENCING_SCHEMA IN (%s)) OR (REFERENCED_DATABASE = '%s' AND REFERENCED_SCHEMA IN (%s))) AND
                            ( REFERENCING_OBJECT_DOMAIN IN ('FUNCTION', 'TABLE', 'VIEW') OR REFERENCED_OBJECT_DOMAIN IN ('FUNCTION', 'TABLE', 'VIEW') )
                        """.formatted(escapedDatabaseName, schemaList, escapedDatabaseName, schemaList);
                try (var ignore = timer("getObjectDependencies"); var rs = s.executeQuery(sql)) {
                    while (rs.next()) {

                        String referencedSchema = getMetadataResultSetString(rs, "REFERENCED_SCHEMA");
                        String referencingSchema = getMetadataResultSetString(rs, "REFERENCING_SCHEMA");
                        String referencedObjectName = getMetadataResultSetString(rs, "REFERENCED_OBJECT_NAME");
                        String referencedObjectDomain = getMetadataResultSetString(rs, "REFERENCED_OBJECT_DOMAIN");
                        String referencingObjectDomain = getMetadataResultSetString(rs, "REFERENCING_OBJECT_DOMAIN");
                        String referencingObjectName = getMetadataResultSetString(rs, "REFERENCING_OBJECT_NAME");
                        String referencedDatabase = getMetadataResultSetString(rs, "REFERENCED_DATABASE");

                        // A database whose name matches the one being harvested, ignoring case,
                        // reuses its id. Any other database uses its raw name as id, so objects in
                        // other databases get IRIs keyed by name. A null name compares false and
                        // gives a null id.
                        String referencedDatabaseId = databaseAsset.getName().equalsIgnoreCase(referencedDatabase) ? databaseAsset.getId() : referencedDatabase;
                        DatabaseAsset referencedDatabaseAsset = DatabaseAsset.builder()
                                .context(databaseAsset.getContext())
                                .subContext(databaseAsset.getSubContext())
                                .location(databaseAsset.getLocation())
                                .name(referencedDatabase)
                                .id(referencedDatabaseId)
                                .build();

                        String referencingDatabase = getMetadataResultSetString(rs, "REFERENCING_DATABASE");
                        String referencingDatabaseId = databaseAsset.getName().equalsIgnoreCase(referencingDatabase) ? databaseAsset.getId() : referencingDatabase;
                        DatabaseAsset referencingDatabaseAsset = DatabaseAsset.builder()
                                .context(databaseAsset.getContext())
                                .subContext(databaseAsset.getSubContext())
                                .location(databaseAsset.getLocation())
                                .name(referencingDatabase)
                                .id(referencingDatabaseId)
                                .build();

                        Resource referencingResource = null;
                        Resource referencedResource = null;

                        // Domains are matched as exact upper-case strings. Any other domain leaves
                        // this side null.
                        if ("TABLE".equals(referencedObjectDomain)) {
                            referencedResource = generateDatabaseTable(referencedDatabaseAsset, referencedSchema, referencedObjectName, mintFactory, config)
                                    .getWrappedResource();
                        } else if ("VIEW".equals(referencedObjectDomain)) {
                            referencedResource = generateDatabaseView(generator, referencedDatabaseAsset, referencedSchema, referencedObjectName, mintFactory, config)
                                    .getWrappedResource();
                        } else if ("FUNCTION".equals(referencedObjectDomain)) {
                            // Function sides are resolved by id against the map from the first
                            // query. A miss leaves this side null.
                            Procedure procedure = functionMap.get(rs.getInt("REFERENCED_OBJECT_ID"));
                            if (procedure != null) {
                                String specificName = getProcedureSpecificName(procedure.name, procedure.argumentSignature, procedure.dataType);
                                referencedResource = generateSnowflakeFunction(snowflakeGenerator, referencedDatabaseAsset, referencedSchema, specificName, mintFactory).getWrappedResource();
                            }
                        }

                        if ("TABLE".equals(referencingObjectDomain)) {
                            referencingResource = generateDatabaseTable(referencingDatabaseAsset, referencingSchema, referencingObjectName, mintFactory, config).getWrappedResource();
                        } else if ("VIEW".equals(referencingObjectDomain)) {
                            referencingResource = generateDatabaseView(generator, referencingDatabaseAsset, referencingSchema, referencingObjectName, mintFactory, config).getWrappedResource();
                        } else if ("FUNCTION".equals(referencingObjectDomain)) {
                            Procedure procedure = functionMap.get(rs.getInt("REFERENCING_OBJECT_ID"));
                            if (procedure != null) {
                                String specificName = getProcedureSpecificName(procedure.name, procedure.argumentSignature, procedure.dataType);
                                SnowflakeFunction snowflakeFunction = generateSnowflakeFunction(snowflakeGenerator, referencingDatabaseAsset, referencingSchema, specificName, mintFactory);
                                referencingResource = snowflakeFunction.getWrappedResource();
                            }
                        }
                        // The query keeps rows where only one side is a function, table or view,
                        // so the other side can still be null here. Such rows, and rows naming a
                        // function missing from the map, add no edge.
                        if (referencedResource != null && referencingResource != null) {
                            // Direction matters: the referencing object depends on the referenced
                            // one.
                            getCatalogModel().add(referencingResource, KosTerms.dependsOn, referencedResource);

                        }
                    }
                }

            } catch (SQLException ex) {
                // Query failures are reported twice, once as a permissions issue and once as lost
                // lineage. The method then returns without throwing.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake functions dependencies for database " + databaseAsset.getName(), "Ensure the credentials used have permissions to query the SNOWFLAKE.ACCOUNT_USAGE.OBJECT_DEPENDENCIES view.", ex);
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to retrieve snowflake functions depencencies for database " + databaseAsset.getName() + ", dependencies will not be harvested for this database.", null, ex);
            }
        } catch (SQLException ex) {
            // Reached when obtaining the connection fails. Like the inner catch, it reports and
            // returns.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest snowflake dependencies for database " + databaseAsset.getName() + " an error occurred connecting to the database to retrieve the dependencies.", "See the log for more information.", ex);
        }
    }

    @Override
    protected void collectExtendedStoredProcedureMetadata(SnowflakeConfig config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, List<DatabaseProcedure> procedures, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake specific stored procedure properties in schema " + databaseSchema);
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            var conn = connection.getConnection();
            try (var ignored = timer("collectExtendedStoredProcedureMetadata"); var s = createStatementWithFetchSize(conn)) {

                String sql = """
                            SELECT au.PROCEDURE_NAME, au.PROCEDURE_OWNER, au.ARGUMENT_SIGNATURE, au.DATA_TYPE, au.PROCEDURE_LANGUAGE, au.PROCEDURE_DEFINITION, au.PACKAGES, au.COMMENT, au.CREATED, au.LAST_ALTERED, au.RUNTIME_VERSION
                            FROM SNOWFLAKE.ACCOUNT_USAGE.PROCEDURES au
                            WHERE au.PROCEDURE_SCHEMA = '%s' and au.PROCEDURE_CATALOG = '%s' and DELETED is null
                        """.formatted(StringUtils.replace(databaseSchema, "'", "''"), StringUtils.replace(databaseAsset.getName().trim(), "'", "''"));

                try (var ignore = timer("getProcedures"); var rs = s.executeQuery(sql)) {
                    while (rs.next()) {

                        String storedProcedureName = getMetadataResultSetString(rs, "PROCEDURE_NAME");
                        // The name is needed for the specific name and the IRI. Such rows are
                        // reported and skipped rather than failing the whole result set.
                        if(storedProcedureName == null){
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Cannot harvest extended metadata for stored procedure in schema %s as the stored procedure name is null".formatted(databaseSchema));
                            continue;
                        }
                        log.debug("Harvesting extended stored procedure metadata for procedure: {}", storedProcedureName);
                        // Argument signature and return type go into the specific name alongside
                        // the name. These are the same three inputs the dependency pass uses for
                        // functions.
                        String specificName = getProcedureSpecificName(storedProcedureName, rs.getString("ARGUMENT_SIGNATURE"), rs.getString("DATA_TYPE"));
                        Resource storedProcedureResource = generateStoredProcedureResource(config, generator, databaseAsset, databaseSchema, specificName, mintFactory);

                        // get info from rs
                        ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                        ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));

                        addNullableStringLiteralToModel(storedProcedureResource, KosTerms.description, getMetadataResultSetString(rs, "COMMENT"));

                        String procedureOwner = getMetadataResultSetString(rs, "PROCEDURE_OWNER");
                        String storedProcedureUri = storedProcedureResource.getURI();
                        // Only the first row seen for a given procedure IRI contributes an owner.
                        // Later rows mapping to the same IRI add no further hasOwner value.
                        if(!resourcesWithOwner.contains(storedProcedureUri)){
                            // the owner is only added once per procedure resource
                            addNullableResourceToModel(storedProcedureResource, KosTerms.hasOwner, getAgentResource(procedureOwner));
                            resourcesWithOwner.add(storedProcedureUri);
                        }

                        addNullableStringLiteralToModel(storedProcedureResource, KosTerms.procedureArgumentSignature, getMetadataResultSetString(rs, "ARGUMENT_SIGNATURE"));
                        addNullableStringLiteralToModel(storedProcedureResource, KosTerms.procedureReturnType, getMetadataResultSetString(rs, "DATA_TYPE"));
                        addNullableStringLiteralToModel(storedProcedureResource, KosTerms.procedureLanguage, getMetadataResultSetString(rs, "PROCEDURE_LANGUAGE"));
                        addNullableStringLiteralToModel(storedProcedureResource, SnowflakeKosTerms.packages, getMetadataResultSetString(rs, "PACKAGES"));
                        addNullableStringLiteralToModel(storedProcedureResource, SnowflakeKosTerms.runtimeVersion, getMetadataResultSetString(rs, "RUNTIME_VERSION"));

                        addNullableZonedDateTimeLiteralToModel(storedProcedureResource, KosTerms.created, created);
                        addNullableZonedDateTimeLiteralToModel(storedProcedureResource, KosTerms.lastModified, lastAltered);

                        String definitionSql = getMetadataResultSetString(rs, "PROCEDURE_DEFINITION");
                        // An empty or null definition adds nothing and skips lineage. Lineage
                        // parsing also honours the disable switch.
                        if(!StringUtils.isEmpty(definitionSql)) {
                            addNullableStringLiteralToModel(storedProcedureResource, KosTerms.procedureDefinition, definitionSql);
                            if (!config.isDisableLineage()) {
                                collectStoredProcedureLineage(config, databaseAsset, databaseSchema, definitionSql, storedProcedureName, specificName, storedProcedureResource, selectResolutionContextFactory);
                            }
                        }

                        // Runs last, after the extended properties have been written to the
                        // resource.
                        checkAndHarvestProcedureBasicMetadata(storedProcedureResource, storedProcedureName, specificName, databaseAsset, databaseSchema, config, mintFactory);

                    }
                }
            } catch (SQLException ex) {
                // Covers failures of the procedures query. Rows already processed keep the triples
                // they added.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred while fetching snowflake stored procedure metadata for schema " + databaseSchema, "Ensure the credentials used have permissions to query SNOWFLAKE.ACCOUNT_USAGE.PROCEDURES.", ex);
            }
        } catch (SQLException ex) {
            // Reached when obtaining the connection fails; nothing is harvested for this schema.
            handleConnectionError("Unable to harvest extended stored procedure metadata for schema " + databaseSchema, ex);
        }
    }

    private Resource getStoredProcedureTypeResource() {
        return SnowflakeKosTerms.SnowflakeStoredProcedure;
    }

    /**
     * Builds tables with Snowflake table IRIs. Context and subcontext pass through resolveContext
     * and resolveSubContext rather than coming straight from the asset.
     */
    @Override
    protected DatabaseTable generateDatabaseTable(DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, SnowflakeConfig config) {
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        SnowflakeDatabaseTableIriParameters tableIriParameters = getSnowflakeDatabaseTableIriParameters(databaseAsset, schemaName, tableName, config);
        SnowflakeDatabaseTableMint tableMint = mintFactory.getMintFor(SnowflakeDatabaseTableIriParameters.class);
        return snowflakeGenerator.generateSnowflakeDatabaseTable(tableIriParameters, tableMint);
    }

    private SnowflakeDatabaseTableIriParameters getSnowflakeDatabaseTableIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName, SnowflakeConfig config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return SnowflakeDatabaseTableIriParameters
                .builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
    }

    private Resource generateTaskResource(DatabaseAsset databaseAsset, SnowflakeConfig config, MintFactory mintFactory, String schemaName, String taskName) {
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        SnowflakeTaskIriParameters taskIriParameters = SnowflakeTaskIriParameters
                .builder()
                .context(resolveContext(config, databaseAsset))
                .subcontext(resolveSubContext(config, databaseAsset))
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .taskName(taskName)
                .build();
        SnowflakeTaskMint taskMint = mintFactory.getMintFor(SnowflakeTaskIriParameters.class);
        return snowflakeGenerator.generateSnowflakeTask(taskIriParameters, taskMint).getWrappedResource();
    }

    /**
     * The passed generic generator is not used; a Snowflake generator builds the resource. Context
     * and subcontext are taken straight from the asset, and the resource is returned through
     * addToCatalog.
     */
    @Override
    protected Resource generateStoredProcedureResource(SnowflakeConfig config, KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String databaseSchema, String specificName, MintFactory mintFactory) {
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        SnowflakeStoredProcedureIriParameters procedureIriParameters = SnowflakeStoredProcedureIriParameters
                .builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(databaseSchema)
                .specificName(specificName)
                .build();
        SnowflakeStoredProcedureMint procedureMint = mintFactory.getMintFor(SnowflakeStoredProcedureIriParameters.class);
        SnowflakeStoredProcedure snowflakeStoredProcedure = snowflakeGenerator.generateSnowflakeStoredProcedure(procedureIriParameters, procedureMint);
        return addToCatalog(snowflakeStoredProcedure);
    }

    /**
     * Goes through generateSnowflakeFunction, the same path the dependency pass uses for function
     * sides.
     */
    @Override
    protected Resource generateFunctionResource(SnowflakeConfig config, KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String databaseSchema, String specificName, MintFactory mintFactory) {
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        org.garvora.kos.DatabaseFunction databaseFunction = generateSnowflakeFunction(snowflakeGenerator, databaseAsset, databaseSchema, specificName, mintFactory);
        return addToCatalog(databaseFunction);
    }
    private static final Logger log = LoggerFactory.getLogger(SnowflakeCollector.class);
}
