/*
 * Turns a dbt project's build artifacts into RDF statements in the inherited Jena catalog model,
 * and where a database connection can be made, derives column-level lineage from each model's
 * compiled SQL. collectDetail drives one run: a subclass supplies the parsed artifacts through
 * getArtifacts, collectProject writes the project resource, collectDbtCatalogObjects writes
 * database, schema, table and column resources from catalog.json, and collectDbtManifestObjects
 * writes one resource per manifest node with its lineage, tests, semantic model parts and metrics.
 * The two passes each return the database.schema names they met, and the sets are compared.
 * Resources are found again by re-coining them from the same identifiers through the mint factory
 * rather than by passing them between methods. Connections are built by getResilientConnectionFor
 * and cached for the length of one manifest pass.
 */
package org.garvora.collectors.dbt;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Builder;
import lombok.Data;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.mutable.MutableInt;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.DbtKosTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.dbt.model.CatalogMetadataNode;
import org.garvora.collectors.dbt.model.CatalogNode;
import org.garvora.collectors.dbt.model.ColumnNode;
import org.garvora.collectors.dbt.model.DbtCatalog;
import org.garvora.collectors.dbt.model.DbtManifest;
import org.garvora.collectors.dbt.model.DbtProjectConfig;
import org.garvora.collectors.dbt.model.DbtRunResults;
import org.garvora.collectors.dbt.model.DimensionNode;
import org.garvora.collectors.dbt.model.EntityNode;
import org.garvora.collectors.dbt.model.ManifestNode;
import org.garvora.collectors.dbt.model.MeasureNode;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.collectors.dbt.model.TestMetadata;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.JdbcUtil;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.TableLineageCatalogWriter;
import org.garvora.collectors.jdbc.postgres.PostgresUtil;
import org.garvora.collectors.jdbc.redshift.RedshiftUtil;
import org.garvora.collectors.snowflake.SnowflakeUtil;
import org.garvora.collectors.jdbc.sqlserver.SqlServerUtil;
import org.garvora.dbt.DbtDimension;
import org.garvora.dbt.DbtDimensionIriParameters;
import org.garvora.dbt.DbtDimensionMint;
import org.garvora.dbt.DbtEntity;
import org.garvora.dbt.DbtEntityIriParameters;
import org.garvora.dbt.DbtEntityMint;
import org.garvora.dbt.DbtMeasure;
import org.garvora.dbt.DbtMeasureIriParameters;
import org.garvora.dbt.DbtMeasureMint;
import org.garvora.dbt.DbtModelColumnIriParameters;
import org.garvora.dbt.DbtModelColumnMint;
import org.garvora.dbt.DbtResourceIriParameters;
import org.garvora.dbt.DbtResourceMint;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Tag;
import org.garvora.kos.TagIriParameters;
import org.garvora.kos.TagMint;
import org.garvora.mint.MintFactory;

/**
 * This class provides the base structure to collect DBT resources
 * and their hierarchy, including dbt projects/packages,
 * models, tests, etc.
 *
 */
@Slf4j
public abstract class AbstractDbtCollector<T extends AbstractDbtCollectorConfig, S extends DbtCollectorArtifactsContext> extends AbstractBaseKosCollector<T> {


    /**
     * Holder for everything getArtifacts parsed. collectDetail needs both manifest and catalog to
     * be non-null; the other fields may be absent and each absence is handled where it is read.
     * Lombok generates getters, setters and a builder, and the type parameter carries a
     * subclass-specific context.
     */
    @Data
    @Builder
    protected static final class DbtArtifacts<S> {
        private DbtManifest manifest;
        private DbtCatalog catalog;
        private DbtProjectConfig projectConfig;
        /**
         * Profile output used for connection details and for naming database resources; when null,
         * each pass falls back to createOutputFromConfig on its own.
         */
        private Output selectedOutput;
        /**
         * More than one run-results file may be given; each is searched for every model, snapshot
         * and test node, so one node can collect run activities or test results from several
         * files.
         */
        private Set<DbtRunResults> runResults;
        /**
         * Passed untouched to collectFromArtifactsContext after both passes finish.
         */
        private S artifactsContext;
    }


    protected static final String MANIFEST_JSON = "manifest.json";
    protected static final String CATALOG_JSON = "catalog.json";

    /**
     * Returned by getCollectorCategory.
     */
    protected static final String COLLECTOR_CATEGORY = "Dbt";


    //default Jackson mapper
    protected static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Markdown summary filled by addConfigAttributes with eight %s slots, in order: node name,
     * database, schema, package, config text, raw code, compiled code and injected SQL. The \s
     * escapes keep trailing spaces that a Java text block would otherwise strip from those lines.
     */
    private static final String MODEL_ABSTRACT_TEMPLATE = """

            #%s

            |              |               |
            | -------------- | --------------- |
            |**database**|%s    |
            |**schema**|%s     |
            |**package**|%s |

            ##CONFIG
            ```
            %s\s
            ```
            ##RAW SQL\s
            ```
            %s\s
            ```
            ##COMPILED SQL\s
            ```
            %s\s
            ```
            ##INJECTED SQL\s
            ```
            %s\s
            ```
""";
    //used to connect to a database where detailed lineage information is required
    protected final ConnectionFactory connectionFactory;

    /**
     * Collector constructor, sets up model
     *
     * @param model             the target metadata catalog
     */
    protected AbstractDbtCollector(@NonNull ConnectionFactory connectionFactory,
                                   @NonNull Model model) {
        super(model);
        // Kept for the column-lineage connections opened during the manifest pass.
        this.connectionFactory = connectionFactory;
    }

