/*
 * Extends the generic JDBC collector with Snowflake behaviour by overriding its hooks. It marks
 * materialized and semantic views, reads extra database, schema, table, function and procedure
 * details, links object dependencies and builds web-console URLs for tables. postConvert then runs
 * optional harvests chosen by config: tags, policies, semantic view components, table usage,
 * access-history lineage, data metric functions, Streamlit apps and tasks. Most of these read
 * SNOWFLAKE.ACCOUNT_USAGE views or SHOW/DESC commands and write triples straight into the shared
 * Jena catalog model, using IRIs minted through the MintFactory. Instance-level de-duplication
 * sets are cleared at the start of collectDetail while a Guava Monitor is held, so collection runs
 * on one instance never overlap and de-duplication lasts for one run. Lineage edges and usage
 * figures are written only for tables that collectBaseTableProperties recorded in
 * harvestedTableUris.
 */
package org.garvora.collectors.snowflake;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.codahale.metrics.Timer.Context;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.Monitor;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import lombok.Value;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.KosTerms.StatefulGenerator;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeDatabaseTableIriParameters;
import org.garvora.snowflake.SnowflakeDatabaseTableMint;
import org.garvora.snowflake.SnowflakeFunction;
import org.garvora.snowflake.SnowflakeFunctionIriParameters;
import org.garvora.snowflake.SnowflakeFunctionMint;
import org.garvora.snowflake.SnowflakePolicyIriParameters;
import org.garvora.snowflake.SnowflakePolicyMint;
import org.garvora.snowflake.SnowflakeSemanticDimension;
import org.garvora.snowflake.SnowflakeSemanticDimensionIriParameters;
import org.garvora.snowflake.SnowflakeSemanticDimensionMint;
import org.garvora.snowflake.SnowflakeSemanticFact;
import org.garvora.snowflake.SnowflakeSemanticFactIriParameters;
import org.garvora.snowflake.SnowflakeSemanticFactMint;
import org.garvora.snowflake.SnowflakeSemanticLogicalTable;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableIriParameters;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableMint;
import org.garvora.snowflake.SnowflakeSemanticMetric;
import org.garvora.snowflake.SnowflakeSemanticMetricIriParameters;
import org.garvora.snowflake.SnowflakeSemanticMetricMint;
import org.garvora.snowflake.SnowflakeSemanticView;
import org.garvora.snowflake.SnowflakeSemanticViewIriParameters;
import org.garvora.snowflake.SnowflakeSemanticViewMint;
import org.garvora.snowflake.SnowflakeStoredProcedure;
import org.garvora.snowflake.SnowflakeStoredProcedureIriParameters;
import org.garvora.snowflake.SnowflakeStoredProcedureMint;
import org.garvora.snowflake.SnowflakeStreamlitApplication;
import org.garvora.snowflake.SnowflakeStreamlitApplicationIriParameters;
import org.garvora.snowflake.SnowflakeStreamlitApplicationMint;
import org.garvora.snowflake.SnowflakeTag;
import org.garvora.snowflake.SnowflakeTagIriParameters;
import org.garvora.snowflake.SnowflakeTagMint;
import org.garvora.snowflake.SnowflakeTagValue;
import org.garvora.snowflake.SnowflakeTagValueIriParameters;
import org.garvora.snowflake.SnowflakeTagValueMint;
import org.garvora.snowflake.SnowflakeTaskIriParameters;
import org.garvora.snowflake.SnowflakeTaskMint;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.KosCollectorUtil;
import org.garvora.util.RdfUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads Snowflake ACCOUNT_USAGE views for object dependencies and stored procedure details. It
 * mints Snowflake-specific IRIs for tables, tasks, procedures and functions.
 *
 * <p>
 * Snowflake-specific JDBC collector that adds table usage, access history lineage and policies to
 * the catalog graph. The three collections below live as long as the instance, so their
 * de-duplication spans every call made on it, and they are concurrent sets and maps.
 *
 * <p>
 * Harvests Snowflake semantic views into the catalog model, turning each logical table, metric,
 * dimension and fact into its own resource linked to the view.
 */
