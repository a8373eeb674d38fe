package org.garvora.collectors.snowflake;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.Monitor;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeSemanticView;

@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {
    static final String COLLECTOR_NAME = "Snowflake";
    /**
     * LTZ uses 'Z', which renders a numeric offset such as +0000. NTZ uses 'z', which renders a
     * zone name.
     */
    static final DateTimeFormatter SNOWFLAKE_TIMESTAMP_LTZ_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS Z");
    static final DateTimeFormatter SNOWFLAKE_TIMESTAMP_NTZ_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS z");
    /**
     * Rows fetched per round trip for every statement this class creates.
     */
    private static final int DEFAULT_FETCH_SIZE = 500;
    private static final String TYPE_SEMANTIC_VIEW = "SEMANTIC VIEW";
    /**
     * Matches exactly three non-empty dot-separated parts. A name with a dot inside any part does
     * not match.
     */
    private static final Pattern FULLY_QUALIFIED_TABLE_NAME_PATTERN = Pattern.compile("^([^.]+)\\.([^.]+)\\.([^.]+)$");
    /**
     * These collections are backed by ConcurrentHashMap, so concurrent adds and puts need no
     * external lock.
     */
    private final Set<String> resourcesWithOwner = ConcurrentHashMap.newKeySet();
    private final Set<String> resourcesWithType = ConcurrentHashMap.newKeySet();
    private final Set<String> harvestedTableUris = ConcurrentHashMap.newKeySet();
    private final Set<String> harvestedDatabaseUris = ConcurrentHashMap.newKeySet();
    private final Set<Pair<String, String>> harvestedAccessHistoryLineageEdges = ConcurrentHashMap.newKeySet();
    private final Map<String, Resource> accessHistoryTaskPotentialActivities = new ConcurrentHashMap<>();
    private final Monitor mutex = new Monitor();

    private static final String STREAMLIT_APP_BASE_URL = "https://app.snowflake.com";
    private static final String SNOWFLAKE_ACCOUNT_CONTEXT_PROPERTY_KEY = "snowflake-account";
    private static final String SNOWFLAKE_ORG_CONTEXT_PROPERTY_KEY = "snowflake-org";
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    private static final TypeReference<List<String>> STRING_LIST_TYPE = new TypeReference<List<String>>() {};

    public SnowflakeCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics, @NonNull Model model) {
        super(connectionFactory, metrics, model);
    }

    @VisibleForTesting
    public SnowflakeCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics,
                              @NonNull Model model, @NonNull ClassificationServiceFactory classificationServiceFactory) {
        super(connectionFactory, metrics, model, classificationServiceFactory);
    }

    /**
     * The caller owns the returned statement and must close it.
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
        // When every schema is catalogued, the altered set is returned unfiltered.
        if (!config.isCatalogAllSchemas()) {
            // Configured names go through the same literal identifier conversion as the query
            // results, so that the contains check compares like with like.
            Set<String> configSchemas = config.getSchema().stream()
                    .map(getCollectorContext().getLiteralIdentifierConverter()::convertLiteralIdentifier)
                    .collect(Collectors.toSet());
            // Only the schema part is compared, not the database. A configured schema name matches
            // altered schemas of that name in every configured database. The set passed in is
            // modified in place and is also the return value.
            alteredSchemas.removeIf(alteredSchema -> !configSchemas.contains(alteredSchema.getSchema()));
        }
        return alteredSchemas;
    }

    public Set<QualifiedSchemaName> getSchemasAlteredSince(SnowflakeConfig config, ZonedDateTime threshold) {
        // Falls back to a Logback reporter when none has been set, so reporting below never needs
        // a null check.
        EventReporter eventReporter = (getEventReporter() == null) ? LogbackEventReporter.forSource(getClass())
                : getEventReporter();
        // Look back three extra hours as a safety margin
        threshold = threshold.minusHours(3);
        // If connecting fails, this empty set is passed on and the caller sees "no altered
        // schemas" instead of an exception.
        Set<QualifiedSchemaName> ret = Collections.emptySet();
        // The session targets the SNOWFLAKE database, which holds the ACCOUNT_USAGE views the
        // freshness query reads.
        try (ResilientConnection resilientConnection = connect(config, "SNOWFLAKE")) {
            Connection conn = resilientConnection.getConnection();
            // A mutable set is created only once the connection succeeds, because
            // reconcileAlteredSchemasWithConfig removes entries from it.
            ret = new HashSet<>();
            for (String database : config.getDatabase()) {
                ret.addAll(getSchemasAlteredSince(conn, database, threshold, eventReporter));
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred executing query to determine altered schemas.",
                    "Ensure the credentials used have permissions to select from the SNOWFLAKE database.", e);
        }
        // Read-only view of the filtered result, so callers cannot alter it.
        return Collections.unmodifiableSet(reconcileAlteredSchemasWithConfig(ret, config));
    }

    @VisibleForTesting
    Set<QualifiedSchemaName> getSchemasAlteredSince(Connection conn, String database, ZonedDateTime threshold,
                                                    EventReporter eventReporter) {
        log.debug("Determining schemas that have changed in database {} since {}", database,
                threshold.format(DateTimeFormatter.ISO_ZONED_DATE_TIME));

        Set<QualifiedSchemaName> ret = new HashSet<>();
        String convertedDatabase = getCollectorContext().getLiteralIdentifierConverter()
                .convertLiteralIdentifier(database);

        // Every timestamp placeholder gets this one string, with a numeric offset such as -0500.
        // The comparisons against last_altered, deleted and last_ddl therefore use the caller's
        // zone, so the threshold is not read in the session's local time.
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
            // The last setter uses paramIndex without incrementing because it fills the final
            // placeholder. The total is 2 + 3*5 + 4*2 = 25, and it must equal the number of '?' in
            // the query. Adding, removing or reordering a UNION ALL branch requires the same
            // change to this list, in the same order.
            ps.setString(paramIndex, thresholdFormatted);

            log.debug("Executing combined schema freshness query");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Unquoted aliases come back upper-cased from Snowflake, so the columns are
                    // read as DB and S and not db and s.
                    ret.add(QualifiedSchemaName.builder()
                            .database(rs.getString("DB"))
                            .schema(rs.getString("S"))
                            .build());
                }
            }
        } catch (SQLException sqle) {
            // The failure is reported and not rethrown. Rows read before the failure are kept, so
            // the result may be empty or partial.
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "Error obtaining altered schemas; this is often due to lack of permissions to the SNOWFLAKE.ACCOUNT_USAGE schema",
                    "Run the collector using ACCOUNTADMIN role", null);
        }
        log.debug("Found the following altered schemas: {}", ret);
        return Collections.unmodifiableSet(ret);
    }

    @Override
    protected CollectorEnvironmentContext initContext(SnowflakeConfig config, String databaseName) {
        CollectorEnvironmentContext ret = CollectorEnvironmentContext.builder().build();
        // If the connection or either query fails, the context is returned without account and
        // organization properties.
        try (ResilientConnection resilientConnection = connect(config, databaseName)) {
            Connection conn = resilientConnection.getConnection();
            try (Statement s = createStatementWithFetchSize(conn)) {
                String account = getSnowflakeAccount(s);
                String organization = getSnowflakeOrg(s);
                // Only non-null values are stored, so a missing key means the value was not
                // available.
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

    @Override
    protected Properties getConnectionProperties(SnowflakeConfig config) {
        // Same fallback reporter as in getSchemasAlteredSince.
        EventReporter eventReporter = (getEventReporter() == null) ? LogbackEventReporter.forSource(getClass())
                : getEventReporter();
        Properties properties = super.getConnectionProperties(config);

        String user = config.getUser();
        String password = config.getPassword();
        File keyFile = config.getKeyFile();
        String keyPassword = config.getKeyFilePassword();

        // An empty password counts as unset, so an empty password is allowed alongside a key file.
        if (keyFile != null && password != null && !password.isEmpty()) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "The password and private-key-file are mutually exclusive options.",
                    "Specify only one of username/password or private key file for authentication.",
                    null, getClass());
            throw new CollectorException("password and private-key-file are mutually exclusive options, specify only one of these");
        }

        // The file's existence is checked before the user, so a bad path is reported first. Key
        // properties are added only when both checks pass.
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
            SnowflakeUtil.addKeyFileToProperties(properties, keyFile.getAbsolutePath(), keyPassword, eventReporter);
        }
        return properties;
    }

    @Override
    public String generateJdbcUrl(SnowflakeConfig config, String databaseName) {
        // ACCOUNTADMIN is used whenever no role is configured.
        return SnowflakeUtil.makeJdbcUrl(config.getHost(), (config.getRole() == null) ? "ACCOUNTADMIN" : config.getRole(),
                config.getApplication(), config.getWarehouse(), databaseName);
    }

    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_SNOWFLAKE;
    }

    @Override
    protected String[] getViewTypesToSearch(SnowflakeConfig config) {
        // The base array is copied into a mutable list before SEMANTIC VIEW is appended, because
        // List.of cannot grow.
        ArrayList<String> viewTypesToSearch = new ArrayList<>(List.of(super.getViewTypesToSearch(config)));
        viewTypesToSearch.add(TYPE_SEMANTIC_VIEW);
        return viewTypesToSearch.toArray(new String[]{});
    }

    @Override
    protected Set<String> getAllDatabases(SnowflakeConfig config) throws SQLException {
        Set<String> ret = new HashSet<>();
        try (Timer.Context ignored = timer("getAllDatabases")) {
            // Connecting with a null database gives an account-level session. Only the "name"
            // column of the SHOW output is read.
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

    @Override
    protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(SnowflakeConfig config, String databaseName,
                                                                       DatabaseMetaData databaseMetaData,
                                                                       String databaseSchema, CollectorEnvironmentContext context) {
        // The base class builds the map. The two SHOW queries below only change the type of
        // entries already in it.
        Map<String, BaseTableMetadata> tableMap = super.buildBaseTableMetadataMap(config, databaseName, databaseMetaData,
                databaseSchema, context);
        List<String> materializedViewNames = new ArrayList<>();

        // update table type to materialized views
        String schemaResultQuery = "show materialized views in %s.%s".formatted(databaseName, databaseSchema);
        // Each SHOW query opens its own connection. If one fails, a warning is issued and the
        // affected tables keep their base type.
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
        // Names absent from the map are skipped. The lookup is by exact name, so the map keys must
        // use the same case as the SHOW output.
        materializedViewNames.stream().map(tableMap::get).filter(Objects::nonNull)
                .forEach(baseTableMetadata -> baseTableMetadata.setTableType("MATERIALIZED VIEW"));

        // update table type to semantic views
        List<String> semanticViewNames = new ArrayList<>();
        String semanticViewQuery = "SHOW SEMANTIC VIEWS IN %s.%s".formatted(databaseName, databaseSchema);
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
        // Semantic views are applied after materialized views, so a name returned by both ends up
        // as SEMANTIC VIEW.
        semanticViewNames.stream().map(tableMap::get).filter(Objects::nonNull)
                .forEach(baseTableMetadata -> baseTableMetadata.setTableType(TYPE_SEMANTIC_VIEW));

        return tableMap;
    }

    @Override
    protected Resource overrideCustomViewType(Resource viewType, String tableType) {
        // Only the exact string "SEMANTIC VIEW" maps to the Snowflake semantic view class. Any
        // other type is returned unchanged.
        if (TYPE_SEMANTIC_VIEW.equals(tableType)) {
            return SnowflakeKosTerms.SnowflakeSemanticView;
        }
        return viewType;
    }

    @Override
    protected String generateCustomTableTypeLabel(Resource tableTypeResource, String originTableTypeLabel) {
        // Produces the label "semantic view". Other types keep their original label.
        if (tableTypeResource.equals(SnowflakeKosTerms.SnowflakeSemanticView)) {
            return TYPE_SEMANTIC_VIEW.toLowerCase();
        }
        return originTableTypeLabel;
    }

    @Override
    protected DatabaseTable generateCustomDatabaseTableType(DatabaseAsset databaseAsset, String parentTableSchemaName,
                                                            String tableName, Resource tableTypeResource, MintFactory mintFactory,
                                                            SnowflakeConfig config) {
        // Any type other than a semantic view returns null.
        DatabaseTable databaseTable = null;

        if (tableTypeResource.equals(SnowflakeKosTerms.SnowflakeSemanticView)) {
            databaseTable = generateSnowflakeSemanticView(databaseAsset, parentTableSchemaName, tableName, mintFactory, config);
        }

        return databaseTable;
    }

}
