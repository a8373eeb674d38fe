/*
 * Harvests a Databricks deployment into an RDF catalog model by extending the generic JDBC
 * collector. The overridden hooks supply catalogs, schemas, tables, columns, keys, functions and
 * view SQL. DatabricksApi calls and system-table queries add workspace folders and notebooks, SQL
 * queries, jobs, pipelines, volumes, models, metastores, storage credentials, external locations,
 * governance objects and lineage. initContext decides once per database whether Unity Catalog is
 * enabled and stores that flag in the environment context, and most later hooks branch on it
 * between the REST or information_schema path and plain JDBC metadata. Instance fields carry state
 * between calls: the notebook path map filled by the workspace walk is read when job tasks are
 * cataloged, so collectAdditionalServerDetail walks the workspace before it catalogs jobs.
 */
package org.garvora.collectors.databricks;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.CollectorException;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.azure.adls.AzureBlob;
import org.garvora.azure.adls.AzureBlobIriParameters;
import org.garvora.azure.adls.AzureBlobMint;
import org.garvora.azure.adls.AzureContainer;
import org.garvora.azure.adls.AzureContainerIriParameters;
import org.garvora.azure.adls.AzureContainerMint;
import org.garvora.azure.adls.AzureStorageAccount;
import org.garvora.azure.adls.AzureStorageAccountIriParameters;
import org.garvora.azure.adls.AzureStorageAccountMint;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.AbstractColumnInfo;
import org.garvora.collectors.databricks.model.AbstractTableInfo;
import org.garvora.collectors.databricks.model.AbstractWorkSpaceObject;
import org.garvora.collectors.databricks.model.AccountLevelWorkspaceInfo;
import org.garvora.collectors.databricks.model.CatalogColumnInfo;
import org.garvora.collectors.databricks.model.CatalogInfo;
import org.garvora.collectors.databricks.model.CatalogTableInfo;
import org.garvora.collectors.databricks.model.Folder;
import org.garvora.collectors.databricks.model.LineageColumnInfo;
import org.garvora.collectors.databricks.model.LineageTableInfo;
import org.garvora.collectors.databricks.model.Notebook;
import org.garvora.collectors.databricks.model.UnityCatalogMetastore;
import org.garvora.collectors.databricks.model.UnityCatalogModel;
import org.garvora.collectors.databricks.model.Volume;
import org.garvora.collectors.databricks.model.cluster.AwsAttributes;
import org.garvora.collectors.databricks.model.cluster.Cluster;
import org.garvora.collectors.databricks.model.governance.AbacPolicyInfo;
import org.garvora.collectors.databricks.model.governance.AbstractAccessControlInfo;
import org.garvora.collectors.databricks.model.governance.ColumnMaskInfo;
import org.garvora.collectors.databricks.model.governance.DatabricksPrivilegeType;
import org.garvora.collectors.databricks.model.governance.PolicyType;
import org.garvora.collectors.databricks.model.governance.PrivilegeInfo;
import org.garvora.collectors.databricks.model.governance.RowFilterInfo;
import org.garvora.collectors.databricks.model.governance.WorkspaceBindingInfo;
import org.garvora.collectors.databricks.model.governance.WorkspaceBindingType;
import org.garvora.collectors.databricks.model.job.EmailNotifications;
import org.garvora.collectors.databricks.model.job.GitSource;
import org.garvora.collectors.databricks.model.job.Job;
import org.garvora.collectors.databricks.model.job.JobCluster;
import org.garvora.collectors.databricks.model.job.JobRun;
import org.garvora.collectors.databricks.model.job.Schedule;
import org.garvora.collectors.databricks.model.job.WebhookNotifications;
import org.garvora.collectors.databricks.model.job.task.Task;
import org.garvora.collectors.databricks.model.job.task.TaskLibrary;
import org.garvora.collectors.databricks.model.pipeline.IngestionObjects;
import org.garvora.collectors.databricks.model.pipeline.Pipeline;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult.KosJdbcDryRunResultBuilder;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.databricks.DatabricksAccessControlIriParameters;
import org.garvora.databricks.DatabricksAccessControlMint;
import org.garvora.databricks.DatabricksAttributeBasedAccessControl;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlIriParameters;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlMint;
import org.garvora.databricks.DatabricksJobTaskIriParameters;
import org.garvora.databricks.DatabricksJobTaskMint;
import org.garvora.databricks.DatabricksMetricViewDimension;
import org.garvora.databricks.DatabricksMetricViewDimensionIriParameters;
import org.garvora.databricks.DatabricksMetricViewDimensionMint;
import org.garvora.databricks.DatabricksMetricViewIriParameters;
import org.garvora.databricks.DatabricksMetricViewMeasure;
import org.garvora.databricks.DatabricksMetricViewMeasureIriParameters;
import org.garvora.databricks.DatabricksMetricViewMeasureMint;
import org.garvora.databricks.DatabricksMetricViewMint;
import org.garvora.databricks.DatabricksModel;
import org.garvora.databricks.DatabricksModelIriParameters;
import org.garvora.databricks.DatabricksModelMint;
import org.garvora.databricks.DatabricksObjectIriParameters;
import org.garvora.databricks.DatabricksObjectMint;
import org.garvora.databricks.DatabricksTableIriParameters;
import org.garvora.databricks.DatabricksTableMint;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.DatabaseView;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.JsonUtil;
import org.garvora.util.KosCollectorUtil;

/**
 * Every method here writes into the catalog model held by the base collector. The three collection
 * fields below are never cleared in this class, so they accumulate over every database and schema
 * this instance processes. A pair, cluster or notebook path recorded for one database is therefore
 * still seen when the next database is harvested.
 */