@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {
    /**
     * getCollectorName returns the same literal directly rather than reading this constant.
     */
    static final String COLLECTOR_NAME = "Snowflake";

    /**
     * The pattern ends in "Z", so it reads and writes a numeric offset such as "+0000" or "-0800".
     * getZonedDateTime tries it first, and getSchemasAlteredSince uses it to format the threshold
     * that is compared in SQL.
     */
    static final DateTimeFormatter SNOWFLAKE_TIMESTAMP_LTZ_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS Z");
    /**
     * The trailing "z" is a zone-name field. getZonedDateTime falls back to this formatter only
     * when the offset form fails to parse.
     */
    static final DateTimeFormatter SNOWFLAKE_TIMESTAMP_NTZ_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS z");
    /**
     * Rows fetched per round trip, both for every statement made by createStatementWithFetchSize
     * and for the altered-schema prepared statement.
     */
    private static final int DEFAULT_FETCH_SIZE = 500;
    /**
     * The table type string appears in four places: it is added to the view types searched,
     * written into BaseTableMetadata, mapped to the SnowflakeSemanticView class and, lower-cased,
     * used as the type label.
     */
    private static final String TYPE_SEMANTIC_VIEW = "SEMANTIC VIEW";
    /**
     * The pattern needs exactly three non-empty, dot-free parts. "DB.SCH.T" gives groups DB, SCH
     * and T. A name with a dot inside a part, or with only two parts, does not match, and
     * catalogAccessHistoryLineageEdge skips it.
     */
    private static final Pattern FULLY_QUALIFIED_TABLE_NAME_PATTERN =
        Pattern.compile("^([^.]+)\\.([^.]+)\\.([^.]+)$");

    /**
     * URIs of functions, procedures and policies that already have a hasOwner link. Each of these
     * resources can be met on many result rows, and the check keeps it to one owner per run.
     */
    private final Set<String> resourcesWithOwner = ConcurrentHashMap.newKeySet();

    /**
     * URIs of functions and procedures whose basic metadata (type, schema link, localId and title)
     * the checkAndHarvest methods have already written in this run.
     */
    private final Set<String> resourcesWithType = ConcurrentHashMap.newKeySet();
    /**
     * Filled only by collectBaseTableProperties and by the test hook addHarvestedTableUri.
     * Access-history lineage and usage percentiles write nothing for a table whose URI is not in
     * this set.
     */
    private final Set<String> harvestedTableUris = ConcurrentHashMap.newKeySet();
	
	/**
	 * DMF.catalog reads and fills this set, so the built-in SNOWFLAKE database is cataloged only
	 * once per run however many harvested databases use built-in metric functions.
	 */
	private final Set<String> harvestedDatabaseUris = ConcurrentHashMap.newKeySet();
    /**
     * Pairs of (source table URI, target table URI). The first time a pair is added, the
     * sourcedDataFrom triple is written, so repeated access-history rows create no more triples.
     */
    private final Set<Pair<String, String>> harvestedAccessHistoryLineageEdges =
        ConcurrentHashMap.newKeySet();
    /**
     * Maps a task URI to the blank-node PotentialActivity shared by every lineage derivation
     * attributed to that task in this run.
     */
    private final Map<String, Resource> accessHistoryTaskPotentialActivities = new ConcurrentHashMap<>();
    /**
     * Held by collectDetail around clearing the shared sets and running the whole base collection.
     * A second call on the same instance blocks until the first has finished.
     */
    private final Monitor mutex = new Monitor();

    private static final String STREAMLIT_APP_BASE_URL = "https://app.snowflake.com";
    /**
     * initContext writes these keys. collectExternalUrl reads them back by the same literal
     * strings rather than through these constants.
     */
    private static final String SNOWFLAKE_ACCOUNT_CONTEXT_PROPERTY_KEY = "snowflake-account";
    private static final String SNOWFLAKE_ORG_CONTEXT_PROPERTY_KEY = "snowflake-org";


    /**
     * A single static mapper that parses tag allowed values, DMF reference arguments and
     * semantic-view array properties. Its readValue methods may be called from any thread once it
     * is configured.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    /**
     * The anonymous subclass keeps the List<String> element type at runtime, so Jackson builds a
     * list of strings rather than an untyped list.
     */
    private static final TypeReference<List<String>> STRING_LIST_TYPE = new TypeReference<List<String>>() {};

    public SnowflakeCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics, @NonNull Model model) {
        super(connectionFactory, metrics, model);
    }

    /**
     * Same as the main constructor, plus a ClassificationServiceFactory that the base class uses
     * in place of its default.
     */
    @VisibleForTesting
    public SnowflakeCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics,
                              @NonNull Model model, @NonNull ClassificationServiceFactory classificationServiceFactory) {
        super(connectionFactory, metrics, model, classificationServiceFactory);
    }

    /**
     * The caller owns the returned statement and must close it. Every query made through it
     * fetches DEFAULT_FETCH_SIZE rows per round trip.
     */
    private static Statement createStatementWithFetchSize(Connection conn) throws SQLException {
        Statement stmt = conn.createStatement();
        stmt.setFetchSize(DEFAULT_FETCH_SIZE);

        return stmt;
    }

    /**
     * iterate over any schemas identified as altered under the SNOWFLAKE database's ACCOUNT_USAGE schema
     * and remove any of those results which are not under configured schemas
     *
     * @param alteredSchemas schemas which indicate they've been altered.
     * @param config catalog configuration used for this request
     * @return set of schemas which match catalog configuration.
     */
    @VisibleForTesting
    Set<QualifiedSchemaName> reconcileAlteredSchemasWithConfig(Set<QualifiedSchemaName> alteredSchemas,
                                                               SnowflakeConfig config) {
        // When every schema is cataloged, the set is returned as it came in, with nothing removed.
        if (!config.isCatalogAllSchemas()) {
            // Configured schema names go through the same literal-identifier conversion as
            // database names, so they compare equal to the stored form returned by ACCOUNT_USAGE.
            Set<String> configSchemas = config.getSchema().stream()
                    .map(getCollectorContext().getLiteralIdentifierConverter()::convertLiteralIdentifier)
                    .collect(Collectors.toSet());
            // Removes from the caller's set in place and returns that same set, so the argument
            // must be a set that allows removal.
            alteredSchemas.removeIf(alteredSchema -> !configSchemas.contains(alteredSchema.getSchema()));
        }
        return alteredSchemas;
    }

    /**
     * Returns the schemas in the configured databases in which a schema, tag, procedure, function,
     * policy, table or view changed at or after the threshold, narrowed to configured schemas. For
     * example, a threshold of 12:00 sends 09:00 to the query.
     */
    public Set<QualifiedSchemaName> getSchemasAlteredSince(SnowflakeConfig config, ZonedDateTime threshold) {
        // Falls back to a Logback reporter when no event reporter has been set, so this method can
        // run before a reporter exists.
        EventReporter eventReporter = (getEventReporter() == null) ? LogbackEventReporter.forSource(getClass())
                : getEventReporter();
        // Look back three extra hours as a safety margin
        threshold = threshold.minusHours(3);
        // If connecting fails, this empty set is what gets reconciled and returned.
        Set<QualifiedSchemaName> ret = Collections.emptySet();
        // Connects to the SNOWFLAKE database, because the ACCOUNT_USAGE views live there.
        try (ResilientConnection resilientConnection = connect(config, "SNOWFLAKE")) {
            Connection conn = resilientConnection.getConnection();
            ret = new HashSet<>();
            // One combined query per configured database. The per-database results are merged into
            // one mutable set, which reconcileAlteredSchemasWithConfig then narrows.
            for (String database : config.getDatabase()) {
                ret.addAll(getSchemasAlteredSince(conn, database, threshold, eventReporter));
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred executing query to determine altered schemas.",
                    "Ensure the credentials used have permissions to select from the SNOWFLAKE database.", e);
        }
        // The caller gets a read-only view, whichever path produced the set.
        return Collections.unmodifiableSet(reconcileAlteredSchemasWithConfig(ret, config));
    }

    /**
     * Each result row is one (database, schema) pair that the combined query found altered for a
     * single database.
     */
    @VisibleForTesting
    Set<QualifiedSchemaName> getSchemasAlteredSince(Connection conn, String database, ZonedDateTime threshold,
                                                    EventReporter eventReporter) {
        log.debug("Determining schemas that have changed in database {} since {}", database,
                threshold.format(DateTimeFormatter.ISO_ZONED_DATE_TIME));

        Set<QualifiedSchemaName> ret = new HashSet<>();
        // The database name is converted to its stored literal form so the equality filters on
        // catalog_name and similar columns match.
        String convertedDatabase = getCollectorContext().getLiteralIdentifierConverter()
                .convertLiteralIdentifier(database);

        // The threshold is bound as a text value that carries its offset, so Snowflake compares it
        // against the timestamp columns in the right zone.
        String thresholdFormatted = threshold.format(SNOWFLAKE_TIMESTAMP_LTZ_FORMATTER);

        // Combined query consolidating all schema freshness checks into one statement
        String combinedQuery = """
            WITH altered_schemas AS (
                -- Schemas
                SELECT DISTINCT catalog_name AS db, schema_name AS s
                FROM snowflake.account_usage.schemata
                WHERE catalog_name = ? AND last_altered >= ?
                
                UNION ALL
                
                -- Tags
                SELECT DISTINCT tag_database AS db, tag_schema AS s
                FROM snowflake.account_usage.tags
                WHERE tag_database = ? AND (deleted >= ? OR last_altered >= ?)
                
                UNION ALL
                
                -- Procedures
                SELECT DISTINCT procedure_catalog AS db, procedure_schema AS s
                FROM snowflake.account_usage.procedures
                WHERE procedure_catalog = ? AND (deleted >= ? OR last_altered >= ?)
                
                UNION ALL
                
                -- Functions
                SELECT DISTINCT function_catalog AS db, function_schema AS s
                FROM snowflake.account_usage.functions
                WHERE function_catalog = ? AND (deleted >= ? OR last_altered >= ?)
                
                UNION ALL
                
                -- Row Access Policies
                SELECT DISTINCT policy_catalog AS db, policy_schema AS s
                FROM snowflake.account_usage.row_access_policies
                WHERE policy_catalog = ? AND (deleted >= ? OR last_altered >= ?)
                
                UNION ALL
                
                -- Masking Policies
                SELECT DISTINCT policy_catalog AS db, policy_schema AS s
                FROM snowflake.account_usage.masking_policies
                WHERE policy_catalog = ? AND (deleted >= ? OR last_altered >= ?)
                
                UNION ALL
                
                -- Tables
                SELECT DISTINCT table_catalog AS db, table_schema AS s
                FROM snowflake.account_usage.tables
                WHERE table_catalog = ? AND (deleted >= ? OR last_altered >= ? OR last_ddl >= ?)
                
                UNION ALL
                
                -- Views
                SELECT DISTINCT table_catalog AS db, table_schema AS s
                FROM snowflake.account_usage.views
                WHERE table_catalog = ? AND (deleted >= ? OR last_altered >= ? OR last_ddl >= ?)
            )
            SELECT DISTINCT db, s FROM altered_schemas WHERE db IS NOT NULL AND s IS NOT NULL
            """;

        // The query has 25 placeholders, bound by position in the order of the UNION ALL branches:
        // first the database name, then one threshold for each timestamp column in that branch. A
        // new branch or column needs a binding added at the matching position.
        try (PreparedStatement ps = conn.prepareStatement(combinedQuery)) {
            ps.setFetchSize(DEFAULT_FETCH_SIZE);

            // Set parameters for each UNION ALL section
            int paramIndex = 1;

            // Schemas: catalog_name, last_altered
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);

            // Tags: tag_database, deleted, last_altered
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);

            // Procedures: procedure_catalog, deleted, last_altered
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);

            // Functions: function_catalog, deleted, last_altered
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);

            // Row Access Policies: policy_catalog, deleted, last_altered
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);

            // Masking Policies: policy_catalog, deleted, last_altered
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);

            // Tables: table_catalog, deleted, last_altered, last_ddl
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);

            // Views: table_catalog, deleted, last_altered, last_ddl
            ps.setString(paramIndex++, convertedDatabase);
            ps.setString(paramIndex++, thresholdFormatted);
            ps.setString(paramIndex++, thresholdFormatted);
            // The 25th and last binding, so the index is not incremented.
            ps.setString(paramIndex, thresholdFormatted);

            log.debug("Executing combined schema freshness query");
            // The outer SELECT DISTINCT and the HashSet both remove duplicates. A schema changed
            // in several object kinds therefore appears once.
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ret.add(QualifiedSchemaName.builder()
                            .database(rs.getString("DB"))
                            .schema(rs.getString("S"))
                            .build());
                }
            }
        } catch (SQLException sqle) {
            // The error is reported without the exception. Rows read before the failure stay in
            // the result, which is usually empty.
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "Error obtaining altered schemas; this is often due to lack of permissions to the SNOWFLAKE.ACCOUNT_USAGE schema",
                    "Run the collector using ACCOUNTADMIN role", null);
        }
        log.debug("Found the following altered schemas: {}", ret);
        return Collections.unmodifiableSet(ret);
    }

    /**
     * Stores the current Snowflake account and organization names in the environment context.
     * collectExternalUrl later builds table console URLs from them.
     */
    @Override
    protected CollectorEnvironmentContext initContext(SnowflakeConfig config, String databaseName) {
        // The context is returned even when the queries fail. It then has no Snowflake properties,
        // and no external URLs are written for tables.
        CollectorEnvironmentContext ret = CollectorEnvironmentContext.builder().build();
        try (ResilientConnection resilientConnection = connect(config, databaseName)) {
            Connection conn = resilientConnection.getConnection();
            // One statement runs both queries in turn. Each query closes the previous result set,
            // which has already been read.
            try (Statement s = createStatementWithFetchSize(conn)) {
                String account = getSnowflakeAccount(s);
                String organization = getSnowflakeOrg(s);
                // A null value is left out rather than stored, and collectExternalUrl needs both
                // keys to be present.
                if (account != null) {
                    ret.getStringProperties().put(SNOWFLAKE_ACCOUNT_CONTEXT_PROPERTY_KEY,account);
                    log.debug("Populating Snowflake environment context: account={}", account);
                }
                if (organization != null) {
                    ret.getStringProperties().put(SNOWFLAKE_ORG_CONTEXT_PROPERTY_KEY, organization);
                    log.debug("Populating Snowflake environment context: organization={}", organization);
                }

            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred executing query to determine snowflake organization and account. Unable to harvest external URLs for tables.",
                    "Ensure the credentials used have permissions to execute \"SELECT CURRENT_ACCOUNT()\" and \"SELECT CURRENT_ORGANIZATION_NAME()\".",
                    e);
        }

        return ret;
    }

    /**
     * Adds key-pair authentication to the base connection properties after checking three rules: a
     * key file and a non-empty password cannot both be set, the key file must exist, and a user
     * must be given with the key.
     */
    @Override
    protected Properties getConnectionProperties(SnowflakeConfig config) {
        // Falls back to a Logback reporter when no event reporter has been set.
        EventReporter eventReporter = (getEventReporter() == null) ? LogbackEventReporter.forSource(getClass())
                : getEventReporter();
        Properties properties = super.getConnectionProperties(config);

        String user = config.getUser();
        String password = config.getPassword();
        File keyFile = config.getKeyFile();
        String keyPassword = config.getKeyFilePassword();

        // An empty password counts as no password, so a key file combined with an empty password
        // passes this check.
        if (keyFile != null && password != null && !password.isEmpty()) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "The password and private-key-file are mutually exclusive options.",
                    "Specify only one of username/password or private key file for authentication.",
                    null, getClass());
            // Each rule breaks by reporting a configuration warning and then throwing
            // CollectorException, so no connection is tried with a bad configuration.
            throw new CollectorException("password and private-key-file are mutually exclusive options, specify only one of these");
        }

        if (keyFile != null) {
            if (!keyFile.exists()) {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "The key file specified does not exist: " + keyFile.getAbsolutePath(),
                        "Verify the key file path used is valid.",
                        null, getClass());
                throw new CollectorException("The key file specified does not exist: " + keyFile.getAbsolutePath());
            }
            if (user == null || user.isEmpty()) {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "The user option must be specified when using a private key file to authenticate.",
                        "Run with the user which the key is assigned to in Snowflake.",
                        null, getClass());
                throw new CollectorException("The user option must be specified when using a private key file to authenticate. Run with the user which the key is assigned to in Snowflake.");
            }
            // The key file's absolute path and optional password are added to the properties.
            // Without a key file, the base properties are returned unchanged.
            SnowflakeUtil.addKeyFileToProperties(properties, keyFile.getAbsolutePath(), keyPassword, eventReporter);
        }
        return properties;
    }

    @Override
    public String generateJdbcUrl(SnowflakeConfig config, String databaseName) {
        // When no role is configured, the role defaults to ACCOUNTADMIN. getAllDatabases passes a
        // null database name, which builds a URL not bound to any database.
        return SnowflakeUtil.makeJdbcUrl(config.getHost(), (config.getRole() == null) ? "ACCOUNTADMIN" : config.getRole(),
                config.getApplication(), config.getWarehouse(), databaseName);
    }

    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_SNOWFLAKE;
    }

    /**
     * Appends the semantic view type to the base list, so semantic views are listed along with
     * ordinary views.
     */
    @Override
    protected String[] getViewTypesToSearch(SnowflakeConfig config) {
        ArrayList<String> viewTypesToSearch = new ArrayList<>(List.of(super.getViewTypesToSearch(config)));
        viewTypesToSearch.add(TYPE_SEMANTIC_VIEW);
        return viewTypesToSearch.toArray(new String[]{});
    }

    /**
     * Lists every database visible to the role by running "show terse databases" without a bound
     * database and reading the name column.
     */
    @Override
    protected Set<String> getAllDatabases(SnowflakeConfig config) throws SQLException {
        Set<String> ret = new HashSet<>();
        try (Timer.Context ignored = timer("getAllDatabases")) {
            try (ResilientConnection connection = connect(config, null);
                Statement s = createStatementWithFetchSize(connection.getConnection());
                ResultSet rs = s.executeQuery("show terse databases")
            ) {
                while (rs.next()) {
                    ret.add(rs.getString("name"));
                }
            }
        }

        return ret;
    }

    /**
     * Starts from the base metadata map, then runs SHOW MATERIALIZED VIEWS and SHOW SEMANTIC
     * VIEWS, each on its own connection, to correct the table type. Returned names are matched
     * exactly against the map's keys, and names not in the map are ignored.
     */
    @Override
    protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(SnowflakeConfig config, String databaseName,
                                                                       DatabaseMetaData databaseMetaData,
                                                                       String databaseSchema, CollectorEnvironmentContext context) {
        Map<String, BaseTableMetadata> tableMap = super.buildBaseTableMetadataMap(config, databaseName, databaseMetaData,
                databaseSchema, context);
        List<String> materializedViewNames = new ArrayList<>();

        // update table type to materialized views
        String schemaResultQuery = "show materialized views in %s.%s".formatted(quoteIdentifier(databaseName), quoteIdentifier(databaseSchema));
        // If this SHOW fails, a permissions warning is reported and the materialized view types
        // are left as the base class set them. The semantic view step still runs.
        try (ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = createStatementWithFetchSize(resilientConnection.getConnection());
             ResultSet rs = s.executeQuery(schemaResultQuery)) {
            while (rs.next()) {
                materializedViewNames.add(rs.getString("name"));
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve materialized view names in schema " + databaseSchema + ".",
                    "Ensure the credentials used have adequate permissions to query SHOW MATERIALIZED VIEWS.",
                    e);
        }
        // The semantic view pass runs after this one, so a name returned by both SHOW commands
        // ends up typed as a semantic view.
        materializedViewNames.stream().map(tableMap::get).filter(Objects::nonNull)
                .forEach(baseTableMetadata -> baseTableMetadata.setTableType("MATERIALIZED VIEW"));

        // update table type to semantic views
        List<String> semanticViewNames = new ArrayList<>();
        String semanticViewQuery = "SHOW SEMANTIC VIEWS IN %s.%s".formatted(quoteIdentifier(databaseName), quoteIdentifier(databaseSchema));
        try (ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = createStatementWithFetchSize(resilientConnection.getConnection());
             ResultSet rs = s.executeQuery(semanticViewQuery)) {
            while (rs.next()) {
                semanticViewNames.add(rs.getString("name"));
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve semantic views in schema %s.".formatted(databaseSchema),
                    "Ensure the credentials used have adequate permissions to query SHOW SEMANTIC VIEWS.",
                    e);
        }
        semanticViewNames.stream().map(tableMap::get).filter(Objects::nonNull)
                .forEach(baseTableMetadata -> baseTableMetadata.setTableType(TYPE_SEMANTIC_VIEW));

        return tableMap;
    }

    /**
     * Maps the SEMANTIC VIEW table type to the SnowflakeSemanticView class. Every other type keeps
     * the view type chosen by the base class.
     */
    @Override
    protected Resource overrideCustomViewType(Resource viewType, String tableType) {
        if (TYPE_SEMANTIC_VIEW.equals(tableType)) {
            return SnowflakeKosTerms.SnowflakeSemanticView;
        }
        return viewType;
    }

    /**
     * Semantic views are labelled "semantic view". Every other type keeps the label passed in.
     */
    @Override
    protected String generateCustomTableTypeLabel(Resource tableTypeResource, String originTableTypeLabel) {
        if (tableTypeResource.equals(SnowflakeKosTerms.SnowflakeSemanticView)) {
            return TYPE_SEMANTIC_VIEW.toLowerCase();
        }
        return originTableTypeLabel;
    }

    /**
     * Builds a semantic view resource for the SnowflakeSemanticView type and returns null for
     * every other type.
     */
    @Override
    protected DatabaseTable generateCustomDatabaseTableType(DatabaseAsset databaseAsset, String parentTableSchemaName,
                                                            String tableName, Resource tableTypeResource, MintFactory mintFactory,
                                                            SnowflakeConfig config) {
        DatabaseTable databaseTable = null;

        if (tableTypeResource.equals(SnowflakeKosTerms.SnowflakeSemanticView)) {
            databaseTable = generateSnowflakeSemanticView(databaseAsset, parentTableSchemaName, tableName, mintFactory, config);
        }

        return databaseTable;
    }

    /**
     * Mints the semantic view through the Snowflake stateful generator and its mint.
     * harvestSemanticViewsComponentsInSchema also calls this to get the same view resource before
     * attaching its components.
     */
    private SnowflakeSemanticView generateSnowflakeSemanticView(
            DatabaseAsset databaseAsset,
            String schemaName,
            String viewName,
            MintFactory mintFactory,
            SnowflakeConfig config) {

        // The parameters identify the view by context, subcontext, database location and id,
        // schema and view name.
        SnowflakeSemanticViewIriParameters semanticViewParams = getSnowflakeSemanticViewIriParameters(
                databaseAsset, schemaName, viewName, config);
        SnowflakeSemanticViewMint semanticViewMint = (SnowflakeSemanticViewMint) mintFactory
                .getMintFor(SnowflakeSemanticViewIriParameters.class);

        // A new stateful generator is made on each call, bound to the shared catalog model and the
        // configured IRI base.
        return SnowflakeKosTerms
                .statefulGenerator(getCatalogModel(), config.getIriBase())
                .generateSnowflakeSemanticView(semanticViewParams, semanticViewMint);
    }

    private SnowflakeSemanticViewIriParameters getSnowflakeSemanticViewIriParameters(
            DatabaseAsset databaseAsset,
            String schemaName,
            String viewName,
            SnowflakeConfig config) {

        // Context and subcontext come from resolveContext and resolveSubContext, the same way
        // getSnowflakeDatabaseTableIriParameters gets them.
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);

        return SnowflakeSemanticViewIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .semanticViewName(viewName)
                .build();
    }

    /*
     * Every Snowflake database includes an INFORMATION_SCHEMA schema.
     */
    @Override
    protected Set<String> getInformationSchemaNames() {
        // getFunctionFilter checks this set case-sensitively, so only a schema named exactly
        // INFORMATION_SCHEMA is matched.
        return Set.of("INFORMATION_SCHEMA");
    }

    /**
     * Builds a console link from the org and account that initContext stored, plus the database,
     * schema and table names, each passed through getSnowflakeEncodedUrl. Nothing is written
     * unless both org and account are present.
     */
    @Override
    protected void collectExternalUrl(SnowflakeConfig config, String databaseName, BaseTableMetadata baseTableMetadata, Resource tableTypeResource, Resource tableResource, CollectorEnvironmentContext environmentContext) {
        String snowflakeAccount = environmentContext.getStringProperties().get("snowflake-account");
        String snowflakeOrg = environmentContext.getStringProperties().get("snowflake-org");
        if (snowflakeOrg != null && snowflakeAccount != null) {
            // Only the plain table type gets "table". Views, materialized views and semantic views
            // all get "view".
            String tableType = KosTerms.DatabaseTable.equals(tableTypeResource) ? "table" : "view";
            String pathUrl = getSnowflakeEncodedUrl(baseTableMetadata.getDatabaseName()) + "/schemas/" + getSnowflakeEncodedUrl(baseTableMetadata.getParentTableSchemaName()) + "/" + tableType + "/" + getSnowflakeEncodedUrl(baseTableMetadata.getTableName());
            String url = "https://app.snowflake.com/" + snowflakeOrg + "/" + snowflakeAccount + "/#/data/databases/" + pathUrl;
            harvestExternalUrl(url, tableResource);
        }
    }

    /**
     * Reports a lineage warning for the view whose SQL could not be parsed. Nothing else is done
     * here.
     */
    @Override
    protected void handleUnresolvedSelectParsing(SnowflakeConfig config, String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata, MintFactory mintFactory) {

        // generate warning
        getEventReporter().reportWarning(
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                "Failed to parse view SQL for view %s.%s; lineage will not be collected but the view definition will still be stored.".formatted(
                        baseTableMetadata.getParentTableSchemaName(),
                        baseTableMetadata.getTableName()
                ),
                null,
                getClass()
        );
    }

    /**
     * Returns the text column of the first row from SHOW VIEWS LIKE, or null when no row matches
     * or the query fails. When it fails, two warnings are reported: one for permissions and one
     * for lineage.
     */
    @Override
    protected String getViewSql(SnowflakeConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        String schemaName = baseTableMetadata.getParentTableSchemaName();
        String viewName = baseTableMetadata.getTableName();
        // Null stays the result when there are no rows and when the query fails.
        String ret = null;
        InstrumentationUtil.start("snowflake get view sql query");
        // The view name is placed inside a single-quoted LIKE pattern with its quotes doubled. The
        // database and schema are quoted as identifiers.
        try (Timer.Context ignored = timer("getViewSql");
             ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = createStatementWithFetchSize(resilientConnection.getConnection());
             ResultSet viewResultSet = s.executeQuery("show views like '" + viewName.replace("'", "''") + "' in " + quoteIdentifier(databaseName) + "." + quoteIdentifier(schemaName))
        ) {
            if (viewResultSet.next()) {
                ret = viewResultSet.getString("text");
                getEventReporter().reportStatusUpdateInfo("Harvesting intra-database lineage from view: " + schemaName + "." + viewName);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve view select SQL. Unable to parse lineage for view " + viewName + " in schema " + schemaName + ".",
                    "Ensure the credentials used have permissions to execute \"SHOW VIEWS LIKE\" for this view.",
                    e
            );
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to retrieve view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.",
                    "See the log for more information.",
                    e
            );
        }
        // Sits outside the try block, so the instrumentation section started above is ended
        // whether or not the query fails.
        InstrumentationUtil.end();
        return ret;
    }

    /**
     * Works like getViewSql, but uses SHOW MATERIALIZED VIEWS LIKE and records no timer.
     */
    @Override
    protected String getMaterializedViewSql(SnowflakeConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        String schemaName = baseTableMetadata.getParentTableSchemaName();
        String viewName = baseTableMetadata.getTableName();
        String ret = null;
        InstrumentationUtil.start("snowflake get materialized view sql query");
        try (ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = createStatementWithFetchSize(resilientConnection.getConnection());
             ResultSet viewResultSet = s.executeQuery("show materialized views like '" + viewName.replace("'", "''") + "' in " + quoteIdentifier(databaseName) + "." + quoteIdentifier(schemaName))
        ) {
            if (viewResultSet.next()) {
                ret = viewResultSet.getString("text");
                getEventReporter().reportStatusUpdateInfo("Harvesting intra-database lineage from materialized view: " + schemaName + "." + viewName);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve view select SQL. Unable to parse lineage for materialized view " + viewName + " in schema " + schemaName + ".",
                    "Ensure the credentials used have permissions to execute \"SHOW MATERIALIZED VIEWS LIKE\" for this view.",
                    e
            );
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to retrieve materialized view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.",
                    "See the log for more information.",
                    e
            );
        }
        InstrumentationUtil.end();
        return ret;
    }

    /**
     * Serializes collection runs on this instance and resets the per-run de-duplication state
     * before handing over to the base collection.
     */
    @Override
    protected void collectDetail(SnowflakeConfig config, MintFactory mintFactory) {
        try {
            log.trace("Waiting for Snowflake collector mutex.");
            // Entering the monitor blocks while another collectDetail call on this instance is
            // running.
            mutex.enter();
            log.trace("Acquired Snowflake collector mutex.");

            // clear state left over from any previous collection
            resourcesWithOwner.clear();
            resourcesWithType.clear();
            harvestedTableUris.clear();
            harvestedDatabaseUris.clear();
            harvestedAccessHistoryLineageEdges.clear();
            accessHistoryTaskPotentialActivities.clear();

            // All hooks, postConvert included, run inside the monitor, so the shared sets are only
            // cleared between runs.
            super.collectDetail(config, mintFactory);
        } finally {
            // The monitor is released even when the base collection throws.
            mutex.leave();
            log.trace("Released Snowflake collector mutex.");
        }
    }

    /**
     * Runs the optional Snowflake harvests for one database, each switched on by its own config
     * flag, in this fixed order: tags, system tags, policies, semantic view components, table
     * usage, access-history lineage, data metric functions, Streamlit apps, tasks.
     */
    @Override
    protected void postConvert(
            SnowflakeConfig config,
            ResilientConnection connection,
            DatabaseAsset databaseAsset,
            Map<String, Map<String, Set<String>>> schemaTableColumnMap,
            MintFactory mintFactory) {

        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        // The schemas in scope are the keys of the schema-to-table-to-column map that the base
        // conversion built, so only schemas that were converted are harvested.
        Set<String> schemasToProcess = schemaTableColumnMap.keySet();
        // One generic and one Snowflake generator are shared by all harvests in this call.
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        // An SQLException thrown by tag, system tag, policy, usage or lineage harvesting skips
        // every harvest after it. The semantic view, DMF, Streamlit and task harvests catch their
        // own errors and do not throw here.
        try {
            if (config.isTagCollection() || config.isTagCollectionAll()) {
                InstrumentationUtil.start("harvesting tags");
                harvestTags(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();

                InstrumentationUtil.start("harvesting system tags");
                harvestSystemTags(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake tag metadata is disabled.");
            }
            if (config.isPolicyCollection() || config.isPolicyCollectionAll()) {
                InstrumentationUtil.start("harvesting policies");
                harvestPolicies(connection, generator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake policy metadata is disabled.");
            }
            if (config.isSemanticViewCollection()) {
                InstrumentationUtil.start("harvesting semantic views");
                harvestSemanticViewsComponents(connection, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake semantic view components is disabled.");
            }

            if (config.isTableUsageCollection()) {
                InstrumentationUtil.start("harvesting table usage");
                harvestTableUsage(connection, databaseAsset, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake table usage metadata is disabled.");
            }
            if (config.isAccessHistoryLineageCollection()) {
                InstrumentationUtil.start("harvesting access history lineage");
                harvestAccessHistoryLineage(connection, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake access history lineage is disabled.");
            }
            if (config.isDataMetricFunctionCollection()) {
                InstrumentationUtil.start("harvesting DMFs");
                harvestDataMetricFunctionDetails(connection, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake data metric function details is disabled.");
            }
            if (config.isStreamlitAppCollection()) {
                InstrumentationUtil.start("harvesting streamlit apps");
                harvestStreamlitApps(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, mintFactory, config);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake Streamlit apps is disabled.");
            }
            // Unlike the other harvests, no info message is reported when task collection is
            // disabled.
            if (config.isTaskCollection()) {
                InstrumentationUtil.start("harvesting tasks");
                harvestTasks(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            }
        } catch (SQLException e) {
            // An SQLException with error code 2003 is reported as an access-denied warning that
            // names the configured role. Any other code gives a generic warning that carries the
            // exception.
            if (2003 == e.getErrorCode()) {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                        "Access to the snowflake.account_usage database/schema is denied. To harvest Snowflake tag, policy, and/or table usage information into the catalog, use a role with adequate permissions (current role is %s)".formatted(config.getRole())
                );
            } else {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Unable to harvest Snowflake object tag, policy, and/or table usage information",
                        "See the log for more information.",
                        e
                );
            }
        }
    }

    @Override
    protected boolean overrideConfiguredDatabaseWithConnectionCatalog() {
        return false;
    }

    /**
     * After the base class writes the table, its URI is recorded in harvestedTableUris.
     * Access-history lineage and usage percentiles only write for tables recorded there.
     */
    @Override
    protected void collectBaseTableProperties(
            SnowflakeConfig config,
            Resource db,
            BaseTableMetadata baseTableMetadata,
            DatabaseAsset databaseAsset,
            Resource tableTypeResource,
            DatabaseTable databaseTable,
            String tableTypeLabel,
            String parentTableSchemaName,
            MintFactory mintFactory) {
        super.collectBaseTableProperties(
                config,
                db,
                baseTableMetadata,
                databaseAsset,
                tableTypeResource,
                databaseTable,
                tableTypeLabel,
                parentTableSchemaName,
                mintFactory
        );

        // The base class may pass a null table, and such a table is not recorded.
        if (databaseTable != null) {
            harvestedTableUris.add(databaseTable.getWrappedResource().getURI());
        }
    }

    /**
     * Lists all data metric functions in the account, catalogs each one that applies to this
     * database, and then catalogs its table associations and observations. A failed query is
     * passed to handleConnectionError.
     */
    private void harvestDataMetricFunctionDetails(
            ResilientConnection connection,
            DatabaseAsset databaseAsset,
            Set<String> schemasToProcess,
            SnowflakeConfig config,
            MintFactory mintFactory) {
        try {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

            // getDataMetricFunctions also catalogs the SNOWFLAKE database on every call.
            for (DMF dmf : getDataMetricFunctions(connection.getConnection(), config, generator, mintFactory)) {
                // catalog returns false for a custom DMF outside this database or outside the
                // schemas in scope. No associations are harvested for it.
                if (dmf.catalog(config, databaseAsset, schemasToProcess, mintFactory)) {
                    harvestDataMetricFunctionTableAssociations(generator, databaseAsset, schemasToProcess, config, connection.getConnection(), dmf, mintFactory);
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Database exception encountered harvesting data metric function details ", e);
        }
    }

    /**
     * Calls the database's DATA_METRIC_FUNCTION_REFERENCES table function with the DMF's quoted
     * FQN. REF_ARGUMENTS is parsed into a VARIANT column named AV, and each reference row is
     * passed on as a DMFReference.
     */
    private void harvestDataMetricFunctionTableAssociations(
            KosTerms.StatefulGenerator generator,
            DatabaseAsset databaseAsset,
            Set<String> schemasToProcess,
            SnowflakeConfig config,
            Connection conn,
            DMF dmf,
            MintFactory mintFactory) throws SQLException {

        // The database name is put in without quotes, so it is resolved under Snowflake's
        // unquoted-identifier rules.
        try (Timer.Context ignored = timer("harvestDataMetricFunctionTableAssociations");
             Statement s = createStatementWithFetchSize(conn);
             ResultSet referencesResultSet = s.executeQuery(
                     "SELECT *, parse_json(REF_ARGUMENTS) as AV " +
                             "FROM TABLE( " + databaseAsset.getName() + ".INFORMATION_SCHEMA.DATA_METRIC_FUNCTION_REFERENCES(METRIC_NAME => '" + dmf.getFQN() + "' ))")) {

            // Each row is one table that the DMF is attached to. Its schedule and argument JSON
            // are kept for the association.
            while (referencesResultSet.next()) {
                harvestDataMetricFunctionTableAssociation(generator, databaseAsset, schemasToProcess, config, conn, dmf, DMFReference.builder()
                        .tableCatalogName(referencesResultSet.getString("REF_ENTITY_DATABASE_NAME"))
                        .tableSchemaName(referencesResultSet.getString("REF_ENTITY_SCHEMA_NAME"))
                        .tableName(referencesResultSet.getString("REF_ENTITY_NAME"))
                        .refArgumentsJson(referencesResultSet.getString("AV"))
                        .schedule(referencesResultSet.getString("SCHEDULE"))
                        .build(), mintFactory);
            }
        }
    }

    /**
     * Catalogs one DMF-to-table association and then reads that association's observations.
     */
    private void harvestDataMetricFunctionTableAssociation(
            KosTerms.StatefulGenerator generator,
            DatabaseAsset databaseAsset,
            Set<String> schemasToProcess,
            SnowflakeConfig config,
            Connection conn,
            DMF dmf,
            DMFReference dmfReference,
            MintFactory mintFactory) throws SQLException {

        // The reference is used only when its table is in this database (an exact, case-sensitive
        // name match) and in a schema being processed. References to other databases are left for
        // their own runs.
        if (databaseAsset.getName().equals(dmfReference.getTableCatalogName())
                && schemasToProcess.contains(dmfReference.getTableSchemaName())) {

            Resource functionResource = dmf.getFunctionResource();
            String tableFQN = dmfReference.getTableCatalogName() + "." + dmfReference.getTableSchemaName() + "." + dmfReference.getTableName();
            getEventReporter().reportStatusUpdateInfo("Harvesting data metric function %s association to table %s".formatted(dmf.getFQN(), tableFQN));
            // Order matters: the association resource must exist before its column arguments and
            // observations are linked to it.
            Resource associationResource = catalogDMFTableAssociationResource(generator, databaseAsset, dmfReference, functionResource, mintFactory, config);
            harvestDMFTableAssociationColumnArguments(generator, databaseAsset, dmfReference, associationResource, mintFactory, config);
            harvestDMFMetricObservations(config, conn, dmf, dmfReference, associationResource);
        }
    }

    /**
     * Reads up to getDataMetricFunctionObservationCount of the newest results for this DMF on this
     * table from the account's event table. Each result becomes a blank node with a time and a
     * typed value.
     */
    private void harvestDMFMetricObservations(
            SnowflakeConfig config,
            Connection conn,
            DMF dmf,
            DMFReference dmfReference,
            Resource associationResource) throws SQLException {

        // The event table is looked up again for every association, and that lookup runs its own
        // SHOW PARAMETERS query.
        String eventTableFQN = getEventTableName(config, conn);
        // With no event table, no observation query runs and no warning is repeated here.
        if (eventTableFQN != null) {
            String obsTimeResultFieldName = "OBS_TIME";
            String sql = buildDMFObservationQuery(eventTableFQN, dmf, dmfReference, obsTimeResultFieldName);
            String tableFQN = dmfReference.getTableCatalogName() + "." + dmfReference.getTableSchemaName() + "." + dmfReference.getTableName();

            try (Timer.Context ignored = timer("harvestDMFMetricObservations");
                 Statement s = createStatementWithFetchSize(conn);
                 ResultSet eventRS = s.executeQuery(sql)) {

                int obsToHarvest = config.getDataMetricFunctionObservationCount();
                int rows = 0;
                // next() is called before the count is checked. With a limit of 5 and 12 rows, the
                // newest 5 are kept. A limit of 0 or less keeps none.
                while (eventRS.next() && rows < obsToHarvest) {
                    rows++;
                    Timestamp obsTimestamp = eventRS.getTimestamp(obsTimeResultFieldName);
                    // The observation instant is placed in UTC. A null timestamp leaves the time
                    // property off but still creates the observation node.
                    ZonedDateTime obsTime = obsTimestamp != null
                            ? obsTimestamp.toInstant().atZone(ZoneId.of("UTC"))
                            : null;

                    String value = eventRS.getString("VALUE");
                    // Numeric text becomes a Double and "true" or "false" becomes a Boolean.
                    // Anything else stays a String, so the literal's datatype follows the value.
                    Object typedValue = convertDMFObservationValue(value);
                    log.debug("DMF observation for {} on table {}: {}, value={} ({})", dmf.getFQN(), tableFQN, obsTime, typedValue, typedValue != null ? typedValue.getClass().getSimpleName() : "");

                    // Each observation is a new blank node, so the same observation read in two
                    // runs appears twice in a model that keeps both.
                    Resource observationResource = getCatalogModel().createResource();
                    getCatalogModel().add(associationResource, SnowflakeKosTerms.hasObservedMetricResult, observationResource);
                    addNullableZonedDateTimeLiteralToModel(observationResource, SnowflakeKosTerms.dataMetricObservationTime, obsTime);

                    // A null value gives an observation node with only its time.
                    if (typedValue != null) {
                        getCatalogModel().add(observationResource, SnowflakeKosTerms.dataMetricObservationValue, ResourceFactory.createTypedLiteral(typedValue));
                    }
                }
            }
        }
    }

    /**
     * Returns null for null. Otherwise doubles backslashes and single quotes for use inside a
     * single-quoted Snowflake literal, for example it's becomes it''s.
     */
    private static String escapeStringLiteral(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Wraps the name in double quotes and doubles any inner double quote, so my"tbl becomes
     * "my""tbl". This keeps case and special characters in SHOW and SELECT commands. Null stays
     * null.
     */
    private static String quoteIdentifier(String identifier) {
        return identifier == null ? null : "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /**
     * Turns the REF_ARGUMENTS JSON array into an ordered column list on the association. Entry i
     * gets columnIndex i (starting at 0) and points to the column of that name in the referenced
     * table.
     */
    private void harvestDMFTableAssociationColumnArguments(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, DMFReference dmfReference, Resource associationResource, MintFactory mintFactory, SnowflakeConfig config) {
        try {
            // Only each argument's name is used. Fields the DMFRefArguments class lacks are
            // ignored.
            DMFRefArguments[] refArguments = OBJECT_MAPPER.readValue(dmfReference.getRefArgumentsJson(), DMFRefArguments[].class);
            // An empty array adds no column list node at all.
            if (refArguments.length > 0) {
                Resource columnListResource = getCatalogModel().createResource();
                getCatalogModel().add(associationResource, SnowflakeKosTerms.hasColumnArgumentAssocation, columnListResource);
                // The index follows array order, so the first argument gets index 0.
                for (int i = 0; i < refArguments.length; i++) {
                    DMFRefArguments argument = refArguments[i];
                    Resource columnListEntryResource = getCatalogModel().createResource();
                    getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);
                    getCatalogModel().add(columnListEntryResource, KosTerms.columnIndex, ResourceFactory.createTypedLiteral(i));
                    Resource columnResource = generateDatabaseColumn(generator, databaseAsset, dmfReference.getTableSchemaName(), dmfReference.getTableName(), argument.getName(), mintFactory, config).getWrappedResource();
                    getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);
                }
            }
        } catch (JsonProcessingException e) {
            // Unparseable JSON is reported together with its raw text, and nothing is added for
            // the arguments.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Unparseable DMF ref arguments json structure: " + dmfReference.getRefArgumentsJson());
        }
    }

    /**
     * Creates a typed blank-node association linking the function to the table and returns it so
     * that arguments and observations can hang from it.
     */
    private Resource catalogDMFTableAssociationResource(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, DMFReference dmfReference, Resource functionResource, MintFactory mintFactory, SnowflakeConfig config) {
        Resource associationResource = getCatalogModel().createResource();
        Resource tableResource = generateDatabaseTable(databaseAsset, dmfReference.getTableSchemaName(), dmfReference.getTableName(), mintFactory, config).getWrappedResource();
        // The schedule is written on the table resource, not on the association. Several DMFs
        // attached to one table therefore all add their schedules to that table.
        addNullableStringLiteralToModel(tableResource, SnowflakeKosTerms.dataMetricFunctionSchedule, dmfReference.getSchedule());
        getCatalogModel().add(associationResource, RDF.type, SnowflakeKosTerms.SnowflakeDataMetricFunctionTableAssociation);
        getCatalogModel().add(associationResource, SnowflakeKosTerms.associatesFunction, functionResource);
        getCatalogModel().add(associationResource, SnowflakeKosTerms.associatesTable, tableResource);
        return associationResource;
    }

    /**
     * Returns the value column of the account's EVENT_TABLE parameter, or null when no row is
     * returned.
     */
    private String getEventTableName(SnowflakeConfig config, Connection conn) throws SQLException {
        String eventTableFQN = null;
        try (Timer.Context ignored = timer("getEventTableName");
                Statement s = createStatementWithFetchSize(conn);
                ResultSet rs = s.executeQuery("SHOW PARAMETERS LIKE 'EVENT_TABLE' IN ACCOUNT")) {
            int rows = 0;
            // Every row is read, and each overwrites the previous value, so the last row wins. Its
            // name appears in the warning reported for several rows.
            while (rs.next()) {
                rows++;
                eventTableFQN = rs.getString("value");
            }
            // No rows means either no event table is set or the role cannot see it. The method
            // warns and returns null, and the caller then skips observations.
            if (rows == 0) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "No event table is associated with Snowflake account " + config.getHost() + " (or provided role does not have access). No metric observations will be harvested.");
            }
            else if(rows>1) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Multiple event tables are associated with Snowflake account %s. Metric observations will be harvested from the last one encountered (%s)".formatted(config.getHost(), eventTableFQN));
            }
        }
        return eventTableFQN;
    }

    /**
     * Catalogs the SNOWFLAKE database and returns one DMF per catalog.schema.name from SHOW DATA
     * METRIC FUNCTIONS IN ACCOUNT.
     */
    private Set<DMF> getDataMetricFunctions(Connection conn, SnowflakeConfig config, KosTerms.StatefulGenerator generator, MintFactory mintFactory) throws SQLException {
        String snowflakeDatabaseName = "SNOWFLAKE";
        // A fixed asset for the SNOWFLAKE database, using the configured context and location,
        // with id and name both set to SNOWFLAKE.
        DatabaseAsset snowflakeDatabaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(getDatabaseLocation(config))
                .id(snowflakeDatabaseName)
                .name(snowflakeDatabaseName)
                .build();

        // Catalog the SNOWFLAKE database object
        catalogDatabase(config, snowflakeDatabaseAsset, generator, mintFactory);
        // The set relies on DMF.equals and DMF.hashCode, which use only the three names. A
        // repeated function therefore keeps its first row's description.
        Set<DMF> dmfs = new HashSet<>();
        try (Timer.Context ignored = timer("getDataMetricFunctions");
             Statement s = createStatementWithFetchSize(conn);
             ResultSet rs = s.executeQuery("SHOW DATA METRIC FUNCTIONS IN ACCOUNT")) {
            while (rs.next()) {
                // functionResource is still null here. DMF.catalog sets it later.
                dmfs.add(new DMF(rs.getString("catalog_name"), rs.getString("schema_name"), rs.getString("name"), rs.getString("description")));
            }
        }
        return dmfs;
    }

    /**
     * Examples: "42" becomes the Double 42.0, "NaN" becomes Double.NaN, "TRUE" becomes Boolean
     * true and "abc" stays "abc". Null in gives null out.
     */
    private Object convertDMFObservationValue(String value) {
        if (value == null) return null;
        // try to convert the value to a double, then to a boolean
        Object typedValue = value;
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "Infinity", so those become
            // Doubles.
            typedValue = Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            try {
                // Boolean.parseBoolean does not throw. Only "true" or "false", in any case, become
                // a Boolean; other non-numeric text such as "abc" is kept as the original string.
                if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
                    typedValue = Boolean.parseBoolean(value);
                }
            } catch (NumberFormatException e) {
            }
        }
        return typedValue;
    }

    /**
     * Builds a query that returns the observation time (from the millisecond start-time field,
     * newest first) and the value, for events from this metric function on this one table.
     */
    private String buildDMFObservationQuery(String eventTableFQN, DMF dmf, DMFReference dmfReference, String obsTimeResultFieldName) {
        // Whitespace runs are collapsed before formatting, so the template's line breaks
        // disappear, while whitespace inside the names inserted afterwards is kept. The first and
        // last %s are both the time alias. The six name values are escaped as string literals, and
        // the event table name is inserted as it is.
        return """
                select TO_TIMESTAMP_LTZ(value:"snow.data_metric.query_start_time"::INT, 3) AS %s,
                value:"value"::variant AS value
                from %s
                WHERE value:"snow.data_metric.name" IS NOT NULL and
                value:"snow.table.name"::string = '%s' and
                value:"snow.table.schema.name"::string = '%s' and
                value:"snow.table.database.name"::string = '%s' and
                value:"snow.data_metric.name"::string = '%s' and
                value:"snow.data_metric.schema.name"::string = '%s' and
                value:"snow.data_metric.database.name"::string = '%s'
                ORDER BY %s DESC
                """.replaceAll("\\s+", " ").formatted(obsTimeResultFieldName, eventTableFQN,
                    escapeStringLiteral(dmfReference.getTableName()), escapeStringLiteral(dmfReference.getTableSchemaName()), escapeStringLiteral(dmfReference.getTableCatalogName()),
                    escapeStringLiteral(dmf.getFunctionName()), escapeStringLiteral(dmf.getSchemaName()), escapeStringLiteral(dmf.getCatalogName()), obsTimeResultFieldName);
    }

    /**
     * Reads the database's comment from SHOW DATABASES LIKE and stores it as the database
     * description.
     */
    @Override
    protected void collectExtendedDatabaseMetadata(SnowflakeConfig config, Resource databaseResource, DatabaseAsset databaseAsset, CollectorEnvironmentContext context, ResilientConnection connection, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake extended metadata for database: " + databaseAsset.getName());
        try {
            Connection conn = connection.getConnection();
            // The database name is escaped for the single-quoted LIKE pattern. Only the first
            // returned row is read.
            try (Timer.Context ignored = timer("collectExtendedDatabaseMetadata");
                 Statement s = createStatementWithFetchSize(conn);
                 ResultSet rs = s.executeQuery("show databases like '" + escapeStringLiteral(databaseAsset.getName()) + "'")) {
                // A database with no matching row, or a null comment, gets no description.
                if (rs.next()) {
                    addNullableStringLiteralToModel(databaseResource, KosTerms.description, getMetadataResultSetString(rs, "comment"));
                }
            } catch(SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake extended database metadata for " + databaseAsset.getName(), "Ensure the credentials used have permissions to execute \"SHOW DATABASES\"", ex);
            }
        } catch(SQLException ex) {
            handleConnectionError("Unable to harvest snowflake extended schema metadata for database " + databaseAsset.getName(), ex);
        }
    }

    /**
     * Reads created, last-altered and comment for one schema from the database's
     * INFORMATION_SCHEMA.SCHEMATA and writes them onto the schema resource.
     */
    @Override
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset, String databaseSchema, CollectorEnvironmentContext context, ResilientConnection connection) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake extended metadata for schema: " + databaseSchema);
        try {
            InstrumentationUtil.start("snowflake extended schema metadata query");
            Connection conn = connection.getConnection();
            // The database is quoted as an identifier and the schema name is escaped as a literal,
            // so the filter compares the exact stored name.
            String sql = "SELECT CREATED, LAST_ALTERED, COMMENT FROM " + quoteIdentifier(databaseAsset.getName()) + ".INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = '" + escapeStringLiteral(databaseSchema) +"'";
            try (Timer.Context ignored = timer("collectExtendedSchemaMetadata");
                 Statement s = createStatementWithFetchSize(conn);
                 ResultSet rs = s.executeQuery(sql)) {
                // Every matching row adds its values. Timestamps that neither formatter can parse
                // become null and are left off.
                while (rs.next()) {
                    ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                    ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));
                    addNullableZonedDateTimeLiteralToModel(schemaResource, KosTerms.created, created);
                    addNullableZonedDateTimeLiteralToModel(schemaResource, KosTerms.lastModified, lastAltered);
                    addNullableStringLiteralToModel(schemaResource, KosTerms.description, getMetadataResultSetString(rs, "COMMENT"));
                }
            } catch(SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake extended schema metadata for schema " + databaseSchema, "Ensure the credentials used have permissions to query " + databaseAsset.getName() + ".INFORMATION_SCHEMA.SCHEMATA.", ex);
            }
            InstrumentationUtil.end();
        } catch(SQLException ex) {
            handleConnectionError("Unable to harvest snowflake extended schema metadata for schema " + databaseSchema, ex);
        }
    }

    /**
     * Harvests table sizes and then INFORMATION_SCHEMA.TABLES details for one schema, both on one
     * statement.
     */
    @Override
    protected void collectExtendedTableMetadata(SnowflakeConfig config, CollectorEnvironmentContext context, final ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake extended metadata for the tables and views in schema: " + databaseSchema);
        try {
            Connection conn = connection.getConnection();
            // If the size query throws, the exception leaves this try block, so the
            // created/modified step is skipped for the schema and one warning is reported.
            try (Statement stmt = createStatementWithFetchSize(conn)) {
                harvestTableSize(tableMap, databaseAsset.getName(), databaseSchema, stmt);
                harvestTableAccountUsageData(tableMap, databaseAsset.getName(), databaseSchema, stmt);
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred while fetching extended table metadata. Cannot harvest table created/modified date and table size for schema " + databaseSchema, "See the log for more information.", e);
            }
        } catch (SQLException e2) {
            handleConnectionError("Unable to fetch extended table metadata. Cannot harvest table created/modified date and table size for schema " + databaseSchema, e2);
        }
    }

    /**
     * Answers true to the base class, which lets it read keys a schema at a time.
     */
    @Override
    protected boolean supportsSchemaLevelKeyHarvesting() {
        return true;
    }

    /**
     * Accepts every function unless excludeSystemFunctions is set and the function lies in the
     * SNOWFLAKE or ANALYTICS database (any case) or in INFORMATION_SCHEMA. In that case the filter
     * rejects every function.
     */
    @Override
    protected DatabaseObjectFilter getFunctionFilter(ResilientConnection connection, String database, String databaseSchema, SnowflakeConfig config, CollectorEnvironmentContext environmentContext) {
        DatabaseObjectFilter databaseObjectFilter = (schema,function)->true;
        if(config.isExcludeSystemFunctions() && (StringUtils.equalsAnyIgnoreCase(database, "SNOWFLAKE", "ANALYTICS") || getInformationSchemaNames().contains(databaseSchema))) {
            // exclude functions in the system snowflake and analytics databases as well as functions in the information_schema
            databaseObjectFilter = (schema,function)->false;
        }
        return databaseObjectFilter;
    }

    /**
     * Adds ACCOUNT_USAGE details to each non-deleted function in the schema. Rows that also appear
     * as procedures are skipped, because ACCOUNT_USAGE.FUNCTIONS can list procedures too.
     */
    @Override
    protected void collectExtendedFunctionMetadata(SnowflakeConfig config, final DatabaseAsset databaseAsset, final String databaseSchema, final ResilientConnection connection, final List<DatabaseProcedure> procedures, final SelectResolutionContext.Factory selectResolutionContextFactory, final MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting extended function metadata in schema " + databaseSchema);
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // get a set of procedures so functions that are actually procedures can be skipped
        Set<Procedure> procedureSet = new HashSet<>();
        try {
            Connection conn = connection.getConnection();
            try (Timer.Context ignored = timer("collectExtendedFunctionMetadata");
                 Statement s = createStatementWithFetchSize(conn)) {
                // The first query loads the schema's non-deleted procedures as (name, signature,
                // data type) triples. Procedure's generated equals compares all three.
                String sql = """
                        select PROCEDURE_NAME, ARGUMENT_SIGNATURE, DATA_TYPE
                        from SNOWFLAKE.ACCOUNT_USAGE.PROCEDURES WHERE PROCEDURE_SCHEMA = '%s' AND PROCEDURE_CATALOG = '%s' and DELETED is null
                        """.formatted(escapeStringLiteral(databaseSchema), escapeStringLiteral(databaseAsset.getName()));
                try (Timer.Context ignore = timer("getProcedures");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        procedureSet.add(new Procedure(rs.getString(1), rs.getString(2), rs.getString(3)));
                    }
                }
                // The second query reuses the same statement, which closes the procedure result
                // set. That set has already been read in full by then.
                sql = """
                        SELECT FUNCTION_NAME, FUNCTION_OWNER, ARGUMENT_SIGNATURE, DATA_TYPE, FUNCTION_LANGUAGE,
                        FUNCTION_DEFINITION, PACKAGES, COMMENT, CREATED, LAST_ALTERED, RUNTIME_VERSION
                        FROM SNOWFLAKE.ACCOUNT_USAGE.FUNCTIONS WHERE FUNCTION_SCHEMA = '%s' AND FUNCTION_CATALOG = '%s' and DELETED is null
                        """.formatted(escapeStringLiteral(databaseSchema), escapeStringLiteral(databaseAsset.getName()));
                try (Timer.Context ignore = timer("getFunctions");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String functionName = getMetadataResultSetString(rs, "FUNCTION_NAME");
                        String argumentSignature = getMetadataResultSetString(rs, "ARGUMENT_SIGNATURE");
                        String dataType = getMetadataResultSetString(rs, "DATA_TYPE");
                        // A function is skipped only when name, argument signature and data type
                        // all equal a procedure's. An overload that differs in any of them is
                        // kept.
                        if (!procedureSet.contains(new Procedure(functionName, argumentSignature, dataType))) {
                            getEventReporter().reportStatusUpdateInfo("Harvesting extended metadata for function " + functionName);
                            // The specific name joins the name with a hash of the signature and
                            // the normalized type, so overloads get separate IRIs.
                            String specificName = getProcedureSpecificName(functionName, argumentSignature, dataType);
                            // Only the IRI is coined here. checkAndHarvestFunctionBasicMetadata
                            // generates and types the resource if this run has not done so yet.
                            String functionIri = getSnowflakeFunctionIri(snowflakeGenerator, databaseAsset, databaseSchema, specificName, mintFactory);
                            Resource functionResource = getCatalogModel().createResource(functionIri);
                            ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                            ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));
                            addNullableStringLiteralToModel(functionResource, KosTerms.description, getMetadataResultSetString(rs, "COMMENT"));
                            String functionOwner = getMetadataResultSetString(rs, "FUNCTION_OWNER");
                            // The owner is added once per function per run, even if the same IRI
                            // appears on more than one row.
                            if (!resourcesWithOwner.contains(functionIri)) {
                                addNullableResourceToModel(functionResource, KosTerms.hasOwner, getAgentResource(functionOwner));
                                resourcesWithOwner.add(functionIri);
                            }
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.argumentSignature, argumentSignature);
                            addNullableStringLiteralToModel(functionResource, KosTerms.returnType, dataType);
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.language, getMetadataResultSetString(rs, "FUNCTION_LANGUAGE"));
                            addNullableStringLiteralToModel(functionResource, KosTerms.functionDefinition, getMetadataResultSetString(rs, "FUNCTION_DEFINITION"));
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.packages, getMetadataResultSetString(rs, "PACKAGES"));
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.runtimeVersion, getMetadataResultSetString(rs, "RUNTIME_VERSION"));
                            addNullableZonedDateTimeLiteralToModel(functionResource, KosTerms.created, created);
                            addNullableZonedDateTimeLiteralToModel(functionResource, KosTerms.lastModified, lastAltered);
                            // Must run after the literal properties. It adds type, schema link,
                            // localId and title once per IRI per run.
                            checkAndHarvestFunctionBasicMetadata(functionResource, functionName, specificName, dataType, databaseAsset, databaseSchema, config, mintFactory);
                        }
                    }
                }
            } catch (SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake functions metadata for schema " + databaseSchema, "Ensure the credentials used have permissions to query the SNOWFLAKE.ACCOUNT_USAGE.FUNCTIONS view.", ex);
            }
        } catch (SQLException ex) {
            handleConnectionError("Unable to harvest snowflake functions metadata for schema " + databaseSchema, ex);
        }
    }

    /**
     * Adds dependsOn edges from ACCOUNT_USAGE.OBJECT_DEPENDENCIES for tables, views and functions
     * where either end is in this database and in a schema being processed.
     */
    @Override
    protected void collectDependenciesLineage(SnowflakeConfig config, DatabaseAsset databaseAsset, List<String> databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, Set<String> schemasToProcess, MintFactory mintFactory) {
        // With no schema in scope, no query runs at all.
        if(schemasToProcess.isEmpty()){
            // no schema's to process means, all filtered out
            return;
        }
        getEventReporter().reportStatusUpdateInfo("Collecting dependencies in database " + databaseAsset.getName());
        try {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            var conn = connection.getConnection();
            try (var ignored = timer("collectDependenciesLineage"); var s = createStatementWithFetchSize(conn)) {
                // map of all functions that are not deleted, so dependencies on deleted functions are skipped
                Map<Integer, Procedure> functionMap = new HashMap<>();
                // Loads every non-deleted function in the account, keyed by FUNCTION_ID. A
                // dependency on a function missing from this map resolves to null, and no edge is
                // written.
                String sql = """
                        SELECT FUNCTION_ID, FUNCTION_NAME, ARGUMENT_SIGNATURE, DATA_TYPE
                        FROM SNOWFLAKE.ACCOUNT_USAGE.FUNCTIONS
                        WHERE DELETED is null
                        """;
                try (var ignore = timer("getDeletedFunctions"); var rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        // Reads the id as an int, so it compares with REFERENCED_OBJECT_ID and
                        // REFERENCING_OBJECT_ID read the same way below.
                        functionMap.put(rs.getInt("FUNCTION_ID"), new Procedure(getMetadataResultSetString(rs, "FUNCTION_NAME"), getMetadataResultSetString(rs, "ARGUMENT_SIGNATURE"), getMetadataResultSetString(rs, "DATA_TYPE")));
                    }
                }
                // Each schema is single-quoted with its inner quotes doubled and the results
                // joined by commas. For example, S1 and O'S become 'S1', 'O''S' in the IN list.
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
                // A row whose two ends are both outside the three object domains is filtered out
                // by the SQL. A row with only one end in those domains gets null for the other end
                // and no edge.
                try (var ignore = timer("getObjectDependencies"); var rs = s.executeQuery(sql)) {
                    while (rs.next()) {

                        String referencedSchema = getMetadataResultSetString(rs, "REFERENCED_SCHEMA");
                        String referencingSchema = getMetadataResultSetString(rs, "REFERENCING_SCHEMA");
                        String referencedObjectName = getMetadataResultSetString(rs, "REFERENCED_OBJECT_NAME");
                        String referencedObjectDomain = getMetadataResultSetString(rs, "REFERENCED_OBJECT_DOMAIN");
                        String referencingObjectDomain = getMetadataResultSetString(rs, "REFERENCING_OBJECT_DOMAIN");
                        String referencingObjectName = getMetadataResultSetString(rs, "REFERENCING_OBJECT_NAME");
                        String referencedDatabase = getMetadataResultSetString(rs, "REFERENCED_DATABASE");

                        // An end in the current database (case-insensitive name match) uses this
                        // asset's id. An end in any other database uses its raw name as id. For
                        // example, view V here referencing table T in OTHER links to a table IRI
                        // minted with id OTHER.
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

                        // Tables and views are generated in the catalog even when they belong to
                        // another database, so an edge can point outside the harvested database.
                        if ("TABLE".equals(referencedObjectDomain)) {
                            referencedResource = generateDatabaseTable(referencedDatabaseAsset, referencedSchema, referencedObjectName, mintFactory, config)
                                    .getWrappedResource();
                        } else if ("VIEW".equals(referencedObjectDomain)) {
                            referencedResource = generateDatabaseView(generator, referencedDatabaseAsset, referencedSchema, referencedObjectName, mintFactory, config)
                                    .getWrappedResource();
                        } else if ("FUNCTION".equals(referencedObjectDomain)) {
                            // Functions are looked up by id and named by specific name, so the IRI
                            // matches the one built in collectExtendedFunctionMetadata from the
                            // same three values.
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
                        // The edge runs from the referencing object to the object it references.
                        if (referencedResource != null && referencingResource != null) {
                            getCatalogModel().add(referencingResource, KosTerms.dependsOn, referencedResource);

                        }
                    }
                }

            } catch (SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake functions dependencies for database " + databaseAsset.getName(), "Ensure the credentials used have permissions to query the SNOWFLAKE.ACCOUNT_USAGE.OBJECT_DEPENDENCIES view.", ex);
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to retrieve snowflake functions depencencies for database " + databaseAsset.getName() + ", dependencies will not be harvested for this database.", null, ex);
            }
        } catch (SQLException ex) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest snowflake dependencies for database " + databaseAsset.getName() + " an error occurred connecting to the database to retrieve the dependencies.", "See the log for more information.", ex);
        }
    }

    /**
     * Writes ACCOUNT_USAGE details for each non-deleted procedure in the schema, parses lineage
     * from the definition unless lineage is disabled, and then writes the basic metadata once per
     * IRI.
     */
    @Override
    protected void collectExtendedStoredProcedureMetadata(SnowflakeConfig config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, List<DatabaseProcedure> procedures, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake specific stored procedure properties in schema " + databaseSchema);
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            var conn = connection.getConnection();
            try (var ignored = timer("collectExtendedStoredProcedureMetadata"); var s = createStatementWithFetchSize(conn)) {

                // The database name is trimmed and both names have their single quotes doubled
                // before they go into the literals.
                String sql = """
                            SELECT au.PROCEDURE_NAME, au.PROCEDURE_OWNER, au.ARGUMENT_SIGNATURE, au.DATA_TYPE, au.PROCEDURE_LANGUAGE, au.PROCEDURE_DEFINITION, au.PACKAGES, au.COMMENT, au.CREATED, au.LAST_ALTERED, au.RUNTIME_VERSION
                            FROM SNOWFLAKE.ACCOUNT_USAGE.PROCEDURES au
                            WHERE au.PROCEDURE_SCHEMA = '%s' and au.PROCEDURE_CATALOG = '%s' and DELETED is null
                        """.formatted(StringUtils.replace(databaseSchema, "'", "''"), StringUtils.replace(databaseAsset.getName().trim(), "'", "''"));

                try (var ignore = timer("getProcedures"); var rs = s.executeQuery(sql)) {
                    while (rs.next()) {

                        String storedProcedureName = getMetadataResultSetString(rs, "PROCEDURE_NAME");
                        // A row without a name is reported and skipped, because the specific name
                        // and title depend on it.
                        if(storedProcedureName == null){
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Cannot harvest extended metadata for stored procedure in schema %s as the stored procedure name is null".formatted(databaseSchema));
                            continue;
                        }
                        log.debug("Harvesting extended stored procedure metadata for procedure: {}", storedProcedureName);
                        // Argument signature and data type are read raw here, and
                        // getProcedureSpecificName normalizes the type.
                        String specificName = getProcedureSpecificName(storedProcedureName, rs.getString("ARGUMENT_SIGNATURE"), rs.getString("DATA_TYPE"));
                        // The override below generates the Snowflake procedure resource and adds
                        // it to the catalog on every row.
                        Resource storedProcedureResource = generateStoredProcedureResource(config, generator, databaseAsset, databaseSchema, specificName, mintFactory);

                        // get info from rs
                        ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                        ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));

                        addNullableStringLiteralToModel(storedProcedureResource, KosTerms.description, getMetadataResultSetString(rs, "COMMENT"));

                        String procedureOwner = getMetadataResultSetString(rs, "PROCEDURE_OWNER");
                        String storedProcedureUri = storedProcedureResource.getURI();
                        // The owner is written once per procedure IRI per run.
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

                        // An empty or null definition stores nothing and starts no lineage
                        // parsing.
                        String definitionSql = getMetadataResultSetString(rs, "PROCEDURE_DEFINITION");
                        if(!StringUtils.isEmpty(definitionSql)) {
                            addNullableStringLiteralToModel(storedProcedureResource, KosTerms.procedureDefinition, definitionSql);
                            if (!config.isDisableLineage()) {
                                collectStoredProcedureLineage(config, databaseAsset, databaseSchema, definitionSql, storedProcedureName, specificName, storedProcedureResource, selectResolutionContextFactory);
                            }
                        }

                        // Runs last and is skipped for IRIs already typed in this run.
                        checkAndHarvestProcedureBasicMetadata(storedProcedureResource, storedProcedureName, specificName, databaseAsset, databaseSchema, config, mintFactory);

                    }
                }
            } catch (SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred while fetching snowflake stored procedure metadata for schema " + databaseSchema, "Ensure the credentials used have permissions to query SNOWFLAKE.ACCOUNT_USAGE.PROCEDURES.", ex);
            }
        } catch (SQLException ex) {
            handleConnectionError("Unable to harvest extended stored procedure metadata for schema " + databaseSchema, ex);
        }
    }

    /**
     * The Snowflake procedure class, written as rdf:type by checkAndHarvestProcedureBasicMetadata.
     */
    private Resource getStoredProcedureTypeResource() {
        return SnowflakeKosTerms.SnowflakeStoredProcedure;
    }

    /**
     * Every table IRI this collector builds itself, for dependencies, DMFs, usage and lineage,
     * comes from the Snowflake table mint through this override. Each call makes a new stateful
     * generator on the catalog model.
     */
    @Override
    protected DatabaseTable generateDatabaseTable(DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, SnowflakeConfig config) {
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        SnowflakeDatabaseTableIriParameters tableIriParameters = getSnowflakeDatabaseTableIriParameters(databaseAsset, schemaName, tableName, config);
        SnowflakeDatabaseTableMint tableMint = mintFactory.getMintFor(SnowflakeDatabaseTableIriParameters.class);
        return snowflakeGenerator.generateSnowflakeDatabaseTable(tableIriParameters, tableMint);
    }

    /**
     * Context and subcontext come from resolveContext and resolveSubContext, and the database is
     * identified by location and id.
     */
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

    /**
     * Mints a task resource for access-history attribution from the schema and task name, with
     * context and subcontext resolved the same way as for tables.
     */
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
     * Builds procedure IRI parameters from the database asset's own context and subcontext plus
     * the specific name, generates the Snowflake procedure, and returns the resource that
     * addToCatalog gives back.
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
     * Delegates to generateSnowflakeFunction and adds the result to the catalog. The generic
     * generator passed in is not used.
     */
    @Override
    protected Resource generateFunctionResource(SnowflakeConfig config, KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String databaseSchema, String specificName, MintFactory mintFactory) {
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        org.garvora.kos.DatabaseFunction databaseFunction = generateSnowflakeFunction(snowflakeGenerator, databaseAsset, databaseSchema, specificName, mintFactory);
        return addToCatalog(databaseFunction);
    }
    private static final Logger log = LoggerFactory.getLogger(SnowflakeCollector.class);


    /**
     * Lists the schema's procedures from the database's INFORMATION_SCHEMA.PROCEDURES. Every entry
     * is given type (short) 2.
     */
    @Override
    protected List<DatabaseProcedure> fetchStoredProcedures(DatabaseAsset databaseAsset, String databaseSchema, DatabaseMetaData databaseMetaData) throws SQLException {
        List<DatabaseProcedure> ret = new ArrayList<>();

        // The database is quoted as an identifier for the FROM clause and escaped as a literal for
        // the filter. escapeLiteral does not accept null names.
        String sql = """
                select * from %s.information_schema.procedures where procedure_catalog='%s' and procedure_schema='%s'
                """.formatted(quoteIdentifier(databaseAsset.getName()), escapeLiteral(databaseAsset.getName()), escapeLiteral(databaseSchema)).trim();

        try (Context ignore = timer("fetchStoredProcedures");
             Statement s = createStatementWithFetchSize(databaseMetaData.getConnection());
             var rs = s.executeQuery(sql)) {

            // The specific name uses the same rule as collectExtendedStoredProcedureMetadata, so
            // both paths reach the same procedure IRI.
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
            // A warehouse-permission error (SQL state 57P03) is reported and gives an empty list.
            // Any other SQLException is rethrown to the caller.
            checkWarehousePermissionsInDatabase(databaseAsset.getName(), e, "stored procedure metadata");
        }

        return Collections.unmodifiableList(ret);
    }

    /**
     * Lists the schema's functions from INFORMATION_SCHEMA.FUNCTIONS, giving type 2 to table
     * functions and type 1 to the rest.
     */
    @Override
    protected List<DatabaseProcedure> fetchFunctions(String databaseName, String databaseSchema, DatabaseMetaData databaseMetaData, SnowflakeConfig config, CollectorEnvironmentContext context) throws SQLException {

        List<DatabaseProcedure> ret = new ArrayList<>();

        // The backslash at the end of the text block stops a trailing newline, and trim() removes
        // any leading whitespace.
        String sql = """
                select * from %s.information_schema.functions where function_catalog='%s' and function_schema='%s'\
                """.formatted(quoteIdentifier(databaseName), escapeLiteral(databaseName), escapeLiteral(databaseSchema)).trim();

        try (Context ignored = timer("fetchFunctions");
             Statement s = createStatementWithFetchSize(databaseMetaData.getConnection());
             var rs = s.executeQuery(sql)) {
            while (rs.next()) {
                String procedureName = rs.getString("FUNCTION_NAME");
                // After trimming, "TABLE (ID NUMBER)" gives type 2. "NUMBER(38,0)" and a null data
                // type both give type 1.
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
            // Error handling is the same as fetchStoredProcedures: 57P03 is reported and gives an
            // empty list, and other errors are rethrown.
            checkWarehousePermissionsInDatabase(databaseName, e, "function metadata");
        }

        return Collections.unmodifiableList(ret);
    }

    /**
     * Writes a function's basic catalog entry the first time its URI is seen in a run: the
     * Snowflake function resource, the schema's hasFunction link, localId, title and function
     * type.
     */
    private void checkAndHarvestFunctionBasicMetadata(Resource functionResource, String functionName, String specificName, String dataType, DatabaseAsset databaseAsset, String databaseSchema, SnowflakeConfig config, MintFactory mintFactory) {
        String functionResourceUri = functionResource.getURI();
        // Later calls for the same URI, such as another row for an overload with the same specific
        // name, write nothing.
        if (!resourcesWithType.contains(functionResourceUri)) {
            StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            // The resource has not been typed yet, so harvest the basic metadata
            log.debug("Basic metadata for function {} not found in the catalog. Harvesting basic metadata.", functionName);
            Resource schemaResource = getCatalogModel().createResource(getDatabaseSchemaIri(generator, databaseAsset, databaseSchema, mintFactory, config));
            // Generating from the specific name gives the same parameters
            // collectExtendedFunctionMetadata used to coin the IRI.
            SnowflakeFunction snowflakeFunction = generateSnowflakeFunction(snowflakeGenerator, databaseAsset, databaseSchema, specificName, mintFactory);
            // The local variable is replaced by the resource addToCatalog returns, so the triples
            // below go onto that resource.
            functionResource = addToCatalog(snowflakeFunction);
            getCatalogModel().add(schemaResource, KosTerms.hasFunction, functionResource);
            getCatalogModel().add(functionResource, KosTerms.localId, specificName);
            getCatalogModel().add(functionResource, KosTerms.title, functionName);

            // Snowflake function type
            int type = (dataType == null || !dataType.trim().startsWith("TABLE")) ? 1 :
                    2;
            // The type code follows the same rule as fetchFunctions: 2 when the data type starts
            // with TABLE, otherwise 1.
            getCatalogModel().add(functionResource, KosTerms.hasFunctionType, getFunctionTypeResource(type));
            resourcesWithType.add(functionResourceUri);
        }
    }

    /**
     * Writes a procedure's rdf:type, the schema's hasStoredProcedure link, localId, title and
     * procedure type 2, once per procedure URI per run.
     */
    private void checkAndHarvestProcedureBasicMetadata(Resource storedProcedureResource, String storedProcedureName, String specificName, DatabaseAsset databaseAsset, String databaseSchema, SnowflakeConfig config, MintFactory mintFactory) {
        String storedProcedureUri = storedProcedureResource.getURI();
        if (!resourcesWithType.contains(storedProcedureUri)) {
            StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            // The resource has not been typed yet, so harvest the basic metadata
            log.debug("Basic metadata for stored procedure {} not found in the catalog. Harvesting basic metadata.", storedProcedureName);
            Resource schemaResource = getCatalogModel().createResource(getDatabaseSchemaIri(generator, databaseAsset, databaseSchema, mintFactory, config));
            getCatalogModel().add(storedProcedureResource, RDF.type, getStoredProcedureTypeResource());
            getCatalogModel().add(schemaResource, KosTerms.hasStoredProcedure, storedProcedureResource);
            getCatalogModel().add(storedProcedureResource, KosTerms.localId, specificName);
            getCatalogModel().add(storedProcedureResource, KosTerms.title, storedProcedureName);

            // Snowflake procedure type
            getCatalogModel().add(storedProcedureResource, KosTerms.hasStoredProcedureType, getStoredProcedureTypeResource(2));
            // Recording the URI stops the same triples being written again for later rows.
            resourcesWithType.add(storedProcedureUri);
        }
    }

    /**
     * Turns a 57P03 warehouse-access failure into a permissions warning so the caller can go on
     * with empty results. Every other SQLException is rethrown unchanged.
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

    /**
     * The result is the name, ";", and the hash of the (argument signature, normalized data type)
     * pair. Pair hashes the way Map.Entry does, XOR of the two element hashes with null as 0, so a
     * null signature and null type give "NAME;0".
     */
    String getProcedureSpecificName(String procedureName, String argumentSignature, String dataType) {
        String normalizedDataType = normalizeProcedureArgumentDataType(dataType);
        // Normalizing first means "NUMBER(38,0)" and "NUMBER(10,2)" return types hash the same, so
        // they give the same specific name when the signatures match.
        return procedureName + ";" + Pair.of(argumentSignature, normalizedDataType).hashCode();
    }

    /**
     * Used only by getProcedureSpecificName, so that type parameters do not affect procedure
     * identity.
     */
    String normalizeProcedureArgumentDataType(String dataType) {
        // A null type stays null, and Pair then hashes it as 0.
        if (dataType == null) {
            return null;
        }

        // Remove everything from the first opening parenthesis to the last closing one,
        // e.g. precision/scale descriptors.
        // Example: "NUMBER(38,0) COLLATE 'en'" -> "NUMBER COLLATE 'en'"
        return dataType.replaceAll("\\(.*\\)", "").trim();
    }

    /**
     * Writes ACTIVE_BYTES from the database's TABLE_STORAGE_METRICS as a tableSize literal on each
     * table in the map. Tables that get no row are reported in one info message.
     */
    private void harvestTableSize(Map<String, BaseTableMetadata> tableMap, String databaseName, String databaseSchema, Statement stmt) throws SQLException {

        // The database is quoted as an identifier and the schema escaped as a literal. The filter
        // covers the schema only, so rows for tables outside the map are ignored below.
        String tableSizeSql = """
                SELECT TABLE_NAME, ACTIVE_BYTES FROM %s.information_schema.table_storage_metrics where table_schema='%s'\
                """.formatted(quoteIdentifier(databaseName), escapeLiteral(databaseSchema));
        Set<String> tablesWithData = new HashSet<>();
        InstrumentationUtil.start("snowflake table size query");

        try (Context ignored = timer("harvestTableSize");
             var rs = stmt.executeQuery(tableSizeSql)) {
            while (rs.next()) {
                String tableName = rs.getString("TABLE_NAME");
                // The match against the map is exact and case-sensitive, on the name as Snowflake
                // returns it.
                BaseTableMetadata tableMetadata = tableMap.get(tableName);
                if (tableMetadata != null) {
                    // The value is stored as a plain string literal and is not parsed as a number.
                    getCatalogModel().add(tableMetadata.getTableResource(), KosTerms.tableSize, getMetadataResultSetString(rs, "ACTIVE_BYTES"));
                    tablesWithData.add(tableName);
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while fetching extended table metadata. Cannot harvest table size for schema " + databaseSchema,
                    "Ensure the credentials used have permissions to query the %s.INFORMATION_SCHEMA.TABLE_STORAGE_METRICS view.".formatted(databaseName), e);
            // The exception is reported and then rethrown, so collectExtendedTableMetadata skips
            // the INFORMATION_SCHEMA.TABLES step for this schema.
            throw e;
        }
        InstrumentationUtil.end();

        // Whatever is left after removing matched names are tables with no storage row. For
        // example, a map of {A, B, C} with rows for A and C leaves [B].
        Set<String> tablesWithoutData = new HashSet<>(tableMap.keySet());
        tablesWithoutData.removeAll(tablesWithData);
        if (!tablesWithoutData.isEmpty()) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "The following tables in schema " + databaseSchema + " were not found in the TABLE_STORAGE_METRICS view in Snowflake, so we are unable to harvest " +
                            "a table size for them: " + tablesWithoutData);
        }
    }

    /**
     * Writes created, last-altered, last-DDL, owner, last-DDL-by and the Iceberg, dynamic and
     * transient flags from the database's INFORMATION_SCHEMA.TABLES onto each table in the map.
     */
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
                // Rows for tables that are not in the map are skipped.
                BaseTableMetadata tableMetadata = tableMap.get(tableName);
                if (tableMetadata != null) {
                    Resource tableResource = tableMetadata.getTableResource();
                    ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                    ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));
                    ZonedDateTime definitionAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_DDL"));
                    addNullableZonedDateTimeLiteralToModel(tableResource, SnowflakeKosTerms.definitionAltered, definitionAltered);
                    addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.created, created);
                    addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.lastModified, lastAltered);
                    // The owner is stored here as a plain string literal, not as an agent
                    // resource.
                    addNullableStringLiteralToModel(tableResource, KosTerms.hasOwner, getMetadataResultSetString(rs, "TABLE_OWNER"));
                    addNullableStringLiteralToModel(tableResource, KosTerms.lastModifiedBy, getMetadataResultSetString(rs, "LAST_DDL_BY"));
                    // getYesNoBoolean returns a primitive, so every matched table gets all three
                    // flags, and anything other than "YES" (null included) is written as false.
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
            // Rethrown after the warning, so collectExtendedTableMetadata reports its own warning
            // as well.
            throw e;
        }
        InstrumentationUtil.end();

        Set<String> tablesWithoutData = new HashSet<>(tableMap.keySet());
        tablesWithoutData.removeAll(tablesWithData);
        if (!tablesWithoutData.isEmpty()) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "The following tables in schema " + databaseSchema + " were not found in the INFORMATION_SCHEMA.TABLES view in Snowflake, so we are unable to harvest " +
                            "creation/modified times for them: " + tablesWithoutData);
        }
    }

    /**
     * Lists the Streamlit apps in the whole database and catalogs those whose schema is in scope.
     * Failures are reported and not thrown.
     */
    private void harvestStreamlitApps(ResilientConnection conn, StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, Set<String> schemasToProcess, MintFactory mintFactory, SnowflakeConfig config) {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake Streamlit Apps");

        // The filter happens here in Java, because the SHOW command covers the whole database.
        String sql = "SHOW STREAMLITS IN DATABASE " + quoteIdentifier(databaseAsset.getName());

        try (Context ignored = timer("harvestStreamlitApps");
             Statement s = createStatementWithFetchSize(conn.getConnection());
             var rs = s.executeQuery(sql)) {

            while (rs.next()) {
                // schema_name is compared exactly with the names in scope.
                if (schemasToProcess.contains(rs.getString("schema_name"))) {
                    catalogStreamlitApp(conn, generator, snowflakeGenerator, databaseAsset, rs, mintFactory, config);
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to harvest Snowflake streamlit apps ", "See the log for more information.", e);
        }
    }

    /**
     * Catalogs one app. The outer SHOW row gives name, title, comment, owner and created_on, and
     * DESCRIBE STREAMLIT adds main_file and root_location.
     */
    private void catalogStreamlitApp(ResilientConnection conn, StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, ResultSet rs, MintFactory mintFactory, SnowflakeConfig config) throws SQLException {
        String appName = rs.getString("name");
        String schemaName = rs.getString("schema_name");
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake Streamlit App: %s".formatted(appName));

        // DESCRIBE runs on its own statement. Running it on the statement that produced rs would
        // close rs, which the caller is still iterating.
        String sql = "DESCRIBE STREAMLIT " + quoteIdentifier(databaseAsset.getName()) + "." + quoteIdentifier(schemaName) + "." + quoteIdentifier(appName);

        try (Context ignored = timer("catalogStreamlitApp");
             Statement s = createStatementWithFetchSize(conn.getConnection());
             var appResultSet = s.executeQuery(sql)) {

            // A triple is written for each DESCRIBE row, so a result with several rows repeats the
            // same app triples and URL lookup.
            while (appResultSet.next()) {

                // Generating the schema resource gives containsApplication a subject even when
                // this run did not otherwise catalog the schema.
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

                // The app IRI is built from the database asset's own context and subcontext,
                // location, id, schema and app name.
                Resource appResource = addToCatalog(snowflakeStreamlitApplication);
                // created_on is read as text and parsed by getZonedDateTime, so an unrecognized
                // format leaves created off.
                String createdOn = rs.getString("created_on");
                ZonedDateTime created = getZonedDateTime(createdOn);
                getCatalogModel().add(appSchemaResource, SnowflakeKosTerms.containsApplication, appResource);
                getCatalogModel().add(appResource, KosTerms.localId, appName);
                addNullableStringLiteralToModel(appResource, KosTerms.title, rs.getString("title"));
                addNullableStringLiteralToModel(appResource, KosTerms.description, rs.getString("comment"));
                addNullableStringLiteralToModel(appResource, SnowflakeKosTerms.mainFile, appResultSet.getString("main_file"));
                addNullableStringLiteralToModel(appResource, SnowflakeKosTerms.rootLocation, appResultSet.getString("root_location"));
                addNullableZonedDateTimeLiteralToModel(appResource, KosTerms.created, created);
                // getAgentResource turns the owner role name into an agent resource, and
                // addNullableResourceToModel handles a null owner.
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

    /**
     * Queries org and account again for each app and writes the app's console URL when both are
     * known. The database, schema and app names go into the URL without encoding.
     */
    private void catalogStreamlitAppUrl(ResilientConnection connection, DatabaseAsset databaseAsset, String schemaName, String appName, Resource appResource) {
        try (Context ignored = timer("catalogStreamlitAppUrl");
             Statement s = createStatementWithFetchSize(connection.getConnection())) {
            // The same statement runs both queries in turn.
            String snowflakeOrg = getSnowflakeOrg(s);
            String snowflakeAccount = getSnowflakeAccount(s);
            if (snowflakeOrg != null && snowflakeAccount != null) {
                String url = "https://app.snowflake.com/" + snowflakeOrg + "/" + snowflakeAccount + "/#/streamlit-apps/" + databaseAsset.getName() + "." + schemaName + "." + appName;
                harvestExternalUrl(url, appResource);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred executing query to determine snowflake organization and account. Unable to harvest external URL for streamlit app: " + appName,
                    "Ensure the credentials used have permissions to execute \"SELECT CURRENT_ACCOUNT()\" and \"SELECT CURRENT_ORGANIZATION_NAME()\".", e);
        }
    }

    /**
     * Returns the first column of the first row from CURRENT_ACCOUNT_NAME(), or null when there is
     * no row.
     */
    private String getSnowflakeAccount(Statement stmt) throws SQLException {
        try (Context ignored = timer("getSnowflakeAccount"); var rs = stmt.executeQuery("SELECT CURRENT_ACCOUNT_NAME()")) {
            if (rs.next()) {
                return rs.getString(1);
            }
        }
        return null;
    }

    /**
     * Unlike escapeStringLiteral, a null value is not handled here, so callers must pass a
     * non-null string. Backslashes and single quotes are doubled.
     */
    private static String escapeLiteral(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns the first column of the first row from CURRENT_ORGANIZATION_NAME(), or null when
     * there is no row.
     */
    private String getSnowflakeOrg(Statement stmt) throws SQLException {
        try (Context ignored = timer("getSnowflakeOrg"); var rs = stmt.executeQuery("SELECT CURRENT_ORGANIZATION_NAME()")) {
            if (rs.next()) {
                return rs.getString(1);
            }
        }
        return null;
    }

    /**
     * Writes the URL as an xsd:anyURI literal on the resource. A URL that Java cannot parse into a
     * URL or a URI is reported and skipped.
     */
    private void harvestExternalUrl(String url, Resource resource) {
        Literal urlLiteral = null;
        try {
            // Either the URL constructor or RdfUtil can reject the text. The multi-catch covers
            // both, and urlLiteral then stays null.
            urlLiteral = RdfUtil.makeAnyUriLiteral(catalogModel, new URL(url));
        }
        catch (MalformedURLException | URISyntaxException mue) {
            getEventReporter().reportWarning(
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                "Malformed external url will not be written to catalog graph: %s".formatted(url), null, mue);
        }
        if (urlLiteral != null) {
            getCatalogModel().add(resource, KosTerms.externalUrl, urlLiteral);
        }
    }

    /**
     * Ranks every base table in the database by how often ACCOUNT_USAGE.ACCESS_HISTORY shows it
     * read in the configured window, then hands the ranked list to catalogTableUsagePercentiles.
     */
    private void harvestTableUsage(ResilientConnection connection, DatabaseAsset databaseAsset,
            SnowflakeConfig config, MintFactory mintFactory) throws SQLException {
        // Without a start time nothing is queried, and a configuration warning is reported
        // instead.
        ZonedDateTime startTime = config.getTableUsageCollectionPeriodStart();
        if (startTime != null) {
            JdbcCollectorContext collectorContext = getCollectorContext();
            String databaseName =
                collectorContext.getLiteralIdentifierConverter()
                    .convertLiteralIdentifier(databaseAsset.getName());
            ZonedDateTime endTime = config.getTableUsageCollectionPeriodEnd();
            // When no end time is configured, the window ends now.
            endTime = (endTime == null) ? ZonedDateTime.now() : endTime;
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting Snowflake table usage metadata for database %s between %s and %s"
                    .formatted(databaseName, startTime, endTime));
            InstrumentationUtil.start("snowflake table usage query");
            try (Timer.Context ignored = timer("harvestTableUsage");
                 Statement s = createStatementWithFetchSize(connection.getConnection())) {
                // Each base table is kept as CATALOG.SCHEMA.TABLE, the form objectName takes in
                // ACCESS_HISTORY, so the two can be matched by string equality.
                String sql = "select TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME from " +
                             databaseName +
                             ".INFORMATION_SCHEMA.TABLES where TABLE_TYPE='BASE TABLE'";
                Set<String> allTables = new HashSet<>();
                try (Timer.Context ignore = timer("getAllTables");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        allTables.add(rs.getString(1) + "." + rs.getString(2) + "." + rs.getString(3));
                    }
                }
                // Counts queries per table object read in the window, keeps names that start with
                // the database name, and sorts by count, highest first. Both bounds are formatted
                // as ISO offset date-times.
                sql = String.format("""
                    select boa.value:objectName::string objectName, count(*) as queryCount
                    from snowflake.account_usage.access_history, lateral flatten(base_objects_accessed) boa
                    where query_start_time between '%s' and '%s' and boa.value:objectDomain::string='Table' and objectName regexp '^%s.+'
                    group by objectName order by queryCount desc
                    """,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(startTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(endTime),
                    databaseName);
                // Sized for every base table, since each one is added once: either with its count
                // or with 0.
                List<Pair<String, Integer>> tableList = new ArrayList<>(allTables.size());
                try (Timer.Context ignore = timer("getQueryHistory");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String tableName = rs.getString("OBJECTNAME");
                        // Only names that are current base tables are kept. Removing a name after
                        // its first match means a repeated name is counted once and is not added
                        // again with 0 below.
                        if (allTables.contains(tableName)) {
                            tableList.add(Pair.of(tableName, rs.getInt("QUERYCOUNT")));
                            allTables.remove(tableName);
                        }
                    }
                }
                // Tables never seen in the window go after all counted ones with count 0, so the
                // list stays in descending count order.
                allTables.forEach(t -> tableList.add(Pair.of(t, 0)));
                // The event reporter is passed on, so the percentile step can warn when the list
                // is empty.
                catalogTableUsagePercentiles(
                    databaseAsset, config.getIriBase(), tableList, getEventReporter(), mintFactory, config);
            }
            InstrumentationUtil.end();
        }
        else {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Cannot harvest Snowflake table usage metadata because no start datetime specified");
        }
    }

    /**
     * Builds table-to-table lineage from ACCESS_HISTORY for the configured window. Every table
     * read by a query is paired with every table that query modified, and task attribution is
     * added when the query ran as a task.
     */
    private void harvestAccessHistoryLineage(ResilientConnection connection,
            DatabaseAsset databaseAsset, Set<String> schemasToProcess, SnowflakeConfig config,
            MintFactory mintFactory) throws SQLException {
        ZonedDateTime startTime = config.getAccessHistoryLineageCollectionPeriodStart();
        // Without a start time, the method warns and queries nothing.
        if (startTime != null) {
            JdbcCollectorContext collectorContext = getCollectorContext();
            String databaseName =
                collectorContext.getLiteralIdentifierConverter()
                    .convertLiteralIdentifier(databaseAsset.getName());
            ZonedDateTime endTime = config.getAccessHistoryLineageCollectionPeriodEnd();
            // When no end time is configured, the window ends now.
            endTime = (endTime == null) ? ZonedDateTime.now() : endTime;
            getEventReporter().reportStatusUpdateInfo(
                "Harvesting Snowflake access history lineage for database %s between %s and %s"
                    .formatted(databaseName, startTime, endTime));
            InstrumentationUtil.start("snowflake access history lineage query");
            try (Timer.Context ignored = timer("harvestAccessHistoryLineage");
                 Statement s = createStatementWithFetchSize(connection.getConnection())) {
                // The lateral flattens give one row for each (object read, object modified) pair
                // in a query. The left join to TASK_HISTORY on query_id, within the same window,
                // fills the task columns only when a task ran the query. DISTINCT removes repeated
                // triples of pair and task.
                String sql = String.format("""
                        select distinct boa.value:objectName::string source_object_name,
                            om.value:objectName::string target_object_name,
                            th.database_name task_database_name, th.schema_name task_schema_name, th.name task_name
                        from snowflake.account_usage.access_history ah
                            join lateral flatten(input => ah.base_objects_accessed) boa
                            join lateral flatten(input => ah.objects_modified) om
                            left join snowflake.account_usage.task_history th
                                on th.query_id = ah.query_id and th.query_start_time between '%s' and '%s'
                        where ah.query_start_time between '%s' and '%s'
                            and boa.value:objectDomain::string = 'Table' and om.value:objectDomain::string = 'Table'
                            and boa.value:objectName::string regexp '^%s\\..+' and om.value:objectName::string regexp '^%s\\..+'
                        """,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(startTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(endTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(startTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(endTime),
                    databaseName, databaseName);
                try (Timer.Context ignore = timer("getAccessHistoryLineage");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String sourceObjectName = rs.getString("SOURCE_OBJECT_NAME");
                        String targetObjectName = rs.getString("TARGET_OBJECT_NAME");
                        // A pair with a null name is skipped before any parsing.
                        if (sourceObjectName != null && targetObjectName != null) {
                            String taskDatabaseName = rs.getString("TASK_DATABASE_NAME");
                            String taskSchemaName = rs.getString("TASK_SCHEMA_NAME");
                            String taskName = rs.getString("TASK_NAME");
                            // Null task columns mean the statement did not run as a task. The edge
                            // is still written, just without attribution.
                            catalogAccessHistoryLineageEdge(databaseAsset, schemasToProcess, config,
                                mintFactory, sourceObjectName, targetObjectName,
                                taskDatabaseName, taskSchemaName, taskName);
                        }
                    }
                }
            }
            InstrumentationUtil.end();
        }
        else {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Cannot harvest Snowflake access history lineage because no start datetime specified");
        }
    }

    /**
     * Catalog a single access history lineage edge: a kos:sourcedDataFrom link between two
     * harvested tables, and, when the row is attributable to a task that will be cataloged,
     * a qualified derivation tied to that task's kos:PotentialActivity.
     * Package-private for unit testing.
     */
    @VisibleForTesting
    void catalogAccessHistoryLineageEdge(DatabaseAsset databaseAsset,
            Set<String> schemasToProcess, SnowflakeConfig config, MintFactory mintFactory,
            String sourceObjectName, String targetObjectName,
            String taskDatabaseName, String taskSchemaName, String taskName) {
        // Both names must be three-part DATABASE.SCHEMA.TABLE names, and both databases must equal
        // the harvested one (case-insensitive).
        Matcher sourceMatcher = FULLY_QUALIFIED_TABLE_NAME_PATTERN.matcher(sourceObjectName);
        Matcher targetMatcher = FULLY_QUALIFIED_TABLE_NAME_PATTERN.matcher(targetObjectName);
        // Splitting with the pattern gives schema and table for minting, so the IRIs match those
        // of the tables harvested in this database.
        if (sourceMatcher.matches() && targetMatcher.matches()) {
            if (databaseAsset.getName().equalsIgnoreCase(sourceMatcher.group(1))
                    && databaseAsset.getName().equalsIgnoreCase(targetMatcher.group(1))) {
                Resource sourceTableResource =
                    generateDatabaseTable(
                        databaseAsset, sourceMatcher.group(2), sourceMatcher.group(3),
                        mintFactory, config).getWrappedResource();
                Resource targetTableResource =
                    generateDatabaseTable(
                        databaseAsset, targetMatcher.group(2), targetMatcher.group(3),
                        mintFactory, config).getWrappedResource();
                // A table that reads and writes itself is skipped, as is any pair where either
                // table was not recorded by collectBaseTableProperties in this run.
                if (!sourceTableResource.equals(targetTableResource)
                        && harvestedTableUris.contains(sourceTableResource.getURI())
                        && harvestedTableUris.contains(targetTableResource.getURI())) {
                    // The key is the pair of minted URIs, so the same tables named with different
                    // letter case still count as one edge.
                    Pair<String, String> edgeKey =
                        Pair.of(sourceTableResource.getURI(), targetTableResource.getURI());
                    // Set.add returns false for a pair already seen, and then no triple is
                    // written. Task attribution below does not depend on this, so a pair written
                    // by two different tasks gets one edge and two qualified derivations.
                    if (harvestedAccessHistoryLineageEdges.add(edgeKey)) {
                        getCatalogModel().add(targetTableResource, KosTerms.sourcedDataFrom,
                            sourceTableResource);
                        log.debug("Cataloged access history lineage edge from {} to {}",
                            sourceObjectName, targetObjectName);
                    }
                    // Task attribution is only written when the task itself will be cataloged:
                    // it lives in this database, in a schema being harvested, and task
                    // collection is enabled. One potential activity per task is shared across
                    // all (target, source) edges attributable to it.
                    boolean taskInHarvestedDatabase = taskDatabaseName != null
                        && taskSchemaName != null && taskName != null
                        && databaseAsset.getName().equalsIgnoreCase(taskDatabaseName);
                    boolean taskWillBeCataloged = taskInHarvestedDatabase
                        && config.isTaskCollection()
                        && schemasToProcess.contains(taskSchemaName);
                    // The task resource comes from generateTaskResource, built from the task's
                    // schema and name within this database.
                    if (taskWillBeCataloged) {
                        Resource taskResource = generateTaskResource(
                            databaseAsset, config, mintFactory, taskSchemaName, taskName);
                        // computeIfAbsent on the concurrent map makes one activity per task URI
                        // per run. Rows A to B and C to D from task T1 share a single activity
                        // node.
                        Resource potentialActivity =
                            accessHistoryTaskPotentialActivities.computeIfAbsent(
                                taskResource.getURI(),
                                uri -> createAccessHistoryTaskPotentialActivity(taskResource));
                        // writeQualifiedDerivation records that the target derived from the source
                        // through this activity.
                        writeQualifiedDerivation(
                            targetTableResource, sourceTableResource, potentialActivity);
                    }
                    else if (taskDatabaseName != null && taskSchemaName != null && taskName != null) {
                        // The statement ran as a task, but the task will not be cataloged here;
                        // skip rather than catalog a dangling link.
                        log.debug("Skipping task attribution for {}.{}.{} because it will not be cataloged "
                            + "(taskCollection={}, taskInHarvestedDatabase={}, schemaInScope={})",
                            taskDatabaseName, taskSchemaName, taskName,
                            config.isTaskCollection(), taskInHarvestedDatabase,
                            schemasToProcess.contains(taskSchemaName));
                    }
                }
            }
            else {
                log.debug("Skipping access history lineage edge from {} to {} because it does not " +
                    "belong to the database being harvested ({})", sourceObjectName, targetObjectName,
                    databaseAsset.getName());
            }
        }
        else {
            log.debug("Skipping access history lineage edge from {} to {} because one or both " +
                "object names are not in DATABASE.SCHEMA.TABLE form", sourceObjectName, targetObjectName);
        }
    }

    /**
     * Creates a blank node typed PotentialActivity and linked to the task with
     * prov:wasAssociatedWith. Callers cache it per task.
     */
    private Resource createAccessHistoryTaskPotentialActivity(Resource taskResource) {
        Resource potentialActivity = getCatalogModel().createResource();
        getCatalogModel().add(potentialActivity, RDF.type,
            KosTerms.PotentialActivity);
        getCatalogModel().add(potentialActivity, PROV.wasAssociatedWith, taskResource);
        return potentialActivity;
    }

    /**
     * Expects tableList sorted by count, highest first, as harvestTableUsage builds it. Each
     * harvested table gets a percentile observation and a count observation, hung from two new
     * measurement nodes.
     */
    void catalogTableUsagePercentiles(DatabaseAsset databaseAsset, String iriBase,
            List<Pair<String, Integer>> tableList, EventReporter eventReporter,
            MintFactory mintFactory, SnowflakeConfig config) {
        log.debug("Found {} tables in database {}", tableList.size(), databaseAsset.getName());
        Model catalogModel = getCatalogModel();
        int totalTableCount;
        // An empty list writes no measurement nodes and reports a warning instead.
        if ((totalTableCount = tableList.size()) > 0) {
            KosTerms.statefulGenerator(ModelFactory.createDefaultModel(), iriBase);
            Resource percentileMeasurementResource = catalogModel.createResource();
            getCatalogModel().add(percentileMeasurementResource, RDF.type,
                KosTerms.UsageMeasurement);
            getCatalogModel().add(percentileMeasurementResource, KosTerms.hasUsageMeasurementType,
                KosTerms.PERCENTILE_USAGE_MEASUREMENT);
            Resource countMeasurementResource = catalogModel.createResource();
            getCatalogModel().add(countMeasurementResource, RDF.type,
                KosTerms.UsageMeasurement);
            getCatalogModel().add(countMeasurementResource, KosTerms.hasUsageMeasurementType,
                KosTerms.COUNT_USAGE_MEASUREMENT);

            // Each position in the list lowers the percentile by 1/n. With n = 4 the step is 0.25.
            double percentileIncrement = 1.0 / totalTableCount;
            // -1 never equals a real count, so the first row always sets the percentile to 1.0.
            int priorCount = -1;
            double currentPercentile = 1.0;
            for (int i = 0; i < totalTableCount; i++) {
                Pair<String, Integer> tableCountPair = tableList.get(i);
                int currentCount = tableCountPair.getRight();
                // Ties share the percentile of the first table in their run. Counts [10, 10, 5, 0]
                // give 1.0, 1.0, 0.5 and 0.25.
                if (currentCount != priorCount) {
                    currentPercentile = 1.0 - (i * percentileIncrement);
                }
                priorCount = currentCount;
                // The greedy first group keeps the last two dot-separated parts. "DB.S.T" gives S
                // and T, "DB.X.S.T" also gives S and T, and a name with fewer dots does not match,
                // so the whole name comes back unchanged.
                String fullyQualifiedTableNameRegex = "^.+\\.(.+)\\.(.+)";
                String schema = tableCountPair.getLeft().replaceAll(fullyQualifiedTableNameRegex, "$1");
                String table = tableCountPair.getLeft().replaceAll(fullyQualifiedTableNameRegex, "$2");
                Resource tableResource = generateDatabaseTable(
                    databaseAsset, schema, table, mintFactory, config).getWrappedResource();
                // Tables not harvested in this run are skipped, but they still took a position and
                // so still lower the percentile of the tables after them.
                if (harvestedTableUris.contains(tableResource.getURI())) {
                    Resource tableUri = generateDatabaseTable(
                            databaseAsset, schema, table, mintFactory, config).getWrappedResource();
                    Resource usageMeasurementObservationResource = catalogModel.createResource();
                    getCatalogModel().add(usageMeasurementObservationResource, RDF.type,
                        KosTerms.UsageMeasurementObservation);
                    getCatalogModel().add(percentileMeasurementResource,
                        KosTerms.hasUsageMeasurementObservation, usageMeasurementObservationResource);
                    // The percentile is a fraction from 0 up to 1.0, not a value out of 100.
                    addNullableDoubleLiteralToModel(usageMeasurementObservationResource,
                        KosTerms.usageMeasurementValue, currentPercentile);
                    getCatalogModel().add(usageMeasurementObservationResource,
                        KosTerms.isUsageMeasurementFor, tableUri);

                    usageMeasurementObservationResource = catalogModel.createResource();
                    getCatalogModel().add(usageMeasurementObservationResource, RDF.type,
                        KosTerms.UsageMeasurementObservation);
                    getCatalogModel().add(countMeasurementResource,
                        KosTerms.hasUsageMeasurementObservation, usageMeasurementObservationResource);
                    // The raw query count is stored as a double alongside the percentile.
                    addNullableDoubleLiteralToModel(usageMeasurementObservationResource,
                        KosTerms.usageMeasurementValue, currentCount * 1.0);
                    getCatalogModel().add(usageMeasurementObservationResource,
                        KosTerms.isUsageMeasurementFor, tableUri);

                    log.debug("Table {}.{}.{} was queried {} times, which results in a usage percentile of {}",
                        databaseAsset.getName(), schema, table, currentCount, currentPercentile);
                }
            }
        }
        else {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                ("No tables for database %s were found in the Snowflake access_history view, " +
                "so usage profiling could not be performed.").formatted(databaseAsset.getName()));
        }
    }

    /**
     * Catalogs masking and row access policies that are not deleted, together with the objects
     * they are attached to. Rows whose object schema is out of scope are skipped.
     */
    private void harvestPolicies(ResilientConnection conn,
            KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset,
            Set<String> schemasToProcess, SnowflakeConfig config, MintFactory mintFactory) throws SQLException {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake policies");
        try (Timer.Context ignore = timer("harvestPolicies");
             Statement s = createStatementWithFetchSize(conn.getConnection())) {
            // The CTE labels each policy Masking or RowAccess. These are the two strings
            // PolicyInfo.getTypeResource recognizes. The left join yields one row per policy
            // reference, or one row with null object columns for a policy without references. Rows
            // where tag_database is set are excluded.
            String sqlWithoutDatabaseFilter = """
                with policies as (select *, 'Masking' as policy_kind from snowflake.account_usage.masking_policies union select *, 'RowAccess' as policy_kind from snowflake.account_usage.row_access_policies)
                select policy_id, policies.policy_kind, policies.policy_catalog as policy_database, policies.policy_schema, policies.policy_name,
                policy_owner, policy_signature, policy_return_type, policy_body, policy_comment, to_char(created) as policy_created_timestamp,
                ref_database_name as object_database, ref_schema_name as object_schema, ref_entity_name as object_name, ref_column_name as column_name, ref_entity_domain as domain, deleted
                from policies left join snowflake.account_usage.policy_references pr using (policy_id)
                where deleted is null and tag_database is null
                """;
            String sql;
            // With policyCollectionAll, every account policy row is read. Otherwise only rows with
            // no object or with objects in this database are read.
            if (config.isPolicyCollectionAll()) {
                sql = sqlWithoutDatabaseFilter;
            }
            else {
                // Single quotes are doubled so the name stays inside the SQL string literal
                sql = sqlWithoutDatabaseFilter +
                    (" and (object_database is null or object_database='%s')"
                        .formatted(databaseAsset.getName().replace("'", "''")));
            }
            // The SQL string built above runs on the statement opened for this method.
            try (ResultSet rs = s.executeQuery(sql)) {
                while (rs.next()) {
                    // One PolicyInfo per row, so a policy with three references is cataloged three
                    // times. The owner set keeps it to a single owner.
                    PolicyInfo policyInfo = PolicyInfo.fromResultSetRow(rs);
                    // A null object schema (an unattached policy, for example) always passes this
                    // check.
                    if (policyInfo.getObjectSchema() == null
                            || schemasToProcess.contains(policyInfo.getObjectSchema())) {
                        catalogPolicyResource(config, generator, policyInfo, databaseAsset, mintFactory);
                    }
                }
            }
        }
    }

  /**
   * Writes one policy row into the catalog: the typed policy resource, localId, description, a
   * title of DATABASE.SCHEMA.NAME, the link to the target object, body, owner, return type,
   * signature, created time and the containing schema. A row of unknown kind only produces a
   * warning.
   */
  private void catalogPolicyResource(
      SnowflakeConfig config,
      KosTerms.StatefulGenerator generator,
      PolicyInfo policyInfo,
      DatabaseAsset objectDatabaseAsset,
      MintFactory mintFactory) {
    // Null means policy_kind was neither Masking nor RowAccess.
    Resource policyTypeResource = policyInfo.getTypeResource();
    if (policyTypeResource != null) {
      // The policy's database asset uses the policy database name as both name and id, and keeps
      // the harvested asset's context, subcontext and location.
      DatabaseAsset policyDatabaseAsset =
          DatabaseAsset.builder()
              .context(objectDatabaseAsset.getContext())
              .subContext(objectDatabaseAsset.getSubContext())
              .location(objectDatabaseAsset.getLocation())
              .name(policyInfo.getPolicyDatabase())
              .id(policyInfo.getPolicyDatabase())
              .build();

      // Add the type of the policy as an rdf:type of the catalogued policy
      Resource policyResource =
          coinPolicyResource(config, policyInfo, policyDatabaseAsset, mintFactory);

      // coinPolicyResource has already typed the resource. This call puts the resource itself into
      // the catalog.
      addJenaResourceToCatalog(policyResource);

      // Local id: name of the policy
      getCatalogModel().add(policyResource, KosTerms.localId, policyInfo.getPolicyName());
      // Description: comment attached to this policy
      addNullableStringLiteralToModel(
          policyResource, KosTerms.description, policyInfo.getPolicyComment());
      // Title: fully-qualified policy name
      getCatalogModel()
          .add(
              policyResource,
              KosTerms.title,
              policyInfo.getPolicyDatabase()
                  + "."
                  + policyInfo.getPolicySchema()
                  + "."
                  + policyInfo.getPolicyName());
      // Applies to tag/column/table/view, depending on the policy's domain and type
      if (policyInfo.getDomain() != null) {
        // Stays null for an unrecognized domain, and then no appliesToObject link is written.
        Resource targetResource = null;
        // TAG is tested first, so a masking policy attached to a tag links to the tag rather than
        // to a column. This comparison is case-sensitive, while TABLE and VIEW below ignore case.
        if ("TAG".equals(policyInfo.getDomain())) {
          targetResource =
              catalogTagResource(
                  objectDatabaseAsset,
                  policyInfo.getObjectDatabase(),
                  policyInfo.getObjectSchema(),
                  policyInfo.getObjectName(),
                  null,
                  config.getIriBase(),
                  mintFactory);
        } else if (SnowflakeKosTerms.SnowflakeMaskingPolicy.equals(policyTypeResource)) {
          // Any other masking policy is taken to target a column, whose IRI is built from the
          // object's schema, table and column name.
          targetResource =
              getCatalogModel()
                  .createResource(
                      getDatabaseColumnIri(
                          generator,
                          objectDatabaseAsset,
                          policyInfo.getObjectSchema(),
                          policyInfo.getObjectName(),
                          policyInfo.getColumnName(),
                          mintFactory,
                          config));
        } else if (policyInfo.getDomain().equalsIgnoreCase("TABLE")) {
          targetResource =
              getCatalogModel()
                  .createResource(
                      getDatabaseTableIri(
                          generator,
                          objectDatabaseAsset,
                          policyInfo.getObjectSchema(),
                          policyInfo.getObjectName(),
                          mintFactory,
                          config));
        } else if (policyInfo.getDomain().equalsIgnoreCase("VIEW")) {
          targetResource =
              getCatalogModel()
                  .createResource(
                      getDatabaseViewIri(
                          generator,
                          objectDatabaseAsset,
                          policyInfo.getObjectSchema(),
                          policyInfo.getObjectName(),
                          mintFactory,
                          config));
        }
        // Link from policy to the resource it targets.
        if (targetResource != null) {
          getCatalogModel()
              .add(policyResource, SnowflakeKosTerms.appliesToObject, targetResource);
        }
      }

      // Definition: body of the policy
      addNullableStringLiteralToModel(
          policyResource, SnowflakeKosTerms.body, policyInfo.getPolicyBody());
      // Owner: owner of the policy
      String policyResourceUri = policyResource.getURI();
      // The owner is written once per policy URI per run, even when the policy has many reference
      // rows.
      if (!resourcesWithOwner.contains(policyResourceUri)) {
        addNullableResourceToModel(
            policyResource, KosTerms.hasOwner, getAgentResource(policyInfo.getPolicyOwner()));
        resourcesWithOwner.add(policyResourceUri);
      }
      // Return type and signature
      addNullableStringLiteralToModel(
          policyResource, SnowflakeKosTerms.returnType, policyInfo.getPolicyReturnType());
      addNullableStringLiteralToModel(
          policyResource, SnowflakeKosTerms.signature, policyInfo.getPolicySignature());
      // Created: timestamp
      addNullableZonedDateTimeLiteralToModel(
          policyResource, KosTerms.created, policyInfo.getPolicyCreatedTimestamp());
      // Schema containing the policy
      Resource policySchemaResource =
          generateDatabaseSchema(
                  generator, policyDatabaseAsset, policyInfo.getPolicySchema(), mintFactory, config)
              .getWrappedResource();
      // The schema is generated in the policy's own database, which may differ from the harvested
      // one.
      getCatalogModel()
          .add(policySchemaResource, SnowflakeKosTerms.containsPolicy, policyResource);
      getCatalogModel().add(policySchemaResource, KosTerms.localId, policyInfo.getPolicySchema());
    } else {
      // The warning names the policy id and the unexpected kind. Nothing is written for this row.
      getEventReporter()
          .reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Policy with ID %s is of unexpected type %s"
                  .formatted(policyInfo.getPolicyId(), policyInfo.getPolicyKind()));
    }
  }

  /**
   * Creates a policy resource for the given policy and types it with the policy's type resource.
   *
   * @param config configuration details for the collector instance
   * @param policyInfo details of the policy
   * @param policyDatabaseAsset database asset for the database containing the policy
   * @param mintFactory factory for minting IRIs
   * @return policy resource
   */
  @VisibleForTesting
  public Resource coinPolicyResource(
      SnowflakeConfig config,
      PolicyInfo policyInfo,
      DatabaseAsset policyDatabaseAsset,
      MintFactory mintFactory) {
    // Builds the policy IRI from the policy database asset, schema, kind and name, with an IRI
    // prefix of "snowflake" plus the kind plus "Policy" (for example snowflakeMaskingPolicy). The
    // resource is then typed with the kind's class.
    SnowflakeKosTerms.StatefulGenerator generator =
        SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
    SnowflakePolicyIriParameters snowflakePolicyIriParameters =
        SnowflakePolicyIriParameters.builder()
            .context(policyDatabaseAsset.getContext())
            .subcontext(policyDatabaseAsset.getSubContext())
            .location(policyDatabaseAsset.getLocation())
            .id(policyDatabaseAsset.getId())
            .policySchema(policyInfo.getPolicySchema())
            .policyType(policyInfo.getTypeDescriptor())
            .policyName(policyInfo.getPolicyName())
            .iriPrefix("snowflake" + policyInfo.getTypeDescriptor() + "Policy")
            .build();
    SnowflakePolicyMint snowflakePolicyMint =
        (SnowflakePolicyMint) mintFactory.getMintFor(SnowflakePolicyIriParameters.class);
    Resource policyResource =
        generator.generateSnowflakePolicy(snowflakePolicyIriParameters, snowflakePolicyMint)
            .getWrappedResource();
    // catalogPolicyResource calls this only after getTypeResource has returned a non-null class.
    getCatalogModel().add(policyResource, RDF.type, policyInfo.getTypeResource());
    return policyResource;
  }

  /**
   * Collapses every whitespace run, newlines included, into one space, for example "a\n    b" into
   * "a b". It applies inside quoted literals in the SQL too.
   */
  private String clean_sql(String sql) {
    return sql.replaceAll("\\s+", " ");
  }

  // Escapes a value for use inside a single-quoted Snowflake string literal
  private static String escapeSqlStringLiteral(String value) {
    // Null comes back as null. harvestSystemTags uses this as a stream mapper over schema names.
    if (value == null) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("'", "''");
  }

  /**
   * Catalogs the account's non-deleted user tags and their assignments. When tagCollectionAll is
   * off, only rows that concern this database are read. Each row then goes through the Java scope
   * check described below.
   */
  private void harvestTags(
      ResilientConnection conn,
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      DatabaseAsset databaseAsset,
      Set<String> schemasToProcess,
      SnowflakeConfig config,
      MintFactory mintFactory)
      throws SQLException {

    getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake tags");

    /* Obtain information from the ACCOUNT_USAGE Tags view.
       We join against Tag References to get the values assigned to each tag
       We filter out any tags that have been deleted (include only NULL deleted)
    */
    String sqlWithoutDatabaseFilter =
        "    select t.tag_database, t.tag_schema, t.tag_name, tr.tag_value, object_database, object_schema, object_name,\n"
            + "           column_name, tag_comment, domain, t.tag_id, parse_json(t.allowed_values) as av\n"
            + "    from snowflake.account_usage.tags t\n"
            + "    left join snowflake.account_usage.tag_references tr using(tag_id)\n"
            + "    where deleted is null\n";
    // The SQL is built from the base query plus, when tagCollectionAll is off, a database filter.
    String sql;
    if (config.isTagCollectionAll()) {
      sql = sqlWithoutDatabaseFilter;
    } else {
      // The database name has its quotes and backslashes escaped once and is used in two places in
      // the filter.
      String databaseName = escapeSqlStringLiteral(databaseAsset.getName());
      sql =
          sqlWithoutDatabaseFilter
              + " and (domain is null or (domain='DATABASE' and object_name='"
              + databaseName
              + "') or object_database='"
              + databaseName
              + "')";
    }
    // The newline-separated SQL is folded onto one line before it runs.
    sql = clean_sql(sql);

    try (Timer.Context ignored = timer("harvestTags");
        Statement s = createStatementWithFetchSize(conn.getConnection());
        ResultSet tagResultSet = s.executeQuery(sql)) {
      // One row per tag assignment, or one row with null object columns for a tag with no
      // assignments.
      while (tagResultSet.next()) {
        // Builds the row's TagInfo, with allowed values parsed from the AV JSON and the comment's
        // boundary quotes removed.
        TagInfo tagInfo = TagInfo.fromResultSetRow(tagResultSet, getEventReporter());
        // A tag gets harvested if any of the following:
        // (a) it has no domain, lives in the database currently being harvested, and has a
        // TAG_SCHEMA that is one of the schemas we're interested in
        // (b) it is a database tag
        // (c) the tag applies to an object that is in one of the schemas
        // we're interested in.
        if ((tagInfo.getDomain() == null
                && databaseAsset.getName().equals(tagInfo.getTagDatabase())
                && tagInfo.getTagSchema() != null
                && schemasToProcess.contains(tagInfo.getTagSchema()))
            || tagInfo.isDatabaseTag()
            || (tagInfo.getObjectSchema() != null
                && schemasToProcess.contains(tagInfo.getObjectSchema()))) {
          // A row that passes the scope check but lacks its tag's database, schema or name is
          // reported with its TAG_ID and skipped.
          if (tagInfo.getTagName() != null
              && tagInfo.getTagSchema() != null
              && tagInfo.getTagDatabase() != null) {
            catalogTagInfo(
                databaseAsset, tagInfo, generator, snowflakeGenerator, config, mintFactory);
          } else {
            getEventReporter()
                .reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Could not catalog tag with TAG_ID %s because either its database, schema, or tag name is null, or the tagged object's database is null"
                        .formatted(tagInfo.getTagId()));
          }
        }
      }
    }
  }

  /**
   * Catalogs assignments of the built-in SNOWFLAKE.CORE tags from TAG_REFERENCES. The missing
   * columns are selected as NULL aliases so TagInfo.fromResultSetRow can read the rows. Every
   * returned row is cataloged with no further Java filtering.
   */
  private void harvestSystemTags(
      ResilientConnection conn,
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      DatabaseAsset databaseAsset,
      Set<String> schemasToProcess,
      SnowflakeConfig config,
      MintFactory mintFactory)
      throws SQLException {

    getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake system tags");

    // The NULL aliases give system tags no comment, no TAG_ID and no allowed values.
    String sql =
        "    select tag_database, tag_schema, tag_name, tag_value, object_database, object_schema, object_name\n"
            + "         , column_name, NULL as tag_comment, domain, NULL as tag_id, NULL as av\n"
            + "    from snowflake.account_usage.tag_references\n"
            + "    where tag_database = 'SNOWFLAKE' and tag_schema = 'CORE'\n";

    // With tagCollectionAll on, assignments in every database are read.
    if (!config.isTagCollectionAll()) {
      sql += " and object_database = '" + escapeSqlStringLiteral(databaseAsset.getName()) + "'";

      // With no schemas in scope, the schema filter is left off and every assignment in the
      // database is read.
      if (!schemasToProcess.isEmpty()) {
        sql +=
            " and object_schema in ('"
                + schemasToProcess.stream()
                    .map(SnowflakeCollector::escapeSqlStringLiteral)
                    .collect(Collectors.joining("', '"))
                + "')";
      }
    }

    // The newline-separated SQL is folded onto one line before it runs.
    sql = clean_sql(sql);

    // This statement is made directly rather than through createStatementWithFetchSize, so no
    // fetch size is set.
    try (Timer.Context ignored = timer("harvestSystemTags");
        Statement s = conn.getConnection().createStatement();
        ResultSet tagResultSet = s.executeQuery(sql)) {
      while (tagResultSet.next()) {
        TagInfo tagInfo = TagInfo.fromResultSetRow(tagResultSet, getEventReporter());
        catalogTagInfo(databaseAsset, tagInfo, generator, snowflakeGenerator, config, mintFactory);
      }
    }
  }

  /**
   * Catalogs one tag row: the tag, its schema and database, the tag value on the tagged object
   * when there is one, and the allowed values.
   */
  private void catalogTagInfo(
      DatabaseAsset databaseAsset,
      TagInfo tagInfo,
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      SnowflakeConfig config,
      MintFactory mintFactory) {
    log.debug(
        "Harvesting tag {}.{}.{}",
        tagInfo.getTagDatabase(),
        tagInfo.getTagSchema(),
        tagInfo.getTagName());
    // Tag and object database assets get only this context and location, with no subcontext,
    // because that is all TagInfo's factory methods take.
    String context = databaseAsset.getContext();
    String databaseLocation = databaseAsset.getLocation();
    // The tag's own database, with name and id both set to the tag database name, which may differ
    // from the harvested database.
    DatabaseAsset tagDatabaseAsset = tagInfo.getTagDatabaseAsset(context, databaseLocation);
    Resource tagResource =
        catalogTagResource(tagInfo, tagDatabaseAsset, config.getIriBase(), mintFactory);
    Resource tagSchemaResource =
        catalogTagSchemaResource(
            generator, tagInfo, tagDatabaseAsset, tagResource, mintFactory, config);
    catalogTagDatabaseResource(
        generator, tagInfo, tagDatabaseAsset, tagSchemaResource, mintFactory, config);
    // getObjectDatabase covers database-domain rows, where the database name is held in
    // object_name.
    if (tagInfo.getObjectDatabase() != null) { // only create tag value if this is the case
      catalogTagValue(
          generator,
          snowflakeGenerator,
          tagInfo,
          tagDatabaseAsset,
          tagInfo.getObjectDatabaseAsset(context, databaseLocation),
          tagResource,
          mintFactory,
          config);
    }

    // Allowed values are added again on every row for the tag. An RDF graph stores a given triple
    // only once, so repeats do not grow the model.
    tagInfo
        .getAllowedValues()
        .forEach(
            allowedTagValue -> {
              log.debug("Harvesting allowed tag value: {}", allowedTagValue);
              getCatalogModel()
                  .add(tagResource, SnowflakeKosTerms.allowedTagValue, allowedTagValue);
            });
  }

  /**
   * Resolves the tagged object by domain and links a tag value resource to it and to the tag. An
   * object that cannot be resolved is reported and skipped.
   */
  private void catalogTagValue(
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      TagInfo tagInfo,
      DatabaseAsset tagDatabaseAsset,
      DatabaseAsset objectDatabaseAsset,
      Resource tagResource,
      MintFactory mintFactory,
      SnowflakeConfig config) {
    Resource databaseObjectResource = null;
    String objectName = tagInfo.getObjectName();
    // Checked in order: database, schema, table (needs an object name), column (needs object and
    // column names). Any other domain, VIEW for example, leaves the object unresolved.
    if (tagInfo.isDatabaseTag()) {
      databaseObjectResource =
          generateDatabase(generator, objectDatabaseAsset, mintFactory, config)
              .getWrappedResource();
    } else if (tagInfo.isSchemaTag()) {
      databaseObjectResource =
          generateDatabaseSchema(
                  generator,
                  objectDatabaseAsset,
                  tagInfo.getObjectSchema(),
                  mintFactory,
                  config)
              .getWrappedResource();
    } else if ("TABLE".equals(tagInfo.getDomain()) && objectName != null) {
      // Table-domain tags only coin the table IRI, so the table is referenced without being
      // generated here.
      databaseObjectResource =
          getCatalogModel()
              .createResource(
                  getDatabaseTableIri(
                      generator,
                      objectDatabaseAsset,
                      tagInfo.getObjectSchema(),
                      objectName,
                      mintFactory,
                      config));
    } else if ("COLUMN".equals(tagInfo.getDomain())
        && objectName != null
        && tagInfo.getColumnName() != null) {
      databaseObjectResource =
          generateDatabaseColumn(
                  generator,
                  objectDatabaseAsset,
                  tagInfo.getObjectSchema(),
                  objectName,
                  tagInfo.getColumnName(),
                  mintFactory,
                  config)
              .getWrappedResource();
    }
    // Object resolved, so the tag value can be built and linked.
    if (databaseObjectResource != null) {
      // The parameters hold only the tag's location, name and value, not the tagged object.
      // Tagging two tables with one value reuses these parameters, and each table is linked
      // through its own tagsObject triple.
      SnowflakeTagValueIriParameters tagValueIriParameters =
          SnowflakeTagValueIriParameters.builder()
              .context(tagDatabaseAsset.getContext())
              .subcontext(tagDatabaseAsset.getSubContext())
              .databaseLocation(tagDatabaseAsset.getLocation())
              .databaseId(tagDatabaseAsset.getId())
              .schema(tagInfo.getTagSchema())
              .tag(tagInfo.getTagName())
              .tagValue(tagInfo.getTagValue())
              .build();
      SnowflakeTagValueMint tagValueMint =
          (SnowflakeTagValueMint) mintFactory.getMintFor(SnowflakeTagValueIriParameters.class);
      SnowflakeTagValue tagValue =
          snowflakeGenerator.generateSnowflakeTagValue(tagValueIriParameters, tagValueMint);
      // localId is set to the minted resource's local name, so it depends on the form of that IRI.
      Resource tagValueResource = addToCatalog(tagValue);
      // Local id: just the tag value resource name
      getCatalogModel().add(tagValueResource, KosTerms.localId, tagValueResource.getLocalName());
      // Tags object: the resource toward which the tag is directed
      getCatalogModel().add(tagValueResource, SnowflakeKosTerms.tagsObject, databaseObjectResource);
      // This tag value line is for tag: (link to tag)
      getCatalogModel().add(tagValueResource, SnowflakeKosTerms.forTag, tagResource);
      // Value: the value of the tag for this object
      addNullableStringLiteralToModel(
          tagValueResource, SnowflakeKosTerms.value, tagInfo.getTagValue());
    } else {
      // The warning names the TAG_ID and domain. System tags have no TAG_ID, so for them the id
      // prints as null.
      getEventReporter()
          .reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Could not catalog tag value for TAG_ID %s due to unrecognized domain %s or an object component (db, schema, table, or column) being null"
                  .formatted(tagInfo.getTagId(), tagInfo.getDomain()));
    }
  }

  /**
   * Emits the tag's database and writes its localId and its hasSchema link to the tag schema.
   */
  private void catalogTagDatabaseResource(
      KosTerms.StatefulGenerator generator,
      TagInfo tagInfo,
      DatabaseAsset tagDatabaseAsset,
      Resource tagSchemaResource,
      MintFactory mintFactory,
      SnowflakeConfig config) {

    // The database is generated from the tag's database asset, so it can be a database other than
    // the harvested one.
    Database tagDatabase = generateDatabase(generator, tagDatabaseAsset, mintFactory, config);
    tagDatabase.emit();
    Resource tagDatabaseResource = tagDatabase.getWrappedResource();
    // Local ID: name of the database where the tag lives
    getCatalogModel().add(tagDatabaseResource, KosTerms.localId, tagInfo.getTagDatabase());
    // Schema that this database has: the name of a schema in which the tag lives
    getCatalogModel().add(tagDatabaseResource, KosTerms.hasSchema, tagSchemaResource);
  }

  /**
   * Emits the tag's schema, links it to the tag with containsTag, sets its localId, and returns
   * the schema for the database link.
   */
  private Resource catalogTagSchemaResource(
      KosTerms.StatefulGenerator generator,
      TagInfo tagInfo,
      DatabaseAsset tagDatabaseAsset,
      Resource tagResource,
      MintFactory mintFactory,
      SnowflakeConfig config) {
    DatabaseSchema tagSchema =
        generateDatabaseSchema(
            generator,
            tagDatabaseAsset,
            tagInfo.getTagSchema(),
            mintFactory,
            config);
    tagSchema.emit();
    Resource tagSchemaResource = tagSchema.getWrappedResource();
    // Schema containing the tag: the property linking a schema to a tag
    getCatalogModel().add(tagSchemaResource, SnowflakeKosTerms.containsTag, tagResource);
    // Local ID: name of the schema where this tag lives
    getCatalogModel().add(tagSchemaResource, KosTerms.localId, tagInfo.getTagSchema());
    return tagSchemaResource;
  }

  /**
   * Passes the tag's own database, schema, name and comment to the general overload below.
   */
  private Resource catalogTagResource(
      TagInfo tagInfo, DatabaseAsset tagDatabaseAsset, String iriBase, MintFactory mintFactory) {
    return catalogTagResource(
        tagDatabaseAsset,
        tagInfo.getTagDatabase(),
        tagInfo.getTagSchema(),
        tagInfo.getTagName(),
        tagInfo.getTagComment(),
        iriBase,
        mintFactory);
  }

  /**
   * Mints and catalogs a tag and writes its description, a DATABASE.SCHEMA.NAME title and its
   * localId. catalogPolicyResource also calls this for tag-targeted policies, with a null comment
   * and the harvested database asset.
   */
  private Resource catalogTagResource(
      DatabaseAsset tagDatabaseAsset,
      String tagDatabase,
      String tagSchema,
      String tagName,
      String tagComment,
      String iriBase,
      MintFactory mintFactory) {
    // A new Snowflake generator is made on each call, bound to the catalog model and the given IRI
    // base.
    SnowflakeKosTerms.StatefulGenerator generator =
        SnowflakeKosTerms.statefulGenerator(getCatalogModel(), iriBase);
    SnowflakeTagIriParameters tagIriParameters =
        SnowflakeTagIriParameters.builder()
            .context(tagDatabaseAsset.getContext())
            .subcontext(tagDatabaseAsset.getSubContext())
            .databaseLocation(tagDatabaseAsset.getLocation())
            .databaseId(tagDatabaseAsset.getId())
            .schema(tagSchema)
            .tag(tagName)
            .build();
    SnowflakeTagMint tagMint =
        (SnowflakeTagMint) mintFactory.getMintFor(SnowflakeTagIriParameters.class);
    SnowflakeTag tag = generator.generateSnowflakeTag(tagIriParameters, tagMint);
    // addToCatalog returns the resource the literals below are written onto.
    Resource tagResource = addToCatalog(tag);
    // Description: comment attached to this tag
    addNullableStringLiteralToModel(tagResource, KosTerms.description, tagComment);
    // Title: database.schema.tag
    getCatalogModel()
        .add(tagResource, KosTerms.title, tagDatabase + "." + tagSchema + "." + tagName);
    // Local ID: name of the tag
    getCatalogModel().add(tagResource, KosTerms.localId, tagName);
    return tagResource;
  }

  /**
   * Modifies ordinary getMetadataResultSetString behavior to catch a driver exception we were
   * getting from Snowflake in case we try to examine a field that is a type unknown to the driver.
   *
   * @param resultSet result set to examine
   * @param objectName name of the object to attempt to get as a string
   * @return resulting string value, or null if the driver bombed on the query
   * @throws SQLException if something other than just the driver bombing causes a generic SQL
   *     exception
   */
  @Override
  protected String getMetadataResultSetString(ResultSet resultSet, String objectName)
      throws SQLException {
    String ret = null;
    // Only IllegalArgumentException is caught here. SQLException still reaches the caller, as the
    // throws clause says.
    try {
      ret = resultSet.getString(objectName);
    } catch (IllegalArgumentException e) {
      getEventReporter()
          .reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Caught Snowflake driver exception "
                  + e.getClass().getName()
                  + " in attempting to get value of object "
                  + objectName
                  + " from a Snowflake metadata result set. Returned value will be null.");
    }
    return ret;
  }

    /**
     * Holds all definitional attributes of a particular tag relative to it's object, needed to generate "tagged" relationships.
     */
    @Builder
    @EqualsAndHashCode
    @Getter
    @ToString
    private static final class TagInfo {
        private final String tagDatabase, tagSchema, tagName, tagComment,tagValue, tagId;
        private final String domain, objectDatabase, objectSchema, objectName;
        private final String columnName;
        /**
         * When no allowed values are given, the builder uses this empty set rather than null.
         */
        @Builder.Default
        private final Set<String> allowedValues = Collections.emptySet();

        public boolean isDatabaseTag() {
            return "DATABASE".equals(domain);
        }

        public boolean isSchemaTag() {
            return "SCHEMA".equals(domain);
        }

        /**
         * For a schema-domain row, object_name holds the schema name. Domain SCHEMA with
         * object_name SALES therefore gives SALES even though object_schema is null. harvestTags
         * and catalogTagValue both rely on this.
         */
        public String getObjectSchema() {
            return isSchemaTag() ? objectName :objectSchema;
        }

        /**
         * For a database-domain row, object_name holds the database name, which then becomes the
         * object database asset's name and id.
         */
        public String getObjectDatabase() {
            return isDatabaseTag() ? objectName : objectDatabase;
        }

        /**
         * No subcontext is set, and the tag database name serves as both name and id.
         */
        public DatabaseAsset getTagDatabaseAsset(String context, String databaseLocation) {
            return DatabaseAsset.builder().context(context).location(databaseLocation).name(getTagDatabase()).id(getTagDatabase()).build();
        }

        public DatabaseAsset getObjectDatabaseAsset(String context, String databaseLocation) {
            return DatabaseAsset.builder().context(context).location(databaseLocation).name(getObjectDatabase()).id(getObjectDatabase()).build();
        }

        /**
         * Creates a TagInfo object from the current row of a result set.
         * Allowed values that are not valid JSON are reported as a warning and left empty.
         * @throws SQLException
         */
        private static TagInfo fromResultSetRow(ResultSet tagResultSet, EventReporter eventReporter) throws SQLException {
            // Database, schema and name are read first because the allowed-values warning quotes
            // them.
            String tagDatabase = tagResultSet.getString("TAG_DATABASE");
            String tagSchema = tagResultSet.getString("TAG_SCHEMA");
            String tagName = tagResultSet.getString("TAG_NAME");

            Set<String> allowedValueSet = Collections.emptySet();
            String avString = tagResultSet.getString("AV");
            // A null AV (no allowed-value list) keeps the empty set, with no warning.
            if (avString != null) {
                try {
                    // AV must be a JSON array of strings. For example ["a","b"] gives the set {a,
                    // b}.
                    String[] allowedValues = OBJECT_MAPPER.readValue(avString, String[].class);
                    if (allowedValues.length > 0) {
                        allowedValueSet = Set.of(allowedValues);
                    }
                } catch (JsonProcessingException e) {
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Invalid json from Snowflake for allowed values for tag "
                        + tagDatabase + "." + tagSchema + "." + tagName + ": " + avString);
                }
            }

            // The comment has its boundary quotes removed. TAG_ID is read as text, so a NULL alias
            // gives null.
            return TagInfo.builder()
                    .domain(tagResultSet.getString("DOMAIN"))
                    .objectDatabase(tagResultSet.getString("OBJECT_DATABASE"))
                    .objectSchema(tagResultSet.getString("OBJECT_SCHEMA"))
                    .objectName(tagResultSet.getString("OBJECT_NAME"))
                    .tagComment(stripBoundaryQuotes(tagResultSet.getString("TAG_COMMENT")))
                    .tagDatabase(tagDatabase).tagSchema(tagSchema).tagName(tagName)
                    .columnName(tagResultSet.getString("COLUMN_NAME"))
                    .tagValue(tagResultSet.getString("TAG_VALUE"))
                    .tagId(tagResultSet.getString("TAG_ID"))
                    .allowedValues(allowedValueSet)
                    .build();
        }
    }

    /**
     * One row of the harvestPolicies query, with field names following its column aliases.
     */
    @Getter @EqualsAndHashCode @ToString
    @Builder
    @VisibleForTesting
    public static final class PolicyInfo {
        private final String policyId;
        private final String policyDatabase;
        private final String policySchema;
        private final String policyName;
        private final String policyOwner;
        private final String policySignature;
        private final String policyReturnType;
        private final String policyBody;
        private final String policyComment;
        private final ZonedDateTime policyCreatedTimestamp;
        private final String objectDatabase;
        private final String objectSchema;
        private final String objectName;
        private final String columnName;
        private final String domain;
        private final String policyKind;

        /**
         * Every text field is read raw, except the comment, which has its boundary quotes removed,
         * and the created time, which is parsed.
         */
        public static PolicyInfo fromResultSetRow(ResultSet rs) throws SQLException {
            var createdRaw = rs.getString("POLICY_CREATED_TIMESTAMP");
            // The created value comes from to_char(created). getZonedDateTime returns null when
            // neither formatter can parse it.
            var created = getZonedDateTime(createdRaw);

            return PolicyInfo.builder().policyId(rs.getString("POLICY_ID"))
                    .policyKind(rs.getString("POLICY_KIND"))
                    .policyDatabase(rs.getString("POLICY_DATABASE"))
                    .policySchema(rs.getString("POLICY_SCHEMA"))
                    .policyName(rs.getString("POLICY_NAME"))
                    .policyOwner(rs.getString("POLICY_OWNER"))
                    .policySignature(rs.getString("POLICY_SIGNATURE"))
                    .policyReturnType(rs.getString("POLICY_RETURN_TYPE"))
                    .policyBody(rs.getString("POLICY_BODY"))
                    .policyComment(stripBoundaryQuotes(rs.getString("POLICY_COMMENT")))
                    .objectDatabase(rs.getString("OBJECT_DATABASE"))
                    .objectSchema(rs.getString("OBJECT_SCHEMA"))
                    .objectName(rs.getString("OBJECT_NAME"))
                    .columnName(rs.getString("COLUMN_NAME"))
                    .domain(rs.getString("DOMAIN"))
                    .policyCreatedTimestamp(created).build();
        }

        /**
         * Maps the policy_kind literals set in the harvestPolicies SQL to the two policy classes.
         * Any other kind gives null, which catalogPolicyResource reports.
         */
        public Resource getTypeResource() {
            Resource ret = null;
            if ("Masking".equals(policyKind)) {
                ret = SnowflakeKosTerms.SnowflakeMaskingPolicy;
            } else if ("RowAccess".equals(policyKind)) {
                ret = SnowflakeKosTerms.SnowflakeRowAccessPolicy;
            }
            return ret;
        }

        /**
         * The kind string goes into the policy IRI parameters and the IRI prefix.
         */
        public String getTypeDescriptor() {
            return policyKind;
        }
    }
    /**
     * Parses Snowflake timestamp text with the offset formatter and then with the zone-name
     * formatter, returning null when both fail. A value ending in a numeric offset such as -0800
     * matches the first.
     */
    private static ZonedDateTime getZonedDateTime(String dateTime) {
        ZonedDateTime zonedDateTime = null;
        try {
            // A null input returns null straight away and never reaches the fallback.
            zonedDateTime = dateTime == null ? null : ZonedDateTime.parse(dateTime, SNOWFLAKE_TIMESTAMP_LTZ_FORMATTER);
        } catch (DateTimeParseException dtpe) {
            log.debug("Date/time value {} could not be parsed with timestamp LTZ formatter. Error: {}. Trying timestamp NTZ formatter.", dateTime, dtpe.getMessage());
            try {
                // A second failure is only logged at debug level, and null is returned.
                zonedDateTime = ZonedDateTime.parse(dateTime, SNOWFLAKE_TIMESTAMP_NTZ_FORMATTER);
            } catch (DateTimeParseException dtpe2) {
                log.debug("Date/time value {} could not be parsed with timestamp NTZ formatter. {}", dateTime, dtpe2.getMessage());
            }
        }
        return zonedDateTime;
    }

    /**
     * Only the exact text "YES" is true. "yes", "NO" and null are all false.
     */
    private boolean getYesNoBoolean(ResultSet rs, String columnName) throws SQLException {
        return "YES".equals(getMetadataResultSetString(rs, columnName));
    }

    /**
     * Registers the Snowflake namespace prefixes on the model.
     */
    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(SnowflakeKosTerms.CANONICAL_NS_MAP);
    }

    /**
     * Loads the collector's ontology individuals from the named Turtle resource.
     */
    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("snowflake-collector-ontology-individuals.ttl");
    }

    /**
     * Returns a new dialect on each call, treating NUMBER, DECIMAL and NUMERIC as integral or
     * fractional by scale. Every other type falls through to the interface defaults.
     */
    @Override
    public JdbcDialect getJdbcDialect() {
        return new JdbcDialect() {
            // Compared against the upper-cased type name, so "number" matches too.
            private final Set<String> numericTypeNames = Set.of("DECIMAL", "NUMERIC", "NUMBER");

            @Override public boolean isIntegral(String typeName, int decimalDigits) {
                // Scale 0 is integral, so NUMBER(38,0) counts as an integer type.
                if (numericTypeNames.contains(typeName.toUpperCase()) && decimalDigits == 0) {
                    return true;
                }
                return JdbcDialect.super.isIntegral(typeName, decimalDigits);
            }

            // Any non-zero scale is fractional, so NUMBER(10,2) counts as fractional.
            @Override public boolean isFractional(String typeName, int decimalDigits) {
                if (numericTypeNames.contains(typeName.toUpperCase()) && decimalDigits != 0) {
                    return true;
                }
                return JdbcDialect.super.isFractional(typeName, decimalDigits);
            }

            @Override
            public Set<String> getIntegralTypes() {
                return Set.of("SMALLINT", "INT", "INTEGER", "BIGINT");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("FLOAT", "FLOAT4", "FLOAT8", "DOUBLE", "DOUBLE_PRECISION", "REAL");
            }

            @Override
            public Set<String> getStringTypes() {
                return Set.of("CHAR", "CHARACTER", "VARCHAR", "STRING", "TEXT");
            }

            @Override
            public Set<String> getDateTypes() {
                return Set.of("DATE");
            }

            @Override
            public Set<String> getTimestampTypes() {
                return Set.of("TIMESTAMP", "TIMESTAMP_LTZ", "TIMESTAMP_NTZ", "TIMESTAMP_TZ",
                        "TIMESTAMPTZ", "TIMESTAMPLTZ", "TIMESTAMPNTZ", "TIME");
            }

            @Override
            public Set<String> getBooleanTypes() {
                return Set.of("BOOLEAN");
            }

            @Override
            public String generateSamplingString(int targetSampleSize, double samplePercent) {
                // The row count is fixed and samplePercent is not used, so a target of 1000 gives
                // "TABLESAMPLE BERNOULLI(1000 ROWS) " with a trailing space for the following SQL.
                return "TABLESAMPLE BERNOULLI(" + targetSampleSize + " ROWS) ";
            }
        };
    }

    @Override
    protected boolean isAuthenticationError(SQLException ex) {
        // 390100 is treated as a Snowflake-specific authentication failure code
        return super.isAuthenticationError(ex) || ex.getErrorCode() == 390100;
    }

    /** for unit tests only */
    @Override
    @VisibleForTesting
    public KosJdbcDryRunResult dryRun(SnowflakeConfig config, MintFactory mintFactory) {
        return super.dryRun(config, mintFactory);
    }
	
	/**
	 * Remove first and last double quote if there are no quotes inside. Otherwise
	 * return the string unchanged.
	 *
	 * @param s The input string, wrapped in double quotes
	 * @return The input string without quotes around the edges, if there are no
	 *         individual quotes inside it.
	 */
	static String stripBoundaryQuotes(String s) {
		String r = s;
		if (s != null) {
			// The quotes on each side are optional, and at least one non-quote character is
			// needed. "\"abc\"" becomes abc and "\"abc" becomes abc. "a\"b", an empty string and
			// "\"\"" come back unchanged.
			r = s.replaceAll("^\"?([^\"]+)\"?$", "$1");
		}
		return r;
	}
	
	/**
	 * The name passed in goes into the specificName parameter. Most callers pass a name from
	 * getProcedureSpecificName, while DMF.catalogDMF passes the bare function name.
	 */
	private SnowflakeFunction generateSnowflakeFunction(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
                                                DatabaseAsset databaseAsset, String schemaName, String functionName,
                                                MintFactory mintFactory) {
		// The parameters are built the same way getSnowflakeFunctionIri builds them.
		SnowflakeFunctionIriParameters p = getSnowflakeFunctionIriParameters(databaseAsset, schemaName, functionName);
		SnowflakeFunctionMint m = (SnowflakeFunctionMint) mintFactory.getMintFor(SnowflakeFunctionIriParameters.class);
		return snowflakeGenerator.generateSnowflakeFunction(p, m);
	}
	
	/**
	 * Coins the function IRI string with the same parameters and mint as
	 * generateSnowflakeFunction, without generating a resource.
	 */
	private String getSnowflakeFunctionIri(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
			DatabaseAsset databaseAsset, String schemaName, String functionName, MintFactory mintFactory) {
		SnowflakeFunctionIriParameters p = getSnowflakeFunctionIriParameters(databaseAsset, schemaName, functionName);
		SnowflakeFunctionMint m = (SnowflakeFunctionMint) mintFactory.getMintFor(SnowflakeFunctionIriParameters.class);
		return snowflakeGenerator.coinSnowflakeFunctionIri(p, m);
	}
	
	/**
	 * The database asset's own context and subcontext are used, not resolveContext.
	 */
	private SnowflakeFunctionIriParameters getSnowflakeFunctionIriParameters(DatabaseAsset databaseAsset,
			String schemaName, String functionName) {
		return SnowflakeFunctionIriParameters.builder().context(databaseAsset.getContext())
				.subcontext(databaseAsset.getSubContext()).databaseLocation(databaseAsset.getLocation())
				.databaseId(databaseAsset.getId()).schema(schemaName).specificName(functionName).build();
	}
	
	/**
	 * One row of DATA_METRIC_FUNCTION_REFERENCES: the referenced table's three-part name, the
	 * argument JSON and the schedule.
	 */
	@Value
	@Builder
	private static class DMFReference {
		String tableName;
		String tableSchemaName;
		String tableCatalogName;
		String refArgumentsJson;
		String schedule;
	}
	
	/**
	 * An inner class, so catalog can use the outer collector's model, sets and generators. One
	 * instance is created per function listed by SHOW DATA METRIC FUNCTIONS.
	 */
	@Getter
	@RequiredArgsConstructor
	@ToString
	private final class DMF {
		private final String catalogName;
		private final String schemaName;
		private final String functionName;
		private final String description;
		/**
		 * Stays null until catalog succeeds. harvestDataMetricFunctionTableAssociation reads it
		 * afterwards.
		 */
		private Resource functionResource;
		
		/**
		 * Catalog DMF and dependent objects (Database, Schema, Function)
		 *
		 *
		 * @return true on success, false otherwise.
		 */
		public boolean catalog(SnowflakeConfig config, DatabaseAsset databaseAsset, Set<String> schemasToProcess,
                               MintFactory mintFactory) {
			// Built-in functions are cataloged under the SNOWFLAKE database whatever database is
			// being harvested. Custom ones are cataloged only when they live in this database and
			// a schema in scope. Returns whether a function resource was produced.
			KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
			SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel,
                    config.getIriBase());
			
			if (isBuiltIn()) {
				DatabaseAsset snowflakeDatabaseAsset = DatabaseAsset.builder().context(config.getContext())
						.subContext(config.getSubContext()).location(getDatabaseLocation(config)).id("SNOWFLAKE")
						.name("SNOWFLAKE").build();
				// catalog built in database only once
				Resource databaseResource = getCatalogModel().createResource(generator.coinDatabaseIri(
						snowflakeDatabaseAsset.getContext(),
						snowflakeDatabaseAsset.getSubContext(),
						databaseAsset.getLocation(),
						databaseAsset.getId()));
				// This URI only serves as the once-per-run key for cataloging the SNOWFLAKE
				// database.
				String databaseResourceUri = databaseResource.getURI();
				if (!harvestedDatabaseUris.contains(databaseResourceUri)) {
					catalogDatabase(config, snowflakeDatabaseAsset, generator, mintFactory);
					harvestedDatabaseUris.add(databaseResourceUri);
				}
				// The same built-in function resource is generated again for each harvested
				// database, so every database's associations point to that one function.
				functionResource = catalogDMF(generator, snowflakeGenerator, snowflakeDatabaseAsset, mintFactory);
			} else {
				// The database name comparison is case-sensitive, and the schema must be in scope.
				// Otherwise functionResource stays null and false is returned.
				if (databaseAsset.getName().equals(getCatalogName()) && schemasToProcess.contains(getSchemaName())) {
					functionResource = catalogDMF(generator, snowflakeGenerator, databaseAsset, mintFactory);
				}
			}
			return (functionResource != null);
		}
		
		/**
		 * Generates the function, database and schema resources, links them together, retypes the
		 * function as a data metric function, and sets localId, title and description.
		 */
		private Resource catalogDMF(KosTerms.StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
				DatabaseAsset databaseAsset, MintFactory mintFactory) {
			String schemaName = getSchemaName();
			String functionName = getFunctionName();
			Resource functionResource = generateSnowflakeFunction(snowflakeGenerator, databaseAsset, schemaName,
					functionName, mintFactory).getWrappedResource();
			Resource databaseResource = generator.generateDatabase(databaseAsset.getContext(),
                    databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId())
					.getWrappedResource();
			Resource schemaResource = generator.generateDatabaseSchema(databaseAsset.getContext(),
					databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId(), // Database ID
					schemaName).getWrappedResource();
			getCatalogModel().add(databaseResource, KosTerms.hasSchema, schemaResource);
			getCatalogModel().add(schemaResource, KosTerms.localId, schemaName);
			getCatalogModel().add(schemaResource, KosTerms.title, schemaName);
			getCatalogModel().add(schemaResource, KosTerms.hasFunction, functionResource);
			// The DMF type is added, and the general function types that generation may have added
			// are removed, so only the DMF type of these three stays on the resource.
			getCatalogModel().add(functionResource, RDF.type, SnowflakeKosTerms.SnowflakeDataMetricFunction);
			getCatalogModel().remove(functionResource, RDF.type, SnowflakeKosTerms.SnowflakeFunction);
			getCatalogModel().remove(functionResource, RDF.type, KosTerms.DatabaseFunction);
			getCatalogModel().add(functionResource, KosTerms.localId, functionName);
			getCatalogModel().add(functionResource, KosTerms.title, functionName);
			addNullableStringLiteralToModel(functionResource, KosTerms.description, getDescription());
			return functionResource;
		}
		
		// Fully Qualified Name of the call when using under your own account in
		// Snowflake
		public String getFQN() {
			return catalogName + "." + schemaName + ".\"" + functionName + "\""; // e.g. SNOWFLAKE.CORE."NULL_PERCENT"
		}
		
		/**
		 * Hashes the list of the three names, in line with equals. The HashSet in
		 * getDataMetricFunctions therefore keeps one entry per catalog.schema.name.
		 */
		@Override
		public int hashCode() {
			return List.of(catalogName, schemaName, functionName).hashCode();
		}

		@Override
		public boolean equals(Object o) {
			// Equality rests on the same three names as hashCode and ignores description and
			// functionResource.
			if (!(o instanceof DMF other)) {
				return false;
			}
			return Objects.equals(catalogName, other.catalogName) && Objects.equals(schemaName, other.schemaName)
					&& Objects.equals(functionName, other.functionName);
		}
		
		/**
		 * Only the SNOWFLAKE.CORE schema, matched exactly, counts as built-in.
		 */
		public boolean isBuiltIn() {
			return ("SNOWFLAKE".equals(catalogName) && "CORE".equals(schemaName));
		}
		
	}
	
	public static String getSnowflakeEncodedUrl(String url) {
		// Escape percent (%) characters before URL encoding.
		url = url.replaceAll("%", "%25");
		// For example "50%" becomes "50%25" before the URL-encoding step.
		return KosCollectorUtil.getUrlEncodedString(url);
	}

	/**
	 * module-private class specifically for deserializing the REF_ARGUMENTS JSON
	 * string column
	 *
	 */
	@Data
	@JsonIgnoreProperties(ignoreUnknown = true)
	private static final class DMFRefArguments {
		private String domain;
		private String id;
		/**
		 * Only name is read, to find the column for each argument position.
		 */
		private String name;
	}

	/**
	 * Lombok equals and hashCode compare name, signature and data type. Both the procedure set and
	 * the function-id map depend on that.
	 */
	@EqualsAndHashCode
	@AllArgsConstructor
	private static final class Procedure {
		private final String name;
		private final String argumentSignature;
		private final String dataType;
	}

    /**
     * Passes each task's predecessor JSON and resource from the first pass of harvestTasks to
     * buildTaskDependencies.
     */
    @Value
    @lombok.Builder
    private static class TaskData {
        String taskName;
        String databaseName;
        String schemaName;
        String predecessorsJson;
        Resource taskResource;
        DatabaseAsset databaseAsset;
    }

    /**
     * Harvests the semantic view components in every schema in scope, using a single statement. An
     * SQLException in one schema stops the schemas after it and is reported as a permissions
     * warning.
     */
    private void harvestSemanticViewsComponents(ResilientConnection conn, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, Set<String> schemasToProcess, SnowflakeConfig config, final MintFactory mintFactory) throws SQLException {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake semantic views components for database " + databaseAsset.getName());

        try (Timer.Context ignored = this.timer("harvestSemanticViewsComponents"); Statement stmt = createStatementWithFetchSize(conn.getConnection())) {
            // The schemas are processed one at a time, in the set's iteration order.
            for (String schemaName : schemasToProcess) {
                harvestSemanticViewsComponentsInSchema(stmt, snowflakeGenerator, databaseAsset, schemaName, config, mintFactory);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while harvesting semantic views components for database %s".formatted(databaseAsset.getName()),
                    "Ensure the credentials used have permissions to execute \"SHOW SEMANTIC VIEWS\" and \"DESC SEMANTIC VIEW\".",
                    e);
        }
    }

    /**
     * Lists the schema's semantic views, generates each view resource, and then reads each view's
     * components.
     */
    private void harvestSemanticViewsComponentsInSchema(Statement stmt, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, String schemaName, SnowflakeConfig config, final MintFactory mintFactory) throws SQLException {
        // All names are collected before any DESC runs. The DESC commands reuse this statement,
        // and running them while the SHOW result was open would close it.
        final Map<String, SnowflakeSemanticView> semanticViewMap = new HashMap<>();

        // quoteIdentifier quotes the database and schema names, so their case is kept.
        try (ResultSet rs = stmt.executeQuery("SHOW SEMANTIC VIEWS IN %s.%s".formatted(quoteIdentifier(databaseAsset.getName()), quoteIdentifier(schemaName)))) {
            while (rs.next()) {
                final String viewName = rs.getString("name");

                semanticViewMap.put(viewName, generateSnowflakeSemanticView(databaseAsset, schemaName, viewName, mintFactory, config));
            }
        }

        // DESC now runs for each view in turn on the same statement, each after the SHOW result
        // set has been closed.
        for (Map.Entry<String, SnowflakeSemanticView> entry : semanticViewMap.entrySet()) {
            this.harvestSemanticViewComponents(stmt, snowflakeGenerator, databaseAsset, schemaName, entry.getKey(), entry.getValue(), config, mintFactory);
        }
    }

    /**
     * Catalogs each task in the schemas in scope: its properties, owner, state, scheduling mode,
     * timestamps, definition lineage and schema link. A second pass then links tasks to their
     * predecessors.
     */
    private void harvestTasks(ResilientConnection connection, KosTerms.StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, Set<String> schemasToProcess, SnowflakeConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake tasks");

        // One select-resolution factory is shared by the lineage parsing of every task in the
        // database.
        final SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();

        // Collect task data for second pass (predecessor relationships)
        final List<TaskData> taskDataList = new ArrayList<>();

        // Each schema has its own statement and error handling, so a failure in one schema does
        // not stop the rest.
        schemasToProcess.forEach(schemaName -> {
            // The statement is made directly, so no fetch size is set.
            try (Timer.Context ignored = this.timer("harvestTasks"); Statement stmt = connection.getConnection().createStatement()) {
                final String showTasksQuery = String.format("SHOW TASKS IN SCHEMA %s.%s", quoteIdentifier(databaseAsset.getName()), quoteIdentifier(schemaName));

                try (ResultSet rs = stmt.executeQuery(showTasksQuery)) {
                    while (rs.next()) {
                        final String taskName = rs.getString("name");
                        final String taskId = rs.getString("id");
                        final String databaseName = rs.getString("database_name");
                        final String taskSchemaName = rs.getString("schema_name");
                        final String predecessorsJson = rs.getString("predecessors");

                        // Rows without a name are skipped and are not kept for the dependency
                        // pass.
                        if (taskName != null) {
                            log.debug("Harvesting task: {} (id: {})", taskName, taskId);

                            // Generate task IRI
                            final SnowflakeTaskIriParameters taskIriParameters = SnowflakeTaskIriParameters.builder()
                                    .context(databaseAsset.getContext())
                                    .subcontext(databaseAsset.getSubContext())
                                    .databaseLocation(databaseAsset.getLocation())
                                    .databaseId(databaseAsset.getId())
                                    .schema(taskSchemaName)
                                    .taskName(taskName)
                                    .build();

                            // The task IRI uses the database asset's own context and subcontext,
                            // plus the schema from the row.
                            final SnowflakeTaskMint taskMint = (SnowflakeTaskMint) mintFactory.getMintFor(SnowflakeTaskIriParameters.class);

                            final String definitionSql = rs.getString("definition");
                            // A null or empty value gives a null Boolean. Otherwise "true", in any
                            // case, is true and anything else is false.
                            final String allowOverlapping = rs.getString("allow_overlapping_execution");
                            final String schedulingMode = rs.getString("scheduling_mode");
                            final String taskState = rs.getString("state");

                            // Create task resource using generator
                            final var taskResource = this.addToCatalog(snowflakeGenerator.generateSnowflakeTask(taskIriParameters, taskMint)
                                            .taskSchedule(rs.getString("schedule"))
                                            .taskDefinition(definitionSql)
                                            .taskWarehouse(rs.getString("warehouse"))
                                            .ownerRoleType(rs.getString("owner_role_type"))
                                            .taskCondition(rs.getString("condition"))
                                            .targetCompletionInterval(rs.getString("target_completion_interval"))
                                            .errorIntegration(rs.getString("error_integration"))
                                            .successIntegration(rs.getString("success_integration"))
                                            .taskConfig(rs.getString("config"))
                                            .lastSuspendedReason(rs.getString("last_suspended_reason"))
                                            .allowOverlappingExecution((Supplier<Object>) () -> allowOverlapping != null && !allowOverlapping.isEmpty()
                                                    ? Boolean.valueOf(Boolean.parseBoolean(allowOverlapping))
                                                    : null)
                                            .localId(taskName)
                                            .title(taskName)
                                            .description(rs.getString("comment"))

                            );

                            // Add owner and execute-as user
                            this.addNullableResourceToModel(taskResource,
                                    SnowflakeKosTerms.taskOwner,
                                    getAgentResource(rs.getString("owner")));
                            // Owner and execute-as user become agent resources. A null value adds
                            // nothing.
                            this.addNullableResourceToModel(taskResource,
                                    SnowflakeKosTerms.executeAsUser,
                                    getAgentResource(rs.getString("execute_as_user")));

                            // Add task state
                            if (taskState != null && !taskState.isEmpty()) {
                                // The state is matched without regard to case. Unknown states give
                                // null and are left off.
                                final Resource taskStateResource = getTaskStateResource(taskState);
                                if (taskStateResource != null) {
                                    getCatalogModel().add(taskResource, SnowflakeKosTerms.taskState, taskStateResource);
                                }
                            }

                            // Add scheduling mode
                            if (schedulingMode != null && !schedulingMode.equals("null")) {
                                // A null mode or the text "null" is skipped. FIXED and FLEXIBLE
                                // are matched without regard to case.
                                final Resource schedulingModeResource = getSchedulingModeResource(schedulingMode);
                                if (schedulingModeResource != null) {
                                    getCatalogModel().add(taskResource, SnowflakeKosTerms.schedulingMode, schedulingModeResource);
                                }
                            }

                            // Parse and add timestamps as properties
                            try {
                                // All three timestamps share one try block, so failing to read one
                                // skips the ones after it. Each value read is stored in UTC.
                                final Timestamp createdOn = rs.getTimestamp("created_on");
                                if (createdOn != null) {
                                    this.addNullableZonedDateTimeLiteralToModel(taskResource,
                                            SnowflakeKosTerms.taskCreatedOn,
                                            createdOn.toInstant().atZone(ZoneOffset.UTC));
                                }

                                final Timestamp lastCommittedOn = rs.getTimestamp("last_committed_on");
                                if (lastCommittedOn != null) {
                                    this.addNullableZonedDateTimeLiteralToModel(taskResource,
                                            SnowflakeKosTerms.lastCommittedOn,
                                            lastCommittedOn.toInstant().atZone(ZoneOffset.UTC));
                                }

                                final Timestamp lastSuspendedOn = rs.getTimestamp("last_suspended_on");
                                if (lastSuspendedOn != null) {
                                    this.addNullableZonedDateTimeLiteralToModel(taskResource,
                                            SnowflakeKosTerms.lastSuspendedOn,
                                            lastSuspendedOn.toInstant().atZone(ZoneOffset.UTC));
                                }
                            } catch (SQLException e) {
                                log.debug("Error parsing timestamps for task {}: {}", taskName, e.getMessage());
                            }

                            // Collect lineage from the task definition
                            if (!StringUtils.isEmpty(definitionSql) && !config.isDisableLineage()) {
                                // collectTaskLineage passes the task name and task id where a
                                // procedure name and specific name are expected.
                                this.collectTaskLineage(config,
                                        databaseAsset,
                                        taskSchemaName,
                                        definitionSql,
                                        taskName,
                                        taskId,
                                        taskResource,
                                        selectResolutionContextFactory);
                            }

                            // Generate schema resource and add hasTask relationship
                            final Resource schemaResource = generator.generateDatabaseSchema(
                                    databaseAsset.getContext(),
                                    databaseAsset.getSubContext(),
                                    databaseAsset.getLocation(),
                                    databaseAsset.getId(),
                                    taskSchemaName).getWrappedResource();

                            // generateDatabaseSchema is called with this schema's context,
                            // location and id, and the schema is then linked to the task.
                            getCatalogModel().add(schemaResource, SnowflakeKosTerms.hasTask, taskResource);

                            // Store task data for second pass
                            taskDataList.add(TaskData.builder()
                                    .taskName(taskName)
                                    .databaseName(databaseName)
                                    .schemaName(taskSchemaName)
                                    .predecessorsJson(predecessorsJson)
                                    .taskResource(taskResource)
                                    .databaseAsset(databaseAsset)
                                    .build());
                        }
                    }
                }
            } catch (SQLException e) {
                // The warning names the schema. Tasks read before the failure keep their data and
                // still get predecessor links.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Unable to harvest tasks for schema " + schemaName,
                        "See the log for more information.",
                        e);
            }
        });

        // Second pass: resolve predecessor task dependencies
        this.buildTaskDependencies(taskDataList, config, mintFactory);
    }

    /**
     * For each task, parses its predecessors JSON array of full names and links the task to each
     * predecessor IRI with dependsOnTask.
     */
    private void buildTaskDependencies(List<TaskData> taskDataList, SnowflakeConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Building task dependency relationships");

        // A new mapper is made for this pass rather than using the shared static one.
        final ObjectMapper objectMapper = new ObjectMapper();

        // Tasks with null or empty predecessor JSON have nothing to link and are skipped.
        for (TaskData taskData : taskDataList) {
            final String predecessorsJson = taskData.getPredecessorsJson();
            if (predecessorsJson == null || predecessorsJson.isEmpty()) {
                continue;
            }

            try {
                // Parse the JSON array of predecessor task names: ["DB.SCHEMA.TASK1", "DB.SCHEMA.TASK2", ...]
                final String[] predecessors = objectMapper.readValue(predecessorsJson, String[].class);

                // Null or empty names inside the array are skipped.
                for (String predecessorFullName : predecessors) {
                    if (predecessorFullName == null || predecessorFullName.isEmpty()) {
                        continue;
                    }

                    // Parse the predecessor full name: DATABASE.SCHEMA.TASK
                    final String[] parts = predecessorFullName.split("\\.");
                    // The name is split on every dot, so only three plain parts count. "DB.S.T1"
                    // becomes database DB, schema S and task T1. A quoted name containing a dot is
                    // logged and skipped.
                    if (parts.length == 3) {
                        final String predecessorDatabase = parts[0];
                        final String predecessorSchema = parts[1];
                        final String predecessorTaskName = parts[2];

                        // Generate the predecessor task IRI
                        final SnowflakeTaskIriParameters predecessorIriParams = SnowflakeTaskIriParameters.builder()
                                .context(taskData.getDatabaseAsset().getContext())
                                .subcontext(taskData.getDatabaseAsset().getSubContext())
                                .databaseLocation(taskData.getDatabaseAsset().getLocation())
                                .databaseId(predecessorDatabase)
                                .schema(predecessorSchema)
                                .taskName(predecessorTaskName)
                                .build();

                        // The predecessor's IRI keeps the current task's context, subcontext and
                        // location, but takes its database id from the predecessor's own database
                        // name.
                        final SnowflakeTaskMint taskMint = (SnowflakeTaskMint) mintFactory.getMintFor(SnowflakeTaskIriParameters.class);
                        // The IRI is only coined here. The predecessor may be in another schema or
                        // database and need not have been harvested.
                        final String predecessorIri = taskMint.coinIri(config.getIriBase(), predecessorIriParams);
                        final Resource predecessorResource = getCatalogModel().createResource(predecessorIri);

                        // Add the dependsOnTask relationship
                        getCatalogModel().add(taskData.getTaskResource(), SnowflakeKosTerms.dependsOnTask, predecessorResource);
                    } else {
                        // Logged at debug level only, so a predecessor that cannot be parsed
                        // produces no warning.
                        log.debug("Unable to parse predecessor name: {} (referenced by {})", predecessorFullName, taskData.getTaskName());
                    }
                }
            } catch (JsonProcessingException e) {
                log.debug("Error parsing predecessors JSON for task {}: {}", taskData.getTaskName(), e.getMessage());
            }
        }
    }

    /**
     * Collect lineage for a task definition
     */
    private void collectTaskLineage(SnowflakeConfig config,
                                DatabaseAsset databaseAsset,
                                String taskSchemaName,
                                String definitionSql,
                                String taskName,
                                String taskId,
                                org.apache.jena.rdf.model.Resource taskResource,
                                SelectResolutionContext.Factory selectResolutionContextFactory) {
        // Parse stored procedure references within the task definition
        collectStoredProcedureLineage(config,
                databaseAsset,
                taskSchemaName,
                definitionSql,
                taskName,
                taskId,
                taskResource,
                selectResolutionContextFactory);
    }

    /**
     * Returns the same text as COLLECTOR_NAME.
     */
    @Override
    protected final String getCollectorName() {
        return "Snowflake";
    }

    /**
     * Lets tests mark a table URI as harvested, which lineage and usage code require before
     * writing anything for it.
     */
    @VisibleForTesting
    void addHarvestedTableUri(String tableUri) {
        harvestedTableUris.add(tableUri);
    }

    /**
     * Reads DESC SEMANTIC VIEW rows, each giving one property of one component, and merges them
     * into logical tables, metrics, dimensions and facts keyed by name. It then catalogs these,
     * adds the logical tables' base-table lineage and catalogs the view.
     */
    private void harvestSemanticViewComponents(Statement stmt, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, String schemaName, String viewName, SnowflakeSemanticView semanticView, SnowflakeConfig config, MintFactory mintFactory) throws SQLException {
        Map<String, SnowflakeSemanticLogicalTable> logicalTableMap = new HashMap<>();
        Map<String, Map<String, String>> logicalTablePropertiesMap = new HashMap<>();
        Map<String, SnowflakeSemanticMetric> metricMap = new HashMap<>();
        Map<String, SnowflakeSemanticDimension> dimensionMap = new HashMap<>();
        Map<String, SnowflakeSemanticFact> factMap = new HashMap<>();

        // The database, schema and view names are each quoted, so their case is kept.
        try (ResultSet rs = stmt.executeQuery("DESC SEMANTIC VIEW %s.%s.%s".formatted(quoteIdentifier(databaseAsset.getName()), quoteIdentifier(schemaName), quoteIdentifier(viewName)))) {
            while (rs.next()) {
                String objectKind = rs.getString("object_kind");
                // Rows with no object_kind are skipped and logged with their other columns.
                if (objectKind == null) {
                    log.debug("Skipping row with null object_kind for semantic view {}.{}.{}: object_name={}, parent_entity={}, property={}, property_value={}",
                            databaseAsset.getName(), schemaName, viewName,
                            rs.getString("object_name"),
                            rs.getString("parent_entity"),
                            rs.getString("property"),
                            rs.getString("property_value"));
                    continue;
                }

                String objectName = rs.getString("object_name");
                String property = rs.getString("property");
                String propertyValue = rs.getString("property_value");

                // A metric, dimension or fact whose TABLE property names a logical table is linked
                // only if that table's row has already been read, because the lookup happens while
                // rows are read.
                switch (objectKind) {
                    case "TABLE" -> processLogicalTable(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, logicalTablePropertiesMap, databaseAsset, schemaName, viewName, mintFactory);
                    case "METRIC" -> processMetric(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, metricMap, databaseAsset, schemaName, viewName, mintFactory);
                    case "DIMENSION" -> processDimension(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, dimensionMap, databaseAsset, schemaName, viewName, mintFactory);
                    case "FACT" -> processFact(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, factMap, databaseAsset, schemaName, viewName, mintFactory);
                    default -> log.debug("Encountered unexpected object_kind {} for semantic view {}.{}.{}: object_name={}, parent_entity={}, property={}, property_value={}",
                            objectKind,
                            databaseAsset.getName(), schemaName, viewName,
                            rs.getString("object_name"),
                            rs.getString("parent_entity"),
                            rs.getString("property"),
                            rs.getString("property_value"));
                }
            }
        }

        // Components go into the catalog only after all rows are read, so every property collected
        // for them is included.
        logicalTableMap.values().forEach(item -> addToCatalog(item));
        metricMap.values().forEach(item -> addToCatalog(item));
        dimensionMap.values().forEach(item -> addToCatalog(item));
        factMap.values().forEach(item -> addToCatalog(item));
        // Logical tables are already in the catalog at this point. createLogicalTableLineage adds
        // their references and calls emit on each one that it links.
        createLogicalTableLineage(logicalTableMap, logicalTablePropertiesMap, databaseAsset, config, mintFactory);

        // The view comes last, after each processor has added links to its components.
        addToCatalog(semanticView);
    }

    /**
     * Turns a DESC property value into a list. Null gives an empty list. A value starting with "["
     * is read as a JSON string array, so ["A","B"] gives [A, B], and malformed JSON such as
     * "[oops" gives an empty list. Any other value becomes a one-element list, so ID gives [ID].
     */
    @VisibleForTesting
    List<String> parseSnowflakeArrayValue(String value) {
        List<String> result = List.of();

        if (value == null) {
            result = List.of();
        } else if (value.startsWith("[")) {
            try {
                result = OBJECT_MAPPER.readValue(value, STRING_LIST_TYPE);
            } catch (JsonProcessingException e) {
                log.debug("Failed to parse Snowflake array value as JSON: {}", value);
            }
        } else {
            result = List.of(value);
        }

        return result;
    }

    private void processLogicalTable(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String tableName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, Map<String, String>> logicalTablePropertiesMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        // The first row for a logical table creates it, gives it a localId and title, and links it
        // from the view. Later rows reuse it.
        SnowflakeSemanticLogicalTable logicalTable = logicalTableMap.computeIfAbsent(tableName, name -> {
            SnowflakeSemanticLogicalTableIriParameters params = SnowflakeSemanticLogicalTableIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .logicalTableName(name)
                    .build();

            SnowflakeSemanticLogicalTable semanticLogicalTable = snowflakeGenerator.generateSnowflakeSemanticLogicalTable(
                    params, (SnowflakeSemanticLogicalTableMint) mintFactory.getMintFor(SnowflakeSemanticLogicalTableIriParameters.class));

            getCatalogModel().add(semanticLogicalTable.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticLogicalTable.getWrappedResource(), KosTerms.title, name);
            semanticView.referencesLogicalTable(semanticLogicalTable);
            return semanticLogicalTable;
        });

        // Properties are kept per table as raw name/value pairs, and a later row replaces an
        // earlier value for the same property. createLogicalTableLineage reads them.
        Map<String, String> properties = logicalTablePropertiesMap.computeIfAbsent(tableName, k -> new HashMap<>());
        // A row with a null property or value creates the table but records nothing.
        if (property != null && propertyValue != null) {
            properties.put(property, propertyValue);
            // Each synonym in the parsed list is added to the logical table.
            if (property.equals("SYNONYMS")) {
                parseSnowflakeArrayValue(propertyValue).forEach(logicalTable::logicalTableSynonyms);
            }
        }
    }

    /**
     * For each logical table with BASE_TABLE_DATABASE_NAME, BASE_TABLE_SCHEMA_NAME and
     * BASE_TABLE_NAME, links the table IRI and its primary-key column IRIs, and then emits the
     * logical table.
     */
    private void createLogicalTableLineage(Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, Map<String, String>> logicalTablePropertiesMap, DatabaseAsset databaseAsset, SnowflakeConfig config, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        logicalTableMap.forEach((logicalTableName, logicalTable) -> {
            Map<String, String> properties = logicalTablePropertiesMap.get(logicalTableName);
            if (properties == null) {
                log.debug("No properties found for logical table {}. Cannot create lineage to base table without properties.", logicalTableName);
            } else {
                String baseTableDatabase = properties.get("BASE_TABLE_DATABASE_NAME");
                String baseTableSchema = properties.get("BASE_TABLE_SCHEMA_NAME");
                String baseTableName = properties.get("BASE_TABLE_NAME");

                // Any one of the three missing means no references are written for that logical
                // table, only a debug log.
                if (baseTableDatabase != null && baseTableSchema != null && baseTableName != null) {
                    log.debug("Creating lineage for logical table {} to base table {}.{}.{}",
                            logicalTableName, baseTableDatabase, baseTableSchema, baseTableName);

                    // The base table's database name is used as both name and id, with the
                    // harvested asset's context, subcontext and location.
                    DatabaseAsset baseTableDatabaseAsset = DatabaseAsset.builder()
                            .context(databaseAsset.getContext())
                            .subContext(databaseAsset.getSubContext())
                            .location(databaseAsset.getLocation())
                            .name(baseTableDatabase)
                            .id(baseTableDatabase)
                            .build();

                    // Only the table IRI is coined, so the base table is referenced without being
                    // generated here.
                    String tableIri = getDatabaseTableIri(generator, baseTableDatabaseAsset, baseTableSchema, baseTableName, mintFactory, config);
                    logicalTable.referencesTable(getCatalogModel().createResource(tableIri));

                    // A missing PRIMARY_KEY parses to an empty list and adds no key columns. A
                    // value of ["ID","REGION"] adds two column references.
                    String primaryKeyValue = properties.get("PRIMARY_KEY");
                    parseSnowflakeArrayValue(primaryKeyValue).stream()
                            .map(columnName -> getDatabaseColumnIri(generator, baseTableDatabaseAsset, baseTableSchema, baseTableName, columnName, mintFactory, config))
                            .forEach(columnIri -> logicalTable.hasPrimaryKeyColumn(getCatalogModel().createResource(columnIri)));

                    // Emitted after the references are added, so the lineage triples are written.
                    logicalTable.emit();
                } else {
                    log.debug("Cannot create lineage for logical table {} because base table information is incomplete: BASE_TABLE_DATABASE_NAME={}, BASE_TABLE_SCHEMA_NAME={}, BASE_TABLE_NAME={}",
                            logicalTableName, baseTableDatabase, baseTableSchema, baseTableName);
                }
            }
        });
    }

    /**
     * Creates a metric on its first row, with localId and title, linked from the view. Each row's
     * property is then applied.
     */
    private void processMetric(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String metricName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, SnowflakeSemanticMetric> metricMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        SnowflakeSemanticMetric metric = metricMap.computeIfAbsent(metricName, name -> {
            SnowflakeSemanticMetricIriParameters params = SnowflakeSemanticMetricIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .metricName(name)
                    .build();

            SnowflakeSemanticMetric semanticMetric = snowflakeGenerator.generateSnowflakeSemanticMetric(
                    params, (SnowflakeSemanticMetricMint) mintFactory.getMintFor(SnowflakeSemanticMetricIriParameters.class));
            getCatalogModel().add(semanticMetric.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticMetric.getWrappedResource(), KosTerms.title, name);
            semanticView.hasMetric(semanticMetric);
            return semanticMetric;
        });

        // Unknown properties are logged and skipped.
        applySemanticComponentProperty(metric, metricName, property, propertyValue, logicalTableMap, databaseAsset.getName(), schemaName, viewName);
    }

    /**
     * Works like processMetric for dimensions, plus one dimension-only property.
     */
    private void processDimension(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String dimensionName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, SnowflakeSemanticDimension> dimensionMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        SnowflakeSemanticDimension dimension = dimensionMap.computeIfAbsent(dimensionName, name -> {
            SnowflakeSemanticDimensionIriParameters params = SnowflakeSemanticDimensionIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .dimensionName(name)
                    .build();

            SnowflakeSemanticDimension semanticDimension = snowflakeGenerator.generateSnowflakeSemanticDimension(
                    params, (SnowflakeSemanticDimensionMint) mintFactory.getMintFor(SnowflakeSemanticDimensionIriParameters.class));
            getCatalogModel().add(semanticDimension.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticDimension.getWrappedResource(), KosTerms.title, name);
            semanticView.hasDimension(semanticDimension);
            return semanticDimension;
        });

        applySemanticComponentProperty(dimension, dimensionName, property, propertyValue, logicalTableMap, databaseAsset.getName(), schemaName, viewName);
        // The search service name is set here directly. applySemanticComponentProperty does not
        // handle this property and only logs it at debug level.
        if (propertyValue != null && "CORTEX_SEARCH_SERVICE_NAME".equals(property)) {
            dimension.semanticCortexSearchServiceName(propertyValue);
        }
    }

    /**
     * Works like processMetric for facts.
     */
    private void processFact(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String factName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, SnowflakeSemanticFact> factMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        SnowflakeSemanticFact fact = factMap.computeIfAbsent(factName, name -> {
            SnowflakeSemanticFactIriParameters params = SnowflakeSemanticFactIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .factName(name)
                    .build();

            SnowflakeSemanticFact semanticFact = snowflakeGenerator.generateSnowflakeSemanticFact(
                    params, (SnowflakeSemanticFactMint) mintFactory.getMintFor(SnowflakeSemanticFactIriParameters.class));
            getCatalogModel().add(semanticFact.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticFact.getWrappedResource(), KosTerms.title, name);
            semanticView.hasFact(semanticFact);
            return semanticFact;
        });

        applySemanticComponentProperty(fact, factName, property, propertyValue, logicalTableMap, databaseAsset.getName(), schemaName, viewName);
    }

    /**
     * Applies one DESC property to a metric, dimension or fact. Rows with a null property or value
     * are ignored.
     */
    private void applySemanticComponentProperty(KosStatefulResourceGenerator component, String componentName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, String databaseName, String schemaName, String viewName) {
        if (property != null && propertyValue != null) {
            switch (property) {
                case "EXPRESSION" -> component.setLiteral(SnowflakeKosTerms.semanticExpression, propertyValue);
                case "DATA_TYPE" -> component.setLiteral(SnowflakeKosTerms.semanticDataType, propertyValue);
                // The access-modifier text becomes a resource through SemanticAccessModifierType.
                case "ACCESS_MODIFIER" -> component.setReference(SnowflakeKosTerms.semanticAccessModifier, SemanticAccessModifierType.getResourceForType(propertyValue));
                case "COMMENT" -> component.setLiteral(KosTerms.description, propertyValue);
                // The TABLE property holds the logical table's name and is resolved against the
                // tables read so far for this view.
                case "TABLE" -> {
                    SnowflakeSemanticLogicalTable logicalTable = logicalTableMap.get(propertyValue);
                    if (logicalTable != null) {
                        component.setReference(SnowflakeKosTerms.belongsToLogicalTable, logicalTable);
                    } else {
                        log.debug("Cannot link {} to logical table {} because logical table was not found for semantic view {}.{}.{}",
                                componentName, propertyValue, databaseName, schemaName, viewName);
                    }
                }
                default -> log.debug("Unknown property {} for {} in semantic view {}.{}.{}. Skipping this property.",
                        property, componentName, databaseName, schemaName, viewName);
            }
        }
    }

    private Resource getSchedulingModeResource(String schedulingMode) {
        // Upper-cased first, so "fixed" and "FIXED" give the same resource. Any other mode gives
        // null and no triple.
        return switch (schedulingMode.toUpperCase()) {
            case "FIXED" -> SnowflakeKosTerms.SCHEDULING_MODE_FIXED;
            case "FLEXIBLE" -> SnowflakeKosTerms.SCHEDULING_MODE_FLEXIBLE;
            default -> {
                log.debug("Unknown scheduling mode: {}", schedulingMode);
                yield null;
            }
        };
    }

    private Resource getTaskStateResource(String taskState) {
        // Lower-cased first, so SHOW TASKS' "STARTED" matches "started". Unknown states give null
        // and no triple.
        return switch (taskState.toLowerCase()) {
            case "started" -> SnowflakeKosTerms.TASK_STATE_STARTED;
            case "suspended" -> SnowflakeKosTerms.TASK_STATE_SUSPENDED;
            default -> {
                log.debug("Unknown task state: {}", taskState);
                yield null;
            }
        };
    }

}
