package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.Dataset;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.util.FabricResourceUtils;
import org.garvora.events.EventReporter;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.microsoft.fabric.FabricDatabaseTable;
import org.garvora.mint.MintFactory;

/**
 * A class which handles the processing of individual datasets found within pipeline activities.
 * It handles the logic of examining different types of dataset information and mapping it to
 * appropriate resources in the KOS catalog.
 */
@RequiredArgsConstructor
@Slf4j
public class DatasetProcessor {

	private final FabricCollector collector;

	/**
	 * Handlers add resources to this model both through generators and directly, as the SFTP
	 * handler does.
	 */
	private final Model catalogModel;

	private final FabricConfig config;

	// Lookup for accessing resources by their IDs
	private final Map<String, FabricResourceInfo> fabricResourcesById;

	// Lookup for database information by name by host.
	private final Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost;

	// Optional, may be null or empty
	private final List<Connection> pipelineConnections;

	private final EventReporter eventReporter;

	// Resolution context for variables and parameters
	private final Map<String, Object> pipelineVariables;
	/**
	 * Together with pipelineVariables, this supplies the values used to resolve references in
	 * every dataset field read below.
	 */
	private final Map<String, Object> pipelineParameters;

	// MINT factory for pipeline-specific resources
	private final MintFactory mintFactory;