@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    /**
     * Same text that getCollectorName returns at the end of the class.
     */
    static final String COLLECTOR_NAME = "Databricks";

    /**
     * Key under which initContext stores the Unity Catalog flag. The private isUnityCatalogEnabled
     * helper reads the same literal, so the two strings must stay identical or every lookup would
     * find nothing.
     */
    protected static final String COLLECTOR_ENVIRONMENT_CONTEXT_UNITY_CATALOG_ENABLED = "isUnityCatalogEnabled";

    /**
     * Holds the same value that catalogTableLineage and catalogColumnLineage pass to setFetchSize,
     * which is the number of lineage rows the driver is asked to fetch per round trip.
     */
    protected static final int LINEAGE_RESULTSET_FETCH_SIZE = 1000;

    // The Azure storage prefix.
    protected static final String ADLS_PREFIX = "abfss://";

    // The Databricks Volumes prefix.
    protected static final String VOLUMES_PREFIX = "/Volumes/";

    // The DBFS (Databricks File System) scheme prefix.
    protected static final String DBFS_SCHEME_PREFIX = "dbfs:";

    private final String DATABRICKS_OBJECT = "databricks";

    /**
     * Driver property names and values for service-principal authentication, exposed for tests.
     * getConnectionProperties writes the same keys and values as string literals, so a change to
     * any of these constants has to be matched there to keep tests and runtime in step.
     */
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
    /**
     * The AuthMech value that getConnectionProperties also writes as a literal on the
     * personal-access-token path, together with user "token" and the token as password.
     */
    private static final String AUTH_TYPE_PAT = "3";

    /**
     * Table type string that the metric-view code matches case-insensitively against the raw REST
     * or DESCRIBE type in several places.
     */
    private static final String TYPE_METRIC_VIEW = "METRIC_VIEW";
    /**
     * Key of the JSON column list that buildBaseTableMetadataMap stores and
     * collectMetricViewColumns reads back; both use the literal of the same value.
     */
    private static final String METRIC_VIEW_COLUMNS_KEY = "metric_view.columns_json";

    /**
     * Entity type values from system.access.table_lineage. getTableLineageSql, catalogTableLineage
     * and writeLineageStatements compare against the same literals case-insensitively to choose
     * how a lineage row is linked to a job, notebook, query or pipeline.
     */
    private static final String ENTITY_TYPE_JOB = "JOB";
    private static final String ENTITY_TYPE_NOTEBOOK = "NOTEBOOK";
    private static final String ENTITY_TYPE_DBSQL_QUERY = "DBSQL_QUERY";
    private static final String ENTITY_TYPE_PIPELINE = "PIPELINE";

	/**
	 * Parses one workspace mapping entry of the form "id = host". The lazy groups and the
	 * surrounding \s* trim both sides, and the first '=' splits the entry: "  42 = host.example  "
	 * gives "42" and "host.example", and "42 = a=b" gives "42" and "a=b". Entries without '=' do
	 * not match and are dropped by the stream filters that use this pattern.
	 */
	private static final Pattern WORKSPACE_MAPPING_PATTERN = Pattern.compile("^\\s*(.+?)\\s*=\\s*(.+?)\\s*$");
    // Matches a three-part "catalog.schema.function" name.
    private static final Pattern FUNCTION_FULL_NAME_PATTERN = Pattern.compile("^([^.]+)\\.([^.]+)\\.([^.]+)$");

    /**
     * Target/source pairs for which a qualified derivation has already been written,
     * so that each pair is written only once.
     */
    private final Set<DerivationKey> catalogedDerivations = ConcurrentHashMap.newKeySet();

    /**
     * URIs of cluster resources whose AWS attribute node has already been written. A job cluster
     * key used by several tasks mints the same cluster IRI each time, and this set keeps
     * catalogClusterAwsAttributes from adding a second attribute node to it.
     */
    private final Set<String> clustersWithAwsAttributes = ConcurrentHashMap.newKeySet();

    /**
     * Filled by catalogNotebookObject while the workspace tree is walked, and read by
     * getNotebookIdByPath when a notebook task is cataloged. A task whose notebook path was not
     * seen during the walk gets no link to a notebook resource.
     */
    private final Map<String, String> notebookPathToId = new ConcurrentHashMap<>();

    /**
     * Same value that catalogPipelineDestinationInfo passes as the connection type and that
     * catalogPipelineDatabaseResourceForLineage compares against to pick the Databricks table
     * mint.
     */
    private static final String DESTINATION_CONNECTION_TYPE = "DATABRICKS";

    public DatabricksCollector(
            @NonNull ConnectionFactory connectionFactory,
            @NonNull Model model) {
        // Each collector instance gets its own fresh MetricRegistry, so timer values are never
        // shared between instances.
        super(connectionFactory, new MetricRegistry(), model);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers the Databricks vocabulary prefixes so serialized output uses their short
        // names.
        setNamespacePrefixes(DatabricksKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The ontology individuals come from a Turtle file looked up by this exact name; renaming
        // the file requires changing the string.
        return getCollectorOntologyIndividualsInFile("databricks-collector-ontology-individuals.ttl");
    }


    public static String makeJdbcUrl(String host, Integer port, String httpPath, String database) {
        // Thin static wrapper so callers can build a JDBC URL without a collector instance; the
        // format lives entirely in DatabricksUtil.
        return DatabricksUtil.makeJdbcUrl(host, port, httpPath, database);
    }


    @Override
    protected Set<String> getInformationSchemaNames() {
        // Both spellings are listed because the set is immutable and does no case folding; Set.of
        // would throw on duplicates, which is why only two distinct entries appear.
        return Set.of("INFORMATION_SCHEMA", "information_schema");
    }


    @Override
    public JdbcDialect getJdbcDialect() {
        // A fresh stateless dialect object is built on every call, and quoteDatabaseName calls
        // this method each time it quotes a name.
        return new JdbcDialect() {
            @Override
            public Set<String> getIntegralTypes() {
                // Type name sets the base collector uses to classify columns; DECIMAL is counted
                // as fractional here.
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
                // Backticks inside a name are doubled before the name is wrapped in backticks, so
                // a`b becomes `a``b` and stays one identifier in Databricks SQL.
                identifier = identifier.replace("`", "``");
                return "`" + identifier + "`";
            }

            @Override
            public String quoteId(String... identifiers) {
                // Null parts are dropped, each remaining part is quoted alone and the parts are
                // joined with dots: ("sch", null, "t") yields `sch`.`t`, and no parts at all
                // yields an empty string.
                return Stream.of(identifiers)
                        .filter(Objects::nonNull)
                        .map(this::quoteId)
                        .collect(Collectors.joining("."));
            }

            @Override
            public String generateSamplingString(int targetSampleSize, double samplePercent) {
                // The target sample size is ignored and only the percentage is used. %f under
                // Locale.ROOT always prints six decimals with a dot, so 2.5 becomes "TABLESAMPLE
                // (2.500000 PERCENT )" whatever the default locale.
                return String.format(Locale.ROOT, "TABLESAMPLE (%f PERCENT )", samplePercent);
            }
        };
    }


    @Override
    public String generateJdbcUrl(DatabricksConfiguration config, String databaseName) {
        // Uses the configured host, port and HTTP path, with the catalog name as the database part
        // of the URL.
        return makeJdbcUrl(config.getHost(), config.getPort(), config.getHttpPath(), databaseName);
    }


    @Override
    public Resource getDatabaseType() {
        // Resource identifying this collector's database type in the catalog.
        return KosTerms.DB_TYPE_DATABRICKS;
    }


    @Override
    protected Set<String> getAllDatabases(DatabricksConfiguration config) throws SQLException {
        // Opens a connection with no database selected, because SHOW CATALOGS lists catalogs
        // server-wide.
        InstrumentationUtil.start("get all databases");
        // A HashSet removes repeated names, and the order of the returned names is not defined.
        Set<String> ret = new HashSet<>();
        try (
                ResilientConnection connection = connect(config, null);
                Statement s = connection.getConnection().createStatement();
                ResultSet rs = s.executeQuery("show catalogs")) {
            while (rs.next()) {
                // The first column of SHOW CATALOGS holds the catalog name; no other column is
                // read.
                ret.add(rs.getString(1));
            }
        }
        InstrumentationUtil.end();
        return ret;
    }


    @Override
    protected AbstractJdbcCollector.CollectorEnvironmentContext initContext(DatabricksConfiguration config, String databaseName) {
        // The client is configured from the retry and timeout settings and reports through this
        // collector's event reporter; the other hooks build their own client the same way.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        // The health check runs before the Unity Catalog probe, so connectivity problems surface
        // before any per-database decision is made.
        databricksApi.runHealthCheck(databricksApi.getApiHealthCheck());
        // This flag is the only property stored in the context; every later branch on Unity
        // Catalog for this database reads it back.
        boolean unityCatalogEnabled = databricksApi.isUnityCatalogEnabled(databaseName);
        return AbstractJdbcCollector.CollectorEnvironmentContext.builder()
                .booleanProperties(Map.of(COLLECTOR_ENVIRONMENT_CONTEXT_UNITY_CATALOG_ENABLED, unityCatalogEnabled))
                .build();
    }


    @Override
    protected Set<String> getSchemas(DatabricksConfiguration config,
                                     String databaseName,
                                     AbstractJdbcCollector.CollectorEnvironmentContext context,
                                     DatabaseMetaData databaseMetaData) {
        Set<String> schemas = new HashSet<>();
        // getSchemasInCatalog consults the REST API or JDBC metadata depending on whether Unity
        // Catalog is on for this catalog.
        try {
            schemas.addAll(getSchemasInCatalog(config, databaseMetaData, databaseName));
        } catch (SQLException exception) {
            // A failure is reported as a warning and an empty set is returned, so the harvest of
            // this database continues without schemas rather than aborting.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection, "Error fetching database schemas.", null, exception);
        }
        return schemas;
    }


    @Override
    protected void collectAdditionalServerDetail(DatabricksConfiguration config, MintFactory mintFactory) {
        // Builds one API client for the whole server-level pass; the steps below run in a fixed
        // order.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        // Pipelines are listed first because catalogJobs uses the resulting set to decide whether
        // a pipeline task may link to a pipeline resource.
        Set<Resource> pipelines = listPipelines(config, databricksApi, mintFactory);
        // The workspace walk must precede catalogJobs, since it fills notebookPathToId, which
        // notebook tasks read to link to their notebook.
        catalogWorkSpace(config, databricksApi, mintFactory);
        catalogSqlQueries(config, databricksApi, mintFactory);
        // When workflows are excluded, no job or task resources are produced here.
        if (!config.isExcludeWorkflow()) {
            InstrumentationUtil.start("harvest jobs");
            catalogJobs(config, databricksApi, pipelines, mintFactory);
            InstrumentationUtil.end();
        }
        // Credentials and locations are cataloged together because external locations link to
        // credentials by name.
        catalogExternalLocationsAndStorageCredentials(config, databricksApi, mintFactory);
        catalogUnityCatalogMetastores(config, databricksApi, mintFactory);
        // Full pipeline details are written last; the earlier listPipelines call only minted IRIs
        // for membership checks.
        collectPipelines(config, databricksApi, mintFactory);
    }


    @Override
    protected void postStandardSchemaConvert(DatabricksConfiguration config, ResilientConnection connection,
                                             DatabaseAsset databaseAsset, String schemaName,
                                             Map<String, List<AbstractJdbcCollector.ColumnMetadata>> tableColumnMap, MintFactory mintFactory) {
        // Runs once for each schema after the standard conversion, with a new API client per call.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        // Models are skipped when model collection is disabled; volumes are cataloged regardless.
        if (!config.isDisableModelCollection()) {
            catalogUnityCatalogModels(config, databricksApi, databaseAsset, schemaName, mintFactory);
        }
        catalogUnityCatalogVolumes(config, databricksApi, databaseAsset, schemaName, mintFactory);
    }


    @Override
    protected void postConvert(DatabricksConfiguration config, ResilientConnection connection,
                               DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> schemaTableColumnMap,
                               MintFactory mintFactory) {
        // Runs after all schemas of a database have been converted, so schemaTableColumnMap holds
        // every harvested schema, table and column of this database.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        if (!config.isDisableLineage()) {
            // The pipeline set is listed again here because lineage rows for pipelines are kept
            // only when the pipeline IRI is in this set.
            Set<Resource> pipelines = listPipelines(config, databricksApi, mintFactory);
            catalogTableLineageFromSystemTable(config, databricksApi, databaseAsset, schemaTableColumnMap, pipelines, mintFactory);
        }
        // Governance harvesting is opt-in and runs after lineage; each step reports its own errors
        // as warnings and does not stop the next one.
        if (config.isGovernanceMetadataCollection()) {
            harvestRowFilters(config, connection, databaseAsset, mintFactory);
            harvestColumnMasks(config, connection, databaseAsset, mintFactory);
            harvestCatalogPrivileges(config, connection, databaseAsset, mintFactory);
            harvestSchemaPrivileges(config, connection, databaseAsset, schemaTableColumnMap, mintFactory);
            harvestTablePrivileges(config, connection, databaseAsset, schemaTableColumnMap, mintFactory);
            harvestCatalogAbacPolicies(config, databricksApi, databaseAsset, mintFactory);
            harvestSchemaAbacPolicies(config, databricksApi, databaseAsset, schemaTableColumnMap, mintFactory);
            harvestTableAbacPolicies(config, databricksApi, databaseAsset, schemaTableColumnMap, mintFactory);
            // The workspace-id-to-host map is built once per database and reused for every catalog
            // binding.
            Map<String, String> workspaceIdToUrlMap = buildWorkspaceIdToUrlMap(config, databricksApi);
            harvestCatalogWorkspaceBindings(config, databricksApi, databaseAsset, workspaceIdToUrlMap, mintFactory);
        }
    }


    private void harvestRowFilters(DatabricksConfiguration config, ResilientConnection connection,
                                  DatabaseAsset databaseAsset, MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();
        // Row filters are read from the catalog's own information_schema.row_filters, so only
        // filters of the current catalog are seen.
        getEventReporter().reportStatusUpdateInfo("Harvesting row filters for catalog " + databaseName);

        // Only the catalog name is spliced into the SQL, and it goes through quoteDatabaseName,
        // which doubles any backtick inside it.
        String sql = """
                SELECT
                    table_catalog,
                    table_schema,
                    table_name,
                    filter_name,
                    target_columns
                FROM %s.information_schema.row_filters
                """.formatted(quoteDatabaseName(databaseName));
        // The try-with-resources block also closes the Connection obtained from the wrapper when
        // the block ends.
        try (Connection conn = connection.getConnection();
             PreparedStatement statement = conn.prepareStatement(sql);
             ResultSet rs = statement.executeQuery()) {

            while (rs.next()) {
                // Each row describes one filter on one table; RowFilterInfo.fromResultSet maps the
                // selected columns by name.
                RowFilterInfo rowFilterInfo = RowFilterInfo.fromResultSet(rs);
                // The table IRI comes from the overridden generateDatabaseTable, so it matches the
                // Databricks table resources produced elsewhere in this class.
                Resource tableResource = generateDatabaseTable(databaseAsset, rowFilterInfo.getTableSchema(), rowFilterInfo.getTableName(), mintFactory, config).getWrappedResource();
                // Row filters use the prefix "databricksRowFilter", apply to the table, and treat
                // target_columns as the columns the filter function uses.
                catalogAccessControlResource(config, databaseAsset, rowFilterInfo, rowFilterInfo.getFilterName(), "databricksRowFilter", DatabricksKosTerms.DatabricksRowFilterAccessControl, tableResource, rowFilterInfo.getTargetColumns(), mintFactory);
            }
            getEventReporter().reportInfo("Successfully harvested row filters for catalog " + databaseName);
        } catch (SQLException e) {
            // Lack of privileges on information_schema.row_filters is the usual failure, so the
            // message says what to check; the harvest carries on.
            String message = "Error occurred while executing row filters query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.row_filters table.";
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
    }

    private void catalogAccessControlResource(DatabricksConfiguration config, DatabaseAsset databaseAsset, AbstractAccessControlInfo accessControlInfo, String functionName, String iriPrefix, Resource accessControlType, Resource appliesToObjectResource, String usingColumns, MintFactory mintFactory) {
        // Two generators are needed: the Databricks one mints the access-control resource and the
        // generic one mints columns and the schema.
        DatabricksKosTerms.StatefulGenerator databricksGenerator = DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        // The IRI parameters carry the catalog context, host, database id, function name and
        // prefix but no table name, so the resource identity depends only on the catalog, the
        // function and whether it is a filter or a mask.
        DatabricksAccessControlIriParameters iriParameters = DatabricksAccessControlIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .host(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .filterName(functionName)
                .iriPrefix(iriPrefix)
                .build();
        // MintFactory returns the mint registered for this parameter class; the cast assumes that
        // registration.
        DatabricksAccessControlMint mint = (DatabricksAccessControlMint) mintFactory.getMintFor(DatabricksAccessControlIriParameters.class);
        Resource accessControlResource = databricksGenerator.generateDatabricksAccessControl(iriParameters, mint).getWrappedResource();
        // The type triple is what separates row filters from column masks, since both share the
        // same IRI scheme apart from the prefix.
        getCatalogModel().add(accessControlResource, RDF.type, accessControlType);
        addJenaResourceToCatalog(accessControlResource);
        getCatalogModel().add(accessControlResource, KosTerms.localId, functionName);
        getCatalogModel().add(accessControlResource, KosTerms.title, functionName);
        // For a row filter this is the table; for a column mask it is the masked column.
        getCatalogModel().add(accessControlResource, DatabricksKosTerms.appliesToObject, appliesToObjectResource);

        // Returns null when the name is blank or not of the form catalog.schema.function, in which
        // case no usesFunction triple is written.
        DatabaseFunction databaseFunction = createFunctionResource(config, databaseAsset, mintFactory, functionName);
        if (databaseFunction != null) {
            addNullableResourceToModel(accessControlResource, DatabricksKosTerms.usesFunction, databaseFunction.getWrappedResource());
        }

        // usingColumns is a comma-separated list.
        if (StringUtils.isNotBlank(usingColumns)) {
            // Entries are trimmed and blanks are dropped, so "a, ,b" yields columns a and b, each
            // minted as a column of the filtered table.
            Arrays.stream(usingColumns.split(",")).map(String::trim).filter(StringUtils::isNotBlank).forEach(column -> {
                Resource columnResource = generateDatabaseColumn(generator, databaseAsset, accessControlInfo.getTableSchema(), accessControlInfo.getTableName(), column, mintFactory, config).getWrappedResource();
                getCatalogModel().add(accessControlResource, DatabricksKosTerms.usingColumns, columnResource);
            });
        }
        // The schema of the affected table owns the control through containsAccessControl, which
        // lets schema views list their filters and masks.
        Resource schemaResource = generateDatabaseSchema(generator, databaseAsset, accessControlInfo.getTableSchema(), mintFactory, config).getWrappedResource();
        getCatalogModel().add(schemaResource, DatabricksKosTerms.containsAccessControl, accessControlResource);
    }

    private void harvestColumnMasks(DatabricksConfiguration config, ResilientConnection connection,
                                   DatabaseAsset databaseAsset, MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();
        // Masks come from the catalog's information_schema.column_masks; as with row filters, only
        // the current catalog is read.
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
                // A generator is built for each row; it only wraps the catalog model and IRI base.
                KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                // Column masks apply to a single column, so the column resource is minted first
                // and passed as the object the mask applies to.
                Resource columnResource = generateDatabaseColumn(generator, databaseAsset, columnMaskInfo.getTableSchema(), columnMaskInfo.getTableName(), columnMaskInfo.getColumnName(), mintFactory, config).getWrappedResource();
                // Masks use the prefix "databricksColumnMask"; using_columns lists any extra
                // columns passed to the mask function.
                catalogAccessControlResource(config, databaseAsset, columnMaskInfo, columnMaskInfo.getMaskName(), "databricksColumnMask", DatabricksKosTerms.DatabricksColumnMaskAccessControl, columnResource, columnMaskInfo.getUsingColumns(), mintFactory);
            }
            getEventReporter().reportInfo("Successfully harvested column masks for catalog " + databaseName);
        } catch (SQLException e) {
            String message = "Error occurred while executing column masks query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.column_masks table.";
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
    }

    private void harvestCatalogPrivileges(DatabricksConfiguration config, ResilientConnection connection,
                                         DatabaseAsset databaseAsset, MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();
        getEventReporter().reportStatusUpdateInfo("Harvesting catalog privileges for catalog " + databaseName);

        // The NULL casts give catalog-level rows the same column names as the schema and table
        // privilege queries, so PrivilegeInfo.fromResultSet can read all three shapes.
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

            // The catalog name is both quoted into the FROM clause and bound here as the filter
            // value.
            statement.setString(1, databaseName);
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    PrivilegeInfo privilegeInfo = PrivilegeInfo.fromResultSet(rs);
                    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                    // The catalog resource is regenerated for each grant; it is built from the
                    // same asset every time.
                    Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);
                    // One blank privilege node is written for each row, so a grantee holding three
                    // privileges gets three nodes.
                    catalogPrivilegeResource(privilegeInfo, catalogResource.getWrappedResource());
                }
            }
        } catch (SQLException e) {
            String message = "Error occurred while executing catalog privileges query for catalog " + databaseName + ". Check the appropriate privileges to view the information_schema.catalog_privileges table.";
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
    }

    private void harvestSchemaPrivileges(DatabricksConfiguration config, ResilientConnection connection,
                                        DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> schemaTableColumnMap,
                                        MintFactory mintFactory) {
        String databaseName = databaseAsset.getName();

        // An empty map would produce "IN ()", which is not valid SQL, so the query is skipped when
        // no schema was harvested.
        if (!schemaTableColumnMap.isEmpty()) {
            getEventReporter().reportStatusUpdateInfo("Harvesting schema privileges for schemas in catalog " + databaseName);
            Set<String> schemas = schemaTableColumnMap.keySet();
            // One placeholder per harvested schema: three schemas give "?, ?, ?".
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
                // Index 1 is taken by the catalog name, so the schema values fill parameters 2
                // onwards; with three schemas they land in 2, 3 and 4.
                int paramIndex = 2;
                for (String schema : schemas) {
                    statement.setString(paramIndex++, schema);
                }

                try (ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        PrivilegeInfo privilegeInfo = PrivilegeInfo.fromResultSet(rs);
                        // Unlike the catalog query, schema rows fill table_schema, which names the
                        // schema the grant is on.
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
     * Key of catalogedDerivations; the generated equals and hashCode compare both resources.
     */
    private record DerivationKey(Resource targetResource, Resource sourceResource) {
    }

	/**
	 * Takes two arguments: the quoted catalog name for the FROM clause and the placeholder list
	 * for the schema IN filter.
	 */
	private static final String TABLE_PRIVILEGES_QUERY_TEMPLATE = """
			SELECT
			    table_catalog,
			    table_schema,
			    table_name,
			    grantee,
			    grantor,
			    privilege_type,
			    inherited_from
			FROM %s.information_schema.table_privileges
			WHERE table_catalog = ?
			AND table_schema IN (%s)
			""";

	private void harvestTablePrivileges(DatabricksConfiguration config,
										ResilientConnection connection,
										DatabaseAsset databaseAsset,
										Map<String, Map<String, Set<String>>> schemaTableColumnMap,
										MintFactory mintFactory) {

		String databaseName = databaseAsset.getName();
		// Skipped when nothing was harvested, for the same "IN ()" reason as the schema query.
		if (!schemaTableColumnMap.isEmpty()) {
			getEventReporter().reportStatusUpdateInfo(
					"Harvesting table privileges for tables in catalog " + databaseName);

			Set<String> schemas = schemaTableColumnMap.keySet();
			String placeholders = schemas.stream()
					.map(s -> "?")
					.collect(Collectors.joining(", "));
			// Rows are filtered by catalog and schema only, so any table in those schemas with a
			// grant gets a table resource, whether or not it appears in the table map.
			String sql = TABLE_PRIVILEGES_QUERY_TEMPLATE.formatted(quoteDatabaseName(databaseName), placeholders);

			try (Connection conn = connection.getConnection();
				 PreparedStatement statement = conn.prepareStatement(sql)) {

				// Parameter binding follows the schema query: the catalog first, then each schema
				// in the key set's iteration order, which matches the order the placeholders were
				// built.
				statement.setString(1, databaseName);
				int paramIndex = 2;
				for (String schema : schemas) {
					statement.setString(paramIndex++, schema);
				}

				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						PrivilegeInfo privilegeInfo = PrivilegeInfo.fromResultSet(rs);
						// The table IRI is minted from the row's schema and table names through
						// the overridden Databricks table mint.
						DatabaseTable tableResource = generateDatabaseTable(databaseAsset,
								privilegeInfo.getTableSchema(),
								privilegeInfo.getTableName(),
								mintFactory,
								config);
						catalogPrivilegeResource(privilegeInfo, tableResource.getWrappedResource());
					}
				}
			} catch (SQLException e) {
				String message = "Error occurred while executing table privileges query for catalog " + databaseName +
						". Check the appropriate privileges to view the information_schema.table_privileges table.";
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
			}
		}
	}

	private void catalogPrivilegeResource(PrivilegeInfo privilegeInfo, Resource privilegeGrantedOnResource) {
		// A blank node is used, so each grant is a separate node even when two rows are identical.
		Resource privilegeResource = getCatalogModel().createResource();
		getCatalogModel().add(privilegeResource, RDF.type, DatabricksKosTerms.DatabricksPrivilege);
		// Grantee and grantor become agent resources; getDatabricksAgentResource returns null for
		// a blank name, and the nullable helper is used for that case.
		addNullableResourceToModel(privilegeResource, DatabricksKosTerms.grantedTo, getDatabricksAgentResource(privilegeInfo.getGrantee()));
		addNullableResourceToModel(privilegeResource, DatabricksKosTerms.grantedBy, getDatabricksAgentResource(privilegeInfo.getGrantor()));
		getCatalogModel().add(privilegeResource, DatabricksKosTerms.privilegeGrantedOnObject, privilegeGrantedOnResource);
		// The privilege string is mapped to an ontology resource by
		// DatabricksPrivilegeType.fromString.
		addNullableResourceToModel(privilegeResource, DatabricksKosTerms.grantsPrivilege, DatabricksPrivilegeType.fromString(privilegeInfo.getPrivilegeType()));
		// inherited_from is null for catalog grants, since the catalog query casts it to NULL.
		addNullableStringLiteralToModel(privilegeResource, DatabricksKosTerms.inheritedFrom, privilegeInfo.getInheritedFrom());
	}

	private void harvestCatalogAbacPolicies(DatabricksConfiguration config,
											DatabricksApi databricksApi,
											DatabaseAsset databaseAsset,
											MintFactory mintFactory) {

		String databaseName = databaseAsset.getName();
		getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for catalog: " + databaseName);

		// A single API call returns the policies attached at catalog level for this catalog.
		List<AbacPolicyInfo> catalogPolicies = databricksApi.getAbacPolicies("CATALOG", databaseName);
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
		Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

		// Policies without an id are skipped because the id is the only policy-specific part of
		// the IRI.
		catalogPolicies.stream()
				.filter(policy -> policy.getId() != null)
				.forEach(policy -> {
					DatabricksAttributeBasedAccessControl policyResource =
							createAbacPolicyResource(config, databaseAsset, mintFactory, policy);

					// appliesToObject is set only when the policy targets catalogs; a
					// catalog-defined policy aimed at tables is still defined on the catalog but
					// applies to no resource here.
					if ("CATALOG".equals(policy.getForSecurableType())) {
						policyResource.appliesToObject(catalogResource);
					}
					// Every policy in this list came from the catalog lookup, so the catalog is
					// always its defining object.
					policyResource.definedOnObject(catalogResource);
					// addToCatalog registers the policy resource in the catalog after all its
					// properties are set.
					addToCatalog(policyResource);
				});
	}

	private void harvestSchemaAbacPolicies(DatabricksConfiguration config,
										   DatabricksApi databricksApi,
										   DatabaseAsset databaseAsset,
										   Map<String, Map<String, Set<String>>> schemaTableColumnMap,
										   MintFactory mintFactory) {

		String databaseName = databaseAsset.getName();
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
		// The catalog resource is built once and reused for policies defined at catalog level but
		// returned for a schema.
		Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

		schemaTableColumnMap.keySet().forEach(schemaName -> {
			// The API expects the schema as "catalog.schema", e.g. "main.sales".
			String schemaFullName = "%s.%s".formatted(databaseName, schemaName);
			getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for schema: " + schemaFullName);

			// One API call per harvested schema.
			List<AbacPolicyInfo> schemaPolicies = databricksApi.getAbacPolicies("SCHEMA", schemaFullName);
			DatabaseSchema schemaResource = generateDatabaseSchema(config, databaseAsset, schemaName, mintFactory);

			schemaPolicies.stream()
					.filter(policy -> policy.getId() != null)
					.forEach(policy -> {
						DatabricksAttributeBasedAccessControl policyResource =
								createAbacPolicyResource(config, databaseAsset, mintFactory, policy);

						if ("SCHEMA".equals(policy.getForSecurableType())) {
							policyResource.appliesToObject(schemaResource);
						}

						// The lookup for a schema may also return policies defined on its catalog,
						// so the defining object follows onSecurableType; any other value leaves
						// definedOnObject unset.
						if ("CATALOG".equals(policy.getOnSecurableType())) {
							policyResource.definedOnObject(catalogResource);
						} else if ("SCHEMA".equals(policy.getOnSecurableType())) {
							policyResource.definedOnObject(schemaResource);
						}

						addToCatalog(policyResource);
					});
		});
	}

	private void harvestTableAbacPolicies(DatabricksConfiguration config,
										  DatabricksApi databricksApi,
										  DatabaseAsset databaseAsset,
										  Map<String, Map<String, Set<String>>> schemaTableColumnMap,
										  MintFactory mintFactory) {

		getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for tables");

		String databaseName = databaseAsset.getName();
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
		// Catalog and schema resources are needed because a policy returned for a table may be
		// defined higher up.
		Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

		schemaTableColumnMap.forEach((schemaName, tableColumnMap) -> {
			getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for tables in schema " + schemaName);

			DatabaseSchema schemaResource = generateDatabaseSchema(config, databaseAsset, schemaName, mintFactory);

			tableColumnMap.keySet().forEach(tableName -> {
				// The table is named as "catalog.schema.table", e.g. "main.sales.orders", for the
				// API lookup.
				String tableFullName = "%s.%s.%s".formatted(databaseName, schemaName, tableName);
				getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for table " + tableFullName);

				// One API call per table, so the number of requests grows with the number of
				// harvested tables.
				List<AbacPolicyInfo> tablePolicies = databricksApi.getAbacPolicies("TABLE", tableFullName);
				DatabaseTable tableResource = generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config);

				tablePolicies.stream()
						.filter(policy -> policy.getId() != null)
						.forEach(policy -> {
							DatabricksAttributeBasedAccessControl policyResource =
									createAbacPolicyResource(config, databaseAsset, mintFactory, policy);

							if ("TABLE".equals(policy.getForSecurableType())) {
								policyResource.appliesToObject(tableResource.getWrappedResource());
							}

							// The defining object follows where the policy is attached: catalog,
							// schema or the table itself; another value leaves it unset.
							if ("CATALOG".equals(policy.getOnSecurableType())) {
								policyResource.definedOnObject(catalogResource);
							} else if ("SCHEMA".equals(policy.getOnSecurableType())) {
								policyResource.definedOnObject(schemaResource);
							} else if ("TABLE".equals(policy.getOnSecurableType())) {
								policyResource.definedOnObject(tableResource.getWrappedResource());
							}

							addToCatalog(policyResource);
						});
			});
		});
	}

	private DatabricksAttributeBasedAccessControl createAbacPolicyResource(DatabricksConfiguration config,
																		   DatabaseAsset databaseAsset,
																		   MintFactory mintFactory, AbacPolicyInfo policy) {
		// The IRI depends on the policy id, so a policy returned again by the schema or table
		// lookups maps to the same resource and its properties are added again there.
		DatabricksAttributeBasedAccessControl policyResource =
				getDatabricksAttributeBasedAccessControl(config, databaseAsset, mintFactory, policy);

		// Timestamps go through the string-based getZonedDateTime, which returns null on a parse
		// failure after a warning.
		policyResource
				.onSecurableType(policy.getOnSecurableType())
				.forSecurableType(policy.getForSecurableType())
				.hasPolicyType(PolicyType.getOntologyResource(policy.getPolicyType()))
				.useSessionIdentity(policy.isUseSessionIdentity())
				.localId(policy.getId())
				.title(policy.getName())
				.description(policy.getComment())
				.created(getNullableZonedDateTimeLiteral(getZonedDateTime(policy.getCreatedAt())))
				.createdBy(getDatabricksAgentResource(policy.getCreatedBy()))
				.lastModified(getNullableZonedDateTimeLiteral(getZonedDateTime(policy.getUpdatedAt())))
				.lastModifiedBy(getAgentResource(policy.getUpdatedBy()));

		// Each listed principal is added as a separate value on the resource.
		policy.getToPrincipals().forEach(policyResource::toPrincipals);
		policy.getExceptPrincipals().forEach(policyResource::exceptPrincipals);

		// Row-filter policies supply the function name first; a column-mask name is used only when
		// no row-filter name is present.
		String functionName = extractFunctionName(policy);
		// The function resource may be null when the name is missing or malformed; usesFunction
		// receives it as is.
		policyResource.usesFunction(createFunctionResource(config, databaseAsset, mintFactory, functionName));

		return policyResource;
	}

	private String extractFunctionName(AbacPolicyInfo policy) {
		String functionName = null;
		// Checked first, so a policy carrying both a row filter and a column mask reports the
		// row-filter function.
		if (policy.getRowFilter() != null && policy.getRowFilter().getFunctionName() != null) {
			functionName = policy.getRowFilter().getFunctionName();
		} else if (policy.getColumnMask() != null && policy.getColumnMask().getFunctionName() != null) {
			functionName = policy.getColumnMask().getFunctionName();
		}
		return functionName;
	}

	private DatabaseFunction createFunctionResource(DatabricksConfiguration config, DatabaseAsset databaseAsset,
													MintFactory mintFactory, String functionFullName) {
		DatabaseFunction databaseFunction = null;

		// Blank names return null without a warning; only non-blank names that fail the three-part
		// pattern are reported.
		if (StringUtils.isNotBlank(functionFullName)) {
			Matcher matcher = FUNCTION_FULL_NAME_PATTERN.matcher(functionFullName);
			if (matcher.matches()) {
				// Only the schema and function parts are used, and the function is minted under
				// the current catalog's asset. "main.sec.mask_ssn" gives schema "sec" and function
				// "mask_ssn"; the "main" part is ignored.
				String schemaName = matcher.group(2);
				String functionName = matcher.group(3);
				KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
				databaseFunction = generateDatabaseFunction(generator, databaseAsset, schemaName, functionName, mintFactory);
			} else {
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
						"Invalid function name format: %s. Expected catalog.schema.function".formatted(functionFullName));
			}
		}

		return databaseFunction;
	}

	private DatabricksAttributeBasedAccessControl getDatabricksAttributeBasedAccessControl(DatabricksConfiguration config, DatabaseAsset databaseAsset, MintFactory mintFactory, AbacPolicyInfo policy) {
		DatabricksKosTerms.StatefulGenerator databricksGenerator = DatabricksKosTerms.statefulGenerator(
				getCatalogModel(), config.getIriBase());
		// The IRI is keyed by context, subcontext, host and policy id; the catalog is not part of
		// it.
		DatabricksAttributeBasedAccessControlIriParameters iriParameters = DatabricksAttributeBasedAccessControlIriParameters.builder()
				.context(databaseAsset.getContext())
				.subcontext(databaseAsset.getSubContext())
				.host(databaseAsset.getLocation())
				.policyId(policy.getId())
				.build();
		DatabricksAttributeBasedAccessControlMint mint = (DatabricksAttributeBasedAccessControlMint) mintFactory.getMintFor(DatabricksAttributeBasedAccessControlIriParameters.class);
		return databricksGenerator.generateDatabricksAttributeBasedAccessControl(iriParameters, mint);
	}

	/**
	 * Builds a map of workspace IDs to their deployment names (URLs) from both
	 * account-level API and manual workspace mappings.
	 * <p>
	 * This method extracts workspace information using two approaches:
	 * 1. Uses account-level API to get available workspace URLs
	 * 2. Applies workspace mappings from the configuration (--workspace-mapping option)
	 *
	 * @param config Configuration containing workspace mappings and authentication details
	 * @param databricksApi API client for account-level workspace operations
	 * @return Map with workspace IDs as keys and workspace URLs as values
	 * @see org.garvora.collectors.databricks.api.DatabricksApi#getAccountLevelWorkspaces(DatabricksConfiguration)
	 * @see DatabricksConfiguration#getWorkspaceMappings()
	 */
	private Map<String, String> buildWorkspaceIdToUrlMap(DatabricksConfiguration config, DatabricksApi databricksApi) {
		// Workspace ids are the keys; the values are deployment names or mapped hosts, not full
		// URLs with a scheme.
		Map<String, String> workspaceIdToUrlMap = new HashMap<>();

		// Get workspace URLs from account-level API (if available)
		List<AccountLevelWorkspaceInfo> accountWorkspaces = databricksApi.getAccountLevelWorkspaces(config);
		// Workspaces without a deployment name are left out, and catalogWorkspaceBinding then
		// falls back to the id for them.
		accountWorkspaces.forEach(workspace -> {
			final String workspaceUrl = workspace.getDeploymentName();
			if (workspaceUrl != null) {
				workspaceIdToUrlMap.put(workspace.getWorkspaceId(), workspaceUrl);
			}
		});

		// Apply workspace mappings from configuration, normalizing the mapped hosts.
		if (config.getWorkspaceMappings() != null && !config.getWorkspaceMappings().isEmpty()) {
			// Mappings run after the API entries, so a mapping for the same id replaces the API
			// value.
			config.getWorkspaceMappings().stream()
					.map(WORKSPACE_MAPPING_PATTERN::matcher)
					.filter(Matcher::matches)
					.forEach(matcher -> {
						String workspaceId = matcher.group(1);
						String workspaceUrl = DatabricksUtil.normalizeWorkspaceHost(matcher.group(2));
						workspaceIdToUrlMap.put(workspaceId, workspaceUrl);
					});
		}

		return workspaceIdToUrlMap;
	}

	/**
	 * Builds a map of workspace IDs to HTTPS base URLs.
	 * <p>
	 * Starts from the base URLs resolved by the API and overrides them with the workspace
	 * mappings from the configuration, each turned into an absolute {@code https://host} base URL.
	 *
	 * @param config Configuration containing workspace mappings and authentication details.
	 * @param databricksApi API client for workspace URL resolution.
	 * @return map of workspace ID to HTTPS base URL.
	 */
	private Map<String, String> buildWorkspaceIdToBaseUrlMap(DatabricksConfiguration config, DatabricksApi databricksApi) {
		// A copy is made so that the mapping overrides below do not write into the map returned by
		// the API client.
		Map<String, String> workspaceIdToBaseUrl = new HashMap<>(
				databricksApi.getWorkspaceIdToBaseUrlMap(config));

		if (config.getWorkspaceMappings() != null && !config.getWorkspaceMappings().isEmpty()) {
			config.getWorkspaceMappings().stream()
					.map(WORKSPACE_MAPPING_PATTERN::matcher)
					.filter(Matcher::matches)
					.forEach(matcher -> {
						String workspaceId = matcher.group(1);
						String baseUrl = "https://" + DatabricksUtil.normalizeWorkspaceHost(matcher.group(2));
						workspaceIdToBaseUrl.put(workspaceId, baseUrl);
					});
		}

		return workspaceIdToBaseUrl;
	}

	/**
	 * Harvests workspace bindings for a catalog and adds them to the catalog resource.
	 */
	private void harvestCatalogWorkspaceBindings(DatabricksConfiguration config,
												 DatabricksApi databricksApi,
												 DatabaseAsset databaseAsset,
												 Map<String, String> workspaceIdToUrlMap,
												 MintFactory mintFactory) {
		String catalogName = databaseAsset.getName();
		// Bindings are looked up with the securable type "catalog" and the catalog's name.
		getEventReporter().reportStatusUpdateInfo("Harvesting workspace bindings for catalog " + catalogName);

		List<WorkspaceBindingInfo> bindings = databricksApi.getWorkspaceBindings("catalog", catalogName);
		// The catalog resource is generated only when at least one binding exists.
		if (!bindings.isEmpty()) {
			KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
			Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

			// Each binding gets its own blank binding node linked from the catalog.
			bindings.forEach(binding -> {
				Resource workspaceBindingResource = catalogWorkspaceBinding(config, binding, workspaceIdToUrlMap, mintFactory);
				catalogModel.add(catalogResource.getWrappedResource(), DatabricksKosTerms.hasWorkspaceBinding, workspaceBindingResource);
			});
		}
	}

	/**
	 * Creates a workspace resource and binding for a given binding info.
	 */
	private Resource catalogWorkspaceBinding(DatabricksConfiguration config,
											 WorkspaceBindingInfo binding,
											 Map<String, String> workspaceIdToUrlMap,
											 MintFactory mintFactory) {
		// Binding info supplies only the workspace id and binding type; the host comes from the
		// id-to-URL map.
		String workspaceId = binding.getWorkspaceId();
		// Default to workspace ID for both IRI and title
		String host = workspaceId;
		// Without a known URL, the id is used both as the IRI local id and as the title.
		String localId = workspaceId;

		// A hit replaces both values. The same workspace therefore mints a different IRI depending
		// on whether its URL was known, while localId below always stays the id.
		String workspaceUrl = workspaceIdToUrlMap.get(workspaceId);
		if (workspaceUrl != null) {
			// Use URL as host for title and as localId for IRI minting if available
			host = workspaceUrl;
			localId = workspaceUrl;
		} else {
			// Missing URLs only produce a warning; the binding is still written using the id.
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
					"Workspace URL not found for workspace ID %s (not in account-level API response nor in --workspace-mapping option). Using workspace ID for IRI minting."
							.formatted(workspaceId));
		}

		// Create workspace resource using minted URI
		Resource workspaceResource =
				coinDatabricksObjectUri(config, DatabricksObjectType.WORKSPACE, localId, mintFactory);
		// The workspace IRI is built from the URL when known, else the id; it is registered before
		// its triples are added.
		addJenaResourceToCatalog(workspaceResource);
		catalogModel.add(workspaceResource, RDF.type, DatabricksKosTerms.DatabricksWorkspace);
		// localId always records the numeric workspace id, even when the IRI and title use the
		// URL.
		catalogModel.add(workspaceResource, KosTerms.localId, workspaceId);
		// The title is the URL when known, otherwise the id.
		catalogModel.add(workspaceResource, KosTerms.title, host);

		// Create workspace binding
		Resource workspaceBindingResource = catalogModel.createResource();
		// The binding is a blank node, so repeated calls for the same workspace create separate
		// binding nodes.
		catalogModel.add(workspaceBindingResource, RDF.type, DatabricksKosTerms.DatabricksWorkspaceBinding);
		catalogModel.add(workspaceBindingResource, DatabricksKosTerms.bindsWorkspace, workspaceResource);
		// The binding type string is mapped to a resource; an unknown value yields null, which the
		// nullable helper handles.
		addNullableResourceToModel(workspaceBindingResource, DatabricksKosTerms.hasWorkspaceBindingType,
				WorkspaceBindingType.fromString(binding.getBindingType()));
		return workspaceBindingResource;
	}

	/**
	 * Harvests workspace bindings for storage credentials and adds them to the respective resources.
	 */
	private void harvestStorageCredentialWorkspaceBindings(DatabricksConfiguration config,
														   DatabricksApi databricksApi,
														   Map<String, Resource> storageCredentials,
														   Map<String, String> workspaceIdToUrlMap,
														   MintFactory mintFactory) {
		// One API call per credential, keyed by the credential name used when it was cataloged.
		storageCredentials.forEach((credentialName, credentialResource) -> {
			getEventReporter().reportStatusUpdateInfo("Harvesting workspace bindings for storage credential " + credentialName);

			// "storage_credential" is the securable type sent to the bindings endpoint.
			List<WorkspaceBindingInfo> bindings = databricksApi.getWorkspaceBindings("storage_credential", credentialName);
			bindings.forEach(binding -> {
				Resource workspaceBindingResource = catalogWorkspaceBinding(config, binding, workspaceIdToUrlMap, mintFactory);
				// Each credential gets its own binding nodes even when several credentials are
				// bound to the same workspace.
				catalogModel.add(credentialResource, DatabricksKosTerms.hasWorkspaceBinding, workspaceBindingResource);
			});
		});
	}

	/**
	 * Harvests workspace bindings for external locations and adds them to the respective resources.
	 */
	private void harvestExternalLocationWorkspaceBindings(DatabricksConfiguration config,
														  DatabricksApi databricksApi,
														  Map<String, Resource> externalLocations,
														  Map<String, String> workspaceIdToUrlMap,
														  MintFactory mintFactory) {
		// Same flow as for credentials, one API call per external location name.
		externalLocations.forEach((locationName, locationResource) -> {
			getEventReporter().reportStatusUpdateInfo("Harvesting workspace bindings for external location " + locationName);

			// "external_location" is the securable type sent to the bindings endpoint.
			List<WorkspaceBindingInfo> bindings = databricksApi.getWorkspaceBindings("external_location", locationName);
			bindings.forEach(binding -> {
				Resource workspaceBindingResource = catalogWorkspaceBinding(config, binding, workspaceIdToUrlMap, mintFactory);
				catalogModel.add(locationResource, DatabricksKosTerms.hasWorkspaceBinding, workspaceBindingResource);
			});
		});
	}

	@Override
	protected String[] getTableTypesToSearch() {
		// Both cases of each type are listed because the array is passed as given; STREAMING_TABLE
		// appears only in upper case.
		return new String[]{
				"TABLE",
				"table",
				"MANAGED",
				"managed",
				"EXTERNAL",
				"external",
				"STREAMING_TABLE"
		};
	}

	@Override
	protected String[] getViewTypesToSearch(DatabricksConfiguration config) {
		// Views and materialized views are always searched; the mutable list allows the metric
		// view types to be appended.
		List<String> viewTypes = new ArrayList<>(
				List.of("VIEW", "VIEW".toLowerCase(), "MATERIALIZED_VIEW", "MATERIALIZED_VIEW".toLowerCase()));
		// Metric view types are added only when the feature flag is set, so they are not searched
		// otherwise.
		if (config.isEnableMetricViewsHarvesting()) {
			viewTypes.add("METRIC_VIEW".toLowerCase());
			viewTypes.add("METRIC_VIEW");
		}
		return viewTypes.toArray(new String[0]);
	}

    /**
     * The keys are the labels that DESCRIBE TABLE EXTENDED prints in its col_name column and that
     * the Unity Catalog path writes into the extended metadata map; COLUMN_NAME and DATA_TYPE are
     * the result-set column names themselves.
     */
    @Getter
    protected enum TableExtendedMetadata {
        OWNER("Owner"),
        CREATED_TIME("Created Time"),
        LAST_MODIFIED("Last Modified"),
        CREATED_BY("Created By"),
        UPDATED_BY("Updated By"),
        BROWSE_ONLY("Browse Only"),
        LOCATION("Location"),
        PROVIDER("Provider"),
        TYPE("Type"),
        COLUMN_NAME("col_name"),
        DATA_TYPE("data_type");

        private final String key;

        TableExtendedMetadata(String key) {
            this.key = key;
        }

    }

    @Override
    protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(DatabricksConfiguration config, String databaseName, DatabaseMetaData databaseMetaData, String databaseSchema, AbstractJdbcCollector.CollectorEnvironmentContext context) {
        // Builds table metadata keyed by table name in two phases: a listing, then an optional
        // DESCRIBE TABLE EXTENDED enrichment per table.
        InstrumentationUtil.start("build base table metadata map");
        Map<String, BaseTableMetadata> ret;

        String exceptionMessage = "An error occurred while harvesting extended table metadata from Databricks for schema " + databaseSchema;
        // With Unity Catalog the listing comes from the REST API; otherwise the base JDBC listing
        // is used and no browse-only flag is present.
        if (isUnityCatalogEnabled(context)) {
            log.debug("Harvesting tables from databricks api");
            DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
            // This single API call returns tables together with their columns. Right after it, the
            // column and constraint details are cached in the context, and buildTableColumnMap,
            // getPrimaryKeys and getForeignKeys read that cache later.
            List<CatalogTableInfo> tables = databricksApi.getTablesAndColumns(config, databaseName, databaseSchema);
            // Cache the column and constraint details of all tables in the context up front.
            cacheColumnAndConstraintDetails(config, databaseName, databaseSchema, context, tables);

            // Each REST table becomes one metadata entry; timestamps are converted to ISO instant
            // strings and the browse-only flag to "true" or "false".
            ret = tables.stream().map(table -> {
                // The immutable Map.of is copied into a HashMap because later steps add entries to
                // it: metric view fields and every DESCRIBE TABLE EXTENDED row.
                Map<String, String> extendedMeta = new HashMap<>(Map.of(
                        TableExtendedMetadata.OWNER.getKey(), table.getOwner(),
                        TableExtendedMetadata.CREATED_TIME.getKey(), convertToZonedDateTimeString(table.getCreatedAt()),
                        TableExtendedMetadata.LAST_MODIFIED.getKey(), convertToZonedDateTimeString(table.getUpdatedAt()),
                        TableExtendedMetadata.CREATED_BY.getKey(), table.getCreatedBy(),
                        TableExtendedMetadata.UPDATED_BY.getKey(), table.getUpdatedBy(),
                        TableExtendedMetadata.TYPE.getKey(), table.getTableTypeRaw(),  // Use the raw string from REST API
                        TableExtendedMetadata.BROWSE_ONLY.getKey(), String.valueOf(table.isBrowseOnly())
                ));

                // For metric views, store additional fields from the REST API
                // These won't be available via DESCRIBE TABLE EXTENDED
                if ("METRIC_VIEW".equalsIgnoreCase(table.getTableTypeRaw())) {
                    // Store properties from the Unity Catalog API
                    if (table.getProperties() != null) {
                        // The API properties, including metric_view.* keys, are copied into the
                        // same map, where addDatabricksMetricViewProperties and
                        // assertMetricViewSourceTableLineage read them later.
                        extendedMeta.putAll(table.getProperties());
                    }

                    // Store the view definition
                    if (table.getViewDefinition() != null) {
                        // Stored under "View Text" because getViewSql reads metric view SQL from
                        // that key and skips the database query.
                        extendedMeta.put("View Text", table.getViewDefinition());
                    }

                    // Store the column names and type JSON as a JSON string
                    if (!table.getColumns().isEmpty()) {
                        // Each column becomes a {name, typeJson} map, serialized as a JSON array,
                        // e.g. [{"name":"revenue","typeJson":"{...}"}]; collectMetricViewColumns
                        // parses it back and reads the metadata inside typeJson.
                        List<Map<String, String>> columnData = table.getColumns().stream()
                                .map(col -> {
                                    Map<String, String> m = new HashMap<>();
                                    m.put("name", col.getName());
                                    if (col.getTypeJson() != null) {
                                        m.put("typeJson", col.getTypeJson());
                                    }
                                    return m;
                                })
                                .collect(Collectors.toList());
                        extendedMeta.put("metric_view.columns_json", JsonUtil.getJsonNodeFromObject(columnData).toString());
                    }
                }

                // The raw REST type string is kept as the table type, so metric views keep
                // "METRIC_VIEW" rather than an enum mapping.
                return BaseTableMetadata.builder()
                        .tableName(table.getName())
                        .parentTableSchemaName(databaseSchema)
                        .remarks(table.getComment())
                        .tableType(table.getTableTypeRaw())  // Use raw string instead of enum
                        .databaseName(databaseName)
                        .extendedMetaData(extendedMeta)
                        .build();
            }).collect(Collectors.toMap(BaseTableMetadata::getTableName, Function.identity()));

            // Log metric view harvesting summary if config flag is set
            if (config.isEnableMetricViewsHarvesting()) {
                // Metric views with browse-only access are counted as skipped, since their
                // extended metadata cannot be read.
                long metricViewsHarvested = tables.stream()
                        .filter(t -> "METRIC_VIEW".equalsIgnoreCase(t.getTableTypeRaw()) && !t.isBrowseOnly())
                        .count();
                long metricViewsSkipped = tables.stream()
                        .filter(t -> "METRIC_VIEW".equalsIgnoreCase(t.getTableTypeRaw()) && t.isBrowseOnly())
                        .count();
                
                getEventReporter().reportInfo(
                    "Metric view harvesting complete for schema %s.%s: %d harvested, %d skipped (browse-only access)".formatted(
                        databaseName, databaseSchema, metricViewsHarvested, metricViewsSkipped)
                );
            }
        } else {
            log.debug("Harvesting tables from database metadata");
            // The base path fills no BROWSE_ONLY key, which the condition below relies on to
            // describe every table when Unity Catalog is off.
            ret = super.buildBaseTableMetadataMap(config, databaseName, databaseMetaData, databaseSchema, context);
        }

        // Now harvest basic table metadata from DESCRIBE TABLE EXTENDED.
        // With Unity Catalog, only tables known not to be browse-only are described.
        // Metric views are always skipped.
        try {
            // Uses the connection behind the metadata object; failing to obtain it is handled by
            // the outer catch.
            Connection conn = databaseMetaData.getConnection();
            ret.values().forEach(baseTableMetadata -> {
                // With Unity Catalog this holds "true" or "false"; without it the key is absent
                // and the value is null.
                String browseOnly = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.BROWSE_ONLY.getKey());
                boolean isMetricView = "METRIC_VIEW".equalsIgnoreCase(baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.TYPE.getKey()));
                // With Unity Catalog a table is described only when its flag is present and false;
                // without Unity Catalog every table is described; metric views never are, since
                // DESCRIBE would not return their metadata.
                if (((isUnityCatalogEnabled(context) && browseOnly != null && !Boolean.parseBoolean(browseOnly)) || (!isUnityCatalogEnabled(context))) && !isMetricView) {
                    String schemaName = baseTableMetadata.getParentTableSchemaName();
                    String tableName = baseTableMetadata.getTableName();
                    getEventReporter().reportStatusUpdateInfo("Harvesting Databricks basic table metadata for table %s.%s".formatted(schemaName, tableName));
                    InstrumentationUtil.start("harvest basic table metadata for table " + schemaName + "." + tableName + ".");
                    try (Statement s = conn.createStatement()) {
                        // Every col_name/data_type pair is put into the map, both column rows and
                        // detail rows such as Owner, Location, Provider, Comment and Table
                        // Properties. A detail row whose label matches an enum key overwrites the
                        // value taken from the REST listing.
                        try (ResultSet rs = s.executeQuery("DESCRIBE TABLE EXTENDED " + quoteDatabaseName(schemaName, tableName))) {
                            while (rs.next()) {
                                String colName = rs.getString(TableExtendedMetadata.COLUMN_NAME.getKey());
                                String dataType = rs.getString(TableExtendedMetadata.DATA_TYPE.getKey());
                                baseTableMetadata.getExtendedMetaData().put(colName, dataType);
                            }
                        }

                        // The Type value may have just been replaced by the DESCRIBE row of the
                        // same label.
                        String tableType = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.TYPE.getKey());
                        String comment = baseTableMetadata.getExtendedMetaData().get("Comment");
                        // Only views and metric views take over the described type; for other
                        // tables the REST or JDBC type stays.
                        if ("VIEW".equalsIgnoreCase(tableType) || "METRIC_VIEW".equalsIgnoreCase(tableType) ) {
                            baseTableMetadata.setTableType(tableType);
                            baseTableMetadata.setRemarks(comment);
                        } else {
                            // The remarks always come from the Comment row after a successful
                            // describe, in both branches.
                            baseTableMetadata.setRemarks(comment);
                        }
                    } catch (SQLException e1) {
                        // A failing describe is reported for that table only; the remaining tables
                        // are still described, and the instrumentation span below is still closed.
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, exceptionMessage+" and table "+tableName,
                                "Ensure the credentials used have permissions for \"DESCRIBE TABLE EXTENDED\" for this table.",
                                e1);
                    }
                    InstrumentationUtil.end();
                }
            });
        } catch (SQLException e) {
            // Reached only when the connection cannot be obtained from the metadata object.
            handleConnectionError(exceptionMessage, e);
        }
        InstrumentationUtil.end();
        return ret;
    }

    private void cacheColumnAndConstraintDetails(DatabricksConfiguration config, String database, String databaseSchema, CollectorEnvironmentContext context, List<CatalogTableInfo> tables) {
        // Converts the REST column list into ColumnMetadata per table and fetches primary and
        // foreign keys with one extra API call per table.
        log.debug("Caching column and constraint details for tables");
        // Skip metric views
        final Map<String, List<ColumnMetadata>> tableColumnMap = tables.stream()
                .filter(table -> !("METRIC_VIEW".equalsIgnoreCase(table.getTableTypeRaw())))
                .collect(Collectors.toMap(CatalogTableInfo::getName, table -> table.getColumns().stream().map((column) ->
                                ColumnMetadata.builder()
                                        .columnName(column.getName())
                                        .columnIndex(column.getPosition())
                                        .columnSize(column.getTypePrecision())
                                        .decimalDigits(column.getTypeScale())
                                        .typeName(column.getTypeName())
                                        .tableName(table.getName())
                                        .databaseSchema(databaseSchema)
                                        .nullable(column.isNullable() ? 1 : 0)
                                        .remarks(column.getComment())
                                        .build())
                        .collect(Collectors.toCollection(()-> new ArrayList<>(table.getColumns().size())))));
        // Metric views were filtered out above; the result is keyed by table name and merged into
        // the context map shared by later hooks.
        context.getTableColumnMap().putAll(tableColumnMap);

        // A dedicated client for the per-table constraint lookups.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        final Map<String, List<PrimaryKeyResult>> tablePrimaryKeyMap = new HashMap<>(tables.size());
        final Map<String, List<ForeignKeyResult>> tableForeignKeyMap = new HashMap<>(tables.size());

        tables.forEach((table) -> {
            // Constraints come from a second, per-table API call by full name; a null answer
            // leaves that table without keys.
            CatalogTableInfo tableInfo = databricksApi.getUnityCatalogTableInfo(table.getFullName());
            if (tableInfo != null) {
                tableInfo.getTableConstraints().forEach(constraint -> {
                    if (constraint.getPrimaryKeyConstraint() != null) {
                        // The counter gives each primary key column its 1-based position: key
                        // columns [id, region] become sequence 1 and 2.
                        AtomicInteger counter = new AtomicInteger(1);
                        List<PrimaryKeyResult> primaryKeyResults = constraint.getPrimaryKeyConstraint().getChildColumns().stream()
                                .map(columnName -> new PrimaryKeyResult(
                                        constraint.getPrimaryKeyConstraint().getName(),
                                        columnName,
                                        counter.getAndIncrement())).toList();
                        // Tables with several constraints append to the same list rather than
                        // replacing it.
                        tablePrimaryKeyMap.computeIfAbsent(table.getName(), _key -> new ArrayList<>()).addAll(primaryKeyResults);
                    }
                    if (constraint.getForeignKeyConstraint() != null) {
                        // Foreign key columns are paired by position: child columns [a, b] with
                        // parent columns [x, y] give a→x at sequence 1 and b→y at sequence 2,
                        // because the parent column is read at index counter − 1 before the
                        // counter advances.
                        AtomicInteger counter = new AtomicInteger(1);
                        List<ForeignKeyResult> foreignKeyResults = constraint.getForeignKeyConstraint().getChildColumns().stream()
                                .map(columnName -> new ForeignKeyResult(
                                        constraint.getForeignKeyConstraint().getParentDetails(CatalogTableInfo.ParentType.PARENT_CATALOG),
                                        table.getCatalogName(),
                                        constraint.getForeignKeyConstraint().getParentDetails(CatalogTableInfo.ParentType.PARENT_SCHEMA),
                                        constraint.getForeignKeyConstraint().getParentDetails(CatalogTableInfo.ParentType.PARENT_TABLE),
                                        constraint.getForeignKeyConstraint().getParentColumns().get(counter.get() - 1),
                                        columnName,
                                        constraint.getForeignKeyConstraint().getName(),
                                        counter.getAndIncrement())).toList();
                        tableForeignKeyMap.computeIfAbsent(table.getName(), _key -> new ArrayList<>()).addAll(foreignKeyResults);
                    }
                });
            }
        });

        // Keys are stored by database and schema, so the lookups in getPrimaryKeys and
        // getForeignKeys find them only after this method ran for that schema.
        context.getPrimaryKeyResultMap().computeIfAbsent(database, _key -> new HashMap<>()).put(databaseSchema, tablePrimaryKeyMap);
        context.getForeignKeyResultMap().computeIfAbsent(database, _key -> new HashMap<>()).put(databaseSchema, tableForeignKeyMap);
    }

    @Override
    protected List<PrimaryKeyResult> getPrimaryKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, AbstractJdbcCollector.CollectorEnvironmentContext environmentContext) throws SQLException {
        if (isUnityCatalogEnabled(environmentContext)) {
            // Each level defaults to an empty collection, so a table without constraints, or a
            // schema not cached, yields an empty list rather than null.
            return environmentContext.getPrimaryKeyResultMap().getOrDefault(databaseName, new HashMap<>()).getOrDefault(baseTableMetadata.getParentTableSchemaName(), new HashMap<>()).getOrDefault(baseTableMetadata.getTableName(), new ArrayList<>());
        } else {
            return super.getPrimaryKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext);
        }
    }

    @Override
    protected List<ForeignKeyResult> getForeignKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, AbstractJdbcCollector.CollectorEnvironmentContext environmentContext) throws SQLException {
        if (isUnityCatalogEnabled(environmentContext)) {
            // Same nested lookup as for primary keys, reading the foreign key cache.
            return environmentContext.getForeignKeyResultMap().getOrDefault(databaseName, new HashMap<>()).getOrDefault(baseTableMetadata.getParentTableSchemaName(), new HashMap<>()).getOrDefault(baseTableMetadata.getTableName(), new ArrayList<>());
        } else {
            return super.getForeignKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext);
        }
    }

    /**
     * Overrides the JDBC-based table column map building to support hybrid metadata harvesting.
     * When Unity Catalog API is enabled, we first try the JDBC approach to get standard SQL column details.
     * If JDBC doesn't return results, we fall back to the Unity Catalog metadata; otherwise the
     * JDBC columns are merged with the Unity Catalog columns.
     */
    @Override
    protected Map<String, List<ColumnMetadata>> buildTableColumnMap(String databaseName, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, AbstractJdbcCollector.CollectorEnvironmentContext context) {
        // The JDBC columns are always fetched first, even when Unity Catalog is on.
        Map<String, List<ColumnMetadata>> jdbcTableColumnMap = super.buildTableColumnMap(databaseName, connection, databaseAsset, databaseSchema, context);

        Map<String, List<ColumnMetadata>> tableColumnMap;
        if (isUnityCatalogEnabled(context)) {
            if (jdbcTableColumnMap.isEmpty()) {
                // Fall back to the Unity Catalog columns when JDBC returned none.
                getEventReporter().reportInfo("Fetched column details from Unity Catalog API. Note: Due to a defect in the unity catalog API, the column size and decimal digits properties are always 0.");
                // Returns the whole column map cached in the context by
                // cacheColumnAndConstraintDetails.
                tableColumnMap = context.getTableColumnMap();
            } else {
                // The merge keeps JDBC columns unless Unity Catalog reports more for a table.
                tableColumnMap = mergeWithUnityCatalogColumns(jdbcTableColumnMap, context.getTableColumnMap(), databaseSchema);
            }
        } else {
            tableColumnMap = jdbcTableColumnMap;
        }
        return tableColumnMap;
    }

    /**
     * Merges JDBC-harvested column metadata with Unity Catalog API column metadata.
     * For each table, the result set with the most columns wins: JDBC is preferred when it
     * returns the same number of columns, but the Unity Catalog API is used as a fallback when
     * JDBC returns fewer columns or none for the table — this can happen when the JDBC driver
     * does not support a column's data type (e.g. TIMESTAMP_NTZ on older driver versions).
     * <p>
     * Visible for testing so it can be exercised directly by unit tests without requiring a full
     * Unity Catalog API infrastructure.
     *
     * @param jdbcTableColumnMap   columns harvested via JDBC metadata (primary source)
     * @param unityCatalogTableColumnMap columns fetched from the Unity Catalog REST API (fallback)
     * @param databaseSchema       schema name used in warning messages
     * @return merged column map
     */
    @VisibleForTesting
    protected Map<String, List<ColumnMetadata>> mergeWithUnityCatalogColumns(
            Map<String, List<ColumnMetadata>> jdbcTableColumnMap,
            Map<String, List<ColumnMetadata>> unityCatalogTableColumnMap,
            String databaseSchema) {
        // A copy of the JDBC map, so the caller's map is not changed.
        Map<String, List<ColumnMetadata>> mergedTableColumnMap = new HashMap<>(jdbcTableColumnMap);
        unityCatalogTableColumnMap.forEach((tableName, unityCatalogColumns) -> {
            List<ColumnMetadata> jdbcColumns = mergedTableColumnMap.get(tableName);
            // Tables only in JDBC are kept as they are. With 3 JDBC and 5 Unity Catalog columns
            // the Unity Catalog list wins with a warning, while with 5 and 5 the JDBC list is
            // kept.
            if (jdbcColumns == null || jdbcColumns.size() < unityCatalogColumns.size()) {
                // JDBC returned nothing or fewer columns than the Unity Catalog API —
                // prefer (or fall back to) the more complete Unity Catalog result.
                if (jdbcColumns != null) {
                    // The warning is raised only when JDBC returned some columns; a table JDBC
                    // missed entirely is replaced without one.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "JDBC metadata returned %d column(s) for table %s.%s but the Unity Catalog API returned %d. Using the Unity Catalog result for this table.".formatted(
                                    jdbcColumns.size(), databaseSchema, tableName, unityCatalogColumns.size()),
                            "This can happen when the JDBC driver does not support a column's data type (e.g. TIMESTAMP_NTZ on older driver versions). Consider upgrading the Databricks JDBC driver.");
                }
                mergedTableColumnMap.put(tableName, unityCatalogColumns);
            }
        });
        return mergedTableColumnMap;
    }

    /**
     * Factory for building test {@link ColumnMetadata} lists.
     * Intended for use in unit tests.
     */
    @VisibleForTesting
    protected static List<ColumnMetadata> buildTestColumnMetadataList(String tableName, int columnCount) {
        // Builds columns named col0 to col{n−1} with only table and column names set; a count of
        // zero gives an empty list.
        List<ColumnMetadata> columns = new ArrayList<>();
        for (int i = 0; i < columnCount; i++) {
            columns.add(ColumnMetadata.builder().tableName(tableName).columnName("col" + i).build());
        }
        return columns;
    }

    /**
     * Overrides the base collectViewLineage to skip metric views.
     * Regular views continue to use the base class implementation.
     */
    @Override
    protected void collectViewLineage(DatabricksConfiguration config, String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata, Resource viewResource, String viewDefinitionSql, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        // Only parse lineage for regular views, not metric views
        if (!"METRIC_VIEW".equalsIgnoreCase(baseTableMetadata.getTableType())) {
            // Metric views are skipped because their definition is not a plain SELECT the SQL
            // parser could resolve.
            super.collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata, viewResource, viewDefinitionSql, selectResolutionContextFactory, mintFactory);
        }
    }

    /**
     * Overrides the base getJDBCTypeResource method to use Unity Catalog column type resources when Unity Catalog is enabled.
     */
    @Override
    protected Resource getJDBCTypeResource(ColumnMetadata columnMetadata, CollectorEnvironmentContext context) {
            // With Unity Catalog the type name comes from the REST API, so CatalogColumnInfo maps
            // that name instead of a JDBC type code.
            if (isUnityCatalogEnabled(context)) {
                return CatalogColumnInfo.getColumnTypeResource(columnMetadata.getTypeName());
            } else {
                return super.getJDBCTypeResource(columnMetadata, context);
            }
    }

    @Override
    protected boolean supportsHarvestingColumnSamples(DatabricksConfiguration config, String databaseName, String schemaName, CollectorEnvironmentContext environmentContext) {
        // The browse-only lookup below runs only when Unity Catalog is on, because && stops at a
        // false first operand.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        // Browse-only schemas cannot be queried, so sampling and statistics are disabled for the
        // whole schema.
        if (isUnityCatalogEnabled(environmentContext) && databricksApi.isSchemaBrowseOnly(databaseName, schemaName)) {
            getEventReporter().reportWarning("The user has browse only access to the schema " + schemaName + ". Column statistics and sampling cannot be harvested for this schema.");
            return false;
        }
        return true;
    }

    /**
     * Overrides the base class method to collect extended metadata (tags) from the Databricks Unity Catalog
     * information_schema.catalog_tags table when Unity Catalog is enabled.
     */
    @Override
    protected void collectExtendedDatabaseMetadata(DatabricksConfiguration config, Resource databaseResource, DatabaseAsset databaseAsset, CollectorEnvironmentContext context, ResilientConnection connection, MintFactory mintFactory) {
        // Catalog tags exist only in Unity Catalog; without it an informational message is
        // reported instead.
        String exceptionMessage = "Database exception encountered harvesting extended catalog metadata from Databricks";
        String databaseName = databaseAsset.getName();

        if (isUnityCatalogEnabled(context)) {
            InstrumentationUtil.start("extended catalog metadata for " + databaseName);
            try {
                // Three nested error levels: the outer catch handles a failed connection, the
                // middle one a failed statement, the inner one a failed tag query.
                Connection conn = connection.getConnection();
                getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended catalog metadata for " + databaseName);

                try (Statement s = conn.createStatement()) {
                    // The catalog name is quoted with backticks before being spliced into the FROM
                    // clause.
                    String sql = "SELECT tag_name, tag_value FROM " + quoteDatabaseName(databaseName) + ".information_schema.catalog_tags";
                    try (ResultSet rs = s.executeQuery(sql)) {
                        while (rs.next()) {
                            // Each row becomes one key/value tag node on the database resource.
                            createDatabricksTag(databaseResource, rs.getString("tag_name"), rs.getString("tag_value"));
                        }
                    } catch (SQLException e) {
                        // Handle the case where information_schema.catalog_tags is not accessible
                        String message = "Error occurred while executing 'SELECT tag_name, tag_value FROM information_schema.catalog_tags' query for harvesting catalog tags for " +
                                        databaseName + ". Check the appropriate privileges to view the schema information.";
                        // A missing privilege on catalog_tags only warns; the rest of the harvest
                        // continues.
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
                    }
                } catch (SQLException e) {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, exceptionMessage + " for " + databaseName, null, e);
                }
            } catch (SQLException e) {
                handleConnectionError(exceptionMessage, e);
            }
            InstrumentationUtil.end();
        } else {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for this database.");
        }
    }

    /**
     * collect as much extended metadata for each schema (database.schema)
     */
    @Override
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset, String schemaName, CollectorEnvironmentContext context, ResilientConnection connection) {
        String exceptionMessage = "Database exception encountered harvesting extended schema metadata from Databricks";
        String databaseName = databaseAsset.getName();
        // Schema tags, like catalog tags, need Unity Catalog.
        if (isUnityCatalogEnabled(context)) {
            InstrumentationUtil.start("extended schema metadata for " + schemaName);
            try {
            Connection conn = connection.getConnection();
                getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended schema metadata for " + schemaName);
                // The schema name is bound as a parameter while the catalog name is quoted into
                // the FROM clause.
                try (PreparedStatement s = conn.prepareStatement("SELECT tag_name, tag_value FROM " + quoteDatabaseName(databaseName) +
                        ".information_schema.schema_tags " +
                        " where schema_name = ?")) {
                    s.setString(1, schemaName);
                    try (ResultSet rs = s.executeQuery()) {

                        while (rs.next()) {
                            // Tags become key/value nodes on the schema resource.
                            createDatabricksTag(schemaResource, rs.getString("tag_name"), rs.getString("tag_value"));
                        }

                    } catch (SQLException e) {
                        String message = "Error occurred while executing 'SELECT tag_name, tag_value FROM information_schema.schema_tags' query for harvesting schema tags for " + schemaName + ". Check the appropriate privileges to view the schema information.";
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, e);
                    }
                } catch (SQLException e) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, exceptionMessage + " for " + schemaName , null, e);
                }
            } catch (SQLException e) {
                handleConnectionError(exceptionMessage, e);
            }
            InstrumentationUtil.end();
        } else {
           getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for schema " + schemaName + " in this database.");
        }

    }

    /// collect extended table metadata
    @Override
    protected void collectExtendedTableMetadata(DatabricksConfiguration config,
                                                CollectorEnvironmentContext environmentContext,
                                                ResilientConnection connection,
                                                DatabaseAsset databaseAsset,
                                                String databaseSchema,
                                                Map<String, BaseTableMetadata> tableMap,
                                                MintFactory mintFactory) {

        // Adds owner, type, location, provider, timestamps, size, partitions, file count, version,
        // properties and tags to each table resource.
        String databaseName = databaseAsset.getName();

        // The "system" catalog is skipped in any letter case; only a status message is reported
        // for it.
        if (!"system".equalsIgnoreCase(databaseName)) {
            final String exceptionMessage = "Database exception encountered harvesting extended table metadata from Databricks";
            try {
                InstrumentationUtil.start("extended table metadata for " + databaseName + "." + databaseSchema );
                final Connection conn = connection.getConnection();
                // The map values are visited in map order; each table is handled on its own, so
                // one failure does not stop the others.
                tableMap.values().forEach(baseTableMetadata -> {
                        String schemaName = baseTableMetadata.getParentTableSchemaName();
                        String tableName = baseTableMetadata.getTableName();

                        // A missing type means the table cannot be classified, and it is skipped
                        // with a warning below.
                        String tableType = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.TYPE.key);
                        // A missing flag counts as not browse-only, which is always the case when
                        // Unity Catalog is off.
                        boolean browseOnlyPrivilege = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.BROWSE_ONLY.key) != null &&
                                Boolean.parseBoolean(baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.BROWSE_ONLY.key));
                        if (tableType != null) {
                            // The table resource is set on the metadata by the base conversion;
                            // without it there is nothing to attach properties to.
                            Resource tableResource = baseTableMetadata.getTableResource();
                            if (tableResource != null) {
                                getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended table metadata for " + schemaName + "." + tableName);
                                String owner = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.OWNER.key);
                                // These start with the values from the listing or DESCRIBE and may
                                // be replaced by DESCRIBE DETAIL below.
                                String createdTime = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.CREATED_TIME.key);
                                String modifiedTime = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.LAST_MODIFIED.key);

                                // retrieve detail information for each table
                                String version = null;
                                // These stay null for browse-only tables and views, and each null
                                // value is simply not written.
                                String sizeInBytes = null;
                                String partitionColumns = null;
                                String numFiles = null;
                                // Browse-only access does not permit DESCRIBE DETAIL or DESCRIBE
                                // HISTORY, so only metadata already known is written.
                                if (!browseOnlyPrivilege) {
                                    try (Statement s = conn.createStatement()) {
                                        // Views, metric views and materialized views have no
                                        // storage details, so the two DESCRIBE commands run only
                                        // for other types; the check ignores case.
                                        if (StringUtils.isNotBlank(tableType) && !List.of("VIEW", "METRIC_VIEW", "MATERIALIZED_VIEW").contains(tableType.toUpperCase())) {
                                            InstrumentationUtil.start("describe detail for " + quoteDatabaseName(schemaName, tableName));
                                            try (ResultSet rs = s.executeQuery("DESCRIBE DETAIL " + quoteDatabaseName(schemaName, tableName))) {
                                                while (rs.next()) {
                                                    // The last row wins; DESCRIBE DETAIL values replace
                                                    // the earlier created and modified times.
                                                    createdTime = rs.getString("createdAt");
                                                    modifiedTime = rs.getString("lastModified");
                                                    sizeInBytes = rs.getString("sizeInBytes");
                                                    partitionColumns = rs.getString("partitionColumns");
                                                    numFiles = rs.getString("numFiles");
                                                }
                                            }
                                            InstrumentationUtil.end();
                                            InstrumentationUtil.start("describe history for " + quoteDatabaseName(schemaName, tableName));
                                            // Only the first history row is read, and its version
                                            // number is recorded.
                                            try (ResultSet rs = s.executeQuery("DESCRIBE HISTORY " + quoteDatabaseName(schemaName, tableName) + " limit 1")) {
                                                if (rs.next()) {
                                                    version = rs.getString("version");
                                                }
                                            } catch (SQLException e) {
                                                // a failing history query is reported and the version is left empty
                                                String message = "Error occurred while executing 'DESCRIBE HISTORY' query for harvesting version information for " + schemaName + "." + tableName;
                                                // A history failure only warns and leaves the
                                                // version null; the detail values already read are
                                                // kept.
                                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, e);
                                            }
                                            InstrumentationUtil.end();
                                        }
                                    } catch (SQLException e) {
                                        // A failure of DESCRIBE DETAIL or of createStatement is
                                        // reported for this table, and the writing steps below
                                        // still run with the values gathered so far.
                                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, exceptionMessage + " for " + schemaName + "." + tableName, null, e);
                                    }
                                }

                                // Writes nothing when the owner is blank.
                                catalogResourceOwner(tableResource, owner);
                                addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.databricksTableType, tableType);

                                //databricks locations
                                String databricksLocationPath = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.LOCATION.key);
                                // The Location row becomes a string literal, and S3 or ADLS paths
                                // also become storage resources.
                                if (databricksLocationPath != null) {
                                    addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.databricksTableLocation, databricksLocationPath);
                                    // No fallback supplier is passed, so other path schemes
                                    // produce no storage resource.
                                    Resource destinationResource = catalogCloudStorageResource(config, databricksLocationPath, mintFactory, null);
                                    if (destinationResource != null ) {
                                        // The storage resource points back at the table with
                                        // sourcedDataFrom.
                                        addNullableResourceToModel(destinationResource, KosTerms.sourcedDataFrom, tableResource);
                                    }
                                }

                                addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.databricksTableProvider, baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.PROVIDER.key));
                                // Times are parsed from strings; a parse failure warns and leaves
                                // the value out.
                                addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.created, getZonedDateTime(createdTime));
                                addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.lastModified, getZonedDateTime(modifiedTime));

                                // Unparseable numbers warn and are left out, e.g. a size of "12a".
                                addNullableLongLiteralToModel(tableResource, DatabricksKosTerms.databricksTableSize, getNumberFromString(sizeInBytes, tableName, "table size in bytes"));


                                // Metric views get their own properties, a source table link and
                                // dimension or measure columns; other tables get their parsed
                                // Table Properties.
                                if ("METRIC_VIEW".equalsIgnoreCase(tableType)) {
                                    addDatabricksMetricViewProperties(tableResource, baseTableMetadata.getExtendedMetaData());
                                    assertMetricViewSourceTableLineage(config, databaseAsset, tableResource, baseTableMetadata.getExtendedMetaData(), mintFactory);
                                    collectMetricViewColumns(config, databaseAsset, tableResource, baseTableMetadata, mintFactory);
                                } else {
                                    // The Table Properties row is a bracketed key=value list
                                    // parsed by extractKeyValuePairs.
                                    addDatabricksTableProperties(tableResource, baseTableMetadata.getExtendedMetaData().get("Table Properties"));
                                }

                                // partitionColumns holds a JSON string array from DESCRIBE DETAIL;
                                // null means nothing is written.
                                addDatabricksTablePartitionColumns(tableResource, partitionColumns);
                                addNullableLongLiteralToModel(tableResource, DatabricksKosTerms.databricksTableFileCount, getNumberFromString(numFiles, tableName, "number of files"));
                                addNullableLongLiteralToModel(tableResource, DatabricksKosTerms.databricksTableVersion, getNumberFromString(version, tableName, "version"));
                            } else {
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Table resource not found for " + schemaName + "." + tableName + " with table type + " + tableType + ". Skipping extended metadata collection.");
                            }
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Unable to determine table type for " + schemaName + "." + tableName + ". Skipping extended metadata collection.");
                        }});

                // Tags are read for the whole schema in one query after all tables are processed.
                getEventReporter().reportInfo("Harvesting table tags for schema " + databaseSchema);
                if (isUnityCatalogEnabled(environmentContext)) {
                    InstrumentationUtil.start ("table tags for schema " + databaseName + "." + databaseSchema);
                    // catalog table tags
                    try (PreparedStatement s = conn.prepareStatement("SELECT table_name, tag_name, tag_value FROM " + quoteDatabaseName(databaseName) +
                            ".information_schema.table_tags " +
                            " where schema_name = ?")) {
                        // The schema is bound as a parameter; the catalog name is quoted into the
                        // FROM clause.
                        s.setString(1, databaseSchema);
                        try (ResultSet rs = s.executeQuery()) {
                        while (rs.next()) {

                            // Each row is matched to a harvested table by exact name; tags for
                            // tables not in tableMap are ignored.
                            String tableName = rs.getString("table_name");
                            String tagName = rs.getString("tag_name");
                            String tagValue = rs.getString("tag_value");
                                    // The stream finds the first entry with an equal key, so
                                    // table-name case must match exactly.
                                    tableMap.entrySet().stream()
                                            .filter(tEntry -> tEntry.getKey().equals(tableName))
                                            .findFirst().ifPresent(es -> createDatabricksTag(es.getValue().getTableResource(), tagName, tagValue));
                        }
                        }
                } catch(SQLException e){
                    String message = "Error occurred while executing 'SELECT tag_name, tag_value FROM information_schema.table_tags' query for harvesting table tags for schema " + databaseSchema + ". Check the appropriate privileges to view the schema information.";
                    // A failing tag query only warns; table properties already written stay in
                    // place.
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, e);
                }
                    InstrumentationUtil.end();
                } else {
                    getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for schema " + databaseSchema);
                }

            } catch (SQLException e) {
                // Reached only when the connection cannot be obtained, before any table is
                // processed.
                handleConnectionError(exceptionMessage, e);
            }
            InstrumentationUtil.end();
        } else {
            // Reported as a status update, not a warning, because skipping the system catalog is
            // expected.
            getEventReporter().reportStatusUpdateInfo("Harvesting of extended table metadata is unavailable for Databricks system database");
        }

    }

    @Override
    protected DatabaseObjectFilter getFunctionFilter(ResilientConnection connection, String database, String databaseSchema, DatabricksConfiguration config, CollectorEnvironmentContext environmentContext) throws SQLException {
        // The client is built on every call, even when system functions are not excluded.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());

        // When system functions are excluded, only functions listed by SHOW USER FUNCTIONS pass
        // the filter.
        if (config.isExcludeSystemFunctions()) {
            Set<Map.Entry<String, String>> schemaObjectPair = new HashSet<>();
            // Browse-only schemas cannot list user functions, so the filter then accepts
            // everything.
            boolean isBrowseOnlySchema = databricksApi.isSchemaBrowseOnly(database, databaseSchema);
            if (!isBrowseOnlySchema) {
                // get user functions for the schema
                try (Statement s = connection.getConnection().createStatement(); ResultSet rs = s.executeQuery("SHOW USER FUNCTIONS IN " + quoteDatabaseName(databaseSchema))) {
                    // Each row names one function, possibly qualified; rows with a null name are
                    // skipped.
                    while (rs.next()) {
                        String fullyQualifiedFunction = rs.getString("function");
                        if (fullyQualifiedFunction != null) {
                            // parse fullyQualifiedFunction to extract schemaName and functionName
                            // fullyQualifiedFunction can be in format: [[catalog.]schema.]function_name
                            String schemaName = null;
                            // Both stay null when the name has an unexpected shape, and such rows
                            // are then skipped.
                            String functionName = null;

                            // Optional catalog and schema parts followed by the function:
                            // "main.sales.fx" gives schema "sales", "sales.fx" gives "sales", and
                            // "fx" gives a null schema group, which falls back to the schema being
                            // harvested.
                            Pattern pattern = Pattern.compile("^(?:(?:([^.]+)\\.)?([^.]+)\\.)?([^.]+)$");
                            Matcher matcher = pattern.matcher(fullyQualifiedFunction);
                            if (matcher.matches()) {
                                // group(3) is never null on a match, so only the schema needs a
                                // default.
                                schemaName = matcher.group(2) != null ? matcher.group(2) : databaseSchema;
                                functionName = matcher.group(3) != null ? matcher.group(3) : null;
                            }

                            if (schemaName != null && functionName != null) {
                                schemaObjectPair.add(Map.entry(schemaName, functionName));
                            }
                        }
                    }
                }
                // Only the collected (schema, function) pairs pass, which hides built-in functions
                // from the harvest.
                return schemaObjectsBasedFilter(schemaObjectPair);
            }
            // user is not allowed to see user functions
            return (schema, function) -> true;

        } else {
            // Without exclusion every function passes.
            return (schema, function) -> true;
        }
    }

    @Override
    protected List<DatabaseProcedure> fetchFunctions(String databaseName, String databaseSchema,
                                                    DatabaseMetaData databaseMetaData, DatabricksConfiguration config,
                                                    CollectorEnvironmentContext context) throws SQLException {
        // Browse-only access also changes how functions are fetched.
        var databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        boolean isBrowseOnlySchema = databricksApi.isSchemaBrowseOnly(databaseName, databaseSchema);
        // Browse-only schemas are read from information_schema.routines instead of JDBC metadata,
        // which returns only user-defined routines.
        if (isBrowseOnlySchema) {
            getEventReporter().reportWarning("The user has browse only access to the schema " + databaseSchema + ". System functions cannot be harvested for this schema.");
            // get functions from information_schema.routines
            String databaseNameConverted = getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);

            // The catalog name goes through the literal identifier converter before being quoted
            // and bound.
            List<DatabaseProcedure> functions = new ArrayList<>();
            try (PreparedStatement s = databaseMetaData.getConnection().prepareStatement("select routine_name, specific_name, comment from " + quoteDatabaseName(databaseNameConverted) + " .information_schema.routines where " +
                         " routine_schema = ? AND" +
                         " routine_type = 'FUNCTION' AND" +
                         " routine_catalog = ?")) {
                // Parameter 1 is the schema and parameter 2 the converted catalog name;
                // routine_type is restricted to 'FUNCTION'.
                s.setString(1, databaseSchema);
                s.setString(2, databaseNameConverted);
                try (ResultSet rs = s.executeQuery()) {
                while (rs.next()) {
                    String functionName = rs.getString("routine_name");
                    String specificName = rs.getString("specific_name");
                    String remarks = rs.getString("comment");
                    // Each routine becomes a procedure with name, specific name and comment; no
                    // parameters are read.
                    functions.add(DatabaseProcedure.builder().name(functionName).specificName(specificName).remarks(remarks).build());
                }
                }
            }
            return functions;
        }
        // Other schemas use the base JDBC function listing.
        return super.fetchFunctions(databaseName, databaseSchema, databaseMetaData, config, context);
    }

    /**
     * A blank specific name or the generic "sqlFunction." cannot tell functions apart, so the IRI
     * then uses the function name.
     */
    @Override
    @VisibleForTesting
    protected boolean useFunctionNameInIri(String specificName) {
        // use the function name when the specific name is blank or the generic 'sqlFunction.'
        return StringUtils.isBlank(specificName) || "sqlFunction.".equals(specificName);
    }

    @VisibleForTesting
    void catalogResourceOwner(Resource tableResource, String owner) {
        // The agent is built first, so owner names are normalized the same way as creators and
        // modifiers.
        final var agentResource = getDatabricksAgentResource(owner);
        // Nothing is written when either side is missing.
        if (tableResource != null && agentResource != null) {
            catalogModel.add(tableResource, KosTerms.hasOwner, agentResource);
        }
    }

    @VisibleForTesting
    Resource getDatabricksAgentResource(String agent) {
        // Blank and whitespace-only names return null.
        if (StringUtils.isNotEmpty(agent) && !agent.trim().isEmpty()) {
            // The name is URL-encoded so spaces and other characters cannot break the IRI.
            var agentIdWithoutSpaces = KosCollectorUtil.getUrlEncodedString(agent);
            // The IRI is the Agent class URI plus "." plus the encoded name, so the same name
            // always yields the same resource and repeated calls only repeat its triples.
            var agentResource = catalogModel.createResource(KosTerms.Agent + "." + agentIdWithoutSpaces);
            catalogModel.add(agentResource, RDF.type, KosTerms.Agent);
            catalogModel.add(agentResource, KosTerms.localId, agent);
            // Both localId and title keep the raw, unencoded name.
            catalogModel.add(agentResource, KosTerms.title, agent);
            return agentResource;
        }
        return null;
    }

    @Override
    protected void collectExtendedColumnMetadata(DatabricksConfiguration config,
                                                 CollectorEnvironmentContext environmentContext,
                                                 ResilientConnection connection,
                                                 String databaseName, String databaseSchema,
                                                 Map<String, BaseTableMetadata> tableMap,
                                                 Map<String, List<ColumnMetadata>> columnMap) {

        // Collect detail information for each column of a table or view
        if (isUnityCatalogEnabled(environmentContext)) {
            // Column tags need Unity Catalog; without it only an informational message is
            // reported.
            getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended metadata for the tables columns in schema: " + databaseSchema);
            InstrumentationUtil.start("column tags in schema " + databaseSchema);
            // Tags are attached to columns already converted, so columnMap must already hold the
            // column resources.
            harvestColumnTags(connection, databaseSchema, databaseName, columnMap);
            InstrumentationUtil.end();
        } else {
            getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for table/view columns.");
        }
    }

    @Override
    protected Properties getConnectionProperties(DatabricksConfiguration config) {
        // Driver properties from the configuration go in first, so the authentication keys written
        // below replace any entries with the same name.
        Properties properties = new Properties();
        properties.putAll(config.getJdbcProperties());

        var clientId = config.getClientId();
        var clientSecret = config.getClientSecret();
        var token = config.getToken();

        // Falls back to a Logback reporter when no event reporter is set, so configuration errors
        // are still reported.
        EventReporter eventReporter = getEventReporter() == null ? LogbackEventReporter.forSource(getClass()) : getEventReporter();

        // Fails when there is no token and the client id or secret is missing; a client id without
        // a secret also ends here.
        if (StringUtils.isEmpty(token) && (StringUtils.isEmpty(clientId) || StringUtils.isEmpty(clientSecret))) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "No authentication information provided",
                    "Either service principal or token must be specified",
                    null,
                    getClass());
            throw new CollectorException("No authentication information provided, either service principal or token must be specified");
        }

        // A token together with either client field is rejected, so exactly one method remains
        // after both checks.
        if (!StringUtils.isEmpty(token) && (!StringUtils.isEmpty(clientId) || !StringUtils.isEmpty(clientSecret))) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "Token and service principal are mutually exclusive options",
                    "Specify either username/password or token for authentication",
                    null,
                    getClass());
            throw new CollectorException("Token and service principal are mutually exclusive options, specify only one of these");
        }

        // The service-principal path sets the OAuth client credentials and the matching driver
        // mode and flow values.
        if (!StringUtils.isEmpty(clientId) && !StringUtils.isEmpty(clientSecret)) {
            properties.put("OAuth2ClientId", clientId);
            properties.put("OAuth2Secret", clientSecret);
            properties.put("AuthMech", "11");
            properties.put("Auth_Flow", "1");
        } else if (!StringUtils.isEmpty(token)) {
            // The token path logs in as user "token" with the token as password.
            properties.put("user", "token");
            properties.put("password", config.getToken());
            properties.put("AuthMech", "3");
        }

        return properties;
    }

    private Long getNumberFromString(String numberString, String tableName, String context) {
        // A null input returns null without a warning.
        if (numberString != null) {
            try {
                return Long.parseLong(numberString);
            } catch (NumberFormatException e) {
                // The context text names which value failed, e.g. "number of files", and the
                // result is null.
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Unable to parse numeric value for " + context + ", for table " + tableName + ". Value was " + numberString);
            }
        }
        return null;
    }

    private void addDatabricksTableProperties(Resource tableResource, String tableProperties) {

        // Each parsed pair becomes a key/value node on the table; null properties write nothing.
        if (tableProperties != null) {
            extractKeyValuePairs(tableProperties)
                    .forEach((key, value)  -> {
                        createKeyValuePair(tableResource, key, value);
                    });
        }
    }

    private void addDatabricksMetricViewProperties(Resource tableResource, Map<String, String> properties) {
        // A null map is treated as empty, so every lookup yields null and nothing is written.
        Map<String, String> safeProperties = properties != null ? properties : Map.of();

        // These keys come from the REST properties that buildBaseTableMetadataMap copied into the
        // map.
        addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.sourceTable, safeProperties.get("metric_view.from.name"));
        addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.sourceTableType, safeProperties.get("metric_view.from.type"));
        addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.filter, safeProperties.get("metric_view.where"));

        String materializationEnabledStr = safeProperties.get("metric_view.materialization.enabled");
        // An absent flag writes nothing; "true" in any case gives true, any other text gives
        // false.
        addNullableBooleanLiteralToModel(tableResource, DatabricksKosTerms.materializationEnabled, materializationEnabledStr != null ? Boolean.parseBoolean(materializationEnabledStr) : null);
    }

    private void assertMetricViewSourceTableLineage(DatabricksConfiguration config,
                                                    DatabaseAsset databaseAsset,
                                                    Resource metricViewResource,
                                                    Map<String, String> extendedMetaData,
                                                    MintFactory mintFactory) {

        // Expected as "catalog.schema.table".
        String sourceTableFullName = extendedMetaData.get("metric_view.from.name");

        if (sourceTableFullName != null) {
            // Only a name of exactly three parts is linked: "main.sales.orders" works, while
            // "sales.orders" is skipped with a debug message.
            String[] parts = sourceTableFullName.split("\\.");
            if (parts.length == 3) {
                LineageTableInfo sourceTableInfo = LineageTableInfo.builder()
                        .catalogName(parts[0])
                        .schemaName(parts[1])
                        .name(parts[2])
                        .build();
                // catalogTableResource switches the asset when the source lives in another
                // catalog, so the link can cross catalogs.
                Resource sourceTableResource = catalogTableResource(config, databaseAsset, sourceTableInfo, mintFactory);
                addNullableResourceToModel(metricViewResource, KosTerms.sourcedDataFrom, sourceTableResource);
            } else {
                log.debug("Skipping metric view source table lineage for unrecognized full name format: {}", sourceTableFullName);
            }
        }
    }

    /**
     * Parses the metric view columns JSON from extended metadata and creates
     * metric-view-specific column resources (Dimension or Measure) with SQL expressions.
     */
    @VisibleForTesting
    void collectMetricViewColumns(DatabricksConfiguration config,
                                  DatabaseAsset databaseAsset,
                                  Resource metricViewResource,
                                  BaseTableMetadata baseTableMetadata,
                                  MintFactory mintFactory) {

        // Written by buildBaseTableMetadataMap on the Unity Catalog path; without it no columns
        // are created.
        String columnsJson = baseTableMetadata.getExtendedMetaData().get("metric_view.columns_json");

        if (columnsJson != null) {

            try {
                // A parse failure of the whole list only logs at debug level, so the metric view
                // keeps no columns.
                JsonNode columnsNode = JsonUtil.parseJsonObject(columnsJson, JsonNode.class);

                DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                String schemaName = baseTableMetadata.getParentTableSchemaName();
                String tableName = baseTableMetadata.getTableName();

                // Each array element becomes a string map; JSON nulls are dropped and other values
                // kept as text.
                columnsNode.forEach(columnNode -> {
                    Map<String, String> columnData = new HashMap<>();
                    columnNode.fields().forEachRemaining(entry -> {
                        if (!entry.getValue().isNull()) {
                            columnData.put(entry.getKey(), entry.getValue().asText());
                        }
                    });

                    // Columns without typeJson are skipped, since the type and expression live
                    // only inside it.
                    String typeJson = columnData.get("typeJson");
                    if (typeJson != null){
                        try {
                            JsonNode typeNode = JsonUtil.parseJsonObject(typeJson, JsonNode.class);
                            // Both values sit under metadata; path() returns a missing node rather
                            // than null, and asText(null) yields null when the key is absent.
                            String metricViewType = typeNode.path("metadata").path("metric_view.type").asText(null);
                            String metricViewExpr = typeNode.path("metadata").path("metric_view.expr").asText(null);

                            // E.g. metadata
                            // {"metric_view.type":"measure","metric_view.expr":"SUM(amount)"}
                            // creates a measure resource with that SQL expression.
                            Resource columnResource = createMetricViewColumnResource(
                                    generator, config, databaseAsset, schemaName, tableName,
                                    columnData, metricViewType, metricViewExpr, mintFactory);

                            if (columnResource != null) {
                                // Each created column is linked to the metric view with hasColumn.
                                getCatalogModel().add(metricViewResource, KosTerms.hasColumn, columnResource);
                            }
                        } catch (JsonProcessingException e1) {
                            log.debug("Failed to parse type_json for metric view column {} in table {}", columnData.get("name"), tableName);
                        }
                    }
                });
            } catch (JsonProcessingException e) {
                log.debug("Failed to deserialize metric view columns for {}", baseTableMetadata.getTableName());
            }
        } else {
            log.debug("Skipping metric view column harvesting for {}: no {} present in extended metadata",
                    baseTableMetadata.getTableName(),"metric_view.columns_json");
        }
    }

    private Resource createMetricViewColumnResource(DatabricksKosTerms.StatefulGenerator generator,
                                                    DatabricksConfiguration config,
                                                    DatabaseAsset databaseAsset,
                                                    String schemaName,
                                                    String tableName,
                                                    Map<String, String> columnData,
                                                    String metricViewType,
                                                    String metricViewExpr,
                                                    MintFactory mintFactory) {

        Resource columnResource = null;
        String columnName = columnData.get("name");
        // The context is resolved the same way as for metric view IRIs, so dimension and measure
        // IRIs share it.
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);

        // The comparison is case-sensitive: only "dimension" and "measure" select the specific
        // resource types.
        if ("dimension".equals(metricViewType)) {
            DatabricksMetricViewDimensionIriParameters params = DatabricksMetricViewDimensionIriParameters.builder()
                    .context(context)
                    .subcontext(subcontext)
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .table(tableName)
                    .column(columnName)
                    .build();
            DatabricksMetricViewDimensionMint mint = (DatabricksMetricViewDimensionMint) mintFactory.getMintFor(DatabricksMetricViewDimensionIriParameters.class);
            DatabricksMetricViewDimension dimension = generator.generateDatabricksMetricViewDimension(params, mint);

            // The SQL expression is left out when absent.
            addNullableStringLiteralToModel(dimension.getWrappedResource(), DatabricksKosTerms.sqlExpression, metricViewExpr);

            columnResource = addToCatalog(dimension);
        } else if ("measure".equals(metricViewType)) {
            DatabricksMetricViewMeasureIriParameters params = DatabricksMetricViewMeasureIriParameters.builder()
                    .context(context)
                    .subcontext(subcontext)
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .table(tableName)
                    .column(columnName)
                    .build();
            DatabricksMetricViewMeasureMint mint = (DatabricksMetricViewMeasureMint) mintFactory.getMintFor(DatabricksMetricViewMeasureIriParameters.class);
            DatabricksMetricViewMeasure measure = generator.generateDatabricksMetricViewMeasure(params, mint);

            addNullableStringLiteralToModel(measure.getWrappedResource(), DatabricksKosTerms.sqlExpression, metricViewExpr);

            columnResource = addToCatalog(measure);
        } else {
            log.debug("No recognized metric_view.type ({}) for column {} in table {}; falling back to generic column", metricViewType, columnName, tableName);

            KosTerms.StatefulGenerator statefulGenerator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            DatabaseColumn databaseColumn = generateDatabaseColumn(statefulGenerator, databaseAsset, schemaName, tableName, columnName, mintFactory, config);
            columnResource = addToCatalog(databaseColumn);
        }

        return columnResource;
    }

    @VisibleForTesting
    @SuppressWarnings("java:S5852")
    protected static Map<String, String> extractKeyValuePairs(String propertiesString) {
        // Later duplicates of a key overwrite earlier ones.
        Map<String, String> keyValueMap = new HashMap<>();

        // Compile the regex pattern to find key-value pairs
        Pattern pattern = Pattern.compile("([\\w.]+)=([\\w\\d]+)");
        Matcher matcher = pattern.matcher(propertiesString);

        while (matcher.find()) {
            keyValueMap.put(matcher.group(1), matcher.group(2));
        }

        return keyValueMap;
    }
    
    private void addDatabricksTablePartitionColumns(Resource tableResource, String partitionColumnStr) {
        try {
            if (partitionColumnStr != null) {
                // Parsed as a JSON string array: ["date","region"] adds two partition column
                // values.
                String[] partitionColumns = JsonUtil.parseJsonObject(partitionColumnStr, String[].class);
                Arrays.stream(partitionColumns).forEach(
                        data -> catalogModel.add(tableResource, DatabricksKosTerms.databricksTablePartitionColumns, data));
            }
        } catch (JsonProcessingException e) {
            // A parse failure warns and writes no partition columns.
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error encountered while parsing partition columns", "See the log for more information.", e);
        }
    }

    /**
     * Gets the SQL for a given view.  If its a metric view, it will fetch the 'View Text' from extended metadata.
     */
    @Override
    protected String getViewSql(DatabricksConfiguration config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        // The SQL comes from one of three places: the extended map for metric views,
        // information_schema.views with Unity Catalog, or DESCRIBE TABLE EXTENDED otherwise.
        String ret = null;
        InstrumentationUtil.start("view sql for " + baseTableMetadata.getTableName());
        String errorMessage = "An error was encountered while fetching databricks view definition sql, "
                + "lineage can not be harvested for view %s in schema %s.".formatted(baseTableMetadata.getTableName(), baseTableMetadata.getParentTableSchemaName());
        String recommendedAction = "Ensure the credentials used have permissions for \"%s\" for this view.";
        
        // Exact, case-sensitive match on the stored type; for metric views the SQL is taken from
        // the "View Text" entry with no query.
        if ("METRIC_VIEW".equals(baseTableMetadata.getTableType())) {
            // for metric views we can fetch the sql from the extended metadata
            ret = baseTableMetadata.getExtendedMetaData().get("View Text");
        } else if (isUnityCatalogEnabled(environmentContext)) {
            // Opens a new connection for each view, selecting the view's catalog.
            log.debug("Harvesting view definition from information_schema for view {}", baseTableMetadata.getTableName());
            
            try (ResilientConnection resilientConnection = connect(config, databaseName);
                    PreparedStatement s = resilientConnection.getConnection().prepareStatement("SELECT view_definition FROM %s.information_schema.views WHERE table_schema = ? AND table_name = ?"
                            .formatted(quoteDatabaseName(databaseName)))) {
                // Parameters are the schema and then the view name; only the first row is used.
                s.setString(1, baseTableMetadata.getParentTableSchemaName());
                s.setString(2, baseTableMetadata.getTableName());
                try (ResultSet rs = s.executeQuery()) {
                    if (rs.next()) {
                        ret = rs.getString("view_definition");
                    }
                }
            } catch (SQLException e) {
                // Failures are reported as lineage warnings, and null is returned so lineage is
                // skipped for this view.
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        errorMessage,
                        recommendedAction.formatted("SELECT view_definition FROM information_schema.views"),
                        e);
            }
        } else {
            // Fallback to DESCRIBE TABLE EXTENDED for non-UC catalogs
            try (ResilientConnection resilientConnection = connect(config, databaseName);
                    Statement s = resilientConnection.getConnection().createStatement()) {
                // The scan stops at the first row labelled "View Text", whose data_type column
                // holds the SQL.
                try (ResultSet rs = s.executeQuery("DESCRIBE TABLE EXTENDED " + quoteDatabaseName(baseTableMetadata.getParentTableSchemaName(), baseTableMetadata.getTableName()))) {
                    while(rs.next()) {
                        String colName = rs.getString(TableExtendedMetadata.COLUMN_NAME.getKey());
                        String dataType = rs.getString(TableExtendedMetadata.DATA_TYPE.getKey());
                        if ("View Text".equals(colName)) {
                            ret = dataType;
                            break;
                        }
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        errorMessage,
                        recommendedAction.formatted("DESCRIBE TABLE EXTENDED"), e);
            }
        }
        
        InstrumentationUtil.end();
        return ret;
    }

    @Override
    protected String getMaterializedViewSql(DatabricksConfiguration config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        // Materialized views use the same lookup as regular views.
        return getViewSql(config, databaseName, baseTableMetadata, environmentContext);
    }

    @Override
    protected Resource overrideCustomViewType(Resource viewType, String tableType) {
        // Metric views get their own type resource; every other type keeps the resource the base
        // chose.
        if ("METRIC_VIEW".equals(tableType)) {
            return DatabricksKosTerms.DatabricksMetricView;
        }

        return viewType;
    }

    @Override
    protected String generateCustomTableTypeLabel(Resource tableTypeResource, String originTableTypeLabel) {
        // Converts the metric view type back to the lower-case label "metric_view".
        if (tableTypeResource.equals(DatabricksKosTerms.DatabricksMetricView)) {
            return "METRIC_VIEW".toLowerCase();
        }

        return originTableTypeLabel;
    }

    @Override
    protected DatabaseTable generateCustomDatabaseTableType(DatabaseAsset databaseAsset, String parentTableSchemaName, String tableName, Resource tableTypeResource, MintFactory mintFactory, DatabricksConfiguration config) {
        // Returns null for all types except metric views.
        DatabaseTable databaseTable = null;
        if (tableTypeResource.equals(DatabricksKosTerms.DatabricksMetricView)) {
            databaseTable = generateDatabricksMetricView(databaseAsset, parentTableSchemaName, tableName, mintFactory, config);
        }
        return databaseTable;
    }

    @Override
    protected DatabaseTable generateDatabaseTable(DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, DatabricksConfiguration config) {
        // The Databricks table mint is used here, so tables minted through this override share one
        // IRI scheme.
        DatabricksTableIriParameters tableIriParameters = getDatabricksTableIriParameters(databaseAsset, schemaName, tableName, config);
        DatabricksTableMint tableMint = (DatabricksTableMint) mintFactory.getMintFor(DatabricksTableIriParameters.class);
        return DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateDatabricksTable(tableIriParameters, tableMint);
    }

    private DatabricksTableIriParameters getDatabricksTableIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName, DatabricksConfiguration config) {
        // Context and subcontext come from resolveContext and resolveSubContext, combining
        // configuration and asset values.
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabricksTableIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
    }

    private DatabaseView generateDatabricksMetricView(DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory, DatabricksConfiguration config) {
        // Metric views have their own IRI parameters and mint, separate from tables.
        DatabricksMetricViewIriParameters viewIriParameters = getDatabricksMetricViewIriParameters(databaseAsset, schemaName, viewName, config);
        DatabricksMetricViewMint viewMint = (DatabricksMetricViewMint) mintFactory.getMintFor(DatabricksMetricViewIriParameters.class);
        return DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateDatabricksMetricView(viewIriParameters, viewMint);
    }

    private DatabricksMetricViewIriParameters getDatabricksMetricViewIriParameters(DatabaseAsset databaseAsset, String schemaName, String viewName, DatabricksConfiguration config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabricksMetricViewIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(viewName)
                .build();
    }

    @Override
    protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
        // Databricks view SQL is parsed as a plain SELECT with no rewriting.
        return sqlParser.parseSelectStatement(viewDefinitionSql);
    }

    @Override
    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    public KosJdbcDryRunResult dryRun(DatabricksConfiguration config, MintFactory mintFactory) {
        KosJdbcDryRunResultBuilder<?, ?> resultBuilder = KosJdbcDryRunResult.builder();
        // The dry run reports through Logback directly rather than the collector's event reporter.
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        
        // A dry run needs at least one named database.
        if (config.getDatabase() == null || config.getDatabase().isEmpty()) {
            String message = "dry run is not supported when configuration does not specify a single specific database";
            resultBuilder.message(message);
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
        } else {
            // With several databases only the first is tested, and the message records that.
            if (config.getDatabase().size() > 1) {
                String message = "dry run specified with multiple databases; only the first database will be tested";
                resultBuilder.message(message);
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
            }
            String database = config.getDatabase().get(0);
            // Connects to the chosen database; any exception below is caught at the end and marks
            // the run failed.
            try (ResilientConnection connection = connect(config, database)) {
                // get database meta data
                DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
                // Connecting succeeded, so canConnect is set before any query runs.
                resultBuilder.databaseMetaData(databaseMetaData);
                resultBuilder.canConnect(true);
                
                // roughly verify connection
                eventReporter.reportStatusUpdateInfo("Connected to database " + databaseMetaData.getDriverName()
                    + ", version " + databaseMetaData.getDriverVersion());
               
                // DESCRIBE CATALOG proves the credentials can see the catalog; each info row is
                // echoed as a status line.
                try (PreparedStatement statement = connection.getConnection().prepareStatement("DESCRIBE CATALOG " + database); ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        eventReporter.reportStatusUpdateInfo(rs.getString("info_name") + " :" + rs.getString("info_value"));
                    }
                    // Authentication is confirmed only when DESCRIBE CATALOG succeeds.
                    resultBuilder.canAuthenticate(true);
                } catch (Exception exception) {
                    // A failure records canAuthenticate false and a message, but the schema check
                    // below still runs.
                    String message = "Database '" + database + "' not found or you may not have access to it";
                    resultBuilder.canAuthenticate(false)
                            .message(message)
                            .exception(exception)
                            .success(false);
                }

                // check schemas
                List<String> schemaList = getSchemasInCatalog(config, databaseMetaData, database);
                // Every configured schema must exist in the catalog.
                for (String schemaName : config.getSchema()) {
                    if (!schemaList.contains(schemaName)) {
                        // The first missing schema throws; the outer catch records the exception
                        // and reports the dry run as failed.
                        CollectorException e = new CollectorException("Schema '" + schemaName + "' does not exist in '" + database + "'");
                        // fail fast, can't continue the dry run
                        resultBuilder.exception(e)
                                .message(e.getMessage())
                                .success(false);
                        throw e;
                    }
                }

                eventReporter.reportStatusUpdateInfo("Schemas in this database : " + schemaList);
                // Reached only when every configured schema was found.
                resultBuilder.success(true);
            } catch (Exception e) {
                // Any exception, including the one thrown for a missing schema, ends the run as
                // failed.
                resultBuilder.exception(e).success(false);
                eventReporter.reportError(CollectorExecutionMessageTypeEnum.Connection, "Dry Run Failed.", null, e);
            }
        }
        
        return resultBuilder.build();
    }

    private List<String> getSchemasInCatalog(DatabricksConfiguration config, DatabaseMetaData databaseMetaData, String catalogName) throws SQLException {
        // A new client is built on each call.
        DatabricksApi databricksApi = new DatabricksApi(config,
                config.getMaxRetries(),
                config.getRetryDelay(),
                config.getConnectTimeoutMs(),
                config.getReadTimeoutMs(),
                getEventReporter());
        List<String> schemas = new ArrayList<>();
        // The Unity Catalog check calls the API again for this catalog rather than reading the
        // context flag.
        if (databricksApi.isUnityCatalogEnabled(catalogName)) {
            log.debug("Harvesting schemas from databricks API");
            schemas.addAll(databricksApi.getSchemas(catalogName));
        } else {
            log.debug("Harvesting schemas from database metadata");
            // get schemas in this database by name pattern match
            try (Timer.Context ignored = timer("getSchemas");
                    ResultSet resultSetSchema = databaseMetaData.getSchemas(getMetadataDatabasePatternValue(catalogName), null)) {
                // The metadata call filters by a catalog pattern, so the exact catalog is checked
                // again ignoring case.
                while (resultSetSchema.next()) {
                    if (resultSetSchema.getString("TABLE_CATALOG").equalsIgnoreCase(catalogName)) {
                        schemas.add(resultSetSchema.getString("TABLE_SCHEM"));
                    }
                }
            }
        }
        return schemas;
    }

    private void catalogWorkSpace(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        // A workspace path paired with the resource of the folder it belongs to
        record WorkspaceTraversalItem(Resource resource, String path) {
        }

        // Breadth-first walk from the root path "/"; the root has no parent resource.
        Queue<WorkspaceTraversalItem> foldersToProcess = new ArrayDeque<>();
        foldersToProcess.offer(new WorkspaceTraversalItem(null, "/"));

        while (!foldersToProcess.isEmpty()) {
            // Get the next folder to process
            WorkspaceTraversalItem currentItem = foldersToProcess.poll();
            // Each folder path is listed with one API call.
            getEventReporter().reportStatusUpdateInfo("Harvesting Databricks workspace objects from path: " + currentItem.path());

            List<AbstractWorkSpaceObject> workspaceObjectList = databricksApi.getWorkspaceObjectList(currentItem.path());

            // Notebooks directly inside this folder are cataloged and linked to the folder's
            // resource; those at the root get no parent link.
            addNotebookObjectToGraph(config, currentItem.resource, workspaceObjectList, databricksApi, mintFactory);

            // Filter the folders
            List<Folder> subfolders = DatabricksApi.filterWorkspaceObject(workspaceObjectList, Folder.class);

            // Each subfolder is cataloged now and queued with its own resource, which becomes the
            // parent of its contents.
            for (Folder folder : subfolders) {
                Resource databricksResource = catalogFolderObject(config, currentItem.resource(), folder, mintFactory);
                foldersToProcess.offer(new WorkspaceTraversalItem(databricksResource, folder.getPath()));
            }
        }
    }

    private void addDatabricksObjectToGraph(Resource resource, AbstractWorkSpaceObject workSpaceObject,
                                            Resource typeResource) {
        // Shared by folders and notebooks: type, object id as localId, and path as title.
        getCatalogModel().add(resource, RDF.type, typeResource);
        getCatalogModel().add(resource, KosTerms.localId, workSpaceObject.getObjectId());
        addNullableStringLiteralToModel(resource, KosTerms.title, workSpaceObject.getPath());
    }

    private void addNotebookObjectToGraph(DatabricksConfiguration config, Resource parentResource,
                                          List<AbstractWorkSpaceObject> workspaceObjectList,
                                          DatabricksApi databricksApi, MintFactory mintFactory) {

        // Only Notebook objects are picked from the listing; other object kinds are ignored here.
        DatabricksApi.filterWorkspaceObject(workspaceObjectList, Notebook.class)
                .forEach(notebook -> catalogNotebookObject(config, parentResource, notebook, databricksApi, mintFactory));
    }

    private void catalogNotebookObject(DatabricksConfiguration config, Resource parentResource, Notebook notebook, DatabricksApi databricksApi, MintFactory mintFactory) {
        // The notebook IRI is keyed on its object id, the same id lineage rows use as entity_id
        // for notebooks.
        Resource databricksResource = catalogNotebook(config, notebook.getObjectId(), mintFactory);
        addJenaResourceToCatalog(databricksResource);
        addDatabricksObjectToGraph(databricksResource, notebook, DatabricksKosTerms.DatabricksNotebook);

        // Records the path so notebook tasks, which name a path, can find this notebook's id.
        notebookPathToId.put(notebook.getPath(), notebook.getObjectId());

        // The language is written only when it maps to a resource.
        if (notebook.getLanguage() != null && notebook.getLanguage().getResource() != null) {
            getCatalogModel().add(databricksResource, DatabricksKosTerms.hasLanguage, notebook.getLanguage().getResource());
        }

        if (parentResource != null) {
            getCatalogModel().add(parentResource, DatabricksKosTerms.containsDatabricksResource, databricksResource);
        }

        //add notebook content
        if (!config.isDisableNotebookContent()) {
            log.debug("Harvesting Databricks notebook content for notebook: {}", notebook.getPath());
            String notebookContent = databricksApi.getNotebookContent(notebook.getPath());
            addNullableStringLiteralToModel(databricksResource, DatabricksKosTerms.content, notebookContent);
        }
    }

    private Resource catalogFolderObject(DatabricksConfiguration config, Resource resource, Folder folder, MintFactory mintFactory) {
        // The folder IRI is minted from the object type and id reported by the API.
        Resource databricksResource = coinDatabricksObjectUri(config, folder.getObjectType(), folder.getObjectId(), mintFactory);
        addJenaResourceToCatalog(databricksResource);
        addDatabricksObjectToGraph(databricksResource, folder, DatabricksKosTerms.DatabricksFolder);

        if (resource != null) {
            // The root call passes null, so top-level folders have no container.
            getCatalogModel().add(resource, DatabricksKosTerms.containsDatabricksResource, databricksResource);
        }

        return databricksResource;
    }

    /**
     * Catalogs the SQL queries.
     *
     * @param config The Databricks configuration.
     * @param api    The Databricks API.
     */
    @VisibleForTesting
    void catalogSqlQueries(final DatabricksConfiguration config, final DatabricksApi api, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo(
                "Harvesting sql queries"
        );
        // One resource per query returned by the API.
        api.getSqlQueries(config).forEach(sqlQuery -> {
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting sql query: " + sqlQuery.getName()
            );
            // The query IRI is keyed by the query id, matching the id lineage rows carry for DBSQL
            // queries.
            Resource databricksResource = catalogSqlQuery(config, sqlQuery.getId(), mintFactory);
            addJenaResourceToCatalog(databricksResource);
            getCatalogModel().add(databricksResource, RDF.type, DatabricksKosTerms.DatabricksQuery);
            getCatalogModel().add(databricksResource, KosTerms.localId, sqlQuery.getId());
            addNullableStringLiteralToModel(databricksResource, KosTerms.title, sqlQuery.getName());
            addNullableStringLiteralToModel(databricksResource, KosTerms.description, sqlQuery.getDescription());
            addNullableZonedDateTimeLiteralToModel(databricksResource, KosTerms.created, getZonedDateTime(sqlQuery.getCreatedAt()));
            addNullableZonedDateTimeLiteralToModel(databricksResource, KosTerms.lastModified, getZonedDateTime(sqlQuery.getUpdatedAt()));
            addNullableStringLiteralToModel(databricksResource, DatabricksKosTerms.query, sqlQuery.getQuery());
            addNullableBooleanLiteralToModel(databricksResource, DatabricksKosTerms.isDraft, sqlQuery.isDraft());
            addNullableIntLiteralToModel(databricksResource, DatabricksKosTerms.queryVersion, sqlQuery.getVersion());
            addNullableDoubleLiteralToModel(databricksResource, DatabricksKosTerms.runtime, sqlQuery.getRuntime());

            // Query tags are plain labels, so each becomes a tag with a key and no value.
            sqlQuery.getTags().forEach(tag -> createDatabricksTag(databricksResource, tag, null));

            sqlQuery.getParameters().forEach(parameter -> {
                // ResourceFactory creates a blank node not bound to any model; it enters the
                // catalog through the add calls below.
                Resource parameterResource = ResourceFactory.createResource();
                getCatalogModel().add(parameterResource, RDF.type, DatabricksKosTerms.QueryParameter);
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterName, parameter.getName());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterTitle, parameter.getTitle());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterType, parameter.getType());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterValue, parameter.getValue());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterEnumOptions, parameter.getEnumOptions());
                // Parameters backed by another query link to that query's IRI, whether or not that
                // query was harvested.
                if (parameter.getQueryId() != null) {
                    Resource queryResource = coinDatabricksObjectUri(config, DatabricksObjectType.SQL_QUERY, parameter.getQueryId(), mintFactory);
                    getCatalogModel().add(parameterResource, DatabricksKosTerms.usesQuery, queryResource);
                }
                getCatalogModel().add(databricksResource, DatabricksKosTerms.hasQueryParameter, parameterResource);
            });

            if (sqlQuery.getParentFolderId() != null) {
                // The parent folder IRI is minted from its id, so the link matches folders from
                // the workspace walk when the ids agree.
                Resource parentFolder = coinDatabricksObjectUri(config, DatabricksObjectType.FOLDER, sqlQuery.getParentFolderId(), mintFactory);
                getCatalogModel().add(parentFolder, DatabricksKosTerms.containsDatabricksResource, databricksResource);
            }
        });
    }

    @VisibleForTesting
    void catalogTableLineageFromSystemTable(final DatabricksConfiguration config,
                                            final DatabricksApi databricksApi,
                                            final DatabaseAsset databaseAsset,
                                            final Map<String, Map<String, Set<String>>> schemaTableColumnMap,
                                            final Set<Resource> pipelines,
                                            final MintFactory mintFactory) {

        // Gathers table lineage for this database from the lineage system table, optionally
        // following it into other catalogs, then gathers column lineage for every table seen.
        InstrumentationUtil.start("table lineage from system table");
        getEventReporter().reportStatusUpdateInfo(
                "Harvesting table lineage from system table."
        );

        // Tables already handled in their own catalog; they are not queued again for a follow-up
        // query.
        Set<LineageTableInfo> harvestedTables = new HashSet<>();
        // Per catalog, a map from "catalog.schema.table" to column names; it limits column lineage
        // to known columns and grows when the validator finds new tables.
        Map<String, Map<String, Set<String>>> catalogTableColumnDetails = new HashMap<>();
        // Shared by all catalogTableLineage calls so each job's latest run is fetched only once.
        Map<String, JobRun> jobRunMap = new HashMap<>();

        StringBuilder inClause = new StringBuilder();
        List<String> workspaceBaseUrls;
        Map<String, String> workspaceIdToBaseUrl;

        // Workspace URLs are needed only to find jobs in other workspaces, so they are skipped
        // when workflows are excluded.
        if (!config.isExcludeWorkflow()) {
            if (!config.getExternalWorkspaceUrls().isEmpty()) {
                // Configured external URLs take precedence over URLs discovered through the API.
                workspaceBaseUrls = config.getExternalWorkspaceUrls();
            } else {
                workspaceBaseUrls = databricksApi.getWorkspaceBaseUrls(config);
            }

            if (workspaceBaseUrls.isEmpty()) {
                log.debug("No external workspace URLs were detected. Lineage related to tables"
                        + " associated with jobs in other workspaces will be omitted.");
            } else {
                // Every known workspace is cataloged with its normalized host as id and title.
                workspaceBaseUrls.forEach(workspaceUrl -> {
                    String workspaceId = DatabricksUtil.normalizeWorkspaceHost(workspaceUrl);
                    Resource workspaceResource = coinDatabricksObjectUri(config, DatabricksObjectType.WORKSPACE, workspaceId, mintFactory);
                    addJenaResourceToCatalog(workspaceResource);

                    catalogModel.add(workspaceResource, RDF.type, DatabricksKosTerms.DatabricksWorkspace);
                    catalogModel.add(workspaceResource, KosTerms.localId, workspaceId);
                    catalogModel.add(workspaceResource, KosTerms.title, workspaceId);
                });
            }

            // Maps lineage workspace ids to base URLs, so a job run can be fetched from the
            // workspace named in the lineage row.
            workspaceIdToBaseUrl = buildWorkspaceIdToBaseUrlMap(config, databricksApi);
        } else {
            workspaceBaseUrls = new ArrayList<>();
            workspaceIdToBaseUrl = new HashMap<>();
        }

        schemaTableColumnMap.keySet().forEach(schemaName -> {
            // Tables are named catalog.schema.table in the lineage table, e.g. schema "Sales" in
            // catalog "main".
            String qualifiedSchema = databaseAsset.getName() + "." + schemaName;
            Map<String, Set<String>> tableColumnMap = schemaTableColumnMap.get(schemaName);
            if (!tableColumnMap.isEmpty()) {
                // Schemas with no tables add nothing, and commas are placed only between non-empty
                // groups.
                if (!inClause.isEmpty()) inClause.append(",");
                // Names are lower-cased before quoting, so "main.Sales.Orders" becomes
                // 'main.sales.orders'.
                inClause.append(
                        tableColumnMap.keySet().stream()
                                .map(table -> toSqlStringLiteral((qualifiedSchema + "." + table).toLowerCase()))
                                .collect(Collectors.joining(","))
                );

                // The details map keeps the original case, e.g. "main.Sales.Orders", mapped to its
                // column names.
                Map<String, Set<String>> currentTableColumnMap = tableColumnMap.entrySet().stream()
                        .collect(Collectors.toMap(
                                entry -> qualifiedSchema + "." + entry.getKey(),
                                Map.Entry::getValue
                        ));
                catalogTableColumnDetails.computeIfAbsent(databaseAsset.getName(), k -> new HashMap<>())
                        .putAll(currentTableColumnMap);
            }
        });

        // The validator reads and extends catalogTableColumnDetails, so tables it discovers later
        // also take part in column lineage.
        Function<LineageTableInfo, Boolean> isTableValid = getLineageTableInfoBooleanFunction(config,
                databricksApi,
                catalogTableColumnDetails);

        // No query runs when no table was harvested. The first query covers every lineage row
        // touching this database's tables, and its result lists the tables in other catalogs still
        // to be followed.
        if (!inClause.isEmpty()) {
            // Initially, each database harvests all table lineage involving tables within its own database or cross-database lineage relationships.
            Map<String, Set<LineageTableInfo>> tablesToBeHarvestedInOtherCatalogs = catalogTableLineage(
                    config,
                    databricksApi,
                    databaseAsset,
                    databaseAsset.getName(),
                    getTableLineageSql(inClause.toString()),
                    jobRunMap, harvestedTables, isTableValid,
                    workspaceBaseUrls, workspaceIdToBaseUrl,
                    pipelines, mintFactory);

            // When entire lineage is on, the pending tables are queried round by round. A table
            // joins harvestedTables when queried in its own catalog, so it is not queued again and
            // the loop ends once a round adds nothing. E.g. main.a ← ext.b queues ext.b; the next
            // round queries catalog ext.
            if (config.isHarvestEntireLineage()) {
                // If `harvestEntireLineage` is enabled, we need to deep dive by ensuring that the lineage of each table referenced in other catalogs is also harvested.
                // Additionally, recursively process each table mapped to its respective catalog in `tablesToBeHarvestedInOtherCatalogs`
                do {
                    // Each round collects into a new map, so the map being iterated is not changed
                    // during iteration.
                    Map<String, Set<LineageTableInfo>> tempTablesForHarvesting = new HashMap<>();
                    tablesToBeHarvestedInOtherCatalogs.forEach((catalogName, value) -> {
                        Set<LineageTableInfo> tableInfos = tablesToBeHarvestedInOtherCatalogs.getOrDefault(catalogName, new HashSet<>());
                        if (!tableInfos.isEmpty()) {
                            // Each pending table becomes a lower-cased, quoted
                            // "catalog.schema.table" literal.
                            String catalogInClause = tableInfos.stream()
                                    .map(table ->
                                            toSqlStringLiteral((table.getCatalogName() + "." + table.getSchemaName() + "." + table.getName()).toLowerCase())
                                    )
                                    .collect(Collectors.joining(","));

                            if (!catalogInClause.isEmpty()) {
                                // Each call runs with the pending catalog as current catalog, and
                                // any tables it reports are merged into the next round.
                                catalogTableLineage(
                                                config,
                                                databricksApi,
                                                databaseAsset,
                                                catalogName,
                                                getTableLineageSql(catalogInClause),
                                                jobRunMap,
                                                harvestedTables,
                                                isTableValid,
                                                workspaceBaseUrls,
                                                workspaceIdToBaseUrl,
                                                pipelines,
                                                mintFactory)
                                        .forEach((pendingCatalog, pendingTables) ->
                                                tempTablesForHarvesting.computeIfAbsent(pendingCatalog, k -> new HashSet<>()).addAll(pendingTables));
                            }
                        }
                    });

                    // The same map object is cleared and refilled because the lambda above reads
                    // it, so the variable must stay effectively final.
                    tablesToBeHarvestedInOtherCatalogs.clear();
                    tablesToBeHarvestedInOtherCatalogs.putAll(tempTablesForHarvesting);

                    // recursively process each table mapped to its respective catalog in `tablesToBeHarvestedInOtherCatalogs`
                } while (!tablesToBeHarvestedInOtherCatalogs.isEmpty());
            }
        }

        InstrumentationUtil.end();

        InstrumentationUtil.start("column lineage from system table");
        // Column lineage runs after table lineage so it also covers tables the validator added to
        // the details map.
        catalogColumnLineageFromSystemTable(config, databaseAsset, catalogTableColumnDetails, mintFactory);
        InstrumentationUtil.end();
    }

    private static String toSqlStringLiteral(String value) {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled:
        // O'Brien becomes 'O\'Brien' and a\b becomes 'a\\b'.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private static Function<LineageTableInfo, Boolean> getLineageTableInfoBooleanFunction(DatabricksConfiguration config, DatabricksApi databricksApi, Map<String, Map<String, Set<String>>> catalogTableColumnDetails) {
        // Captured by the returned function, so tables that failed a lookup are remembered for its
        // whole lifetime.
        Set<String> invalidTables = new HashSet<>();
        return lineageTableInfo -> {
            // An endpoint missing any of catalog, schema or table name is rejected.
            if (lineageTableInfo == null || lineageTableInfo.getCatalogName() == null || lineageTableInfo.getSchemaName() == null || lineageTableInfo.getName() == null) {
                log.debug("Lineage table info is null or does not have catalog/schema/table name: {}", lineageTableInfo);
                return false;
            } else {
                // Configuration filters apply first, so excluded tables never trigger an API
                // lookup.
                if (!isTableHarvestable(config, lineageTableInfo)) {
                    return false;
                }

                // Known tables pass at once; the check relies on getQualifiedTableName producing
                // the same string as the keys built in catalogTableLineageFromSystemTable.
                boolean isValid = catalogTableColumnDetails.getOrDefault(lineageTableInfo.getCatalogName(), new HashMap<>())
                        .containsKey(lineageTableInfo.getQualifiedTableName());

                if (!isValid) {
                    // Tables that already failed a lookup are rejected without another API call.
                    if (invalidTables.contains(lineageTableInfo.getQualifiedTableName())) {
                        return false;
                    } else {
                        // An unknown table is fetched from Unity Catalog once; on success its
                        // columns are added to the details map and it counts as valid from then
                        // on.
                        CatalogTableInfo tableInfo = databricksApi.getUnityCatalogTableInfo(lineageTableInfo.getQualifiedTableName());
                        if (tableInfo != null) {
                            catalogTableColumnDetails.computeIfAbsent(lineageTableInfo.getCatalogName(), k -> new HashMap<>())
                                    .computeIfAbsent(lineageTableInfo.getQualifiedTableName(), k -> new HashSet<>())
                                    .addAll(tableInfo.getColumns().stream().map(CatalogColumnInfo::getName).collect(Collectors.toSet()));
                            return true;
                        } else {
                            // Remembered as invalid so later rows naming the same table are
                            // rejected at once.
                            invalidTables.add(lineageTableInfo.getQualifiedTableName());
                            return false;
                        }
                    }
                }

                return true;
            }
        };
    }

    /**
     * Checks if the catalog should be harvested
     *
     * @param config  The Databricks configuration.
     * @param catalog The catalog name.
     * @return True if the catalog should be harvested, otherwise false.
     */
    static boolean shouldHarvestCatalog(final DatabricksConfiguration config, final String catalog) {
        // A null or empty catalog name is never harvested; otherwise only the catalog part of the
        // table rules applies.
        return StringUtils.isNotEmpty(catalog) &&
                isTableHarvestable(config, LineageTableInfo.builder().catalogName(catalog).build());
    }

    /**
     * Checks if the table should be harvested
     *
     * @param config           The Databricks configuration.
     * @param lineageTableInfo The lineage table info containing catalog, schema, and table name.
     * @return True if the catalog and schema of the table should be harvested, otherwise false.
     */
    @VisibleForTesting
    static boolean isTableHarvestable(final DatabricksConfiguration config, final LineageTableInfo lineageTableInfo) {
        String catalogName = lineageTableInfo.getCatalogName();
        String schemaName = lineageTableInfo.getSchemaName();
        // Exclusion rules come first; a null schema passes the schema check, which lets
        // catalog-only checks reuse this method.
        boolean isHarvestable = config.shouldHarvestDatabase(catalogName) &&
                (schemaName == null || config.shouldHarvestSchema(schemaName));

        // Without entire lineage the table must also be in the included catalogs and schemas,
        // compared ignoring case. With databases ["main"], "ext.sales.t" is rejected; with entire
        // lineage it is accepted unless excluded.
        return isHarvestable && (config.isHarvestEntireLineage() ||
                ((config.getDatabase().isEmpty() || config.getDatabase().stream().anyMatch(db -> db.equalsIgnoreCase(catalogName))) &&
                        (config.getSchema().isEmpty() || schemaName == null || config.getSchema().stream().anyMatch(sch -> sch.equalsIgnoreCase(schemaName)))));
    }

    /**
     * @param config                    The Databricks configuration.
     * @param databricksApi             The Databricks API.
     * @param databaseAsset             The database asset configuration.
     * @param currentCatalog            The current catalog name for which the lineage should be harvested
     * @param tableLineageQuery         The SQL query used to fetch table lineage information.
     * @param jobRunMap                 A map to store job run details.
     * @param harvestedTables           A set of already harvested tables.
     * @param isTableValid              A function to check if a table is valid.
     * @param workspaceBaseUrls         A list of workspace URLs.
     * @param workspaceIdToBaseUrlCache A cache mapping workspace IDs to their URLs.
     * @param pipelines                 A set of pipeline resources.
     * @return A map containing catalogs and tables yet to be harvested.
     * <p>
     * This method catalogs the table lineage information from a specific catalog.
     */
    @VisibleForTesting
    Map<String, Set<LineageTableInfo>> catalogTableLineage(final DatabricksConfiguration config,
                                                           final DatabricksApi databricksApi,
                                                           final DatabaseAsset databaseAsset,
                                                           final String currentCatalog,
                                                           final String tableLineageQuery,
                                                           final Map<String, JobRun> jobRunMap,
                                                           final Set<LineageTableInfo> harvestedTables,
                                                           final Function<LineageTableInfo, Boolean> isTableValid,
                                                           final List<String> workspaceBaseUrls,
                                                           final Map<String, String> workspaceIdToBaseUrlCache,
                                                           final Set<Resource> pipelines,
                                                           final MintFactory mintFactory) {

        // Pending tables by catalog, returned to the caller to drive the next round.
        Map<String, Set<LineageTableInfo>> tablesToBeHarvestedInCatalogs = new HashMap<>();

        // A catalog excluded by configuration is not queried, and an empty map is returned.
        if (shouldHarvestCatalog(config, currentCatalog)) {
            InstrumentationUtil.start(
                    "table lineage for database " + currentCatalog
            );

            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting table lineage for database " + currentCatalog
            );

            // Counts rows for the debug summary only.
            int count = 0;

            try (
                    ConnectionStatementPair pair = getStatementConnection(config);
                    Statement s = pair.getStatement()
            ) {
                s.setFetchSize(1000);
                try (
                        ResultSet rs = s.executeQuery(tableLineageQuery)
                ) {
                    while (rs.next()) {
                        count++;
                        // Source and target are read from the same row; either may be a storage
                        // path instead of a table.
                        LineageTableInfo sourceDetailsFromResultSet = LineageTableInfo.getSourceDetailsFromResultSet(rs);
                        LineageTableInfo targetDetailsFromResultSet = LineageTableInfo.getTargetDetailsFromResultSet(rs);
                        String entityType = rs.getString("entity_type");

                        // Both sides must be valid for a table-to-table edge.
                        boolean tableLineageIsValid = isValidTableResultSet(isTableValid, sourceDetailsFromResultSet, targetDetailsFromResultSet);
                        // Notebook, query and pipeline rows are kept even when the source is not a
                        // valid table, because a source-less row still says which entity produced
                        // the target.
                        if (tableLineageIsValid || "NOTEBOOK".equalsIgnoreCase(entityType) || "DBSQL_QUERY".equalsIgnoreCase(entityType) || "PIPELINE".equalsIgnoreCase(entityType)) {
                            // The _latest columns come from max_by in the query: values from the
                            // newest event of the group.
                            String sourcePath = rs.getString("source_path_latest");
                            String targetPath = rs.getString("target_path_latest");
                            String entityId = rs.getString("entity_id");
                            String entityRunId = rs.getString("entity_run_id_latest");
                            String entityWorkspaceId = rs.getString("workspace_id_latest");

                            // Stays null unless both endpoints are valid, which selects the
                            // entity-only branches below.
                            Resource sourceTableResource = null;
                            if (tableLineageIsValid) {
                                // Path endpoints become storage or volume resources, while tables
                                // become table or metric view resources.
                                sourceTableResource = catalogDataResource(config, databaseAsset, sourceDetailsFromResultSet, sourcePath, false, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset, targetDetailsFromResultSet, targetPath, false, mintFactory);

                                // Writes the direct edge and, where possible, a qualified
                                // derivation through the run that produced it.
                                writeLineageStatements(config, databricksApi, jobRunMap, entityId, entityType, entityRunId, entityWorkspaceId, sourceTableResource, targetTableResource, workspaceBaseUrls, workspaceIdToBaseUrlCache, pipelines, mintFactory);

                                // A table target with a known storage path also gets the same
                                // lineage to that storage resource.
                                if (!targetDetailsFromResultSet.isPath() && targetPath != null) {
                                    // the target table also has a storage path: link the lineage to that external location too
                                    Resource targetExtLocResource = catalogDataResource(config, databaseAsset, targetDetailsFromResultSet, targetPath, true, mintFactory);
                                    // Passing true routes the target to the storage resource for
                                    // its path instead of the table.
                                    writeLineageStatements(config, databricksApi, jobRunMap, entityId, entityType, entityRunId, entityWorkspaceId, sourceTableResource, targetExtLocResource, workspaceBaseUrls, workspaceIdToBaseUrlCache, pipelines, mintFactory);
                                }
                            }

                            // A notebook that wrote the target without a valid table source is
                            // linked as its generator.
                            if (sourceTableResource == null && "NOTEBOOK".equalsIgnoreCase(entityType) && isTableValid.apply(targetDetailsFromResultSet)) {
                                Resource sourceNotebookResource = catalogNotebook(config, entityId, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset,
                                        targetDetailsFromResultSet, targetPath, false, mintFactory);

                                if (targetTableResource != null) {
                                    catalogModel.add(targetTableResource, PROV.wasGeneratedBy, sourceNotebookResource);
                                }
                            }

                            // The same applies to a SQL query that wrote the target without a
                            // valid source.
                            if (sourceTableResource == null && "DBSQL_QUERY".equalsIgnoreCase(entityType) && isTableValid.apply(targetDetailsFromResultSet)) {
                                Resource sourceQueryResource = catalogSqlQuery(config, entityId, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset,
                                        targetDetailsFromResultSet, targetPath, false, mintFactory);
                                if (targetTableResource != null) {
                                    catalogModel.add(targetTableResource, PROV.wasGeneratedBy, sourceQueryResource);
                                }
                            }

                            if (sourceTableResource == null && "PIPELINE".equalsIgnoreCase(entityType) && isTableValid.apply(targetDetailsFromResultSet)) {
                                // The pipeline IRI is built from entity_id and compared with the
                                // set from listPipelines.
                                Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, entityId, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset,
                                        targetDetailsFromResultSet, targetPath, false, mintFactory);
                                // Only known pipelines are linked, so lineage never points to a
                                // pipeline the harvest has not seen.
                                if (targetTableResource != null && pipelines.contains(pipelineResource)) {
                                    // Update provenance linkage
                                    catalogModel.add(targetTableResource, PROV.wasGeneratedBy, pipelineResource); // Table is generated by the pipeline
                                    catalogModel.add(pipelineResource, DatabricksKosTerms.copiesDataTo, targetTableResource); // Pipeline copies data to the table
                                }
                            }

                            // A table counts as harvested only in its own catalog; tables from
                            // other catalogs stay pending until their catalog is queried.
                            if (sourceDetailsFromResultSet.belongsToCatalog(currentCatalog)) {
                                harvestedTables.add(sourceDetailsFromResultSet);
                            }
                            if (targetDetailsFromResultSet.belongsToCatalog(currentCatalog)) {
                                harvestedTables.add(targetDetailsFromResultSet);
                            }

                            // if the table associated with this system information is not yet harvested, add them to the list of tables to be harvested.
                            if (!harvestedTables.contains(sourceDetailsFromResultSet)) {
                                // Tables not yet harvested are queued under their catalog; tables
                                // of the current catalog were added just above and are never
                                // queued.
                                tablesToBeHarvestedInCatalogs.computeIfAbsent(sourceDetailsFromResultSet.getCatalogName(), k -> new HashSet<>()).add(sourceDetailsFromResultSet);
                            }
                            if (!harvestedTables.contains(targetDetailsFromResultSet)) {
                                tablesToBeHarvestedInCatalogs.computeIfAbsent(targetDetailsFromResultSet.getCatalogName(), k -> new HashSet<>()).add(targetDetailsFromResultSet);
                            }
                        }
                    }
                }
            } catch (SQLException e) {
                // A query failure, often a disabled access schema, only warns; the tables queued
                // before the failure are still returned.
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Encountered error while fetching table lineage. ",
                        "Enable 'access' schema. You may use the api documented at https://docs.databricks.com/api/workspace/systemschemas/enable",
                        e
                );
            }

            InstrumentationUtil.end();
            // Logged at debug level for tuning; the count includes rows that were filtered out.
            log.debug("Total of {} lineage records processed for catalog {}", count, currentCatalog);
        } else {
            // Reached for excluded catalogs; the empty map ends that branch of the follow-up loop.
            log.debug("Encountered database {} while harvesting lineage for the database {}", currentCatalog, databaseAsset.getName());
        }

        return tablesToBeHarvestedInCatalogs;
    }

    @VisibleForTesting
    protected boolean isValidTableResultSet(Function<LineageTableInfo, Boolean> isTableValid, LineageTableInfo sourceDetailsFromResultSet, LineageTableInfo targetDetailsFromResultSet) {
        // Each side passes when it is a path, or when it is a table with all name parts set that
        // the validator accepts. A path-to-table row still needs the table side validated.
        return ((sourceDetailsFromResultSet.isPath() || (!sourceDetailsFromResultSet.isPath() && sourceDetailsFromResultSet.hasNonNullValues() && isTableValid.apply(sourceDetailsFromResultSet)))
                && (targetDetailsFromResultSet.isPath() || (!targetDetailsFromResultSet.isPath() && targetDetailsFromResultSet.hasNonNullValues() && isTableValid.apply(targetDetailsFromResultSet))));
    }

    @VisibleForTesting
    ConnectionStatementPair getStatementConnection(DatabricksConfiguration config) throws SQLException {
        // The caller owns the pair and must close it; closing closes both the statement and the
        // connection.
        ResilientConnection connection = connect(config, null);
        Statement statement = connection.getConnection().createStatement();
        return ConnectionStatementPair.builder()
                .connection(connection)
                .statement(statement)
                .build();
    }

    private String getTableLineageSql(String inClause) {
        // Matches lineage rows where either side is one of the listed tables, keeps rows whose
        // endpoints are named tables or paths, drops self-loops and CDC staging tables, and groups
        // repeated events so the latest run, workspace and paths are picked by max_by over
        // event_time. In the format string %% becomes %, and the three trailing %s fill the entity
        // types allowed without a source table.
        return """
        WITH names AS (
             SELECT explode(array(%s)) AS full_name
        ),
        FILTERED AS (
            SELECT tl.* FROM system.access.table_lineage tl
            LEFT SEMI JOIN names n
            ON tl.source_table_full_name = n.full_name
            OR tl.target_table_full_name = n.full_name
            WHERE (
                    (tl.target_table_full_name IS NOT NULL AND tl.target_type IS NOT NULL)
                OR (tl.target_table_full_name IS NULL AND tl.target_type = 'PATH' AND tl.target_path IS NOT NULL)
            )
            AND (
                    (tl.source_table_full_name IS NOT NULL AND tl.source_type IS NOT NULL)
                OR (tl.source_table_full_name IS NULL AND tl.source_type = 'PATH' AND tl.source_path IS NOT NULL)
                OR (tl.source_table_full_name IS NULL AND tl.entity_type IN ('%s','%s','%s'))
            )
            AND (
                    (tl.source_table_full_name != tl.target_table_full_name)
                 OR (tl.source_table_full_name IS NULL)
                 OR (tl.target_table_full_name IS NULL)
            )
            AND (
                     tl.source_table_name NOT LIKE '__%%_cdc_staging_table'
                  OR tl.source_table_name IS NULL
            )
        )
        SELECT
            entity_id,
            max(event_time) AS max_event_time,
            entity_type,
            max_by(entity_run_id, event_time) AS entity_run_id_latest,
            max_by(workspace_id, event_time) AS workspace_id_latest,
            source_table_catalog,
            source_table_schema,
            source_table_name,
            source_type,
            target_table_catalog,
            target_table_schema,
            target_table_name,
            target_type,
            max_by(source_path, event_time) AS source_path_latest,
            max_by(target_path, event_time) AS target_path_latest
        FROM filtered
        GROUP BY entity_id,
                entity_type,
                source_table_catalog,
                source_table_schema,
                source_table_name,
                source_type,
                target_table_catalog,
                target_table_schema,
                target_table_name,
                target_type;
        """.formatted(inClause, "NOTEBOOK", "DBSQL_QUERY", "PIPELINE");
    }

    /**
     * One query per catalog that has known tables; the whole nested map is passed so both ends of
     * a row can be checked.
     */
    @VisibleForTesting
    void catalogColumnLineageFromSystemTable(DatabricksConfiguration config, DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> catalogTableColumnMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting column lineage from system table.");
        catalogTableColumnMap.forEach((catalogName, tableColumnMap) -> {
            getEventReporter().reportStatusUpdateInfo("Harvesting column lineage for database " + catalogName);
            InstrumentationUtil.start("column lineage for database " + catalogName);
            // Catalogs with no known tables are skipped.
            if (tableColumnMap != null && !tableColumnMap.isEmpty()) {
                // Names are lower-cased and quoted the same way as for table lineage.
                String inClause = tableColumnMap.keySet().stream()
                        .map(qualifiedTableName -> toSqlStringLiteral(qualifiedTableName.toLowerCase()))
                        .collect(Collectors.joining(","));
                catalogColumnLineage(config, databaseAsset, getColumnLineageQuery(inClause), catalogTableColumnMap, mintFactory);
            }
            InstrumentationUtil.end();
        });
    }

    @VisibleForTesting
    void catalogColumnLineage(DatabricksConfiguration config, DatabaseAsset databaseAsset, String columnLineageQuery, Map<String, Map<String, Set<String>>> catalogTableColumnMap, MintFactory mintFactory) {
        try (ConnectionStatementPair pair = getStatementConnection(config);
             Statement s = pair.getStatement())
        {
            // Same fetch size as for table lineage.
            s.setFetchSize(1000);
            try (ResultSet rs = s.executeQuery(columnLineageQuery)) {
                while (rs.next()) {
                    LineageColumnInfo sourceColumn = LineageColumnInfo.getSourceDetailsFromResultSet(rs);
                    LineageColumnInfo targetColumn = LineageColumnInfo.getTargetDetailsFromResultSet(rs);
                    // Both catalogs must be known to the harvest.
                    Map<String, Set<String>> sourceTableColumnMap = catalogTableColumnMap.get(sourceColumn.getCatalogName());
                    Map<String, Set<String>> targetTableColumnMap = catalogTableColumnMap.get(targetColumn.getCatalogName());
                    if (sourceTableColumnMap != null && targetTableColumnMap != null) {
                        Set<String> sourceColumnSet = sourceTableColumnMap.get(sourceColumn.getQualifiedTableName());
                        Set<String> targetColumnSet = targetTableColumnMap.get(targetColumn.getQualifiedTableName());
                        // Both columns must be among the known columns of their tables, so edges
                        // to columns that were not harvested are dropped.
                        if (sourceColumnSet != null && targetColumnSet != null &&
                                sourceColumnSet.contains(sourceColumn.getName()) && targetColumnSet.contains(targetColumn.getName()))
                        {
                            Resource sourceColumnResource = catalogColumnResource(config, databaseAsset, sourceColumn, mintFactory);
                            Resource targetColumnResource = catalogColumnResource(config, databaseAsset, targetColumn, mintFactory);
                            // Column edges point from target to source with selectsDataFrom.
                            catalogModel.add(targetColumnResource, KosTerms.selectsDataFrom, sourceColumnResource);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // A query failure only warns, as for table lineage.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Encountered error while fetching column lineage. ",
                    "Enable 'access' schema. You may use the api documented at " +
                            "https://docs.databricks.com/api/workspace/systemschemas/enable",
                    e);
        }
    }

    private String getColumnLineageQuery(String inClause) {
        // The same list fills both IN clauses; grouping merges repeated events into one row per
        // edge.
        return """
                SELECT
                    entity_id, max(event_time), entity_type, source_table_catalog, source_table_schema, source_table_name,
                    source_column_name, source_type, target_table_catalog, target_table_schema, target_table_name,
                    target_column_name, target_type, target_table_full_name, source_table_full_name
                FROM
                    system.access.column_lineage
                WHERE
                    (target_table_full_name in (%s) OR source_table_full_name in (%s))
                AND
                    target_table_full_name is not null AND source_table_full_name is not null
                    AND source_column_name is not null AND target_column_name is not null
                GROUP BY entity_id, entity_type, source_table_catalog, source_table_schema, source_table_name,
                    source_column_name, source_type, target_table_catalog, target_table_schema, target_table_name,
                    target_column_name, target_type, target_table_full_name, source_table_full_name
                """.formatted(inClause, inClause);
    }

    @VisibleForTesting
    void writeLineageStatements(DatabricksConfiguration config,
                                DatabricksApi databricksApi,
                                Map<String, JobRun> jobRunMap,
                                String entityId,
                                String entityType,
                                String entityRunId,
                                String entityWorkspaceId,
                                Resource sourceTableResource,
                                Resource targetTableResource,
                                List<String> workspaceBaseUrls,
                                Map<String, String> workspaceIdToBaseUrl,
                                Set<Resource> pipelines,
                                MintFactory mintFactory )
    {
        // Both ends must resolve to resources; otherwise nothing is written, not even the direct
        // edge.
        if (targetTableResource != null && sourceTableResource != null) {
            // Direct dataset-to-dataset derivation for table-level lineage queries.
            catalogModel.add(targetTableResource, KosTerms.sourcedDataFrom, sourceTableResource);
            // Without an entity id only the direct sourcedDataFrom edge is written.
            if (entityId != null) {
                // Job lineage is skipped when workflows are excluded; the job run is fetched or
                // read from the shared jobRunMap.
                if (!config.isExcludeWorkflow() && "JOB".equalsIgnoreCase(entityType)) {
                    Resource jobResource = coinDatabricksObjectUri(config, DatabricksObjectType.JOB, entityId, mintFactory);
                    Resource runActivityResource = catalogJobRun(config, databricksApi, entityId, entityWorkspaceId, jobResource, jobRunMap, workspaceBaseUrls, workspaceIdToBaseUrl, pipelines, mintFactory);
                    // No run means no qualified derivation and no wasGeneratedBy link.
                    if (runActivityResource != null) {
                        // Only the first activity seen for a target/source pair is recorded.
                        writeDistinctQualifiedDerivation(targetTableResource, sourceTableResource, runActivityResource);
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, jobResource);
                    }
                } else if ("NOTEBOOK".equalsIgnoreCase(entityType)) {
                    // Notebook runs come straight from entity_run_id, so no API call is needed.
                    Resource notebookResource = catalogNotebook(config, entityId, mintFactory);
                    Resource notebookRunResource = catalogNotebookRun(config, entityRunId, notebookResource, mintFactory);
                    // A null run id gives no activity, and then no links are written.
                    if (notebookRunResource != null) {
                        writeDistinctQualifiedDerivation(targetTableResource, sourceTableResource, notebookRunResource);
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, notebookResource);
                    }
                } else if ("DBSQL_QUERY".equalsIgnoreCase(entityType)) {
                    // SQL queries follow the same pattern as notebooks.
                    Resource queryResource = catalogSqlQuery(config, entityId, mintFactory);
                    Resource queryRunResource = catalogQueryRun(config, entityRunId, queryResource, mintFactory);
                    if (queryRunResource != null) {
                        writeDistinctQualifiedDerivation(targetTableResource, sourceTableResource, queryRunResource);
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, queryResource);
                    }
                } else if ("PIPELINE".equalsIgnoreCase(entityType)) {
                    Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, entityId, mintFactory);
                    // Pipelines get no run activity; only known pipelines are linked.
                    if (pipelines.contains(pipelineResource)) {
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, pipelineResource);
                        catalogModel.add(pipelineResource, DatabricksKosTerms.copiesDataTo, targetTableResource);
                    }
                }
            }
        }
    }

    private Resource catalogNotebook(DatabricksConfiguration config, String notebookId, MintFactory mintFactory) {
        // Notebook IRIs are keyed on the notebook id, matching those from the workspace walk.
        return coinDatabricksObjectUri(config, DatabricksObjectType.NOTEBOOK, notebookId, mintFactory);
    }

    private Resource catalogSqlQuery(DatabricksConfiguration config, String queryId, MintFactory mintFactory) {
        // Query IRIs are keyed on the query id, matching those from catalogSqlQueries.
        return coinDatabricksObjectUri(config, DatabricksObjectType.SQL_QUERY, queryId, mintFactory);
    }

    @VisibleForTesting
    Resource catalogJobRun(DatabricksConfiguration config,
                           DatabricksApi databricksApi,
                           String jobId,
                           Resource jobResource,
                           Map<String, JobRun> jobRunMap,
                           List<String> workspaceUrls,
                           Set<Resource> pipelines,
                           MintFactory mintFactory  ) {
        // With no workspace id and an empty map, the lookup probes each workspace URL in turn.
        return catalogJobRun(config, databricksApi, jobId, null, jobResource, jobRunMap, workspaceUrls, Map.of(), pipelines, mintFactory);
    }

    @VisibleForTesting
    Resource catalogJobRun(DatabricksConfiguration config,
                           DatabricksApi databricksApi,
                           String jobId,
                           String entityWorkspaceId,
                           Resource jobResource,
                           Map<String, JobRun> jobRunMap,
                           List<String> workspaceUrls,
                           Map<String, String> workspaceIdToBaseUrl,
                           Set<Resource> pipelines,
                           MintFactory mintFactory ) {
        // Stays null when the job has no known run.
        Resource runActivityResource = null;
        // Memoized by job id: the first call fetches, and a failed fetch stores an empty JobRun so
        // the API is not asked again.
        JobRun jobRun = jobRunMap.computeIfAbsent(jobId, k -> {
            // The current workspace is tried first.
            JobRun fetchedJobRun = databricksApi.getLatestCompletedJobRun(jobId, null);
            if (fetchedJobRun == null) {
                log.debug("No job run found for job id {} in workspace {} ", jobId, config.getHost());
                // The lineage row's workspace id picks the one workspace to query when it is
                // mapped.
                String resolvedWorkspaceUrl = entityWorkspaceId != null ? workspaceIdToBaseUrl.get(entityWorkspaceId) : null;
                // If entityWorkspaceId resolves to the current workspace, no cross-workspace call is needed.
                if (resolvedWorkspaceUrl != null && databricksApi.isOwnWorkspace(resolvedWorkspaceUrl)) {
                    // A mapping to the current workspace is cleared, since that workspace was
                    // already tried.
                    resolvedWorkspaceUrl = null;
                }
                if (resolvedWorkspaceUrl == null) {
                    // Fallback: probe all workspace URLs until job is found
                    for (String workspaceUrl : workspaceUrls) {
                        // Without a target workspace, each URL is probed in order until the job is
                        // found.
                        fetchedJobRun = fetchJobRunFromWorkspace(config, databricksApi, jobId, workspaceUrl, jobResource, pipelines, mintFactory);
                        if (fetchedJobRun != null) break;
                    }
                } else {
                    fetchedJobRun = fetchJobRunFromWorkspace(config, databricksApi, jobId, resolvedWorkspaceUrl, jobResource, pipelines, mintFactory);
                }
            }
            // The empty JobRun has no run id, which the check below treats as no run.
            return fetchedJobRun != null ? fetchedJobRun : new JobRun();
        });
        if (jobRun.getRunId() != null) {
            // The run is cataloged as a PROV activity associated with the job, with its start and
            // end times.
            runActivityResource = coinDatabricksObjectUri(config, DatabricksObjectType.JOB_RUN, jobRun.getRunId(), mintFactory);
            catalogModel.add(runActivityResource, PROV.wasAssociatedWith, jobResource);
            catalogModel.add(runActivityResource, KosTerms.localId, jobRun.getRunId());
            catalogModel.add(runActivityResource, RDF.type, PROV.Activity);
            addNullableZonedDateTimeLiteralToModel(runActivityResource, PROV.startedAtTime, getZonedDateTime(jobRun.getStartTime()));
            addNullableZonedDateTimeLiteralToModel(runActivityResource, PROV.endedAtTime, getZonedDateTime(jobRun.getEndTime()));
        }
        return runActivityResource;
    }

    private JobRun fetchJobRunFromWorkspace(DatabricksConfiguration config, DatabricksApi databricksApi, String jobId, String workspaceUrl, Resource jobResource, Set<Resource> pipelines, MintFactory mintFactory) {
        JobRun fetchedJobRun = null;
        // The job is looked up in the other workspace first, and its run is fetched only when the
        // job exists there.
        Job job = databricksApi.getJobById(jobId, workspaceUrl);
        if (job != null) {
            log.debug("Found job {} in workspace {}. Fetching job run", jobId, workspaceUrl);
            // Catalog the job's metadata
            catalogJobMetadata(config, null, job, pipelines, mintFactory);
            // The workspace IRI uses the normalized host, the same id used when workspaces were
            // cataloged.
            String workspaceId = DatabricksUtil.normalizeWorkspaceHost(workspaceUrl);
            Resource workspaceResource = coinDatabricksObjectUri(config, DatabricksObjectType.WORKSPACE, workspaceId, mintFactory);
            catalogModel.add(jobResource, DatabricksKosTerms.belongsToWorkspace, workspaceResource);
            // The latest completed run is read from that workspace.
            fetchedJobRun = databricksApi.getLatestCompletedJobRun(jobId, workspaceUrl);
        }
        return fetchedJobRun;
    }

    private Resource catalogNotebookRun(DatabricksConfiguration config, String notebookRunId, Resource notebookResource, MintFactory mintFactory) {
        Resource runActivityResource = null;
        // A null run id gives no activity.
        if (notebookRunId != null) {
            runActivityResource = coinDatabricksObjectUri(config, DatabricksObjectType.NOTEBOOK_RUN, notebookRunId, mintFactory);
            catalogModel.add(runActivityResource, PROV.wasAssociatedWith, notebookResource);
            catalogModel.add(runActivityResource, KosTerms.localId, notebookRunId);
            catalogModel.add(runActivityResource, RDF.type, PROV.Activity);
        }
        return runActivityResource;
    }

    private Resource catalogQueryRun(DatabricksConfiguration config, String queryRunId, Resource queryResource, MintFactory mintFactory) {
        Resource runActivityResource = null;
        if (queryRunId != null) {
            // Query runs are typed as PROV activities associated with their query, like notebook
            // runs.
            runActivityResource = coinDatabricksObjectUri(config, DatabricksObjectType.SQL_QUERY_RUN, queryRunId, mintFactory);
            catalogModel.add(runActivityResource, PROV.wasAssociatedWith, queryResource);
            catalogModel.add(runActivityResource, KosTerms.localId, queryRunId);
            catalogModel.add(runActivityResource, RDF.type, PROV.Activity);
        }
        return runActivityResource;
    }

    private void harvestColumnTags(ResilientConnection connection, String databaseSchema, String databaseName,
                                   Map<String, List<ColumnMetadata>> columnMap) {
        String exceptionMessage = "Database exception encountered harvesting extended columns metadata from Databricks";
        try {
            Connection conn = connection.getConnection();
            getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended columns metadata in schema " + databaseSchema);
            // One query per schema returns every column tag in it.
            try (PreparedStatement statement = conn.prepareStatement(
                         "SELECT table_name, column_name, tag_name, tag_value " +
                                 "FROM " + quoteDatabaseName(databaseName) + ".information_schema.column_tags " +
                                 " where schema_name = ?")) {
                statement.setString(1, databaseSchema);
                try (ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        String columnName = rs.getString("column_name");
                        String tagName = rs.getString("tag_name");
                        String tagValue = rs.getString("tag_value");
                        String tableName = rs.getString("table_name");
                        // Tables not in columnMap give an empty list, so their tags are ignored.
                        List<ColumnMetadata> columnMetadataList = columnMap.getOrDefault(tableName, new ArrayList<>());
                        // Column names are compared ignoring case and the first match wins.
                        columnMetadataList.stream()
                                .filter(columnMetadata -> columnMetadata.getColumnName().equalsIgnoreCase(columnName))
                                .findFirst()
                                .ifPresent(columnMetadata -> {
                                    createDatabricksTag(columnMetadata.getColumnResource(), tagName, tagValue);
                                });
                    }
                }
            }
            catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        exceptionMessage + " for " + databaseSchema, null, e);
            }
        } catch (SQLException e) {
            // Reached only when the connection cannot be obtained.
            handleConnectionError(exceptionMessage, e);
        }
    }

    private Boolean isUnityCatalogEnabled(CollectorEnvironmentContext context) {
        // initContext always stores this key, so a context built there never gives null here.
        return context.getBooleanProperties().get("isUnityCatalogEnabled");
    }

    /**
     * Writes the qualified derivation through the given activity only the first time
     * a given target/source pair is seen.
     */
    private void writeDistinctQualifiedDerivation(Resource targetResource, Resource sourceResource, Resource activityResource) {
        // The run activity is not part of the key.
        DerivationKey derivationKey = new DerivationKey(targetResource, sourceResource);
        if (!catalogedDerivations.contains(derivationKey)) {
            catalogedDerivations.add(derivationKey);
            // The base method writes the qualified derivation itself.
            super.writeQualifiedDerivation(targetResource, sourceResource, activityResource);
        }
    }

    /**
     * Resolves a {@link LineageTableInfo} endpoint to a catalog resource: cloud storage
     * (or a volume) for path endpoints and externally stored tables, otherwise a
     * metric view or table.
     *
     * @param tableInfo                        the endpoint to catalog
     * @param path                             the storage path of the endpoint (may be null)
     * @param isTableDataStoredInExternalLocation
     *                                         whether the table's data is stored in an external location
     */
    private Resource catalogDataResource(DatabricksConfiguration config, DatabaseAsset databaseAsset, LineageTableInfo tableInfo, String path, boolean isTableDataStoredInExternalLocation, MintFactory mintFactory) {
        // dbfs: is stripped first, so "dbfs:/Volumes/..." is treated as a volume path.
        String resolvedPath = stripDbfsScheme(path);
        Resource dataResource;
        // Paths and external storage go to cloud storage; any other path under /Volumes/ falls
        // back to a volume lookup, and everything else gets null.
        if (tableInfo.isPath() || isTableDataStoredInExternalLocation) {
            dataResource = catalogCloudStorageResource(config, resolvedPath, mintFactory,
                    () -> (resolvedPath != null && resolvedPath.startsWith("/Volumes/"))
                            ? catalogVolumeResource(config, resolvedPath, mintFactory)
                            : null);
        } else if (tableInfo.isMetricView()) {
            // Metric views use their own IRI scheme so lineage joins the metric view resource.
            dataResource = catalogMetricViewResource(config, databaseAsset, tableInfo, mintFactory);
        } else {
            dataResource = catalogTableResource(config, databaseAsset, tableInfo, mintFactory);
        }
        return dataResource;
    }

    /**
     * Strips the {@code dbfs:} URI scheme from a DBFS path so downstream logic
     * sees a plain path, e.g. {@code dbfs:/Volumes/...} becomes {@code /Volumes/...}.
     */
    @VisibleForTesting
    static String stripDbfsScheme(String path) {
        // "dbfs:/x" becomes "/x"; other values, including null, come back unchanged.
        return path != null && path.startsWith("dbfs:") ? path.substring("dbfs:".length()) : path;
    }

    /**
     * Catalogs a Unity Catalog volume from a {@code /Volumes/catalog/schema/volume[/path]}
     * path, calling the Databricks API to resolve the volume ID.
     * Returns the volume resource when the volume is found, or {@code null}
     * when the path is not a valid volume path or the volume cannot be found.
     */
    @VisibleForTesting
    protected Resource catalogVolumeResource(DatabricksConfiguration config, String path, MintFactory mintFactory) {
        // The replace escapes the slashes, which regex treats the same; find() lets the prefix
        // match anywhere. "/Volumes/main/raw/files/a.csv" gives catalog "main", schema "raw" and
        // volume "files".
        Matcher matcher = Pattern.compile("/Volumes/".replace("/", "\\/") + "(?<catalog>[^/]+)/(?<schema>[^/]+)/(?<volume>[^/]+)(/(?<filePath>.*))?").matcher(path);
        Resource volumeResource = null;
        if (matcher.find()) {
            String catalogName = matcher.group("catalog");
            String schemaName = matcher.group("schema");
            String volumeName = matcher.group("volume");
            // A default-configured client is built on each call, so every volume path costs one
            // API request.
            DatabricksApi databricksApi = new DatabricksApi(config);
            String fullVolumeName = String.format("%s.%s.%s", catalogName, schemaName, volumeName);
            log.debug("Making GET API call for fetching volume: {}", fullVolumeName);
            Volume volume = databricksApi.getVolumeByFullName(fullVolumeName);
            if (volume != null) {
                // The IRI is keyed on the volume id, matching the IRIs from
                // catalogUnityCatalogVolumes.
                volumeResource = coinDatabricksObjectUri(config, DatabricksObjectType.VOLUME, volume.getVolumeId(), mintFactory);
            } else {
                log.debug("Volume not found: catalog={}, schema={}, volume={}", catalogName, schemaName, volumeName);
            }
        } else {
            log.debug("Skipping non-volume path in catalogVolumeResource: {}", path);
        }
        return volumeResource;
    }

    private Resource catalogMetricViewResource(DatabricksConfiguration config,
                                               DatabaseAsset databaseAsset,
                                               AbstractTableInfo tableInfo,
                                               MintFactory mintFactory) {
        Resource metricViewResource = null;
        // Endpoints lacking name parts give null.
        if (tableInfo.hasNonNullValues()) {
            // Tables in other catalogs get an asset for that catalog.
            DatabaseAsset tableDatabaseAsset = getDatabaseAssetForExternalDatabase(databaseAsset, tableInfo.getCatalogName());
            DatabricksKosTerms.StatefulGenerator generator =
                    DatabricksKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            DatabricksMetricViewIriParameters tableIriParameters =
                    DatabricksMetricViewIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .databaseLocation(tableDatabaseAsset.getLocation())
                            .databaseId(tableDatabaseAsset.getId())
                            .schema(tableInfo.getSchemaName())
                            .table(tableInfo.getName())
                            .build();
            DatabricksMetricViewMint tableMint =
                    (DatabricksMetricViewMint) mintFactory.getMintFor(DatabricksMetricViewIriParameters.class);
            metricViewResource =
                    generator.generateDatabricksMetricView(tableIriParameters, tableMint)
                            .getWrappedResource();
        }
        return metricViewResource;
    }

    @VisibleForTesting
    Resource catalogTableResource(DatabricksConfiguration config,
                                  DatabaseAsset databaseAsset,
                                  AbstractTableInfo tableInfo,
                                  MintFactory mintFactory) {
        Resource tableResource = null;
        // Endpoints lacking name parts give null.
        if (tableInfo.hasNonNullValues()) {
            DatabaseAsset tableDatabaseAsset = getDatabaseAssetForExternalDatabase(databaseAsset, tableInfo.getCatalogName());
            KosTerms.StatefulGenerator generator =
                    KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // This uses the generic table parameters and mint, not the Databricks table mint of
            // generateDatabaseTable.
            DatabaseTableIriParameters tableIriParameters =
                    DatabaseTableIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .databaseLocation(tableDatabaseAsset.getLocation())
                            .databaseId(tableDatabaseAsset.getId())
                            .schema(tableInfo.getSchemaName())
                            .table(tableInfo.getName())
                            .build();
            DatabaseTableMint tableMint =
                    (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
            tableResource =
                    generator.generateDatabaseTable(tableIriParameters, tableMint)
                            .getWrappedResource();
        }
        return tableResource;
    }

    @VisibleForTesting
    Resource catalogColumnResource(DatabricksConfiguration config,
                                   DatabaseAsset databaseAsset,
                                   AbstractColumnInfo columnInfo,
                                   MintFactory mintFactory) {
        return catalogColumnResource(
                config,
                databaseAsset,
                columnInfo.getCatalogName(),
                columnInfo.getSchemaName(),
                columnInfo.getTableName(),
                columnInfo.getName(),
                mintFactory);
    }

    private Resource catalogColumnResource(DatabricksConfiguration config,
                                           DatabaseAsset databaseAsset,
                                           String catalogName, String schemaName,
                                           String tableName, String columnName,
                                           MintFactory mintFactory) {
        Resource columnResource = null;
        // All four name parts are required; otherwise null is returned.
        if (schemaName != null && tableName != null && catalogName != null && columnName != null) {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // The asset switches to the column's catalog, as for tables.
            databaseAsset = getDatabaseAssetForExternalDatabase(databaseAsset, catalogName);
            DatabaseColumn databaseColumn = generateDatabaseColumn(generator, databaseAsset, schemaName, tableName, columnName, mintFactory, null);
            columnResource = databaseColumn.getWrappedResource();
        }
        return columnResource;
    }

    private static DatabaseAsset getDatabaseAssetForExternalDatabase(DatabaseAsset databaseAsset, String externalDatabaseName) {
        // A table in another catalog, compared ignoring case, gets a new asset named after that
        // catalog, with that name as id and the same location; e.g. asset "main" and table catalog
        // "ext" give id "ext".
        DatabaseAsset ret = databaseAsset;
        // Check if the object lives in another catalog (maybe a federated table)
        if ((externalDatabaseName != null) && !databaseAsset.getName().equalsIgnoreCase(externalDatabaseName)) {
            // Databricks has federated tables
            ret = DatabaseAsset.builder()
                    .name(externalDatabaseName)
                    .context(databaseAsset.getContext())
                    .subContext(databaseAsset.getSubContext())
                    .location(databaseAsset.getLocation())
                    .id(externalDatabaseName)
                    .build();
        }
        return ret;
    }

    private void catalogJobs(DatabricksConfiguration config, DatabricksApi databricksApi, Set<Resource> pipelines, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting jobs");
        // The job list comes from the current workspace.
        List<Job> jobs = databricksApi.getJobsList();
        if (jobs != null && !jobs.isEmpty()) {
            // Each job gets full metadata, and tasks fetch cluster details through the API.
            jobs.forEach(job -> catalogJobMetadata(config, databricksApi, job, pipelines, mintFactory));
        } else {
            getEventReporter().reportStatusUpdateInfo("No jobs found");
        }
    }

    private void catalogJobMetadata(DatabricksConfiguration config, DatabricksApi databricksApi, Job job, Set<Resource> pipelines, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting metadata for job " + job.getSettings().getName());
        // The job IRI is keyed on the job id, the same IRI that lineage rows for the job use.
        Resource jobResource = coinDatabricksObjectUri(config, DatabricksObjectType.JOB, job.getJobId(), mintFactory);
        addJenaResourceToCatalog(jobResource);
        catalogModel.add(jobResource, RDF.type, DatabricksKosTerms.DatabricksJob);
        catalogModel.add(jobResource, KosTerms.localId, job.getJobId());
        addNullableStringLiteralToModel(jobResource, KosTerms.title, job.getSettings().getName());
        addNullableStringLiteralToModel(jobResource, DatabricksKosTerms.jobCreatedBy, job.getCreatorUserName());
        addNullableStringLiteralToModel(jobResource, DatabricksKosTerms.jobRunAs, job.getRunAsUserName());
        addNullableZonedDateTimeLiteralToModel(jobResource, KosTerms.created, getZonedDateTime(job.getCreatedTime()));
        catalogModel.add(jobResource, DatabricksKosTerms.jobTimeout,
                ResourceFactory.createTypedLiteral(job.getSettings().getTimeoutSeconds()));
        catalogModel.add(jobResource, DatabricksKosTerms.maxConcurrentRuns,
                ResourceFactory.createTypedLiteral(job.getSettings().getMaxConcurrentRuns()));
        addNullableStringLiteralToModel(jobResource, DatabricksKosTerms.format, job.getSettings().getFormat());
        // Add job schedule
        catalogJobSchedule(jobResource, job.getSettings().getSchedule());
        // Add tags assigned to the job
        catalogJobTag(job.getSettings().getTags(), jobResource);
        // Add job clusters
        catalogJobClusters(job.getSettings().getJobClusters(), job.getJobId(), jobResource, config, mintFactory);
        // Add tasks
        catalogJobTasks(job, jobResource, config, databricksApi, pipelines, mintFactory);
        // Git source & notifications (email and webhook)
        catalogGitSource(job.getSettings().getGitSource(), jobResource);
        // Job and task email notifications share one writer.
        catalogEmailNotifications(job.getSettings().getEmailNotifications(), jobResource);
        catalogWebhookNotifications(job.getSettings().getWebhookNotifications(), jobResource);

    }

    private void catalogGitSource(GitSource gitSource, Resource jobResource) {
        // A job without a git source writes nothing.
        if (gitSource != null) {
            Resource gitSrcResource = catalogModel.createResource();
            catalogModel.add(gitSrcResource, RDF.type, DatabricksKosTerms.GitSource);
            catalogModel.add(gitSrcResource, DatabricksKosTerms.hasTaskSourceType,
                    DatabricksKosTerms.DATABRICKS_TASK_SOURCE_GIT);
            addNullableStringLiteralToModel(gitSrcResource,
                    DatabricksKosTerms.gitUrl, gitSource.getGitUrl());
            addNullableStringLiteralToModel(gitSrcResource,
                    DatabricksKosTerms.gitBranch, gitSource.getGitBranch());

            if (gitSource.getGitProvider() != null) {
                // The provider is written only when known.
                catalogModel.add(gitSrcResource,
                        DatabricksKosTerms.hasGitProvider, gitSource.getGitProvider().getResource());
            }
            catalogModel.add(jobResource, DatabricksKosTerms.hasGitSource, gitSrcResource);
        }
    }

    private void catalogJobSchedule(Resource jobResource, Schedule schedule) {
        // A job without a schedule writes nothing.
        if (schedule != null) {
            Resource jobScheduleResource = catalogModel.createResource();
            catalogModel.add(jobScheduleResource, RDF.type, DatabricksKosTerms.DatabricksJobSchedule);
            addNullableStringLiteralToModel(jobScheduleResource,
                    DatabricksKosTerms.jobScheduleCronExpression, schedule.getQuartzCronExpression());
            addNullableStringLiteralToModel(jobScheduleResource,
                    DatabricksKosTerms.jobScheduleTimeZone, schedule.getTimezoneId());
            addNullableStringLiteralToModel(jobScheduleResource,
                    DatabricksKosTerms.jobSchedulePauseStatus, schedule.getPauseStatus());
            catalogModel.add(jobResource, DatabricksKosTerms.hasJobSchedule, jobScheduleResource);
        }
    }

    private void catalogEmailNotifications(EmailNotifications notifications, Resource jobOrTaskResource) {
        // Each email on each list gives one notification node.
        if (notifications == null) return;
        if (notifications.getOnStart() != null) {
            notifications.getOnStart().forEach(emailId ->
                    catalogEmailNotification(jobOrTaskResource, emailId, DatabricksKosTerms.notificationOnStart));
        }
        if (notifications.getOnSuccess() != null) {
            notifications.getOnSuccess().forEach(emailId ->
                    catalogEmailNotification(jobOrTaskResource, emailId, DatabricksKosTerms.notificationOnSuccess));
        }
        if (notifications.getOnFailure() != null) {
            notifications.getOnFailure().forEach(emailId ->
                    catalogEmailNotification(jobOrTaskResource, emailId, DatabricksKosTerms.notificationOnFailure));
        }
    }

    private void catalogEmailNotification(Resource jobOrTaskResource,
                                          String emailId, Property notificationType) {
        Resource notifyResource = catalogModel.createResource();
        // The node created above adds no statement on its own, so returning here leaves nothing in
        // the model.
        if (emailId == null || emailId.trim().isEmpty()) return;
        catalogModel.add(notifyResource, RDF.type,
                DatabricksKosTerms.DatabricksNotification);
        catalogModel.add(notifyResource, DatabricksKosTerms.hasNotificationType,
                DatabricksKosTerms.DATABRICKS_NOTIFICATION_TYPE_EMAIL);
        // The notification property records when the email is sent: start, success or failure.
        catalogModel.add(notifyResource, notificationType, emailId);
        catalogModel.add(jobOrTaskResource, DatabricksKosTerms.hasNotification, notifyResource);
    }

    private void catalogWebhookNotifications(WebhookNotifications notifications, Resource jobResource) {
        // Only webhook ids are recorded.
        if (notifications == null) return;
        if (notifications.getOnStart() != null) {
            notifications.getOnStart().forEach(webhook ->
                    catalogWebhookNotification(jobResource, webhook.getId(), DatabricksKosTerms.notificationOnStart));
        }
        if (notifications.getOnSuccess() != null) {
            notifications.getOnSuccess().forEach(webhook ->
                    catalogWebhookNotification(jobResource, webhook.getId(), DatabricksKosTerms.notificationOnSuccess));
        }
        if (notifications.getOnFailure() != null) {
            notifications.getOnFailure().forEach(webhook ->
                    catalogWebhookNotification(jobResource, webhook.getId(), DatabricksKosTerms.notificationOnFailure));
        }
    }

    private void catalogWebhookNotification(Resource jobResource,
                                            String webhookId, Property notificationType) {
        Resource notifyResource = catalogModel.createResource();
        // Blank ids are skipped, as for emails.
        if (webhookId == null || webhookId.trim().isEmpty()) return;
        catalogModel.add(notifyResource, RDF.type,
                DatabricksKosTerms.DatabricksNotification);
        catalogModel.add(notifyResource, DatabricksKosTerms.hasNotificationType,
                DatabricksKosTerms.DATABRICKS_NOTIFICATION_TYPE_WEBHOOK);
        catalogModel.add(notifyResource, notificationType, webhookId);
        catalogModel.add(jobResource, DatabricksKosTerms.hasNotification, notifyResource);
    }

    private void catalogJobClusters(List<JobCluster> jobClusters, String jobId, Resource jobResource,
                                    DatabricksConfiguration config, MintFactory mintFactory) {
        // Jobs without clusters are skipped.
        if (jobClusters == null) return;
        jobClusters.forEach(jobCluster -> catalogJobCluster(jobId, jobResource, config, jobCluster, mintFactory));
    }

    private Resource catalogJobCluster(String jobId, Resource jobResource, DatabricksConfiguration config,
                                       JobCluster jobCluster, MintFactory mintFactory) {
        // A job cluster key is unique only within its job, so, as for tasks, the IRI is coined from
        // the job id and the key. An existing cluster (null job id) is coined from its cluster id.
        Resource jobClusterResource = jobId == null
                ? coinDatabricksObjectUri(config, DatabricksObjectType.CLUSTER, jobCluster.getJobClusterKey(), mintFactory)
                : coinDatabricksJobTaskUri(config, DatabricksObjectType.CLUSTER, jobId, jobCluster.getJobClusterKey(), mintFactory);
        // A job cluster IRI comes from the job id plus cluster key; an existing cluster with a
        // null job id is keyed on the cluster id alone.
        addJenaResourceToCatalog(jobClusterResource);
        catalogModel.add(jobClusterResource, RDF.type, DatabricksKosTerms.DatabricksComputeCluster);
        catalogModel.add(jobClusterResource, KosTerms.localId, jobCluster.getJobClusterKey());
        // New cluster
        Cluster clusterInfo = jobCluster.getNewCluster();
        // Only clusters with a definition get details; a bare reference gets only its type, local
        // id and job link.
        if (clusterInfo != null) {
            // No name provided with the cluster basic configuration --> just use key
            String clusterName = clusterInfo.getClusterName() == null
                    ? jobCluster.getJobClusterKey()
                    : clusterInfo.getClusterName();
            // The name falls back to the cluster key.
            catalogModel.add(jobClusterResource, KosTerms.title, clusterName);
            addNullableStringLiteralToModel(jobClusterResource,
                    DatabricksKosTerms.clusterSparkVersion, clusterInfo.getSparkVersion());
            addNullableStringLiteralToModel(jobClusterResource,
                    DatabricksKosTerms.clusterNodeTypeId, clusterInfo.getNodeTypeId());
            // Worker counts are written as typed literals without null checks.
            catalogModel.add(jobClusterResource, DatabricksKosTerms.clusterNumWorkers,
                    ResourceFactory.createTypedLiteral(clusterInfo.getNumWorkers()));
            addNullableStringLiteralToModel(jobClusterResource,
                    DatabricksKosTerms.clusterDriverNodeTypeId, clusterInfo.getDriverNodeTypeId());
            if (clusterInfo.getDockerImage() != null) {
                addNullableStringLiteralToModel(jobClusterResource,
                        DatabricksKosTerms.clusterDockerImageUrl, clusterInfo.getDockerImage().getUrl());
            }
            catalogModel.add(jobClusterResource, DatabricksKosTerms.autoscaleMaxWorkers,
                    ResourceFactory.createTypedLiteral(clusterInfo.getAutoscaleMaxWorkers()));
            catalogModel.add(jobClusterResource, DatabricksKosTerms.autoscaleMinWorkers,
                    ResourceFactory.createTypedLiteral(clusterInfo.getAutoscaleMinWorkers()));
            // Cluster tags
            catalogClusterTags(clusterInfo, jobClusterResource);
            // Cluster spark config
            catalogClusterSparkConfig(clusterInfo.getSparkConf(), jobClusterResource);
            // Cluster AWS attributes
            catalogClusterAwsAttributes(clusterInfo, jobClusterResource);
        }
        // The job always contains the cluster, even for bare references.
        catalogModel.add(jobResource, DatabricksKosTerms.containsCluster, jobClusterResource);
        return jobClusterResource;
    }

    private void catalogClusterAwsAttributes(Cluster newCluster, Resource jobClusterResource) {
        String clusterUri = jobClusterResource.getURI();
        // Attributes are written once per cluster IRI.
        if (clustersWithAwsAttributes.contains(clusterUri)) return;
        AwsAttributes awsAttr = newCluster.getAwsAttributes();
        if (awsAttr != null) {
            // The URI is recorded before the triples are written.
            clustersWithAwsAttributes.add(clusterUri);
            Resource awsAttributeResource = catalogModel.createResource();
            catalogModel.add(awsAttributeResource, RDF.type,
                    DatabricksKosTerms.ClusterAwsAttributes);
            addNullableStringLiteralToModel(awsAttributeResource,
                    DatabricksKosTerms.zoneId, awsAttr.getZoneId());
            addNullableStringLiteralToModel(awsAttributeResource,
                    DatabricksKosTerms.availability, awsAttr.getAvailability());
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.firstOnDemand,
                    ResourceFactory.createTypedLiteral(awsAttr.getFirstOnDemand()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.spotBidPricePercent,
                    ResourceFactory.createTypedLiteral(awsAttr.getSpotBidPricePercent()));
            addNullableStringLiteralToModel(awsAttributeResource,
                    DatabricksKosTerms.ebsVolumeType, awsAttr.getEbsVolumeType());
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeCount,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeCount()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeIops,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeIops()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeSize,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeSize()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeThroughput,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeThroughput()));
            catalogModel.add(jobClusterResource, DatabricksKosTerms.hasAwsAttributes, awsAttributeResource);
        }
    }

    private void catalogClusterSparkConfig(Map<String, String> sparkConf, Resource jobClusterResource) {
        if (sparkConf != null) {
            // Each setting is written as "key = value".
            sparkConf.forEach((key, value) ->
                    catalogModel.add(jobClusterResource,
                            DatabricksKosTerms.clusterSparkConfig, key + " = " + value));
        }
    }

    private void catalogClusterTags(Cluster cluster, Resource jobClusterResource) {
        // Custom tags are written before default tags; both are key/value nodes.
        if (cluster.getCustomTags() != null)
            cluster.getCustomTags().forEach((key, value) -> createDatabricksTag(jobClusterResource, key, value));
        if (cluster.getDefaultTags() != null)
            cluster.getDefaultTags().forEach((key, value) -> createDatabricksTag(jobClusterResource, key, value));
    }

    private void catalogJobTag(Map<String, String> jobTags, Resource jobResource) {
        if (jobTags != null) {
            jobTags.forEach((key, value) -> createDatabricksTag(jobResource, key, value));
        }
    }

    private void catalogJobTasks(Job job, Resource jobResource,
                                 DatabricksConfiguration config, DatabricksApi databricksApi,
                                 Set<Resource> pipelines, MintFactory mintFactory) {
        // Jobs without tasks write nothing.
        if (job.getSettings() == null || job.getSettings().getTasks() == null) return;
        job.getSettings().getTasks().stream().filter(task -> task.getTaskType() != null)
                .forEach(task -> {
                    // The task IRI comes from job id plus task key.
                    Resource taskResource = coinDatabricksJobTaskUri(config, DatabricksObjectType.JOB_TASK,
                            job.getJobId(), task.getTaskKey(), mintFactory);
                    addJenaResourceToCatalog(taskResource);
                    catalogModel.add(taskResource, RDF.type, DatabricksKosTerms.DatabricksTask);
                    if (task.getTaskType() != null && task.getTaskType().getTypeResource() != null)
                        catalogModel.add(taskResource, DatabricksKosTerms.hasTaskType,
                                task.getTaskType().getTypeResource());
                    catalogModel.add(taskResource, KosTerms.localId, task.getTaskKey());
                    addNullableStringLiteralToModel(taskResource,
                            KosTerms.description, task.getDescription());
                    catalogModel.add(taskResource, DatabricksKosTerms.taskTimeout,
                            ResourceFactory.createTypedLiteral(task.getTimeoutSeconds()));
                    catalogModel.add(taskResource, DatabricksKosTerms.taskRetryInterval,
                            ResourceFactory.createTypedLiteral(task.getMinRetryIntervalMillis()));
                    catalogModel.add(taskResource, DatabricksKosTerms.taskRetry,
                            ResourceFactory.createTypedLiteral(task.isRetryOnTimeout()));
                    catalogModel.add(taskResource, DatabricksKosTerms.taskMaxRetries,
                            ResourceFactory.createTypedLiteral(task.getMaxRetries()));
                    // Check task dependencies
                    if (task.getDependsOn() != null) {
                        task.getDependsOn().forEach(depTask -> {
                            // Dependency IRIs use the same formula, so they match the dependent
                            // task's resource even if it is cataloged later.
                            Resource depTaskRes = coinDatabricksJobTaskUri(config, DatabricksObjectType.JOB_TASK,
                                    job.getJobId(), depTask.getTaskKey(), mintFactory);
                            catalogModel.add(taskResource,
                                    DatabricksKosTerms.dependsOn, depTaskRes);
                        });
                    }
                    // Add source specifics
                    catalogTaskTypeSpecific(task, taskResource, config, pipelines, mintFactory);
                    // catalog clusters
                    if (databricksApi != null) {
                        catalogTaskClusters(task, job.getJobId(), config, databricksApi, taskResource, jobResource, mintFactory);
                    }
                    // Email notifications for tasks
                    catalogEmailNotifications(task.getEmailNotifications(), taskResource);
                    // Task libraries
                    catalogTaskLibraries(task.getLibraries(), taskResource);
                    // Add the task to the job configuration
                    catalogModel.add(jobResource, DatabricksKosTerms.containsTask, taskResource);
                });
    }

    private void catalogTaskLibraries(List<TaskLibrary> libraries, Resource taskResource) {
        if (libraries != null) {
            libraries.forEach(library -> {
                // Libraries need both a type and details.
                if (library.getResourceType() != null && library.getDetails() != null) {
                     Resource libraryRes = catalogModel.createResource();
                     catalogModel.add(libraryRes, RDF.type, DatabricksKosTerms.DatabricksTaskLibrary);
                     catalogModel.add(libraryRes, DatabricksKosTerms.hasLibraryType, library.getResourceType());
                     catalogModel.add(libraryRes, DatabricksKosTerms.taskLibraryUri, library.getDetails());

                     catalogModel.add(taskResource, DatabricksKosTerms.hasLibrary, libraryRes);
                 }
            });
        }
    }

    private void catalogTaskClusters(Task task, String jobId, DatabricksConfiguration config, DatabricksApi databricksApi, Resource taskResource, Resource jobResource, MintFactory mintFactory) {
        // Order: a shared job cluster key first, then an existing cluster id, then a new cluster.
        if (task.getJobClusterKey() != null) {
            // Reference to a shared cluster defined at job level via job_cluster_key
            JobCluster jobCluster = new JobCluster();
            // A bare cluster with just the key mints the same IRI as the full definition from
            // catalogJobClusters.
            jobCluster.setJobClusterKey(task.getJobClusterKey());
            Resource clusterResource = catalogJobCluster(jobId, jobResource, config, jobCluster, mintFactory);
            catalogModel.add(taskResource, DatabricksKosTerms.usesCluster, clusterResource);
        } else if (task.getExistingClusterId() != null) {
            // Existing clusters need an API call; when it fails only an informational message is
            // reported.
            Cluster existingClusterDetails = databricksApi.getClusterDetailsById(task.getExistingClusterId());
            if (existingClusterDetails != null) {
                JobCluster jobCluster = new JobCluster();
                jobCluster.setJobClusterKey(task.getExistingClusterId());
                jobCluster.setNewCluster(existingClusterDetails);
                // A null job id keys the IRI on the cluster id, so tasks sharing a cluster share
                // one resource.
                Resource clusterResource = catalogJobCluster(null, jobResource, config, jobCluster, mintFactory);
                catalogModel.add(taskResource, DatabricksKosTerms.usesCluster, clusterResource);
            } else {
                getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Cluster details for cluster with id %s could not be retrieved.".formatted(task.getExistingClusterId()));
            }
        } else if (task.getNewCluster() != null) {
            JobCluster jobCluster = new JobCluster();
            // With no cluster id, the key is derived from the task key: "load data" becomes
            // "load_data_cluster".
            String clusterKey = task.getNewCluster().getClusterId() == null ? task.getTaskKey().replace(" ", "_")+"_cluster" : task.getNewCluster().getClusterId();
            jobCluster.setJobClusterKey(clusterKey);
            jobCluster.setNewCluster(task.getNewCluster());
            Resource clusterResource = catalogJobCluster(jobId, jobResource, config, jobCluster, mintFactory);
            catalogModel.add(taskResource, DatabricksKosTerms.usesCluster, clusterResource);
        }
    }

    private void catalogTaskTypeSpecific(Task task, Resource taskResource, DatabricksConfiguration config, Set<Resource> pipelines, MintFactory mintFactory) {
        // Each task type writes its own fields; other types write nothing.
        switch (task.getTaskType()) {
            case NOTEBOOK -> {
                if (task.getNotebookTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.filePath, task.getNotebookTask().getNotebookPath());
                    catalogSource(taskResource, task.getNotebookTask().getSource());
                    catalogNamedParameters(taskResource, task.getNotebookTask().getBaseParameters());
                    // The notebook link needs the path to have been seen during the workspace
                    // walk.
                    String notebookId = getNotebookIdByPath(task.getNotebookTask().getNotebookPath());
                    if (notebookId != null) {
                        Resource notebookResource = catalogNotebook(config, notebookId, mintFactory);
                        catalogModel.add(taskResource, KosTerms.sourcedDataFrom, notebookResource);
                    }
                }
            }
            case SPARK_JAR -> {
                if (task.getSparkJarTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.mainClassName, task.getSparkJarTask().getMainClassName());
                    catalogArrayParameters(taskResource, task.getSparkJarTask().getParameters());
                }
            }
            case PYTHON_SCRIPT -> {
                if (task.getSparkPythonTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.filePath, task.getSparkPythonTask().getPythonFile());
                    catalogArrayParameters(taskResource, task.getSparkPythonTask().getParameters());
                }
            }
            case SPARK_SUBMIT -> {
                if (task.getSparkSubmitTask() != null) {
                    catalogArrayParameters(taskResource, task.getSparkSubmitTask().getParameters());
                }
            }
            case PIPELINE -> {
                if (task.getPipelineTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.pipelineId, task.getPipelineTask().getPipelineId());
                    catalogModel.add(taskResource, DatabricksKosTerms.fullRefresh, ResourceFactory.createTypedLiteral(task.getPipelineTask().isFullRefresh()));
                    if (task.getPipelineTask().getPipelineId() != null) {
                        Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, task.getPipelineTask().getPipelineId(), mintFactory);
                        // Only known pipelines are linked.
                        if (pipelines.contains(pipelineResource)) {
                            catalogModel.add(taskResource, DatabricksKosTerms.executesPipeline, pipelineResource);
                        }
                    }
                }
            }
            case PYTHON_WHEEL -> {
                if (task.getPythonWheelTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.packageName, task.getPythonWheelTask().getPackageName());
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.entryPoint, task.getPythonWheelTask().getEntryPoint());
                    catalogArrayParameters(taskResource, task.getPythonWheelTask().getParameters());
                    catalogNamedParameters(taskResource, task.getPythonWheelTask().getNamedParameters());
                }
            }
            case SQL -> {
                if (task.getSqlTask() != null) {
                    // The SQL task decides which property its id is written under.
                    addNullableStringLiteralToModel(taskResource, task.getSqlTask().getTaskProperty(), task.getSqlTask().getId());
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.warehouse, task.getSqlTask().getWarehouseId());
                    catalogNamedParameters(taskResource, task.getSqlTask().getParameters());
                }
            }
            case DBT -> {
                if (task.getDbtTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.projectDirectory, task.getDbtTask().getProjectDirectory());
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.profilesDirectory, task.getDbtTask().getProfilesDirectory());
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.warehouse, task.getDbtTask().getWarehouseId());
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.catalog, task.getDbtTask().getCatalog());
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.schema, task.getDbtTask().getSchema());
                    // Each dbt command becomes a separate value.
                    if (task.getDbtTask().getCommands() != null) {
                        task.getDbtTask().getCommands().forEach(cmd -> catalogModel.add(taskResource, DatabricksKosTerms.commands, cmd));
                    }
                }
            }
            default -> {
            }
        }

    }

    private String getNotebookIdByPath(String notebookPath) {
        // A null path gives null.
        return notebookPath != null ? notebookPathToId.get(notebookPath) : null;
    }

    private void catalogSource(Resource taskResource, String source) {
        // The source node is created even when the source string is null.
        Resource taskSource = catalogModel.createResource();
        catalogModel.add(taskSource, RDF.type, DatabricksKosTerms.DatabricksTaskSource);
        catalogModel.add(taskResource, DatabricksKosTerms.hasSource, taskSource);

        if (source != null) {
            // "Workspace" and "GIT" are compared ignoring case; any other value is treated as DBFS
            // or S3.
            if (source.equalsIgnoreCase("Workspace")) {
                catalogModel.add(taskSource, DatabricksKosTerms.hasTaskSourceType, DatabricksKosTerms.DATABRICKS_TASK_SOURCE_WORKSPACE);
            } else if (source.equalsIgnoreCase("GIT")) {
                catalogModel.add(taskSource, DatabricksKosTerms.hasTaskSourceType, DatabricksKosTerms.DATABRICKS_TASK_SOURCE_GIT);
            } else {
                // any other source is treated as a DBFS / S3 location
                catalogModel.add(taskSource, DatabricksKosTerms.hasTaskSourceType, DatabricksKosTerms.DATABRICKS_TASK_SOURCE_DBFS_S3);
            }
        }
    }

    private void catalogNamedParameters(Resource taskResource, Map<String, String> parameters) {
        if (parameters != null) {
            // Each parameter is written as "key = value".
            parameters.forEach((key, value) -> catalogModel.add(taskResource, DatabricksKosTerms.parameters, key + " = " + value));
        }
    }

    private void catalogArrayParameters(Resource taskResource, List<String> parameters) {
        if (parameters != null) {
            // Each list parameter is written as a plain value.
            parameters.forEach(parameter -> addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.parameters, parameter));
        }
    }

    private void catalogExternalLocationsAndStorageCredentials(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        // Workspace bindings of storage credentials and external locations are only harvested when
        // governance metadata collection is enabled.
        InstrumentationUtil.start("harvest storage credentials");
        // Credentials are cataloged first because external locations link to them by name.
        Map<String, Resource> storageCredentials = catalogStorageCredentials(config, mintFactory);
        InstrumentationUtil.end();

        // Starts empty and is filled only for governance, then shared by both binding steps.
        Map<String, String> workspaceIdToUrlMap = new HashMap<>();
        if (config.isGovernanceMetadataCollection()) {
            workspaceIdToUrlMap = buildWorkspaceIdToUrlMap(config, databricksApi);
            harvestStorageCredentialWorkspaceBindings(config, databricksApi, storageCredentials, workspaceIdToUrlMap, mintFactory);
        }

        InstrumentationUtil.start("harvest external locations");
        // The credential map lets each location link to its credential.
        Map<String, Resource> externalLocations = catalogExternalLocations(config, storageCredentials, mintFactory);
        InstrumentationUtil.end();

        if (config.isGovernanceMetadataCollection()) {
            harvestExternalLocationWorkspaceBindings(config, databricksApi, externalLocations, workspaceIdToUrlMap, mintFactory);
        }
    }

    private Set<Resource> listPipelines(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        // Gets all pipeline Ids for the workspace in order to allow verifying that pipelines linked to by a job exist
        Set<Resource> pipelines = new HashSet<>();

        // Get pipelines from the Databricks Api
        databricksApi.getAllPipelines(config).forEach(pipeline ->
                pipelines.add(coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, pipeline.getPipelineId(), mintFactory))
        );

        // Also add pipeline Ids from system.lakeflow.pipelines
        executeQuery(config, null, "SELECT pipeline_id FROM system.lakeflow.pipelines WHERE delete_time IS NULL",
            "Database exception encountered listing pipelines from system.lakeflow.pipelines.",
            resultSet -> {
                // Combines REST pipelines with rows from the system table, whose pipelines may not
                // be visible through REST.
                try {
                    while (resultSet.next()) {
                        // IRIs keyed on the pipeline id, so membership checks compare like for
                        // like.
                        pipelines.add(coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, resultSet.getString("pipeline_id"), mintFactory));
                    }
                } catch (SQLException e) { // need to wrap as lambda does not support exceptions
                    // A result-set read error warns; the pipelines added so far remain in the set.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Error reading system.lakeflow.pipelines result set.", null, e);
                }
            });

        return pipelines;
    }

    @VisibleForTesting
    void collectPipelines(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting pipelines");

        // Harvest pipelines from the Databricks REST Api
        List<Pipeline> restPipelines = databricksApi.getAllPipelines(config);
        // Each REST pipeline is fetched again by id for full details, one call per pipeline.
        restPipelines.forEach(pipeline ->
                harvestPipeline(config, databricksApi, pipeline.getPipelineId(), mintFactory)
        );

        // Harvest pipelines from system.lakeflow.pipelines.
        // Pipelines already catalogued from the Databricks REST Api will be ignored here.
        Set<String> restPipelineIds = restPipelines.stream().map(Pipeline::getPipelineId).collect(Collectors.toSet());
        // Pipelines already cataloged from REST are skipped in the system table pass.
        collectPipelinesFromSystemTable(config, restPipelineIds, mintFactory);
    }

    /**
     * Collects pipelines from system.lakeflow.pipelines.
     * This provides visibility into pipelines when the service principal lacks CAN_VIEW or CAN_MANAGE
     * on individual pipelines. Pipelines already catalogued from the REST API (restPipelineIds) are skipped.
     * Captures: pipeline_id, pipeline_type, name, created_by, run_as, change_time, continuous.
     */
    @VisibleForTesting
    void collectPipelinesFromSystemTable(DatabricksConfiguration config, Set<String> restPipelineIds, MintFactory mintFactory) {
        // Read before the loop to decide on the permissions warning.
        final boolean restPathWasEmpty = restPipelineIds.isEmpty();
        getEventReporter().reportStatusUpdateInfo("Collecting pipelines from system.lakeflow.pipelines");
        // Keeps the latest row per pipeline among rows not deleted: with rows at change times t1 <
        // t2, the t2 row wins.
        String query = """
                WITH latest AS (
                    SELECT pipeline_id, pipeline_type, name, created_by, run_as, change_time, create_time,
                           settings.continuous AS continuous,
                           ROW_NUMBER() OVER (PARTITION BY pipeline_id ORDER BY change_time DESC) AS rn
                    FROM system.lakeflow.pipelines
                    WHERE delete_time IS NULL
                )
                SELECT pipeline_id, pipeline_type, name, created_by, run_as, change_time, create_time, continuous
                FROM latest
                WHERE rn = 1
                """;
        List<String> systemTablePipelineIds = new ArrayList<>();
        executeQuery(config, null, query,
                "Database exception encountered harvesting pipelines from system.lakeflow.pipelines. Enable the system.lakeflow system schema - see https://docs.databricks.com/en/admin/system-tables/lakeflow.html",
                resultSet -> {
                    try {
                        while (resultSet.next()) {
                            String pipelineId = resultSet.getString("pipeline_id");
                            // Every system-table id is counted, including those already seen
                            // through REST.
                            systemTablePipelineIds.add(pipelineId);
                            // Pipelines seen through REST keep their richer REST metadata.
                            if (!restPipelineIds.contains(pipelineId)) {
                                catalogPipelineFromSystemTable(config, pipelineId,
                                        resultSet.getString("name"),
                                        resultSet.getString("created_by"),
                                        resultSet.getString("run_as"),
                                        resultSet.getString("pipeline_type"),
                                        resultSet.getString("change_time"), // -> lastModified
                                        resultSet.getObject("continuous", Boolean.class),
                                        mintFactory);
                            }
                        }
                    } catch (SQLException e) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                "Error reading system.lakeflow.pipelines result set.", null, e);
                    }
                });
        // If the REST API returned no pipelines but the system table found them, the service principal is
        // likely missing CAN_VIEW or CAN_MANAGE on those pipelines.
        if (restPathWasEmpty && !systemTablePipelineIds.isEmpty()) {
            // An empty REST list with system-table rows points to missing pipeline permissions.
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "Pipeline list from REST API returned no results, but %d pipeline(s) were found in system.lakeflow.pipelines. The service principal likely lacks CAN_VIEW or CAN_MANAGE on these pipelines.".formatted(systemTablePipelineIds.size()),
                    "Grant the service principal CAN_VIEW or CAN_MANAGE on each pipeline, or grant USE SCHEMA on system.lakeflow at the account level.");
        }
    }

    private void catalogPipelineFromSystemTable(DatabricksConfiguration config, String pipelineId, String name,
                                                String createdBy, String runAs, String pipelineType,
                                                String changeTime, Boolean continuous, MintFactory mintFactory) {
        // A null id writes nothing.
        if (pipelineId != null) {
            Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE,
                    pipelineId, mintFactory);
            addJenaResourceToCatalog(pipelineResource);

            catalogModel.add(pipelineResource, RDF.type, DatabricksKosTerms.DatabricksPipeline);
            catalogModel.add(pipelineResource, KosTerms.localId, pipelineId);
            addNullableStringLiteralToModel(pipelineResource, KosTerms.title, name);
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineCreatedBy, createdBy);
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineRunAs, runAs);
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineType, pipelineType);
            // The change time becomes lastModified.
            addNullableZonedDateTimeLiteralToModel(pipelineResource, KosTerms.lastModified, changeTime != null ? getZonedDateTime(changeTime) : null);
            addNullableBooleanLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineContinuous, continuous);
        }
    }

    private void harvestPipeline(DatabricksConfiguration config, DatabricksApi databricksApi, String pipelineId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging pipeline details for pipeline " + pipelineId);
        // A null result means missing or not visible; it warns without failing the collector.
        Pipeline pipeline = databricksApi.getPipeline(pipelineId);

        if (pipeline != null) {
            Resource pipelineResource = catalogPipeline(config, pipeline, mintFactory);

            // Notifications, libraries and lineage need the spec.
            if (pipelineResource != null && pipeline.getSpec() != null) {
                addNullableBooleanLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineContinuous, pipeline.getSpec().getContinuous());
                catalogPipelineNotifications(pipeline, pipelineResource);
                catalogPipelineLibraries(pipeline, pipelineResource);
                catalogPipelineLineage(config, databricksApi, pipeline, pipelineResource, mintFactory);
            }
        } else {
            // Report a warning but don't fail the collector
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Pipeline with Id %s not found or you do not have permissions to access pipeline".formatted(pipelineId));
        }
    }

    private void catalogPipelineNotifications(Pipeline pipeline, Resource pipelineResource) {
        // Each notification becomes a node with its recipients and alert types.
        pipeline.getSpec().getNotifications().forEach(notification -> {
            Resource notificationResource = catalogModel.createResource();
            catalogModel.add(notificationResource, RDF.type, DatabricksKosTerms.PipelineNotifications);
            notification.getEmailRecipients().forEach(emailRecipient -> {
                catalogModel.add(notificationResource, DatabricksKosTerms.notificationEmailRecipients, emailRecipient);
            });
            notification.getAlerts().forEach(alert -> {
                // Unknown alert types map to null and are skipped.
                addNullableResourceToModel(notificationResource, DatabricksKosTerms.hasNotificationAlertType, PipelineNotificationAlert.getPipelineNotificationAlertResource(alert));
            });
            catalogModel.add(pipelineResource, DatabricksKosTerms.hasPipelineNotifications, notificationResource);
        });
    }

    private void catalogPipelineLibraries(Pipeline pipeline, Resource pipelineResource) {
        // Each library is recorded with its file path or notebook path.
        pipeline.getSpec().getLibraries().forEach(library -> {
            Resource libraryResource = catalogModel.createResource();
            catalogModel.add(libraryResource, RDF.type, DatabricksKosTerms.PipelineLibrary);
            if (library.getFile() != null) {
                addNullableStringLiteralToModel(libraryResource, DatabricksKosTerms.libraryFilePath, library.getFile().getPath());
            }
            if (library.getNotebook() != null) {
                addNullableStringLiteralToModel(libraryResource, DatabricksKosTerms.libraryNotebookPath, library.getNotebook().getPath());
            }
            catalogModel.add(pipelineResource, DatabricksKosTerms.hasPipelineLibrary, libraryResource);
        });
    }

    private void catalogPipelineLineage(DatabricksConfiguration config, DatabricksApi databricksApi, Pipeline
            pipeline, Resource pipelineResource, MintFactory mintFactory) {
        Resource pipelineGatewayResource = null;
        // Only ingestion pipelines carry lineage.
        if (pipeline.getSpec().getIngestionDefinition() != null) {
            // Set Connection Name
            String connectionName = pipeline.getSpec().getIngestionDefinition().getConnectionName();
            // Without a connection name, the gateway pipeline supplies one.
            if (StringUtils.isEmpty(connectionName)) {
                // Get the Gateway Connection from the Gateway Pipeline
                Pipeline pipelineGateway = databricksApi.getPipeline(pipeline.getSpec().getIngestionDefinition().getIngestionGatewayId());
                // A gateway pipeline is cataloged and inserted between the source and the
                // pipeline.
                if (pipelineGateway != null) {
                    // Update the Lineage with the Gateway Pipeline
                    pipelineGatewayResource = catalogPipeline(config, pipelineGateway, mintFactory);
                    if (pipelineGateway.getSpec() != null && pipelineGateway.getSpec().getGatewayDefinition() != null) {
                        // The gateway definition holds the connection name.
                        connectionName = pipelineGateway.getSpec().getGatewayDefinition().getConnectionName();
                    }
                }
            }

            // Get Connection
            org.garvora.collectors.databricks.model.Connection connection = null;
            // With no connection name, no source can be resolved.
            if (!StringUtils.isEmpty(connectionName)) {
                connection = databricksApi.getConnection(connectionName);
            }

            // Add the Gateway Pipeline to the Lineage
            Resource finalPipelineGatewayResource = pipelineGatewayResource;
            // Copies that are effectively final, so the lambda below can use them.
            org.garvora.collectors.databricks.model.Connection finalSourceConnection = connection;
            pipeline.getSpec().getIngestionDefinition().getObjects().forEach(object -> {
                // Without a connection, only the destination is cataloged.
                Resource sourceResource = finalSourceConnection != null ? catalogPipelineSourceInfo(config, finalSourceConnection, object, mintFactory) : null;
                Resource destinationResource = catalogPipelineDestinationInfo(config, object, mintFactory);
                addPipelineLineageRelationships(pipelineResource, finalPipelineGatewayResource, sourceResource, destinationResource);
            });
        }
    }

    private void addPipelineLineageRelationships(Resource pipelineResource, Resource pipelineGatewayResource, Resource sourceResource, Resource destinationResource) {
        // Source and destination are linked with sourcedDataFrom.
        if (sourceResource != null && destinationResource != null) {
            catalogModel.add(destinationResource, KosTerms.sourcedDataFrom, sourceResource);
        }
        if (sourceResource != null) {
            // With a gateway, the gateway ingests from the source and the pipeline ingests from
            // the gateway.
            if (pipelineGatewayResource != null) {
                catalogModel.add(pipelineGatewayResource, DatabricksKosTerms.ingestsDataFrom, sourceResource);
                catalogModel.add(pipelineResource, DatabricksKosTerms.ingestsDataFrom, pipelineGatewayResource);
            } else {
                catalogModel.add(pipelineResource, DatabricksKosTerms.ingestsDataFrom, sourceResource);
            }
        }
        if (destinationResource != null) {
            // The pipeline copies data to the destination.
            catalogModel.add(pipelineResource, DatabricksKosTerms.copiesDataTo, destinationResource);
        }
    }

    private Resource catalogPipelineSourceInfo(DatabricksConfiguration config, org.garvora.collectors.databricks.model.Connection connection, IngestionObjects object, MintFactory mintFactory) {
        Resource sourceResource = null;
        if (connection.getOptions() != null) {
            // Host and port come from the connection options; a missing or non-numeric port gives
            // null: "5432" gives 5432 and "abc" gives null.
            String host = (String) connection.getOptions().get("host");
            String port = (String) connection.getOptions().get("port");
            Integer dbPort = !StringUtils.isEmpty(port) && StringUtils.isNumeric(port)
                    ? Integer.parseInt(port) : null;
            // Table-level objects take precedence over schema-level ones.
            String sourceDatabaseName = object.getTable() != null ? object.getTable().getSourceCatalog()
                    : object.getSchema() != null ? object.getSchema().getSourceCatalog() : null;
            String sourceSchemaName = object.getTable() != null ? object.getTable().getSourceSchema()
                    : object.getSchema() != null ? object.getSchema().getSourceSchema() : null;
            // Only table objects name a table, so schema objects yield a schema resource.
            String sourceTableName = object.getTable() != null ? object.getTable().getSourceTable() : null;
            if (sourceDatabaseName != null) {
                sourceResource = catalogPipelineDatabaseResourceForLineage(config, host, dbPort,
                        sourceDatabaseName, sourceSchemaName, sourceTableName, connection.getConnectionType(),
                        mintFactory);
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Source Database name is not available, so source database info is not cataloged.");
            }
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Source Database connection info is not available, so source database info is not cataloged.");
        }
        return sourceResource;
    }

    private Resource catalogPipelineDestinationInfo(DatabricksConfiguration config, IngestionObjects object, MintFactory mintFactory) {
        Resource destinationResource = null;
        String destinationDatabaseName = object.getTable() != null ? object.getTable().getDestinationCatalog()
                : object.getSchema() != null ? object.getSchema().getDestinationCatalog() : null;
        String destinationSchemaName = object.getTable() != null ? object.getTable().getDestinationSchema()
                : object.getSchema() != null ? object.getSchema().getDestinationSchema() : null;
        // The destination table defaults to the lower-cased source table name.
        String destinationTableName = null;
        if (object.getTable() != null) {
            if (object.getTable().getDestinationTable() != null) {
                destinationTableName = object.getTable().getDestinationTable();
            } else if (object.getTable().getSourceTable() != null) {
                destinationTableName = object.getTable().getSourceTable().toLowerCase();
            }
        }
        if (destinationDatabaseName != null) {
            // The destination is this Databricks server.
            String host = config.getHost();
            Integer port = config.getPort();
            destinationResource = catalogPipelineDatabaseResourceForLineage(config, host, port,
                    destinationDatabaseName, destinationSchemaName, destinationTableName,
                    "DATABRICKS", mintFactory);
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Destination Database name is not available, so destination database info is not cataloged.");
        }
        return destinationResource;
    }

    private Resource catalogPipelineDatabaseResourceForLineage (DatabricksConfiguration config,
                                                                 String host, Integer port,
                                                                 String databaseName, String schemaName,
                                                                 String tableName, String connectionType,
                                                                  MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        // An asset for the named database is built from the host and port.
        DatabaseAsset databaseAsset = DatabaseAsset
                .builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .id(databaseName)
                .name(databaseName)
                .location(AbstractJdbcCollector.getDatabaseLocationForHostAndPort(host, port))
                .build();
        Resource schemaResource = generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, config)
                .getWrappedResource();
        Resource tableResource = null;
        if (tableName != null) {
            // Databricks destinations use the Databricks table mint; other sources use the base
            // table.
            if ("DATABRICKS".equals(connectionType)) {
                tableResource = generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config).getWrappedResource();
            } else {
                tableResource = super.generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config).getWrappedResource();
            }
        }
        // A table resource if a table was named, otherwise the schema.
        if (tableResource != null) {
            return tableResource;
        } else {
            return schemaResource;
        }
    }

    private Resource catalogPipeline(DatabricksConfiguration config, Pipeline pipeline, MintFactory mintFactory) {
        Resource pipelineResource = null;
        // A null id writes nothing.
        if (pipeline.getPipelineId() != null) {
            pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, pipeline.getPipelineId(), mintFactory);
            addJenaResourceToCatalog(pipelineResource);
            catalogModel.add(pipelineResource, RDF.type, DatabricksKosTerms.DatabricksPipeline);
            catalogModel.add(pipelineResource, KosTerms.localId, pipeline.getPipelineId());
            addNullableStringLiteralToModel(pipelineResource, KosTerms.title, pipeline.getName());
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineRunAs, pipeline.getRunAsUserName());
            addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineCreatedBy, pipeline.getCreatorUserName());
            addNullableZonedDateTimeLiteralToModel(pipelineResource, KosTerms.lastModified,
                    getZonedDateTime(pipeline.getLastModified()));
            // Unknown states map to null and are skipped.
            addNullableResourceToModel(pipelineResource, DatabricksKosTerms.hasPipelineState,
                    PipelineState.getPipelineStateResource(pipeline.getState()));
            if (pipeline.getSpec() != null) {
                addNullableStringLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineType,
                        pipeline.getSpec().getPipelineType());
            }
        }
        return pipelineResource;
    }

    private Map<String, Resource> catalogStorageCredentials(DatabricksConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportInfo("Harvesting storage credentials");
        Map<String, Resource> storageCredentials = new HashMap<>();
        String message = "Database exception encountered harvesting storage credentials from Databricks";
        // Read server-wide from system.information_schema.storage_credentials.
        executeQuery(config, null,
                "select storage_credential_name, storage_credential_owner, credential, comment, created, created_by, last_altered, last_altered_by from system.information_schema.storage_credentials ",
                message,
                rs -> {
                    try {
                        while (rs.next()) {
                            String name = rs.getString("storage_credential_name");
                            String comment = rs.getString("comment");
                            String owner = rs.getString("storage_credential_owner");
                            String createdAt = rs.getString("created");
                            String createdBy = rs.getString("created_by");
                            String credential = rs.getString("credential");
                            String lastAltered = rs.getString("last_altered");
                            String lastAlteredBy = rs.getString("last_altered_by");
                            // The credential IRI is keyed on its name.
                            Resource storageCredentialResource = coinDatabricksObjectUri(
                                    config, DatabricksObjectType.STORAGE_CREDENTIAL, name, mintFactory);
                            catalogModel.add(storageCredentialResource, RDF.type, DatabricksKosTerms.DatabricksStorageCredential);
                            catalogModel.add(storageCredentialResource, KosTerms.localId, name);
                            addNullableStringLiteralToModel(storageCredentialResource, KosTerms.description, comment);
                            addNullableZonedDateTimeLiteralToModel(storageCredentialResource,
                                    KosTerms.created, getZonedDateTime(createdAt));
                            addNullableZonedDateTimeLiteralToModel(storageCredentialResource,
                                    KosTerms.lastModified, getZonedDateTime(lastAltered));
                            addNullableStringLiteralToModel(storageCredentialResource, DatabricksKosTerms.credential, credential);
                            catalogResourceOwner(storageCredentialResource, owner);
                            addNullableResourceToModel(storageCredentialResource, KosTerms.createdBy,
                                    getDatabricksAgentResource(createdBy));
                            addNullableResourceToModel(storageCredentialResource, KosTerms.lastModifiedBy,
                                    getDatabricksAgentResource(lastAlteredBy));
                            // Keyed by name for linking from external locations.
                            storageCredentials.put(name, storageCredentialResource);
                        }
                    } catch (SQLException ex) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, ex);
                    }
                }
        );
        // An empty result is ambiguous, so the warning names both causes.
        if (storageCredentials.isEmpty()) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No storage credentials found or you do not have permissions to access storage credentials");
        }
        return storageCredentials;
    }

    private Map<String, Resource> catalogExternalLocations(DatabricksConfiguration config,
                                                                Map<String, Resource> storageCredentials,
                                                                MintFactory mintFactory) {
        getEventReporter().reportInfo("Harvesting external locations");
        Map<String, Resource> externalLocations = new HashMap<>();
        // An AtomicBoolean because a lambda cannot assign a local variable.
        AtomicBoolean hasExternalLocationAccess = new AtomicBoolean(false);
        String message = "Database exception encountered harvesting external locations from Databricks";
        executeQuery(config, null,
                "select external_location_name, external_location_owner, url, storage_credential_name, comment, created, created_by, last_altered, last_altered_by from system.information_schema.external_locations",
                message,
                rs -> {
                    try {
                        while (rs.next()) {
                            String name = rs.getString("external_location_name");
                            String url = rs.getString("url");
                            String comment = rs.getString("comment");
                            String owner = rs.getString("external_location_owner");
                            String createdAt = rs.getString("created");
                            String createdBy = rs.getString("created_by");
                            String storageCredential = rs.getString("storage_credential_name");
                            String lastModifiedAt = rs.getString("last_altered");
                            String lastModifiedBy = rs.getString("last_altered_by");
                            // The external location IRI is keyed on its name.
                            Resource extLocResource = coinDatabricksObjectUri(config,
                                    DatabricksObjectType.EXTERNAL_LOCATION, name, mintFactory);
                            addJenaResourceToCatalog(extLocResource);
                            catalogModel.add(extLocResource, RDF.type, DatabricksKosTerms.DatabricksExternalLocation);
                            catalogModel.add(extLocResource, KosTerms.localId, name);
                            catalogModel.add(extLocResource, DatabricksKosTerms.url, url);
                            addNullableStringLiteralToModel(extLocResource, KosTerms.description, comment);
                            addNullableZonedDateTimeLiteralToModel(extLocResource,
                                    KosTerms.created, getZonedDateTime(createdAt));
                            addNullableZonedDateTimeLiteralToModel(extLocResource,
                                    KosTerms.lastModified, getZonedDateTime(lastModifiedAt));
                            catalogResourceOwner(extLocResource, owner);
                            addNullableResourceToModel(extLocResource, KosTerms.createdBy,
                                    getDatabricksAgentResource(createdBy));
                            addNullableResourceToModel(extLocResource, KosTerms.lastModifiedBy,
                                    getDatabricksAgentResource(lastModifiedBy));
                            // Unknown credential names give null and are skipped.
                            if (storageCredential != null) {
                                addNullableResourceToModel(extLocResource,
                                        DatabricksKosTerms.usesStorageCredential,
                                        storageCredentials.get(storageCredential));
                            }
                            if (url != null) {
                                // S3 and ADLS URLs also link to a storage resource; other schemes
                                // get only the URL.
                                if (url.startsWith("s3://")) {
                                    catalogModel.add(extLocResource, DatabricksKosTerms.hasType,
                                            DatabricksKosTerms.DATABRICKS_EXTERNAL_LOCATION_TYPE_S3);
                                    addNullableResourceToModel(extLocResource,
                                            DatabricksKosTerms.connectsToDatasource,
                                            catalogS3Resource(config, url, mintFactory));
                                } else if (url.startsWith("abfss://")) {
                                    catalogModel.add(extLocResource, DatabricksKosTerms.hasType,
                                            DatabricksKosTerms.DATABRICKS_EXTERNAL_LOCATION_TYPE_ADLS);
                                    addNullableResourceToModel(extLocResource,
                                            DatabricksKosTerms.connectsToDatasource,
                                            catalogAdlsResource(config, url, mintFactory));

                                }
                            }
                            externalLocations.put(name, extLocResource);
                            // Set for each row, so any row at all means access.
                            hasExternalLocationAccess.set(true);
                        }
                    } catch (SQLException ex) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, ex);
                    }
                }
        );
        if (!hasExternalLocationAccess.get()) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "No external locations found or you do not have permissions to access external locations");
        }
        return externalLocations;
    }

    @VisibleForTesting
    void executeQuery(DatabricksConfiguration config, String database, String query,
                              String errorMessage, Consumer<ResultSet> resultSetConsumer) {
        // Opens a connection for the given database, where null means none.
        try (ResilientConnection conn = connect(config, database);
             Statement stmt = conn.getConnection().createStatement(); ) {
            ResultSet rs = stmt.executeQuery(query);
            // The consumer handles its own SQL errors, since a Consumer cannot throw checked
            // exceptions.
            resultSetConsumer.accept(rs);
            rs.close();
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    errorMessage, null, e);
        }
    }

    private static String convertToZonedDateTimeString(long timeInMillis) {
        // Zero gives null; otherwise an ISO-8601 UTC instant truncated to milliseconds.
        ZonedDateTime zonedDateTime = getZonedDateTime(timeInMillis);
        return zonedDateTime != null ?
                zonedDateTime.truncatedTo(ChronoUnit.MILLIS).format(DateTimeFormatter.ISO_INSTANT) : null;
    }

    private static ZonedDateTime getZonedDateTime(long timeInMillis) {
        // Zero means unset and gives null.
        return timeInMillis == 0 ? null : Instant.ofEpochMilli(timeInMillis)
                .atZone(ZoneId.of(ZoneOffset.UTC.getId()));
    }

    private ZonedDateTime getZonedDateTime(String timeForConversion) {
        ZonedDateTime time = null;
        try {
            // A parse failure warns and returns null.
            time = KosCollectorUtil.parseZonedDateTime(timeForConversion);
        } catch (DateTimeParseException dtpe) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Error parsing date time string: " + timeForConversion,
                    "Please change it to ISO-8601 dates, e.g. \"2023-10-09T07:54:46Z\"", dtpe);
        }
        return time;
    }

    private void createDatabricksTag(Resource forResource, String key, String value) {
        // A null resource writes nothing.
        if (forResource != null) {
            Resource keyValuePairResource = catalogModel.createResource();
            catalogModel.add(keyValuePairResource, RDF.type, KosTerms.KeyValuePair);
            // A null key is reported with the given message.
            addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairKey, key,
                    "Encountered databricks tag with null key; this tag will not be added to the catalog graph");
            // Blank values are left out, so a tag can have a key and no value.
            if (StringUtils.isNotBlank(value)) {
                addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairValue, value);
            }
            catalogModel.add(forResource, DatabricksKosTerms.hasDatabricksTag, keyValuePairResource);
        }
    }

    @VisibleForTesting
    protected Resource catalogAdlsResource(DatabricksConfiguration config, String path, MintFactory mintFactory) {
        // Only abfss paths are handled; anything else returns null.
        if (path != null && path.startsWith("abfss://")) {
            AzureAdlsKosTerms.StatefulGenerator generator =
                    AzureAdlsKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // Container before "@", account before ".dfs.core.windows.net", optional path after.
            String regex =
                    "abfss://(?<container>[^@]+)@(?<storageAccount>[^\\.]+)\\.dfs\\.core\\.windows\\.net(\\/" +
                            "(?<filePath>.*))?";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(path);
            if (matcher.find()) {
                String containerName = matcher.group("container");
                String storageAccountName = matcher.group("storageAccount");
                String filePath = matcher.group("filePath");
                AzureStorageAccountIriParameters storageAccountIriParameters = AzureStorageAccountIriParameters
                        .builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount(storageAccountName)
                        .build();
                AzureStorageAccountMint azureStorageAccountMint = (AzureStorageAccountMint)mintFactory
                        .getMintFor(AzureStorageAccountIriParameters.class);
                AzureStorageAccount storageAccount = generator
                        .generateAzureStorageAccount(storageAccountIriParameters, azureStorageAccountMint);
                AzureContainerIriParameters containerIriParameters = AzureContainerIriParameters
                        .builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount("%s/%s".formatted(storageAccountName, containerName))
                        .build();
                AzureContainerMint azureContainerMint = (AzureContainerMint)mintFactory
                        .getMintFor(AzureContainerIriParameters.class);
                AzureContainer container = generator.generateAzureContainer(containerIriParameters, azureContainerMint);
                container
                        .localId(containerName)
                        .title(containerName)
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();
                storageAccount
                        .localId(storageAccountName)
                        .title(storageAccountName);

                // The account is linked to the container, and both are added to the catalog.
                storageAccount
                        .organizesStoredObjectsInto(container)
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();
                AzureBlob azureBlob = null;
                // Every path prefix is cataloged as a blob: "a/b/c.csv" gives blobs "a", "a/b" and
                // "a/b/c.csv", each contained in the container.
                if (filePath != null && !filePath.isEmpty()) {
                    List<String> filePathParts = Arrays.stream(filePath.split("/")).toList();
                    int count = 0;
                    String filePathWithParentPath = "";
                    // every prefix of the path is cataloged as a blob; the deepest one is returned
                    do {
                        filePathWithParentPath = filePathWithParentPath.isEmpty() ?
                                filePathParts.get(count) :
                                "%s/%s".formatted(filePathWithParentPath, filePathParts.get(count));
                        // The blob id is "account/container/prefix".
                        String blobId = "%s/%s/%s".formatted(storageAccountName, containerName, filePathWithParentPath);
                        AzureBlobIriParameters azureBlobIriParameters = AzureBlobIriParameters
                                .builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .storageAccount(blobId)
                                .build();
                        AzureBlobMint azureBlobMint = (AzureBlobMint)mintFactory
                                .getMintFor(AzureBlobIriParameters.class);
                        azureBlob =  generator
                                .generateAzureBlob(azureBlobIriParameters, azureBlobMint);
                        azureBlob
                                .filePath("%s/%s".formatted(containerName, filePathWithParentPath))
                                .title(filePathParts.get(count))
                                .localId(blobId)
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                        container
                                .containsBlob(azureBlob)
                                .emit();
                    } while (++count < filePathParts.size());
                }
                // The deepest blob, or the container when there is no path.
                return azureBlob != null ? azureBlob.getWrappedResource() : container.getWrappedResource();
            } else {
                // An unparseable path warns and returns null.
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Could not parse ADLS path: {}", path);
            }
        }
        return null;
    }

    @VisibleForTesting
    Resource catalogS3Resource(DatabricksConfiguration config, String path, MintFactory mintFactory) {
        // S3 handling lives in S3Util.
        return S3Util.catalogS3Resource(config, catalogModel, getCatalogResource(), getCollectorResource(),
                path, mintFactory);
    }

    private Resource catalogCloudStorageResource(DatabricksConfiguration config, String path, MintFactory mintFactory,
                                                 Supplier<Resource> fallbackSupplier) {
        // Dispatches on scheme: S3, ADLS, then the fallback supplier.
        if (path != null && path.startsWith("s3://")) {
            return catalogS3Resource(config, path, mintFactory);
        } else if (path != null && path.startsWith("abfss://")) {
            return catalogAdlsResource(config, path, mintFactory);
        } else {
            return fallbackSupplier != null ? fallbackSupplier.get() : null;
        }
    }

    private void catalogUnityCatalogModels(
        DatabricksConfiguration config,
        DatabricksApi databricksApi,
        DatabaseAsset databaseAsset,
        String schemaName,
        MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo(
            String.format("Cataloging unity catalog models for database: %s, schema: %s", databaseAsset.getName(), schemaName));
        // The model list is fetched for one schema.
        List<UnityCatalogModel> models = databricksApi.getModels(config, databaseAsset.getName(), schemaName);

        models.forEach(unityCatalogModel -> {
            getEventReporter().reportStatusUpdateInfo("Processing model : " + unityCatalogModel.getFullName());
            // Models without a full name are skipped.
            if (StringUtils.isNotEmpty(unityCatalogModel.getFullName())) {
                DatabricksModel databricksModel = generateDatabricksModel(config, unityCatalogModel.getFullName(), mintFactory);
                databricksModel
                    .securableKind(unityCatalogModel.getSecurableKind())
                    .securableType(unityCatalogModel.getSecurableType())
                    .description(unityCatalogModel.getComment())
                    .title(unityCatalogModel.getName())
                    .localId(unityCatalogModel.getFullName())
                    .hasOwner(getDatabricksAgentResource(unityCatalogModel.getOwner()))
                    .createdBy(getDatabricksAgentResource(unityCatalogModel.getCreatedBy()))
                    .created(getNullableZonedDateTimeLiteral(unityCatalogModel.getCreatedAt()))
                    .lastModifiedBy(getDatabricksAgentResource(unityCatalogModel.getUpdatedBy()))
                    .lastModified(getNullableZonedDateTimeLiteral(unityCatalogModel.getUpdatedAt()));

                // The schema registers the model.
                final DatabaseSchema schema = generateDatabaseSchema(config, databaseAsset, schemaName, mintFactory);

                catalogModel.add(schema.getWrappedResource(), DatabricksKosTerms.registersModel, databricksModel.getWrappedResource());

                if (StringUtils.isNotEmpty(unityCatalogModel.getStorageLocation())) {
                    final String storageLocation = unityCatalogModel.getStorageLocation();
                    // Storage outside S3 and ADLS is only logged.
                    final Resource storageResource = catalogCloudStorageResource(
                        config, storageLocation, mintFactory,
                        () -> {
                            log.debug("Model has storage location in {}", storageLocation);
                            return null;
                        });
                    if (storageResource != null) {
                        databricksModel.isStoredIn(storageResource);
                    }
                }
                // The model is added after its storage link is set.
                databricksModel
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
            }
        });
    }

    private void catalogUnityCatalogVolumes(
        final DatabricksConfiguration config,
        final DatabricksApi databricksApi,
        final DatabaseAsset databaseAsset,
        final String schemaName,
        final MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo(
            String.format("Cataloging unity catalog volumes for database: %s, schema: %s", databaseAsset.getName(), schemaName));

        // The volume list is fetched for one schema.
        final List<Volume> volumes = databricksApi.getVolumes(config, databaseAsset.getName(), schemaName);

        volumes.forEach(volume -> {
            getEventReporter().reportStatusUpdateInfo("Processing volume : " + volume.getFullName());

            String volumeId = volume.getVolumeId();
            // Volumes without an id are skipped with a warning.
            if (StringUtils.isNotEmpty(volumeId)) {
                // The volume IRI is keyed on its id, matching the lineage volume lookups.
                final Resource volumeResource = coinDatabricksObjectUri(config, DatabricksObjectType.VOLUME, volumeId, mintFactory);
                addJenaResourceToCatalog(volumeResource);
                getCatalogModel().add(volumeResource, RDF.type, DatabricksKosTerms.DatabricksVolume);
                catalogModel.add(volumeResource, KosTerms.localId, volume.getVolumeId());

                addNullableStringLiteralToModel(volumeResource, KosTerms.title, volume.getName());
                addNullableStringLiteralToModel(volumeResource, DatabricksKosTerms.fullName, volume.getFullName());

                // The schema link needs both names.
                if (volume.getSchemaName() != null && volume.getCatalogName() != null) {
                    final DatabaseSchema schema = generateDatabaseSchema(config, databaseAsset, volume.getSchemaName(), mintFactory);

                    catalogModel.add(schema.getWrappedResource(), DatabricksKosTerms.hasVolume, volumeResource);
                }

                String storageLocation = volume.getStorageLocation();
                if (StringUtils.isNotEmpty(storageLocation)) {
                    final Resource storageResource = catalogCloudStorageResource(
                        config, storageLocation, mintFactory,
                        () -> {
                            log.debug("Volume has storage location in {}", storageLocation);
                            return null;
                        });
                    addNullableResourceToModel(volumeResource, DatabricksKosTerms.isStoredIn, storageResource);
                }

                Resource volumeTypeResource = null;
                if (volume.getVolumeType() != null) {
                    // The switch covers both volume types.
                    volumeTypeResource = switch (volume.getVolumeType()) {
                        case EXTERNAL -> DatabricksKosTerms.DATABRICKS_VOLUME_TYPE_EXTERNAL;
                        case MANAGED -> DatabricksKosTerms.DATABRICKS_VOLUME_TYPE_MANAGED;
                    };
                }
                addNullableResourceToModel(volumeResource, DatabricksKosTerms.hasVolumeType, volumeTypeResource);

                catalogResourceOwner(volumeResource, volume.getOwner());
                addNullableStringLiteralToModel(volumeResource, KosTerms.description, volume.getComment());

                addNullableResourceToModel(volumeResource, KosTerms.createdBy, getDatabricksAgentResource(volume.getCreatedBy()));
                addNullableResourceToModel(volumeResource, KosTerms.lastModifiedBy, getDatabricksAgentResource(volume.getUpdatedBy()));
                addNullableStringLiteralToModel(volumeResource, DatabricksKosTerms.metastoreId, volume.getMetastoreId());
                addNullableZonedDateTimeLiteralToModel(volumeResource, KosTerms.created, getZonedDateTime(volume.getCreatedAt().longValue()));
                addNullableZonedDateTimeLiteralToModel(volumeResource, KosTerms.lastModified, getZonedDateTime(volume.getUpdatedAt().longValue()));
            } else {
                log.warn("Skipping volume due to missing volumeId: fullName={}, name={}", volume.getFullName(), volume.getName());
            }
        });
    }

    private void catalogUnityCatalogMetastores(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging unity catalog metastores");
        // Metastores without an id are skipped.
        final List<UnityCatalogMetastore> unityCatalogMetastores = databricksApi.getMetastores(config);
        unityCatalogMetastores.stream()
            .filter(metastore -> StringUtils.isNotEmpty(metastore.getMetastoreId()))
            .forEach(metastore -> catalogMetastore(config, metastore, mintFactory));

        // Catalogs are then linked to their metastores.
        catalogMetastoreCatalogRelationship(config, databricksApi, mintFactory);
    }

    private void catalogMetastore(DatabricksConfiguration config, UnityCatalogMetastore metastore, MintFactory mintFactory) {
        final Resource metastoreResource = coinDatabricksObjectUri(config, DatabricksObjectType.METASTORE, metastore.getMetastoreId(), mintFactory);
        addJenaResourceToCatalog(metastoreResource);
        getCatalogModel().add(metastoreResource, RDF.type, DatabricksKosTerms.DatabricksUnityCatalogMetastore);
        catalogModel.add(metastoreResource, KosTerms.localId, metastore.getMetastoreId());

        addNullableStringLiteralToModel(metastoreResource, KosTerms.title, metastore.getName());
        addNullableStringLiteralToModel(metastoreResource, DatabricksKosTerms.region, metastore.getRegion());
        addNullableStringLiteralToModel(metastoreResource, DatabricksKosTerms.cloud, metastore.getCloud());
        addNullableBooleanLiteralToModel(metastoreResource, DatabricksKosTerms.externalAccessEnabled, metastore.getExternalAccessEnabled());
        addNullableBooleanLiteralToModel(metastoreResource, DatabricksKosTerms.predictiveOptimizationEnabled, metastore.getPredictiveOptimizationEnabled());
        addNullableStringLiteralToModel(metastoreResource, DatabricksKosTerms.globalMetastoreId, metastore.getGlobalMetastoreId());
        addNullableResourceToModel(
            metastoreResource, DatabricksKosTerms.hasDeltaSharingScope, MetastoreDeltaSharingScope.getDeltaSharingScopeResource(metastore.getDeltaSharingScope()));

        String storageRoot = metastore.getStorageRoot();
        if (StringUtils.isNotEmpty(storageRoot)) {
            final Resource storageResource = catalogCloudStorageResource(
                config, storageRoot, mintFactory,
                () -> {
                    log.debug("Metastore has storage root in {}", storageRoot);
                    return null;
                });
            addNullableResourceToModel(metastoreResource, DatabricksKosTerms.isStoredIn, storageResource);
        }

        catalogResourceOwner(metastoreResource, metastore.getOwner());

        addNullableResourceToModel(metastoreResource, KosTerms.createdBy, getDatabricksAgentResource(metastore.getCreatedBy()));
        addNullableResourceToModel(metastoreResource, KosTerms.lastModifiedBy, getDatabricksAgentResource(metastore.getUpdatedBy()));
        addNullableZonedDateTimeLiteralToModel(metastoreResource, KosTerms.created, getZonedDateTime(metastore.getCreatedAt().longValue()));
        addNullableZonedDateTimeLiteralToModel(metastoreResource, KosTerms.lastModified, getZonedDateTime(metastore.getUpdatedAt().longValue()));
    }

    private void catalogMetastoreCatalogRelationship(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        // Catalogs are filtered by the configuration filters.
        List<CatalogInfo> catalogInfos = databricksApi.getCatalogs(config);

        catalogInfos.stream()
            .filter(catalogInfo -> isCatalogHarvestable(config, catalogInfo.getName()))
            .forEach(catalogInfo -> {
                String metastoreId = catalogInfo.getMetastoreId();
                if (StringUtils.isNotEmpty(metastoreId)) {
                    final Resource metastoreResource = coinDatabricksObjectUri(config, DatabricksObjectType.METASTORE, metastoreId, mintFactory);
                    if (metastoreResource != null) {
                        final KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
                        // The location uses the default Databricks port, not the configured port.
                        final String dbLocation = getDatabaseLocationForHostAndPort(config.getHost(), DatabaseTypeUtil.getDatabaseTypeDefaultPort("databricks"));

                        final DatabaseAsset databaseAsset = DatabaseAsset.builder()
                            .context(config.getContext())
                            .subContext(config.getSubContext())
                            .location(dbLocation)
                            .id(catalogInfo.getName())
                            .name(catalogInfo.getName())
                            .build();

                        // The catalog's database resource is contained in its metastore.
                        final Database database = generateDatabase(generator, databaseAsset, mintFactory, config);
                        catalogModel.add(metastoreResource, DatabricksKosTerms.containsCatalog, database.getWrappedResource());
                    }
                }
            });
    }

    private static boolean isCatalogHarvestable(DatabricksConfiguration config, String catalogName) {
        // Unlike isTableHarvestable, harvestEntireLineage plays no part here.
        boolean isNotExcluded = config.shouldHarvestDatabase(catalogName);

        boolean isIncluded = config.getDatabase().isEmpty() || config.getDatabase().stream().anyMatch(db -> db.equalsIgnoreCase(catalogName));

        return isNotExcluded && isIncluded;
    }

    @VisibleForTesting
    DatabaseSchema generateDatabaseSchema(
        DatabricksConfiguration config,
        DatabaseAsset databaseAsset,
        String schemaName,
        MintFactory mintFactory) {
        final KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Shares the generic generator with the schema minting above.
        return generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, config);
    }

    @VisibleForTesting
    public Resource coinDatabricksObjectUri(
        DatabricksConfiguration configuration,
        DatabricksObjectType objectType,
        String objectId,
        MintFactory mintFactory) {

        final DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(catalogModel, configuration.getIriBase());
        // Object type prefixed with "databricks-".
        final String qualifiedObjectType = "databricks-" + objectType.getName();

        // The IRI uses context, type and id only; host and subcontext are not part of it.
        final DatabricksObjectIriParameters databricksObjectIriParameters = DatabricksObjectIriParameters.builder()
            .context(configuration.getContext())
            .qualifiedObjectType(qualifiedObjectType)
            .objectId(objectId)
            .iriPrefix(qualifiedObjectType) // use IRI prefix closely aligned with the "real" object type
            .build();

        DatabricksObjectMint databricksObjectMint = (DatabricksObjectMint) mintFactory.getMintFor(DatabricksObjectIriParameters.class);

        return generator
            .generateDatabricksObject(databricksObjectIriParameters, databricksObjectMint)
            .getWrappedResource();
    }

    @VisibleForTesting
    public Resource coinDatabricksJobTaskUri(
        DatabricksConfiguration configuration,
        DatabricksObjectType objectType,
        String jobId,
        String taskId,
        MintFactory mintFactory) {

        final DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(catalogModel, configuration.getIriBase());
        // The same prefix as for objects.
        final String qualifiedObjectType = "databricks-" + objectType.getName();

        // The IRI uses job id plus task id.
        final DatabricksJobTaskIriParameters databricksJobTaskIriParameters = DatabricksJobTaskIriParameters.builder()
            .context(configuration.getContext())
            .qualifiedObjectType(qualifiedObjectType)
            .jobId(jobId)
            .taskId(taskId)
            .iriPrefix(qualifiedObjectType) // use IRI prefix closely aligned with the "real" object type
            .build();

        DatabricksJobTaskMint databricksJobTaskMint = (DatabricksJobTaskMint) mintFactory.getMintFor(DatabricksJobTaskIriParameters.class);

        return generator
            .generateDatabricksJobTask(databricksJobTaskIriParameters, databricksJobTaskMint)
            .getWrappedResource();
    }

    private DatabricksModel generateDatabricksModel(DatabricksConfiguration configuration, String modelName, MintFactory mintFactory) {
        final DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(catalogModel, configuration.getIriBase());

        // The IRI uses host plus model full name.
        final DatabricksModelIriParameters databricksModelIriParameters = DatabricksModelIriParameters.builder()
            .context(configuration.getContext())
            .subcontext(configuration.getSubContext())
            .host(configuration.getHost())
            .model(modelName)
            .build();

        DatabricksModelMint databricksModel = (DatabricksModelMint) mintFactory.getMintFor(DatabricksModelIriParameters.class);

        return generator.generateDatabricksModel(databricksModelIriParameters, databricksModel);
    }

    /* Holds a connection and a statement; closing it closes the statement before the connection. */
    @Builder
    @Data
    static class ConnectionStatementPair implements AutoCloseable {
        /**
         * Closing the pair closes the statement, then the connection.
         */
        private final ResilientConnection connection;
        private final Statement statement;

        @Override
        public void close() throws SQLException {
            // The finally block closes the connection even if closing the statement throws.
            try {
                if (statement != null && !statement.isClosed()) {
                    statement.close();
                }
            } finally {
                if (connection != null && !connection.getConnection().isClosed()) {
                    connection.close();
                }
            }
        }
    }

    /*
     * Quotes the name of a Databricks database object (e.g., table, schema, catalog, etc.) in a
     * dialect-specific way by delegating to the underlying JDBC dialect.
     *
     * @param databaseName The name of the database object to quote.
     *
     * @return The quoted identifier as a String.
     *
     * @see JdbcDialect#quoteId(String)
     */
    String quoteDatabaseName(String databaseName) {
        // Backticks inside the name are doubled.
        return getJdbcDialect().quoteId(databaseName);
    }

    /**
     * Quotes multi-part identifiers (e.g., schema and table combinations). Delegates the quoting
     * logic to the underlying JDBC dialect.
     *
     * @param identifiers The components of a multi-part identifier.
     * @return The quoted full identifier as a String.
     * @see JdbcDialect#quoteId(String...)
     */
    String quoteDatabaseName(String... identifiers) {
        // Null parts are dropped before quoting.
        return getJdbcDialect().quoteId(identifiers);
    }


    @Override
    protected String getCollectorName() {
        // The same text as COLLECTOR_NAME.
        return "Databricks";
    }

}
