/*
 * Harvests relational database metadata over JDBC into the RDF catalog model. This covers
 * databases, schemas, tables, views, columns, keys, indexes, functions and stored procedures, plus
 * optional column statistics, sensitive data classifications, sample rows and lineage parsed from
 * view and routine SQL. collectDetail picks the databases and opens one connection per database
 * for convert. convert writes the database resource, chooses schemas and runs
 * collectDatabaseSchema for each in sorted order. Each schema goes through tables, columns,
 * statistics, classification, samples and then routines. Subclasses supply the dialect, the JDBC
 * URL and the database type, and override protected hooks that by default do nothing or report
 * that a feature is unsupported.
 */
package org.garvora.collectors.jdbc;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URI;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import lombok.Data;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.FrontsNode;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.collectors.jdbc.parsing.AbstractDatabaseRoutineLineageCatalogWriter;
import org.garvora.collectors.jdbc.parsing.FunctionLineageCatalogWriter;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.SqlStatementType;
import org.garvora.collectors.jdbc.parsing.StoredProcedureLineageCatalogWriter;
import org.garvora.collectors.jdbc.parsing.TableLineageCatalogWriter;
import org.garvora.collectors.sdc.ClassificationResult;
import org.garvora.collectors.sdc.ClassificationService;
import org.garvora.collectors.sdc.DataSample;
import org.garvora.collectors.sdc.SensitiveDataClassification;
import org.garvora.events.CompositeEventReporter;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseFunctionIriParameters;
import org.garvora.kos.DatabaseFunctionMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMaterializedView;
import org.garvora.kos.DatabaseMaterializedViewIriParameters;
import org.garvora.kos.DatabaseMaterializedViewMint;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.kos.DatabaseStoredProcedureIriParameters;
import org.garvora.kos.DatabaseStoredProcedureMint;
import org.garvora.kos.DatabaseSynonym;
import org.garvora.kos.DatabaseSynonymIriParameters;
import org.garvora.kos.DatabaseSynonymMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIndex;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.DatabaseView;
import org.garvora.kos.DatabaseViewIriParameters;
import org.garvora.kos.DatabaseViewMint;
import org.garvora.kos.Server;
import org.garvora.kos.ServerIriParameters;
import org.garvora.kos.ServerMint;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.RdfUtil;
import org.garvora.util.SparqlUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for JDBC collectors: catalogs columns, primary keys and foreign keys from driver metadata
 * into the catalog model. Metadata failures are reported as warnings or connection errors instead
 * of being thrown, so one bad schema or table does not stop the run.
 *
 * <p>
 * Base for JDBC collectors. It builds sample queries, catalogs tables, views and schemas, and
 * harvests lineage from view SQL. Subclasses refine behaviour through the protected hooks, whose
 * defaults are no-ops or report that the feature is unsupported.
 *
 * <p>
 * Harvests table, index, function, trigger, type, synonym and procedure metadata
 * from a database connection and writes it into the catalog model.
 *
 * <p>
 * Base for JDBC collectors. It adds stored procedure and function metadata to catalogModel, and
 * adds routine lineage when a JdbcCollectorContext is available.
 *
 * <p>
 * Base for JDBC collectors. It builds the IRI parameters and the KOS objects for database assets,
 * and maps rows from JDBC metadata queries.
 *
 * <p>
 * {@code AbstractJdbcCollector} is the base class for collectors that harvest
 * schema metadata from relational databases via JDBC.
 *
 * <p>It collects tables, columns, functions, stored procedures, triggers, user defined types
 * and synonyms, and can add column statistics, sensitive data classifications and sample data
 * to the emitted RDF catalog. Subclasses implement vendor-specific introspection and optionally
 * override the extended metadata hooks.
 *
 * @param <T> the configuration type extending {@link JdbcConfig}
 */
