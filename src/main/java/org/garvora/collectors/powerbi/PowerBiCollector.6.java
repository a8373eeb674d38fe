package org.garvora.collectors.powerbi;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.DatasetColumnSourceInfo;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.collectors.powerbi.parsing.sql.PowerBISourceSQLParser;
import org.garvora.mint.MintFactory;

/**
 * Collects Power BI semantic model metadata into the catalog model. This includes measures, and
 * lineage from measures and tables back to their source database tables and columns.
 */
@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {

	private final ConnectionFactory connectionFactory;


	/**
	 * Catalogs each measure of a table, links it to its table, and adds lineage to the columns
	 * named in its DAX expression. Measures that are null or have an empty name are skipped with a
	 * warning, because the name is needed to mint their IRIs.
	 */
	private void collectDatasetTableMeasures(PowerBiCollectorConfig config,
			String tenantId,
			String datasetId,
			DatasetTable table,
			Map<String, DatasetTable> tablesByName,
			MintFactory mintFactory) {

		PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

		if (!table.getMeasures().isEmpty()) {
			AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

			table.getMeasures().forEach(measure -> {

				if ((measure == null) || StringUtils.isEmpty(measure.getName())) {
					getEventReporter().reportWarning("A measure in table " + table.getName() + " in semantic model " +
							datasetId + " has a null name coming from the metadata results. This measure will not be written to the catalog.");
				} else {

					getEventReporter().reportStatusUpdateInfo("Cataloging PowerBI Measure: " + measure.getName() +
							" for table: " + table.getName());
					Resource measureResource = this.generateMeasure(config, tenantId, datasetId, table.getName(), measure.getName(), mintFactory);
					// The measure IRI minted under the older scheme is linked to the current one
					// through migratedTo, so references to the old IRI can still be followed.
					Resource legacyMeasure = this.coinLegacyPowerBIColumnUri(config, tenantId, datasetId, table.getName(),
							measure.getName(), PowerBIObjectType.Measure, mintFactory);
					this.getCatalogModel().add(legacyMeasure, KosTerms.migratedTo, measureResource);
					//get the table resource
					Resource tableResource = this.getCatalogModel().createResource(this.getPowerBITableIri(generator, tenantId, datasetId, table.getName(),
							mintFactory, config));
					this.getCatalogModel().add(tableResource, azureCommonTerms.hasMeasure(), measureResource);
					this.getCatalogModel().add(measureResource, KosTerms.localId, measure.getName());
					this.getCatalogModel().add(measureResource, KosTerms.title, measure.getName());
					addNullableStringLiteralToModel(measureResource, KosTerms.description, measure.getDescription());
					addNullableStringLiteralToModel(measureResource, azureCommonTerms.measureFormatString(), measure.getFormatString());
					addNullableBooleanLiteralToModel(measureResource, azureCommonTerms.measureIsHidden(), measure.getIsHidden());

					if (!StringUtils.isEmpty(measure.getExpression())) {
						// The expression is stored even when it is too long to parse, so only the
						// lineage is lost in that case.
						this.getCatalogModel().add(measureResource, azureCommonTerms.expression(),
								measure.getExpression());
						if (!config.isDisableLineageFromExpressions()) {
							// Parsing long expressions can take a long time. Expressions longer
							// than the configured maximum are reported and get no lineage.
							if (measure.getExpression().length() > config.getMaxExpressionLength()) {
								getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
										"Expression for measure \"%s\" in table \"%s\" exceeds the maximum expression length (%d chars, limit: %d). Lineage for this measure won't be cataloged. To catalog this expression, increase the maximum using the --max-parseable-expression-length option, but note that it may take the collector a long time to process this expression."
												.formatted(measure.getName(), table.getName(), measure.getExpression().length(),
												config.getMaxExpressionLength()));
							} else {
								// the expression is within the maximum length, parse it for columns
								List<DatasetColumnSourceInfo> columnTableList = PowerBIExpressionParser.parsePowerBiColumnExpression(measure.getExpression());

								columnTableList.forEach(columnTable -> {
									// A column reference with no table name in the expression is
									// treated as a column of the measure's own table.
									String parentTableName = (columnTable.getTableName() == null) ?
											table.getName() : columnTable.getTableName();

									Resource columnResource = this.catalogModel.createResource(this.getPowerBIColumnIri(generator, tenantId, datasetId, parentTableName,
											columnTable.getColumnName(), mintFactory, config));
									this.getCatalogModel().add(measureResource, KosTerms.sourcedDataFrom, columnResource);
								});
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Adds lineage from a Power BI table to its database source. A SQL expression is parsed
	 * against the source database when a mapping entry and a supported JDBC type exist. Otherwise,
	 * when the expression names a complete database source, columns are matched directly by name.
	 */
	private void collectDatabaseSourceTable(PowerBiCollectorConfig config,
			String tenantId, String parentId, DatabaseInfo databaseInfo, Resource powerbiTableResource,
			DatabaseConnectionCache connectionCache,
			Map<String, Resource> datasetColumnResources,
			DataSourceExpressionInfo sourceExpressionInfo, PowerBITable table,
			List<DatasourceMappingValue> datasourceMappingValues,
			SelectResolutionContext.Factory selectResolutionContextFactory,
			MintFactory mintFactory) {

		// Database assets are minted with the general generator and Power BI assets with the Power
		// BI generator. The SQL parser receives both.
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());
		PowerBiKosTerms.StatefulGenerator powerBiGenerator = PowerBiKosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

		if (!StringUtils.isEmpty(sourceExpressionInfo.getSqlExpression())) {

			// Subclasses that need no external mapping file may fill in the mapping value here.
			// This must happen before the null check below, or the SQL branch would take the
			// missing-mapping path.
			if (doesNotRequireExternalDatasourceMapping(databaseInfo)) {
				initializeDatasourceMappingValue(databaseInfo, config);
			}

			if (databaseInfo.getDatasourceMappingValue() != null) {
				log.debug("Harvesting lineage from SQL statement for Power BI table \"" + table.getName() +
						"\" using expression: " + sourceExpressionInfo.getSqlExpression());
				PowerBISourceSQLParser sqlLineageParser = new PowerBISourceSQLParser();
				// Context for the database type of the source database
				JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(databaseInfo.getDbTypeResource());
				// Both a collector context for the database type and membership in the supported
				// JDBC connection types are required before SQL is parsed.
				if (collectorContext != null && DatasourceMappingValue.CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource())) {
					// Parse the SQL expression and resolve its source tables
					ParsedSelect parsedSelect = sqlLineageParser.parseLineageFromTableSQL(getEventReporter(), this.catalogModel,
							this.connectionFactory, connectionCache, collectorContext,
							powerBiGenerator, generator,
							tenantId, parentId,
							table, databaseInfo, sourceExpressionInfo, selectResolutionContextFactory,
							doesNotRequireExternalDatasourceMapping(databaseInfo));
					// A null result and an unresolved result are handled differently. Null gets a
					// warning about credentials or syntax, while an unresolved select is skipped
					// here without any report.
					if (parsedSelect != null) {
						if (parsedSelect.isResolved()) {
							if (!sourceExpressionInfo.unsupportedOperationsDetected()) {
								if (!table.getColumns().isEmpty()) {
									catalogColumnLevelLineageFromSelect(config,
											datasetColumnResources, generator,
											databaseInfo, sourceExpressionInfo, collectorContext,
											parsedSelect, table,
											mintFactory);
								} else {
									getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
											"No columns found for Power BI table " + table.getName() +
											", unable to catalog column-level lineage for this table. Cataloging table-level lineage only.",
										"This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information.");
								}
							} else {
								log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the " +
										"source expression for this table contains unsupported operations which " +
										"affect column lineage. Cataloging table-level lineage instead.", table.getName());
							}
						}
					} else {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest lineage from the source SQL statement for Power BI Table " +
										"\"" + table.getName() + "\". " + "Table details: " + table,
								"Validate the credentials are provided in the data source mapping file (specified using the " +
										"--datasource-mapping-file option) for the Power BI source for: " + sourceExpressionInfo.getServer() +
										". " + "Also, only a single SELECT statement is supported for parsing SQL for " +
										"Power BI Tables. The SELECT statement may also use currently unsupported syntax. See the log and the " +
										"documentation for more information.");
					}
				} else {
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
							"Unable to harvest lineage from the source SQL statement for Power BI Table " +
									"\"" + table.getName() + "\". The database type for the source table (" +
									sourceExpressionInfo.getDataSourceType() +
									") is not currently supported for lineage harvesting from SQL statements. Table details: " +
									table);
				}

			} else {
				// No data source mapping for this database: record a placeholder entry and report the missing mapping.
				datasourceMappingValues
						.add(createDatasourceMappingValue(null, sourceExpressionInfo));
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
						"Unable to harvest lineage from the source SQL statement for Power BI Table " +
								"\"" + table.getName() + "\". " +
								"There is no data source entry, or the applicableDatabases does not " +
								"contain this database name (" + sourceExpressionInfo.getDatabaseName() + "). " +
								"Table details: " + table,
						"To resolve SQL statements in Power BI, an entry must be added to the data source mapping " +
								"file using the --datasource-mapping-file option using the host or the DSN for " +
								"the Power BI source using: " + sourceExpressionInfo.getServer() +
								" and provide the appropriate credentials and connection information.");
			}
		} else {
			// Without a SQL expression, lineage is possible only when the expression identifies
			// the database, schema and table.
			if (sourceExpressionInfo.isCompleteDatabaseSource(databaseInfo)) {
				log.debug("Found complete database source information, harvesting column-level lineage for Power BI table \"{}\"", table.getName());
				// In schemaless databases the database name serves as the schema name.
				String schemaName = sourceExpressionInfo.isSchemalessDatabase() ?
						databaseInfo.getDatabaseAsset().getName() :
						sourceExpressionInfo.getSchemaName();
				String tableName = sourceExpressionInfo.getTableName();

				JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(databaseInfo.getDbTypeResource());
				// Stays null unless a live column lookup ran and returned a list.
				List<ColumnFinder.ColumnInfo> columns = null;
				if (collectorContext != null) {
					boolean canUseFindColumns = (databaseInfo.getDatasourceMappingValue() != null) &&
							(DatasourceMappingValue.CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource())) &&
							(databaseInfo.getDatasourceMappingValue().hasDatabaseCredentials(databaseInfo.getDbTypeResource()));
					// A live column lookup runs only when the database compares SQL identifiers
					// ignoring case, a connection provider exists, and the mapping entry holds
					// credentials for this database type. In every other case the names are
					// converted locally.
					if (collectorContext.isIgnoreCaseInSql() && databaseInfo.getConnectionProvider() != null && canUseFindColumns) {
						try {
							columns = collectorContext.getColumnFinder()
									.findColumns(databaseInfo.getConnectionProvider(), getEventReporter(), databaseInfo.getDatabaseAsset().getName(),
											schemaName, tableName, null);
							if (columns != null && !columns.isEmpty()) {
								// The semantic model may spell identifiers in a different case
								// than the database. The first returned column supplies the
								// database's own spelling of the schema and table names.
								schemaName = columns.get(0).getSchemaName();
								tableName = columns.get(0).getTableName();
							}
						} catch (Exception e) {
							// Log the exception, but do not throw
							log.debug("Unable to connect to the database " + databaseInfo.getDatabaseAsset().getName() +
									" to obtain the correct case of Schema/Table/Column identifiers for this database. " +
									"If the case of the identifiers in this database are different from what the Power BI semantic model contains for the " +
									"database identifiers (the names were modified in the database but not refreshed in the " +
									"semantic model), either refresh the data sources in the semantic model for this " +
									"database, or add an entry to the data sources mapping file for this database " +
									"(using option --data-source-mapping-file).", e);
						}
					} else {
						schemaName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(schemaName);
						tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(tableName);
					}
				} else {
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
							"The database type for the source table \"%s\" for Power BI Table \"%s\" wasn't recognized and may not be supported. Unable to collect column-level lineage for this table."
									.formatted(tableName, table.getName()));
				}

				// When the expression contains operations that affect columns, only table-level
				// lineage is recorded.
				if (!sourceExpressionInfo.unsupportedOperationsDetected()) {
					if (!table.getColumns().isEmpty()) {
						// Lambdas below need effectively final values, and schemaName and
						// tableName may be reassigned above, so the current values are copied here
						// first.
						List<ColumnFinder.ColumnInfo> finalColumns = columns;
						String finalSchemaName = schemaName;
						String finalTableName = tableName;
						table.getColumns().forEach(column -> {
							if((column.getName() != null) &&
									// Skip columns added by the expression
									!sourceExpressionInfo.columnWasAdded(column.getName()) &&
									// Skip calculated columns
									!column.isCalculated()) {
								// Dataset column resources are keyed by column name. A column with
								// no entry gets a warning and no lineage.
								Resource datasetColumnResource = datasetColumnResources.get(column.getName());
								if (datasetColumnResource != null) {
									// Get the source column names from the expression. Get the adjusted column
									// names from the database (the original case of the names).
									List<String> sourceColumnNames = sourceExpressionInfo.getSourceColumnNames(column.getName());
									List<String> adjustedColumnNames = null;
									if (finalColumns != null) {
										// Only database columns whose names match a source column
										// name, ignoring case, are kept, and they keep the
										// database's spelling. If findColumns returned an empty
										// list, this list is also empty and no column-level
										// lineage is added for the column.
										adjustedColumnNames = finalColumns.stream()
												.map(ColumnFinder.ColumnInfo::getColumnName)
												.filter(columnName -> sourceColumnNames.stream()
														.anyMatch(columnName::equalsIgnoreCase))
												.toList();
									} else if (collectorContext != null) {
										// If findColumns did not run or threw, the expression's
										// names go through the literal identifier converter
										// instead. When there is no collector context either,
										// adjustedColumnNames stays null and only the table
										// resource is collected.
										adjustedColumnNames = sourceColumnNames.stream()
												.map(colName -> collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(colName))
												.toList();
									}
									// The database table is collected for every mapped column
									// before the adjusted names are checked. It therefore appears
									// in the catalog even when none of its columns resolve.
									Resource tableResource = this.collectDatabaseTable(config,
											databaseInfo.getDbResource(),
											finalSchemaName, finalTableName, databaseInfo.getDatabaseAsset(),
											generator, mintFactory);
									if (adjustedColumnNames != null) {
										log.debug("Resolved columns, adding lineage from Power BI table {} to database table {} ",
												table.getName(), finalTableName);
										adjustedColumnNames.forEach(columnName -> {
											Resource columnResource = this.collectDatabaseColumn(
													finalTableName,
													finalSchemaName,
													column.getDataType(),
													databaseInfo.getDatabaseAsset(),
													columnName, generator, mintFactory);
											this.catalogModel.add(tableResource,
													KosTerms.hasColumn, columnResource);
											this.catalogModel.add(datasetColumnResource,
													KosTerms.sourcedDataFrom, columnResource);
										});
									}
								} else {
									getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
											"No matching semantic model column found for column " + column.getName() +
													", the expression for the source may contain a currently " +
													"unsupported transformation type. No source column can be cataloged.");
								}
							}
						});
					} else {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
								"No columns found for Power BI table " + tableName +
										", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
								"This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information.");
						// Add table-level lineage
						Resource tableResource = this.collectDatabaseTable(config,
								databaseInfo.getDbResource(),
								schemaName, tableName, databaseInfo.getDatabaseAsset(), generator, mintFactory);
						// With no semantic model columns, lineage is recorded at table level, from
						// the Power BI table to the database table.
						this.catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom,
								tableResource);
					}
				} else {
					log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the " +
							"source expression for this table contains unsupported operations which " +
							"affect column lineage. Cataloging table-level lineage instead.", tableName);
					Resource tableResource = this.collectDatabaseTable(config, databaseInfo.getDbResource(),
							schemaName,
							tableName, databaseInfo.getDatabaseAsset(), generator, mintFactory);
					this.catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom,
							tableResource);
				}
			} else {
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
						"Unable to determine all database information from the source expression for table " +
								table.getName() + ", unable to collect the source table. " +
								"This may occur if the table source expression is using a currently unsupported source type or transformation. " +
								"Table details: " + table);
			}
		}
	}

	/**
	 * Extension point for filling in the mapping value of a database. The default does nothing.
	 */
	protected void initializeDatasourceMappingValue(DatabaseInfo databaseInfo, PowerBiCollectorConfig config) {
		// No-op by default; subclasses may override
	}

	/**
	 * Extension point. The default false means every SQL source needs an entry in the data source
	 * mapping file.
	 */
	protected boolean doesNotRequireExternalDatasourceMapping(DatabaseInfo databaseInfo) {
		return false;
	}

	/**
	 * Builds database information for a BigQuery source. With a dataset, the dataset resource is
	 * used. With only a project, the project resource is used, and the key's dbName stays null.
	 * The port is always -1. Returns null when the expression names no project.
	 */
	private DatabaseInfo getBigQuerySourceInfo(PowerBiCollectorConfig config,
			DataSourceExpressionInfo sourceInfoForExpression, DatasourceMappingValue datasourceValue, MintFactory mintFactory) {
		DatabaseInfo databaseInfo = null;
		if (sourceInfoForExpression.getProject() != null) {
			if (sourceInfoForExpression.getDataset() != null) {
				DatabaseAsset databaseAsset = BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(),
						sourceInfoForExpression.getProject(), sourceInfoForExpression.getDataset());
				Resource db = BigQueryOntologyUtil.generateBigQueryDataset(this.getCatalogModel(), config.getIriBase(),
						sourceInfoForExpression.getProject(), sourceInfoForExpression.getDataset(), mintFactory).getWrappedResource();
				DatabaseResourceKey key = DatabaseResourceKey.builder()
						.host(sourceInfoForExpression.getProject()).port(-1)
						.dbName(sourceInfoForExpression.getDataset()).build();
				databaseInfo = new DatabaseInfo(db, KosTerms.DB_TYPE_BIGQUERY, databaseAsset, datasourceValue, key, null);
			} else {
				DatabaseAsset databaseAsset = BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(),
						sourceInfoForExpression.getProject(), null);
				Resource db = BigQueryOntologyUtil.generateBigQueryProject(this.getCatalogModel(), config.getIriBase(),
						sourceInfoForExpression.getProject(), mintFactory).getWrappedResource();
				DatabaseResourceKey key = DatabaseResourceKey.builder()
						.host(sourceInfoForExpression.getProject()).port(-1)
						.dbName(sourceInfoForExpression.getDataset()).build();
				databaseInfo = new DatabaseInfo(db, KosTerms.DB_TYPE_BIGQUERY, databaseAsset, datasourceValue, key, null);
			}
		} else {
			log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the " +
					"source expression for this table contains unsupported operations which " +
					"affect column lineage. Cataloging table-level lineage instead.", sourceInfoForExpression);
		}
		return databaseInfo;
	}

	/** Fabric sources are not supported by this collector: reports a warning and returns null.
	 */
	protected DatabaseInfo getFabricDatabaseSourceInfo(PowerBiCollectorConfig config, DataSourceExpressionInfo sourceInfoForExpression, MintFactory mintFactory) {
		this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
				"Fabric warehouse and lakehouse sources are detected but not supported in the PowerBI collector. " +
						"Use the Fabric collector to catalog Fabric sources, or contact support for assistance.");
		return null;
	}

	/**
	 * Builds a mapping entry whose unknown fields hold angle-bracket placeholder text. A DSN, when
	 * given, becomes the name. Otherwise the identifier is taken first from the project, then from
	 * the data source key, then from the DSN or a placeholder. BigQuery entries get no host.
	 */
	private DatasourceMappingValue createDatasourceMappingValue(String dsn, DataSourceExpressionInfo sourceExpressionInfo) {
		if (dsn != null) {
			return DatasourceMappingValue.builder()
					.name(dsn)
					.host("<data source host>")
					.databaseType("<database type>")
					.databaseUsername("<database username>")
					.databasePassword("<database password>")
					.build();
		} else {
			if (sourceExpressionInfo != null) {
				DatasourceMappingValue.DatasourceMappingValueBuilder builder = DatasourceMappingValue.builder();
					if (sourceExpressionInfo.getProject() != null) {
						builder.project( sourceExpressionInfo.getProject());
					} else if (sourceExpressionInfo.getDataSourceKey() != null) {
						builder.datasourceKey(sourceExpressionInfo.getDataSourceKey());
					} else {
						builder.name(sourceExpressionInfo.getDsn() != null ? sourceExpressionInfo.getDsn() :
								"<data source name>");
					}
				// Get the database type from the expression
				String databaseType = sourceExpressionInfo.resolveDatabaseType();
				// BigQuery sources are identified by project rather than host, so the host
				// placeholder is left out.
				if (sourceExpressionInfo.isBigQueryDatabase()) {
					return builder
							.databaseType(databaseType != null ? databaseType : "<database type>")
							.build();
				} else {
					return builder
							.host("<data source host>")
							.databaseType(databaseType != null ? databaseType : "<database type>")
							.build();
				}
			}
		}
		// Reached only when both the DSN and the expression info are null, so every field is a
		// placeholder.
		return DatasourceMappingValue.builder()
				.name("<data source name>")
				.host("<data source host>")
				.databaseType("<database type>")
				.build();
	}
}
