package org.garvora.collectors.databricks;

import com.codahale.metrics.MetricRegistry;
import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.governance.AbstractAccessControlInfo;
import org.garvora.collectors.databricks.model.governance.ColumnMaskInfo;
import org.garvora.collectors.databricks.model.governance.PrivilegeInfo;
import org.garvora.collectors.databricks.model.governance.RowFilterInfo;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.databricks.DatabricksAccessControlIriParameters;
import org.garvora.databricks.DatabricksAccessControlMint;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseSchema;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    static final String COLLECTOR_NAME = "Databricks";

    protected static final String COLLECTOR_ENVIRONMENT_CONTEXT_UNITY_CATALOG_ENABLED = "isUnityCatalogEnabled";

    protected static final int LINEAGE_RESULTSET_FETCH_SIZE = 1000;

    // The Azure storage prefix.
    protected static final String ADLS_PREFIX = "abfss://";

    // The Databricks Volumes prefix.
    protected static final String VOLUMES_PREFIX = "/Volumes/";

    // The DBFS (Databricks File System) scheme prefix.
    protected static final String DBFS_SCHEME_PREFIX = "dbfs:";

    private final String DATABRICKS_OBJECT = "databricks";

    @VisibleForTesting
    public static final String OAUTH_CLIENT_ID = "OAuth2ClientId";
    @VisibleForTesting
    public static final String OAUTH_CLIENT_SECRET = "OAuth2Secret";
    @VisibleForTesting
    public static final String AUTH_MECH = "AuthMech";
    @VisibleForTesting
    public static final String AUTH_FLOW = "Auth_Flow";
    @VisibleForTesting
    public static final String AUTH_TYPE_OAUTH = "11";
    @VisibleForTesting
    public static final String OAUTH_CLIENT_CREDENTIALS_FLOW = "1";
    private static final String AUTH_TYPE_PAT = "3";

    private static final String TYPE_METRIC_VIEW = "METRIC_VIEW";
    private static final String METRIC_VIEW_COLUMNS_KEY = "metric_view.columns_json";

    private static final String ENTITY_TYPE_JOB = "JOB";
    private static final String ENTITY_TYPE_NOTEBOOK = "NOTEBOOK";
    private static final String ENTITY_TYPE_DBSQL_QUERY = "DBSQL_QUERY";
    private static final String ENTITY_TYPE_PIPELINE = "PIPELINE";

    // Matches "key = value" entries, trimming whitespace around both sides.
    private static final Pattern WORKSPACE_MAPPING_PATTERN = Pattern.compile("^\\s*(.+?)\\s*=\\s*(.+?)\\s*$");
    // Matches a three-part "catalog.schema.function" name.
    private static final Pattern FUNCTION_FULL_NAME_PATTERN = Pattern.compile("^([^.]+)\\.([^.]+)\\.([^.]+)$");

    /**
     * These are concurrent collections, so threads can add entries without taking an outside lock.
     */
    private final Set<DerivationKey> catalogedDerivations = ConcurrentHashMap.newKeySet();
    private final Set<String> clustersWithAwsAttributes = ConcurrentHashMap.newKeySet();
    private final Map<String, String> notebookPathToId = new ConcurrentHashMap<>();

    private static final String DESTINATION_CONNECTION_TYPE = "DATABRICKS";

    public DatabricksCollector(
            @NonNull ConnectionFactory connectionFactory,
            @NonNull Model model) {
        super(connectionFactory, new MetricRegistry(), model);
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(DatabricksKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("databricks-collector-ontology-individuals.ttl");
    }


    public static String makeJdbcUrl(String host, Integer port, String httpPath, String database) {
        return DatabricksUtil.makeJdbcUrl(host, port, httpPath, database);
    }


    @Override
    protected Set<String> getInformationSchemaNames() {
        return Set.of("INFORMATION_SCHEMA", "information_schema");
    }


    @Override
    public JdbcDialect getJdbcDialect() {
        return new JdbcDialect() {
            @Override
            public Set<String> getIntegralTypes() {
                return Set.of("TINYINT", "SMALLINT", "INT", "BIGINT");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("DOUBLE", "FLOAT", "DECIMAL");
            }

            @Override
            public Set<String> getStringTypes() {
                return Set.of("STRING", "VARCHAR");
            }

            @Override
            public String quoteId(String identifier) {
                // Each backtick inside the name is doubled so that it cannot close the quoted
                // identifier early. For example, a`b becomes `a``b`.
                identifier = identifier.replace("`", "``");
                return "`" + identifier + "`";
            }

            // Null parts are dropped before joining, so quoteId("cat", null, "t") gives `cat`.`t`
            // rather than a dangling dot.
            @Override
            public String quoteId(String... identifiers) {
                return Stream.of(identifiers)
                        .filter(Objects::nonNull)
                        .map(this::quoteId)
                        .collect(Collectors.joining("."));
            }

            // Only the percentage is used and targetSampleSize is ignored. %f writes six decimals,
            // so 12.5 becomes "TABLESAMPLE (12.500000 PERCENT )".
            @Override
            public String generateSamplingString(int targetSampleSize, double samplePercent) {
                return "TABLESAMPLE (%f PERCENT )".formatted(samplePercent);
            }
        };
    }


    @Override
    public String generateJdbcUrl(DatabricksConfiguration config, String databaseName) {
        return makeJdbcUrl(config.getHost(), config.getPort(), config.getHttpPath(), databaseName);
    }


    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_DATABRICKS;
    }


    /**
     * This connects with no database and reads the first column of "show catalogs". The set drops
     * repeated catalog names.
     */
    @Override
    protected Set<String> getAllDatabases(DatabricksConfiguration config) throws SQLException {
        InstrumentationUtil.start("get all databases");
        Set<String> ret = new HashSet<>();
        try (
                ResilientConnection connection = connect(config, null);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("show catalogs")) {
            while (rs.next()) {
                ret.add(rs.getString(1));
            }
        }
        InstrumentationUtil.end();
        return ret;
    }


    /**
     * The API health check runs before the Unity Catalog probe. The probe's result is stored in
     * the context under COLLECTOR_ENVIRONMENT_CONTEXT_UNITY_CATALOG_ENABLED.
     */
    @Override
    protected AbstractJdbcCollector.CollectorEnvironmentContext initContext(DatabricksConfiguration config, String databaseName) {
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        databricksApi.runHealthCheck(databricksApi.getApiHealthCheck());
        boolean unityCatalogEnabled = databricksApi.isUnityCatalogEnabled(databaseName);
        return AbstractJdbcCollector.CollectorEnvironmentContext.builder()
                .booleanProperties(Map.of(COLLECTOR_ENVIRONMENT_CONTEXT_UNITY_CATALOG_ENABLED, unityCatalogEnabled))
                .build();
    }


    /**
     * A failed schema lookup is reported as a warning and returns an empty set, so the run goes on
     * with no schemas for this catalog instead of failing.
     */
    @Override
    protected Set<String> getSchemas(DatabricksConfiguration config,
                                     String databaseName,
                                     AbstractJdbcCollector.CollectorEnvironmentContext context,
                                     DatabaseMetaData databaseMetaData) {
        Set<String> schemas = new HashSet<>();
        try {
            schemas.addAll(getSchemasInCatalog(config, databaseMetaData, databaseName));
        } catch (SQLException exception) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection, "Error fetching database schemas.", null, exception);
        }
        return schemas;
    }


    /**
     * Pipelines are listed first because catalogJobs needs them. Jobs are the only step here that
     * the configuration can switch off.
     */
    @Override
    protected void collectAdditionalServerDetail(DatabricksConfiguration config, MintFactory mintFactory) {
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        Set<Resource> pipelines = listPipelines(config, databricksApi, mintFactory);
        catalogWorkSpace(config, databricksApi, mintFactory);
        catalogSqlQueries(config, databricksApi, mintFactory);
        if (!config.isExcludeWorkflow()) {
            InstrumentationUtil.start("harvest jobs");
            catalogJobs(config, databricksApi, pipelines, mintFactory);
            InstrumentationUtil.end();
        }
        catalogExternalLocationsAndStorageCredentials(config, databricksApi, mintFactory);
        catalogUnityCatalogMetastores(config, databricksApi, mintFactory);
        collectPipelines(config, databricksApi, mintFactory);
    }


    /**
     * Models are skipped when model collection is disabled. Volumes are catalogued for every
     * schema.
     */
    @Override
    protected void postStandardSchemaConvert(DatabricksConfiguration config, ResilientConnection connection,
                                             DatabaseAsset databaseAsset, String schemaName,
                                             Map<String, List<AbstractJdbcCollector.ColumnMetadata>> tableColumnMap, MintFactory mintFactory) {
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        if (!config.isDisableModelCollection()) {
            catalogUnityCatalogModels(config, databricksApi, databaseAsset, schemaName, mintFactory);
        }
        catalogUnityCatalogVolumes(config, databricksApi, databaseAsset, schemaName, mintFactory);
    }


    /**
     * Lineage needs its own pipeline list, so listPipelines runs again here. Each governance
     * harvester catches its own SQLException, so one unreadable information_schema view does not
     * stop the ones after it.
     */
    @Override
    protected void postConvert(DatabricksConfiguration config, ResilientConnection connection,
                               DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> schemaTableColumnMap,
                               MintFactory mintFactory) {
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        if (!config.isDisableLineage()) {
            Set<Resource> pipelines = listPipelines(config, databricksApi, mintFactory);
            catalogTableLineageFromSystemTable(config, databricksApi, databaseAsset, schemaTableColumnMap, pipelines, mintFactory);
        }
        if (config.isGovernanceMetadataCollection()) {
            harvestRowFilters(config, connection, databaseAsset, mintFactory);
            harvestColumnMasks(config, connection, databaseAsset, mintFactory);
            harvestCatalogPrivileges(config, connection, databaseAsset, mintFactory);
            harvestSchemaPrivileges(config, connection, databaseAsset, schemaTableColumnMap, mintFactory);
            harvestTablePrivileges(config, connection, databaseAsset, schemaTableColumnMap, mintFactory);
            harvestCatalogAbacPolicies(config, databricksApi, databaseAsset, mintFactory);
            harvestSchemaAbacPolicies(config, databricksApi, databaseAsset, schemaTableColumnMap, mintFactory);
            harvestTableAbacPolicies(config, databricksApi, databaseAsset, schemaTableColumnMap, mintFactory);
            // The workspace id to URL map is only used by the bindings step, so it is built just
            // before that step.
            Map<String, String> workspaceIdToUrlMap = buildWorkspaceIdToUrlMap(config, databricksApi);
            harvestCatalogWorkspaceBindings(config, databricksApi, databaseAsset, workspaceIdToUrlMap, mintFactory);
        }
    }


    /**
     * Catalogues each row filter in the catalog's information_schema.row_filters as an access
     * control that applies to its table. A SQL error becomes a warning, and rows already handled
     * stay in the model.
     */
    private void harvestRowFilters(DatabricksConfiguration config, ResilientConnection connection,
                                  DatabaseAsset databaseAsset, MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();
        getEventReporter().reportStatusUpdateInfo("Harvesting row filters for catalog " + databaseName);

        // The catalog name goes into FROM as a quoted identifier, because a JDBC parameter cannot
        // stand in for a table name.
        String sql = """
                SELECT
                    table_catalog,
                    table_schema,
                    table_name,
                    filter_name,
                    target_columns
                FROM %s.information_schema.row_filters
                """.formatted(quoteDatabaseName(databaseName));
        try (Connection conn = connection.getConnection();
             PreparedStatement statement = conn.prepareStatement(sql);
             ResultSet rs = statement.executeQuery()) {

            while (rs.next()) {
                RowFilterInfo rowFilterInfo = RowFilterInfo.fromResultSet(rs);
                Resource tableResource = generateDatabaseTable(databaseAsset, rowFilterInfo.getTableSchema(), rowFilterInfo.getTableName(), mintFactory, config).getWrappedResource();
                catalogAccessControlResource(config, databaseAsset, rowFilterInfo, rowFilterInfo.getFilterName(), "databricksRowFilter", DatabricksKosTerms.DatabricksRowFilterAccessControl, tableResource, rowFilterInfo.getTargetColumns(), mintFactory);
            }
            getEventReporter().reportInfo("Successfully harvested row filters for catalog " + databaseName);
        } catch (SQLException e) {
            String message = "Error occurred while executing row filters query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.row_filters table.";
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
    }

    /**
     * Mints one access-control resource, either a row filter or a column mask, and links it to the
     * object it applies to, to its function when one is created, to its using columns, and from
     * its schema. The IRI depends on the catalog's context, subcontext, host, id, the function
     * name and iriPrefix.
     */
    private void catalogAccessControlResource(DatabricksConfiguration config, DatabaseAsset databaseAsset, AbstractAccessControlInfo accessControlInfo, String functionName, String iriPrefix, Resource accessControlType, Resource appliesToObjectResource, String usingColumns, MintFactory mintFactory) {
        DatabricksKosTerms.StatefulGenerator databricksGenerator = DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        DatabricksAccessControlIriParameters iriParameters = DatabricksAccessControlIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .host(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .filterName(functionName)
                .iriPrefix(iriPrefix)
                .build();
        // The cast throws ClassCastException if the factory returns a mint of another type for
        // these parameters.
        DatabricksAccessControlMint mint = (DatabricksAccessControlMint) mintFactory.getMintFor(DatabricksAccessControlIriParameters.class);
        Resource accessControlResource = databricksGenerator.generateDatabricksAccessControl(iriParameters, mint).getWrappedResource();
        getCatalogModel().add(accessControlResource, RDF.type, accessControlType);
        addJenaResourceToCatalog(accessControlResource);
        getCatalogModel().add(accessControlResource, KosTerms.localId, functionName);
        getCatalogModel().add(accessControlResource, KosTerms.title, functionName);
        getCatalogModel().add(accessControlResource, DatabricksKosTerms.appliesToObject, appliesToObjectResource);

        // The usesFunction link is added only when a function resource comes back. A null result
        // leaves the control without it.
        DatabaseFunction databaseFunction = createFunctionResource(config, databaseAsset, mintFactory, functionName);
        if (databaseFunction != null) {
            addNullableResourceToModel(accessControlResource, DatabricksKosTerms.usesFunction, databaseFunction.getWrappedResource());
        }

        // The column list is split on commas, each entry is trimmed, and blank entries are
        // dropped. For example, "a, b,,c" yields a, b and c. Each column is resolved in the table
        // named by accessControlInfo.
        if (StringUtils.isNotBlank(usingColumns)) {
            Arrays.stream(usingColumns.split(",")).map(String::trim).filter(StringUtils::isNotBlank).forEach(column -> {
                Resource columnResource = generateDatabaseColumn(generator, databaseAsset, accessControlInfo.getTableSchema(), accessControlInfo.getTableName(), column, mintFactory, config).getWrappedResource();
                getCatalogModel().add(accessControlResource, DatabricksKosTerms.usingColumns, columnResource);
            });
        }
        // The schema comes from the info record, so the control is listed under the schema of the
        // table it protects.
        Resource schemaResource = generateDatabaseSchema(generator, databaseAsset, accessControlInfo.getTableSchema(), mintFactory, config).getWrappedResource();
        getCatalogModel().add(schemaResource, DatabricksKosTerms.containsAccessControl, accessControlResource);
    }

    /**
     * Catalogues each column mask as an access control on its masked column. using_columns holds
     * the extra columns passed to the mask function, not the masked column. A SQL error becomes a
     * warning.
     */
    private void harvestColumnMasks(DatabricksConfiguration config, ResilientConnection connection,
                                   DatabaseAsset databaseAsset, MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();
        getEventReporter().reportStatusUpdateInfo("Harvesting column masks for catalog " + databaseName);

        String sql = """
                SELECT
                    table_catalog,
                    table_schema,
                    table_name,
                    column_name,
                    mask_name,
                    using_columns
                FROM %s.information_schema.column_masks
                """.formatted(quoteDatabaseName(databaseName));
        try (Connection conn = connection.getConnection();
             PreparedStatement statement = conn.prepareStatement(sql);
             ResultSet rs = statement.executeQuery()) {

            while (rs.next()) {
                ColumnMaskInfo columnMaskInfo = ColumnMaskInfo.fromResultSet(rs);
                KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                Resource columnResource = generateDatabaseColumn(generator, databaseAsset, columnMaskInfo.getTableSchema(), columnMaskInfo.getTableName(), columnMaskInfo.getColumnName(), mintFactory, config).getWrappedResource();
                catalogAccessControlResource(config, databaseAsset, columnMaskInfo, columnMaskInfo.getMaskName(), "databricksColumnMask", DatabricksKosTerms.DatabricksColumnMaskAccessControl, columnResource, columnMaskInfo.getUsingColumns(), mintFactory);
            }
            getEventReporter().reportInfo("Successfully harvested column masks for catalog " + databaseName);
        } catch (SQLException e) {
            String message = "Error occurred while executing column masks query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.column_masks table.";
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
    }

    /**
     * Catalogues the grants on this catalog itself, attached to the catalog resource.
     */
    private void harvestCatalogPrivileges(DatabricksConfiguration config, ResilientConnection connection,
                                         DatabaseAsset databaseAsset, MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();
        getEventReporter().reportStatusUpdateInfo("Harvesting catalog privileges for catalog " + databaseName);

        // Typed NULL columns give this query the same column names as the schema privileges query,
        // so PrivilegeInfo.fromResultSet reads the rows of both.
        String sql = """
                SELECT
                    catalog_name AS table_catalog,
                    grantee,
                    grantor,
                    privilege_type,
                    CAST(NULL AS STRING) AS inherited_from,
                    CAST(NULL AS STRING) AS table_schema,
                    CAST(NULL AS STRING) AS table_name
                FROM %s.information_schema.catalog_privileges
                WHERE catalog_name = ?
                """.formatted(quoteDatabaseName(databaseName));
        try (Connection conn = connection.getConnection();
             PreparedStatement statement = conn.prepareStatement(sql)) {

            // Unlike the FROM name, the filter value is bound as a parameter. It is the unquoted
            // catalog name.
            statement.setString(1, databaseName);
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    PrivilegeInfo privilegeInfo = PrivilegeInfo.fromResultSet(rs);
                    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                    Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);
                    catalogPrivilegeResource(privilegeInfo, catalogResource.getWrappedResource());
                }
            }
        } catch (SQLException e) {
            String message = "Error occurred while executing catalog privileges query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.catalog_privileges table.";
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
    }

    /**
     * Catalogues grants only for the schemas that are keys of schemaTableColumnMap.
     */
    private void harvestSchemaPrivileges(DatabricksConfiguration config, ResilientConnection connection,
                                        DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> schemaTableColumnMap,
                                        MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();

        // With no schemas, the whole step is skipped. This also avoids an empty "IN ()", which is
        // not valid SQL.
        if (!schemaTableColumnMap.isEmpty()) {
            getEventReporter().reportStatusUpdateInfo("Harvesting schema privileges for schemas in catalog " + databaseName);
            Set<String> schemas = schemaTableColumnMap.keySet();
            // There is one placeholder per schema. For three schemas this gives "?, ?, ?", bound
            // at indexes 2 to 4 after the catalog at index 1. The order of an IN list does not
            // matter, so the set's iteration order is unimportant.
            String placeholders = schemas.stream().map(s -> "?").collect(Collectors.joining(", "));
            String sql = """
                    SELECT
                        catalog_name AS table_catalog,
                        schema_name AS table_schema,
                        grantee,
                        grantor,
                        privilege_type,
                        inherited_from,
                        CAST(NULL AS STRING) AS table_name
                    FROM %s.information_schema.schema_privileges
                    WHERE catalog_name = ?
                    AND schema_name IN (%s)
                    """.formatted(quoteDatabaseName(databaseName), placeholders);

            try (Connection conn = connection.getConnection();
                 PreparedStatement statement = conn.prepareStatement(sql)) {

                statement.setString(1, databaseName);
                int paramIndex = 2;
                for (String schema : schemas) {
                    statement.setString(paramIndex++, schema);
                }

                try (ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        PrivilegeInfo privilegeInfo = PrivilegeInfo.fromResultSet(rs);
                        DatabaseSchema schemaResource = generateDatabaseSchema(config, databaseAsset, privilegeInfo.getTableSchema(), mintFactory);
                        catalogPrivilegeResource(privilegeInfo, schemaResource.getWrappedResource());
                    }
                }
            } catch (SQLException e) {
                String message = "Error occurred while executing schema privileges query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.schema_privileges table.";
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
            }
        }
    }

    /**
     * Record equality compares both resources, so a set of keys holds each target and source pair
     * once.
     */
    private record DerivationKey(Resource targetResource, Resource sourceResource) {
    }

}