    /**
     * Opens a connection on a fresh cache and reporter built just for this call and returns the
     * driver's metadata, or null after a warning when no connection could be made;
     * getResilientConnectionFor reports the specific reason first.
     */
    @VisibleForTesting
    static DatabaseMetaData getDatabaseMetaDataFor(Resource databaseType,
                                                   DatabaseAsset databaseAsset,
                                                   AbstractDbtCollectorConfig config,
                                                   Output selectedOutput,
                                                   ConnectionFactory connectionFactory) throws SQLException {
        // A reporter keyed to this class is used because this static method has no collector
        // instance to report through.
        EventReporter eventReporter = LogbackEventReporter.forSource(AbstractDbtCollector.class);
        DatabaseConnectionCache databaseConnectionCache = new DatabaseConnectionCache(eventReporter);
        DatabaseMetaData ret = null;
        // All credential and host resolution, with its warnings, happens inside this call; a null
        // result means one of its failure branches was taken.
        ResilientConnection connection = getResilientConnectionFor(databaseType, databaseAsset, config, selectedOutput, connectionFactory, eventReporter, databaseConnectionCache);
        if (connection != null) {
            ret = connection.getConnection().getMetaData();
        } else {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "Cannot harvest column level lineage because of inability to connect to database (see prior messages for possible reasons)", null, AbstractDbtCollector.class);
        }
        return ret;
    }

    /**
     * Resolves credentials and host, builds a JDBC URL for the database type and asks the cache
     * for a connection. Collector config values win over values from the selected profile output.
     * Snowflake needs a role and either user plus password or user plus key file; Redshift,
     * PostgreSQL, SQL Server and Azure Synapse need a host, user and password. Every failure
     * branch leaves the result null, and most report a warning; the caller decides what to do with
     * null.
     */
    static ResilientConnection getResilientConnectionFor(Resource databaseType,
                                                          DatabaseAsset databaseAsset,
                                                          AbstractDbtCollectorConfig config,
                                                          Output selectedOutput,
                                                          ConnectionFactory connectionFactory,
                                                          EventReporter eventReporter,
                                                          DatabaseConnectionCache connectionCache) {
        // Only when the config leaves a credential null is the profile output asked, so a config
        // user combined with a profile password is possible.
        String databaseUser = config.getDatabaseUser() != null ? config.getDatabaseUser() : selectedOutput.getValidatedUser(null);
        String databasePassword = config.getDatabasePassword() != null ? config.getDatabasePassword() : selectedOutput.getValidatedPassword(eventReporter);
        // This host may be replaced in the Snowflake branch by a name built from the account.
        String databaseHost = config.overrideDatabaseServer(selectedOutput, eventReporter);
        ResilientConnection resilientConnection = null;

        // Snowflake is checked before the host test below, because its host can come from the
        // account instead of a server setting.
        if (KosTerms.DB_TYPE_SNOWFLAKE.equals(databaseType)) {
            String snowflakeAccount = config.overrideSnowflakeAccount(selectedOutput, eventReporter);
            if (snowflakeAccount != null) {
                // With an account, the host becomes the fully qualified name SnowflakeUtil builds
                // from it; without one, the overridden server value stays in use.
                databaseHost = SnowflakeUtil.getFullyQualifiedHostName(snowflakeAccount);
            }
            String role = config.overrideSnowflakeRole(selectedOutput, eventReporter);
            String warehouse = config.overrideSnowflakeWarehouse(selectedOutput, eventReporter);
            // Without a role no URL is built and no connection is tried.
            if (role != null) {
                String jdbcUrl = SnowflakeUtil.makeJdbcUrl(databaseHost, role, config.getSnowflakeApplication(), warehouse, null);
                // Password authentication is chosen whenever both user and password resolved, even
                // if a key file is also configured.
                if (databaseUser != null && databasePassword != null) {
                    /*
                     * using username/password
                     */
                    resilientConnection = connectionCache.getConnection(connectionFactory, jdbcUrl, databaseUser, databasePassword);
                } else if (databaseUser != null) {
                    /*
                     * using keyfile authentication
                     */
                    String snowflakeKeyFile = config.getSnowflakeKeyFile() != null ? config.getSnowflakeKeyFile().getAbsolutePath() : selectedOutput.getValidatedPrivateKeyFile(eventReporter);
                    // The config key file path is made absolute; otherwise the profile output's
                    // validated key file and passphrase are used.
                    String snowflakeKeyFilePassword = config.getSnowflakeKeyFilePassword() != null ? config.getSnowflakeKeyFilePassword() : selectedOutput.getValidatedPrivateKeyFilePassphrase(eventReporter);
                    // When neither source yields a key file, this branch tries no connection and
                    // returns null.
                    if (snowflakeKeyFile != null) {
                        try {
                            // Key-pair login passes the user and the key material as driver
                            // properties instead of a password, so the properties overload of
                            // getConnection is used.
                            Properties properties = new Properties();
                            properties.put("user", databaseUser);
                            SnowflakeUtil.addKeyFileToProperties(properties, snowflakeKeyFile, snowflakeKeyFilePassword, eventReporter);
                            resilientConnection = connectionCache.getConnection(connectionFactory, jdbcUrl, properties);
                        } catch (Exception ex) {
                            // Any exception from reading the key or connecting is reported here
                            // and not rethrown, so the result stays null.
                            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "Unable to create a connection to Snowflake using the private key file " + snowflakeKeyFile + ". Unable to harvest column-level lineage.", null, ex);
                        }
                    }
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "No database credentials obtained from dbt profile or collector options. Unable to harvest column-level lineage.", null, AbstractDbtCollector.class);
                }
            } else {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "Unable to connect to Snowflake without a role being specified in the selected dbt output or via collector configuration", null, AbstractDbtCollector.class);
            }
        } else if (databaseHost != null) {
            // The port may come from the config or the output; it is passed through as resolved,
            // possibly null, to the URL builders.
            Integer databasePort = config.overrideDatabasePort(selectedOutput, eventReporter);
            if (databaseUser != null && databasePassword != null) {
                if (KosTerms.DB_TYPE_REDSHIFT.equals(databaseType)) {
                    // The database asset's name is the database placed in the URL, so one
                    // connection per database is made, not one per host.
                    String jdbcUrl = RedshiftUtil.makeJdbcUrl(databaseHost, databasePort, databaseAsset.getName());
                    resilientConnection = connectionCache.getConnection(connectionFactory, jdbcUrl, databaseUser, databasePassword);
                } else if (KosTerms.DB_TYPE_POSTGRESQL.equals(databaseType)) {
                    String jdbcUrl = PostgresUtil.makeJdbcUrl(databaseHost, databasePort, databaseAsset.getName());
                    resilientConnection = connectionCache.getConnection(connectionFactory, jdbcUrl, databaseUser, databasePassword);
                } else if (Set.of(KosTerms.DB_TYPE_AZURESYNAPSE, KosTerms.DB_TYPE_SQLSERVER).contains(databaseType)) {
                    String jdbcUrl = SqlServerUtil.makeJdbcUrl(databaseHost, databasePort, databaseAsset.getName());
                    Properties connectionProperties = JdbcUtil.getConnectionProperties(databaseUser, databasePassword, config.getSqlServerJdbcProperties());
                    connectionProperties = SqlServerUtil.addEncryptionProperty(connectionProperties, eventReporter);
                    resilientConnection = connectionCache.getConnection(connectionFactory, jdbcUrl, connectionProperties);
                } else {
                    // Any other database type with credentials ends here without a connection.
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "Cannot connect to databases of type " + databaseType, null, AbstractDbtCollector.class);
                }
            } else {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "No database credentials obtained from dbt profile or collector options. Unable to harvest column-level lineage.", null, AbstractDbtCollector.class);
            }
        } else {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Connection, "Missing database host, unable to connect to database", null, AbstractDbtCollector.class);
        }
        // Null when any branch above failed; a non-null value comes from the shared cache.
        return resilientConnection;
    }

    /**
     * Subclasses locate and parse the dbt files here; returning null, or artifacts lacking
     * manifest or catalog, makes collectDetail write nothing.
     */
    protected abstract DbtArtifacts<S> getArtifacts(T config, EventReporter eventReporter) throws CollectorException;
    /**
     * Called only when no profile output was selected, so the selectedOutput argument is null in
     * both shown calls; returning null makes the passes skip all database-level statements and
     * warn.
     */
    protected abstract Output createOutputFromConfig(T config, DbtManifest.Metadata manifestMetadata, Output selectedOutput);

    /**
     * Collect the governance assets
     *
     * @param config dbt collector configuration
     * @param mintFactory identifier mint factory
     */
    @Override
    protected final void collectDetail(T config, MintFactory mintFactory) {

        // One factory serves every model's column-lineage resolution in this run.
        SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();

        DbtArtifacts<S> artifacts = getArtifacts(config, getEventReporter());

        // Both manifest and catalog are needed for either pass; if either is missing, the run ends
        // with no statements and no warning from this method.
        if (artifacts != null && artifacts.getManifest() != null && artifacts.getCatalog() != null) {

            DbtManifest dbtManifest = artifacts.getManifest();
            DbtCatalog dbtCatalog = artifacts.getCatalog();

            // May be null; both passes then call createOutputFromConfig separately.
            Output selectedOutput = artifacts.getSelectedOutput();

            //harvest the dbt project from the manifest.json file
            Resource projectResource = collectProject(config, artifacts.getProjectConfig(), dbtManifest, mintFactory);

            //next harvest the database objects pulled into dbt from the catalog.json file
            //returning the encountered database schemas (makes QA+debugging a lot better)
            Set<String> schemasFromCatalogObjects = collectDbtCatalogObjects(config, dbtManifest, selectedOutput, dbtCatalog, mintFactory)
            .stream().map(String::toLowerCase).collect(Collectors.toSet());

            //but, the integration can't be proven completely until we add the database schemas from the dbt resources
            //and check for missing information
            Set<String> schemasFromManifestObjects = collectDbtManifestObjects(config, selectedOutput, dbtManifest, artifacts.getRunResults(), projectResource
                    , selectResolutionContextFactory, dbtCatalog, mintFactory)
                    .stream().map(String::toLowerCase).collect(Collectors.toSet());

            //and then add some comparison checking / reporting to the collector output
            if (!schemasFromManifestObjects.equals(schemasFromCatalogObjects)) {
                // Both sets are lower-cased before comparing, so "ANALYTICS.PUBLIC" from the
                // catalog equals "analytics.public" from the manifest. The catalog pass records a
                // schema for every catalog object, while the manifest pass records one only for
                // model, snapshot, seed, source or analysis nodes with full database information;
                // one schema recorded by only one pass is enough to make the sets differ and
                // produce this warning.
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other
                        , "Schemas from catalog.json (" + schemasFromCatalogObjects + ") differ from schemas from manifest.json (" + schemasFromManifestObjects + "). This will "
                                +"preclude harvesting proper lineage relationships between dbt objects and manifested database objects."
                        , "Check dbt project configuration");
            } else {
                // The catalog set is reported because it equals the manifest set here.
                getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Other
                        , "Harvested dbt-database relationships for database schemas: " + schemasFromCatalogObjects);
            }

            // Runs after both passes so a subclass sees the finished catalog model.
            collectFromArtifactsContext(config, artifacts, mintFactory);
        }
    }

    /**
     * Default no-op implementation for subclasses that don't need to do anything with the artifacts context
     *
     * @param config dbt collector configuration
     * @param artifacts artifacts from dbt
     * @param mintFactory identifier mint factory
     */
    protected void collectFromArtifactsContext(T config, DbtArtifacts<S> artifacts, MintFactory mintFactory) {
        //no-op
    }

    /**
     * Shared warning for nodes that lack database, schema, name or a catalog entry, each of which
     * blocks table-level lineage for that node.
     */
    protected final void handleMissingDatabaseInfoForNode(ManifestNode node) {
        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "dbt Resource " + node.getName() + " of type " + node.getResourceType() + " has no database table information. No lineage relationships to a table will be harvested.", null, AbstractDbtCollector.class);
    }

    /**
     *
     * @param dbtResource dbt metadata resource from collector
     * @param node manifest resource object from parsed model
     */
    protected final void addManifestAttributes(Resource dbtResource, ManifestNode node) {
        // Copies fourteen manifest fields one to one onto the node resource; both the sql-named
        // and code-named variants are copied, since a manifest may fill either pair.
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.uniqueId, node.getUniqueId());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.packageName, node.getPackageName());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.rootPath, node.getRootPath());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.path, node.getPath());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.originalFilePath, node.getOriginalFilePath());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.resourceType, node.getResourceType());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.alias, node.getAlias());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.compiledSql, node.getCompiledSql());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.compiledCode, node.getCompiledCode());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.injectedSql, node.getInjectedSql());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.rawSql, node.getRawSql());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.rawCode, node.getRawCode());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.codeLanguage, node.getLanguage());
        addNullableStringLiteralToModel(dbtResource, DbtKosTerms.sourceName, node.getSourceName());
    }


    /**
     * add config attributes and summary information to the model
     * @param dbtResource dbt metadata resource from collector
     * @param node manifest resource object from parsed model
     */
    protected final void addConfigAttributes(Resource dbtResource, ManifestNode node) {

        // Empty defaults keep the summary table from showing the text "null" when the node has no
        // config; name and package are formatted as they are and are not defaulted.
        String configString = "";
        String database= "";
        String schema = "";
        if (node.getConfig() != null) {
            // Materialization and enabled are only written when a config exists.
            addNullableStringLiteralToModel(dbtResource, DbtKosTerms.materialized, node.getConfig().getMaterialized());
            addNullableBooleanLiteralToModel(dbtResource, DbtKosTerms.enabled, node.getConfig().getEnabled());
            if (node.getConfig().getDatabase() != null) {
                database = node.getConfig().getDatabase();
            }
            if (node.getConfig().getSchema() != null) {
                schema = node.getConfig().getSchema();
            }
            // The config object's toString output fills the CONFIG code block.
            configString = node.getConfig().toString();
        }

        // Raw code prefers raw_code, then raw_sql, then "". For a node with only raw_sql "select
        // 1", the RAW SQL block shows "select 1"; compiled code is chosen the same way.
        String rawCode = node.getRawCode() != null ? node.getRawCode() : node.getRawSql() != null ? node.getRawSql() : "";
        String compiledCode = node.getCompiledCode() != null ? node.getCompiledCode() : node.getCompiledSql() != null ? node.getCompiledSql() : "";
        String injectedSql = node.getInjectedSql() != null ? node.getInjectedSql() : "";

        // add the summary
        String summary = String.format(MODEL_ABSTRACT_TEMPLATE, node.getName(), database, schema, node.getPackageName(), configString, rawCode, compiledCode, injectedSql);

        // Attached as a plain string literal under the summary property of the node resource.
        catalogModel.add(dbtResource, KosTerms.summary, ResourceFactory.createStringLiteral(summary));
    }


    /**
     * Add database connection info statement triplets to the catalog
     *
     * @param databaseResource Jena resource representing the database where the table resides in the database, not a dbt meta resource
     * @param output           the selected output from profiles.yml
     * @param eventReporter    collector execution event reporter
     */
    protected final void addDatabaseConnectionInfoStatements(Resource databaseResource, Output output, EventReporter eventReporter) {
        // BigQuery outputs get no connection-info node. For other types a new blank node is
        // created on each call, so the catalog pass checks for an existing link first to keep one
        // per database.
        if (!output.isBigQueryType(eventReporter)) {
            Resource databaseConnectionResource = catalogModel.createResource();
            catalogModel.add(databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
            catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseName, output.getDatabaseName(eventReporter));
            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, output.getValidatedHost(eventReporter));
            // Port is the output's resolved value, which may differ from the raw profile entry.
            addNullableIntLiteralToModel(databaseConnectionResource, KosTerms.databasePort, output.getResolvedPort(eventReporter));
        }
    }

    /**
     * A null meta map adds nothing; each entry becomes its own key-value pair resource.
     */
    protected final void addKeyValuePairs(Resource resourceWithMeta, Map<String, String> metaMap) {
        if (metaMap != null) {
            metaMap.forEach((k, v) -> createKeyValuePair(resourceWithMeta, k, v));
        }
    }

    /**
     * Coins an IRI for a dbt resource, instantiates and returns the JenaResource
     * @param config collector config
     * @param objectId unique id entity instance
     * @param resourceType dbt resource type
     * @param mintFactory the factory
     *
     * @return the JenaResource
     */
    @VisibleForTesting
    public Resource coinDbtResourceUri(T config, String objectId, String resourceType, MintFactory mintFactory) {

        // Builds an IRI from context, type and object id through the mint the factory maps to
        // DbtResourceIriParameters. The type is prefixed, so resourceType "model" gives
        // "dbt-model" as both qualified type and IRI prefix. Many places re-coin a node this way
        // from its unique id and type to reach the resource written for it elsewhere.
        DbtKosTerms.StatefulGenerator generator = DbtKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        String qualifiedObjectType = "dbt-" + resourceType;

        DbtResourceIriParameters resourceIriParameters = DbtResourceIriParameters
                .builder()
                .context(config.getContext())
                .qualifiedObjectType(qualifiedObjectType)
                .objectId(objectId)
                .iriPrefix(qualifiedObjectType)
                .build();

        DbtResourceMint resourceMint = (DbtResourceMint) mintFactory.getMintFor(DbtResourceIriParameters.class);

        return generator.generateDbtResource(resourceIriParameters, resourceMint).getWrappedResource();
    }

    /**
     * Coins an IRI for a dbt model resource, instantiates and returns the JenaResource
     *
     * @param config collector config
     * @param modelId the unique identifier for the model
     * @param columnName the catalog.json name of the column (exactly as appears in catalog.json)
     * @param mintFactory the factory
     *
     * @return the JenaResource
     */
    @VisibleForTesting
    public Resource coinDbtModelColumnResourceUri(T config, String modelId,  String columnName, MintFactory mintFactory) {

        // Model columns are keyed by the model id and the column name as catalog.json spells it,
        // so the catalog pass and addModelColumnMetadata, which both pass catalog names, coin the
        // same resource for one column.
        DbtKosTerms.StatefulGenerator generator = DbtKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        String qualifiedObjectType = "dbt-model-column";

        DbtModelColumnIriParameters modelColumnIriParameters = DbtModelColumnIriParameters
                .builder()
                .context(config.getContext())
                .qualifiedObjectType(qualifiedObjectType)
                .modelId(modelId)
                .columnName(columnName)
                .iriPrefix(qualifiedObjectType)
                .build();

        DbtModelColumnMint resourceMint = (DbtModelColumnMint) mintFactory.getMintFor(DbtModelColumnIriParameters.class);

        return generator.generateDbtModelColumn(modelColumnIriParameters, resourceMint).getWrappedResource();
    }

    @Override
    protected String getCollectorCategory() {
        // Category label "Dbt".
        return COLLECTOR_CATEGORY;
    }

    /**
     * populates the dbt process harvested from the catalog.json
     * @param manifest manifest parsed from the dbt target
     * @return a set of schema "FQNs" ((database.schema)) encountered during harvest
     */
    protected final Set<String> collectDbtCatalogObjects(T config, DbtManifest manifest, Output output, DbtCatalog catalog, MintFactory mintFactory) {

        // Writes, for each catalog.json object, its catalog grouping, database, schema (except on
        // BigQuery), table and columns, plus model-column resources for tables that back dbt
        // models. Returns the database.schema strings seen, as written by the catalog, for the
        // comparison in collectDetail.
        DbtManifest.Metadata manifestMetadata = manifest.getMetadata();

        // Filled inside the per-node lambda, hence a mutable set declared outside it.
        Set<String> encounteredDatabaseSchemaFQNs = new HashSet<>();


        // Without a profile output the subclass may build one from config and manifest metadata.
        if (output == null) {
            output = createOutputFromConfig(config, manifestMetadata, output);
        }

        // Effectively final copy so the lambdas below can use it.
        Output finalOutput = output;

        // With no output at all nothing is written and an empty set is returned after the warning
        // below.
        if (finalOutput != null) {

            EventReporter eventReporter = getEventReporter();

            // BigQuery changes three things below: the catalog grouping key, no schema resources,
            // and no connection-info node.
            boolean isBigQueryOutput = output.isBigQueryType(eventReporter);

            // Manifest keys of all model nodes; catalog objects under the same key get
            // model-column resources, so this relies on catalog.json and manifest.json keying
            // nodes alike.
            Set<String> modelIds = manifest.getAllObjects().entrySet().stream().filter(e -> DbtKosTerms.DbtModel.equals(e.getValue().getTypeResource())).map(Map.Entry::getKey).collect(Collectors.toSet());

            // One generator for the whole pass, bound to the catalog model and IRI base.
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

            catalog.getAllObjects().forEach((nodeName, node) -> {

                //one node equals one table / view db object

                CatalogMetadataNode catalogMetadataNode = node.getMetadata();

                // On BigQuery the node's schema value names the catalog grouping; elsewhere the
                // database does.
                Resource catalogResource = addCatalogResource(config, isBigQueryOutput ? catalogMetadataNode.getSchema() : catalogMetadataNode.getDatabase());

                Resource databaseResource = finalOutput.getDatabaseResourceWithCatalogForNode(generator, config
                        , catalogMetadataNode, eventReporter, mintFactory);

                addJenaResourceToCatalog(databaseResource, catalogResource);

                // The database resource is re-derived for every table, so this check keeps one
                // connection-info node per database instead of one per table.
                if (!catalogModel.contains(databaseResource, KosTerms.hasDatabaseConnectionInfo)) {
                    addDatabaseConnectionInfoStatements(databaseResource, finalOutput, eventReporter);
                }

                /*
                 * BigQuery doesn't support the DatabaseSchema concept
                 */
                Resource schemaResource = null;
                // Schema resources are made and linked to their database only when the output is
                // not BigQuery.
                if (!isBigQueryOutput) {
                    schemaResource = finalOutput.getDatabaseSchemaResourceWithCatalogForNode(generator, config
                            , catalogMetadataNode, eventReporter, mintFactory);
                    addJenaResourceToCatalog(schemaResource, catalogResource);
                    catalogModel.add(databaseResource, KosTerms.hasSchema, schemaResource);
                }

                // Recorded for BigQuery too, as database plus "." plus schema; a null part appears
                // as the text "null".
                encounteredDatabaseSchemaFQNs.add(catalogMetadataNode.getDatabase() + "." + catalogMetadataNode.getSchema());

                // The table resource is made from the catalog metadata; its link to a schema
                // exists only when a schema resource was made above.
                Resource tableResource = finalOutput.getDatabaseTableResourceWithCatalogForNode(generator, config
                        , catalogMetadataNode, eventReporter, catalogModel, mintFactory);
                addJenaResourceToCatalog(tableResource, catalogResource);

                if (schemaResource != null) {
                    catalogModel.add(schemaResource, KosTerms.hasTable, tableResource);
                }

                // Each catalog column becomes a database column linked to its table, with index,
                // JDBC type and native type name.
                node.getColumns().forEach((columnName, column) -> {

                    Resource columnResource = finalOutput.getDatabaseColumnResourceWithCatalogForNode(generator, config
                            , catalogMetadataNode, columnName, eventReporter, mintFactory);
                    addJenaResourceToCatalog(columnResource, catalogResource);
                    catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);

                    addNullableIntLiteralToModel(columnResource, KosTerms.columnIndex, column.getIndex());
                    // The column's JDBC type is translated to a catalog type resource through the
                    // shared JDBC collector map.
                    catalogModel.add(columnResource, KosTerms.hasJdbcType, AbstractJdbcCollector.JDBC_TYPE_MAP.get(column.getJDBCType(eventReporter)));
                    catalogModel.add(columnResource, KosTerms.columnTypeName, column.getType());

                    // Only columns of tables that back a dbt model also get a model-column
                    // resource.
                    if (modelIds.contains(nodeName)) {
                        // Re-coined from the catalog key to reach the same model resource the
                        // manifest pass writes.
                        Resource modelResource = coinDbtResourceUri(config, nodeName, "model", mintFactory);

                        Resource modelColumnResource = coinDbtModelColumnResourceUri(config, nodeName, column.getName(), mintFactory);

                        catalogModel.add(modelColumnResource, RDF.type, DbtKosTerms.DbtModelColumn);

                        // Local id, title and description come from catalog.json here; for columns
                        // listed in the manifest, addModelColumnMetadata later removes them and
                        // writes the manifest's values.
                        addNullableStringLiteralToModel(modelColumnResource, KosTerms.localId, column.getName());
                        addNullableStringLiteralToModel(modelColumnResource, KosTerms.title, column.getName());
                        addNullableStringLiteralToModel(modelColumnResource, KosTerms.description, column.getDescription());

                        catalogModel.add(modelResource, DbtKosTerms.hasModelColumn, modelColumnResource);

                        /*
                         * note the tables being modeled don't have resources in the catalog
                         * this is by design. Instead, creating a statement to the JDBC column
                         * from the modeling column documents the characteristics of the flow between
                         * modeling and table
                         */

                        addJenaResourceToCatalog(modelColumnResource);
                    }
                });
            });
        } else {
            // Only the warning is reported; the returned set stays empty, so the comparison in
            // collectDetail differs whenever the manifest pass found schemas.
            getEventReporter().reportWarning("dbt profile parsed by the collector contains no outputs structure. Unable to harvest database tables and columns from dbt catalog artifact.");
        }

        return encounteredDatabaseSchemaFQNs;
    }

    /**
     * Writes one resource per manifest node with a known type, then adds what that type supports:
     * run activities, column and table lineage for models and snapshots, table links for
     * database-backed types, arguments and results for tests, dimensions, entities and measures
     * for semantic models, and metric types for metrics. Returns the database.schema strings of
     * nodes whose table links were written. Lineage statements need a profile output; without one
     * only dbt-level statements are made.
     */
    protected final Set<String> collectDbtManifestObjects(T config, Output selectedOutput, DbtManifest manifest
            , Set<DbtRunResults> runResults, Resource projectResource, SelectResolutionContext.Factory selectResolutionContextFactory
            , DbtCatalog dbtCatalog, MintFactory mintFactory) {

        //we will pull the database schemas (and warn about their absence)
        Set<String> encounteredDatabaseSchemaFQNs = new HashSet<>();

        // Generator for database resources; a separate dbt generator is created per node below for
        // semantic model parts.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        // Same fallback as the catalog pass; the subclass is called again rather than reusing that
        // pass's result.
        if (selectedOutput == null) {
            selectedOutput = createOutputFromConfig(config, manifest.getMetadata(), selectedOutput);
        }

        Output finalSelectedOutput = selectedOutput;
        // Read by every branch that touches database resources; when false those branches are
        // skipped without further warnings.
        boolean selectedOutputPresent = finalSelectedOutput != null;

        if (!selectedOutputPresent) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "dbt Profile parsed by the collector contains no outputs section. Unable to harvest lineage relationships from dbt resources to database tables.", null, AbstractDbtCollector.class);
        }

        // One connection cache serves every node in this pass. It is closed once the pass over
        // the manifest ends, whether or not it completes.
        DatabaseConnectionCache connectionCache = new DatabaseConnectionCache(getEventReporter());

        // Also used to look up the nodes named in the parent map, so references to nodes outside
        // this map are skipped or warned about.
        Map<String, ManifestNode> allObjects = manifest.getAllObjects();

        // The finally block closes the connection cache even when a node throws out of the loop.
        try {
        allObjects.forEach((nodeName, manifestNode) -> {

            // May be null; branches that need catalog metadata check it and warn or skip.
            CatalogNode catalogNode = getCatalogNode(dbtCatalog, nodeName);

            final Resource typeResource = manifestNode.getTypeResource();

            // Nodes whose type resource is null get only the warning at the end of this lambda.
            if (typeResource != null) {

                // Reported as info for every typed node, so the log lists every node harvested.
                getEventReporter().reportInfo("Harvesting dbt " + manifestNode.getResourceType() + " node: " + nodeName);

                // Coined from the node's unique id and type so other nodes and other passes can
                // re-coin the same resource.
                Resource nodeResource = coinDbtResourceUri(config, manifestNode.getUniqueId(), manifestNode.getResourceType(), mintFactory);

                // Needed only for semantic model parts, which are minted through dbt-specific
                // parameters.
                DbtKosTerms.StatefulGenerator dbtGenerator = DbtKosTerms.statefulGenerator(catalogModel, config.getIriBase());


                addJenaResourceToCatalog(nodeResource);

                //first create the type--this is just the raw resource statement
                catalogModel.add(nodeResource, RDF.type, typeResource);

                //create the subject name
                String nodeNameProperty = manifestNode.getName();

                // The node name is used for both local id and title; an empty description is
                // turned into null so no empty literal is written.
                addNullableStringLiteralToModel(nodeResource, KosTerms.localId, nodeNameProperty);
                addNullableStringLiteralToModel(nodeResource, KosTerms.title, nodeNameProperty);
                addNullableStringLiteralToModel(nodeResource, KosTerms.description, StringUtils.isEmpty(manifestNode.getDescription()) ? null : manifestNode.getDescription());

                // Every typed node is linked from the one project resource made by collectProject.
                catalogModel.add(projectResource, DbtKosTerms.hasDbtResource, nodeResource);

                addManifestAttributes(nodeResource, manifestNode);
                addConfigAttributes(nodeResource, manifestNode);
                // The node name is part of the tag IRI inputs.
                addTags(config, manifestNode.getTags(), nodeNameProperty, nodeResource, mintFactory);
                addKeyValuePairs(nodeResource, manifestNode.getNodeMeta());

                // Model columns need the output to name database columns, so nothing is written
                // for them without one.
                if (selectedOutputPresent) {
                    addModelColumnMetadata(config, nodeResource, finalSelectedOutput, manifestNode, catalogNode, mintFactory);
                }

                // parent map - list all dbt upstream assets
                String[] childNodeNames = manifest.getParentMap().get(nodeName);

                // Run activities and column lineage exist only for models and snapshots; other
                // types skip this block.
                if (Set.of(DbtKosTerms.DbtModel, DbtKosTerms.DbtSnapshot).contains(typeResource)) {

                    /*
                     * build up a collection of dbt run activities from run results
                     * that correspond to each timing activity from run results (and their returned timing values)
                     */
                    List<Resource> runActivityResources = new ArrayList<>();

                    // An empty or null set leaves runActivityResources empty, so no qualified
                    // derivations are written further down.
                    if (runResults != null && !runResults.isEmpty()) {

                        runResults.forEach(runResult -> {
                            // The invocation id names the run; without one a random UUID is used,
                            // so the activity IRIs change on every harvest.
                            String runIdT = null;
                            if (runResult != null) {
                                DbtRunResults.Metadata metadata = runResult.getMetadata();
                                if (metadata != null && metadata.getInvocationId() != null) {
                                    runIdT = metadata.getInvocationId();
                                } else {
                                    /*
                                    give it a random identifier in order to facilitate downstream
                                    IRI coinage, but this will still prevent reliable IRI generation
                                     */
                                    runIdT = UUID.randomUUID().toString();
                                    getEventReporter().reportWarning("Run results in file " + runResult.getFileName() + " did not include a metadata section with an invocation id, so cannot create a persistent IRI for the run Activity.");
                                }
                            }

                            // Final copy for the nested lambda below.
                            final String runId = runIdT;

                            // Each file is searched on its own, so a node that ran in two files
                            // gets activities from both.
                            DbtRunResults.Result result = runResult.findResultForNode(manifestNode);

                            if (result != null) {

                                // A result with no timings produces a warning and no activity.
                                if (result.getTiming().isEmpty()) {
                                    getEventReporter().reportWarning("Run result for dbt resource " + manifestNode.getUniqueId() + " had no timing elements in " + runResult.getFileName() + " file, so no run activity metadata will be harvested.");
                                } else {
                                    log.debug("Run results found in file " + runResult.getFileName() + " for manifest node " + manifestNode.getUniqueId() + ". The process metadata for models and snapshots will be harvested.");

                                    // Counts only "execute" timings, starting at 1; a MutableInt
                                    // is used because the lambda cannot reassign a local. With
                                    // invocation "abc", unique id "model.p.orders" and one execute
                                    // timing, the activity id is "abc-model.p.orders-1".
                                    final MutableInt timingIndex = new MutableInt(1);

                                    result.getTiming().stream().filter(t -> "execute".equals(t.getName())).forEach(timing -> {

                                        String activityId = runId + "-" + result.getUniqueId() + "-" + timingIndex.intValue();

                                        // Activities are dbt resources of type "run-activity", so
                                        // the same run and node coin the same IRI again on a later
                                        // harvest when the invocation id is known.
                                        Resource runActivityResource = coinDbtResourceUri(config, activityId, "run-activity", mintFactory);
                                        runActivityResources.add(runActivityResource);

                                        // The activity points at the dbt node it ran, not at the
                                        // table it built.
                                        catalogModel.add(runActivityResource, PROV.wasAssociatedWith, nodeResource);

                                        catalogModel.add(runActivityResource, KosTerms.localId, activityId);

                                        // Start and end come from the execute timing only; compile
                                        // timings are filtered out above.
                                        addNullableZonedDateTimeLiteralToModel(runActivityResource, PROV.startedAtTime, timing.getStarted_at());
                                        addNullableZonedDateTimeLiteralToModel(runActivityResource, PROV.endedAtTime, timing.getCompleted_at());

                                        timingIndex.increment();

                                    });
                                }
                            } else {
                                log.debug("No run results found in file " + runResult.getFileName() + " for manifest node " + manifestNode.getUniqueId() + ". No process metadata for models and snapshots will be harvested.");
                            }

                        });
                    }

                    // Column lineage needs a profile output and the node's database, schema and
                    // name.
                    if (selectedOutputPresent) {
                        if (manifestNode.getDatabase() != null && manifestNode.getSchema() != null && nodeNameProperty != null) {
                            // Only models go on to column lineage; snapshots stop here.
                            if (DbtKosTerms.DbtModel.equals(manifestNode.getTypeResource())) {
                                 /*
                                Since they are resources in the database, the creation of a JDBC column in catalog.json we are
                                going to model essentially a provenance relationship without the use of the model
                                column (which represents the modeling of column configuration in the dbt resource).
                                 */
                                if (catalogNode != null && catalogNode.getMetadata() != null) {
                                    // Column lineage also needs the catalog entry, since table and
                                    // column names come from catalog.json.
                                    CatalogMetadataNode catalogNodeMetadata = catalogNode.getMetadata();
                                    finalSelectedOutput.getDatabaseTableResourceWithCatalogForNode(
                                            generator, config, catalogNodeMetadata, getEventReporter(), catalogModel, mintFactory);
                                    // Receives the cache shared by all nodes, so repeated models
                                    // in one database reuse a connection.
                                    harvestColumnLevelLineage(manifestNode, catalogNode, finalSelectedOutput, manifest.getMetadata(), runActivityResources, config, connectionCache, selectResolutionContextFactory);
                                } else {
                                    getEventReporter().reportWarning("Unable to find catalog node for manifest node [" + nodeName + "]");
                                }
                            }
                        } else {
                            // Reached for models and snapshots missing database, schema or name.
                            this.handleMissingDatabaseInfoForNode(manifestNode);
                        }
                    }

                    /*
                     * now that the run activity resources are instantiated,
                     * iterate again and link the run activities to descendant objects in the database
                     * if selected output is defined
                     */
                    if (childNodeNames != null) {
                        //recall the graph direction here
                        Stream.of(childNodeNames).forEach(childNodeName -> {
                            // The parent map lists the nodes this node depends on in dbt; the code
                            // calls them children. Only models, sources and seeds among them are
                            // linked; missing entries are skipped.
                            ManifestNode childManifestNode = allObjects.get(childNodeName);
                            if (childManifestNode != null && Set.of(DbtKosTerms.DbtModel, DbtKosTerms.DbtSource, DbtKosTerms.DbtSeed).contains(childManifestNode.getTypeResource())) {
                                // Re-coins the upstream node's resource from its unique id and
                                // type.
                                Resource childManifestNodeResource = coinDbtResourceUri(config, childManifestNode.getUniqueId()
                                        , childManifestNode.getResourceType(), mintFactory);
                                // Reads as upstream hasFollowingStep this node, whatever the
                                // output or catalog state.
                                catalogModel.add(childManifestNodeResource, DbtKosTerms.hasFollowingStep, nodeResource);
                                // Table-level lineage further needs the output, this node's
                                // database information and its catalog entry.
                                if (selectedOutputPresent && manifestNode.getDatabase() != null && manifestNode.getSchema() != null && nodeNameProperty != null & catalogNode != null) {
                                    Resource nodeTableResource = finalSelectedOutput.getDatabaseTableResourceWithCatalogForNode(generator, config, catalogNode.getMetadata(), getEventReporter(), catalogModel, mintFactory);
                                    /*
                                     Since they are resources in the database, the creation of a JDBC column in catalog.json we are
                                     going to model essentially a provenance relationship without the use of the model
                                     column (which represents the modeling of column configuration in the dbt resource).
                                     */
                                    //but this only happens if something downstream of the model is a model, snapshot, seed or source
                                    if (childManifestNode.getDatabase() != null && childManifestNode.getSchema() != null && childManifestNode.getName() != null) {
                                        // The upstream node also needs its own catalog entry,
                                        // looked up by its manifest key.
                                        CatalogNode childCatalogNode = getCatalogNode(dbtCatalog, childNodeName);
                                        if (childCatalogNode == null) {
                                            getEventReporter().reportWarning("Unable to find catalog node for child manifest node [" + childNodeName + "] of parent node [" + nodeName + "]");
                                        } else {
                                            CatalogMetadataNode childCatalogNodeMetadata = childCatalogNode.getMetadata();
                                            Resource childNodeTableResource = finalSelectedOutput.getDatabaseTableResourceWithCatalogForNode(generator, config, childCatalogNodeMetadata, getEventReporter(), catalogModel, mintFactory);
                                            // This node's table selectsDataFrom the upstream
                                            // node's table.
                                            catalogModel.add(nodeTableResource, KosTerms.selectsDataFrom, childNodeTableResource);
                                            // One qualified derivation per run activity found
                                            // above; with no run results, no derivation is
                                            // written.
                                            runActivityResources.forEach(runActivityResource ->
                                                    //note direction of relationship between nodes is parent has-step child
                                                    writeQualifiedDerivation(nodeTableResource, childNodeTableResource, runActivityResource)
                                            );
                                        }
                                    } else {
                                        // Warns about the upstream node, not the current one, when
                                        // it lacks database information.
                                        handleMissingDatabaseInfoForNode(childManifestNode);
                                    }
                                }
                            }
                        });
                    }
                }

                /*
                 * resources with a defined table in the database (model, seed, snapshot)
                 */
                if (selectedOutputPresent && Set.of(DbtKosTerms.DbtModel, DbtKosTerms.DbtSnapshot, DbtKosTerms.DbtSeed, DbtKosTerms.DbtSource, DbtKosTerms.DbtAnalysis).contains(typeResource)) {

                    // All four conditions are needed to name a table; otherwise the node is
                    // reported as missing database information.
                    if ((manifestNode.getDatabase() != null) && (manifestNode.getSchema() != null) && (nodeNameProperty != null) && (catalogNode != null)) {

                        // Table and schema resources are rebuilt from catalog metadata, not from
                        // the manifest's database and schema.
                        Resource tableResource = finalSelectedOutput.getDatabaseTableResourceWithCatalogForNode(generator,
                                config, catalogNode.getMetadata(), getEventReporter(), catalogModel, mintFactory);
                        Resource schemaResource = finalSelectedOutput.getDatabaseSchemaResourceWithCatalogForNode(generator,
                                config, catalogNode.getMetadata(), getEventReporter(), mintFactory);

                        // True only for sources and analyses, the two remaining types that reach
                        // this branch.
                        if (!(typeResource.equals(DbtKosTerms.DbtModel)) && !(typeResource.equals(DbtKosTerms.DbtSnapshot)) && !(typeResource.equals(DbtKosTerms.DbtSeed))) {
                            //then linking a source, the catalog.json schema-level information
                            // is all we have to work with
                            if (typeResource.equals(DbtKosTerms.DbtSource)) {
                                // A source points at its schema and the table points back at the
                                // source as a data provider.
                                catalogModel.add(nodeResource, DbtKosTerms.representsDataSource, schemaResource);
                                catalogModel.add(tableResource, DbtKosTerms.providesDataFor, nodeResource);
                            } else if (typeResource.equals(DbtKosTerms.DbtAnalysis)) {
                                // An analysis only reads from its table.
                                catalogModel.add(nodeResource, KosTerms.usesDataFrom, tableResource);
                            }
                        } else {
                            /*
                             * if a model or seed, then this the connection between the actual database artifact (table/view) and dbt is a
                             * prov:wasGeneratedBy via prov
                             */
                            catalogModel.add(tableResource, PROV.wasGeneratedBy, nodeResource);
                        }

                        // Table meta from the manifest goes on the database table, not the dbt
                        // node.
                        addKeyValuePairs(tableResource, manifestNode.getTableMeta());

                        log.debug("Harvesting table-level lineage relationship for " + manifestNode.getResourceType() + " node " + nodeName + ": " + catalogNode.getMetadata().getDatabase()
                                + "." + catalogNode.getMetadata().getSchema() + "." + nodeNameProperty);

                        // Uses the catalog's spelling, so the comparison in collectDetail matches
                        // the catalog pass except for case, which is lowered there.
                        encounteredDatabaseSchemaFQNs.add(catalogNode.getMetadata().getDatabase() + "." + catalogNode.getMetadata().getSchema());
                    } else {
                        // Covers any of the five types missing database, schema, name or catalog
                        // entry.
                        handleMissingDatabaseInfoForNode(manifestNode);
                    }
                }

                // Tests are checked independently of the branches above; a test type does not
                // match any of them.
                if (typeResource.equals(DbtKosTerms.DbtTest)) {

                    // Tests without test metadata, such as tests written as SQL files, get no name
                    // or arguments here.
                    TestMetadata testMetadata = manifestNode.getTestMetadata();

                    if (testMetadata != null) {
                        addNullableStringLiteralToModel(nodeResource, DbtKosTerms.testName, testMetadata.getName());
                        //TODO, this is just simple key-value pairs at the moment
                        testMetadata.getKwargs().forEach((k, v) -> {
                            // Null keys or values are skipped; other values are stored as their
                            // toString text.
                            if (k != null && v != null) {
                                // A new blank key-value node per argument, linked to the test by
                                // hasArgument.
                                Resource kvpResource = catalogModel.createResource();
                                catalogModel.add(kvpResource, RDF.type, KosTerms.KeyValuePair);
                                addNullableStringLiteralToModel(kvpResource, KosTerms.keyValuePairKey, k);
                                addNullableStringLiteralToModel(kvpResource, KosTerms.keyValuePairValue, v.toString());
                                catalogModel.add(nodeResource, DbtKosTerms.hasArgument, kvpResource);
                            }
                        });
                    }

                    // Each file holding a result for this test adds its own result node.
                    if (runResults != null && !runResults.isEmpty()) {
                        runResults.forEach(runResult -> {

                            // A blank node per result carries status, message and failure count
                            // and is tied to the test through wasGeneratedBy.
                            DbtRunResults.Result result = runResult.findResultForNode(manifestNode);
                            if (result != null) {
                                log.debug("Run results found in file " + runResult.getFileName() + " for manifest node " + manifestNode.getUniqueId() + ". The process metadata for tests will be harvested.");
                                Resource testResultResource = catalogModel.createResource();
                                catalogModel.add(testResultResource, RDF.type, DbtKosTerms.DbtTestResult);
                                catalogModel.add(testResultResource, PROV.wasGeneratedBy, nodeResource);
                                //add some result facts
                                addNullableStringLiteralToModel(testResultResource, DbtKosTerms.testResultStatus, result.getStatus());
                                addNullableStringLiteralToModel(testResultResource, DbtKosTerms.testResultMessage, result.getMessage());
                                addNullableIntLiteralToModel(testResultResource, DbtKosTerms.testResultFailureCount, result.getFailureCount());
                                //find the timings for the execution of the test
                                DbtRunResults.Result.Timing executionTiming = result.getTiming().stream().filter(t -> "execute".equals(t.getName())).findFirst().orElse(null);
                                // Only the first "execute" timing is used; without one the result
                                // is kept but has no activity.
                                if (executionTiming != null) {
                                    //create a resource representing the Activity
                                    Resource activityResource = catalogModel.createResource();
                                    // The activity is a blank node, unlike model run activities,
                                    // so it has no stable IRI.
                                    catalogModel.add(activityResource, RDF.type, PROV.Activity);
                                    addNullableZonedDateTimeLiteralToModel(activityResource, PROV.startedAtTime, executionTiming.getStarted_at());
                                    addNullableZonedDateTimeLiteralToModel(activityResource, PROV.endedAtTime, executionTiming.getCompleted_at());
                                    catalogModel.add(testResultResource, PROV.wasAssociatedWith, activityResource);
                                } else {
                                    // The result node is still written; only its start and end
                                    // times are missing.
                                    getEventReporter().reportWarning("Test result for test " + manifestNode.getUniqueId() + " in run result file (" + runResult.getFileName() + ") had no \"execute\" timing; cannot harvest test start/end times");
                                }
                            } else {
                                log.debug("No run results found in file " + runResult.getFileName() + " for manifest node " + manifestNode.getUniqueId() + ". No process metadata for tests will be harvested.");
                            }
                        });
                    }

                    // For a test, the parent map lists the nodes it tests.
                    if (childNodeNames != null) {
                        Stream.of(childNodeNames).forEach(testedModelName -> {
                            ManifestNode testedModelManifestNode = allObjects.get(testedModelName);
                            if (testedModelManifestNode != null) {
                                Resource testedModelManifestNodeResource = coinDbtResourceUri(config, testedModelManifestNode.getUniqueId()
                                        , testedModelManifestNode.getResourceType(), mintFactory);
                                // Each tested node found in the manifest is linked; a missing one
                                // only warns.
                                catalogModel.add(nodeResource, DbtKosTerms.testsIntegrityOf, testedModelManifestNodeResource);
                            } else {
                                getEventReporter().reportWarning("Could not find resource " + testedModelName + " referenced by test " + manifestNode.getUniqueId());
                            }
                        });
                    } else {
                        // Reported as info, so a test with no parents still leaves its other
                        // statements in place.
                        getEventReporter().reportInfo("No related nodes found for test " + nodeName);
                    }
                }

                // semantic models from a separate node, and these are linked to another original dbt model
                // in other words, they provide a logical definition for data whose SQL definition
                // (in the form of a dbt model, snapshot, etc.) is documented in the catalog as a Resource
                if (typeResource.equals(DbtKosTerms.DbtSemanticModel)) {

                    // Semantic model nodes add a primary entity, links to upstream models and one
                    // resource each for their dimensions, entities and measures.
                    getEventReporter().reportInfo("Harvesting dbt semantic model " + nodeName);

                    // local id, title and description already covered
                    // here's the primary entity if set
                    addNullableStringLiteralToModel(nodeResource, DbtKosTerms.primaryEntity, manifestNode.getPrimaryEntity());

                    // follow the "up and out" dbt trails to find the data sources for this model
                    if (childNodeNames != null) {
                        // Only upstream nodes of model type are linked, as data the semantic model
                        // uses.
                        Stream.of(childNodeNames).forEach(childNodeName -> {
                            ManifestNode childManifestNode = allObjects.get(childNodeName);
                            if (childManifestNode != null) {
                                Resource childNodeTypeResource = childManifestNode.getTypeResource();
                                if (childNodeTypeResource.equals(DbtKosTerms.DbtModel)) {
                                    Resource childModelResource = coinDbtResourceUri(config, childManifestNode.getUniqueId()
                                            , childManifestNode.getResourceType(), mintFactory);
                                    catalogModel.add(nodeResource, KosTerms.usesDataFrom, childModelResource);
                                }
                            }
                        });
                    } else {
                        getEventReporter().reportWarning("No child nodes found for dbt Semantic Model " + nodeName);
                    }

                    // Dimensions
                    Set<DimensionNode> allDimensions = manifestNode.getDimensions();
                    // A null set warns; an empty set passes silently.
                    if (allDimensions == null) {
                        getEventReporter().reportWarning("No dimensions found for dbt Semantic Model " + nodeName);
                    } else {
                        allDimensions.forEach(dimension -> {

                            getEventReporter().reportInfo("Harvesting dimension " + dimension);

                            // The IRI inputs include the semantic model's unique id, so a
                            // dimension name is coined within its own semantic model.
                            DbtDimensionIriParameters dimensionIriParameters = DbtDimensionIriParameters
                                    .builder()
                                    .context(config.getContext())
                                    .semanticModelUniqueId(manifestNode.getUniqueId())
                                    .objectId(dimension.getName())
                                    .build();

                            // Mint chosen by parameter class, then cast to the dimension mint the
                            // generator expects.
                            DbtDimensionMint dbtDimensionMint = (DbtDimensionMint) mintFactory.getMintFor(DbtDimensionIriParameters.class);

                            DbtDimension dbtDimension = dbtGenerator.generateDbtDimension(
                                    dimensionIriParameters,
                                    dbtDimensionMint
                            );

                            // Name doubles as local id and title, matching how nodes are named
                            // above.
                            dbtDimension.localId(dimension.getName())
                                    .title(dimension.getName())
                                    .description(dimension.getDescription());

                            dbtDimension.sqlExpression(dimension.getExpr());

                            Resource dimensionTypeResource = dimension.getTypeResource();

                            // The dimension type is written only when the node mapped it to a
                            // resource.
                            if (dimensionTypeResource != null) {
                                dbtDimension.hasDimensionType(dimensionTypeResource);
                            }

                            // Adds the dimension to the collector's catalog and collector
                            // resources and emits it before linking it to its semantic model.
                            dbtDimension
                                    .addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();

                            catalogModel.add(nodeResource, DbtKosTerms.hasSemanticModelComponent, dbtDimension.getWrappedResource());
                        });
                    }

                    // Entities
                    Set<EntityNode> allEntities = manifestNode.getEntities();
                    // Entities follow the dimension steps, keyed by the semantic model's unique id
                    // and the entity name.
                    if (allEntities  == null) {
                        getEventReporter().reportWarning("No entities found for dbt Semantic Model " + nodeName);
                    } else {
                        allEntities.forEach(entity -> {
                            getEventReporter().reportInfo("Harvesting entity " + entity);

                            DbtEntityIriParameters entityIriParameters = DbtEntityIriParameters
                                    .builder()
                                    .context(config.getContext())
                                    .semanticModelUniqueId(manifestNode.getUniqueId())
                                    .objectId(entity.getName())
                                    .build();

                            DbtEntityMint dbtEntityMint = (DbtEntityMint) mintFactory.getMintFor(DbtEntityIriParameters.class);

                            DbtEntity dbtEntity = dbtGenerator.generateDbtEntity(
                                    entityIriParameters,
                                    dbtEntityMint
                            );

                            dbtEntity.localId(entity.getName())
                                    .title(entity.getName())
                                    .description(entity.getDescription());

                            dbtEntity.sqlExpression(entity.getExpr());

                            Resource entityTypeResource = entity.getTypeResource();

                            if (entityTypeResource != null) {
                                dbtEntity.hasEntityType(entityTypeResource);
                            }

                            dbtEntity
                                    .addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();

                            catalogModel.add(nodeResource, DbtKosTerms.hasSemanticModelComponent, dbtEntity.getWrappedResource());
                        });
                    }



                    // Measures
                    Set<MeasureNode> allMeasures = manifestNode.getMeasures();
                    // Measures follow the same steps and add an aggregation time dimension and an
                    // aggregation resource.
                    if (allMeasures  == null) {
                        getEventReporter().reportWarning("No measures found for dbt Semantic Model " + nodeName);
                    } else {
                        allMeasures.forEach(measure -> {
                            getEventReporter().reportInfo("Harvesting measure " + measure);

                            DbtMeasureIriParameters measureIriParameters = DbtMeasureIriParameters
                                    .builder()
                                    .context(config.getContext())
                                    .semanticModelUniqueId(manifestNode.getUniqueId())
                                    .objectId(measure.getName())
                                    .build();

                            DbtMeasureMint dbtMeasureMint = (DbtMeasureMint) mintFactory.getMintFor(DbtMeasureIriParameters.class);

                            DbtMeasure dbtMeasure = dbtGenerator.generateDbtMeasure(
                                    measureIriParameters,
                                    dbtMeasureMint);

                            dbtMeasure.localId(measure.getName())
                                    .title(measure.getName())
                                    .description(measure.getDescription());

                            dbtMeasure.sqlExpression(measure.getExpr())
                                    .aggregationTimeDimension(measure.getAggregationTimeDimension());

                            // Written only when the measure's aggregation mapped to a resource.
                            Resource measureAggResource = measure.getAggResource();

                            if (measureAggResource != null) {
                                dbtMeasure.hasMeasureAggregation(measureAggResource);
                            }

                            dbtMeasure
                                    .addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();

                            catalogModel.add(nodeResource, DbtKosTerms.hasSemanticModelComponent, dbtMeasure.getWrappedResource());
                        });
                    }
                }

                // metrics from a separate node, and these are linked to a semantic model
                if (typeResource.equals(DbtKosTerms.DbtMetric)) {

                    // Metric nodes get a metric type and links from the semantic models they
                    // depend on.
                    getEventReporter().reportInfo("Harvesting dbt metric " + nodeName);

                    // local id, title and description already covered
                    // here's the metric type if set
                    Resource metricTypeResource = manifestNode.getMetricTypeResource();
                    if (metricTypeResource != null) {
                        catalogModel.add(nodeResource, DbtKosTerms.hasMetricType, metricTypeResource);
                    }

                    // follow the "up and out" dbt trails to find the data sources for this metric
                    if (childNodeNames != null) {
                        // Only upstream semantic models are linked; other upstream types are
                        // ignored.
                        Stream.of(childNodeNames).forEach(childNodeName -> {
                            ManifestNode childManifestNode = allObjects.get(childNodeName);
                            if (childManifestNode != null) {
                                Resource childNodeTypeResource = childManifestNode.getTypeResource();
                                if (childNodeTypeResource.equals(DbtKosTerms.DbtSemanticModel)) {
                                    Resource childModelResource = coinDbtResourceUri(config, childManifestNode.getUniqueId()
                                            , childManifestNode.getResourceType(), mintFactory);
                                    // The semantic model providesContextFor the metric, pointing
                                    // from upstream to metric.
                                    catalogModel.add(childModelResource, DbtKosTerms.providesContextFor, nodeResource);
                                }
                            }
                        });
                    } else {
                        getEventReporter().reportWarning("No semantic model found related to the metric " + nodeName);
                    }
                }
            } else {
                // Untyped nodes get no resource, so any link that re-coins them elsewhere points
                // at a resource without a type.
                getEventReporter().reportWarning("Unexpected manifest node type " + manifestNode.getResourceType() + " will not be cataloged");
            }

        });
        } finally {

        //cleanup database connection cache
        connectionCache.close();
        }

        // Only schemas of nodes that got table links are included.
        return encounteredDatabaseSchemaFQNs;
    }

    /**
     * Writes the project resource every node is later linked to. The manifest's project id is its
     * local id and IRI key; title and version come from dbt_project.yml when given.
     */
    private Resource collectProject(T config, DbtProjectConfig projectConfig, DbtManifest manifest, MintFactory mintFactory) {

        String dbtProductVersion = null;

        String projectId;
        if (manifest.getMetadata() != null) {
            projectId = manifest.getMetadata().getProjectId();
            dbtProductVersion = manifest.getMetadata().getDbtProductVersion();
        } else {
            getEventReporter().reportWarning("dbt manifest.json did not contain expected metadata structure. Generating random localId for this dbt project.");
            // A random id makes the project IRI differ on every harvest, so links to it from
            // earlier harvests do not carry over.
            projectId = UUID.randomUUID().toString();
        }
        // Coined with type "project", giving prefix "dbt-project".
        Resource projectResource = coinDbtResourceUri(config, projectId, "project", mintFactory);

        addJenaResourceToCatalog(projectResource);

        catalogModel.add(projectResource, RDF.type, DbtKosTerms.DbtProject);

        catalogModel.add(projectResource, KosTerms.localId, projectId);

        addNullableStringLiteralToModel(projectResource, DbtKosTerms.dbtProductVersion, dbtProductVersion);

        // Title and version are written only when present; a missing project config is reported as
        // a configuration warning.
        if (projectConfig != null) {
            if (projectConfig.getName() != null) {
                catalogModel.add(projectResource, KosTerms.title, projectConfig.getName());
                getEventReporter().reportInfo("Harvesting dbt project " + projectConfig.getName() + " (" + projectId + ")");
            }
            if (projectConfig.getVersion() != null) {
                catalogModel.add(projectResource, DbtKosTerms.projectVersion, projectConfig.getVersion());
            }
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration, "No dbt_project.yml file provided or file contents may be invalid. Cannot include project name and version in catalog.", null, AbstractDbtCollector.class);
        }

        return projectResource;
    }


    /**
     * Leverage existing catalog columns to figure out what columns were used to generate _this table_ (manifest column), and what columns were pulled from this table.
     */
    private void harvestColumnLevelLineage(ManifestNode manifestNode, CatalogNode catalogNode, Output selectedOutput, DbtManifest.Metadata metadata, List<Resource> runActivityResources, T config, DatabaseConnectionCache connectionCache, SelectResolutionContext.Factory selectResolutionContextFactory) {

        // The manifest's adapter type, not the profile's type, chooses the parsing context and
        // connection type.
        Resource adapterTypeResource = metadata.getAdapterTypeResource();

        // A null context means the adapter is not supported for column lineage; the warning at the
        // end covers it.
        JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(adapterTypeResource);

        if (collectorContext != null) {

            Resource databaseTypeResource = selectedOutput.getDatabaseTypeResource(getEventReporter());

            // A profile type that differs from the adapter type only warns; the adapter type is
            // used.
            if ((databaseTypeResource != null) && !(databaseTypeResource.equals(adapterTypeResource))) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Selected profile output type of " + databaseTypeResource + " is different from the generated manifest.json metadata adapter type of " + adapterTypeResource +
                        ". Collector will use the manifest.json adapter type as the type of database to connect to for harvesting column-level lineage, but this will possibly result in unexpected catalog contents.", null, AbstractDbtCollector.class);
            }

            // Writer bound to the catalog model with its own generator, created per model.
            TableLineageCatalogWriter tableLineageCatalogWriter = new TableLineageCatalogWriter(getCatalogModel(), KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()));

            // Any exception for this model is reported as an error with the compiled SQL, and the
            // manifest pass goes on with the next node.
            try {
                CatalogMetadataNode catalogNodeMetadata = catalogNode.getMetadata();
                // Names the database asset from catalog metadata; its name and location feed the
                // connection and the resolution context.
                DatabaseAsset databaseAsset = selectedOutput.getDatabaseAssetWithCatalogForNode(config, catalogNodeMetadata, getEventReporter());

                //try to make sure we can connect to the database before going to all the trouble of building the asset and column caches
                ResilientConnection resilientConnection = getResilientConnectionFor(adapterTypeResource, databaseAsset, config, selectedOutput, connectionFactory, getEventReporter(), connectionCache);
                // Connecting first avoids building resolution caches when the database cannot be
                // reached.
                if (resilientConnection != null) {
                    //will be used by the result set resolvers to handle cases like listagg projection in Snowflake.
                    ConnectionProvider connectionProvider = () -> getResilientConnectionFor(adapterTypeResource, databaseAsset, config, selectedOutput, connectionFactory, getEventReporter(), connectionCache);
                    // The access resolver gets a provider that re-asks the shared cache on each
                    // call, plus the database name.
                    collectorContext.getAccessResolver().init(connectionProvider, databaseAsset.getName());

                    // Manifest and catalog names may differ in case or spelling, so both are
                    // handed to the lineage writer.
                    String manifestResourceName = manifestNode.getName();
                    String catalogResourceName = catalogNodeMetadata.getName();
                    String manifestSchemaName = manifestNode.getSchema();
                    // Unqualified names in the SQL are resolved against the manifest schema;
                    // cacheContexts(true) lets the shared factory reuse contexts across models.
                    SelectResolutionContext selectResolutionContext = selectResolutionContextFactory.builder()
                            .databaseLocation(databaseAsset.getLocation())
                            .connectionProvider(connectionProvider)
                            .databaseName(databaseAsset.getName())
                            .schemaName(manifestSchemaName)
                            .collectorContext(collectorContext)
                            .cacheContexts(true)
                            .eventReporter(getEventReporter())
                            .build();

                    // compiled_code is preferred over compiled_sql; a blank result means nothing
                    // is parsed.
                    String compiledSql = manifestNode.getCompiledCode() != null ? manifestNode.getCompiledCode() : manifestNode.getCompiledSql();
                    if (StringUtils.isNotBlank(compiledSql)) {
                        // The parser is closed by try-with-resources after each model.
                        try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), 60)) {
                            ParsedSelect parsedSelect = parser.parseSelectStatement(compiledSql);
                            // Lineage is written only when parsing yields a select and it resolves
                            // against the database.
                            if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                                // Every source-to-target pair is attributed to all run activities
                                // of this model.
                                tableLineageCatalogWriter.writeLineageStatements(getEventReporter(), selectResolutionContext, databaseAsset, catalogNode.getMetadata().getSchema(),
                                        manifestResourceName, catalogResourceName, parsedSelect, (source, target) -> runActivityResources, collectorContext);
                            }
                        }
                    }
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest column-level lineage from dbt due to inability to connect to the target database.", null, AbstractDbtCollector.class);
                }

            } catch (Exception e) {
                String compiledSql = manifestNode.getCompiledSql();
                String errorMessage = StringUtils.isEmpty(compiledSql) ? "Unexpected exception encountered harvesting intra-database lineage information for dbt model table " + manifestNode.getName() : "Unexpected exception encountered harvesting intra-database lineage information for dbt model table " + manifestNode.getName() + " and compiled SQL: " + compiledSql;
                getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Lineage, errorMessage, null, e);
            }
        } else {
            // The manifest's raw adapter type string is reported.
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest column-level lineage from dbt project with adapter type of " + metadata.getAdapterType() + ". This database/adapter type is not currently supported.", null, AbstractDbtCollector.class);
        }
    }

    /**
     * Each tag string becomes a tag resource whose IRI inputs include context, subcontext, the
     * parent node name and the tag value; null tags add nothing.
     */
    private void addTags(T config, String[] tags, String parentName, Resource manifestNodeResource, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        if (tags != null) {
            Stream.of(tags).forEach(tagValue -> {
                TagIriParameters tagIriParameters = TagIriParameters
                        .builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .parentId(parentName)
                        .tagId(tagValue)
                        .build();
                TagMint tagMint = (TagMint) mintFactory.getMintFor(TagIriParameters.class);

                Tag tag = generator.generateTag(tagIriParameters, tagMint);
                Resource tagResource = tag.getWrappedResource();
                // The tag value serves as both local id and title.
                catalogModel.add(tagResource, KosTerms.localId, ResourceFactory.createStringLiteral(tagValue));
                //dbt tags are simple strings that don't include separate titles or descriptions
                //so we'll title them like everyone else and add title attribute
                catalogModel.add(tagResource, KosTerms.title, ResourceFactory.createStringLiteral(tagValue));
                //now relate the tag to the manifest node in the catalog
                catalogModel.add(manifestNodeResource, KosTerms.hasTag, tagResource);
                // Adds the tag to the collector's catalog and collector resources and emits it.
                tag.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            });
        }
    }

    /**
     * For each manifest column, finds its catalog spelling, coins the model column from it, links
     * the database column to it with wasGeneratedBy, and rewrites the model column's names with
     * the manifest's values. Columns with no catalog match are skipped with a log warning.
     */
    private void addModelColumnMetadata(T config, Resource parentModelResource, Output output, ManifestNode manifestNode, CatalogNode catalogNode, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Map keys are not used; the column node's own name is taken instead.
        manifestNode.getColumns().forEach((ignored, manifestColumnNode) -> {
            String manifestColumnName = manifestColumnNode.getName();
            //sometimes catalog column names from bigquery are lower-cased-only, or other issues in column names, validate / translate / retrieve from the catalog.json
            String catalogColumnName = null;
            // All three are needed for the name lookup; if any is null every column is skipped.
            if (catalogNode != null && catalogNode.getColumns() != null && output != null) {
                Map<String, ColumnNode> columns = catalogNode.getColumns();
                // The output maps the manifest spelling to the catalog key, for instance when a
                // catalog holds only lower-case names.
                catalogColumnName = output.getCatalogNodeForManifestName(manifestNode, columns, manifestColumnName, getEventReporter());
            }
            //columns without a matching catalog name are skipped to avoid poisoning the catalog
            if (catalogColumnName != null) {
                //now coin the modeling column name based on the model unique id and the column name as documented in catalog.json
                Resource dbtModelColumnResource = coinDbtModelColumnResourceUri(config, manifestNode.getUniqueId(), catalogColumnName, mintFactory);
                // Added to the catalog before statements reference it.
                addJenaResourceToCatalog(dbtModelColumnResource);

                // Database column named with the catalog spelling so it matches the one the
                // catalog pass wrote.
                Resource databaseColumnResource = output.getDatabaseColumnResourceWithCatalogForNode(generator, config, catalogNode.getMetadata(), catalogColumnName, getEventReporter(), mintFactory);

                catalogModel.add(databaseColumnResource, PROV.wasGeneratedBy, dbtModelColumnResource);
                // Column meta goes on both the database column and, further down, on the model
                // column.
                if (!manifestColumnNode.getMeta().isEmpty()) {
                    addKeyValuePairs(databaseColumnResource, manifestColumnNode.getMeta());
                }

                catalogModel.add(dbtModelColumnResource, RDF.type, DbtKosTerms.DbtModelColumn);
                // The catalog pass, which runs first, already wrote catalog values here; removing
                // them leaves one local id, title and description, taken from the manifest.
                catalogModel.removeAll(dbtModelColumnResource, KosTerms.localId, null);
                catalogModel.removeAll(dbtModelColumnResource, KosTerms.title, null);
                catalogModel.removeAll(dbtModelColumnResource, KosTerms.description, null);

                addNullableStringLiteralToModel(dbtModelColumnResource, KosTerms.localId, manifestColumnName);
                addNullableStringLiteralToModel(dbtModelColumnResource, KosTerms.title, manifestColumnName);
                addNullableStringLiteralToModel(dbtModelColumnResource, KosTerms.description, manifestColumnNode.getDescription());

                // Links the model column to the node resource passed in.
                catalogModel.add(parentModelResource, DbtKosTerms.hasModelColumn, dbtModelColumnResource);

                // Each constraint becomes a blank node typed as a model column constraint, with
                // name, expression and type when mapped.
                manifestColumnNode.getConstraints().forEach(constraint -> {
                    Resource constraintResource = catalogModel.createResource();

                    catalogModel.add(constraintResource, RDF.type, DbtKosTerms.DbtModelColumnConstraint);
                    catalogModel.add(dbtModelColumnResource, DbtKosTerms.manifestsConstraint, constraintResource);

                    addNullableStringLiteralToModel(constraintResource, KosTerms.localId, constraint.getName());
                    addNullableStringLiteralToModel(constraintResource, KosTerms.title, constraint.getName());

                    addNullableStringLiteralToModel(constraintResource, DbtKosTerms.constraintExpression, constraint.getExpression());

                    Resource typeResource = constraint.getTypeResource();

                    if (typeResource != null) {
                        catalogModel.add(constraintResource, DbtKosTerms.hasConstraintType, typeResource);
                    }
                });

                if (!manifestColumnNode.getMeta().isEmpty()) {
                    addKeyValuePairs(dbtModelColumnResource, manifestColumnNode.getMeta());
                }
             } else {
                // Logged, not reported through the event reporter.
                log.warn("Column name [" +  manifestColumnName + "] not found in catalog.json for node [" + manifestNode.getName() + "]. This may be due to a case mismatch between the manifest and catalog column names. Harvesting will continue, but this may result in incomplete lineage information.");
            }
        });
    }

    /**
     * Looks up the catalog object under the manifest key; null is only logged at debug level and
     * callers decide whether to warn.
     */
    private CatalogNode getCatalogNode(DbtCatalog dbtCatalog, String nodeName) {

        CatalogNode catalogNode = dbtCatalog.getAllObjects().get(nodeName);

        if (catalogNode == null) {
            log.debug("Catalog node not found with " + nodeName + " name in catalog.json");
        }

        return catalogNode;
    }
}