	/**
	 * The primary processing method for a dataset. This delegates to appropriate handlers
	 * based on the dataset type.
	 *
	 * @param dataset The dataset to process
	 * @return List of Jena resources created or referenced by this dataset
	 */
	public List<Resource> processDataset(Dataset dataset) {
		// Stays null for a null dataset and for unsupported dataset kinds.
		List<Resource> result = null;
		if (dataset != null) {

			// Create a stateful generator for this processor run
			final MicrosoftFabricKosTerms.StatefulGenerator generator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());

			// Branches are tried in this order and the first matching dataset kind wins, so a
			// dataset that satisfies more than one predicate is handled only by the earlier
			// branch.
			if (dataset.isLakehouseTable()) {
				result = processLakehouseTable(dataset, generator);
			} else if (dataset.isWarehouseTable()) {
				// Check if this is actually an SQL query or stored procedure rather than a table
				if (!StringUtils.isEmpty(dataset.getSqlReaderQuery())) {
					result = processWarehouseSqlReaderQuery(dataset, generator);
				} else if (!StringUtils.isEmpty(dataset.getSqlReaderStoredProcedureName())) {
					result = processWarehouseStoredProcedure(dataset);
				} else {
					result = processWarehouseTable(dataset, generator);
				}
			} else if (dataset.isLakehouseFile()) {
				result = processLakehouseFile(dataset);
			} else if (dataset.isSftpFile()) {
				result = processSftpFile(dataset);
			} else if (dataset.isSqlServerTable()) {
				// A stored procedure reader takes precedence over a table
				if (!StringUtils.isEmpty(dataset.getSqlReaderStoredProcedureName())) {
					result = processSqlServerStoredProcedure(dataset);
				} else {
					result = processSqlServerTable(dataset);
				}
			} else if (dataset.isOracleTable()) {
				result = processOracleTable(dataset);
			} else {
				// The dataset type is preferred over the location type in the warning, and a
				// generic message is used when both are null.
				String type = dataset.getType() != null ? dataset.getType() : dataset.getLocationType();
				if (type != null) {
					eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
							"Unable to process dataset of type " + type
									+ ". This dataset type may not currently be supported, see documentation for more information.");
				} else {
					eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
							"Unable to process dataset. The source type for this dataset may not currently be supported, see documentation for more information.");
				}
				log.debug("Unsupported Dataset details: {}", dataset);
			}
		}

		return result;
	}

	/**
	 * Resolves any dynamic pipeline variables and parameters in the provided value.
	 *
	 * @param value The value to resolve.
	 * @return The resolved value.
	 */
	protected String resolveDynamicReferences(String value) {
		return DataPipelineUtil.resolveDynamicReferences(value, pipelineVariables, pipelineParameters, eventReporter);
	}

	/**
	 * Processes a Lakehouse table dataset. Creates a FabricDeltaLakehouseTable resource.
	 *
	 * @param dataset The dataset to process
	 * @param generator The stateful generator for creating KOS resources
	 */
	private List<Resource> processLakehouseTable(Dataset dataset,
			final MicrosoftFabricKosTerms.StatefulGenerator generator) {

		List<Resource> returnValue = null;

		final String tableName = resolveDynamicReferences(dataset.getTableName());
		final String rootFolder = resolveDynamicReferences(dataset.getRootFolder());
		final String artifactId = resolveDynamicReferences(dataset.getArtifactId());
		String schemaName = resolveDynamicReferences(dataset.getSchema());

		// All three values are only checked for non-emptiness, so the argument order here doesn't
		// change the result.
		if (isCompleteFolderPropertes(tableName, rootFolder, artifactId)) {
			// An empty schema falls back to dbo, consistent with how tables are shown
			// in the lakehouse explorer and in spark notebooks.
			if (StringUtils.isEmpty(schemaName)) {
				// Unlike the warehouse handlers, a lakehouse table falls back to dbo even when the
				// schema came from an unresolved variable or parameter reference.
				schemaName = "dbo";
			}
			if (!StringUtils.isEmpty(schemaName)) {
				// Verify the resource exists in our collection
				FabricResourceInfo lakehouseInfo = fabricResourcesById.get(artifactId);
				// The lakehouse lookup only confirms the artifact is part of this run. The table
				// IRI is built from artifactId, schema and table name alone.
				if (lakehouseInfo != null && lakehouseInfo.getResource() != null) {
					// Generate the KOS table resource
					log.debug("Processing Lakehouse Delta table with artifactId: {}, rootFolder: {}, schema: {}, tableName: {}",
							artifactId, rootFolder, schemaName, tableName);
					returnValue = List.of(FabricCollector.generateFabricDeltaLakehouseTable(config, artifactId, schemaName, tableName, generator, mintFactory)
							.getWrappedResource());
				} else {
					reportResourceNotFoundWarning(dataset, "Lakehouse", artifactId);
				}
			} else {
				reportMissingRequiredInfoWarning(dataset, "Lakehouse table schema");
			}
		} else {
			reportMissingRequiredInfoWarning(dataset, "Lakehouse table");
		}

		return returnValue;
	}

	/**
	 * Processes a Warehouse table dataset.
	 *
	 * @param dataset The dataset to process
	 * @param generator The stateful generator for creating KOS resources
	 */
	private List<Resource> processWarehouseTable(Dataset dataset,
			final MicrosoftFabricKosTerms.StatefulGenerator generator) {

		List<Resource> ret = null;

		final String tableName = resolveDynamicReferences(dataset.getTableName());
		String schemaName = resolveDynamicReferences(dataset.getSchema());
		final String artifactId = resolveDynamicReferences(dataset.getArtifactId());

		if (!StringUtils.isEmpty(tableName)
			&& !StringUtils.isEmpty(artifactId)) {

			// An empty schema falls back to dbo, consistent with how tables are shown
			// in the lakehouse explorer and in spark notebooks. A schema given as a pipeline
			// variable or parameter reference that didn't resolve doesn't fall back to dbo.
			if (StringUtils.isEmpty(schemaName) && !dataset.isSchemaParameterOrVariableReference()) {
				schemaName = "dbo";
			}

			// Empty only when the schema was an unresolved variable or parameter reference, since
			// a plain empty schema became dbo above.
			if (!StringUtils.isEmpty(schemaName)) {
				// Find the database information for this warehouse
				FabricDatabaseInfo databaseInfo = FabricResourceUtils.findDatabaseInfoByArtifactId(databaseInfoByHost, artifactId);

				if (databaseInfo != null) {
					DatabaseAsset databaseAsset = databaseInfo.getDatabaseAsset();
					FabricDatabaseTable databaseTable = generator.generateFabricDatabaseTable(
						config.getContext(),
						config.getSubContext(),
						databaseAsset.getLocation(),
						databaseAsset.getId(),
						schemaName,
						tableName
					);
					ret = List.of(databaseTable.getWrappedResource());
					log.debug("Processing warehouse table dataset db: {}, artifactId: {}, schema: {}, table: {}",
							databaseAsset.getId(), artifactId, schemaName, tableName);
				} else {
					reportResourceNotFoundWarning(dataset, "Warehouse", artifactId);
				}
			} else {
				reportMissingRequiredInfoWarning(dataset, "Warehouse table schema");
			}
		} else {
			reportMissingRequiredInfoWarning(dataset, "Warehouse table");
		}

		return ret;
	}

	/**
	 * Processes a Warehouse stored procedure dataset. When sqlReaderStoredProcedureName
	 * is used, the sqlReaderQuery text is null and the sqlReaderStoredProcedureName is set
	 *
	 * @param dataset The dataset to process
	 */
	private List<Resource> processWarehouseStoredProcedure(Dataset dataset) {
		List<Resource> ret = null;

		final String storedProcName = resolveDynamicReferences(dataset.getSqlReaderStoredProcedureName());
		final String artifactId = resolveDynamicReferences(dataset.getArtifactId());

		if (!StringUtils.isEmpty(storedProcName)
			&& !StringUtils.isEmpty(artifactId)) {

			// Parse stored procedure name (may be schema-qualified or fully qualified)
			String[] parts = parseQualifiedName(storedProcName);
			String schemaName = parts[1]; // Schema name (index 1)
			String procedureName = parts[2]; // Procedure name (index 2)

			// Use default schema if not specified
			if (StringUtils.isEmpty(schemaName)) {
				schemaName = "dbo";
			}

			// Find the database information for this warehouse
			FabricDatabaseInfo databaseInfo = FabricResourceUtils.findDatabaseInfoByArtifactId(databaseInfoByHost, artifactId);

			if (databaseInfo != null) {
				DatabaseAsset databaseAsset = databaseInfo.getDatabaseAsset();

				// Create a standard KOS stateful generator to create a DatabaseStoredProcedure
				KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
				DatabaseStoredProcedure storedProcedure = kosGenerator.generateDatabaseStoredProcedure(
					config.getContext(),
					config.getSubContext(),
					databaseAsset.getLocation(),
					databaseAsset.getId(),
					schemaName,
					procedureName
				);
				ret = List.of(storedProcedure.getWrappedResource());
				log.debug("Processing warehouse stored procedure dataset db: {}, artifactId: {}, schema: {}, procedure: {} resource: {}",
						databaseAsset.getId(), artifactId, schemaName, procedureName, storedProcedure.getWrappedResource());
			} else {
				reportResourceNotFoundWarning(dataset, "Warehouse", artifactId);
			}
		} else {
			reportMissingRequiredInfoWarning(dataset, "Warehouse stored procedure");
		}

		return ret;
	}

	/**
	 * Delegates to ExternalDatabaseUtil for parsing qualified names.
	 * @see ExternalDatabaseUtil#parseQualifiedName
	 */
	private String[] parseQualifiedName(String qualifiedName) {
		return ExternalDatabaseUtil.parseQualifiedName(qualifiedName);
	}

	/**
	 * Processes a Lakehouse file dataset.
	 *
	 * @param dataset The dataset to process
	 */
	private List<Resource> processLakehouseFile(Dataset dataset) {

		List<Resource> fileResource = null;

		// Extract required properties
		final String rootFolder = resolveDynamicReferences(dataset.getRootFolder());
		final String folderPath = resolveDynamicReferences(dataset.getFolderPath());
		String fileName = resolveDynamicReferences(dataset.getFileName());
		final String artifactId = resolveDynamicReferences(dataset.getArtifactId());

		// Fall back to the table name when no file name is given
		if (fileName == null
				&& dataset.getTableName() != null) {
			fileName = resolveDynamicReferences(dataset.getTableName());
		}

		if (isCompleteFolderPropertes(fileName, artifactId, rootFolder)) {

			// Check if we have the lakehouse information available
			final FabricResourceInfo lakehouseInfo = fabricResourcesById.get(artifactId);
			if (lakehouseInfo != null) {

				// Fully project the path, which includes:
				// 1. the lakehouse id
				// 2. the root folder
				// 3. folderPath, which is a path and may be broken-out into
				//    multiple path components. This allows arbitrary path
				//    elements to be added in as needed. A null folderPath
				//    results in no additional path components.

				final String[] pathComponents = folderPath != null
					? folderPath.split("/") : new String[0];

				// Get the SQL endpoint information
				final Resource sqlEndpointResource = getSqlEndpointResource(fabricResourcesById, artifactId);
				final String sqlEndpoint = getSqlEndpointFromResource(sqlEndpointResource);

				// Without a SQL endpoint connection string no resource is coined and no warning is
				// reported, so the result stays null.
				if (sqlEndpoint != null && lakehouseInfo.getResource() != null) {

					// Prefix the lakehouse id and root folder to the folder path components
					final String[] fullPathComponents = new String[pathComponents.length + 2];
					fullPathComponents[0] = artifactId;
					fullPathComponents[1] = rootFolder;
					System.arraycopy(pathComponents, 0, fullPathComponents, 2, pathComponents.length);
					fileResource = List.of(coinLakehouseResource(sqlEndpoint, fullPathComponents, fileName));

					log.debug("Processing lakehouse file dataset artifactId: {}, rootFolder: {}, folderPath: {}, fileName: {}", artifactId, rootFolder, folderPath, fileName);
				}
			} else {
				reportResourceNotFoundWarning(dataset, "Lakehouse", artifactId);
			}
		} else {
			reportMissingRequiredInfoWarning(dataset, "Lakehouse file");
		}

		return fileResource;
	}

	/**
	 * Processes an SFTP file dataset.
	 *
	 * @param dataset The dataset to process
	 */
	private List<Resource> processSftpFile(Dataset dataset) {
		List<Resource> ret = null;

		// Extract required properties for SFTP files
		final String connectionId = resolveDynamicReferences(dataset.getConnectionId());

		// A null connection list is reported as missing connection information even when the
		// dataset has a connection id.
		if (pipelineConnections != null
			&& !StringUtils.isEmpty(connectionId)) {

			// Find the connection details in the provided connections
			Connection connection = pipelineConnections.stream()
				.filter(conn -> connectionId.equals(conn.getId()))
				.findFirst()
				.orElse(null);

			if (connection != null
				&& connection.getConnectionDetails() != null) {

				final String fileName = resolveDynamicReferences(dataset.getFileName());
				final String folderPath = resolveDynamicReferences(dataset.getFolderPath());

				if (!StringUtils.isEmpty(fileName)
					&& !StringUtils.isEmpty(folderPath)) {

					final String sftpPath = connection.getConnectionDetails().getPath();
					if (!StringUtils.isEmpty(sftpPath)) {

						// Create FileContainerAsset for folder
						final String[] pathComponents = folderPath.split("/");
						FileContainerAsset fileAsset = FileContainerAsset.builder()
							.location(sftpPath)
							.context(config.getContext())
							.subContext(config.getSubContext())
							.orderedPathComponents(pathComponents)
							.build();

						log.debug("Processing SFTP file dataset with fileName: {}, folderPath: {}, sftpPath: {}",
							fileName, folderPath, sftpPath);

						// Generate FileContainer resource using minted IRI
						final Resource sftpFolderResource = collector.coinFileContainerResource(config, fileAsset, mintFactory);
						collector.addJenaResourceToCatalog(sftpFolderResource, collector.getCatalogResource());
						catalogModel.add(sftpFolderResource, RDF.type, KosTerms.FileContainer);
						catalogModel.add(sftpFolderResource, KosTerms.serverName, sftpPath);
						// Title is the last folder component, e.g. "in/daily" gives "daily". A
						// folderPath of only slashes such as "/" splits to an empty array, so the
						// whole folderPath is used instead.
						catalogModel.add(sftpFolderResource, KosTerms.title, pathComponents.length > 0 ? pathComponents[pathComponents.length - 1] : folderPath);
						catalogModel.add(sftpFolderResource, KosTerms.localId, folderPath);

						// Generate File resource inside the FileContainer using minted IRI
						final Resource fileResource = collector.coinFileResource(config, fileAsset, fileName, mintFactory);
						// Links the folder container to its file, so the file is reachable from
						// the container as well as from the catalog.
						catalogModel.add(sftpFolderResource, KosTerms.hasFile, fileResource);
						collector.addJenaResourceToCatalog(fileResource, collector.getCatalogResource());
						catalogModel.add(fileResource, RDF.type, KosTerms.File);
						catalogModel.add(fileResource, KosTerms.title, fileName);
						// The file's local id joins the unsplit folder path and file name, e.g.
						// "in/daily" and "a.csv" give "in/daily/a.csv".
						catalogModel.add(fileResource, KosTerms.localId, folderPath + "/" + fileName);

						ret = List.of(fileResource);
					} else {
						eventReporter.reportWarning(
							CollectorExecutionMessageTypeEnum.Lineage,
							"SFTP connection found but server/path is null for connectionId: %s".formatted(connectionId));
						log.debug("Connection details: {}", connection);
					}
				} else {
					reportMissingRequiredInfoWarning(dataset, "SFTP file");
				}
			} else {
				eventReporter.reportWarning(
					CollectorExecutionMessageTypeEnum.Lineage,
					"No SFTP connection details found for connectionId: %s".formatted(connectionId));
			}
		} else {
			reportMissingRequiredInfoWarning(dataset, "Connection information for SFTP file");
		}

		return ret;
	}

	/**
	 * Processes a SQL Server stored procedure dataset from Fabric Pipeline activities.
	 *
	 * @param dataset The dataset to process
	 */
	private List<Resource> processSqlServerStoredProcedure(Dataset dataset) {

		// Extract required properties for SQL Server stored procedure datasets
		final String storedProcName = resolveDynamicReferences(dataset.getSqlReaderStoredProcedureName());
		final String connectionId = resolveDynamicReferences(dataset.getConnectionId());
		final String databaseName = resolveDynamicReferences(dataset.getDatabase());

		List<Resource> ret = null;

		if (!StringUtils.isEmpty(storedProcName)
				&& !StringUtils.isEmpty(connectionId)
				&& !StringUtils.isEmpty(databaseName)) {

			// An empty Optional from the lookup becomes null, matching the other list-returning
			// handlers.
			ret = ExternalDatabaseUtil.resolveAndCatalogExternalStoredProcedure(
				catalogModel, connectionId, storedProcName, databaseName,
				config.getContext(), config.getSubContext(), config.getIriBase(),
				pipelineConnections, eventReporter, collector)
				.map(List::of)
				.orElse(null);

		} else {
			reportMissingRequiredInfoWarning(dataset, "SQL Server stored procedure (requires stored procedure name, connection ID, and database name)");
		}

		return ret;
	}

	/**
	 * Processes a SQL Server database table dataset from Fabric Pipeline activities.
	 *
	 * @param dataset The dataset to process
	 */
	private List<Resource> processSqlServerTable(Dataset dataset) {

		// Extract required properties for SQL Server table datasets
		final String connectionId = resolveDynamicReferences(dataset.getConnectionId());
		final String databaseName = resolveDynamicReferences(dataset.getDatabase());
		final String schemaName = resolveDynamicReferences(dataset.getSchema());
		final String tableName = resolveDynamicReferences(dataset.getTableName());

		List<Resource> ret = null;

		// All four values must be non-empty after resolution; any missing one produces a single
		// missing-information warning.
		if (!StringUtils.isEmpty(connectionId)
				&& !StringUtils.isEmpty(databaseName)
				&& !StringUtils.isEmpty(schemaName)
				&& !StringUtils.isEmpty(tableName)) {

			ret = ExternalDatabaseUtil.resolveAndCatalogExternalTable(
				catalogModel, connectionId, databaseName, schemaName, tableName,
				config.getContext(), config.getSubContext(), config.getIriBase(),
				pipelineConnections, eventReporter, collector, KosTerms.DB_TYPE_SQLSERVER)
				.map(List::of)
				.orElse(null);

		} else {
			reportMissingRequiredInfoWarning(dataset, "SQL Server table (requires connection ID, database name, schema, and table name)");
		}

		return ret;
	}

	/**
	 * Processes an Oracle database table dataset from Fabric Pipeline activities.
	 *
	 * @param dataset The dataset to process
	 */
	private List<Resource> processOracleTable(Dataset dataset) {

		// Extract required properties for Oracle table datasets
		final String connectionId = resolveDynamicReferences(dataset.getConnectionId());
		final String databaseName = resolveDynamicReferences(dataset.getDatabase());
		final String schemaName = resolveDynamicReferences(dataset.getSchema());
		final String tableName = resolveDynamicReferences(dataset.getTableName());

		List<Resource> ret = null;

		// Unlike SQL Server, Oracle doesn't require a database name here, so an empty or null
		// databaseName is passed through to the lookup.
		if (!StringUtils.isEmpty(connectionId)
				&& !StringUtils.isEmpty(schemaName)
				&& !StringUtils.isEmpty(tableName)) {

			ret = ExternalDatabaseUtil.resolveAndCatalogOracleTable(
				catalogModel, connectionId, databaseName, schemaName, tableName,
				config.getContext(), config.getSubContext(), config.getIriBase(),
				pipelineConnections, eventReporter, collector)
				.map(List::of)
				.orElse(null);
		} else {
			reportMissingRequiredInfoWarning(dataset, "Oracle table (requires connection ID, schema, and table name)");
		}

		return ret;
	}

	/**
	 * Processes a Warehouse SQL reader query dataset. This retrieves the artifact id and sql reader query
	 * from the dataset, parses the query for source tables, and returns a table resource for each
	 * source table.
	 *
	 * @param dataset The dataset containing an SQL query
	 * @param generator The stateful generator for creating KOS resources
	 */
	private List<Resource> processWarehouseSqlReaderQuery(Dataset dataset,
			final MicrosoftFabricKosTerms.StatefulGenerator generator) {
		// This handler starts with an empty list and never returns null, so callers get an empty
		// list on every failure here. The other handlers return null instead.
		List<Resource> ret = new ArrayList<>();

		// Extract required properties
		final String artifactId = resolveDynamicReferences(dataset.getArtifactId());
		final String endpoint = resolveDynamicReferences(dataset.getEndpoint());

		if (StringUtils.isEmpty(artifactId)) {
			eventReporter.reportWarning(
					CollectorExecutionMessageTypeEnum.Lineage,
					"Unable to process SQL reader query for dataset because no artifact ID is specified. Only Lakehouse and Warehouse resources are currently supported in Pipelines for SQL queries.");
		} else if (!StringUtils.isEmpty(endpoint)
				&& fabricResourcesById.containsKey(artifactId)) { // Check if we have the SQL endpoint information available

			final FabricDatabaseInfo databaseInfo = FabricResourceUtils.findDatabaseInfoByArtifactId(databaseInfoByHost, artifactId);

			// Both the database info and its asset are required, because the asset supplies the
			// location and id used in table IRIs.
			if (databaseInfo != null && databaseInfo.getDatabaseAsset() != null) {

				// If the SQL text refers to a table name that doesn't indicate a schema, the default schema
				// will be used for the table qualifier. Otherwise the schema name in the table name is used.
				String defaultSchema = resolveDynamicReferences(dataset.getSchema());

				// An empty schema falls back to dbo, unless the schema is given as a pipeline
				// variable or parameter reference that didn't resolve.
				if (StringUtils.isEmpty(defaultSchema)
						&& !dataset.isSchemaParameterOrVariableReference()) {
					defaultSchema = "dbo";
				}
				JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(KosTerms.DB_TYPE_SQLSERVER);
				final String sqlStatement = resolveDynamicReferences(dataset.getSqlReaderQuery());
				// try-with-resources closes the parser even when parsing or table generation
				// throws.
				try (SqlParser parser = collectorContext.getSqlParser(eventReporter, 60)) {
					ParsedSelect parsedSelect = parser.parseSelectStatement(sqlStatement);
					if (parsedSelect != null) {
						// Copied to a final local because defaultSchema is reassigned above, and
						// the lambda below can only capture effectively final variables.
						final String finalDefaultSchema = defaultSchema;
						parsedSelect.getFromTables().values().forEach(parsedTable -> {

							// A schema written in the SQL text wins over the dataset schema. If
							// the dataset schema was an unresolved reference, defaultSchema is
							// still empty here, so unqualified tables fall through to the warning
							// below.
							String tableSchema = parsedTable.getSchemaName() != null ? parsedTable.getSchemaName() :
									finalDefaultSchema;
							// Both the name and the chosen schema go through the SQL Server
							// literal identifier converter, including a "dbo" default, before they
							// are checked for emptiness.
							String tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(parsedTable.getName());
							tableSchema = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(tableSchema);

							if (!StringUtils.isEmpty(tableSchema)
									&& !StringUtils.isEmpty(tableName)) {
								final FabricDatabaseTable databaseTable = generator.generateFabricDatabaseTable(
										config.getContext(),
										config.getSubContext(),
										databaseInfo.getDatabaseAsset().getLocation(),
										databaseInfo.getDatabaseAsset().getId(),
										tableSchema,
										tableName
								);
								log.debug("Processing warehouse table from SQL reader dataset, db: {}, artifactId: {}, schema: {}, table: {}",
										databaseInfo.getDbName(), artifactId, tableSchema, tableName);
								ret.add(databaseTable.getWrappedResource());

							} else {
								// The message includes whatever table and schema were found, which
								// may be null or empty, to show which part was missing.
								eventReporter.reportWarning(
										CollectorExecutionMessageTypeEnum.Lineage,
										"A problem occurred while generating lineage from SQL reader query, some information is missing or invalid. Found table: " + tableName + ", schema: " + tableSchema + " for warehouse: " + artifactId,
										"See the log for more information.");
							}
						});
					} else {
						eventReporter.reportWarning(
								CollectorExecutionMessageTypeEnum.Lineage,
								"Unable to parse SQL reader query for dataset. No lineage will be generated for this dataset.");
						log.debug("Dataset settings: {}", dataset);
					}
				}

			} else {
				eventReporter.reportWarning(
						CollectorExecutionMessageTypeEnum.Lineage,
						"Unable to find database information for artifact ID: " + artifactId + " in the current collector run. Unable to process SQL reader query for dataset.");
			}
		} else {
			eventReporter.reportWarning(
					CollectorExecutionMessageTypeEnum.Lineage,
					"Unable to process SQL reader query for dataset because no endpoint is specified or the resource is not included in the current collector run. Note that only Lakehouse and Warehouse resources are currently supported in Pipelines for SQL queries.");
		}

		return ret;
	}

	/**
	 * Retrieves the SQL analytics endpoint resource for a lakehouse or warehouse resource.
	 *
	 * @param fabricResourcesById Lookup for accessing resources by their IDs
	 * @param lakehouseId ID of the lakehouse to find the SQL endpoint for
	 * @return The SQL endpoint resource, or null if not found
	 */
	private Resource getSqlEndpointResource(
			Map<String, FabricResourceInfo> fabricResourcesById,
			String lakehouseId) {
		Resource sqlEndpointResource = null;
		// Reads the map passed as a parameter, which here is always the field of the same name.
		FabricResourceInfo lakehouseInfo = fabricResourcesById.get(lakehouseId);

		if (lakehouseInfo != null) {
			final Resource lakehouseResource = lakehouseInfo.getResource();
			if (lakehouseResource != null
					&& lakehouseResource.hasProperty(MicrosoftFabricKosTerms.hasSqlEndpoint)) {
				sqlEndpointResource = lakehouseResource.getPropertyResourceValue(MicrosoftFabricKosTerms.hasSqlEndpoint);
			}
		}

		return sqlEndpointResource;
	}

	/**
	 * Extracts the SQL endpoint connection string from a SQL endpoint resource.
	 *
	 * @param sqlEndpointResource The SQL endpoint resource
	 * @return The connection string, or null if not available
	 */
	private String getSqlEndpointFromResource(Resource sqlEndpointResource) {
		if (sqlEndpointResource != null && sqlEndpointResource.hasProperty(MicrosoftFabricKosTerms.sqlEndpointConnectionString)) {
			// If several connection strings are attached, Jena's getProperty returns any one of
			// them.
			return sqlEndpointResource.getProperty(MicrosoftFabricKosTerms.sqlEndpointConnectionString).getString();
		}
		return null;
	}

	/**
	 * Creates a FileContainerAsset and coins a resource for a Lakehouse file.
	 *
	 * @param sqlEndpoint The SQL analytics endpoint that owns the lakehouse where the file resides
	 * @param directoryNames the subdirectory hierarchy to the file, from the SQL endpoint
	 * @param fileName name of the file
	 * @return the Jena resource for the file
	 */
	private Resource coinLakehouseResource(
			String sqlEndpoint,
			String[] directoryNames,
			String fileName) {

		FileContainerAsset fileContainerAsset = FileContainerAsset.builder()
			.location(sqlEndpoint)
			.context(config.getContext())
			.subContext(config.getSubContext())
			.orderedPathComponents(directoryNames)
			.build();

		return collector.coinFileResource(config, fileContainerAsset, fileName, mintFactory);
	}

	/**
	 * Checks if the folder has sufficient properties for processing for which we currently support,
	 * and are also complete enough to be used.
	 *
	 * @param fileName               file name
	 * @param artifactId             id of the lakehouse
	 * @param rootFolder             root folder of the lakehouse
	 * @return true if the folder properties are complete, otherwise false
	 */
	private static boolean isCompleteFolderPropertes(
			String fileName,
			String artifactId,
			String rootFolder) {

		// Returns false if any value is null or empty, whatever order the arguments are given in.
		return !StringUtils.isEmpty(fileName)
				&& !StringUtils.isEmpty(rootFolder)
				&& !StringUtils.isEmpty(artifactId);

	}

	/**
	 * Reports a warning when a database resource cannot be found.
	 *
	 * @param dataset The dataset being processed
	 * @param resourceType Type of resource being searched for
	 * @param resourceId Identifier of the resource that wasn't found
	 */
	private void reportResourceNotFoundWarning(Dataset dataset, String resourceType, String resourceId) {
		eventReporter.reportWarning(
			CollectorExecutionMessageTypeEnum.Lineage,
			"%s resource not found for artifactId: %s. This %s may not be included in the current collector run, or may be referenced using unresolved variables/parameters.".formatted(resourceType, resourceId, resourceType.toLowerCase()));
		log.debug("Dataset settings: {}", dataset);
	}

	/**
	 * Reports a warning when required information is missing.
	 *
	 * @param dataset The dataset being processed
	 * @param datasetType Type of dataset being processed
	 */
	private void reportMissingRequiredInfoWarning(Dataset dataset, String datasetType) {
		eventReporter.reportWarning(
			CollectorExecutionMessageTypeEnum.Lineage,
			"Unable to process " + datasetType + " due to missing required information. The dataset properties may not be currently supported, or one or more fields may be using parameters/variables that couldn't be fully resolved.");
		log.debug("Dataset settings: {}", dataset);
	}

}
