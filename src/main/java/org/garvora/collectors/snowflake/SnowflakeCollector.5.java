package org.garvora.collectors.snowflake;
import com.codahale.metrics.Timer.Context;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.KosTerms.StatefulGenerator;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeFunction;
import org.garvora.snowflake.SnowflakeStreamlitApplication;
import org.garvora.snowflake.SnowflakeStreamlitApplicationIriParameters;
import org.garvora.snowflake.SnowflakeStreamlitApplicationMint;
import org.garvora.util.InstrumentationUtil;

@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {

    /**
     * Holds URIs of functions and procedures whose basic metadata has already been written, so
     * each is typed and linked to its schema once per collector instance. It is concurrent because
     * it is shared across calls on the same instance.
     */
    private final Set<String> resourcesWithType = ConcurrentHashMap.newKeySet();


    @Override
    protected List<DatabaseProcedure> fetchStoredProcedures(DatabaseAsset databaseAsset, String databaseSchema, DatabaseMetaData databaseMetaData) throws SQLException {
        List<DatabaseProcedure> ret = new ArrayList<>();

        // The database name appears twice: as a quoted identifier naming the information_schema to
        // read, and as an escaped literal filtering procedure_catalog. Both use the stored name
        // exactly, so its case must match. trim() drops the newline the text block leaves at the
        // end.
        String sql = """
                select * from %s.information_schema.procedures where procedure_catalog='%s' and procedure_schema='%s'
                """.formatted(quoteIdentifier(databaseAsset.getName()), escapeLiteral(databaseAsset.getName()), escapeLiteral(databaseSchema)).trim();

        try (Context ignore = timer("fetchStoredProcedures");
             Statement s = createStatementWithFetchSize(databaseMetaData.getConnection());
             var rs = s.executeQuery(sql)) {

            while (rs.next()) {
                String procedureName = rs.getString("PROCEDURE_NAME");
                ret.add(DatabaseProcedure.builder()
                        .name(procedureName)
                        // Set the specificName as procedureName;hash of argument signature and data type.
                        .specificName(getProcedureSpecificName(procedureName, rs.getString("ARGUMENT_SIGNATURE"), rs.getString("DATA_TYPE")))
                        .remarks(rs.getString("COMMENT"))
                        .type((short) 2)
                        .build());
            }
        } catch (SQLException e) {
            // Only a 57P03 failure is absorbed, and the method still returns whatever rows were
            // read before it. Any other SQLException propagates out of this method.
            checkWarehousePermissionsInDatabase(databaseAsset.getName(), e, "stored procedure metadata");
        }

        return Collections.unmodifiableList(ret);
    }

    @Override
    protected List<DatabaseProcedure> fetchFunctions(String databaseName, String databaseSchema, DatabaseMetaData databaseMetaData, SnowflakeConfig config, CollectorEnvironmentContext context) throws SQLException {

        List<DatabaseProcedure> ret = new ArrayList<>();

        String sql = """
                select * from %s.information_schema.functions where function_catalog='%s' and function_schema='%s'\
                """.formatted(quoteIdentifier(databaseName), escapeLiteral(databaseName), escapeLiteral(databaseSchema)).trim();

        try (Context ignored = timer("fetchFunctions");
             Statement s = createStatementWithFetchSize(databaseMetaData.getConnection());
             var rs = s.executeQuery(sql)) {
            while (rs.next()) {
                String procedureName = rs.getString("FUNCTION_NAME");
                String dataTypeRaw = rs.getString("DATA_TYPE");
                // Table functions return a TABLE data type
                int type = (dataTypeRaw == null || !dataTypeRaw.trim().startsWith("TABLE")) ? 1 :
                        2;

                ret.add(DatabaseProcedure.builder()
                        .name(procedureName)
                        // Set the specificName as functionName;hash of argument signature and data type.
                        .specificName(getProcedureSpecificName(procedureName, rs.getString("ARGUMENT_SIGNATURE"), dataTypeRaw))
                        .remarks(rs.getString("COMMENT"))
                        .type((short) type)
                        .build());
            }
        } catch (SQLException e) {
            checkWarehousePermissionsInDatabase(databaseName, e, "function metadata");
        }

        return Collections.unmodifiableList(ret);
    }

    private void checkAndHarvestFunctionBasicMetadata(Resource functionResource, String functionName, String specificName, String dataType, DatabaseAsset databaseAsset, String databaseSchema, SnowflakeConfig config, MintFactory mintFactory) {
        String functionResourceUri = functionResource.getURI();
        // The set is keyed by the URI of the resource passed in, taken before functionResource is
        // reassigned below.
        if (!resourcesWithType.contains(functionResourceUri)) {
            StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            // The resource has not been typed yet, so harvest the basic metadata
            log.debug("Basic metadata for function {} not found in the catalog. Harvesting basic metadata.", functionName);
            Resource schemaResource = getCatalogModel().createResource(getDatabaseSchemaIri(generator, databaseAsset, databaseSchema, mintFactory, config));
            SnowflakeFunction snowflakeFunction = generateSnowflakeFunction(snowflakeGenerator, databaseAsset, databaseSchema, specificName, mintFactory);
            functionResource = addToCatalog(snowflakeFunction);
            getCatalogModel().add(schemaResource, KosTerms.hasFunction, functionResource);
            getCatalogModel().add(functionResource, KosTerms.localId, specificName);
            getCatalogModel().add(functionResource, KosTerms.title, functionName);

            // Snowflake function type
            int type = (dataType == null || !dataType.trim().startsWith("TABLE")) ? 1 :
                    2;
            getCatalogModel().add(functionResource, KosTerms.hasFunctionType, getFunctionTypeResource(type));
            // The URI is recorded only after every triple is added, so an exception partway
            // through leaves it unrecorded and a later call harvests it again.
            resourcesWithType.add(functionResourceUri);
        }
    }

    private void checkAndHarvestProcedureBasicMetadata(Resource storedProcedureResource, String storedProcedureName, String specificName, DatabaseAsset databaseAsset, String databaseSchema, SnowflakeConfig config, MintFactory mintFactory) {
        String storedProcedureUri = storedProcedureResource.getURI();
        if (!resourcesWithType.contains(storedProcedureUri)) {
            StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            // The resource has not been typed yet, so harvest the basic metadata
            log.debug("Basic metadata for stored procedure {} not found in the catalog. Harvesting basic metadata.", storedProcedureName);
            Resource schemaResource = getCatalogModel().createResource(getDatabaseSchemaIri(generator, databaseAsset, databaseSchema, mintFactory, config));
            // Procedures are typed directly here, while functions get their type through
            // addToCatalog.
            getCatalogModel().add(storedProcedureResource, RDF.type, getStoredProcedureTypeResource());
            getCatalogModel().add(schemaResource, KosTerms.hasStoredProcedure, storedProcedureResource);
            getCatalogModel().add(storedProcedureResource, KosTerms.localId, specificName);
            getCatalogModel().add(storedProcedureResource, KosTerms.title, storedProcedureName);

            // Snowflake procedure type
            getCatalogModel().add(storedProcedureResource, KosTerms.hasStoredProcedureType, getStoredProcedureTypeResource(2));
            resourcesWithType.add(storedProcedureUri);
        }
    }

    /**
     * Turns a warehouse-permission failure into a warning so the remaining harvesting can
     * continue. Callers must expect this to return normally only for SQLState 57P03.
     */
    private void checkWarehousePermissionsInDatabase(String databaseName, SQLException e, String metadataType) throws SQLException {
        // Check if the error code is 57P03, which indicates that the role does not have access to the specified warehouse
        if ("57P03".equals(e.getSQLState())) {
            getEventReporter()
                    .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                            "Specified snowflake role does not have access to use specified warehouse for database %s. Cannot harvest %s."
                                    .formatted(databaseName, metadataType),
                            "Use a role with appropriate permissions for the specified warehouse in database %s"
                                    .formatted(databaseName));
        } else {
            // rethrow any other error
            throw e;
        }
    }

    String getProcedureSpecificName(String procedureName, String argumentSignature, String dataType) {
        String normalizedDataType = normalizeProcedureArgumentDataType(dataType);
        // The suffix is the hashCode of the pair of argument signature and normalized data type,
        // so both null gives "NAME;0". Types that differ only inside parentheses, such as
        // NUMBER(38,0) and NUMBER(10,2), yield the same specific name.
        return procedureName + ";" + Pair.of(argumentSignature, normalizedDataType).hashCode();
    }

    String normalizeProcedureArgumentDataType(String dataType) {
        if (dataType == null) {
            return null;
        }

        // Remove everything from the first opening parenthesis to the last closing one,
        // e.g. precision/scale descriptors.
        // Example: "NUMBER(38,0) COLLATE 'en'" -> "NUMBER COLLATE 'en'"
        return dataType.replaceAll("\\(.*\\)", "").trim();
    }

    /**
     * The statement belongs to the caller and is reused: only the result set is closed here. Rows
     * are matched to tableMap by TABLE_NAME exactly as Snowflake returns it, and rows for unknown
     * tables are skipped.
     */
    private void harvestTableSize(Map<String, BaseTableMetadata> tableMap, String databaseName, String databaseSchema, Statement stmt) throws SQLException {

        String tableSizeSql = """
                SELECT TABLE_NAME, ACTIVE_BYTES FROM %s.information_schema.table_storage_metrics where table_schema='%s'\
                """.formatted(quoteIdentifier(databaseName), escapeLiteral(databaseSchema));
        Set<String> tablesWithData = new HashSet<>();
        InstrumentationUtil.start("snowflake table size query");

        try (Context ignored = timer("harvestTableSize");
             var rs = stmt.executeQuery(tableSizeSql)) {
            while (rs.next()) {
                String tableName = rs.getString("TABLE_NAME");
                BaseTableMetadata tableMetadata = tableMap.get(tableName);
                if (tableMetadata != null) {
                    getCatalogModel().add(tableMetadata.getTableResource(), KosTerms.tableSize, getMetadataResultSetString(rs, "ACTIVE_BYTES"));
                    tablesWithData.add(tableName);
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while fetching extended table metadata. Cannot harvest table size for schema " + databaseSchema,
                    "Ensure the credentials used have permissions to query the %s.INFORMATION_SCHEMA.TABLE_STORAGE_METRICS view.".formatted(databaseName), e);
            // The warning is reported first, then the exception is rethrown so the caller decides
            // whether the schema continues.
            throw e;
        }
        InstrumentationUtil.end();

        // Copied because removeAll on the keySet view would delete the entries from tableMap
        // itself.
        Set<String> tablesWithoutData = new HashSet<>(tableMap.keySet());
        tablesWithoutData.removeAll(tablesWithData);
        // Tables without a storage-metrics row are not an error. They are listed once in a single
        // info message.
        if (!tablesWithoutData.isEmpty()) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "The following tables in schema " + databaseSchema + " were not found in the TABLE_STORAGE_METRICS view in Snowflake, so we are unable to harvest " +
                            "a table size for them: " + tablesWithoutData);
        }
    }

    private void harvestTableAccountUsageData(Map<String, BaseTableMetadata> tableMap, String databaseName, String databaseSchema, Statement stmt) throws SQLException {

        String tableCreatedModifiedSql = """
                SELECT TABLE_NAME, TABLE_OWNER, CREATED, LAST_ALTERED, LAST_DDL, LAST_DDL_BY, IS_ICEBERG, IS_DYNAMIC, IS_TRANSIENT
                FROM %s.INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA='%s'
                """.formatted(quoteIdentifier(databaseName), escapeLiteral(databaseSchema));

        Set<String> tablesWithData = new HashSet<>();
        InstrumentationUtil.start("snowflake table creation/modification time query");


        try (Context ignored = timer("harvestTableCreateModifiedDateTime");
             var rs = stmt.executeQuery(tableCreatedModifiedSql)) {
            while (rs.next()) {
                String tableName = rs.getString("TABLE_NAME");
                BaseTableMetadata tableMetadata = tableMap.get(tableName);
                // Each nullable setter skips null values, so missing timestamps, owners or flags
                // add no triple.
                if (tableMetadata != null) {
                    Resource tableResource = tableMetadata.getTableResource();
                    ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                    ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));
                    ZonedDateTime definitionAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_DDL"));
                    addNullableZonedDateTimeLiteralToModel(tableResource, SnowflakeKosTerms.definitionAltered, definitionAltered);
                    addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.created, created);
                    addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.lastModified, lastAltered);
                    addNullableStringLiteralToModel(tableResource, KosTerms.hasOwner, getMetadataResultSetString(rs, "TABLE_OWNER"));
                    addNullableStringLiteralToModel(tableResource, KosTerms.lastModifiedBy, getMetadataResultSetString(rs, "LAST_DDL_BY"));
                    addNullableBooleanLiteralToModel(tableResource, SnowflakeKosTerms.isIceberg, getYesNoBoolean(rs, "IS_ICEBERG"));
                    addNullableBooleanLiteralToModel(tableResource, SnowflakeKosTerms.isDynamic, getYesNoBoolean(rs, "IS_DYNAMIC"));
                    addNullableBooleanLiteralToModel(tableResource, SnowflakeKosTerms.isTransient, getYesNoBoolean(rs, "IS_TRANSIENT"));
                    tablesWithData.add(tableName);
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while fetching extended table metadata. Cannot harvest table created/modified date for schema " + databaseSchema,
                    "Ensure the credentials used have permissions to query the %s.INFORMATION_SCHEMA.TABLES view.".formatted(databaseName), e);
            throw e;
        }
        InstrumentationUtil.end();

        // Copied for the same reason as in harvestTableSize: the key set is a live view of
        // tableMap.
        Set<String> tablesWithoutData = new HashSet<>(tableMap.keySet());
        tablesWithoutData.removeAll(tablesWithData);
        if (!tablesWithoutData.isEmpty()) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "The following tables in schema " + databaseSchema + " were not found in the INFORMATION_SCHEMA.TABLES view in Snowflake, so we are unable to harvest " +
                            "creation/modified times for them: " + tablesWithoutData);
        }
    }

    private void harvestStreamlitApps(ResilientConnection conn, StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, Set<String> schemasToProcess, MintFactory mintFactory, SnowflakeConfig config) {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake Streamlit Apps");

        // SHOW lists apps in every schema of the database. The schema filter is applied
        // client-side in the loop below.
        String sql = "SHOW STREAMLITS IN DATABASE " + quoteIdentifier(databaseAsset.getName());

        try (Context ignored = timer("harvestStreamlitApps");
             Statement s = createStatementWithFetchSize(conn.getConnection());
             var rs = s.executeQuery(sql)) {

            while (rs.next()) {
                if (schemasToProcess.contains(rs.getString("schema_name"))) {
                    catalogStreamlitApp(conn, generator, snowflakeGenerator, databaseAsset, rs, mintFactory, config);
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to harvest Snowflake streamlit apps ", "See the log for more information.", e);
        }
    }

    private void catalogStreamlitApp(ResilientConnection conn, StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, ResultSet rs, MintFactory mintFactory, SnowflakeConfig config) throws SQLException {
        String appName = rs.getString("name");
        String schemaName = rs.getString("schema_name");
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake Streamlit App: %s".formatted(appName));

        // Each part is quoted separately so names containing dots or quotes stay a single
        // identifier.
        String sql = "DESCRIBE STREAMLIT " + quoteIdentifier(databaseAsset.getName()) + "." + quoteIdentifier(schemaName) + "." + quoteIdentifier(appName);

        try (Context ignored = timer("catalogStreamlitApp");
             Statement s = createStatementWithFetchSize(conn.getConnection());
             var appResultSet = s.executeQuery(sql)) {

            // Columns come from two result sets: title, comment, owner and created_on from the
            // SHOW row in rs, and main_file and root_location from this DESCRIBE row. Nothing here
            // may advance rs, or those values would belong to another app.
            while (appResultSet.next()) {

                // The schema resource is regenerated for every DESCRIBE row, and the schema name
                // comes from the SHOW row.
                Resource appSchemaResource = generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, config).getWrappedResource();
                SnowflakeStreamlitApplicationIriParameters streamlitApplicationIriParameters = SnowflakeStreamlitApplicationIriParameters.builder()
                        .context(databaseAsset.getContext())
                        .subcontext(databaseAsset.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .appName(appName)
                        .build();
                SnowflakeStreamlitApplicationMint streamlitApplicationMint = (SnowflakeStreamlitApplicationMint) mintFactory.getMintFor(SnowflakeStreamlitApplicationIriParameters.class);
                SnowflakeStreamlitApplication snowflakeStreamlitApplication = snowflakeGenerator.generateSnowflakeStreamlitApplication(streamlitApplicationIriParameters, streamlitApplicationMint);

                Resource appResource = addToCatalog(snowflakeStreamlitApplication);
                String createdOn = rs.getString("created_on");
                ZonedDateTime created = getZonedDateTime(createdOn);
                getCatalogModel().add(appSchemaResource, SnowflakeKosTerms.containsApplication, appResource);
                getCatalogModel().add(appResource, KosTerms.localId, appName);
                addNullableStringLiteralToModel(appResource, KosTerms.title, rs.getString("title"));
                addNullableStringLiteralToModel(appResource, KosTerms.description, rs.getString("comment"));
                addNullableStringLiteralToModel(appResource, SnowflakeKosTerms.mainFile, appResultSet.getString("main_file"));
                addNullableStringLiteralToModel(appResource, SnowflakeKosTerms.rootLocation, appResultSet.getString("root_location"));
                addNullableZonedDateTimeLiteralToModel(appResource, KosTerms.created, created);
                addNullableResourceToModel(appResource, KosTerms.hasOwner, getAgentResource(rs.getString("owner")));

                // Catalog URL. Links are in the format:
                // "https://app.snowflake.com/<snowflake_org_name>/<snowflake_account_name>/#/streamlit-apps/<database_name>.<schema_name>.<streamlit_app_name>"
                catalogStreamlitAppUrl(conn, databaseAsset, schemaName, appName, appResource);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to catalog Snowflake streamlit app " + appName, "See the log for more information.", e);
        }
    }

    private void catalogStreamlitAppUrl(ResilientConnection connection, DatabaseAsset databaseAsset, String schemaName, String appName, Resource appResource) {
        try (Context ignored = timer("catalogStreamlitAppUrl");
             Statement s = createStatementWithFetchSize(connection.getConnection())) {
            // Organization and account are queried again for every app on the same statement, one
            // query after the other. If either is null, no URL is added.
            String snowflakeOrg = getSnowflakeOrg(s);
            String snowflakeAccount = getSnowflakeAccount(s);
            if (snowflakeOrg != null && snowflakeAccount != null) {
                // The names go in unquoted and unencoded. For database SALES, schema PUBLIC and
                // app DASH the fragment ends in "streamlit-apps/SALES.PUBLIC.DASH".
                String url = "https://app.snowflake.com/" + snowflakeOrg + "/" + snowflakeAccount + "/#/streamlit-apps/" + databaseAsset.getName() + "." + schemaName + "." + appName;
                harvestExternalUrl(url, appResource);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred executing query to determine snowflake organization and account. Unable to harvest external URL for streamlit app: " + appName,
                    "Ensure the credentials used have permissions to execute \"SELECT CURRENT_ACCOUNT()\" and \"SELECT CURRENT_ORGANIZATION_NAME()\".", e);
        }
    }

    private String getSnowflakeAccount(Statement stmt) throws SQLException {
        try (Context ignored = timer("getSnowflakeAccount"); var rs = stmt.executeQuery("SELECT CURRENT_ACCOUNT_NAME()")) {
            // An empty result gives null, which makes the caller skip the URL rather than fail.
            if (rs.next()) {
                return rs.getString(1);
            }
        }
        return null;
    }

    private static String quoteIdentifier(String name) {
        // Doubles embedded double quotes and wraps the result, so my"db becomes "my""db". A quoted
        // identifier is case-sensitive, so the name must be passed with its stored case. A null
        // name throws.
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String escapeLiteral(String value) {
        // Doubles backslashes and single quotes so the value stays one string literal, for example
        // O'Brien becomes O''Brien and a\b becomes a\\b. Neither replacement introduces the
        // other's character, so the order does not change the result.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    private String getSnowflakeOrg(Statement stmt) throws SQLException {
        try (Context ignored = timer("getSnowflakeOrg"); var rs = stmt.executeQuery("SELECT CURRENT_ORGANIZATION_NAME()")) {
            if (rs.next()) {
                return rs.getString(1);
            }
        }
        return null;
    }
}
