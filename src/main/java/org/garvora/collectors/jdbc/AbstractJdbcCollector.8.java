package org.garvora.collectors.jdbc;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.google.common.annotations.VisibleForTesting;
import java.net.URI;
import java.sql.DatabaseMetaData;
import java.sql.JDBCType;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDFS;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMaterializedView;
import org.garvora.kos.DatabaseMaterializedViewIriParameters;
import org.garvora.kos.DatabaseMaterializedViewMint;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.DatabaseView;
import org.garvora.kos.DatabaseViewIriParameters;
import org.garvora.kos.DatabaseViewMint;
import org.garvora.kos.Server;
import org.garvora.kos.ServerIriParameters;
import org.garvora.kos.ServerMint;
import org.garvora.mint.MintFactory;
import org.garvora.util.SparqlUtil;

@Slf4j
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {

    private static final Pattern genericHostPattern = Pattern.compile(".*:\\/\\/(?<host>[^:]*):?(?<port>\\d*)?[\\/|;]?(?<db>[^?\\s]*)?\\??");
    @VisibleForTesting
    private final ConnectionFactory connectionFactory;
    private final MetricRegistry metrics;

    protected record MetricTag(String key, String value) {
    }

    /**
     * Throws IndexOutOfBoundsException when no enum constant has this code. If several constants
     * share the code, the first one wins.
     */
    protected Resource getStoredProcedureTypeResource(int storedProcedureType) {
        return Arrays.stream(DatabaseStoredProcedureType.values())
                .filter(type -> type.getStoredProcedureType() == storedProcedureType)
                .map(DatabaseStoredProcedureType::getStoredProcedureTypeResource)
                .toList().get(0);
    }

    /**
     * Returns null for a null config. A missing port falls back to the default port for this
     * database type.
     */
    protected final String getDatabaseLocation(T config) {
        String ret = null;
        if (config != null) {
            ret = getDatabaseLocationForHostAndPort(config.getHost(), config.getPort() == null ?
                    getDefaultPort() : config.getPort());
        }
        return ret;
    }

    protected String getSchemaName(ResilientConnection conn) throws SQLException {
        return conn.getConnection().getSchema();
    }

    public static String getDatabaseLocationForHostAndPort(String host, Integer port) {
        // A null host gives null. A port that is null or not positive keeps the colon: ("db1",
        // 5432) gives "db1:5432", while ("db1", null) gives "db1:".
        return (host != null) ? host + ":" + ((port != null && port > 0) ? port : "") : null;
    }

    public Integer getDefaultPort() {
        return DatabaseTypeUtil.getDefaultPort(getKosSchemaModel(), getDatabaseType());
    }

    public boolean usesCaseInsensitiveIdentifiers() {
        final Model model = SparqlUtil.executeSparqlQuery("prefix kos: <https://open-kos.org/schema/>\n" +
                "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" +
                "construct { ?s ?p ?o }\n" +
                "where {\n" +
                "    ?s a kos:CaseInsensitiveDatabaseType .\n" +
                "    filter(?p=rdfs:label)\n" +
                "    ?s ?p ?o.\n" +
                "}", getKosSchemaModel());
        // The type counts as case-insensitive only if it is typed kos:CaseInsensitiveDatabaseType
        // and also carries an rdfs:label. A type without a label is treated as case-sensitive.
        return !model.getGraph().find(getDatabaseType().asNode(), RDFS.label.asNode(), Node.ANY).toList().isEmpty();
    }

    // Falls back to the database name when no id is configured.
    protected final String extractDatabaseId(String databaseName, String configDatabaseId) {
        String databaseId = configDatabaseId;
        if (databaseId == null) {
            databaseId = databaseName;
        }
        return databaseId;
    }
    
    /**
     * The set merges the connection's current schema with the configured ones, dropping
     * duplicates. The list order is not defined. A null from getSchema is kept as an entry.
     */
    protected List<String> extractSchemaName(ResilientConnection connection, T config) {
        Set<String> databaseSchemaSet = new HashSet<>();
        try {
            databaseSchemaSet.add(getSchemaName(connection));
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Connection, "An error occurred " +
                    "getting schema name from connection", null, e, AbstractJdbcCollector.class);
        }
        
        if (config != null && config.getSchema() != null) {
            databaseSchemaSet.addAll(config.getSchema());
        }
        
        return databaseSchemaSet.stream().toList();
    }
    
    protected final String extractDatabaseName(ResilientConnection connection, String configDatabaseName) {
        String databaseName = null;
        // The connection catalog takes priority over the configured name when this hook allows it.
        if (overrideConfiguredDatabaseWithConnectionCatalog()) {
            try {
                databaseName = connection.getConnection().getCatalog();
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Connection, "An error occurred " +
                        "getting database name from connection", null, e, AbstractJdbcCollector.class);
            }
        }
        // The configured name replaces the catalog only when the catalog is null or blank. A blank
        // catalog with no configured name is returned as is, without reaching
        // handleMissingDatabaseName.
        if (configDatabaseName != null && (databaseName == null || databaseName.trim().isEmpty())) {
            databaseName = configDatabaseName;
        }
        if (databaseName == null) {
            databaseName = handleMissingDatabaseName();
        }
        return databaseName;
    }

    protected boolean overrideConfiguredDatabaseWithConnectionCatalog() {
        return true;
    }

    /**
     * By default this throws, so extractDatabaseName never returns null unless a subclass
     * overrides this.
     */
    protected String handleMissingDatabaseName() {
        throw new CollectorException("No database name could be found", null);
    }

    /**
     * The connection is already open on return, and the caller must close it.
     */
    protected final ResilientConnection connect(T config, String databaseName) throws SQLException {
        var resilientConnection = new ResilientConnection(connectionFactory, generateJdbcUrl(config, databaseName),
                getConnectionProperties(config));
        resilientConnection.connect();
        return resilientConnection;
    }

    protected Properties getConnectionProperties(T config) {
        return JdbcUtil.getConnectionProperties(config.getUser(), config.getPassword(), config.getJdbcProperties());
    }

    public static JdbcUrl extractUrlDetails(String connectionUrl) {
        final Matcher m = genericHostPattern.matcher(connectionUrl);
        return JdbcUrl.from(m);
    }

    public static JdbcUrl getJdbcUrl(String dbServer, String dbType) {
        String urlScheme = dbType.toLowerCase(Locale.ROOT) + "://";
        if (!dbServer.startsWith(urlScheme)) {
            dbServer = urlScheme + dbServer;
        }
        JdbcUrl url = extractUrlDetails(dbServer);
        // The fallback parses through URI.create, which throws IllegalArgumentException on a
        // string that is not a valid URI.
        if (url == null) {
            url = new JdbcUrl();
            URI uri = URI.create(dbServer);
            url.setHost(uri.getHost());
            if (uri.getPort() > 0) {
                url.setPort(uri.getPort());
            }
            url.setDatabase(uri.getScheme());
        }
        return url;
    }

    protected Resource getJDBCTypeResource(ColumnMetadata columnMetadata, CollectorEnvironmentContext environmentContext) {
        // An unknown type code is mapped to OTHER with a warning rather than failing the column.
        // The result is whatever JDBC_TYPE_MAP holds for the type, which can be null.
        JDBCType dataType = JDBCType.OTHER;
        try {
            dataType = JDBCType.valueOf(columnMetadata.dataTypeNum);
        } catch (IllegalArgumentException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, String.format("Encountered " +
                            "non-standard type %s at column %s in table %s", columnMetadata.typeName,
                    columnMetadata.columnIndex, columnMetadata.tableName), AbstractJdbcCollector.class);
        }
        return JDBC_TYPE_MAP.get(dataType);
    }

    public static JDBCType getJDBCType(String typeString, int index) {
        JDBCType dataType = JDBCType.OTHER;
        if (typeString != null) {
            // Keeps the leading run of letters, underscores and spaces, but only when at least one
            // more character follows the first other character. "varchar(255)" becomes "varchar"
            // and "numeric(10,2)" becomes "numeric". "int4" stays whole, which is why INT4 can be
            // matched below.
            String baseTypeName = typeString.replaceAll("^([A-Za-z_ ]+)[^A-Za-z_ ].+", "$1");
            String editedType = baseTypeName.toUpperCase();
            try {
                // Enum valueOf accepts only exact constant names. Vendor spellings fall through to
                // the alias table, and anything unlisted stays OTHER.
                dataType = JDBCType.valueOf(editedType);
            } catch (IllegalArgumentException e) {
                switch (editedType) {
                    case "TEXT", "STRING", "CHARACTER VARYING" -> dataType = JDBCType.VARCHAR;
                    case "INT2" -> dataType = JDBCType.SMALLINT;
                    case "INT4", "INT" -> dataType = JDBCType.INTEGER;
                    case "NUMBER" -> dataType = JDBCType.DECIMAL;
                    case "DOUBLE PRECISION" -> dataType = JDBCType.DOUBLE;
                    case "DATETIME", "TIMESTAMP WITHOUT TIME ZONE", "TIMESTAMP_NTZ" -> dataType = JDBCType.TIMESTAMP;
                    case "TIMESTAMP_LTZ", "TIMESTAMP_TZ" -> dataType = JDBCType.TIMESTAMP_WITH_TIMEZONE;
                    // An index of zero or less leaves the column position out of the log line.
                    default -> log.debug("Encountered non-standard type " + typeString +
                            (index > 0 ? " at column " + index : ""));
                }
            }
        }
        return dataType;
    }

    protected static Date convertStringToDate(String dateTime) {
        // SimpleDateFormat is not thread-safe, so a fresh instance per call keeps this static
        // method usable from several threads. Input must match "yyyy-MM-dd HH:mm:ss.SSS". Null or
        // unparsable input gives null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = null;
        try {
            date = dateTime == null ? null : inputFormat.parse(dateTime);
        } catch (ParseException pe) {
            log.debug("Date/time value " + dateTime + " could not be parsed.");
        }
        return date;
    }

    /**
     * Returns a new map in ascending key order, leaving the source untouched. The merge function
     * never fires because the source keys are already unique. A null key makes comparingByKey
     * throw.
     */
    protected static <K extends Comparable<? super K>, V> LinkedHashMap<K, V> sortedCopyOf(Map<K, V> map) {
        return map.entrySet()
                .stream()
                .sorted(Map.Entry.comparingByKey())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> b, LinkedHashMap::new));
    }

    /**
     * Hook that runs after conversion. It does nothing by default.
     */
    protected void postConvert(T config, ResilientConnection connection, DatabaseAsset databaseAsset,
                               Map<String, Map<String, Set<String>>> schemaTableColumnMap, MintFactory mintFactory) {
    }

    public abstract Resource getDatabaseType();

    /**
     * Empty by default, so no schema is treated as an information schema unless a subclass lists
     * one.
     */
    protected Set<String> getInformationSchemaNames() {
        return Collections.emptySet();
    }

    protected CollectorEnvironmentContext initContext(T config, String databaseName) {
        return CollectorEnvironmentContext.builder().build();
    }

    protected boolean isStatisticsImplemented() {
        return true;
    }

    /**
     * Only the first configured database is tested. An empty or missing list fails without trying
     * to connect.
     */
    @Override
    public KosJdbcDryRunResult dryRun(T config, MintFactory mintFactory) {
        KosJdbcDryRunResult.KosJdbcDryRunResultBuilder<?, ?> resultBuilder = KosJdbcDryRunResult.builder();
        // Reports go to a Logback reporter for this class, not to getEventReporter().
        final EventReporter eventReporter = LogbackEventReporter.forSource(AbstractJdbcCollector.class);
        if (config.getDatabase() == null || config.getDatabase().isEmpty()) {
            String message = "dry run is not supported when configuration does not specify a single specific database";
            resultBuilder.message(message).success(false);
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
        } else {
            if (config.getDatabase().size() > 1) {
                String message = "dry run specified with multiple databases; only the first database will be tested for valid connection";
                resultBuilder.message(message);
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
            }
            String database = config.getDatabase().get(0);
            // Resources close in reverse order, so the connection closes before the timer stops,
            // and the close time is included in "dryRun".
            try (final Timer.Context ignored = timer("dryRun");
                 // test connection
                 final ResilientConnection resilientConnection = connect(config, database)) {
                DatabaseMetaData databaseMetaData = resilientConnection.getConnection().getMetaData();
                // canConnect is set before any metadata query. If a later step fails, the result
                // shows a connection with canAuthenticate unset, which tells the two failure
                // stages apart.
                resultBuilder.canConnect(true)
                        .databaseMetaData(databaseMetaData);

                eventReporter.reportStatusUpdateInfo("Connected to database %s, version %s".formatted(
                        databaseMetaData.getDatabaseProductName(), databaseMetaData.getDatabaseProductVersion()));

                List<String> schemas = new ArrayList<>();
                // check credential
                try (final Timer.Context ignored2 = timer("getSchemas");
                     final ResultSet resultSet = databaseMetaData.getSchemas()) {
                    while (resultSet.next()) {
                        schemas.add(getMetadataResultSetString(
                                resultSet,
                                getMetadataTableSchemParamName()));
                    }
                }
                resultBuilder.canAuthenticate(true)
                        .schemas(schemas);
                eventReporter.reportStatusUpdateInfo("Schemas in this database : " + schemas, AbstractJdbcCollector.class);

                // it's success when no exception throws
                resultBuilder.success(true);
            } catch (Exception e) {
                resultBuilder.exception(e)
                        .success(false);
                eventReporter.reportError(CollectorExecutionMessageTypeEnum.Connection, "Test Connection Failed", null, e, AbstractJdbcCollector.class);
            }
        }

        return resultBuilder.build();
    }

    @Override
    protected String getCollectorCategory() {
        return "Database";
    }

    protected void handleConnectionError(final String descriptionOfFailedTask, final Throwable throwable) {
        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Connection,
                LogbackEventReporter.checkMessageFormat(descriptionOfFailedTask) + " Unable to establish a connection, the connection " +
                        "may have closed and was unable to reestablish, or a database error occurred getting " +
                        "metadata from the database.", "See the log for more information.", throwable,
                AbstractJdbcCollector.class);
    }

    /**
     * The name is "jdbc." plus the task name plus the tags in brackets. For a subclass whose
     * simple name is FooCollector, the default tags give
     * "jdbc.dryRun[kos-collector:FooCollector]". Each distinct tag set gets its own timer in the
     * registry.
     */
    protected Timer.Context timer(String name) {
        List<MetricTag> tags = metricTags();
        String tagsSuffix = tags.isEmpty() ? "" :
                "[%s]".formatted(tags.stream()
                        .map(tag -> tag.key() + ":" + tag.value())
                        .collect(Collectors.joining(",")));
        return metrics.timer(MetricRegistry.name("jdbc", name) + tagsSuffix)
                .time();
    }

    protected List<MetricTag> metricTags() {
        return List.of(new MetricTag("kos-collector", this.getClass().getSimpleName()));
    }

    protected Database generateDatabase(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, MintFactory mintFactory, T config) {
        DatabaseIriParameters databaseIriParameters = getDatabaseIriParameters(databaseAsset, config);
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }

    /**
     * Uses the same parameters as generateDatabase, so the coined IRI and the generated resource
     * stay in step.
     */
    protected String getDatabaseIri(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, MintFactory mintFactory, T config) {
        DatabaseIriParameters databaseIriParameters = getDatabaseIriParameters(databaseAsset, config);
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.coinDatabaseIri(databaseIriParameters, databaseMint);
    }

    protected DatabaseIriParameters getDatabaseIriParameters(DatabaseAsset databaseAsset, T config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabaseIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();
    }

    protected Server generateServer(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, MintFactory mintFactory, T config) {
        ServerIriParameters serverIriParameters = getServerIriParameters(databaseAsset, config);
        ServerMint serverMint = mintFactory.getMintFor(ServerIriParameters.class);
        return generator.generateServer(serverIriParameters, serverMint);
    }

    /**
     * The server is keyed by the configured host only; neither port nor database takes part.
     */
    protected ServerIriParameters getServerIriParameters(DatabaseAsset databaseAsset, T config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return ServerIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .host(config.getHost())
                .build();
    }

    protected DatabaseSchema generateDatabaseSchema(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, MintFactory mintFactory, T config) {
        DatabaseSchemaIriParameters databaseSchemaIriParameters = getDatabaseSchemaIriParameters(databaseAsset, schemaName, config);
        DatabaseSchemaMint databaseSchemaMint = mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        return generator.generateDatabaseSchema(databaseSchemaIriParameters, databaseSchemaMint);
    }

    protected String getDatabaseSchemaIri(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, MintFactory mintFactory, T config) {
        DatabaseSchemaIriParameters databaseSchemaIriParameters = getDatabaseSchemaIriParameters(databaseAsset, schemaName, config);
        DatabaseSchemaMint databaseSchemaMint = mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        return generator.coinDatabaseSchemaIri(databaseSchemaIriParameters, databaseSchemaMint);
    }

    protected DatabaseSchemaIriParameters getDatabaseSchemaIriParameters(DatabaseAsset databaseAsset, String schemaName, T config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabaseSchemaIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .build();
    }

    protected DatabaseTable generateDatabaseTable(DatabaseAsset databaseAsset, String schemaName, String tableName,
                                                  MintFactory mintFactory, T config) {
        // Unlike the other generate methods, this one builds its own generator from catalogModel
        // and the configured IRI base instead of taking one as an argument.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseTableIriParameters databaseTableIriParameters = getDatabaseTableIriParameters(databaseAsset, schemaName, tableName, config);
        DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }

    protected String getDatabaseTableIri(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, T config) {
        DatabaseTableIriParameters databaseTableIriParameters = getDatabaseTableIriParameters(databaseAsset, schemaName, tableName, config);
        DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.coinDatabaseTableIri(databaseTableIriParameters, databaseTableMint);
    }

    protected DatabaseTableIriParameters getDatabaseTableIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName, T config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabaseTableIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
    }

    protected DatabaseView generateDatabaseView(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, String viewName,
                                                MintFactory mintFactory, T config) {
        DatabaseViewIriParameters viewIriParameters = getDatabaseViewIriParameters(databaseAsset, schemaName, viewName, config);
        DatabaseViewMint viewMint = mintFactory.getMintFor(DatabaseViewIriParameters.class);
        return generator.generateDatabaseView(viewIriParameters, viewMint);
    }

    protected String getDatabaseViewIri(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory, T config) {
        DatabaseViewIriParameters viewIriParameters = getDatabaseViewIriParameters(databaseAsset, schemaName, viewName, config);
        DatabaseViewMint viewMint = mintFactory.getMintFor(DatabaseViewIriParameters.class);
        return generator.coinDatabaseViewIri(viewIriParameters, viewMint);
    }

    protected DatabaseViewIriParameters getDatabaseViewIriParameters(DatabaseAsset databaseAsset, String schemaName, String viewName, T config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        // The view name goes into the table slot of the parameters.
        return DatabaseViewIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(viewName)
                .build();
    }

    /**
     * There is no config argument here, so the IRI parameters are built from the asset and names
     * alone.
     */
    protected DatabaseMaterializedView generateDatabaseMaterializedView(KosTerms.StatefulGenerator generator,
                                                                        DatabaseAsset databaseAsset, String schemaName, String viewName,
                                                                        MintFactory mintFactory) {
        DatabaseMaterializedViewIriParameters viewIriParameters = getDatabaseMaterializedViewIriParameters(databaseAsset, schemaName, viewName);
        DatabaseMaterializedViewMint viewMint = mintFactory.getMintFor(DatabaseMaterializedViewIriParameters.class);
        return generator.generateDatabaseMaterializedView(viewIriParameters, viewMint);
    }

}
