package org.garvora.collectors.jdbc;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.google.common.annotations.VisibleForTesting;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.JDBCType;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.FrontsNode;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.sdc.ClassificationService;
import org.garvora.events.EventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.RdfUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Slf4j
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {
	
    protected static final String TYPE_TABLE = "TABLE";
    protected static final String TYPE_VIEW = "VIEW";
    protected static final String TYPE_EXTERNAL_TABLE = "EXTERNAL TABLE";
    protected static final String TYPE_MATERIALIZED_VIEW = "MATERIALIZED VIEW";
    protected static final String TYPE_MATERIALIZED_VIEW_UNDERSCORE = "MATERIALIZED_VIEW";
	protected static final String COLLECTOR_CATEGORY="Database";
	private static final int SAMPLE_DATA_MAX_ATTEMPTS=3;

	/**
	 * Compared as graph nodes because collectColumn checks jdbcTypeResource.asNode(). Set.of
	 * rejects duplicate entries at class load.
	 */
	public static final Set<Node> DECIMAL_TYPE_NODES = Set.of(
		KosTerms.JDBC_TYPE_DOUBLE,
		KosTerms.JDBC_TYPE_DECIMAL,
		KosTerms.JDBC_TYPE_FLOAT,
		KosTerms.JDBC_TYPE_NUMERIC,
		KosTerms.JDBC_TYPE_REAL
	).stream().map(FrontsNode::asNode).collect(Collectors.toSet());

	/**
	 * Built once at class load from the schema model's jdbcTypeNumber triples. Each object must be
	 * an Integer literal that is a valid JDBCType code, and no code may appear twice, otherwise
	 * class initialisation fails.
	 */
	public static final Map<JDBCType, Resource> JDBC_TYPE_MAP = getKosSchemaModel().getGraph()
			.find(Node.ANY, KosTerms.jdbcTypeNumber.asNode(), Node.ANY).toList().stream()
			.collect(Collectors.toMap(
					t -> JDBCType.valueOf(((Integer)t.getObject().getLiteralValue()).intValue()),
					t -> ResourceFactory.createResource(t.getSubject().getURI())));

	private static final Pattern genericHostPattern = Pattern.compile(".*:\\/\\/(?<host>[^:]*):?(?<port>\\d*)?[\\/|;]?(?<db>[^?\\s]*)?\\??");

	@VisibleForTesting
	private final ConnectionFactory connectionFactory;
	private final MetricRegistry metrics;
	private final ConcurrentHashMap<String,Resource> agentResourceCache = new ConcurrentHashMap<>();
	private final ClassificationServiceFactory classificationServiceFactory;

	protected AbstractJdbcCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics,
									@NonNull Model model) {
		// The default factory creates no classification service when the classification base URL
		// is empty.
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
	
	public abstract JdbcDialect getJdbcDialect();

	@Override
	protected void collectDetail(T config, MintFactory mintFactory) {
		// Cleared at the start of each run so agent resources from an earlier run are not reused.
		agentResourceCache.clear();
		// One factory is shared by every database harvested in this run.
		SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();

		checkInformationSchemaOption(config);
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

				// Each configured database is opened once only to resolve its real name and id. A
				// failing one is reported and skipped, and the rest continue.
				config.getDatabase().forEach(database -> {
					try (Timer.Context ignored = timer("getDatabaseDetail");
						 ResilientConnection resilientConnection = connect(config, database)) {
						String databaseName = extractDatabaseName(resilientConnection, database);
						String databaseId = extractDatabaseId(databaseName, finalConfigDatabaseId);
						// Keyed by the resolved name, so two configured entries that resolve to
						// the same database collapse into one harvest.
						databaseToDatabaseIdMap.put(databaseName, databaseId);
					} catch (SQLException sqlException) {
						handleInitialConnectionException(sqlException);
					}
				});
			} else {
				// With no database list, a database id alone harvests nothing: the warning is
				// reported and the map stays empty.
				if (config.getDatabaseId() != null) {
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "database-id is not supported when multiple databases are harvested. database name will be used as the database id.", AbstractJdbcCollector.class);
				} else {
					try {
						// The default getAllDatabases returns an empty set, so nothing is
						// harvested unless a subclass overrides it.
						getAllDatabases(config).stream().filter(config::shouldHarvestDatabase).forEach(database -> databaseToDatabaseIdMap.put(database, database));
					} catch (SQLException sqlException) {
						handleInitialConnectionException(sqlException);
					}
				}
			}
			// Sorted so databases are harvested in a stable order. A fresh connection is opened
			// per database, and an SQLException in one does not stop the others.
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
			// Runs even when every database failed to connect.
			collectAdditionalServerDetail(config, mintFactory);
		} finally {
			// Runs even if a runtime exception escapes. Close failures are only logged, so they
			// never replace an earlier exception.
			try {
				log.debug("Cleaning up connection factory");
				connectionFactory.close();
			} catch (Exception e) {
				log.warn("Failed to clean up connection factory", e);
			}
		}
	}

	protected void collectAdditionalServerDetail(T config, MintFactory mintFactory) {
		// do nothing by default; override in subclasses if additional server-level metadata is desired
	}

	public abstract String generateJdbcUrl(T config, String database);

	/**
	 * Fetch the set of database names that are available. This is used when no explicit database is configured.
	 *
	 * It will return empty set if the collector does not support harvesting from multiple databases.
	 */
	protected Set<String> getAllDatabases(T config) throws SQLException {
		getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "This collector does not support harvesting from multiple databases", "Please specify an explicit database using --database", AbstractJdbcCollector.class);
		return Collections.emptySet();
	}

	private void checkInformationSchemaOption(T config) {
		// Only a warning; the information schema setting itself is left unchanged.
		if (config.isIncludeInformationSchema() && !config.isCatalogAllSchemas()) {
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, "The --include-information-schema is only applicable when used with the --all-schemas option. The --include-information-schema option will be ignored.", AbstractJdbcCollector.class);
		}
	}

	private void handleInitialConnectionException(SQLException sqlException) {
		if (isAuthenticationError(sqlException)) {
			getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, "An error occurred connecting to the database, failure to authenticate.", "Check the credentials used and try again.", sqlException, AbstractJdbcCollector.class);
		} else {
			getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection, "An error occurred connecting to the database", "See the log for more information.", sqlException, AbstractJdbcCollector.class);
		}
	}

    @VisibleForTesting
    protected final void convert(ResilientConnection connection, T config, CollectorEnvironmentContext environmentContext,
								 String databaseName, String databaseId, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
		getEventReporter().reportStatusUpdateInfo("Starting metadata collection of database %s at JDBC URL: %s".formatted(databaseName, generateJdbcUrl(config, databaseName)), AbstractJdbcCollector.class);

		List<String> databaseSchema = extractSchemaName(connection, config);

		try {
			DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
			getEventReporter().reportStatusUpdateInfo("Connected to database %s, version %s".formatted(databaseMetaData.getDatabaseProductName(), databaseMetaData.getDatabaseProductVersion()), AbstractJdbcCollector.class);

			// Add database to catalog
			DatabaseAsset databaseAsset = DatabaseAsset.builder()
					.context(config.getContext()).subContext(config.getSubContext())
					.location(getDatabaseLocation(config)).id(databaseId).name(databaseName).build();

			KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

			Resource db = catalogDatabase(config, databaseAsset, generator, mintFactory);
			getEventReporter().reportStatusUpdateInfo("Database resource IRI: %s".formatted(db.getURI()), AbstractJdbcCollector.class);

			if(!config.isDisableExtendedMetadata()) {
				collectExtendedDatabaseMetadata(config, db, databaseAsset, environmentContext, connection, mintFactory);
			}

			// A set, so a schema requested twice is processed once.
			Set<String> schemasToProcess = new HashSet<>();
			if (supportsSchemas()) {
				Set<String> allSchemas = getSchemas(config, databaseName, environmentContext, databaseMetaData);

				if (config.isCatalogAllSchemas()) {
					// if --catalog-all-schemas is set. Get the set of all schemas present in the target database.
					Set<String> informationSchemaNames = getInformationSchemaNames();

					// log a warning if no information schema names are known
					if (informationSchemaNames.isEmpty()) {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
								"This collector does not support excluding the information schema, or does not have a queryable information schema.",
								AbstractJdbcCollector.class);
					}

					// The information schema is dropped unless explicitly included. If no
					// information schema names are known, nothing is dropped.
					allSchemas.stream()
								.filter(catalogSchema -> config.isIncludeInformationSchema() ||
									!informationSchemaNames.contains(catalogSchema))
								.filter(config::shouldHarvestSchema)
								.forEach(schemasToProcess::add);
				} else {
					// Requested schemas go through the literal identifier converter before being
					// compared with names read from metadata. Unknown ones are warned about and
					// skipped.
					getMetadataSchemaPatternValue(config, databaseSchema).stream()
							.filter(Objects::nonNull)
							.map(s -> getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(s))
								.forEach( requestedSchema -> {
									// warn if the requested schema does not exist
									if (allSchemas.contains(requestedSchema)) {
										schemasToProcess.add(requestedSchema);
									} else {
										getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
												"Requested schema %s in database %s does not exist or is not accessible".formatted(requestedSchema, databaseName),
												AbstractJdbcCollector.class);
									}
								});
				}
			} else {
				// Without schema support the requested values are taken as given, with no
				// conversion or existence check.
				getMetadataSchemaPatternValue(config, databaseSchema).stream()
						.filter(Objects::nonNull)
						.forEach(schemasToProcess::add);
			}

			// May be null: the default factory returns null when no classification base URL is
			// set. Everything that receives it must accept null.
			ClassificationService sdcService = this.classificationServiceFactory.create(config, getEventReporter());
			Map<String,Map<String,Set<String>>> schemaTableColumnMap = new HashMap<>();
			// Sorted so schemas are processed in a stable order.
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
			// Curation properties are added once, after every schema has been collected.
			if (sdcService!=null) {
				sdcService.addCatalogCurationProperties(getCatalogModel(), getCollectorExecutionResource());
			}
			// Lineage runs after all schemas are catalogued and is limited to the schemas chosen
			// above.
			if (!config.isDisableLineage()) {
				collectDependenciesLineage(config, databaseAsset, databaseSchema, connection, selectResolutionContextFactory, schemasToProcess, mintFactory);
			}

			// Receives schema name to table name to column names for every processed schema.
			postConvert(config, connection, databaseAsset, schemaTableColumnMap, mintFactory);
		} catch (SQLException e) {
			// Stops cataloguing this database only; the caller goes on to the next one.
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
		// On an SQLException the names read so far, possibly none, are returned after a warning.
		// Every requested schema may then be reported as missing.
		Set<String> allSchemas = new HashSet<>();
		try (Timer.Context ignored = timer("getSchemas");
			 ResultSet rs = databaseMetaData.getSchemas(getMetadataDatabasePatternValue(databaseName), null)) {

			while (rs.next()) {
				// Goes through the overridable getter so drivers that return differently
				// normalised names can adjust them.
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
		return true;
	}

	/**
	 * Add the database to the RDF model.
	 */
	protected final Resource catalogDatabase(T config, DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator,
											 MintFactory mintFactory) {
		Database database = generateDatabase(config, databaseAsset, generator, mintFactory);
		// The database must be emitted to the catalog before the extra properties below are
		// attached to its resource.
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
		return generateDatabase(generator, databaseAsset, mintFactory, config);
	}

    /**
     * Some databases may need to override this to modify the database pattern passed to the JDBC metadata calls.
     * @param connectionDatabaseName
     * @return
     */
    protected String getMetadataDatabasePatternValue(String connectionDatabaseName) {
        return connectionDatabaseName;
    }

	/**
	 * Only plain tables by default; subclasses add other table types.
	 */
	protected String[] getTableTypesToSearch() { return new String[]{TYPE_TABLE}; }

	protected String[] getViewTypesToSearch(T config) {
		// The default ignores config; overrides may use it to choose view types.
		return new String[] { TYPE_VIEW, TYPE_MATERIALIZED_VIEW };
	}

	/**
	 * SQLSTATE class "28" is the standard class for invalid authorization, so "28000" or "28P01"
	 * counts. A null state or one that is not five characters long is treated as a plain
	 * connection error.
	 */
	protected boolean isAuthenticationError(SQLException ex) {
		return (ex.getSQLState() != null
						&& ex.getSQLState().startsWith("28")
						&& ex.getSQLState().length() == 5);
	}

	private Resource collectColumn(final T config, final ColumnMetadata columnMetadata,
								   DatabaseAsset databaseAsset, CollectorEnvironmentContext environmentContext,
								   MintFactory mintFactory) {
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
		// add the table to the column, even if the table isn't catalogued.
		Resource table = catalogModel.createResource(getDatabaseTableIri(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, mintFactory, null));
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
		Resource jdbcTypeResource = getJDBCTypeResource(columnMetadata,environmentContext);
		getCatalogModel().add(column, KosTerms.hasJdbcType, jdbcTypeResource);
		addNullableStringLiteralToModel(column, KosTerms.columnTypeName, columnMetadata.typeName);
		addNullableIntLiteralToModel(column, KosTerms.columnSize, columnMetadata.columnSize);
		addNullableBooleanLiteralToModel(column, KosTerms.columnIsNullable, columnMetadata.isNullable());
		addNullableStringLiteralToModel(column, KosTerms.columnDefaultValue, columnMetadata.defaultValue);
		getCatalogModel().add(table, KosTerms.hasColumn, column);
		// Decimal digits are recorded only for the floating and decimal JDBC types listed in
		// DECIMAL_TYPE_NODES.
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
        return resultSet.getString(objectName);
    }

	private Map<String, List<ColumnMetadata>> collectColumns(T config, String databaseName, ResilientConnection connection,
															 DatabaseAsset databaseAsset, String databaseSchema,
															 Map<String, BaseTableMetadata> tableMap,
															 CollectorEnvironmentContext environmentContext, MintFactory mintFactory) {
		Map<String, List<ColumnMetadata>> tableColumnMap = buildTableColumnMap(databaseName, connection, databaseAsset, databaseSchema, environmentContext);
		// The sorted copy, not the original map, is what is catalogued and returned, so column
		// order is stable.
		tableColumnMap = sortedCopyOf(tableColumnMap);

		// Only tables present in tableMap get column resources. Columns of other tables stay in
		// the returned map without a resource and are still passed to extended metadata.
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
		return buildTableColumnMapBySchema(databaseName, connection, databaseSchema);
	}

	/**
	 * Lets tests supply their own classification service instead of the URL-based default.
	 */
	@FunctionalInterface
	public static interface ClassificationServiceFactory {
		ClassificationService create(JdbcConfig config, EventReporter eventReporter);
	}
}