@Slf4j
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {
	
    /**
     * Compared exactly with the TABLE_TYPE text that DatabaseMetaData.getTables returns, both in
     * collectTables and in the view type check, so case and spacing must match the driver's
     * output.
     */
    protected static final String TYPE_TABLE = "TABLE";
    protected static final String TYPE_VIEW = "VIEW";
    protected static final String TYPE_EXTERNAL_TABLE = "EXTERNAL TABLE";
    protected static final String TYPE_MATERIALIZED_VIEW = "MATERIALIZED VIEW";
    /**
     * collectView and isIndexableTableType accept both materialized view spellings. The default
     * getViewTypesToSearch lists only the spaced one, so for a driver that reports the underscore
     * form those objects are left out of the returned table map unless a subclass adds that
     * spelling to its view types.
     */
    protected static final String TYPE_MATERIALIZED_VIEW_UNDERSCORE = "MATERIALIZED_VIEW";
	protected static final String COLLECTOR_CATEGORY="Database";
	private static final int SAMPLE_DATA_MAX_ATTEMPTS=3;

	/**
	 * JDBC type nodes whose columns get a columnDecimalDigits value in collectColumn; for every
	 * other type the driver's DECIMAL_DIGITS is not written. The set holds graph Nodes so the
	 * check compares nodes rather than Resource wrappers.
	 */
	public static final Set<Node> DECIMAL_TYPE_NODES = Set.of(
		KosTerms.JDBC_TYPE_DOUBLE,
		KosTerms.JDBC_TYPE_DECIMAL,
		KosTerms.JDBC_TYPE_FLOAT,
		KosTerms.JDBC_TYPE_NUMERIC,
		KosTerms.JDBC_TYPE_REAL
	).stream().map(FrontsNode::asNode).collect(Collectors.toSet());

	/**
	 * Maps each JDBCType to its catalog resource by reading every jdbcTypeNumber triple of the
	 * schema model when the class loads. Collectors.toMap throws on a repeated type number, and
	 * JDBCType.valueOf(int) throws for a number it does not know, so either case makes class
	 * initialization fail. getJDBCTypeResource returns null for a type that has no triple here.
	 */
	public static final Map<JDBCType, Resource> JDBC_TYPE_MAP = getKosSchemaModel().getGraph()
			.find(Node.ANY, KosTerms.jdbcTypeNumber.asNode(), Node.ANY).toList().stream()
			.collect(Collectors.toMap(
					t -> JDBCType.valueOf(((Integer)t.getObject().getLiteralValue()).intValue()),
					t -> ResourceFactory.createResource(t.getSubject().getURI())));

	private static final Pattern genericHostPattern = Pattern.compile(".*:\\/\\/(?<host>[^:]*):?(?<port>\\d*)?[\\/|;]?(?<db>[^?\\s]*)?\\??");

    /**
     * Shared by every ResilientConnection this collector opens. collectDetail closes it in its
     * finally block once all databases have been processed.
     */
    @VisibleForTesting
    @Getter
    private final ConnectionFactory connectionFactory;
	/**
	 * Registry in which timer() creates and looks up its named timers.
	 */
	private final MetricRegistry metrics;
  /**
   * Cache {@link Resource}s for agent artifacts that were already created (e.g. user, role)
   */
  private final ConcurrentHashMap<String, Resource> agentResourceCache = new ConcurrentHashMap<>();
	/**
	 * Called once per database in convert. The service it returns may be null, which the schema
	 * harvest treats as classification being unavailable.
	 */
	private final ClassificationServiceFactory classificationServiceFactory;

	/**
	 * The default factory yields no classification service when the classification base URL is
	 * empty. Otherwise it builds one from the sensitive data classification settings and the
	 * collector's event reporter.
	 */
	protected AbstractJdbcCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics,
									@NonNull Model model) {
		this(connectionFactory, metrics, model,
				 (config,reporter) -> StringUtils.isEmpty(config.getClassificationBaseUrl())? null:new ClassificationService(config.getSensitiveDataClassificationConfiguration(),reporter));
	}

	@VisibleForTesting
	protected AbstractJdbcCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics,
									@NonNull Model model, @NonNull ClassificationServiceFactory classificationServiceFactory) {
		super(model);
		this.connectionFactory = connectionFactory;
		this.metrics = metrics;
		this.classificationServiceFactory = classificationServiceFactory;
	}
	
	/**
	 * The dialect quotes identifiers, qualifies table names, and supplies type tests, sampling
	 * clauses and row limits for the statistics and sample queries.
	 */
	public abstract JdbcDialect getJdbcDialect();

	/**
	 * Works in two passes. The first maps each database name to its catalog id. With databases
	 * configured, it connects to each to learn its real name; without them, it asks
	 * getAllDatabases and keeps the names that shouldHarvestDatabase accepts. The second pass
	 * visits the names in sorted order, each with a fresh environment context and connection. A
	 * connection failure for one database is reported and the loop moves on to the next.
	 */
	@Override
	protected void collectDetail(T config, MintFactory mintFactory) {
		// Agent resources are cached per run; clearing the cache makes each run create its agents
		// afresh in the current catalog model.
		agentResourceCache.clear();
		// One factory serves every database and schema of the run and is handed to each view and
		// routine lineage step.
		SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();

		checkInformationSchemaOption(config);
		// Keyed by the name the connection reports, so two configured names that resolve to the
		// same catalog collapse into one entry, and the later id wins.
		Map<String, String> databaseToDatabaseIdMap = new HashMap<>();
		try { //NOPMD
			// Set the database if specified and pass the database along to harvest from.
			if (config.getDatabase() != null && !config.getDatabase().isEmpty()) {
				String configDatabaseId = null;
				// stores the original database id if it is set.
				if (config.getDatabase().size() > 1 && config.getDatabaseId() != null) { //NOPMD
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "database-id is not supported when multiple databases are harvested. database name will be used as the database id.", AbstractJdbcCollector.class);
				} else {
					configDatabaseId = config.getDatabaseId();
				}
				final String finalConfigDatabaseId = configDatabaseId; // effectively final copy for use in the lambda

				config.getDatabase().forEach(database -> {
					// This connection is opened only to learn the database's name and is closed at
					// once; the second pass opens its own connection for convert.
					try (Timer.Context ignored = timer("getDatabaseDetail");
						 ResilientConnection resilientConnection = connect(config, database)) {
						String databaseName = extractDatabaseName(resilientConnection, database);
						String databaseId = extractDatabaseId(databaseName, finalConfigDatabaseId);
						databaseToDatabaseIdMap.put(databaseName, databaseId);
					} catch (SQLException sqlException) {
						handleInitialConnectionException(sqlException);
					}
				});
			} else {
				// With an id but no configured database, the map stays empty, so no database is
				// converted and only collectAdditionalServerDetail runs.
				if (config.getDatabaseId() != null) {
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "database-id is not supported when multiple databases are harvested. database name will be used as the database id.", AbstractJdbcCollector.class);
				} else {
					try {
						// Databases listed by getAllDatabases use their own name as their id. The
						// default getAllDatabases warns and returns an empty set, so a collector
						// that does not override it harvests nothing here.
						getAllDatabases(config).stream().filter(config::shouldHarvestDatabase).forEach(database -> databaseToDatabaseIdMap.put(database, database));
					} catch (SQLException sqlException) {
						handleInitialConnectionException(sqlException);
					}
				}
			}
			// sortedCopyOf orders the databases by name so the catalog is built in a repeatable
			// order. initContext is called before connecting, and its context lives only for this
			// database, so the key caches never span databases.
			sortedCopyOf(databaseToDatabaseIdMap).forEach( (database,databaseId) -> {
				try (Timer.Context ignored = timer("collectFromDatabase")) {
					CollectorEnvironmentContext environmentContext = initContext(config, database);
					try (ResilientConnection resilientConnection = connect(config,database)) {
						convert(resilientConnection, config, environmentContext, database, databaseId, selectResolutionContextFactory,
								 mintFactory);
					}
				} catch (SQLException sqlException) {
					handleInitialConnectionException(sqlException);
				}
			});
			// Runs once after all databases, including when some of them failed to connect.
			collectAdditionalServerDetail(config, mintFactory);
		} finally {
			// The factory is closed whether collection finished or threw; a failure while closing
			// is only logged.
			try {
				log.debug("Cleaning up connection factory");
				connectionFactory.close();
			} catch (Exception e) {
				log.warn("Failed to clean up connection factory", e);
			}
		}
	}

	/**
	 * Hook called once per run, after every database has been converted.
	 */
	protected void collectAdditionalServerDetail(T config, MintFactory mintFactory) {
		// do nothing by default; override in subclasses if additional server-level metadata is desired
	}

	/**
	 * The URL is used to open connections, is written into the catalog as the raw JDBC URL and
	 * appears in the status message at the start of convert.
	 */
	public abstract String generateJdbcUrl(T config, String database);

	/**
	 * Fetch the set of database names that are available. This is used when no explicit database is configured.
	 *
	 * It will return empty set if the collector does not support harvesting from multiple databases.
	 */
	protected Set<String> getAllDatabases(T config) throws SQLException {
		// This warning fires whenever collectDetail reaches the default, which happens when
		// neither a database nor a database id is configured.
		getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "This collector does not support harvesting from multiple databases", "Please specify an explicit database using --database", AbstractJdbcCollector.class);
		return Collections.emptySet();
	}

	/**
	 * Only warns. convert reads isIncludeInformationSchema only inside the catalog-all-schemas
	 * branch, so the option has no effect without it.
	 */
	private void checkInformationSchemaOption(T config) {
		if (config.isIncludeInformationSchema() && !config.isCatalogAllSchemas()) {
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "The --include-information-schema is only applicable when used with the --all-schemas option. The --include-information-schema option will be ignored.", AbstractJdbcCollector.class);
		}
	}

	/**
	 * Login failures are told apart from other connection failures so that the user gets a
	 * credentials hint. Both are reported as errors, and neither stops the loop over databases.
	 */
	private void handleInitialConnectionException(SQLException sqlException) {
		if (isAuthenticationError(sqlException)) {
			getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, "An error occurred connecting to the database, failure to authenticate.", "Check the credentials used and try again.", sqlException, AbstractJdbcCollector.class);
		} else {
			getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection, "An error occurred connecting to the database", "See the log for more information.", sqlException, AbstractJdbcCollector.class);
		}
	}

    /**
     * Catalogs one database on an open connection. The steps run in order: the database resource,
     * optional extended database metadata, schema selection, each schema's harvest, classification
     * curation properties, dependency lineage and finally postConvert. An SQLException while
     * reading the driver metadata at the start ends this database's conversion with a connection
     * warning.
     */
    @VisibleForTesting
    protected final void convert(ResilientConnection connection, T config, CollectorEnvironmentContext environmentContext,
								 String databaseName, String databaseId, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo("Starting metadata collection of database %s at JDBC URL: %s".formatted(databaseName, generateJdbcUrl(config, databaseName)), AbstractJdbcCollector.class);

		// Holds the connection's current schema plus any configured schemas. It is the fallback
		// pattern list when no schema is configured, and it is passed to the dependency lineage
		// hook.
		List<String> databaseSchema = extractSchemaName(connection, config);

		try {
			DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
			getEventReporter().reportStatusUpdateInfo("Connected to database %s, version %s".formatted(databaseMetaData.getDatabaseProductName(), databaseMetaData.getDatabaseProductVersion()), AbstractJdbcCollector.class);

			// Add database to catalog
			DatabaseAsset databaseAsset = DatabaseAsset.builder()
					.context(config.getContext()).subContext(config.getSubContext())
					.location(getDatabaseLocation(config)).id(databaseId).name(databaseName).build();

			// The generator coins IRIs in catalogModel under the configured IRI base.
			KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

			Resource db = catalogDatabase(config, databaseAsset, generator, mintFactory);
			getEventReporter().reportStatusUpdateInfo("Database resource IRI: %s".formatted(db.getURI()), AbstractJdbcCollector.class);

			// Extended database metadata runs before any schema is harvested, so an override can
			// rely on the database resource but not on schemas, tables or columns.
			if(!config.isDisableExtendedMetadata()) {
				collectExtendedDatabaseMetadata(config, db, databaseAsset, environmentContext, connection, mintFactory);
			}

			Set<String> schemasToProcess = new HashSet<>();
			// When schemas are supported, requested schemas are checked against the names from
			// getSchemas. Otherwise the requested names are taken as they are, with no existence
			// check.
			if (supportsSchemas()) {
				Set<String> allSchemas = getSchemas(config, databaseName, environmentContext, databaseMetaData);

				// With catalog-all-schemas, each schema from metadata is kept unless it is an
				// information schema while include-information-schema is off, or
				// shouldHarvestSchema rejects it. Example: schemas {public, information_schema,
				// audit} with information schema names {information_schema} and the include option
				// off leave {public, audit} for shouldHarvestSchema to filter.
				if (config.isCatalogAllSchemas()) {
					// if --catalog-all-schemas is set. Get the set of all schemas present in the target database.
					Set<String> informationSchemaNames = getInformationSchemaNames();

					// log a warning if no information schema names are known
					if (informationSchemaNames.isEmpty()) {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
								"This collector does not support excluding the information schema, or does not have a queryable information schema.",
								AbstractJdbcCollector.class);
					}

					allSchemas.stream()
								.filter(catalogSchema -> config.isIncludeInformationSchema() ||
									!informationSchemaNames.contains(catalogSchema))
								.filter(config::shouldHarvestSchema)
								.forEach(schemasToProcess::add);
				} else {
					// Requested schemas go through the literal identifier converter (taken as given
					// without a collector context) before being compared with names read from
					// metadata. Unknown ones are warned about and skipped.
					getMetadataSchemaPatternValue(config, databaseSchema).stream()
							.filter(Objects::nonNull)
							.map(s -> getCollectorContext() == null ? s : getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(s))
								.forEach( requestedSchema -> {
									// warn if the requested schema does not exist
									if (allSchemas.contains(requestedSchema)) {
										// Kept only on an exact, case-sensitive match with a name
										// read from metadata, which is why the requested name was
										// converted to its literal identifier form first.
										schemasToProcess.add(requestedSchema);
									} else {
										// A missing schema only warns; the other requested schemas
										// are still processed.
										getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
												"Requested schema %s in database %s does not exist or is not accessible".formatted(requestedSchema, databaseName),
												AbstractJdbcCollector.class);
									}
								});
				}
			} else {
				// Nulls are dropped because extractSchemaName can carry a null current schema, for
				// example when Connection.getSchema returns null.
				getMetadataSchemaPatternValue(config, databaseSchema).stream()
						.filter(Objects::nonNull)
						.forEach(schemasToProcess::add);
			}

			// One classification service per database. With the default factory it is null when no
			// classification base URL is configured.
			ClassificationService sdcService = this.classificationServiceFactory.create(config, getEventReporter());
			// Filled per schema and passed to postConvert, mapping schema to table to column
			// names.
			Map<String,Map<String,Set<String>>> schemaTableColumnMap = new HashMap<>();
			// The HashSet has no order of its own, so schemas are sorted here to process them in a
			// repeatable order.
			schemasToProcess.stream().sorted().forEach(
					(schema) -> {
						getEventReporter().reportStatusUpdateInfo("Cataloging database schema: %s".formatted(schema), AbstractJdbcCollector.class);
						InstrumentationUtil.start("harvesting schema "+schema);
						Map<String,Set<String>> tableColumnNameMap = collectDatabaseSchema(config, connection, databaseName, databaseAsset, db, schema,
								environmentContext, selectResolutionContextFactory, mintFactory, sdcService);
						schemaTableColumnMap.put(schema, tableColumnNameMap);
						InstrumentationUtil.end();
					}
			);
			// Curation properties are added once per database, after every schema has been
			// classified.
			if (sdcService!=null) {
				sdcService.addCatalogCurationProperties(getCatalogModel(), getCollectorExecutionResource());
			}
			// Runs after every schema is harvested, so an override sees all tables, columns and
			// routines of this database already in the catalog.
			if (!config.isDisableLineage()) {
				collectDependenciesLineage(config, databaseAsset, databaseSchema, connection, selectResolutionContextFactory, schemasToProcess, mintFactory);
			}

			postConvert(config, connection, databaseAsset, schemaTableColumnMap, mintFactory);
		} catch (SQLException e) {
			// Reached when DatabaseMetaData cannot be read at the start. Anything added to the
			// catalog before the failure stays there.
			handleConnectionError("Unable to catalog any metadata from the database.", e);
		}
    }

	/**
	 * Gets a list of schemas available in the specified database.
	 * @param config
	 * @param databaseName
	 * @param context
	 * @param databaseMetaData DBMD for the databasename
	 * @return
	 */
	protected Set<String> getSchemas(T config, String databaseName, CollectorEnvironmentContext context, DatabaseMetaData databaseMetaData) {
		// The database goes in as the catalog argument and null as the schema pattern, so every
		// schema of that catalog is listed. A failure is a warning and returns whatever schemas
		// were read before it, possibly none, in which case convert reports every requested schema
		// as missing.
		Set<String> allSchemas = new HashSet<>();
		try (Timer.Context ignored = timer("getSchemas");
			 ResultSet rs = databaseMetaData.getSchemas(getMetadataDatabasePatternValue(databaseName), null)) {

			while (rs.next()) {
				allSchemas.add(getMetadataResultSetString(rs,"TABLE_SCHEM"));
			}
		} catch (SQLException e) {
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection,
					"Error fetching database schemas.",
					null,
					e,
					AbstractJdbcCollector.class);
		}
		return allSchemas;
	}

	/**
	 * Gets whether this database implementation supports schemas (schema independent databases like sqlite return false)
	 * @return
	 */
	protected boolean supportsSchemas() {
		// When false, convert takes the requested schemas without checking them against metadata
		// and never calls getSchemas.
		return true;
	}

	/**
	 * Add the database to the RDF model.
	 */
	protected final Resource catalogDatabase(T config, DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator,
											 MintFactory mintFactory) {
		// generateDatabase is the overridable step that decides the database IRI; the rest of this
		// method adds the fixed properties.
		Database database = generateDatabase(config, databaseAsset, generator, mintFactory);
		database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
		Resource databaseResource = database.getWrappedResource();
		catalogModel.add(databaseResource, KosTerms.hasDatabaseType, getDatabaseType());
		catalogModel.add(databaseResource, KosTerms.localId, databaseAsset.getId());
		// if database name is not empty, set title to database name. otherwise set it to the database id
		String title = (databaseAsset.getName()==null || databaseAsset.getName().isEmpty()) ? databaseAsset.getId() : databaseAsset.getName();
		catalogModel.add(databaseResource, KosTerms.title, title);


		// add host, port and database...
		Resource databaseConnectionResource = catalogModel.createResource();
		catalogModel.add(databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
		catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);

		addDatabaseInfoToGraph(databaseResource, databaseConnectionResource, config, databaseAsset.getName(), databaseAsset, generator, mintFactory);


		// add the raw url to the graph
		RdfUtil.addJdbcUrl(catalogModel, databaseConnectionResource, generateJdbcUrl(config, databaseAsset.getName()), getEventReporter(), AbstractJdbcCollector.class);
		return databaseResource;
	}

	/**
	 * Generates a database object, can be overridden to alter the IRI pattern of the db
	 * @param config
	 * @param databaseAsset
	 * @param generator
	 * @param mintFactory
	 * @return
	 */
	protected Database generateDatabase(T config, DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
		// Delegates to the four-argument overload, so overriding either one changes the IRI used
		// for the database resource.
		return generateDatabase(generator, databaseAsset, mintFactory, config);
	}

    /**
     * Some databases may need to override this to modify the database pattern passed to the JDBC metadata calls.
     * @param connectionDatabaseName
     * @return
     */
    protected String getMetadataDatabasePatternValue(String connectionDatabaseName) {
        // Used as the catalog argument of the DatabaseMetaData calls for schemas, tables, columns,
        // keys, functions and procedures, so one override changes all of them. The index lookup
        // uses getCatalogNameIndexInfo instead.
        return connectionDatabaseName;
    }

	/**
	 * Objects of these types are collected as tables by collectTable. Objects whose types are in
	 * neither this list nor getViewTypesToSearch are left out of the returned table map, although
	 * extended table metadata still receives them.
	 */
	protected String[] getTableTypesToSearch() { return new String[]{TYPE_TABLE}; }

	/**
	 * The config parameter lets overrides make the view type list depend on settings; the default
	 * ignores it.
	 */
	protected String[] getViewTypesToSearch(T config) {
		return new String[] { TYPE_VIEW, TYPE_MATERIALIZED_VIEW };
	}

	protected boolean isAuthenticationError(SQLException ex) {
		// SQLSTATE class 28 is the SQL standard's invalid authorization class. Example: 28000
		// matches; 08001 does not, and neither does a three-character 28X. A null state never
		// counts as an authentication error.
		return (ex.getSQLState() != null
						&& ex.getSQLState().startsWith("28")
						&& ex.getSQLState().length() == 5);
	}

	/**
	 * Creates the column resource with its descriptive properties and links it from the table's
	 * IRI. That IRI is coined even if no table resource was catalogued for it.
	 */
	private Resource collectColumn(final T config, final ColumnMetadata columnMetadata,
								   DatabaseAsset databaseAsset, CollectorEnvironmentContext environmentContext,
								   MintFactory mintFactory) {
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
		// add the table to the column, even if the table isn't catalogued.
		Resource table = catalogModel.createResource(getDatabaseTableIri(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, mintFactory, null));
		// The config argument is null, so resolveContext falls back to the asset's context and
		// subcontext, which convert filled from the same config.
		DatabaseColumn databaseColumn = generateDatabaseColumn(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, columnMetadata.columnName, mintFactory, null);
		Resource column = addToCatalog(databaseColumn);

		if (columnMetadata.remarks != null && !columnMetadata.remarks.isEmpty()) {
			getCatalogModel().add(column, KosTerms.description, columnMetadata.remarks);
		}
		getEventReporter().reportStatusUpdateInfo("Cataloging column %s.%s.%s: %s".formatted(columnMetadata.databaseSchema, columnMetadata.tableName,
				columnMetadata.columnName, column.getURI()), AbstractJdbcCollector.class);
		getCatalogModel().add(column, KosTerms.localId, ResourceFactory.createStringLiteral(columnMetadata.columnName));
		getCatalogModel().add(column, KosTerms.title, ResourceFactory.createStringLiteral(columnMetadata.columnName));
		addNullableIntLiteralToModel(column, KosTerms.columnIndex, columnMetadata.columnIndex);
		// A DATA_TYPE number that JDBCType does not know becomes JDBCType.OTHER with a warning.
		Resource jdbcTypeResource = getJDBCTypeResource(columnMetadata,environmentContext);
		getCatalogModel().add(column, KosTerms.hasJdbcType, jdbcTypeResource);
		addNullableStringLiteralToModel(column, KosTerms.columnTypeName, columnMetadata.typeName);
		addNullableIntLiteralToModel(column, KosTerms.columnSize, columnMetadata.columnSize);
		// isNullable returns null when the driver reports unknown nullability.
		addNullableBooleanLiteralToModel(column, KosTerms.columnIsNullable, columnMetadata.isNullable());
		addNullableStringLiteralToModel(column, KosTerms.columnDefaultValue, columnMetadata.defaultValue);
		getCatalogModel().add(table, KosTerms.hasColumn, column);
		// Example: a NUMERIC(10,2) column gets decimal digits 2 written. A VARCHAR column gets
		// none, even though the driver reports a number for it.
		if (DECIMAL_TYPE_NODES.contains(jdbcTypeResource.asNode())) {
			addNullableIntLiteralToModel(column, KosTerms.columnDecimalDigits, columnMetadata.decimalDigits);
		}
		return column;
	}

	/**
	 * Some JDBC drivers return strings that are not normalised in the same way.
	 * Fetch this string (for any metadata properties.)
	 * @param resultSet
	 * @param objectName
	 * @return
	 * @throws SQLException
	 */
    @SuppressWarnings("java:S2095") // the ResultSet is closed by the caller
	protected String getMetadataResultSetString(ResultSet resultSet, String objectName) throws SQLException {
        // Every metadata string in this class goes through here, except a few direct getString
        // calls in the fetch and key-row readers. An override can therefore normalise most names
        // in one place.
        return resultSet.getString(objectName);
    }

	private Map<String, List<ColumnMetadata>> collectColumns(T config, String databaseName, ResilientConnection connection,
															 DatabaseAsset databaseAsset, String databaseSchema,
															 Map<String, BaseTableMetadata> tableMap,
															 CollectorEnvironmentContext environmentContext, MintFactory mintFactory) {
		// Reads every column of the schema; only the catalogue step below is limited to the tables
		// in tableMap.
		Map<String, List<ColumnMetadata>> tableColumnMap = buildTableColumnMap(databaseName, connection, databaseAsset, databaseSchema, environmentContext);
		// Sorted by table name so that columns are catalogued in a repeatable order.
		tableColumnMap = sortedCopyOf(tableColumnMap);

		tableColumnMap.entrySet().stream()
				.filter( tableColumn -> tableMap.containsKey(tableColumn.getKey()))
				.forEach(tableColumn -> tableColumn.getValue().forEach(columnMetadata -> {
					final Resource columnResource = collectColumn(config, columnMetadata, databaseAsset, environmentContext, mintFactory);
					columnMetadata.setColumnResource(columnResource);
				}));

		//collect column extended metadata
		if (!config.isDisableExtendedMetadata()){
			InstrumentationUtil.start("harvesting extended column metadata");
			collectExtendedColumnMetadata(config, environmentContext, connection, databaseName, databaseSchema, tableMap, tableColumnMap);
			InstrumentationUtil.end();
		}
		return tableColumnMap;
	}

	/**
	 * Builds a "map" of lists of Column Metadata for this schema.
	 * @param databaseName
	 * @param connection
	 * @param databaseAsset
	 * @param databaseSchema
	 * @param context
	 * @return
	 */
	protected Map<String, List<ColumnMetadata>> buildTableColumnMap(String databaseName, ResilientConnection connection,
																	DatabaseAsset databaseAsset, String databaseSchema,
																	CollectorEnvironmentContext context) {
		// The default reads all columns of the schema in one getColumns call.
		// buildTableColumnMapByTable is the per-table alternative a subclass can call instead.
		return buildTableColumnMapBySchema(databaseName, connection, databaseSchema);
	}

    /**
     * Functional interface for creating ClassificationService instances.
     */
    @FunctionalInterface
    public interface ClassificationServiceFactory {
        /**
         * May return null, meaning no classification; convert passes the result on without
         * checking it.
         */
        ClassificationService create(JdbcConfig config, EventReporter eventReporter);
    }

    protected Map<String, List<ColumnMetadata>> buildTableColumnMapBySchema(String databaseName, ResilientConnection connection, String databaseSchema) {
        // Groups each column of the schema under its TABLE_NAME, in driver order. A failure while
        // reading is a warning and keeps the columns read so far. Failing to get DatabaseMetaData
        // at all is a connection error and gives an empty map.
        Map<String, List<ColumnMetadata>> tableColumnMap = new HashMap<>();
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try (final Timer.Context ignored = timer("buildTableColumnMap");
                 final ResultSet columns = databaseMetaData.getColumns(getMetadataDatabasePatternValue(databaseName), databaseSchema, null, null)) {
                while (columns.next()) {
                    final ColumnMetadata columnMetadata = getColumnMetadata(columns);
                    final List<ColumnMetadata> tableColumnList = tableColumnMap.computeIfAbsent(columnMetadata.tableName, k -> new ArrayList<>());
                    tableColumnList.add(columnMetadata);
                }
            } catch (Exception e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred fetching columns from database metadata for schema %s. No columns will be cataloged for this schema.".formatted(databaseSchema), null, e, AbstractJdbcCollector.class);
            }
        } catch (Exception e) {
            handleConnectionError("Unable to catalog columns for schema %s.".formatted(databaseSchema), e);
        }
        return tableColumnMap;
    }

    protected Map<String, List<ColumnMetadata>> buildTableColumnMapByTable(String databaseName, ResilientConnection connection, String databaseSchema) {
        // Lists the schema's objects first and then calls getColumns for each, so an object whose
        // columns cannot be read costs only that object. Example: with tables a, b and c and a
        // failure on b, the columns of a and c are returned and b gets a warning.
        Map<String, List<ColumnMetadata>> tableColumnMap = new HashMap<>();
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try (final Timer.Context ignored = timer("buildTableColumnMapByTable");
                 final ResultSet tables = databaseMetaData.getTables(getMetadataDatabasePatternValue(databaseName), databaseSchema, null, null)) {
                while (tables.next()) {
                    final String tableName = tables.getString("TABLE_NAME");
                    try (final ResultSet columns = databaseMetaData.getColumns(getMetadataDatabasePatternValue(databaseName), databaseSchema, tableName, null)) {
                        while (columns.next()) {
                            final ColumnMetadata columnMetadata = getColumnMetadata(columns);
                            final List<ColumnMetadata> tableColumnList = tableColumnMap.computeIfAbsent(columnMetadata.getTableName(), k -> new ArrayList<>());
                            tableColumnList.add(columnMetadata);
                        }
                    } catch (SQLException e) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred fetching columns from database metadata for database %s, schema %s, and table or view %s. No columns will be cataloged for this table/view.".formatted(databaseName, databaseSchema, tableName), "There may be an issue with the driver which prevents the collector from fetching columns for this table/view, or an issue that needs to be fixed in this table/view itself that should be addressed in the database. See the log for more information", e, AbstractJdbcCollector.class);
                    }
                }
            } catch (SQLException e) {
                handleConnectionError("Unable to get tables from database metadata from the jdbc driver connection, so unable to catalog columns for database %s and schema %s.".formatted(databaseName, databaseSchema), e);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog columns for database %s and schema %s.".formatted(databaseName, databaseSchema), e);
        }
        return tableColumnMap;
    }

    protected ColumnMetadata getColumnMetadata(ResultSet columns) throws SQLException {
        // getInt returns 0 for SQL NULL. A missing COLUMN_SIZE, DECIMAL_DIGITS or ORDINAL_POSITION
        // therefore becomes 0, and a NULL in NULLABLE reads as columnNoNulls.
        return ColumnMetadata.builder()
                .databaseSchema(getMetadataResultSetString(columns, getMetadataTableSchemParamName()))
                .tableName(getMetadataResultSetString(columns, "TABLE_NAME"))
                .columnName(getMetadataResultSetString(columns, "COLUMN_NAME"))
                .dataTypeNum(columns.getInt("DATA_TYPE"))
                .typeName(getMetadataResultSetString(columns, "TYPE_NAME"))
                .columnSize(columns.getInt("COLUMN_SIZE"))
                .decimalDigits(columns.getInt("DECIMAL_DIGITS"))
                .nullable(columns.getInt("NULLABLE"))
                .remarks(getMetadataResultSetString(columns, "REMARKS"))
                .defaultValue(getMetadataResultSetString(columns, "COLUMN_DEF"))
                .columnIndex(columns.getInt("ORDINAL_POSITION"))
                .build();
    }

    private Resource collectTable(final T config,
                                  final ResilientConnection connection,
                                  final Resource db,
                                  final BaseTableMetadata baseTableMetadata,
                                  final String databaseName,
                                  final DatabaseAsset databaseAsset,
                                  final CollectorEnvironmentContext environmentContext,
                                  final MintFactory mintFactory) {
        // The table resource is created first so that keys, the external URL and lineage can
        // attach to it.
        final var tableResource = collectBaseTable(config, db, baseTableMetadata, databaseAsset, KosTerms.DatabaseTable, mintFactory);
        InstrumentationUtil.start("harvesting primary keys for table " + baseTableMetadata.tableName);
        // Primary keys come before foreign keys. Both coin column IRIs rather than looking up
        // resources, so the columns need not have been catalogued yet.
        collectPrimaryKeys(config, connection, baseTableMetadata, databaseName, databaseAsset, tableResource, environmentContext, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting foreign keys for table " + baseTableMetadata.tableName);
        collectForeignKeys(config, connection, baseTableMetadata, databaseName, databaseAsset, tableResource, environmentContext, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("collecting externalUrl for table " + baseTableMetadata.tableName);
        collectExternalUrl(config, databaseName, baseTableMetadata, KosTerms.DatabaseTable, tableResource, environmentContext);
        InstrumentationUtil.end();
        if (!config.isDisableLineage()) {
            InstrumentationUtil.start("calling collectTableLineage");
            collectTableLineage(config, databaseName, databaseAsset, baseTableMetadata, tableResource, mintFactory);
            InstrumentationUtil.end();
        }
        return tableResource;
    }

    /**
     * Called for each table only when lineage is enabled; the default adds nothing.
     */
    protected void collectTableLineage(final T config,
                                       final String databaseName,
                                       final DatabaseAsset databaseAsset,
                                       final BaseTableMetadata baseTableMetadata,
                                       final Resource tableResource,
                                       final MintFactory mintFactory) {
        // no lineage by default; subclasses may override
    }

    private void collectPrimaryKeys(final T config,
                                    final ResilientConnection connection,
                                    final BaseTableMetadata baseTableMetadata,
                                    final String databaseName,
                                    final DatabaseAsset databaseAsset,
                                    final Resource tableResource,
                                    final CollectorEnvironmentContext environmentContext,
                                    final MintFactory mintFactory) {
        // Builds one PrimaryKey node whose ColumnList is ordered by KEY_SEQ. Column IRIs are
        // coined from schema, table and column name, so they match the resources collectColumn
        // creates for the same names. A failure while reading keys is a warning, and the table
        // stays without a key.
        final var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try {
                // The TreeMap sorts by KEY_SEQ whatever the row order. Example: rows (seq 2, b)
                // then (seq 1, a) give entries with listIndex 1 for a and 2 for b.
                final SortedMap<Integer, String> pkMap = new TreeMap<>();
                // If the rows carry different PK_NAME values, the name from the last row read is
                // the one written.
                String pkName = null;
                for (PrimaryKeyResult pkResult : getPrimaryKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext)) {
                    pkName = pkResult.getKeyName();
                    pkMap.put(pkResult.getKeySeq(), pkResult.getColumnName());
                }
                // A table with no key rows gets no PrimaryKey node at all.
                if (!pkMap.isEmpty()) {
                    final var pkResource = getCatalogModel().createResource();
                    getCatalogModel().add(pkResource, RDF.type, KosTerms.PrimaryKey);
                    getCatalogModel().add(tableResource, KosTerms.hasPrimaryKey, pkResource);
                    addNullableStringLiteralToModel(pkResource, KosTerms.primaryKeyName, pkName);
                    final var columnListResource = getCatalogModel().createResource();
                    getCatalogModel().add(pkResource, KosTerms.hasKeyColumns, columnListResource);
                    getCatalogModel().add(columnListResource, RDF.type, KosTerms.ColumnList);
                    pkMap.forEach((position, columnName) -> {
                        final var columnListEntryResource = getCatalogModel().createResource();
                        getCatalogModel().add(columnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
                        getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);
                        final var columnResource = catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, baseTableMetadata.parentTableSchemaName, baseTableMetadata.tableName, columnName, mintFactory, null));
                        addNullableIntLiteralToModel(columnListEntryResource, KosTerms.listIndex, position);
                        getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);
                    });
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Error fetching primary keys for table %s.".formatted(baseTableMetadata.tableName),
                        "See the log for more information.", e, AbstractJdbcCollector.class);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog primary keys for table %s.".formatted(baseTableMetadata.tableName), e);
        }
    }

    protected List<PrimaryKeyResult> getPrimaryKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, CollectorEnvironmentContext environmentContext) throws SQLException {
        List<PrimaryKeyResult> ret = new ArrayList<>();
        // A null schema is keyed and queried as the empty string. In JDBC metadata calls an empty
        // schema pattern selects objects without a schema, whereas null would not narrow by
        // schema.
        final String schema = Optional.ofNullable(baseTableMetadata.parentTableSchemaName).orElse("");
        final String database = getMetadataDatabasePatternValue(databaseName);
        // In schema-level mode, the first table of a schema triggers one query for the whole
        // schema, with a null table, and the result is grouped by TABLE_NAME and kept in the
        // environment context. Later tables of that schema read from that map, and without this
        // mode each table gets its own query.
        if (supportsSchemaLevelKeyHarvesting()) {
            final Map<String, Map<String, List<PrimaryKeyResult>>> schemaMap = environmentContext.getPrimaryKeyResultMap().computeIfAbsent(database, d -> new HashMap<>());
            var tableMap = schemaMap.get(schema);
            if (tableMap == null) {
                tableMap = new HashMap<>();
                // The empty map is stored before the query runs. If the query throws, later tables
                // of this schema find the map and get empty lists without querying again.
                schemaMap.put(schema, tableMap);
                try (final var ignored = timer("getPrimaryKeys");
                     final var s = connection.getConnection().createStatement();
                     final var rs = getPrimaryKeysResultSet(s, databaseMetaData, database, schema, null)) {
                    while (rs.next()) {
                        final var tableName = getMetadataResultSetString(rs, "TABLE_NAME");
                        final var pkList = tableMap.computeIfAbsent(tableName, t -> new ArrayList<>());
                        pkList.add(PrimaryKeyResult.fromResultSetRow(rs));
                    }
                }
            }
            // computeIfAbsent stores an empty list for a table with no key rows, so a second
            // lookup of that table does not query again.
            ret = tableMap.computeIfAbsent(baseTableMetadata.getTableName(), t -> Collections.emptyList());
        } else {
            try (final var ignored = timer("getPrimaryKeys");
                 final var s = connection.getConnection().createStatement();
                 final var rs = getPrimaryKeysResultSet(s, databaseMetaData, database, schema, baseTableMetadata.tableName)) {
                while (rs.next()) {
                    ret.add(PrimaryKeyResult.fromResultSetRow(rs));
                }
            }
        }
        // The returned list is read-only.
        return Collections.unmodifiableList(ret);
    }

    /**
     * When true, keys are read once per schema instead of once per table; see getPrimaryKeys and
     * getForeignKeys.
     */
    protected boolean supportsSchemaLevelKeyHarvesting() {
        return false;
    }

    private void collectForeignKeys(final T config,
                                    final ResilientConnection connection,
                                    final BaseTableMetadata baseTableMetadata,
                                    final String databaseName,
                                    final DatabaseAsset databaseAsset,
                                    final Resource tableResource,
                                    final CollectorEnvironmentContext environmentContext,
                                    final MintFactory mintFactory
    ) {
        // Keyed by the key's FK_NAME, or by its column where the driver reports no name. Each
        // distinct value becomes one ForeignKey resource, and that value is also written as the
        // key's name.
        final Map<String, List<ForeignKeyResult>> fkEntries = new HashMap<>();
        // For each key, writes a ForeignKey node with parallel source and target ColumnLists, both
        // entries carrying the row's KEY_SEQ as listIndex. Target columns use the referenced
        // table's schema and name and, for a key reaching another database, that database's id. If
        // reading fails the map stays empty and no keys are written.
        final var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try {
                getForeignKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext).forEach(entry -> {
                    final List<ForeignKeyResult> entries = fkEntries.computeIfAbsent(entry.getFkName() != null ? entry.getFkName() : entry.getFkColumnName(), k -> new ArrayList<>());
                    entries.add(entry);
                });
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Error fetching foreign keys for table %s".formatted(baseTableMetadata.tableName),
                        null, e, AbstractJdbcCollector.class);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog foreign keys for table %s.".formatted(baseTableMetadata.tableName), e);
        }
        // HashMap order decides the write order; the resulting statements in the graph are the
        // same whatever that order is.
        fkEntries.forEach((fkName, entries) -> {
            final var fkResource = getCatalogModel().createResource();
            getCatalogModel().add(fkResource, RDF.type, KosTerms.ForeignKey);
            addNullableStringLiteralToModel(fkResource, KosTerms.foreignKeyName, fkName);
            getCatalogModel().add(tableResource, KosTerms.hasForeignKey, fkResource);
            final var sourceColumnListResource = getCatalogModel().createResource();
            getCatalogModel().add(fkResource, KosTerms.hasSourceColumns, sourceColumnListResource);
            getCatalogModel().add(sourceColumnListResource, RDF.type, KosTerms.ColumnList);
            final var targetColumnListResource = getCatalogModel().createResource();
            getCatalogModel().add(fkResource, KosTerms.hasTargetColumns, targetColumnListResource);
            getCatalogModel().add(targetColumnListResource, RDF.type, KosTerms.ColumnList);
            entries.forEach(foreignKeyResult -> {
                final var sourceColumnListEntryResource = getCatalogModel().createResource();
                getCatalogModel().add(sourceColumnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
                getCatalogModel().add(sourceColumnListResource, KosTerms.hasColumnListEntry, sourceColumnListEntryResource);
                final var sourceColumnResource = catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, baseTableMetadata.parentTableSchemaName, baseTableMetadata.tableName, foreignKeyResult.getFkColumnName(), mintFactory, null));
                addNullableIntLiteralToModel(sourceColumnListEntryResource, KosTerms.listIndex, foreignKeyResult.getSeq());
                getCatalogModel().add(sourceColumnListEntryResource, KosTerms.hasMemberColumn, sourceColumnResource);
                final var targetColumnListEntryResource = getCatalogModel().createResource();
                getCatalogModel().add(targetColumnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
                getCatalogModel().add(targetColumnListResource, KosTerms.hasColumnListEntry, targetColumnListEntryResource);
                // Example: pkDb sales and fkDb hr give a target asset whose id is sales. A null,
                // empty or equal pkDb keeps the current database's id.
                final DatabaseAsset prDatabaseAsset = foreignKeyResult.getPkDatabaseAsset(config.getContext(), config.getSubContext(), getDatabaseLocation(config), databaseAsset.getId());
                final var targetColumnResource = catalogModel.createResource(getDatabaseColumnIri(generator, prDatabaseAsset, foreignKeyResult.getPkSchema(), foreignKeyResult.getPkTableName(), foreignKeyResult.getPkColumnName(), mintFactory, null));
                addNullableIntLiteralToModel(targetColumnListEntryResource, KosTerms.listIndex, foreignKeyResult.getSeq());
                getCatalogModel().add(targetColumnListEntryResource, KosTerms.hasMemberColumn, targetColumnResource);
            });
        });
    }

    protected List<ForeignKeyResult> getForeignKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, CollectorEnvironmentContext environmentContext) throws SQLException {
        List<ForeignKeyResult> ret = new ArrayList<>();
        final String database = getMetadataDatabasePatternValue(databaseName);
        final String schema = Optional.ofNullable(baseTableMetadata.parentTableSchemaName).orElse("");
        if (supportsSchemaLevelKeyHarvesting()) {
            // Uses the same schema-level caching as getPrimaryKeys, grouping rows by FKTABLE_NAME.
            // The empty map is also stored before the query runs.
            final Map<String, Map<String, List<ForeignKeyResult>>> schemaMap = environmentContext.getForeignKeyResultMap().computeIfAbsent(database, d -> new HashMap<>());
            var tableMap = schemaMap.get(schema);
            if (tableMap == null) {
                tableMap = new HashMap<>();
                schemaMap.put(schema, tableMap);
                try (final var ignored = timer("getForeignKeys");
                     final var s = connection.getConnection().createStatement();
                     final var rs = getForeignKeysResultSet(s, databaseMetaData, database, schema, null)) {
                    while (rs.next()) {
                        final var tableName = getMetadataResultSetString(rs, "FKTABLE_NAME");
                        final var pkList = tableMap.computeIfAbsent(tableName, t -> new ArrayList<>());
                        // In schema-level mode, baseTableMetadata is the table that triggered the
                        // schema query, not necessarily the table of each row.
                        pkList.add(getForeignKeyResult(rs, databaseMetaData, baseTableMetadata));
                    }
                }
            }
            ret = tableMap.computeIfAbsent(baseTableMetadata.getTableName(), t -> Collections.emptyList());
        } else {
            try (final var ignored = timer("getForeignKeys");
                 final var s = connection.getConnection().createStatement();
                 final var rs = getForeignKeysResultSet(s, databaseMetaData, database, schema, baseTableMetadata.tableName)) {
                while (rs.next()) {
                    ret.add(getForeignKeyResult(rs, databaseMetaData, baseTableMetadata));
                }
            }
        }
        return ret;
    }

    /**
     * Exports column statistics into the metadata catalog
     * @param config The collector configuration
     * @param jdbcConnection A JDBC connection to the database
     * @param databaseName The name of the database
     * @param databaseAsset The database asset to catalog the statistics against
     * @param databaseSchema The name of the schema to fetch statistics from
     * @param tableMap A map of table identifiers to table metadata
     * @param columnMap A mapping of column names to metadata about the column
     * @param mintFactory A mint factory for generating IRIs
     * @return The row count of each table whose count could be fetched
     */
    private Map<BaseTableMetadata, Long> collectStatisticsViaAggregation(T config, ResilientConnection jdbcConnection, String databaseName, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> columnMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting column statistics via aggregation, for schema %s.".formatted(databaseSchema), AbstractJdbcCollector.class);
        // For each table, a plain row count runs first, then one aggregation query whose select
        // list is built column by column. The reading loop further down consumes result columns by
        // a running index, so it must read them in exactly the order they were appended.
        Map<BaseTableMetadata, Long> rowCountMap = new HashMap<>();
        final JdbcDialect dialect = getJdbcDialect();
        // The database name is converted to its literal identifier form (taken as given without a
        // collector context) before it is used to build qualified table names.
        databaseName = this.getCollectorContext() == null ? databaseName : this.getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);
        for (var entry : tableMap.entrySet()) {
            String tableName = entry.getKey();
            var tableMetadata = entry.getValue();
            String qualifiedTableName = dialect.createQualifiedTableName(databaseName, databaseSchema, tableName);
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // Stays -1 if the count query fails. determineSamplingPercentage then returns 100, so
            // the statistics query scans the whole table.
            long rowCount = -1;
            String countQuery = "SELECT " + getCountQuery(dialect,"*") + " FROM " + qualifiedTableName;
            try {
                Connection connection = jdbcConnection.getConnection();
                try (var ignored = timer("collectStatisticsViaAggregation.table"); PreparedStatement stmt = connection.prepareStatement(countQuery); ResultSet rs = stmt.executeQuery()) {
                    // An aggregate query without GROUP BY returns exactly one row, so rs.next() is
                    // asserted rather than branched on.
                    Preconditions.checkState(rs.next(), "Expected exactly one row with aggregated statistics");
                    int index = 0;
                    var tableResource = catalogModel.createResource(getDatabaseTableIri(generator, databaseAsset, tableMetadata.parentTableSchemaName, tableMetadata.tableName, mintFactory,null));
                    rowCount = rs.getLong(++index);
                    // createTypedLiteral on a BigInteger yields an xsd:integer literal.
                    this.getCatalogModel().add(tableResource, KosTerms.rowCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(rowCount)));
                    rowCountMap.put(tableMetadata, rowCount);
                } catch (SQLException e) {
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error fetching statistics for table %s".formatted(qualifiedTableName), null, e, AbstractJdbcCollector.class);
                }
            } catch (SQLException e) {
                this.handleConnectionError("Unable to catalog statistics for " + qualifiedTableName, e);
            }
            // When the schema has no columns at all, only the row count is written. A table absent
            // from a non-empty columnMap still runs a query, which then counts rows only.
            if (!columnMap.isEmpty()) {
                StringBuilder statisticsQuery = new StringBuilder("SELECT " + this.getCountQuery(dialect, "*"));
                List<ColumnMetadata> columns = columnMap.get(tableName);
                // The select list per column, in order, starts with comparable types. They get a
                // non-null count, a distinct count if supported, and MIN/MAX unless the column is
                // a string with string sampling off or a boolean. Booleans get a non-null count
                // and distinct count; numeric types get average and standard deviation; strings
                // get minimum, maximum and average length.
                if (columns != null) for (ColumnMetadata mapping : columns) {
                    String columnName = dialect.quoteId(mapping.columnName);
                    if (dialect.isComparable(mapping.typeName, mapping.decimalDigits)) {
                        statisticsQuery.append(", ").append(this.getCountQuery(dialect, columnName));
                        if (dialect.isCountDistinctSupported()) {
                            statisticsQuery.append(", ").append(this.getDistinctCountQuery(dialect, columnName));
                        }
                        // MIN and MAX on a string column are added only when string values may be
                        // sampled.
                        if ((!dialect.isString(mapping.typeName) || config.isSampleStringValues()) && !dialect.isBoolean(mapping.typeName)) {
                            statisticsQuery.append(", MIN(").append(columnName).append(")");
                            statisticsQuery.append(", MAX(").append(columnName).append(")");
                        }
                    }
                    if (dialect.isBoolean(mapping.typeName)) {
                        statisticsQuery.append(", ").append(this.getCountQuery(dialect, columnName));
                        if (dialect.isCountDistinctSupported()) {
                            statisticsQuery.append(", ").append(this.getDistinctCountQuery(dialect, columnName));
                        }
                    }
                    if (dialect.isNumeric(mapping.typeName, mapping.decimalDigits)) {
                        // The average is taken over the value cast to the dialect's double type,
                        // so integer columns do not get an integer average.
                        statisticsQuery.append(", AVG( CAST(").append(columnName).append(" AS ").append(dialect.getDoublePrecisionTypeName()).append("))");
                        statisticsQuery.append(", ").append(dialect.getStandardDeviationFunction()).append("(").append(columnName).append(")");
                    }
                    if (dialect.isString(mapping.typeName)) {
                        String charLengthFn = dialect.getStringLengthFn();
                        statisticsQuery.append(", MIN(").append(charLengthFn).append("(").append(columnName).append("))");
                        statisticsQuery.append(", MAX(").append(charLengthFn).append("(").append(columnName).append("))");
                        statisticsQuery.append(", AVG( CAST(").append(charLengthFn).append("(").append(columnName).append(") AS ").append(dialect.getDoublePrecisionTypeName()).append("))");
                    }
                }
                // Example: a target of 1,000 with 50,000 rows gives 2.0 percent, so the query
                // samples. A null target, or one not below the row count, gives 100 and a full
                // scan.
                double samplePercent = determineSamplingPercentage(config.getTargetSampleSize(), rowCount);
                if (samplePercent != 100) {
                    // A view uses the dialect's sampling clause only if the dialect allows it for
                    // views. Otherwise the rows come from a sampling subselect built from the
                    // target size.
                    boolean isView = "VIEW".equals(tableMetadata.getTableType());
                    boolean canUseTableSample = dialect.isSamplingSupported()
                            && (!isView || dialect.isTableSampleSupportedForViews())
                            && dialect.shouldUseTableSample(config.getTargetSampleSize(), samplePercent);
                    if (canUseTableSample) {
                        String sampleString = dialect.generateSamplingString(config.getTargetSampleSize(), samplePercent);
                        statisticsQuery.append("\nFROM ").append(qualifiedTableName);
                        statisticsQuery.append(" ").append(sampleString);
                    } else {
                        String subselect = dialect.generateSampleSubselect(qualifiedTableName, config.getTargetSampleSize());
                        statisticsQuery.append("\nFROM (").append(subselect).append(") AS sampled_table");
                    }
                } else {
                    // No sampling needed - full table scan
                    statisticsQuery.append("\nFROM ").append(qualifiedTableName);
                }
                try {
                    Connection connection = jdbcConnection.getConnection();
                    try (var ignored = this.timer("collectStatisticsViaAggregation.column"); PreparedStatement stmt = connection.prepareStatement(statisticsQuery.toString()); ResultSet rs = stmt.executeQuery()) {
                        // The read index here mirrors the append order of the select list above;
                        // any change on one side must be made on the other.
                        Preconditions.checkState(rs.next(), "Expected exactly one row with aggregated statistics");
                        int index = 0;
                        var tableResource = catalogModel.createResource(getDatabaseTableIri(generator, databaseAsset, tableMetadata.parentTableSchemaName, tableMetadata.tableName, mintFactory, null));
                        // The first result column is always COUNT(*) over the rows actually read,
                        // which gives the sample size.
                        long sampleCount = rs.getLong(++index);
                        getCatalogModel().add(tableResource, KosTerms.sampleCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(sampleCount)));
                        if (columns != null) for (ColumnMetadata columnMetadata : columns) {
                            Resource column = generateDatabaseColumn(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, columnMetadata.columnName, mintFactory, null).getWrappedResource();
                            String typeName = columnMetadata.typeName;
                            if (dialect.isComparable(typeName, columnMetadata.decimalDigits)) {
                                long nonNullValueCount = rs.getLong(++index);
                                getCatalogModel().add(column, KosTerms.columnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                getCatalogModel().add(column, KosTerms.sampleNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                // Scale factor from sample to table, by integer division. Example:
                                // 50,000 rows and a 1,000 row sample give 50, so 800 non-null
                                // values estimate 40,000. A zero sample gives a factor of 1, and a
                                // row count of -1 with more than one sampled row gives 0.
                                long multiplier = sampleCount == 0 ? 1 : rowCount / sampleCount;
                                getCatalogModel().add(column, KosTerms.estimatedColumnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount * multiplier)));
                                if (dialect.isCountDistinctSupported()) {
                                    long columnCardinality = rs.getLong(++index);
                                    getCatalogModel().add(column, KosTerms.columnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.sampleCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.estimatedColumnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality * multiplier)));
                                }
                                // Integral is tested before numeric, so whole-number columns get
                                // the integer minimum and maximum properties and other numbers the
                                // decimal ones.
                                if (dialect.isIntegral(typeName, columnMetadata.decimalDigits)) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumIntegerValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits,++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumIntegerValue, maxValue);
                                }
                                else if (dialect.isNumeric(typeName, columnMetadata.decimalDigits)) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumDecimalValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumDecimalValue, maxValue);
                                }
                                else if (dialect.isString(typeName) && config.isSampleStringValues()) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumStringValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumStringValue, maxValue);
                                }
                                else if (dialect.isTemporal(typeName)) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumStringValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumStringValue, maxValue);
                                }
                            }
                            if (dialect.isBoolean(typeName)) {
                                long nonNullValueCount = rs.getLong(++index);
                                getCatalogModel().add(column, KosTerms.columnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                getCatalogModel().add(column, KosTerms.sampleNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                long multiplier = sampleCount == 0 ? 1 : rowCount / sampleCount;
                                getCatalogModel().add(column, KosTerms.estimatedColumnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount * multiplier)));
                                if (dialect.isCountDistinctSupported()) {
                                    long columnCardinality = rs.getLong(++index);
                                    getCatalogModel().add(column, KosTerms.columnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.sampleCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.estimatedColumnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality * multiplier)));
                                }
                            }
                            if (dialect.isNumeric(typeName, columnMetadata.decimalDigits)) {
                                // getDouble returns 0 for SQL NULL, so a column whose values are
                                // all null reports an average and standard deviation of 0.
                                getCatalogModel().add(column, KosTerms.columnAverageValue, ResourceFactory.createTypedLiteral(BigDecimal.valueOf(rs.getDouble(++index))));
                                getCatalogModel().add(column, KosTerms.columnStandardDeviation, ResourceFactory.createTypedLiteral(BigDecimal.valueOf(rs.getDouble(++index))));
                            }
                            if (dialect.isString(typeName)) {
                                // Lengths come from the dialect's string length function over the
                                // sampled rows.
                                getCatalogModel().add(column, KosTerms.columnMinimumLength, ResourceFactory.createTypedLiteral(BigInteger.valueOf(rs.getLong(++index))));
                                getCatalogModel().add(column, KosTerms.columnMaximumLength, ResourceFactory.createTypedLiteral(BigInteger.valueOf(rs.getLong(++index))));
                                getCatalogModel().add(column, KosTerms.columnAverageLength, ResourceFactory.createTypedLiteral(BigDecimal.valueOf(rs.getDouble(++index))));
                            }
                        }
                    } catch (SQLException e) {
                        this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred fetching statistics via aggregation for table %s".formatted(qualifiedTableName), null, e, AbstractJdbcCollector.class);
                    }
                } catch (SQLException e) {
                    this.handleConnectionError("Unable to catalog statistics for " + qualifiedTableName, e);
                }
            }
        }
        // Holds only tables whose count query succeeded; collectStatisticsViaScan scans exactly
        // those tables.
        return rowCountMap;
    }

    private String getDistinctCountQuery(JdbcDialect dialect, String qualifiedColumnName) {
        return getCountExpression(dialect, qualifiedColumnName, true);
    }

    private String getCountQuery(JdbcDialect dialect, String qualifiedColumnName) {
        return getCountExpression(dialect, qualifiedColumnName, false);
    }

    protected String getCountExpression(JdbcDialect dialect, String qualifiedColumnName, boolean distinct) {
        if (distinct) {
            // Example with column * and a dialect big integer name of BIGINT: CAST( COUNT(*) AS
            // BIGINT). Only the trailing literal is passed to formatted, so a percent sign inside
            // the column expression is left as it is.
            return "CAST( COUNT(DISTINCT " + qualifiedColumnName + ") AS %s)".formatted(dialect.getBigIntTypeName());
        } else {
            return "CAST( COUNT(" + qualifiedColumnName + ") AS %s)".formatted(dialect.getBigIntTypeName());
        }
    }
    
    private long getTableRowCount(ResilientConnection jdbcConnection, JdbcDialect dialect, String databaseName, String databaseSchema, String tableName) {
        // Unlike the statistics and sample queries, this uses the database name as given, without
        // literal identifier conversion.
        final String qualifiedTableName = dialect.createQualifiedTableName(databaseName, databaseSchema, tableName);
        final String countQuery = "SELECT " + this.getCountQuery(dialect, "*") + " FROM " + qualifiedTableName;
        // Stays -1 if the query fails or returns no row; callers treat -1 as unknown, and
        // determineSamplingPercentage then returns 100.
        long rowCount = -1;
        try (PreparedStatement stmt = jdbcConnection.getConnection().prepareStatement(countQuery);
            ResultSet rs = stmt.executeQuery();) {
            if (rs.next()) {
                rowCount = rs.getLong(1);
            }
        } catch (SQLException e) {
            this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to get row count for table " + qualifiedTableName, "See the log for more information.", e);
        }
        return rowCount;
    }

    private void collectStatisticsViaScan(T config, ResilientConnection jdbcConnection, String databaseName, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> columnMap, Map<BaseTableMetadata, Long> rowCountMap, MintFactory mintFactory) {
        // Reads a sample of rows per table and feeds each value of the comparable and boolean
        // columns to that column's aggregators, which then write their results to the column
        // resources. Only tables present in rowCountMap are scanned.
        getEventReporter().reportStatusUpdateInfo("Harvesting column statistics via scan of sample data, for schema " + databaseSchema, AbstractJdbcCollector.class);
        final JdbcDialect dialect = this.getJdbcDialect();
        tableMap.forEach((tableName, tableMetadata) -> {
            Long rowCount = rowCountMap.get(tableMetadata);
            if (rowCount != null) {
                List<ColumnMetadata> columns = columnMap.get(tableName);
                if (columns != null) {
                    // Boolean columns are kept even though they are not comparable.
                    var comparableColumns = columns.stream().filter(columnMetadata -> dialect.isComparable(columnMetadata.typeName, columnMetadata.decimalDigits) || dialect.isBoolean(columnMetadata.typeName)).toList();
                    if (!comparableColumns.isEmpty()) {
                        var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
                        // columnResources, aggregators and comparableColumns are parallel lists;
                        // index i in each refers to the same column, so they must stay aligned.
                        List<Resource> columnResources = new ArrayList<>();
                        List<List<Aggregator>> aggregators = new ArrayList<>();
                        comparableColumns.forEach(columnMetadata -> {
                            Resource column = catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, columnMetadata.columnName, mintFactory,null));
                            columnResources.add(column);
                            List<Aggregator> aggregatorsForColumn;
                            // The checks run in order. A string column gets only the minhash
                            // aggregator when string sampling is off, and the sample, tally
                            // histogram and minhash aggregators when it is on. Numeric, temporal
                            // and boolean columns get their own sets, and anything else gets none,
                            // so its values are ignored.
                            if (dialect.isString(columnMetadata.typeName) && !config.isSampleStringValues()) {
                                aggregatorsForColumn = List.of(new MinhashAggregator());
                            } else if (dialect.isString(columnMetadata.typeName)) {
                                aggregatorsForColumn = List.of(new SampleValueAggregator(), new TallyHistogramAggregator(false, String.class), new MinhashAggregator());
                            } else if (dialect.isNumeric(columnMetadata.typeName, columnMetadata.decimalDigits)) {
                                aggregatorsForColumn = List.of(new SampleValueAggregator(), new TallyHistogramAggregator(true, Double.class), new MinhashAggregator());
                            } else if (dialect.isTemporal(columnMetadata.typeName)) {
                                aggregatorsForColumn = List.of(new SampleValueAggregator(), new TallyHistogramAggregator(false, String.class), new MinhashAggregator());
                            } else if (dialect.isBoolean(columnMetadata.typeName)) {
                                aggregatorsForColumn = List.of(new TallyHistogramAggregator(false, Boolean.class), new MinhashAggregator());
                            } else {
                                aggregatorsForColumn = Collections.emptyList();
                            }
                            aggregators.add(aggregatorsForColumn);
                        });
                        double samplePercent = determineSamplingPercentage(config.getTargetSampleSize(), rowCount);
                        // Ordering is by the first comparable column. comparableColumns is
                        // non-empty here, which executeSampleQuery needs when it orders.
                        executeSampleQuery(jdbcConnection, databaseName, databaseSchema, tableName, comparableColumns, config.getTargetSampleSize(), samplePercent, tableMetadata, true, row -> {
                            for (int index = 0; index < comparableColumns.size(); index++) {
                                AbstractJdbcCollector.ColumnMetadata columnMetadata = comparableColumns.get(index);
                                Object obj = row.get(columnMetadata.columnName);
                                // Values that getNode does not convert come back null and are
                                // skipped. An aggregator that fails on a value only logs at trace
                                // level, and the other aggregators still see it.
                                Node node = getNode(obj, columnMetadata, dialect);
                                if (node != null) {
                                    aggregators.get(index).forEach(aggregator -> {
                                        try {
                                            aggregator.register(node);
                                        } catch (Exception e) {
                                            log.trace("Error registering aggregated value for {} column. Processing error: {}", node.toString(), e.getMessage());
                                        }
                                    });
                                }
                            }
                        });
                        // Emission runs after the whole sample has been read, one pass per column
                        // in list order.
                        for (int index = 0; index < aggregators.size(); index++) {
                            var columnAggregators = aggregators.get(index);
                            int finalIndex = index;
                            columnAggregators.forEach(aggregator -> {
                                AbstractJdbcCollector.ColumnMetadata columnMetadata = comparableColumns.get(finalIndex);
                                Resource column = columnResources.get(finalIndex);
                                String typeName = columnMetadata.typeName;
                                aggregator.emit(this.getCatalogModel(), dialect, typeName, columnMetadata.decimalDigits, column);
                            });
                        }
                    }
                } else
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "No columns found for table %s. No statistics will be collected for this table.".formatted(tableName), AbstractJdbcCollector.class);
            }
        });
    }

  protected static Node getNode(Object obj, ColumnMetadata columnMetadata, JdbcDialect dialect) {
    // Turns a sample value into a literal node according to the column's dialect type. Null input,
    // and types that none of the checks below accept, give null.
    Node result = null;
    if (obj != null) {
      String typeName = columnMetadata.typeName;
      // Integral values that fit a long become xsd:integer; others become plain literals. Example:
      // a value of 2^70 fails Long.parseLong and is kept as a plain literal of its text.
      if (dialect.isIntegral(typeName, columnMetadata.decimalDigits))
      {
        String s = obj.toString();
        try {
          Long.parseLong(s);
          result = NodeFactory.createLiteral(s, XSDDatatype.XSDinteger);
        } catch (NumberFormatException nfe) {
          result = NodeFactory.createLiteral(s);
        }
      }
      else if (dialect.isNumeric(typeName, columnMetadata.decimalDigits))
      {
        String s = obj.toString();
        try {
          double d = Double.parseDouble(s);
          // NaN and infinity give null and are not registered. Finite values go through
          // RdfUtil.nodeForNumericValue using the original object, not the parsed double.
          result = Double.isFinite(d) ? RdfUtil.nodeForNumericValue(obj) : null;
        } catch (NumberFormatException nfe) {
          result = NodeFactory.createLiteral(s);
        }
      }
      else if (dialect.isString(typeName))
      {
        result = NodeFactory.createLiteral(obj.toString());
      }
    }
    return result;
  }

  /**
   * Percentage of rowCount that targetSampleSize represents, clamped to at least 0.000001 and
   * rounded half-up to six decimals. Example: 1,000 of 50,000 gives 2.0, and 10 of 2,000,000,000
   * gives 0.0000005, raised to 0.000001. A null target, or one not below rowCount, gives exactly
   * 100, which callers read as no sampling; a rowCount of -1 always ends up there.
   */
  @VisibleForTesting
  static double determineSamplingPercentage(Integer targetSampleSize, long rowCount) {
    // We are going to cap sample percentage at 100
    if (targetSampleSize != null && targetSampleSize.intValue() < rowCount) {
      return BigDecimal.valueOf(100.0 * targetSampleSize.intValue() / rowCount)
          .min(BigDecimal.valueOf(100)).max(BigDecimal.valueOf(1e-6))
          .setScale(6, RoundingMode.HALF_UP)
          .doubleValue();
    } else {
      return 100.0;
    }
  }
  
  protected void executeSampleQuery(ResilientConnection jdbcConnection, String databaseName,
      String databaseSchema, String tableName, List<ColumnMetadata> columns,
      Integer targetSampleSize, double samplePercent,
      BaseTableMetadata tableMetadata, boolean orderByFirstColumn,
      Consumer<Map<String, Object>> sink)
  {
    // Runs a SELECT of the given columns from the qualified table and passes each row to sink as a
    // map from column name to value. A failing query is a warning, and the sink then receives
    // fewer rows or none.
    JdbcDialect dialect = getJdbcDialect();
    // The name is converted before the qualified table name is built, so the query uses the
    // dialect's literal form of the database name (taken as given without a collector context).
    databaseName = getCollectorContext() == null ? databaseName : getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);
    
    // The literal VIEW is compared, so materialized views count as tables for the view sampling
    // restriction.
    boolean isView = "VIEW".equals(tableMetadata.getTableType());
    boolean shouldUseTableSample = samplePercent != 100 && dialect.isSamplingSupported() &&
        (!isView || dialect.isTableSampleSupportedForViews()) &&
        dialect.shouldUseTableSample(targetSampleSize, samplePercent);
    // A row limit and table sampling never apply together, and at 100 percent neither applies.
    // Example: 2.0 percent on a view whose dialect forbids view sampling gives a row limit, so the
    // query reads the first targetSampleSize rows in scan or ORDER BY order.
    boolean useRowLimit = samplePercent != 100 && !shouldUseTableSample;
    
    StringBuilder queryBuilder = new StringBuilder("SELECT ");
    // Dialects without LIMIT put their row limit right after SELECT; others put it at the very
    // end, after ORDER BY.
    if (useRowLimit && !dialect.isLimitSupported()) {
      queryBuilder.append(dialect.generateRowLimitClause(targetSampleSize)).append(" ");
    }
    boolean first = true;
    for (ColumnMetadata columnMetadata: columns) {
      if (!first) { queryBuilder.append(",\n"); }
      queryBuilder.append(dialect.quoteId(columnMetadata.columnName));
      first = false;
    }
    String qualifiedTableName = dialect.createQualifiedTableName(databaseName, databaseSchema, tableName);
    queryBuilder.append("\nFROM ").append(qualifiedTableName);
    if (shouldUseTableSample) {
      String sampleString = dialect.generateSamplingString(targetSampleSize, samplePercent);
      queryBuilder.append(" ").append(sampleString);
    }
    if (orderByFirstColumn) {
      // The first column is read by index, so columns must be non-empty when ordering is
      // requested.
      queryBuilder.append("\nORDER BY ").append(dialect.quoteId(columns.get(0).columnName));
    }
    if (useRowLimit && dialect.isLimitSupported()) {
      queryBuilder.append("\n").append(dialect.generateRowLimitClause(targetSampleSize));
    }
    String query = queryBuilder.toString();
    
    try (Timer.Context c = timer("executeSampleQuery");
         PreparedStatement stmt = jdbcConnection.getConnection().prepareStatement(query);
         ResultSet rs = stmt.executeQuery())
    {
      // Get one sample row at a time
      while (rs.next()) {
        // Consider "nulls" to be non-data points
        // Build a row
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < columns.size(); ++i) {
          ColumnMetadata columnMetadata = columns.get(i);
          // Values are read by position, so the select list above must follow the order of
          // columns. wasNull must be checked right after getObject for the same column.
          Object value = rs.getObject(i + 1);
          // SQL NULLs are left out of the map, so a missing key means null for the sink.
          if (!rs.wasNull())
          {
            row.put(columnMetadata.columnName, value);
          }
        }
        // The sink is called once per result row, even when every value in the row was null.
        sink.accept(row);
      }
    } catch (SQLException e) {
      getEventReporter().reportWarning(
          KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
          "An error occurred executing sample query for table %s".formatted(qualifiedTableName),
          null, e, AbstractJdbcCollector.class);
    }
  }


  /**
   * Obtains {@link ResultSet} for iterating over the columns in the primary key of a database table.
   * The default implementation simply calls
   * {@link DatabaseMetaData#getPrimaryKeys(String, String, String)}.
   *
   * @param statement   the wrapped
   *                    {@link Statement} instance across multiple calls to this
   *                    method; may be used by stateful implementations
   * @param metaData    database metadata
   * @param database    the database catalog
   * @param schema      the schema
   * @param table       the table
   * @return {@link ResultSet} with the metadata columns for the primary key as defined in
   *         {@link DatabaseMetaData#getPrimaryKeys(String, String, String)}.
   * @throws SQLException if the primary key metadata cannot be retrieved
   */
  protected ResultSet getPrimaryKeysResultSet(Statement statement, DatabaseMetaData metaData,
      String database, String schema, String table)
      throws SQLException
  {
    // This default ignores the statement; the caller creates it and closes it together with the
    // result set in its try-with-resources.
    return metaData.getPrimaryKeys(database, schema, table);
  }
  
  /**
   * Obtains {@link ResultSet} for iterating over the columns in the foreign key of a database table.
   * The default implementation simply calls
   * {@link DatabaseMetaData#getImportedKeys(String, String, String)}.
   *
   * @param statement             the wrapped
   *                              {@link Statement} instance across multiple calls to this
   *                              method; may be used by stateful implementations
   * @param metaData              database metadata
   * @param database              the database catalog
   * @param schema                the current schema
   * @param table                 the table
   * @return {@link ResultSet} with the metadata columns for the foreign key as defined in
   *         {@link DatabaseMetaData#getImportedKeys(String, String, String)}.
   * @throws SQLException if the foreign key metadata cannot be retrieved
   */
  protected ResultSet getForeignKeysResultSet(Statement statement, DatabaseMetaData metaData,
      String database, String schema, String table)
      throws SQLException
  {
    // Like the primary key default, this ignores the statement and simply delegates to
    // getImportedKeys.
    return metaData.getImportedKeys(database, schema, table);
  }

  protected ForeignKeyResult getForeignKeyResult(ResultSet foreignKeyResultSet, DatabaseMetaData metaData, BaseTableMetadata baseTableMetadata)
      throws SQLException
  {
    // Hook for drivers whose imported key rows need extra lookups; the default maps the row's
    // columns directly.
    return ForeignKeyResult.fromResultSetRow(foreignKeyResultSet);
  }

  
  /**
   * Obtains the SQL that defines a view.
   *
   * @param config                  The collector connection config
   * @param databaseName            The database or database alias
   * @param baseTableMetadata       The metadata for the view
   * @param environmentContext      Contains environment-specific JDBC sql info
   * @return the SQL with the view definition; may return null if the SQL can't be determined
   */
  protected String getViewSql(T config, String databaseName,
      BaseTableMetadata baseTableMetadata,
      CollectorEnvironmentContext environmentContext)
  {
    // Reports an info message for every view and returns null, which makes collectView skip both
    // definitionSql and view lineage.
    getEventReporter().reportInfo(
        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
        "Collector %s does not support harvesting of lineage from views.".formatted(
            getClass().getName()),
        AbstractJdbcCollector.class);
    return null;
  }
  
  /**
   * Obtains the SQL that defines a materialized view.
   *
   * @param config                  The collector connection config
   * @param databaseName            The database or database alias
   * @param baseTableMetadata       The metadata for the view
   * @param environmentContext      Contains environment-specific JDBC sql info
   * @return the SQL with the materialized view definition; may return null if the SQL can't be determined
   */
  protected String getMaterializedViewSql(T config, String databaseName,
      BaseTableMetadata baseTableMetadata,
      CollectorEnvironmentContext environmentContext)
  {
    // As with views, the null return makes collectView skip definitionSql and lineage for every
    // materialized view.
    getEventReporter().reportInfo(
        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
        "Collector %s does not support harvesting of lineage from materialized views.".formatted(
            getClass().getName()),
        AbstractJdbcCollector.class);
    return null;
  }
  
  /**
   * Obtains the {@link JdbcCollectorContext} for the database type of this collector.
   * @return the collector context, or null if the database type is not supported
   */
  protected final JdbcCollectorContext getCollectorContext() {
    // Looked up from the database type on every call. A null result means no SQL parsing support,
    // and callers then skip identifier conversion and lineage.
    return JdbcCollectorContext.Factory.INSTANCE.getContextFor(getDatabaseType());
  }

  protected final Resource getAgentResource(String agentName)
  {
    // Returns one blank-node Agent per distinct name for the current run, creating it with localId
    // and title on first use. Null or empty names give null. ConcurrentHashMap.computeIfAbsent is
    // atomic per key, so one name never yields two resources.
    if (StringUtils.isEmpty(agentName)) {
      return null;
    }
    return agentResourceCache.computeIfAbsent(agentName, (name) -> {
      Resource agentResource = getCatalogModel().createResource();
      getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
      addNullableStringLiteralToModel(agentResource, KosTerms.localId, name);
      addNullableStringLiteralToModel(agentResource, KosTerms.title, name);
      return agentResource;
    });
  }

  private Resource collectView(T config, String databaseName,
      Resource db, BaseTableMetadata baseTableMetadata,
      DatabaseAsset databaseAsset,
      CollectorEnvironmentContext environmentContext,
      SelectResolutionContext.Factory selectResolutionContextFactory,
      MintFactory mintFactory)
  {
    // Chooses view or materialized view from the TABLE_TYPE text and fetches the defining SQL
    // before the resource is created. The SQL is stored and parsed for lineage only when the fetch
    // returned non-null.
    Resource viewType;
    String viewDefinitionSql;
    
    if ("MATERIALIZED VIEW".equals(baseTableMetadata.getTableType()) ||
        "MATERIALIZED_VIEW".equals(baseTableMetadata.getTableType())) {
      viewType = KosTerms.DatabaseMaterializedView;
      viewDefinitionSql = getMaterializedViewSql(config, databaseName, baseTableMetadata,
          environmentContext);
    } else {
      viewType = KosTerms.DatabaseView;
      viewDefinitionSql = getViewSql(config, databaseName, baseTableMetadata,
          environmentContext);
    }
    // The override runs after the SQL was chosen, so a custom type still uses the view or
    // materialized view SQL fetched above. collectBaseTable then sends any type it does not know
    // to generateCustomDatabaseTableType.
    viewType = overrideCustomViewType(viewType, baseTableMetadata.getTableType());
    Resource viewResource = collectBaseTable(config, db, baseTableMetadata, databaseAsset,
        viewType, mintFactory);

    collectExternalUrl(config, databaseName, baseTableMetadata, viewType, viewResource,
        environmentContext);

    // The view resource can be null here when a custom type produced no table.
    if (viewDefinitionSql != null)
    {
      addNullableStringLiteralToModel(
          viewResource, KosTerms.definitionSql, viewDefinitionSql);
      if (!config.isDisableLineage()) {
        InstrumentationUtil.start("calling collectViewLineage");
        collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata,
            viewResource, viewDefinitionSql, selectResolutionContextFactory, mintFactory);
        InstrumentationUtil.end();
      }
    }
    return viewResource;
  }

  /**
   * An opportunity to override the view type certain based on the type from the
   * database metadata, when the database provides information that is more specific
   * than {@link KosTerms#DatabaseView} or {@link KosTerms#DatabaseMaterializedView}.
   * @param viewType the current view type
   * @param tableTypeName the type of the view according to the database metadata
   * @return the view type to use
   */
  protected Resource overrideCustomViewType(Resource viewType, String tableTypeName)
  {
	  return viewType;
  }
  /**
   * Invoked from collectView to harvest lineage from the view definition SQL.
   * Constructs a {@link SelectResolutionContext} and then outputs the lineage from columns
   * of the view to columns of the base tables used in the view definition.
   */
  protected void collectViewLineage(final T config, final String databaseName,
      final DatabaseAsset databaseAsset, final BaseTableMetadata baseTableMetadata,
      final Resource viewResource, final String viewDefinitionSql,
      final SelectResolutionContext.Factory selectResolutionContextFactory,
      final MintFactory mintFactory)
  {
    // Without a collector context for this database type there is no parser, so lineage is skipped
    // with an info message.
    final JdbcCollectorContext collectorContext = getCollectorContext();

    if (collectorContext != null)
    {
      getEventReporter().reportStatusUpdateInfo(
          "Harvesting intra-database view lineage for view %s".formatted(baseTableMetadata.tableName),
          AbstractJdbcCollector.class);
      KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
      TableLineageCatalogWriter tableLineageCatalogWriter =
          new TableLineageCatalogWriter(getCatalogModel(), generator);
      // Every event reported through the composite reporter during lineage is also collected here.
      // The first warning or error then marks the view's curation status incomplete.
      List<KosCollectorEvent> issueEvents = new ArrayList<>();
      EventReporter compositeReporter = new CompositeEventReporter()
          .addReporter(getEventReporter())
          .addReporter(issueEvents::add);
      try(Timer.Context c = timer("collectViewLineage"))
      {
        // The access resolver gets a supplier that opens a new connection to this database each
        // time it is called.
        collectorContext.getAccessResolver().init(
            () -> this.connect(config, databaseName),
            databaseAsset.getName());
        // Built from the run-wide factory with cacheContexts(true); its connection provider also
        // opens a fresh connection per call.
        SelectResolutionContext selectResolutionContext = selectResolutionContextFactory
            .builder()
            .databaseLocation(databaseAsset.getLocation())
            .connectionProvider(() -> this.connect(config, databaseName))
            .databaseName(databaseAsset.getName())
            .schemaName(baseTableMetadata.parentTableSchemaName)
            .collectorContext(collectorContext)
            .cacheContexts(true)
            .databaseLinkHostResolver(collectorContext.getDatabaseLinkHostResolver(config))
            .eventReporter(compositeReporter)
            .build();
        SqlParser parser = collectorContext.getSqlParser(
            compositeReporter,
            config.getLineageSqlParsingTimeout());
        // try (parser) closes the parser even when parsing, resolving or writing throws.
        try (parser)
        {
          InstrumentationUtil.start("parsing view sql for view " + baseTableMetadata.tableName);
          ParsedSelect select = parseViewSql(viewDefinitionSql, parser);
          InstrumentationUtil.end();
    
          InstrumentationUtil.start("resolving select and writing lineage statements for view " + baseTableMetadata.tableName);
          // A null parse result, or a select that does not resolve, goes to
          // handleUnresolvedSelectParsing instead of writing lineage.
          if (select != null &&
              select.resolve(selectResolutionContext))
          {
            InstrumentationUtil.start("calling writeLineageStatements");
            tableLineageCatalogWriter.writeLineageStatements(
                compositeReporter, selectResolutionContext, databaseAsset, baseTableMetadata.parentTableSchemaName,
                baseTableMetadata.tableName, baseTableMetadata.tableName, select,
                collectorContext);
            InstrumentationUtil.end();
          } else {
            handleUnresolvedSelectParsing(
                config, databaseName, databaseAsset, baseTableMetadata, mintFactory);
          }
          InstrumentationUtil.end();
        } catch (Exception e) {
          compositeReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
              "Unexpected exception encountered harvesting intra-database lineage information for view %s".formatted(
                  baseTableMetadata.tableName),
              null, e, AbstractJdbcCollector.class);
        }
        
      }
      // Runs after the timer has closed, using every event gathered so far.
      writeResourceCurationStatusStatements(viewResource, issueEvents);
      
    } else {
      getEventReporter().reportInfo(
          KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
          "Skipping harvesting of intra-database view lineage for view %s; databases of type %s are not supported.".formatted(
              baseTableMetadata.tableName, getDatabaseType()),
          AbstractJdbcCollector.class);
    }
  }


  private void writeResourceCurationStatusStatements(Resource subjectResource, List<KosCollectorEvent> issueEvents) {
    // Takes the first warning or error in reporting order, preferring the exception's message over
    // the event's, and skips events where that choice is null. Example: events [info, warning with
    // message parse timeout] give one ResourceCurationStatus of type incomplete described as parse
    // timeout; a list with only info events writes nothing.
    String firstDescription = issueEvents.stream()
        .filter(((KosCollectorEvent e) -> Set.of(
            KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Error,
            KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning).contains(e.getLevel())))
        .map(e -> e.getThrowable() != null ? e.getThrowable().getMessage() : e.getMessage())
        .filter(Objects::nonNull)
        .findFirst().orElse(null);
    if (firstDescription != null) {
      Resource curationStatusResource = getCatalogModel().createResource();
      getCatalogModel().add(curationStatusResource, RDF.type, KosTerms.ResourceCurationStatus);
      getCatalogModel().add(subjectResource, KosTerms.hasCurationStatus, curationStatusResource);
      getCatalogModel().add(curationStatusResource, KosTerms.hasCurationStatusType, KosTerms.RESOURCE_CURATION_STATUS_TYPE_INCOMPLETE);
      getCatalogModel().add(curationStatusResource, KosTerms.curationStatusDescription, firstDescription);
    }
  }

  /**
   * Performs additional post-processing when the select statement for a given sql
   * could not be parsed or resolved.
   * @param config                  The collector connection config
   * @param databaseName            The database or database alias
   * @param databaseAsset           The database asset being harvested
   * @param baseTableMetadata       The metadata about the base table
   * @param mintFactory             The factory for minting resources
   */
  protected void handleUnresolvedSelectParsing(
      final T config, final String databaseName,
      final DatabaseAsset databaseAsset,
      final BaseTableMetadata baseTableMetadata,
      final MintFactory mintFactory)
  {
    // no-op by default
  }

  /**
   * Parse the provided SQL code for the view using the provided {@link SqlParser}.
   * The default implementation simply parses the code as a view definition select
   * statement, but may be overridden by specific collectors to perform more advanced
   * parsing technique.
   * @param viewDefinitionSql       The SQL code for the view definition
   * @param sqlParser               The {@link SqlParser} to use to parse the view definition
   * @return the {@link ParsedSelect} representing the select statement
   */
  protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
    // Do the default processing
    return sqlParser.parseCreateViewStatement(viewDefinitionSql);
  }

  /**
   * Called for tables and views alike, with the object's KOS type resource, after its resource has
   * been created.
   */
  protected void collectExternalUrl(final T config,
      final String databaseName,
      final BaseTableMetadata baseTableMetadata,
      final Resource tableTypeResource,
      final Resource tableResource,
      final CollectorEnvironmentContext environmentContext)
  {
    // Intentional no-op by default. To be overridden by specific collectors.
  }

  /**
   * @return the new {@link Resource} for the table or view
   */
  protected Resource collectBaseTable(final T config,
      final Resource db,
      final BaseTableMetadata baseTableMetadata,
      final DatabaseAsset databaseAsset,
      final Resource tableTypeResource,
      final MintFactory mintFactory
      )
  {
    // Picks the generator by KOS type. View, materialized view and table have fixed generators and
    // lower-case labels for the status message. Any other type goes to
    // generateCustomDatabaseTableType, which returns null by default. For custom types the label
    // starts as the type's URI, and generateCustomTableTypeLabel may replace it.
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
    DatabaseTable databaseTable = null;
    String parentTableSchemaName = baseTableMetadata.parentTableSchemaName;
    String tableTypeLabel = tableTypeResource.getURI();
    if (tableTypeResource.equals(KosTerms.DatabaseView)) {
      tableTypeLabel = "VIEW".toLowerCase();
      databaseTable = generateDatabaseView(generator, databaseAsset,
          parentTableSchemaName, baseTableMetadata.tableName, mintFactory, config);
    } else if (tableTypeResource.equals(KosTerms.DatabaseMaterializedView)) {
      tableTypeLabel = "MATERIALIZED VIEW".toLowerCase();
      databaseTable = generateDatabaseMaterializedView(generator, databaseAsset,
          parentTableSchemaName, baseTableMetadata.tableName, mintFactory);
    } else if (tableTypeResource.equals(KosTerms.DatabaseTable)) {
      tableTypeLabel = "TABLE".toLowerCase();
      // generateDatabaseTable builds its own generator from config; the one above is not passed to
      // it.
      databaseTable = generateDatabaseTable(databaseAsset, 
          baseTableMetadata.parentTableSchemaName, baseTableMetadata.tableName, mintFactory, config);
    } else {
      // hook to generate specific database table type
      // the following method is responsible for setting all other table properties
      // like columns, schema and the like
      databaseTable = generateCustomDatabaseTableType(
          databaseAsset, parentTableSchemaName, baseTableMetadata.tableName,
          tableTypeResource, mintFactory, config);
      if (databaseTable != null) {
        tableTypeLabel = generateCustomTableTypeLabel(tableTypeResource, tableTypeLabel);
      }
    }
    
    // Called even when databaseTable is null, in which case it reports a warning instead of adding
    // statements.
    collectBaseTableProperties(config, db, baseTableMetadata, databaseAsset, tableTypeResource, 
                               databaseTable, tableTypeLabel, parentTableSchemaName, mintFactory);
    
    // External sources are collected only for a table that was created, and only with lineage
    // enabled.
    if (! config.isDisableLineage() && databaseTable != null) {
      collectBaseTableExternalSources(config, databaseAsset, baseTableMetadata, databaseTable, mintFactory);
    }
    // A null return reaches collectTables, which stores it as the table resource. Index linking
    // and sample data then skip that table.
    return databaseTable != null ? databaseTable.getWrappedResource() : null;
  }
  
  /**
   * Consulted only when a custom table type actually produced a table.
   */
  protected String generateCustomTableTypeLabel(
      Resource tableTypeResource, String originTableTypeLabel) {
    /* Intentional no operation */
    return originTableTypeLabel; 
  }
  
  /**
   * Returning null rejects the type, and collectBaseTableProperties then warns that no resource
   * could be created.
   */
  protected DatabaseTable generateCustomDatabaseTableType(
      DatabaseAsset databaseAsset,
      String parentTableSchemaName, String tableName,
      Resource tableTypeResource, MintFactory mintFactory, T config) {
    /* Intentional no operation */
    return null;
  }
  
  protected void collectBaseTableExternalSources(final T config,
                                                 final DatabaseAsset databaseAsset,
                                                 final BaseTableMetadata baseTableMetadata,
                                                 final DatabaseTable databaseTable,
                                                 final MintFactory mintFactory) {
    /* Intentional no operation */
  }


  protected void collectBaseTableProperties(final T config,
      final Resource db,
      final BaseTableMetadata baseTableMetadata,
      final DatabaseAsset databaseAsset,
      final Resource tableTypeResource, final DatabaseTable databaseTable, 
      String tableTypeLabel, String parentTableSchemaName,
      final MintFactory mintFactory) {

    // Adds the table to the catalog and stores its resource on baseTableMetadata. It then writes
    // name, title and remarks, and links the table from its schema or, when there is no schema
    // name, straight from the database.
    if(databaseTable != null) {
      databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
      Resource tableResource = databaseTable.getWrappedResource();
      baseTableMetadata.setTableResource(tableResource);
      getEventReporter().reportStatusUpdateInfo(String.format("Cataloging %s %s in schema %s: %s",
          tableTypeLabel, baseTableMetadata.tableName, parentTableSchemaName,
          tableResource.getURI()), AbstractJdbcCollector.class);
      addNullableStringLiteralToModel(tableResource, KosTerms.localId, baseTableMetadata.tableName);
      addNullableStringLiteralToModel(tableResource, KosTerms.title, baseTableMetadata.tableName);
      if (baseTableMetadata.remarks != null && ! baseTableMetadata.remarks.isEmpty())
      {
        catalogModel.add(tableResource, KosTerms.description, baseTableMetadata.remarks);
      }
      if (parentTableSchemaName != null)
      {
        // Called for every table of a schema. The localId, title and hasSchema statements it
        // writes are identical each time, and a Jena model keeps each statement only once.
        Resource tableParentSchemaResource = createDatabaseSchemaResource(
            config, db,
            databaseAsset,
            parentTableSchemaName,
            mintFactory);
        catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
      }
      else
      {
        catalogModel.add(db, KosTerms.hasTable, tableResource);
      }
    } else {
      getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
               "Unable to create table resource for %s".formatted(baseTableMetadata.tableName), null, null, AbstractJdbcCollector.class);
    }
  }

  private Resource createDatabaseSchemaResource(
      final T config,
      final Resource db,
      final DatabaseAsset databaseAsset,
      final String schemaName,
      final MintFactory mintFactory)
  {
    // Coins the schema IRI with a null config, so the asset's context and subcontext are used.
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
    DatabaseSchema databaseSchema = generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, null);
    Resource databaseSchemaResource = addToCatalog(databaseSchema);
    catalogModel.add(databaseSchemaResource, KosTerms.localId, schemaName);
    catalogModel.add(databaseSchemaResource, KosTerms.title, schemaName);
    catalogModel.add(db, KosTerms.hasSchema, databaseSchemaResource);
    return databaseSchemaResource;
  }

    /**
     * Filter for database objects.
     */
    public static interface DatabaseObjectFilter {
        /**
         * Returns true to keep an object. The function and procedure harvests call it with the
         * harvested schema and the object's plain name, not its specific name.
         */
        boolean includeObject(String schemaName, String objectName);
    }

  /**
   * This method gathers a list of tables (heavily genericized for different database
   * platforms) and their metadata into a map, then iterates over the map and fetches
   * metadata about the attributes of each.
   * @param config The collector configuration
   * @param databaseName The name of the database
   * @param connection The connection to the database
   * @param databaseAsset The database asset
   * @param db The database resource
   * @param databaseSchema The database schema
   * @param environmentContext environmentContext Re-useable state data for the collection task
   * @param selectResolutionContextFactory The factory used when resolving view selects
   * @param mintFactory The mint factory
   * @return The metadata of the tables and views whose types were searched
   */
  private Map<String, BaseTableMetadata> collectTables(T config, String databaseName, ResilientConnection connection, DatabaseAsset databaseAsset, Resource db, String databaseSchema, CollectorEnvironmentContext environmentContext, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) throws SQLException
    {
    // Throws only when DatabaseMetaData cannot be obtained; collectDatabaseSchema then skips
    // columns, statistics and samples for the schema.
    DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();

    Map<String, BaseTableMetadata> tableMap = buildBaseTableMetadataMap(config, databaseName, databaseMetaData, databaseSchema, environmentContext);
    // Sorted by table name so tables and views are catalogued in a repeatable order.
    tableMap = sortedCopyOf(tableMap);

    final Set<String> tableTypesToSearch = Arrays.stream(this.getTableTypesToSearch()).collect(Collectors.toSet());
    final Set<String> viewTypesToSearch = Arrays.stream(this.getViewTypesToSearch(config)).collect(Collectors.toSet());

    // Every matching table is catalogued before any view.
    tableMap.values()
            .stream()
            .filter(md -> tableTypesToSearch.contains(md.tableType))
            .forEach(md ->
            {
            final Resource resource = this.collectTable(config, connection, db, md, databaseName, databaseAsset, environmentContext, mintFactory);
            // Replaces the resource collectBaseTableProperties already set; the two are the same
            // object unless creation failed, in which case both are null.
            md.setTableResource(resource);
            });

    tableMap.values()
            .stream()
            .filter(md -> viewTypesToSearch.contains(md.tableType))
            .forEach(md ->
            {
            final Resource resource = this.collectView(config, databaseName, db, md, databaseAsset, environmentContext, selectResolutionContextFactory, mintFactory);
            md.setTableResource(resource);
            });

    Set<String> filteredTypes = Stream.of(tableTypesToSearch, viewTypesToSearch).flatMap(Set::stream).collect(Collectors.toSet());
    // The returned map keeps only the searched types, still in sorted order. Extended table
    // metadata below gets the full map, with every type.
    HashMap<String, BaseTableMetadata> ret = tableMap.entrySet()
                                                     .stream()
                                                     .filter(entry -> filteredTypes.contains(entry.getValue().tableType))
                                                     .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (x, y) -> y, LinkedHashMap::new));


    if (!config.isDisableExtendedMetadata())
      {
      InstrumentationUtil.start("harvesting extended table metadata");
      collectExtendedTableMetadata(config, environmentContext, connection, databaseAsset, databaseSchema, tableMap, mintFactory);
      InstrumentationUtil.end();
      }

    return ret;
    }

  /**
   * This method exists to allow individual drivers that supply versions of the
   * JDBC APIs (broadly) but that don't meet the standard spec. This method should
   * return large quantities of table metadata if possible.
   * @param config The data source configuration
   * @param databaseName The name of the database
   * @param databaseMetaData The java.sql.DatabaseMetaData instance
   * @param databaseSchema The name of the database schema
   * @param context The context data
   * @return A HashMap instance containing all of the table metadata we can
   * gather.
   */
  protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(T config, String databaseName, DatabaseMetaData databaseMetaData, String databaseSchema, CollectorEnvironmentContext context)
    {
    // Keyed by table name alone, so two rows with the same name, for example from a schema pattern
    // that matches more than one schema, keep only the last. A read failure is a warning and
    // returns the rows read so far.
    Map<String, BaseTableMetadata> tableMap = new HashMap<>();

    try (final Timer.Context ignored = this.timer("buildBaseTableMetadataMap");
         ResultSet tables = databaseMetaData.getTables(this.getMetadataDatabasePatternValue(databaseName), databaseSchema, null, null))
      {
      while (tables.next())
        {
        BaseTableMetadata baseTableMetadata = BaseTableMetadata.builder()
                                                               .tableName(this.getMetadataResultSetString(tables, "TABLE_NAME"))
                                                               .parentTableSchemaName(getParentTableSchemaName(getMetadataResultSetString(tables, getMetadataTableSchemParamName()), databaseSchema))
                                                               .remarks(this.getMetadataResultSetString(tables, "REMARKS"))
                                                               .tableType(this.getMetadataResultSetString(tables, "TABLE_TYPE"))
                                                               .databaseName(databaseName)
                                                               .build();
        tableMap.put(baseTableMetadata.tableName, baseTableMetadata);
        }
      }
    catch (SQLException e)
      {
      this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, String.format("An unexpected error occurred while harvesting table metadata for schema %s", databaseSchema), null, e, AbstractJdbcCollector.class);
      }
    if (!config.isDisableLineage()){
        // Runs after the map is filled, only with lineage enabled, so the hook sees every table
        // read.
        buildBaseTableExternalSourcesMap(config, databaseName, databaseSchema, tableMap);
    }
    return tableMap;
    }

  protected String getParentTableSchemaName(String metadataResultSetString, String defaultDatabaseSchema)
  {
    // Example: (null, sales) gives sales; (hr, sales) gives hr.
    return metadataResultSetString != null ? metadataResultSetString: defaultDatabaseSchema;
  }

  /**
   * The map passed in is the one collectTables uses, so per-table data recorded here, for instance
   * in extendedMetaData, is still there when tables are catalogued.
   */
  protected void buildBaseTableExternalSourcesMap(JdbcConfig config, String databaseName, String databaseSchema, Map<String, BaseTableMetadata> tableMap)
  {
    // Hook for subclasses that record the external sources of tables
  }

  protected void harvestMetadataTableIndexInfo(T config, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory)
    {
    try
      {
      // Reads getIndexInfo for tables and materialized views only. The call passes unique=false,
      // so non-unique indexes are included, and approximate=true, which lets the driver return
      // approximate statistics. A failure on one table is a warning, and the loop continues with
      // the next.
      DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();

      tableMap.forEach((tableName, tableMetadata) ->
        {
        if (isIndexableTableType(tableMetadata.getTableType()))
          {
          try (ResultSet indexInfo = databaseMetaData.getIndexInfo(getCatalogNameIndexInfo(databaseAsset.getName()), tableMetadata.parentTableSchemaName,
                                                                   tableName, false, true))
            {
            Map<IndexKey, IndexData> indexMap = buildIndexMap(indexInfo);
            indexMap.forEach((key, data) -> collectDatabaseIndexWithColumns(config, databaseAsset, tableName, tableMetadata, data, mintFactory));
            }
          catch (SQLException e1)
            {
            this.getEventReporter().reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Unable to harvest table index info metadata for table %s in schema %s".formatted(tableName, tableMetadata.parentTableSchemaName),
              "See the log for more information.", e1, AbstractJdbcCollector.class);
            }
          }
        });
      }
    catch (SQLException e)
      {
      this.handleConnectionError("Unable to catalog tables index info in " + databaseAsset.getName() + "." + databaseSchema + " schema.", e);
      }
    }

  protected Map<IndexKey, IndexData> buildIndexMap(ResultSet indexInfo) throws SQLException
    {
    // Folds the one-row-per-index-column result into one IndexData per name and type, kept in
    // order of first appearance. Columns go in by ORDINAL_POSITION, so their order is right even
    // if rows arrive out of order.
    Map<IndexKey, IndexData> indexMap = new LinkedHashMap<>();
    while (indexInfo.next())
      {

      final String indexNameRaw = this.getMetadataResultSetString(indexInfo, "INDEX_NAME");
      short indexType = indexInfo.getShort("TYPE");
      // Rows that shouldSkipIndexType rejects add neither an index nor a column.
      if (shouldSkipIndexType(indexType))
        {
        continue;
        }

      // A blank name falls back to TableIndex, so all unnamed indexes of one type on a table merge
      // into one entry.
      final String indexName = StringUtils.isBlank(indexNameRaw) ? "TableIndex" : indexNameRaw;
      final IndexKey key = new IndexKey(indexName, indexType);

      IndexData data = indexMap.computeIfAbsent(key, k -> new IndexData(indexName, indexType));

      // nonUnique stays null until the first row of this index is seen, so the index-level fields
      // are filled from that row only.
      if (data.getNonUnique() == null)
        {
        data.setNonUnique(indexInfo.getBoolean("NON_UNIQUE"));
        data.setIndexQualifier(this.getMetadataResultSetString(indexInfo, "INDEX_QUALIFIER"));
        // getLong returns 0 for SQL NULL, so a missing cardinality or page count is stored as 0.
        data.setCardinality(indexInfo.getLong("CARDINALITY"));
        data.setPages(indexInfo.getLong("PAGES"));
        data.setFilterCondition(this.getMetadataResultSetString(indexInfo, "FILTER_CONDITION"));
        }
      String columnName = this.getMetadataResultSetString(indexInfo, "COLUMN_NAME");
      final short ordinalPosition = indexInfo.getShort("ORDINAL_POSITION");
      String sortSequence = this.getMetadataResultSetString(indexInfo, "ASC_OR_DESC");

      try
        {
        // A transform failure is reported only as info, and the name read from the row is kept.
        columnName = transformIndexColumnName(indexInfo, columnName, sortSequence);
        }
      catch (SQLException e)
        {
        this.getEventReporter().reportInfo("Failed to transform index column name for column %s: %s".formatted(columnName, e.getMessage()));
        }

      // Rows with a blank column name or an ordinal of 0 add no column, but the index itself is
      // still kept.
      if (StringUtils.isNotBlank(columnName) && ordinalPosition > 0)
        {
        data.getColumns().put((int) ordinalPosition, new ColumnInfo(columnName, sortSequence));
        }
      }
    return indexMap;
    }

  protected String transformIndexColumnName(ResultSet indexInfo, String columnName, String sortSequence) throws SQLException
    {
    // Receives the result set positioned on the current row, so an override can read other columns
    // of it; the default returns the name unchanged.
    return columnName;
    }

  protected void collectDatabaseIndexWithColumns(T config, DatabaseAsset databaseAsset, String tableName, BaseTableMetadata tableMetadata, IndexData indexData, MintFactory mintFactory) {
    // The IRI is coined from schema, table, index name and the index type as text, so one name
    // with two types gives two resources. Example: table orders with index ix_date gets title and
    // localId orders.ix_date.
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
    String title = tableName + "." + indexData.getIndexName();
    Resource indexTypeResource = getIndexTypeResource(indexData.getIndexType());

    DatabaseTableIndex databaseTableIndex = generator.generateDatabaseTableIndex(
        databaseAsset.getContext(), databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId(), tableMetadata.parentTableSchemaName, tableName, indexData.getIndexName(), String.valueOf(indexData.getIndexType()));
    databaseTableIndex
      .indexName(indexData.getIndexName())
      .hasTableIndexType(indexTypeResource)
      .localId(title)
      .title(title);

    final Resource databaseTableIndexResource = addToCatalog(databaseTableIndex);

    addNullableBooleanLiteralToModel(databaseTableIndexResource, KosTerms.nonUnique, indexData.getNonUnique());
    addNullableStringLiteralToModel(databaseTableIndexResource, KosTerms.indexQualifier, indexData.getIndexQualifier());
    addNullableLongLiteralToModel(databaseTableIndexResource, KosTerms.cardinality, indexData.getCardinality());
    addNullableLongLiteralToModel(databaseTableIndexResource, KosTerms.pages, indexData.getPages());
    addNullableStringLiteralToModel(databaseTableIndexResource, KosTerms.filterCondition, indexData.getFilterCondition());

    // Attach the index to the table
    final Resource tableResource = tableMetadata.getTableResource();
    // The index is linked only when its table resource exists; otherwise it is catalogued but not
    // linked from a table.
    if (tableResource != null) {
      this.catalogModel.add(tableResource, KosTerms.hasTableIndex, databaseTableIndexResource);
    }
    if (!indexData.getColumns().isEmpty())
      {
      Resource columnListResource = this.getCatalogModel().createResource();
      this.getCatalogModel().add(databaseTableIndexResource, KosTerms.hasIndexColumns, columnListResource);
      this.getCatalogModel().add(columnListResource, RDF.type, KosTerms.ColumnList);

      // Iterates the TreeMap, so entries are written in ordinal order. listIndex is the ordinal
      // position and the sort sequence is the raw ASC_OR_DESC value.
      indexData.getColumns().forEach((position, columnInfo) ->
        {
        Resource columnListEntryResource = this.getCatalogModel().createResource();
        this.getCatalogModel().add(columnListEntryResource, RDF.type, KosTerms.IndexColumnListEntry);
        this.getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);

        log.debug("Index name: {}. Generating column IRI (hasIndexColumns) for index column {} in schema.table {}.{}.", indexData.getIndexName(), columnInfo.getColumnName(), tableMetadata.parentTableSchemaName, tableName);
        Resource columnResource = this.catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, tableMetadata.parentTableSchemaName, tableName, columnInfo.getColumnName(), mintFactory, null));

        addNullableIntLiteralToModel(columnListEntryResource, KosTerms.listIndex, position);
        this.getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);

        addNullableStringLiteralToModel(columnListEntryResource, KosTerms.indexSortSequence, columnInfo.getSortSequence());
        });
      }
  }

  private Resource getIndexTypeResource(short indexType)
    {
    Resource indexTypeResource;
    // Maps the DatabaseMetaData constants. Clustered and hashed have their own resources;
    // statistic, other and any unknown value share the other resource.
    switch (indexType)
      {
      case DatabaseMetaData.tableIndexClustered:
        indexTypeResource = KosTerms.DATABASE_TABLE_INDEX_CLUSTERED;
        break;
      case DatabaseMetaData.tableIndexHashed:
        indexTypeResource = KosTerms.DATABASE_TABLE_INDEX_HASHED;
        break;
      case DatabaseMetaData.tableIndexStatistic:
      case DatabaseMetaData.tableIndexOther:
      default:
        indexTypeResource = KosTerms.DATABASE_TABLE_INDEX_OTHER;
        break;
      }
    return indexTypeResource;
    }

  protected String getCatalogNameIndexInfo(String databaseName)
    {
    // Catalog argument for getIndexInfo only. It receives the asset's name and does not go through
    // getMetadataDatabasePatternValue.
    return databaseName;
    }

  protected String getMetadataTableSchemParamName()
    {
    // Column label for a row's schema in getColumns, getTables and getSchemas results, overridable
    // for drivers that report it under another label.
    return "TABLE_SCHEM";
    }

  /**
   * This method gives any implementing subclass a chance to add additional
   * types of extended table metadata.
   * @param config The collector config
   * @param context The environment context
   * @param connection The connection to the database
   * @param databaseAsset The asset instance
   * @param databaseSchema The name of the database schema
   * @param tableMap The table metadata map
   * @param mintFactory The mint factory
   */
  protected void collectExtendedTableMetadata(T config, CollectorEnvironmentContext context, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory)
    {
    // Index harvesting lives in this default, so an override that does not call super drops index
    // metadata.
    this.harvestMetadataTableIndexInfo(config, connection, databaseAsset, databaseSchema, tableMap, mintFactory);
    }


  protected void collectExtendedColumnMetadata(T config, CollectorEnvironmentContext context, ResilientConnection connection, String databaseName, String databaseSchema, Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> columnMap)
    {
    // Override in concrete subclasses to harvest extended column metadata.
    }

  private void collectTriggers(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory)
    {
    // Triggers, user defined types and synonyms have no base harvest. Their only content comes
    // from the extended hooks, which run only when extended metadata is enabled.
    if (!config.isDisableExtendedMetadata())
      {
      this.collectExtendedTriggerMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);
      }
    }

  private void collectUserDefinedTypes(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory)
    {
    if (!config.isDisableExtendedMetadata())
      {
      this.collectExtendedUserDefinedTypeMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);
      }
    }

  private void collectSynonyms(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory)
    {
    if (!config.isDisableExtendedMetadata())
      {
      this.collectExtendedSynonymMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);
      }
    }

  private void collectFunctions(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, CollectorEnvironmentContext context, MintFactory mintFactory)
    {
    // The basic pass catalogs the functions and returns what the driver listed. The extended hook
    // then gets that same list, in which included entries carry their new resources.
    InstrumentationUtil.start("collect functions");


    List<DatabaseProcedure> functions = this.collectBasicFunctionMetadata(config, databaseAsset, databaseSchema, connection, context, mintFactory);
    if (!config.isDisableExtendedMetadata())
      {
      InstrumentationUtil.start("extended function metadata");
      this.collectExtendedFunctionMetadata(config, databaseAsset, databaseSchema, connection, functions, selectResolutionContextFactory, mintFactory);
      InstrumentationUtil.end();
      }
    InstrumentationUtil.end();
    }

  private Set<String>  getColumnNamesInResultSet(ResultSet rs) throws  SQLException
    {
    // Lets callers test for optional columns before reading them, since getString on an unknown
    // label throws SQLException. Names come back as the driver reports them, and callers
    // upper-case them.
    Set<String> columnNames = new HashSet<>();
    ResultSetMetaData rsmd = rs.getMetaData();
    for(int i=1;  i<=rsmd.getColumnCount(); i++)
      {
      columnNames.add(rsmd.getColumnName(i));
      }
    return columnNames;
    }
  private List<DatabaseProcedure> collectBasicFunctionMetadata(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, CollectorEnvironmentContext context, MintFactory mintFactory)
    {
    // Fetches every function of the schema, keeps those the filter allows and catalogs them in
    // name order under the schema's IRI. The returned list is the full fetch, so entries the
    // filter rejected reach collectExtendedFunctionMetadata with no resource. On any failure the
    // empty list is returned.
    this.getEventReporter().reportStatusUpdateInfo("Harvesting functions from schema " + databaseSchema, AbstractJdbcCollector.class);
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

    List<DatabaseProcedure> ret = Collections.emptyList();

    try
      {
      DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
      DatabaseObjectFilter filter = this.getFunctionFilter(connection, databaseAsset.getName(), databaseSchema, config, context);

      try
        {
        ret = fetchFunctions(databaseAsset.getName(), databaseSchema, databaseMetaData, config, context);
        ret
          .stream()
          .filter(f -> filter.includeObject(databaseSchema, f.getName()))
          .sorted(Comparator.comparing(DatabaseProcedure::getName))
          .forEach(f ->
          {
          String functionName = f.getName();
          this.getEventReporter().reportStatusUpdateInfo("Harvesting metadata for function " + functionName + " in schema " + databaseSchema, AbstractJdbcCollector.class);

          DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                                                                                       .context(config.getContext())
                                                                                       .subcontext(config.getSubContext())
                                                                                       .databaseLocation(databaseAsset.getLocation())
                                                                                       .databaseId(databaseAsset.getId())
                                                                                       .schema(databaseSchema)
                                                                                       .build();

          DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
          // Only the schema's IRI is coined here; createDatabaseSchemaResource already added the
          // schema itself earlier in collectDatabaseSchema.
          Resource schemaResource = this.catalogModel.createResource(generator.coinDatabaseSchemaIri(schemaIriParameters, schemaMint));

          // If the specific name is not usable in the IRI, use the function name instead.
          String specificName = f.getSpecificName();
          // Example: function calc with specific name calc_1234 gets its IRI and localId from
          // calc_1234 and its title from calc. With a blank specific name, calc is used for all
          // three.
          if(useFunctionNameInIri(specificName))
            {
            specificName = functionName;
            }
          Resource functionResource = this.generateFunctionResource(config, generator, databaseAsset, databaseSchema, specificName, mintFactory);
          f.setResource(functionResource);

          this.catalogModel.add(schemaResource, KosTerms.hasFunction, functionResource);
          this.catalogModel.add(functionResource, KosTerms.localId, specificName);
          this.catalogModel.add(functionResource, KosTerms.title, functionName);
          // fetchFunctions always sets a type, using 0 when the column is absent, so this else
          // branch is reached only through overrides that leave the type null.
          if (f.getType() != null)
            {
            // getFunctionTypeResource throws when no DatabaseFunctionType has this number.
            final Resource functionTypeResource = this.getFunctionTypeResource(f.getType().shortValue());
            this.catalogModel.add(functionResource, KosTerms.hasFunctionType, functionTypeResource);
            }
          else
            {
            this.getEventReporter().reportInfo(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "The metadata record for function %s does not contain FUNCTION_TYPE, so no kos:hasFunctionType triple will be written to the catalog graph.".formatted(functionName),
              AbstractJdbcCollector.class);
            }
          this.addNullableStringLiteralToModel(functionResource, KosTerms.description, f.getRemarks());
          });
        }
      catch (SQLException se)
        {
        this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An unexpected error occurred while fetching functions metadata.", null, se, AbstractJdbcCollector.class);
        }
      }
    catch (SQLException e)
      {
      this.handleConnectionError("Unable to catalog functions metadata.", e);
      }

    return ret;
    }
  protected boolean useFunctionNameInIri(String specificName)
    {
    // Blank means null, empty or whitespace only; such specific names fall back to the function
    // name.
    return StringUtils.isBlank(specificName);
    }

  /**
   * A wrapper method that facilitates collecting stored procedure metadata
   * @param config The config instance
   * @param databaseAsset The database asset
   * @param databaseSchema The schema to use
   * @param connection The connection instance
   * @param selectResolutionContextFactory The factory used when resolving selects
   * @param mintFactory The mint factory
   */
  private void collectStoredProcedures(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory)
    {
    // Has the same two steps as collectFunctions. The default extended hook only reports that it
    // is unsupported, once per schema, when extended metadata is on.
    InstrumentationUtil.start("collect stored procedures");

    List<DatabaseProcedure> procedures = this.collectBasicStoredProcedureMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);

    if (!config.isDisableExtendedMetadata())
      {
      InstrumentationUtil.start("extended stored procedure metadata");
      this.collectExtendedStoredProcedureMetadata(config, databaseAsset, databaseSchema, connection, procedures, selectResolutionContextFactory, mintFactory);
      InstrumentationUtil.end();
      }

    InstrumentationUtil.end();
    }

    /**
     * Filter of database objects by query or by schema-object pairs.
     *
     */
    public static record DatabaseObjectFilterByQueryOrSchema(
            Set<DatabaseObjectFilterByQueryOrSchema.IncludedObject> includedObjects) implements DatabaseObjectFilter {

        /**
         * Record equality makes membership exact and case-sensitive on both parts; a null part
         * matches only a null part.
         */
        record IncludedObject(String schemaName, String objectName) {
        }

        @Override
        public boolean includeObject(String schemaName, String objectName) {
            return includedObjects.contains(new IncludedObject(schemaName, objectName));
        }
    }

    private List<DatabaseProcedure> collectBasicStoredProcedureMetadata(final T config,
                                                                        final DatabaseAsset databaseAsset,
                                                                        final String databaseSchema,
                                                                        ResilientConnection connection,
                                                                        final MintFactory mintFactory) {

        // Mirrors the function harvest, but the filter comes from getStoredProcedureFilter, and
        // only a null or empty specific name falls back to the plain name, not a whitespace one.
        // Returns the full unfiltered fetch, or an empty list on failure.
        getEventReporter().reportStatusUpdateInfo(
                "Harvesting stored procedures from schema " + databaseSchema, AbstractJdbcCollector.class);
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        List<DatabaseProcedure> ret = Collections.emptyList();
        try {
            DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            DatabaseObjectFilter filter = getStoredProcedureFilter(connection, databaseSchema);
            try {
                ret = fetchStoredProcedures(databaseAsset, databaseSchema, databaseMetaData);

                ret.stream().filter(sp -> filter.includeObject(databaseSchema, sp.getName()))
                        .sorted(Comparator.comparing(DatabaseProcedure::getName))
                        .forEach(sp -> {
                            String storedProcedureName = sp.getName();
                            getEventReporter().reportStatusUpdateInfo(
                              "Harvesting metadata for stored procedure " + storedProcedureName
                                      + " in schema " + databaseSchema, AbstractJdbcCollector.class);

                            DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                                    .context(config.getContext())
                                    .subcontext(config.getSubContext())
                                    .databaseLocation(databaseAsset.getLocation())
                                    .databaseId(databaseAsset.getId())
                                    .schema(databaseSchema)
                                    .build();
                            DatabaseSchemaMint schemaMint = (DatabaseSchemaMint)mintFactory.getMintFor(
                                    DatabaseSchemaIriParameters.class);

                            Resource schemaResource = catalogModel.createResource(generator.coinDatabaseSchemaIri(
                                    schemaIriParameters, schemaMint));

                            String specificProcedureName = sp.getSpecificName();
                            if (StringUtils.isEmpty(specificProcedureName)) {
                                // The stored procedure IRI is minted from the specific (unique) name,
                                // which is not always available in the metadata; fall back to the procedure name.
                                specificProcedureName = storedProcedureName;
                            }
                            Resource storedProcedureResource = generateStoredProcedureResource(config, generator,
                              databaseAsset, databaseSchema, specificProcedureName, mintFactory);
                            // linking this resource to the underlying JDBC procedure
                            sp.setResource(storedProcedureResource);
                            // add basic metadata to the stored procedure resource
                            catalogModel.add(schemaResource, KosTerms.hasStoredProcedure, storedProcedureResource);
                            // the specific name serves as local id, the plain name as title
                            catalogModel.add(storedProcedureResource, KosTerms.localId, specificProcedureName);
                            catalogModel.add(storedProcedureResource, KosTerms.title, storedProcedureName);

                            // getType must be non-null here. fetchStoredProcedures always sets it
                            // from PROCEDURE_TYPE, where SQL NULL reads as 0.
                            // getStoredProcedureTypeResource throws if no constant has the number.
                            catalogModel.add(storedProcedureResource, KosTerms.hasStoredProcedureType,
                                    getStoredProcedureTypeResource(sp.getType().shortValue()));
                            // add remarks from jdbc metadata as description
                            addNullableStringLiteralToModel(storedProcedureResource, KosTerms.description, sp.getRemarks());
                        });
            } catch (SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "An error occurred while fetching stored procedure metadata for database schema %s"
                                .formatted(databaseSchema),
                        "See the log for more information.", ex, AbstractJdbcCollector.class);
            }

        } catch (SQLException se) {
            handleConnectionError("Unable to catalog stored procedures.", se);
        }

        return ret;
    }

    protected List<DatabaseProcedure> fetchStoredProcedures(final DatabaseAsset databaseAsset,
                                                            final String databaseSchema,
                                                            final DatabaseMetaData databaseMetaData) throws SQLException {

        // Strips everything from the first semicolon, so load_data;1 becomes load_data. A name
        // that starts with a semicolon is kept whole because the position must be above 0.
        // SPECIFIC_NAME is read only if the result set has that column; otherwise the stripped
        // name serves as the specific name.
        List<DatabaseProcedure> ret = new ArrayList<>();

        try (Timer.Context ignored = timer("fetchStoredProcedures");
             ResultSet rs = databaseMetaData.getProcedures(getMetadataDatabasePatternValue(databaseAsset.getName()),
                databaseSchema, null)) {
            // Upper-cased so the SPECIFIC_NAME test does not depend on the case the driver uses
            // for labels.
            Set<String> columnNames = getColumnNamesInResultSet(rs)
                    .stream()
                    .map(String::toUpperCase)
                    .collect(Collectors.toSet());
            while (rs.next()) {
                String storedProcedureName = rs.getString("PROCEDURE_NAME");
                if (storedProcedureName.indexOf(";") > 0) {
                    storedProcedureName = storedProcedureName.substring(0, storedProcedureName.indexOf(";"));
                }
                String specificName = storedProcedureName;
                if (columnNames.contains("SPECIFIC_NAME")) {
                    specificName = rs.getString("SPECIFIC_NAME");
                }
                ret.add(DatabaseProcedure.builder()
                        .name(storedProcedureName)
                        .specificName(specificName)
                        .type(rs.getShort("PROCEDURE_TYPE"))
                        .remarks(rs.getString("REMARKS"))
                        .build());
            }
        }

        return Collections.unmodifiableList(ret);
    }

    protected List<DatabaseProcedure> fetchFunctions(final String databaseName,
                                                     final String databaseSchema,
                                                     final DatabaseMetaData databaseMetaData,
                                                     final T config,
                                                     final CollectorEnvironmentContext context) throws SQLException {

        // Uses the same semicolon stripping and SPECIFIC_NAME handling as fetchStoredProcedures.
        // FUNCTION_TYPE is optional here too and defaults to 0 when the column is absent.
        List<DatabaseProcedure> ret = new ArrayList<>();

        try (Timer.Context ignored = timer("fetchFunctions");
             ResultSet rs = databaseMetaData.getFunctions(getMetadataDatabasePatternValue(databaseName),
                databaseSchema, null)) {
            Set<String> columnNames = getColumnNamesInResultSet(rs)
                    .stream()
                    .map(String::toUpperCase)
                    .collect(Collectors.toSet());
            while (rs.next()) {
                String functionName = rs.getString("FUNCTION_NAME");
                if (functionName.indexOf(";") > 0) {
                    functionName = functionName.substring(0, functionName.indexOf(";"));
                }
                String specificFunctionName = functionName;
                if (columnNames.contains("SPECIFIC_NAME")) {
                    specificFunctionName = rs.getString("SPECIFIC_NAME");
                }
                short functionType = 0;
                if (columnNames.contains("FUNCTION_TYPE")) {
                    functionType = rs.getShort("FUNCTION_TYPE");
                }
                
                ret.add(DatabaseProcedure.builder()
                        .name(functionName)
                        .specificName(specificFunctionName)
                        .type(functionType)  
                        .remarks(rs.getString("REMARKS"))
                        .build());
            }
        }

        return Collections.unmodifiableList(ret);
    }

    /**
     * Generates a RDF resource for a stored procedure and adds it to the catalog.
     * Individual collector implementations may override this method to create a different type
     * of RDF resource.
     *
     * @return stored procedure resource
     */
    protected Resource generateStoredProcedureResource(final T config,
                                                       final KosTerms.StatefulGenerator generator,
                                                       final DatabaseAsset databaseAsset,
                                                       final String databaseSchema,
                                                       final String storedProcedureName,
                                                       final MintFactory mintFactory) {
        // The name passed in is the specific name the caller chose, and it becomes the
        // specificName part of the IRI.
        DatabaseStoredProcedure databaseStoredProcedure = generateDatabaseStoredProcedure(
                generator, databaseAsset, databaseSchema, storedProcedureName, mintFactory);
        return addToCatalog(databaseStoredProcedure);
    }

    /**
     * Generates a RDF resource for a function and adds it to the catalog.
     * Individual collector implementations may override this method to create a different type
     * of RDF resource.
     *
     * @return function resource
     */
    protected Resource generateFunctionResource(final T config,
                                                final KosTerms.StatefulGenerator generator,
                                                final DatabaseAsset databaseAsset,
                                                final String databaseSchema,
                                                final String functionName,
                                                final MintFactory mintFactory) {
        // As for procedures, the caller passes the specific name, which becomes the IRI's
        // specificName part.
        DatabaseFunction databaseFunction = generateDatabaseFunction(
                generator, databaseAsset, databaseSchema, functionName, mintFactory);
        return addToCatalog(databaseFunction);
    }

    /**
     * Returns a filter for stored procedures. By default, the filter lets everything through.
     * Override if filtering should be applied.
     * @param connection {@link ResilientConnection} to the database whose stored procedures are being inspected
     * @param databaseSchema database schema
     */
    protected DatabaseObjectFilter getStoredProcedureFilter(final ResilientConnection connection,
                                                            final String databaseSchema) throws SQLException {
        // Accepts every schema and procedure.
        return (schema, procedure) -> true;
    }

    /**
     * Returns a filter for functions. By default, the filter lets everything through.
     * Additionally, if the configuration's excludeSystemFunctions=true, a generic
     * information event is reported. Override if filtering should be applied.
     * @param connection {@link ResilientConnection} to the database whose functions are being inspected
     * @param databaseSchema database schema
     */
    protected DatabaseObjectFilter getFunctionFilter(final ResilientConnection connection,
                                                     final String database,
                                                     final String databaseSchema,
                                                     final T config,
                                                     final CollectorEnvironmentContext context) throws SQLException {
        // Only reports an info message. The returned filter still accepts everything, including
        // system functions.
        if (config.isExcludeSystemFunctions()) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Collector %s does not support excluding system functions".formatted(getClass().getName()),
                    AbstractJdbcCollector.class);
        }
        return (schema, function) -> true;
    }

    /**
     * Creates a filter which includes only objects listed in the provided query.
     * The query should return columns named 'schema_name' and 'object_name'.
     */
    protected DatabaseObjectFilterByQueryOrSchema newQueryBasedFilter(final ResilientConnection connection,
                                                                      final String query) throws SQLException {
        // Runs the query once and keeps its schema_name and object_name pairs in memory; the
        // filter then matches exactly those pairs. A query failure propagates to the caller as
        // SQLException.
        Set<DatabaseObjectFilterByQueryOrSchema.IncludedObject> includedObjects = new HashSet<>();
        try (Statement s = connection.getConnection().createStatement();
             ResultSet rs = s.executeQuery(query)) {
            while (rs.next()) {
                includedObjects.add(new DatabaseObjectFilterByQueryOrSchema.IncludedObject(
                        rs.getString("schema_name"),
                        rs.getString("object_name")));
            }
        }

        return new DatabaseObjectFilterByQueryOrSchema(includedObjects);
    }

    /**
     * Creates a filter from a set of schema-object pairs.
     *
     */
    protected DatabaseObjectFilterByQueryOrSchema schemaObjectsBasedFilter(final Set<Map.Entry<String, String>> schemaObjectPairs) {
        // Duplicate pairs collapse in the set.
        Set<DatabaseObjectFilterByQueryOrSchema.IncludedObject> includedObjects = schemaObjectPairs.stream()
                .map(entry -> new DatabaseObjectFilterByQueryOrSchema.IncludedObject(
                        entry.getKey(),
                        entry.getValue()))
                .collect(Collectors.toSet());

        return new DatabaseObjectFilterByQueryOrSchema(includedObjects);
    }

    /**
     * Collects the lineage for a function definition.
     *
     * @param config                          collector configuration
     * @param functionName                    function name
     * @param selectResolutionContextFactory  an implementation of a {@link SelectResolutionContext.Factory}
     *                                        that provides a {@link SelectResolutionContext}
     *                                        which will be used to resolve the parsed {@link ParsedSelect} statements.
     *                                        Implementations can optionally provide
     *                                        pre-initialized cached statements.
     */
    protected final void collectFunctionLineage(final T config,
                                                final DatabaseAsset databaseAsset,
                                                final String databaseSchema,
                                                final String functionDefinitionSql,
                                                final String functionName,
                                                final String functionSpecificName,
                                                final Resource functionResource,
                                                final SelectResolutionContext.Factory selectResolutionContextFactory) {
        // Not called anywhere in this class. A subclass supplies the function's definition SQL,
        // and lineage is written through a FunctionLineageCatalogWriter with a fresh generator.
        this.collectDatabaseRoutineLineage(config, databaseAsset, databaseSchema,
                functionDefinitionSql, functionName, functionSpecificName, functionResource,
                new FunctionLineageCatalogWriter(getCatalogModel(),
                        KosTerms.statefulGenerator(catalogModel, config.getIriBase())), selectResolutionContextFactory);
    }

    /**
     * Collects the lineage for a stored procedure definition.
     *
     * @param config                          collector configuration
     * @param storedProcedureDefinitionSql    stored procedure definition SQL
     * @param storedProcedureName             stored procedure name
     * @param storedProcedureResource         RDF resource associated with this stored procedure
     * @param selectResolutionContextFactory  an implementation of a {@link SelectResolutionContext.Factory}
     *                                        that provides a {@link SelectResolutionContext}
     *                                        which will be used to resolve the parsed {@link ParsedSelect} statements.
     *                                        Implementations can optionally provide
     *                                        pre-initialized cached statements.
     */
    protected final void collectStoredProcedureLineage(final T config,
                                                       final DatabaseAsset databaseAsset,
                                                       final String databaseSchema,
                                                       final String storedProcedureDefinitionSql,
                                                       final String storedProcedureName,
                                                       final String storedProcedureSpecificName,
                                                       final Resource storedProcedureResource,
                                                       final SelectResolutionContext.Factory selectResolutionContextFactory) {

        // check the type of stored procedure (with insert/update statements) and add the relevant property as needed


        final JdbcCollectorContext collectorContext = getCollectorContext();
        // The body is split once before lineage, only to decide whether the procedure writes data:
        // any INSERT or UPDATE statement adds the GenerativeStoredProcedure type. A failure here
        // is a warning, and lineage still runs.
        if (collectorContext != null && storedProcedureDefinitionSql != null) {
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList = parser.extractStatementsFromRoutineBody(storedProcedureDefinitionSql);

                if (!extractedProcedureDefinitionSqlList.isEmpty() &&
                  Stream.of(SqlStatementType.INSERT, SqlStatementType.UPDATE)
                    .anyMatch(op -> extractedProcedureDefinitionSqlList.containsKey(op) && !extractedProcedureDefinitionSqlList.get(op).isEmpty())) {
                    catalogModel.add(storedProcedureResource,
                      RDF.type, KosTerms.GenerativeStoredProcedure);
                }
            } catch (Exception e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                  "An error occurred while determining stored procedure type for %s".formatted(storedProcedureName),
                  "See the log for more information.", e, AbstractJdbcCollector.class);
            }
        }


        // The same body is split again inside collectDatabaseRoutineLineage, with a new parser.
        this.collectDatabaseRoutineLineage(config, databaseAsset, databaseSchema,
                storedProcedureDefinitionSql, storedProcedureName, storedProcedureSpecificName,
                storedProcedureResource, new StoredProcedureLineageCatalogWriter(getCatalogModel(),
                        KosTerms.statefulGenerator(catalogModel, config.getIriBase())),
                selectResolutionContextFactory);
    }

    private void collectDatabaseRoutineLineage(final T config,
                                               final DatabaseAsset databaseAsset,
                                               final String databaseSchema,
                                               final String definitionSql,
                                               final String routineName,
                                               final String routineSpecificName,
                                               final Resource routineResource,
                                               final AbstractDatabaseRoutineLineageCatalogWriter lineageCatalogWriter,
                                               final SelectResolutionContext.Factory selectResolutionContextFactory) {

        // Splits the routine body into statements by type, then writes lineage for its SELECTs,
        // INSERTs and UPDATEs in that order, each statement with its own parser. Exceptions in
        // that work are reported through the composite reporter, so they mark the routine's
        // curation status incomplete. Without a collector context nothing is parsed, and only an
        // info message is reported.
        final JdbcCollectorContext collectorContext = getCollectorContext();
        if (collectorContext != null) {
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting lineage for stored procedure/function: " + routineName, AbstractJdbcCollector.class);

            // This list accumulates all events reported through the SelectResolutionContext.
            // They are used to generate the curation status which is stored in the catalog
            // with the routine resource.
            List<KosCollectorEvent> issueEvents = new ArrayList<>();
            EventReporter compositeReporter = new CompositeEventReporter()
                    .addReporter(getEventReporter())
                    .addReporter(issueEvents::add);

            // As in view lineage, each call through the supplier opens a new connection to this
            // database.
            collectorContext.getAccessResolver().init(() -> connect(config, databaseAsset.getName()), databaseAsset.getName());
            SelectResolutionContext selectResolutionContext = selectResolutionContextFactory.builder()
                .databaseLocation(databaseAsset.getLocation())
                .connectionProvider(() -> connect(config, databaseAsset.getName()))
                .databaseName(databaseAsset.getName())
                .schemaName(databaseSchema)
                .collectorContext(collectorContext)
                .eventReporter(compositeReporter)
                .cacheContexts(true)
                .build();

            // An empty statement map means nothing is written. One catch covers all three passes,
            // so an exception in the SELECT pass also skips the INSERT and UPDATE passes.
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList =
                        parser.extractStatementsFromRoutineBody(definitionSql);

                if (!extractedProcedureDefinitionSqlList.isEmpty()) {
                    // Tells the insert and update writers whether the routine writes data at all.
                    boolean isGenerative = Stream.of(SqlStatementType.INSERT, SqlStatementType.UPDATE)
                            .anyMatch(op -> extractedProcedureDefinitionSqlList.containsKey(op) &&
                                    !extractedProcedureDefinitionSqlList.get(op).isEmpty());

                    writeLineageDatabaseRoutineSelect(config, collectorContext,
                      extractedProcedureDefinitionSqlList, databaseAsset, databaseSchema, routineName, routineSpecificName,
                      lineageCatalogWriter, selectResolutionContext);
                    writeLineageDatabaseRoutineInsert(config, collectorContext,
                            extractedProcedureDefinitionSqlList, databaseAsset, databaseSchema, routineName, routineSpecificName,
                            routineResource, lineageCatalogWriter, selectResolutionContext, isGenerative);
                    writeLineageDatabaseRoutineUpdate(config, collectorContext,
                            extractedProcedureDefinitionSqlList, databaseAsset, databaseSchema, routineName, routineResource,
                            lineageCatalogWriter, selectResolutionContext, isGenerative);
                }
            } catch (Exception e) {
                compositeReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "An error occurred while harvesting lineage for stored procedure/function %s".formatted(routineName),
                        "See the log for more information.", e, AbstractJdbcCollector.class);
            }

            writeResourceCurationStatusStatements(routineResource, issueEvents);

        } else {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Skipping harvesting of lineage for stored procedure/function %s; databases of type %s are not supported".
                            formatted(routineName, getDatabaseType()),
                    AbstractJdbcCollector.class);
        }
    }


    private void writeLineageDatabaseRoutineSelect(final T config,
                                                   final JdbcCollectorContext collectorContext,
                                                   final Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList,
                                                   final DatabaseAsset databaseAsset,
                                                   final String databaseSchema,
                                                   final String routineName,
                                                   final String routineSpecificName,
                                                   final AbstractDatabaseRoutineLineageCatalogWriter procedureLineageCatalogWriter,
                                                   final SelectResolutionContext selectResolutionContext) throws Exception
    {
        // Each SELECT is parsed on its own and written only if it resolves. Unresolved ones are
        // dropped without calling handleUnresolvedSelectParsing.
        for (String extractedProcedureDefinitionSql : extractedProcedureDefinitionSqlList.get(SqlStatementType.SELECT)) {
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                ParsedSelect parsedSelect = parser.parseSelectStatement(extractedProcedureDefinitionSql);
                if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                    procedureLineageCatalogWriter.writeLineageStatements(getEventReporter(),
                            selectResolutionContext, databaseAsset, databaseSchema, routineName, routineSpecificName,
                            parsedSelect, getCollectorContext());
                }
            }
        }
    }

    private void writeLineageDatabaseRoutineInsert(final T config,
                                                   final JdbcCollectorContext collectorContext,
                                                   final Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList,
                                                   final DatabaseAsset databaseAsset,
                                                   final String databaseSchema,
                                                   final String routineName,
                                                   final String routineSpecificName,
                                                   final Resource routineResource,
                                                   final AbstractDatabaseRoutineLineageCatalogWriter procedureLineageCatalogWriter,
                                                   final SelectResolutionContext selectResolutionContext,
                                                   boolean isGenerative) throws Exception
    {
        // For an INSERT with a subselect, the subselect's lineage is written first, then the
        // insert target lineage. The target lineage is written even when the subselect is absent
        // or did not resolve.
        for (String extractedProcedureDefinitionSql : extractedProcedureDefinitionSqlList.get(SqlStatementType.INSERT)) {
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                ParsedInsertUpdate parsedInsertUpdate = parser.parseInsertStatements(extractedProcedureDefinitionSql);

                if (parsedInsertUpdate != null) {
                    // resolve subselect if present
                    ParsedSelect parsedSelect = parsedInsertUpdate.getParsedSelect();
                    if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                        procedureLineageCatalogWriter.writeLineageStatements(getEventReporter(),
                                selectResolutionContext, databaseAsset, databaseSchema, routineName, routineSpecificName,
                                parsedSelect, getCollectorContext());
                    }

                    procedureLineageCatalogWriter.writeLineageInsertStatements(selectResolutionContext, databaseAsset, databaseSchema,
                            routineName, routineResource,
                            parsedInsertUpdate, getCollectorContext(), isGenerative);
                }
            }
        }
    }

    private void writeLineageDatabaseRoutineUpdate(final T config,
                                                   final JdbcCollectorContext collectorContext,
                                                   final Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList,
                                                   final DatabaseAsset databaseAsset,
                                                   final String databaseSchema,
                                                   final String routineName,
                                                   final Resource routineResource,
                                                   final AbstractDatabaseRoutineLineageCatalogWriter procedureLineageCatalogWriter,
                                                   final SelectResolutionContext selectResolutionContext,
                                                   boolean isGenerative)
    {
        for (String extractedProcedureDefinitionSql : extractedProcedureDefinitionSqlList.get(SqlStatementType.UPDATE)) {
            // Subselects inside the UPDATE are resolved through this same parser, which stays open
            // until the update writer returns.
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                ParsedInsertUpdate parsedInsertUpdate = parser.parseUpdateStatements(extractedProcedureDefinitionSql);
                if (parsedInsertUpdate != null) {
                    parsedInsertUpdate.resolveUpdateSubselects(parser, selectResolutionContext);

                    procedureLineageCatalogWriter.writeLineageUpdateStatements(selectResolutionContext, databaseAsset, databaseSchema,
                            routineName, routineResource, parsedInsertUpdate, getCollectorContext(), isGenerative);
                }
            }
        }
    }

    /**
     * Collects metadata for an individual database schema.
     * <p>
     * For a single database schema, it is responsible for collecting:
     * <ul>
     *   <li>Tables</li>
     *   <li>Columns</li>
     *   <li>Functions</li>
     *   <li>Stored Procedures</li>
     *   <li>Triggers</li>
     *   <li>User Defined Types</li>
     *   <li>Synonyms</li>
     * </ul>
     *
     * @param config                         The collector configuration.
     * @param connection                     The JDBC connection.
     * @param catalogName                    The catalog name of the database to scan.
     * @param databaseAsset                  The overall database asset container resource.
     * @param db                             The specific resource for the individual database being scanned.
     * @param databaseSchema                 The name of the database schema.
     * @param environmentContext             The {@link CollectorEnvironmentContext} object.
     * @param selectResolutionContextFactory The {@link SelectResolutionContext.Factory} object.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     * @param sdcService                     The {@link ClassificationService} object used for sensitive
     *                                       data classification, if enabled.
     * @return The column names of the schema, keyed by table name.
     */
    private Map<String, Set<String>> collectDatabaseSchema(T config, ResilientConnection connection, 
                                      String catalogName, DatabaseAsset databaseAsset,
                                      Resource db, String databaseSchema, CollectorEnvironmentContext environmentContext,
                                      SelectResolutionContext.Factory selectResolutionContextFactory,
                                      MintFactory mintFactory,
                                      ClassificationService sdcService) {
        // Created first, so the schema resource exists even when the schema has no tables or table
        // reading fails.
        Resource schemaResource = createDatabaseSchemaResource(config, db, databaseAsset, databaseSchema, mintFactory);
        // Stays null if collectTables throws. The routine and extended hooks below still run, but
        // postStandardSchemaConvert is skipped and an empty map is returned.
        Map<String, List<ColumnMetadata>> columnMap = null;
        try {
            Map<String, BaseTableMetadata> tableMap = collectTables(config, catalogName, connection, databaseAsset, db, databaseSchema, environmentContext, selectResolutionContextFactory, mintFactory);
            columnMap = collectColumns(config, catalogName, connection, databaseAsset, databaseSchema, tableMap, environmentContext, mintFactory);

            // Null unless aggregation statistics ran; classification and sample data then count
            // rows themselves.
            Map<BaseTableMetadata, Long> rowCountMap = null;
            // When samples are unsupported, statistics, classification and sample data are all
            // skipped. The warnings name only the configured features that were dropped.
            if (!supportsHarvestingColumnSamples(config, catalogName, databaseSchema, environmentContext)) {
                if (!StringUtils.isEmpty(config.getClassificationBaseUrl())) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                            "Collector %s does not support harvesting column samples; no sensitive data classifications can be collected.".formatted(getClass().getName()),
                            AbstractJdbcCollector.class);
                }
                if (config.isEnableSampleData()) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                            "Collector %s does not support harvesting column samples; no sample data can be collected.".formatted(getClass().getName()),
                            AbstractJdbcCollector.class);
                }
            } else {
                if (config.isEnableColumnStatistics()) {
                    if (isStatisticsImplemented()) {
                        InstrumentationUtil.start("harvesting statistics");
                        // Aggregation runs first because the scan visits only the tables whose row
                        // count it produced.
                        rowCountMap = collectStatisticsViaAggregation(config, connection, catalogName, databaseAsset, databaseSchema, tableMap, columnMap, mintFactory);
                        collectStatisticsViaScan(config, connection, catalogName, databaseAsset, databaseSchema, tableMap, columnMap, rowCountMap, mintFactory);
                        InstrumentationUtil.end();
                    } else {
                        getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration,
                                "Column statistics harvesting is not available for this collector (%s)".formatted(getClass().getName()),
                                AbstractJdbcCollector.class);
                    }
                }

                // Empty unless classification runs; sample data reads it to decide which columns
                // are sensitive.
                Map<String, List<ClassificationResult>> classificationResultsByTable = Collections.emptyMap();
                if (!StringUtils.isEmpty(config.getClassificationBaseUrl())) {
                    InstrumentationUtil.start("harvesting sensitive data classifications");
                    classificationResultsByTable = 
                        collectSensitiveDataClassification(sdcService, config, connection, catalogName, 
                                databaseSchema, tableMap, columnMap, rowCountMap);
                    InstrumentationUtil.end();
                }

                if (config.isEnableSampleData()) {
                    InstrumentationUtil.start("harvesting sample data");
                    // Runs after classification so each table's sample can use that table's
                    // results.
                    collectSampleData(config, sdcService, classificationResultsByTable, connection, catalogName, databaseSchema, tableMap, columnMap, rowCountMap);
                    InstrumentationUtil.end();
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog database tables and columns.", e);
        }

        if (!config.isDisableExtendedMetadata()) {
            InstrumentationUtil.start("harvesting extended schema metadata");
            collectExtendedSchemaMetadata(schemaResource, databaseAsset, databaseSchema, environmentContext, connection);
            InstrumentationUtil.end();
        }

        // Routines, triggers, types and synonyms are harvested for every schema, even when table
        // harvesting failed.
        collectFunctions(config, databaseAsset, databaseSchema, connection, selectResolutionContextFactory, environmentContext, mintFactory);
        collectStoredProcedures(config, databaseAsset, databaseSchema, connection, selectResolutionContextFactory, mintFactory);
        collectTriggers(config, databaseAsset, databaseSchema, connection, mintFactory);
        collectUserDefinedTypes(config, databaseAsset, databaseSchema, connection, mintFactory);
        collectSynonyms(config, databaseAsset, databaseSchema, connection, mintFactory);
        
        if (columnMap != null) {
            postStandardSchemaConvert(config, connection, databaseAsset, databaseSchema, columnMap, mintFactory);
        } else {
            return new HashMap<>();
        }
                    
        // Example: columns a and b of orders give {orders={a, b}}. Tables whose columns were read
        // but not catalogued are included as well.
        return 
            columnMap.entrySet().stream()
                .collect(Collectors.toMap(
                    Map.Entry::getKey,
                    e -> e.getValue().stream().map(c -> c.columnName).collect(Collectors.toSet())));
    }

    private Map<String, List<ClassificationResult>> collectSensitiveDataClassification(
                ClassificationService sdcService, 
                T config, 
                ResilientConnection jdbcConnection, 
                String catalogName, 
                String databaseSchema, 
                Map<String, BaseTableMetadata> tableMap, 
                Map<String, List<ColumnMetadata>> columnMap, 
                Map<BaseTableMetadata, Long> rowCountMap) {
        // For each table, samples up to the classification sample size from every column and sends
        // one DataSample per column to the service. The returned classifications are then written
        // to the catalog. A table with no results gets a warning and no entry. If the service is
        // null or not configured, nothing is sampled and one warning is reported for the schema.
        getEventReporter().reportStatusUpdateInfo("Harvesting column classifications for schema " + databaseSchema + ".", AbstractJdbcCollector.class);
        Map<String, List<ClassificationResult>> resultsByTable = new HashMap<>();
        if (sdcService != null && sdcService.isConfiguredSuccessfully()) {
            JdbcDialect dialect = getJdbcDialect();
            tableMap.forEach((tableName, tableMetadata) -> {
                Long rowCount = null;
                if (rowCountMap != null) {
                    rowCount = rowCountMap.get(tableMetadata);
                }
                if (rowCount == null) {
                    // Reuses the statistics row count when there is one, else counts here. A
                    // failed count of -1 leads to no sampling, so the whole table is read.
                    rowCount = getTableRowCount(jdbcConnection, dialect, catalogName, databaseSchema, tableName);
                }
                double samplePercent = determineSamplingPercentage(config.getClassificationSampleSize(), rowCount);

                log.debug("Collecting sensitive data classifications for database {} schema {} table {}", catalogName, databaseSchema, tableName);

                List<ColumnMetadata> columns = columnMap.get(tableName);
                if (columns != null && !columns.isEmpty()) {
                    // dataSamples follows the order of columns, and the sink relies on that to put
                    // each value in the right sample.
                    List<DataSample> dataSamples = 
                        columns.stream().map(columnMetadata -> DataSample.builder()
                            .identifier(columnMetadata.columnName)
                            .itemResource(columnMetadata.columnResource)
                            .build()).toList();
                    InstrumentationUtil.start("fetching column samples");
                    executeSampleQuery(jdbcConnection, catalogName, databaseSchema, tableName,
                                    columns, config.getClassificationSampleSize(), samplePercent,
                                    tableMetadata, false, row -> {
                        for (int index = 0; index < columns.size(); index++) {
                            ColumnMetadata columnMetadata = columns.get(index);
                            Object value = row.get(columnMetadata.columnName);
                            if (value != null) {
                                dataSamples.get(index).addSampleValue(value);
                            }
                        }
                    });
                    InstrumentationUtil.end();
                    InstrumentationUtil.start("classifying columns");
                    List<ClassificationResult> results = 
                        sdcService.classifyDataSamples(dataSamples);
                    InstrumentationUtil.end();
                    if (results == null || results.isEmpty()) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, 
                                "No sensitive data classifications were returned for table %s in schema %s.".formatted(tableName, databaseSchema), 
                                null, AbstractJdbcCollector.class);
                    } else {
                        log.debug("Received {} results for samples for {}", results.size(), tableName);
                        // Writing the classifications and recording them per table go together, so
                        // sample data masks exactly what was written.
                        sdcService.collectSensitiveDataClassifications(getCatalogModel(), results);
                        resultsByTable.put(tableName, results);
                    }
                }
            });
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration, 
                "Sensitive Data Classification service is not reachable or there is a mistake in the url and/or API key; no sensitive data classifications will be collected.", 
                "See the log for more information.");
        }
        return resultsByTable;
    }

    private void collectSampleData(T config, ClassificationService sdcService,
                                   Map<String, List<ClassificationResult>> classificationResultsByTable,
                                   ResilientConnection jdbcConnection, String catalogName,
                                   String databaseSchema, Map<String, BaseTableMetadata> tableMap,
                                   Map<String, List<ColumnMetadata>> columnMap,
                                   Map<BaseTableMetadata, Long> rowCountMap) {
        // Skips all sample data with one error when classification is configured but not usable.
        // Otherwise, for each catalogued table with columns and a positive row count, it works out
        // the sensitive columns and packages a sample. Any table whose classification results are
        // missing is skipped.
        boolean sdcEnabled = !StringUtils.isEmpty(config.getClassificationBaseUrl());
        boolean sdcConfiguredSuccessfully = (sdcService != null && sdcService.isConfiguredSuccessfully());
        if (sdcEnabled && !sdcConfiguredSuccessfully) {
            getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Configuration,
                    "Sensitive data classification is configured but not available. " +
                            "Sample data collection is skipped because masking cannot be performed.",
                    AbstractJdbcCollector.class);
        } else {
            getEventReporter().reportStatusUpdateInfo("Harvesting sample data for schema %s."
                    .formatted(databaseSchema), AbstractJdbcCollector.class);
            JdbcDialect dialect = getJdbcDialect();
            Model catalogModel = getCatalogModel();
            tableMap.forEach((tableName, tableMetadata) -> {
                Resource tableResource = tableMetadata.getTableResource();
                List<ColumnMetadata> columns = columnMap.get(tableName);
                if (tableResource != null && columns != null && !columns.isEmpty()) {
                    Long mappedCount = rowCountMap != null ? rowCountMap.get(tableMetadata) : null;
                    long rowCount = mappedCount != null ? mappedCount
                            : getTableRowCount(jdbcConnection, dialect, catalogName, databaseSchema, tableName);
                    // Tables with zero rows, or whose count failed and returned -1, get no sample.
                    if (rowCount > 0) {
                        Optional<Set<String>> sensitiveColumns =
                                determineSensitiveColumns(sdcEnabled, classificationResultsByTable.get(tableName));
                        // An empty Optional, as opposed to an empty set, means classification was
                        // required but returned nothing for this table.
                        if (sensitiveColumns.isEmpty()) {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                    "Classification failed for table %s.%s.%s; skipping sample data to avoid emitting unmasked data."
                                            .formatted(catalogName, databaseSchema, tableName),
                                    null, AbstractJdbcCollector.class);
                        } else {
                            collectSampleDataForTable(config, jdbcConnection, catalogName, databaseSchema,
                                    tableName, tableMetadata, rowCount, columns, tableResource,
                                    sensitiveColumns.get(), catalogModel);
                        }
                    }
                }
            });
        }
    }

    private void collectSampleDataForTable(T config, ResilientConnection jdbcConnection,
                                           String catalogName, String databaseSchema, String tableName,
                                           BaseTableMetadata tableMetadata, long rowCount,
                                           List<ColumnMetadata> columns, Resource tableResource,
                                           Set<String> sensitiveColumns, Model catalogModel) {
        // Tries the sampled query up to three times while it returns no rows, then falls back to
        // the first rows in plain scan order. The rows are trimmed to the requested size at random
        // and passed to SampleDataPackager with the sensitive column names. The encoded string
        // goes on the table as hasSampleData.
        log.debug("Collecting sample data for database {} schema {} table {}", catalogName, databaseSchema, tableName);
        int requestedSize = config.getSampleDataSize();
        // Example: 100 rows requested from 10,000 gives 1.0 percent.
        double samplePercent = determineSamplingPercentage(requestedSize, rowCount);
        List<Map<String, Object>> sampledRows = new ArrayList<>();
        // The loop stops at the first attempt that yields any row; rows are never merged from two
        // attempts.
        for (int attempt = 0; sampledRows.isEmpty() && attempt < 3; attempt++) {
            if (attempt > 0) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Sample query returned 0 rows for table %s.%s.%s; retrying (attempt %d of %d)"
                                .formatted(catalogName, databaseSchema, tableName, attempt + 1,
                                        3),
                        null, AbstractJdbcCollector.class);
            }
            executeSampleQuery(jdbcConnection, catalogName, databaseSchema, tableName,
                    columns, requestedSize, samplePercent, tableMetadata, false, sampledRows::add);
        }
        if (sampledRows.isEmpty()) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to get a random sample for table %s.%s.%s after %d attempts; using sequential rows instead. Note: this may not be a representative sample."
                            .formatted(catalogName, databaseSchema, tableName, 3),
                    null, AbstractJdbcCollector.class);
            fetchSampleDataRows(jdbcConnection, catalogName, databaseSchema, tableName,
                    columns, requestedSize, sampledRows::add);
        } else if (sampledRows.size() < requestedSize && rowCount > requestedSize) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Sample data for table %s.%s.%s returned %d rows, fewer than the requested %d"
                            .formatted(catalogName, databaseSchema, tableName, sampledRows.size(), requestedSize),
                    null, AbstractJdbcCollector.class);
        }
        List<SampleDataPackager.ColumnDefinition> columnDefs = columns.stream()
                .map(col -> new SampleDataPackager.ColumnDefinition(col.columnName, col.dataTypeNum))
                .toList();
        Optional<String> encoded =
                SampleDataPackager.packageSampleData(columnDefs, selectRandomRows(sampledRows, requestedSize), sensitiveColumns);
        encoded.ifPresentOrElse(
                value -> catalogModel.add(tableResource, KosTerms.hasSampleData, catalogModel.createLiteral(value)),
                () -> {
                    // An empty package after zero rows is not reported.
                    if (!sampledRows.isEmpty()) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Failed to package sample data for table %s.%s.%s".formatted(catalogName, databaseSchema, tableName),
                                null, AbstractJdbcCollector.class);
                    }
                });
    }

    private void fetchSampleDataRows(ResilientConnection jdbcConnection, String catalogName,
                                     String databaseSchema, String tableName,
                                     List<ColumnMetadata> columns, int limit,
                                     Consumer<Map<String, Object>> sink) {
        // Reads the first limit rows with no ordering and no sampling, so the result follows the
        // database's scan order. NULL values are left out of each row map. A failure is a warning
        // and leaves sink with the rows read so far.
        JdbcDialect dialect = getJdbcDialect();
        // Only the catalog name goes through the literal identifier converter, if there is a
        // collector context. The schema and table names are passed to the dialect as they are.
        String convertedDatabaseName = getCollectorContext() == null ? catalogName : getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(catalogName);
        String qualifiedTableName = dialect.createQualifiedTableName(convertedDatabaseName, databaseSchema, tableName);
        String columnList = columns.stream()
                .map(col -> dialect.quoteId(col.columnName))
                .collect(Collectors.joining(", "));
        StringBuilder queryBuilder = new StringBuilder("SELECT ");
        if (!dialect.isLimitSupported()) {
            queryBuilder.append(dialect.generateRowLimitClause(limit)).append(" ");
        }
        queryBuilder.append(columnList).append(" FROM ").append(qualifiedTableName);
        if (dialect.isLimitSupported()) {
            queryBuilder.append(" ").append(dialect.generateRowLimitClause(limit));
        }
        String query = queryBuilder.toString();
        try (PreparedStatement stmt = jdbcConnection.getConnection().prepareStatement(query);
             ResultSet rs = stmt.executeQuery()) {
            while (rs.next()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < columns.size(); i++) {
                    Object value = rs.getObject(i + 1);
                    if (!rs.wasNull()) {
                        row.put(columns.get(i).columnName, value);
                    }
                }
                sink.accept(row);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "An error occurred fetching sample data for table %s".formatted(qualifiedTableName),
                    null, e, AbstractJdbcCollector.class);
        }
    }


    @VisibleForTesting
    static List<Map<String, Object>> selectRandomRows(List<Map<String, Object>> rows, int n) {
        List<Map<String, Object>> result;
        // Returns the input list itself when it has at most n rows. Otherwise it shuffles the row
        // indices and takes n of them, giving a random subset in random order. Example: 5 rows and
        // n of 2 might give rows 3 and 0.
        if (rows.size() <= n) {
            result = rows;
        } else {
            List<Integer> indices =
                    IntStream.range(0, rows.size()).boxed().collect(Collectors.toCollection(ArrayList::new));
            Collections.shuffle(indices);
            result = indices.stream().limit(n).map(rows::get).toList();
        }
        return result;
    }

    @VisibleForTesting
    static Optional<Set<String>> determineSensitiveColumns(boolean sdcEnabled,
                                                           List<ClassificationResult> classificationResults) {
        // Has three outcomes. With classification off, the result is an empty set and nothing is
        // masked. With it on but no results, the result is an empty Optional and the caller skips
        // the table. With results, it is the identifiers of columns that have a high-confidence
        // classification whose type requires masking. Example: email scored high for a masking
        // type and id scored low give {email}.
        Optional<Set<String>> result;
        if (sdcEnabled) {
            if (classificationResults == null || classificationResults.isEmpty()) {
                result = Optional.empty();
            } else {
                double threshold = SensitiveDataClassification.getMaskingConfidenceThreshold();
                result = Optional.of(
                        classificationResults.stream()
                                .filter(cr -> cr.getClassifications().stream()
                                        .anyMatch(score -> score.isHighConfidence(threshold)
                                                && score.getClassificationType().requiresMasking()))
                                .map(ClassificationResult::getIdentifier)
                                .collect(Collectors.toSet()));
            }
        } else {
            result = Optional.of(Set.of());
        }
        return result;
    }
    

    /**
     * Indicates whether the current collector implementation supports harvesting column samples
     * (for both data classification and sample value collection).
     * By default, all JDBC collectors are assumed to support collecting column samples, but
     * subclasses can override this to modify this behavior.
     *
     * @param config                 The collector configuration.
     * @param catalogName            The catalog name of the database to scan.
     * @param databaseSchema         The name of the database schema.
     * @param environmentContext     The {@link CollectorEnvironmentContext} object.
     * @return                       True if the current collector supports harvesting column samples, otherwise false.
     */
    protected boolean supportsHarvestingColumnSamples(T config, String catalogName, String databaseSchema, CollectorEnvironmentContext environmentContext) {
        // Checked once per schema. False skips column statistics as well as classification and
        // sample data.
        return true;
    }

    /**
     * This is a stub that allows collector implementations to extend the build of the catalog after
     * collecting the base data.
     *
     * @param config                 The collector configuration.
     * @param connection             The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param databaseAsset          The overall database asset container resource.
     * @param schemaName             The name of the database schema.
     * @param columnMap              Mapping from tables to column definitions.
     * @param mintFactory            The {@link MintFactory} object used to generate KOS resources.
     */
    protected void postStandardSchemaConvert(T config, ResilientConnection connection, 
                                             DatabaseAsset databaseAsset, String schemaName, Map<String, List<ColumnMetadata>> columnMap, MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Returns the actual patterns to pass to the JDBC metadata API when looking up schemas: the
     * schemas explicitly requested via configuration if any were provided, otherwise
     * {@code connectionSchemaName} (the connection-level pattern).
     *
     * @param config               The collector configuration.
     * @param connectionSchemaName The schema pattern(s) from the connection context.
     * @return The resolved schema pattern(s).
     */
    protected List<String> getMetadataSchemaPatternValue(JdbcConfig config, List<String> connectionSchemaName) {
        // Example: configured schemas [a, b] give [a, b]. With none configured, the connection's
        // list from extractSchemaName is used.
        return (config.getSchema() != null && !config.getSchema().isEmpty()) ? config.getSchema() : connectionSchemaName;
    }

    /**
     * Adds the database name, environment, host and port to the connection resource and, when a
     * host is configured, the server hosting the database to the catalog.
     * 
     * @param databaseResource           The JDBC Resource representing a single database.
     * @param databaseConnectionResource The identifier {@link Resource} for the connection to the database.
     * @param config                     The collector configuration.
     * @param catalogName                The name of the database catalog.
     * @param databaseAsset              The overall database asset container resource.
     * @param generator                  The {@link KosTerms.StatefulGenerator} object used for generating
     *                                   type safe KOS identifiers for the emitted RDF.
     * @param mintFactory                The {@link MintFactory} object used to generate KOS resources.
     */
    protected void addDatabaseInfoToGraph(Resource databaseResource, Resource databaseConnectionResource, T config, String catalogName, DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        // The server is added only when a host is configured. Its port literal uses the configured
        // port, or getDefaultPort when none is set.
        if (catalogName != null) {
            catalogModel.add(databaseConnectionResource, KosTerms.databaseName, catalogName);
        }
        if (config.getEnvironment() != null) {
            catalogModel.add(databaseConnectionResource, KosTerms.databaseEnvironment, config.getEnvironment());
        }
        if (config.getHost() != null) {
            catalogModel.add(databaseConnectionResource, KosTerms.databaseServer, config.getHost());
            catalogModel.add(databaseConnectionResource, KosTerms.databasePort, ResourceFactory.createTypedLiteral(config.getPort() != null ? config.getPort() : getDefaultPort()));
            // Server IRIs depend on context, subcontext and host, so every database on one host
            // links to the same server resource.
            Server serverResource = generateServer(generator, databaseAsset, mintFactory, config);
            serverResource.host(config.getHost());
            serverResource.addToCatalog(getCatalogResource(), getCollectorResource());
            serverResource.emit();
            catalogModel.add(databaseResource, KosTerms.hostedOn, serverResource.getWrappedResource());
        }
    }

    /**
     * Stub hook to allow collectors to add additional extended database metadata
     * after general database asset metadata is collected.
     *
     * @param config                         The collector configuration.
     * @param databaseResource               The JDBC Resource representing a single database.
     * @param databaseAsset                  The overall database asset container resource.
     * @param environmentContext             The {@link CollectorEnvironmentContext} object.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedDatabaseMetadata(T config, Resource databaseResource, 
                                                   DatabaseAsset databaseAsset,
                                                   CollectorEnvironmentContext environmentContext, 
                                                   ResilientConnection connection, 
                                                   MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Store additional schema metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param schemaResource       The JDBC schema resource to add the metadata to.
     * @param databaseAsset        The {@link DatabaseAsset} object, representing the database.
     * @param databaseSchema       The name of the database schema.
     * @param environmentContext   The {@link CollectorEnvironmentContext} object.
     * @param connection           The {@link ResilientConnection} object, which wraps the JDBC connection.
     */
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset,
                                                 String databaseSchema,
                                                 CollectorEnvironmentContext environmentContext,
                                                 ResilientConnection connection) {
        /* allow for override */
    }

    /**
     * Store additional function metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param databaseProcedures             The list of the database functions that were collected and
     *                                       need extended metadata collected on them.
     * @param selectResolutionContextFactory {@link SelectResolutionContext.Factory} instance for the collector
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedFunctionMetadata(T config, DatabaseAsset databaseAsset,
                                                   String databaseSchema, 
                                                   ResilientConnection connection,
                                                   List<DatabaseProcedure> databaseProcedures,
                                                   SelectResolutionContext.Factory selectResolutionContextFactory,
                                                   MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Stub hook to allow collectors to collect dependency lineage.
     *  
     * @param config                The collector configuration.
     * @param databaseAsset         The overall database asset container resource.
     * @param databaseSchema        The list of the names of the schemas being processed.
     * @param connection            The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param selectResolutionContextFactory 
     *                              {@link SelectResolutionContext.Factory} instance for the collector
     * @param schemasToProcess      The names of the schemas that need their data lineage collected.
     * @param mintFactory           The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectDependenciesLineage(T config, DatabaseAsset databaseAsset,
                                              List<String> databaseSchema, 
                                              ResilientConnection connection,
                                              SelectResolutionContext.Factory selectResolutionContextFactory, 
                                              Set<String> schemasToProcess,
                                              MintFactory mintFactory) {
        /* allow for override */
    }


    /**
     * Store additional stored procedure metadata beyond that from which is abstracted into known
     * KOS entities. By default this only reports that it is not supported.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param databaseStoredProcedures       The list of the database stored procedures that were collected
     *                                       and need extended metadata collected on them.
     * @param selectResolutionContextFactory {@link SelectResolutionContext.Factory} instance for the collector
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedStoredProcedureMetadata(T config, DatabaseAsset databaseAsset,
                                                          String databaseSchema, 
                                                          ResilientConnection connection,
                                                          List<DatabaseProcedure> databaseStoredProcedures,
                                                          SelectResolutionContext.Factory selectResolutionContextFactory,
                                                          MintFactory mintFactory) {
        // Reported once per schema whenever extended metadata is on and a subclass has not
        // overridden this hook.
        getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, 
                "Collector %s does not support harvesting extended stored procedure metadata".formatted(getClass().getName()),
                AbstractJdbcCollector.class);
    }

    /**
     * Store additional trigger metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config               The collector configuration.
     * @param databaseAsset        The overall database asset container resource.
     * @param databaseSchema       The name of the database schema.
     * @param connection           The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory          The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedTriggerMetadata(T config, DatabaseAsset databaseAsset,
                                                  String databaseSchema, 
                                                  ResilientConnection connection,
                                                  MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Store additional user defined type metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedUserDefinedTypeMetadata(T config, DatabaseAsset databaseAsset,
                                                          String databaseSchema, 
                                                          ResilientConnection connection,
                                                          MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Store additional synonym metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedSynonymMetadata(T config, DatabaseAsset databaseAsset,
                                                  String databaseSchema, 
                                                  ResilientConnection connection,
                                                  MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Utility method for identifying the appropriate KOS resource representing a given JDBC
     * function type.
     * 
     * @param functionType JDBC functionType
     * @return KOS resource for function type
     */
    protected Resource getFunctionTypeResource(int functionType) {
        // Finds the DatabaseFunctionType with this number. A number with no matching constant
        // makes get(0) throw IndexOutOfBoundsException.
        return Arrays.stream(DatabaseFunctionType.values())
                .filter(e -> e.getFunctionType() == functionType)
                .map(DatabaseFunctionType::getFunctionTypeResource)
                .toList()
                .get(0);
    }

    /**
     * A key and value appended to every timer name by timer(); see metricTags.
     */
    protected record MetricTag(String key, String value) {
    }

    protected Resource getStoredProcedureTypeResource(int storedProcedureType) {
        // As with function types, a number with no matching constant makes get(0) throw.
        return Arrays.stream(DatabaseStoredProcedureType.values())
                .filter(type -> type.getStoredProcedureType() == storedProcedureType)
                .map(DatabaseStoredProcedureType::getStoredProcedureTypeResource)
                .toList().get(0);
    }

    protected final String getDatabaseLocation(T config) {
        String ret = null;
        if (config != null) {
            // Example: host db1 with no configured port and a default port of 1234 gives db1:1234.
            // No host, or a null config, gives null.
            ret = getDatabaseLocationForHostAndPort(config.getHost(), config.getPort() == null ?
                    getDefaultPort() : config.getPort());
        }
        return ret;
    }

    protected String getSchemaName(ResilientConnection conn) throws SQLException {
        // Connection.getSchema may return null, which extractSchemaName keeps in its set.
        return conn.getConnection().getSchema();
    }

    public static String getDatabaseLocationForHostAndPort(String host, Integer port) {
        // Example: (db1, 5432) gives db1:5432; (db1, null) or (db1, 0) gives db1: with an empty
        // port; a null host gives null whatever the port.
        return (host != null) ? host + ":" + ((port != null && port > 0) ? port : "") : null;
    }

    public Integer getDefaultPort() {
        // Read from the schema model for this collector's database type.
        return DatabaseTypeUtil.getDefaultPort(getKosSchemaModel(), getDatabaseType());
    }

    public boolean usesCaseInsensitiveIdentifiers() {
        // Runs a SPARQL CONSTRUCT over the schema model on every call, keeping the rdfs:label
        // statements of each CaseInsensitiveDatabaseType. The answer is whether this collector's
        // type has a label among them, so a case-insensitive type without an rdfs:label answers
        // false.
        final Model model = SparqlUtil.executeSparqlQuery("prefix kos: <https://open-kos.org/schema/>\n" +
                "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#>\n" +
                "construct { ?s ?p ?o }\n" +
                "where {\n" +
                "    ?s a kos:CaseInsensitiveDatabaseType .\n" +
                "    filter(?p=rdfs:label)\n" +
                "    ?s ?p ?o.\n" +
                "}", getKosSchemaModel());
        return !model.getGraph().find(getDatabaseType().asNode(), RDFS.label.asNode(), Node.ANY).toList().isEmpty();
    }

    // Falls back to the database name when no id is configured.
    protected final String extractDatabaseId(String databaseName, String configDatabaseId) {
        // Example: (sales, null) gives sales; (sales, prod_sales) gives prod_sales. An empty
        // configured id is kept as it is.
        String databaseId = configDatabaseId;
        if (databaseId == null) {
            databaseId = databaseName;
        }
        return databaseId;
    }
    
    protected List<String> extractSchemaName(ResilientConnection connection, T config) {
        // Unites the connection's current schema with the configured schemas in a HashSet, so the
        // list has no particular order. A failure to read the current schema is a warning, and
        // only the configured schemas remain.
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
        // Prefers the connection's catalog when overrideConfiguredDatabaseWithConnectionCatalog is
        // true. Next comes the configured name, if the catalog is null or blank, and last
        // handleMissingDatabaseName. Example: catalog SALES with configured sales gives SALES; a
        // blank catalog with configured sales gives sales.
        String databaseName = null;
        if (overrideConfiguredDatabaseWithConnectionCatalog()) {
            try {
                databaseName = connection.getConnection().getCatalog();
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Connection, "An error occurred " +
                        "getting database name from connection", null, e, AbstractJdbcCollector.class);
            }
        }
        if (configDatabaseName != null && (databaseName == null || databaseName.trim().isEmpty())) {
            databaseName = configDatabaseName;
        }
        if (databaseName == null) {
            databaseName = handleMissingDatabaseName();
        }
        return databaseName;
    }

    protected boolean overrideConfiguredDatabaseWithConnectionCatalog() {
        // When false, the configured name is used and getCatalog is never called.
        return true;
    }

    protected String handleMissingDatabaseName() {
        // Declared without a throws clause, so CollectorException is unchecked. It escapes
        // collectDetail's per-database SQLException handling and stops the run, though the
        // connection factory is still closed in the finally block.
        throw new CollectorException("No database name could be found", null);
    }

    protected final ResilientConnection connect(T config, String databaseName) throws SQLException {
        // Every call opens a new connection that the caller owns and must close, as the
        // try-with-resources blocks in this class do.
        var resilientConnection = new ResilientConnection(connectionFactory, generateJdbcUrl(config, databaseName),
                getConnectionProperties(config));
        resilientConnection.connect();
        return resilientConnection;
    }

    protected Properties getConnectionProperties(T config) {
        // The configured JDBC properties are merged with the user and password.
        return JdbcUtil.getConnectionProperties(config.getUser(), config.getPassword(), config.getJdbcProperties());
    }

    public static JdbcUrl extractUrlDetails(String connectionUrl) {
        // Only builds the matcher; how a match, or no match, becomes a JdbcUrl is up to
        // JdbcUrl.from.
        final Matcher m = genericHostPattern.matcher(connectionUrl);
        return JdbcUrl.from(m);
    }

    public static JdbcUrl getJdbcUrl(String dbServer, String dbType) {
        String urlScheme = dbType.toLowerCase(Locale.ROOT) + "://";
        if (!dbServer.startsWith(urlScheme)) {
            dbServer = urlScheme + dbServer;
        }
        JdbcUrl url = extractUrlDetails(dbServer);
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
        // A type number unknown to JDBCType falls back to OTHER with a warning. The warning
        // identifies the column by its ordinal position, not by its name.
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
        // Before lookup, cuts a trailing size or precision: the regex keeps the leading run of
        // letters, underscores and spaces when at least two characters follow it. Example:
        // varchar(255) gives VARCHAR, and NUMBER(10,2) gives NUMBER, mapped to DECIMAL. INT4 is
        // too short to be cut and maps to INTEGER, while INT8 stays OTHER and is logged at debug.
        // Null gives OTHER.
        JDBCType dataType = JDBCType.OTHER;
        if (typeString != null) {
            String baseTypeName = typeString.replaceAll("^([A-Za-z_ ]+)[^A-Za-z_ ].+", "$1");
            String editedType = baseTypeName.toUpperCase();
            try {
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
                    default -> log.debug("Encountered non-standard type " + typeString +
                            (index > 0 ? " at column " + index : ""));
                }
            }
        }
        return dataType;
    }

    protected static Date convertStringToDate(String dateTime) {
        // Parses text in the pattern yyyy-MM-dd HH:mm:ss.SSS in the default time zone. Null or
        // unparseable input gives null, the latter logged at debug. SimpleDateFormat is lenient by
        // default, so out-of-range fields roll over instead of failing. A new formatter is made
        // per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = null;
        try {
            date = dateTime == null ? null : inputFormat.parse(dateTime);
        } catch (ParseException pe) {
            log.debug("Date/time value " + dateTime + " could not be parsed.");
        }
        return date;
    }

    protected static <K extends Comparable<? super K>, V> LinkedHashMap<K, V> sortedCopyOf(Map<K, V> map) {
        // Returns a new LinkedHashMap in ascending key order. The merge function never runs
        // because source keys are unique, and a null key would make the sort throw.
        return map.entrySet()
                .stream()
                .sorted(Map.Entry.comparingByKey())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> b, LinkedHashMap::new));
    }

    /**
     * Called last for each database, after dependency lineage, with column names grouped by schema
     * and table.
     */
    protected void postConvert(T config, ResilientConnection connection, DatabaseAsset databaseAsset,
                               Map<String, Map<String, Set<String>>> schemaTableColumnMap, MintFactory mintFactory) {
    }

    /**
     * Used for the catalog's hasDatabaseType, the default port, the case-insensitivity check and
     * the collector context lookup.
     */
    public abstract Resource getDatabaseType();

    protected Set<String> getInformationSchemaNames() {
        // Names excluded under catalog-all-schemas unless include-information-schema is set. An
        // empty set makes convert warn that exclusion is unsupported.
        return Collections.emptySet();
    }

    protected CollectorEnvironmentContext initContext(T config, String databaseName) {
        // Called once per database before connecting; the context holds the key caches for that
        // database only.
        return CollectorEnvironmentContext.builder().build();
    }

    protected boolean isStatisticsImplemented() {
        // When false and statistics are enabled, collectDatabaseSchema reports that statistics are
        // unavailable instead of running them.
        return true;
    }

    @Override
    public KosJdbcDryRunResult dryRun(T config, MintFactory mintFactory) {
        // Tests only the first configured database. Connecting sets canConnect, and listing all
        // schemas through getSchemas() sets canAuthenticate. Any exception marks the result
        // unsuccessful, and one thrown while listing schemas leaves canConnect true. Events go to
        // a logging reporter rather than the collector's event reporter, and no catalog statements
        // are written.
        KosJdbcDryRunResult.KosJdbcDryRunResultBuilder<?, ?> resultBuilder = KosJdbcDryRunResult.builder();
        final EventReporter eventReporter = LogbackEventReporter.forSource(AbstractJdbcCollector.class);
        if (config.getDatabase() == null || config.getDatabase().isEmpty()) {
            String message = "dry run is not supported when configuration does not specify a single specific database";
            resultBuilder.message(message).success(false);
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
        } else {
            if (config.getDatabase().size() > 1) {
                String message = "dry run specified with multiple databases; only the first database will be tested for valid connection";
                // The message is kept on success as well, so a successful result can still carry
                // this warning text.
                resultBuilder.message(message);
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
            }
            String database = config.getDatabase().get(0);
            try (final Timer.Context ignored = timer("dryRun");
                 // test connection
                 final ResilientConnection resilientConnection = connect(config, database)) {
                DatabaseMetaData databaseMetaData = resilientConnection.getConnection().getMetaData();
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
        // A warning rather than an error, so collection goes on. The task description comes first,
        // followed by the standard connection explanation.
        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Connection,
                LogbackEventReporter.checkMessageFormat(descriptionOfFailedTask) + " Unable to establish a connection, the connection " +
                        "may have closed and was unable to reestablish, or a database error occurred getting " +
                        "metadata from the database.", "See the log for more information.", throwable,
                AbstractJdbcCollector.class);
    }

    protected Timer.Context timer(String name) {
        // Names timers like jdbc.getSchemas[kos-collector:FooCollector], so each concrete
        // collector class gets its own timer series. The returned context records the elapsed time
        // when closed, which the try-with-resources blocks do.
        List<MetricTag> tags = metricTags();
        String tagsSuffix = tags.isEmpty() ? "" :
                "[%s]".formatted(tags.stream()
                        .map(tag -> tag.key() + ":" + tag.value())
                        .collect(Collectors.joining(",")));
        return metrics.timer(MetricRegistry.name("jdbc", name) + tagsSuffix)
                .time();
    }

    protected List<MetricTag> metricTags() {
        // Override to add tags; each one appears as key:value, comma-separated inside the
        // brackets.
        return List.of(new MetricTag("kos-collector", this.getClass().getSimpleName()));
    }

    protected Database generateDatabase(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, MintFactory mintFactory, T config) {
        // The IRI comes from context, subcontext, location and id; the database name plays no
        // part, so two databases with the same id and location share one resource.
        DatabaseIriParameters databaseIriParameters = getDatabaseIriParameters(databaseAsset, config);
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }

    protected String getDatabaseIri(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, MintFactory mintFactory, T config) {
        DatabaseIriParameters databaseIriParameters = getDatabaseIriParameters(databaseAsset, config);
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.coinDatabaseIri(databaseIriParameters, databaseMint);
    }

    protected DatabaseIriParameters getDatabaseIriParameters(DatabaseAsset databaseAsset, T config) {
        // A non-empty configured context and subcontext take priority over the asset's; see
        // resolveContext.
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

    protected ServerIriParameters getServerIriParameters(DatabaseAsset databaseAsset, T config) {
        // Context, subcontext and host are the only inputs, so the port plays no part in the
        // server IRI.
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return ServerIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .host(config.getHost())
                .build();
    }

    protected DatabaseSchema generateDatabaseSchema(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, MintFactory mintFactory, T config) {
        // Passing a null config, as createDatabaseSchemaResource does, makes the asset's context
        // and subcontext apply.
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
        // Builds its own generator from config.getIriBase, so config must not be null here, unlike
        // the IRI helpers that accept a null config.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseTableIriParameters databaseTableIriParameters = getDatabaseTableIriParameters(databaseAsset, schemaName, tableName, config);
        DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }

    protected String getDatabaseTableIri(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, T config) {
        // With a null config, resolveContext uses the asset's context and subcontext.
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
        return DatabaseViewIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(viewName)
                .build();
    }

    protected DatabaseMaterializedView generateDatabaseMaterializedView(KosTerms.StatefulGenerator generator,
                                                                        DatabaseAsset databaseAsset, String schemaName, String viewName,
                                                                        MintFactory mintFactory) {
        // Materialized view, stored procedure, function and synonym parameters take context and
        // subcontext straight from the asset, without resolveContext.
        DatabaseMaterializedViewIriParameters viewIriParameters = getDatabaseMaterializedViewIriParameters(databaseAsset, schemaName, viewName);
        DatabaseMaterializedViewMint viewMint = mintFactory.getMintFor(DatabaseMaterializedViewIriParameters.class);
        return generator.generateDatabaseMaterializedView(viewIriParameters, viewMint);
    }


    protected String getDatabaseMaterializedViewIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaname, String matViewName, MintFactory mintFactory) {
        DatabaseMaterializedViewIriParameters databaseMaterializedViewIriParameters = getDatabaseMaterializedViewIriParameters(databaseAsset, schemaname, matViewName);
        DatabaseMaterializedViewMint databaseMaterializedViewMint = (DatabaseMaterializedViewMint) mintFactory.getMintFor(DatabaseMaterializedViewIriParameters.class);
        return stateful.coinDatabaseMaterializedViewIri(databaseMaterializedViewIriParameters, databaseMaterializedViewMint);
    }

    protected DatabaseMaterializedViewIriParameters getDatabaseMaterializedViewIriParameters(DatabaseAsset databaseAsset, String schemaname, String matViewName) {
        return DatabaseMaterializedViewIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaname)
                .table(matViewName)
                .build();
    }

    protected DatabaseColumn generateDatabaseColumn(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String tableName, String columnName, MintFactory mintFactory, T collectorConfig) {
        // The cast to DatabaseColumnMint depends on the mint factory returning that type for
        // DatabaseColumnIriParameters; any other mint would throw ClassCastException.
        DatabaseColumnIriParameters databaseColumnIriParameters = getDatabaseColumnIriParameters(databaseAsset, schemaName, tableName, columnName, collectorConfig);
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn databaseColumn = stateful.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
        return databaseColumn;
    }

    protected String getDatabaseColumnIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String tableName, String columnName, MintFactory mintFactory, T collectorConfig) {
        // Coins only the IRI string without creating a column object; callers turn it into a
        // resource in catalogModel.
        DatabaseColumnIriParameters databaseColumnIriParameters = getDatabaseColumnIriParameters(databaseAsset, schemaName, tableName, columnName, collectorConfig);
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        String databaseColumnIri = stateful.coinDatabaseColumnIri(databaseColumnIriParameters, databaseColumnMint);
        return databaseColumnIri;
    }

    protected DatabaseColumnIriParameters getDatabaseColumnIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName, String columnName, T collectorConfig) {
        String context = resolveContext(collectorConfig, databaseAsset);
        String subcontext = resolveSubContext(collectorConfig, databaseAsset);
        return DatabaseColumnIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .column(columnName)
                .build();
    }

    protected String resolveContext(T collectorConfig, DatabaseAsset asset) {
        // Prefer the configured context, otherwise use the asset's
        return collectorConfig != null && !StringUtils.isEmpty(collectorConfig.getContext())
                ? collectorConfig.getContext()
                : asset.getContext();
    }

    protected String resolveSubContext(T collectorConfig, DatabaseAsset asset) {
        // Prefer the configured subcontext, otherwise use the asset's
        return collectorConfig != null && !StringUtils.isEmpty(collectorConfig.getSubContext())
                ? collectorConfig.getSubContext()
                : asset.getSubContext();
    }

    protected DatabaseStoredProcedure generateDatabaseStoredProcedure(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String procedureName, MintFactory mintFactory) {
        DatabaseStoredProcedureIriParameters databaseStoredProcedureIriParameters = getDatabaseStoredProcedureIriParameters(databaseAsset, schemaName, procedureName);
        DatabaseStoredProcedureMint databaseStoredProcedureMint = (DatabaseStoredProcedureMint) mintFactory.getMintFor(DatabaseStoredProcedureIriParameters.class);
        DatabaseStoredProcedure databaseStoredProcedure = stateful.generateDatabaseStoredProcedure(databaseStoredProcedureIriParameters, databaseStoredProcedureMint);
        return databaseStoredProcedure;
    }

    protected String getDatabaseStoredProcedureIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String procedureName, MintFactory mintFactory) {
        DatabaseStoredProcedureIriParameters databaseStoredProcedureIriParameters = getDatabaseStoredProcedureIriParameters(databaseAsset, schemaName, procedureName);
        DatabaseStoredProcedureMint databaseStoredProcedureMint = (DatabaseStoredProcedureMint) mintFactory.getMintFor(DatabaseStoredProcedureIriParameters.class);
        String databaseStoredProcedureIri = stateful.coinDatabaseStoredProcedureIri(databaseStoredProcedureIriParameters, databaseStoredProcedureMint);
        return databaseStoredProcedureIri;
    }

    protected DatabaseStoredProcedureIriParameters getDatabaseStoredProcedureIriParameters(DatabaseAsset databaseAsset, String schemaName, String procedureName) {
        // The procedure name goes into specificName, so callers pass the specific name to keep
        // overloads apart.
        return DatabaseStoredProcedureIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .specificName(procedureName)
                .build();
    }

    protected DatabaseFunction generateDatabaseFunction(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String functionName, MintFactory mintFactory) {
        DatabaseFunctionIriParameters databaseFunctionIriParameters = getDatabaseFunctionIriParameters(databaseAsset, schemaName, functionName);
        DatabaseFunctionMint databaseFunctionMint = (DatabaseFunctionMint) mintFactory.getMintFor(DatabaseFunctionIriParameters.class);
        DatabaseFunction databaseFunction = stateful.generateDatabaseFunction(databaseFunctionIriParameters, databaseFunctionMint);
        return databaseFunction;
    }

    protected String getDatabaseFunctionIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String functionName, MintFactory mintFactory) {
        DatabaseFunctionIriParameters databaseFunctionIriParameters = getDatabaseFunctionIriParameters(databaseAsset, schemaName, functionName);
        DatabaseFunctionMint databaseFunctionMint = (DatabaseFunctionMint) mintFactory.getMintFor(DatabaseFunctionIriParameters.class);
        String stateIri = stateful.coinDatabaseFunctionIri(databaseFunctionIriParameters, databaseFunctionMint);
        return stateIri;
    }

    protected DatabaseFunctionIriParameters getDatabaseFunctionIriParameters(DatabaseAsset databaseAsset, String schemaName, String functionName) {
        // Like procedures, functions are identified by the specific name passed as functionName.
        return DatabaseFunctionIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .specificName(functionName)
                .build();
    }

    protected DatabaseSynonym generateDatabaseSynonym(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String synonymName, MintFactory mintFactory) {
        DatabaseSynonymIriParameters databaseSynonymIriParameters = getDatabaseSynonymIriParameters(databaseAsset, schemaName, synonymName);
        DatabaseSynonymMint databaseSynonymMint = (DatabaseSynonymMint) mintFactory.getMintFor(DatabaseSynonymIriParameters.class);
        DatabaseSynonym databaseSynonym = stateful.generateDatabaseSynonym(databaseSynonymIriParameters, databaseSynonymMint);
        return databaseSynonym;
    }

    protected String getDatabaseSynonymIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String synonymName, MintFactory mintFactory) {
        DatabaseSynonymIriParameters databaseSynonymIriParameters = getDatabaseSynonymIriParameters(databaseAsset, schemaName, synonymName);
        DatabaseSynonymMint databaseSynonymMint = (DatabaseSynonymMint) mintFactory.getMintFor(DatabaseSynonymIriParameters.class);
        String stateIri = stateful.coinDatabaseSynonymIri(databaseSynonymIriParameters, databaseSynonymMint);
        return stateIri;
    }

    protected DatabaseSynonymIriParameters getDatabaseSynonymIriParameters(DatabaseAsset databaseAsset, String schemaName, String synonymName) {
        // Synonyms are keyed by their plain name within the schema.
        return DatabaseSynonymIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .synonym(synonymName)
                .build();
    }

    /**
     * Checks if a table type represents indexable database content.
     *
     * @param tableType the table type
     * @return true if the table type is indexable (TABLE or MATERIALIZED VIEW)
     */
    protected boolean isIndexableTableType(String tableType) {
        // Plain views are not in this list, so harvestMetadataTableIndexInfo never asks the driver
        // for view indexes.
        return "TABLE".equals(tableType) ||
               "MATERIALIZED VIEW".equals(tableType) ||
               "MATERIALIZED_VIEW".equals(tableType);
    }

    // Index type 0 is JDBC's table statistics entry, not a real index
    protected boolean shouldSkipIndexType(short indexType) {
        return indexType == 0;
    }


    /**
     * Represents a primary key constraint result.
     */
    public static final @Data class PrimaryKeyResult {
        /**
         * PK_NAME may be null for an unnamed key.
         */
        private final String keyName;
        private final String columnName;
        /**
         * 1-based position of the column within the key, from KEY_SEQ; collectPrimaryKeys sorts by
         * it.
         */
        private final int keySeq;

        public PrimaryKeyResult(String keyName, String columnName, int keySeq) {
            this.keyName = keyName;
            this.columnName = columnName;
            this.keySeq = keySeq;
        }

        /**
         * Create PrimaryKeyResult from ResultSet.
         *
         * @param rs ResultSet
         * @return PrimaryKeyResult
         * @throws SQLException if column access fails
         */
        public static PrimaryKeyResult fromResultSetRow(ResultSet rs) throws SQLException {
            // Reads the standard getPrimaryKeys columns by label from the current row.
            String keyName = rs.getString("PK_NAME");
            String columnName = rs.getString("COLUMN_NAME");
            int keySeq = rs.getInt("KEY_SEQ");
            return new PrimaryKeyResult(keyName, columnName, keySeq);
        }

    }

    /**
     * Represents a foreign key constraint result (imported key).
     */
    public static final @Data class ForeignKeyResult {
        /**
         * Catalog of the referenced table (PKTABLE_CAT); may be null.
         */
        private String pkDb;
        /**
         * Catalog of the referencing table (FKTABLE_CAT), compared with pkDb to spot keys that
         * reach another database.
         */
        private String fkDb;
        private String pkSchema;
        private String pkTableName;
        private String pkColumnName;
        /**
         * The referencing column in the harvested table; used as the group key when fkName is
         * null.
         */
        private String fkColumnName;
        /**
         * May be null; collectForeignKeys then groups the key by its column.
         */
        private String fkName;
        /**
         * KEY_SEQ, written as listIndex on both the source and the target entry of one key column.
         */
        private int seq;

        public ForeignKeyResult(String pkDb, String fkDb, String pkSchema, String pkTableName,
                String pkColumnName, String fkColumnName, String fkName, int seq) {
            this.pkDb = pkDb;
            this.fkDb = fkDb;
            this.pkSchema = pkSchema;
            this.pkTableName = pkTableName;
            this.pkColumnName = pkColumnName;
            this.fkColumnName = fkColumnName;
            this.fkName = fkName;
            this.seq = seq;
        }

        /**
         * Gets the primary key table's DatabaseAsset, resolving cross-database references.
         * For cross-database FKs (where pkDb is set and differs from fkDb),
         * this creates a DatabaseAsset for the external PK database.
         *
         * @param currentContext    Current context
         * @param currentSubContext Current subcontext
         * @param currentLocation   Current location
         * @param currentDb         Current database ID
         * @return DatabaseAsset representing the PK table's database
         */
        public DatabaseAsset getPkDatabaseAsset(String currentContext, String currentSubContext,
                String currentLocation, String currentDb) {
            // For cross-database FKs, use the pkDb instead of currentDb
            String targetDb = (pkDb != null && !pkDb.isEmpty() && !pkDb.equals(fkDb))
                    ? pkDb
                    : currentDb;
            // Only context, subcontext, location and id are set. The name stays null, and column
            // IRI parameters do not read it.
            return DatabaseAsset.builder()
                    .context(currentContext)
                    .subContext(currentSubContext)
                    .location(currentLocation)
                    .id(targetDb)
                    .build();
        }

        /**
         * Create ForeignKeyResult from ResultSet.
         */
        public static ForeignKeyResult fromResultSetRow(ResultSet rs) throws SQLException {
            // Reads the standard getImportedKeys columns by label from the current row.
            return new ForeignKeyResult(
                    rs.getString("PKTABLE_CAT"),
                    rs.getString("FKTABLE_CAT"),
                    rs.getString("PKTABLE_SCHEM"),
                    rs.getString("PKTABLE_NAME"),
                    rs.getString("PKCOLUMN_NAME"),
                    rs.getString("FKCOLUMN_NAME"),
                    rs.getString("FK_NAME"),
                    rs.getInt("KEY_SEQ")
            );
        }
    }

    /**
     * A table or view read from DatabaseMetaData.getTables; the resource is set once it is
     * catalogued.
     */
    @Data
    @lombok.Builder
    public static class BaseTableMetadata {
        private String tableName;
        /**
         * The driver's schema or, when that is null, the schema being harvested. Key lookups treat
         * null as the empty string.
         */
        private String parentTableSchemaName;
        private String remarks;
        /**
         * Raw TABLE_TYPE text, compared exactly with the searched type names.
         */
        private String tableType;
        private String databaseName;
        /**
         * Null until the object is catalogued, and stays null if creation failed; index linking
         * and sample data check it.
         */
        private Resource tableResource;
        @lombok.Builder.Default
        private Map<String, String> extendedMetaData = new HashMap<>();
    }

    /**
     * A column read from DatabaseMetaData.getColumns.
     */
    @Data
    @lombok.Builder
    public static class ColumnMetadata {
        private String databaseSchema;
        private String tableName;
        private String columnName;
        /**
         * java.sql.Types code. Values outside JDBCType become OTHER in getJDBCTypeResource, and
         * the code is also passed to SampleDataPackager.
         */
        private int dataTypeNum;
        private String typeName;
        private int columnSize;
        /**
         * 0 when the driver reports NULL. It is written to the catalog only for decimal-like types
         * but is passed to every dialect type test.
         */
        private int decimalDigits;
        /**
         * Raw NULLABLE code; read it through isNullable.
         */
        private int nullable;
        private String remarks;
        private String defaultValue;
        /**
         * ORDINAL_POSITION, 1-based, or 0 when the driver reports NULL.
         */
        private int columnIndex;
        /**
         * Set only for columns of catalogued tables, and passed to classification as each
         * DataSample's item resource.
         */
        private Resource columnResource;

        /** DatabaseMetaData.NULLABLE: null when the driver does not know. */
        public Boolean isNullable() {
            // Example: columnNoNulls gives false and columnNullable gives true.
            return nullable == DatabaseMetaData.columnNullableUnknown ? null : nullable == DatabaseMetaData.columnNullable;
        }
    }

    /**
     * State kept for one database while it is collected, such as the schema-level key results.
     */
    @Data
    @lombok.Builder
    public static class CollectorEnvironmentContext {
        /**
         * Database pattern, then schema ('' for none), then table, then key rows. getPrimaryKeys
         * fills it lazily in schema-level mode.
         */
        @lombok.Builder.Default
        private Map<String, Map<String, Map<String, List<PrimaryKeyResult>>>> primaryKeyResultMap = new HashMap<>();
        /**
         * Same shape as the primary key map, with tables keyed by FKTABLE_NAME.
         */
        @lombok.Builder.Default
        private Map<String, Map<String, Map<String, List<ForeignKeyResult>>>> foreignKeyResultMap = new HashMap<>();
        /** Named values a collector learns about its database, such as the Snowflake account. */
        @lombok.Builder.Default
        private Map<String, String> stringProperties = new HashMap<>();
        /** Named switches, such as whether Databricks Unity Catalog is on. */
        @lombok.Builder.Default
        private Map<String, Boolean> booleanProperties = new HashMap<>();
        /** Columns by table, when a collector reads them ahead of the column harvest. */
        @lombok.Builder.Default
        private Map<String, List<ColumnMetadata>> tableColumnMap = new HashMap<>();
    }

    /**
     * A stored procedure or function read from DatabaseMetaData.
     */
    @Data
    @lombok.experimental.SuperBuilder
    public static class DatabaseProcedure {
        private String name;
        /**
         * Unique name from SPECIFIC_NAME, or the plain name when that column is absent; used for
         * the IRI and localId.
         */
        private String specificName;
        /**
         * FUNCTION_TYPE or PROCEDURE_TYPE code, 0 when the column is absent or SQL NULL.
         */
        private Short type;
        private String remarks;
        /**
         * Set only on entries that passed the filter and were catalogued.
         */
        private Resource resource;
    }

    /**
     * An index is keyed by its name and its DatabaseMetaData index type.
     */
    public record IndexKey(String indexName, short indexType) {
    }

    /**
     * One index with its columns by ordinal position.
     */
    @Data
    public static class IndexData {
        private final String indexName;
        private final short indexType;
        /**
         * Null until the first row of the index fills the index-level fields.
         */
        private Boolean nonUnique;
        private String indexQualifier;
        /**
         * For an index row, JDBC's CARDINALITY is the number of unique values in the index; it is
         * stored as 0 when the driver reports NULL.
         */
        private Long cardinality;
        /**
         * Pages used by the index, from PAGES; 0 when the driver reports NULL.
         */
        private Long pages;
        /**
         * FILTER_CONDITION text, or null when the index has none.
         */
        private String filterCondition;
        /**
         * Keyed by ordinal position, so iteration gives the index's column order.
         */
        private final SortedMap<Integer, ColumnInfo> columns = new TreeMap<>();
    }

    /**
     * An index column with its sort sequence.
     */
    @Data
    public static class ColumnInfo {
        private final String columnName;
        /**
         * ASC_OR_DESC: A for ascending, D for descending, or null when the driver does not report
         * a sort order.
         */
        private final String sortSequence;
    }
}
