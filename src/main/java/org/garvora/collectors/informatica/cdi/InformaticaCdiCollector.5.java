package org.garvora.collectors.informatica.cdi;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.bigquery.common.BigQueryCollectorContextUtil;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReference;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReferenceList;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetailsParameter;
import org.garvora.collectors.informatica.cdi.api.model.task.MaskingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.ReplicationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.SynchronizationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.TaskModel;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.external_ontologies.PROV;
import org.garvora.informatica.cdi.DataTransferTask;
import org.garvora.informatica.cdi.MaskingTask;
import org.garvora.informatica.cdi.ReplicationTask;
import org.garvora.mint.MintFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns Informatica CDI tasks into model resources, links them to their connections and runtime
 * environments, and optionally adds source lineage.
 */
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {
	
	private static final Logger log = LoggerFactory.getLogger(InformaticaCdiCollector.class);

	/**
	 * The group picks the lineage branch for a connection. dataBaseType is passed on when BigQuery
	 * table resources are minted.
	 */
	private record ConnectionGroup(int group, Resource dataBaseType) {
	}
	
	/**
	 * Links a data transfer task to the connections and runtime environments it uses, as found
	 * through the asset references call.
	 */
	private void harvestDataTransferTaskDetails(InformaticaApi api, AssetModel taskAsset, DataTransferTask taskResource,
			Map<String, Resource> resourceMap) {
		String idv3 = taskAsset.getIdv3();
		AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
		// A null list means the references call failed. The task stays in the model without
		// connection or runtime links.
		if (assetReferences != null) {
			List<AssetReference> references = assetReferences.getReferences();
			// Referenced connections and runtime environments that are absent from resourceMap are
			// skipped without a warning.
			references
					.stream()
					.filter(assetReferenceModel -> assetReferenceModel.getDocumentType().equals("SAAS_CONNECTION"))
					.forEach(connectionModel -> {
						Resource connection = resourceMap.get(connectionModel.getIdv3());
						if (connection != null) {
							addNullableResourceToModel(taskResource.getWrappedResource(), 
									InformaticaCdiKosTerms.usesConnection, connection);
						}
					});

			references
					.stream()
					.filter(assetReferenceModel -> assetReferenceModel.getDocumentType()
							.equals("SAAS_RUNTIME_ENVIRONMENT"))
					.forEach(runtimeEnvironmentModel -> {
						Resource runtimeEnvironment = resourceMap.get(runtimeEnvironmentModel.getIdv3());
						if (runtimeEnvironment != null) {
							addNullableResourceToModel(taskResource.getWrappedResource(),
									InformaticaCdiKosTerms.usesRuntimeEnvironment, runtimeEnvironment);
						}
					});
		} else {
			log.warn("Cannot get asset references for Data Transfer TaskModel id v3 = {}", idv3);
		}

	}
	

	private void harvestMaskingTaskDetails(InformaticaApi api, AssetModel taskAsset, MaskingTask taskResource,
			Map<String, TaskModel> maskingTaskMap, Map<String, Resource> resourceMap) {
		// First match wins. An id v2 entry qualifies only while its path is still null, and it
		// must agree with the asset on description, updatedBy and a name that ends the asset path.
		// The asset's updatedBy must be non-null here.
		maskingTaskMap.entrySet().stream().filter(entry -> StringUtils.equals(taskAsset.getDescription(), entry.getValue().getDescription())
				&& entry.getValue().getPath() == null
				&& StringUtils.endsWith(taskAsset.getPath(), entry.getValue().getName())
				&& taskAsset.getUpdatedBy().equals(entry.getValue().getUpdatedBy())).findFirst().ifPresentOrElse(
						task -> {
							String idv2 = task.getKey();

							taskResource.idv2(idv2);
							// Setting the path claims this id v2 entry. The path == null filter
							// then keeps a later asset with the same name and description from
							// linking to it again.
							maskingTaskMap.get(idv2).setPath(taskAsset.getPath());
							MaskingTaskDetails taskDetails = api.getTaskDetails(MaskingTaskDetails.class, taskAsset.getPath(), idv2,
									"DMASK");
							if (taskDetails != null) {
								taskResource.targetOperation(taskDetails.getOperation());
								taskResource.sourceObjectName(taskDetails.getSourceObjectName());
								Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());
								Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
								Resource runtimeEnvironment = resourceMap.get(taskDetails.getRuntimeEnvironmentId());
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, targetConnection);
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, sourceConnection);
								addNullableResourceToModel(taskResource.getWrappedResource(),
										InformaticaCdiKosTerms.usesRuntimeEnvironment, runtimeEnvironment);
							}
							// The task is registered under its id v2 even when the details call
							// returned null, so lookups by id v2 still find the resource.
							resourceMap.put(idv2, taskResource.getWrappedResource());
						},
						() -> log.warn("Cannot link masking task {} with id v3 = {} with any item in id v2 list.",
								taskAsset.getPath(), taskAsset.getIdv3()));

	}
	

	private void harvestReplicationTaskDetails(InformaticaApi api, InformaticaCdiCollectorConfig config,
			AssetModel taskAsset, ReplicationTask taskResource, Map<String, TaskModel> replicationTaskMap,
			Map<String, Resource> resourceMap, MintFactory mintFactory) {
		
		// This uses the same matching rules as masking tasks. An entry claimed by setPath below is
		// never matched twice.
		replicationTaskMap.entrySet().stream().filter(entry -> StringUtils.equals(taskAsset.getDescription(), entry.getValue().getDescription())
				&& entry.getValue().getPath() == null
				&& StringUtils.endsWith(taskAsset.getPath(), entry.getValue().getName())
				&& taskAsset.getUpdatedBy().equals(entry.getValue().getUpdatedBy())).findFirst().ifPresentOrElse(
						task -> {
							String idv2 = task.getKey();

							taskResource.idv2(idv2);
							// Claim the entry before fetching details so that a failed detail call
							// still counts the entry as used.
							replicationTaskMap.get(idv2).setPath(taskAsset.getPath());
							ReplicationTaskDetails taskDetails = api.getTaskDetails(ReplicationTaskDetails.class, taskAsset.getPath(),
									idv2, "DRS");
							if (taskDetails != null) {
								taskResource.tablePrefix(taskDetails.getTablePrefix());
								Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());
								Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, targetConnection);
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, sourceConnection);
								// Lineage is built only from fetched details and only when it is
								// not disabled. The connection links above are added either way.
								if (!config.isDisableLineageCollection())
									createReplicationTasRelationship(config, taskResource, taskDetails, resourceMap, mintFactory);
							}
							// This is registered under id v2 even without details, so later id v2
							// lookups can resolve this task.
							resourceMap.put(idv2, taskResource.getWrappedResource());
						},
						() -> getEventReporter().reportWarning("Cannot link replication task " + taskAsset.getPath() + " with id v3 = "
								+ taskAsset.getIdv3() + " with any item in id v2 list."));
	}


	/**
	 * Logs the task and then builds its replication lineage.
	 */
	private void createReplicationTasRelationship(InformaticaCdiCollectorConfig config, ReplicationTask taskResource,
			ReplicationTaskDetails taskDetails, Map<String, Resource> resourceMap, MintFactory mintFactory) {
		log.info("Creating relationship for replication task {}", taskDetails.getName());
		buildReplicationTaskRelationship(config, taskDetails, taskResource.getWrappedResource(), resourceMap, mintFactory);

	}

	private void createSynchronizationTaskRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails,
			Resource taskResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
		log.info("Creating relationship for synchronization task {}", taskDetails.getName());
		buildSynchronizationTaskRelationship(config, taskDetails, taskResource, resourceMap, mintFactory);

	}

	/**
	 * Splits the task parameters into sources and targets, then builds lineage for each side.
	 */
	private void createMappingTaskRelationship(MappingTaskDetails taskDetails, Resource taskResource,
			InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
		log.info("Creating relationship for mapping task {}", taskDetails.getName());
		// Empty defaults let both builders run as no-ops when the task has no parameters.
		List<MappingTaskDetailsParameter> sources = Collections.emptyList();
		List<MappingTaskDetailsParameter> targets = Collections.emptyList();
		// EXTENDED_SOURCE and SOURCE both count as sources, and type matching ignores case.
		if (taskDetails.getParameters() != null)
			sources = taskDetails.getParameters().stream()
					.filter(parameter -> StringUtils.equalsIgnoreCase(parameter.getType(), "EXTENDED_SOURCE")
							|| StringUtils.equalsIgnoreCase(parameter.getType(), "SOURCE"))
					.toList();
		if (taskDetails.getParameters() != null)
			targets = taskDetails.getParameters().stream()
					.filter(parameter -> StringUtils.equalsIgnoreCase(parameter.getType(), "TARGET"))
					.toList();
		buildMappingTaskSourcesRelationship(taskDetails, config, taskResource, sources, resourceMap, mintFactory);
		buildMappingTaskTargetsRelationship(taskDetails, config, taskResource, targets, resourceMap, mintFactory);

	}


	private void buildMappingTaskSourcesRelationship(MappingTaskDetails taskDetails,
			InformaticaCdiCollectorConfig config, Resource taskResource, List<MappingTaskDetailsParameter> sources,
			Map<String, Resource> resourceMap, MintFactory mintFactory) {
		sources.forEach(source -> {
			Resource sourceConnection = resourceMap.get(source.getSourceConnectionId());
			if (sourceConnection != null) {
				// Every connection in resourceMap must carry hasConnectionType. Otherwise
				// getProperty returns null and this line throws.
				InformaticaCdiKosTerms.ConnectionTypeEnum sourceConnectionType = reverseLookupEnum(
						sourceConnection
								.getProperty(InformaticaCdiKosTerms.hasConnectionType)
								.getResource());
				ConnectionGroup sourceConnectionGroup = getConnectionGroup(sourceConnectionType);
				// dispatch on the connection group: 1 AWS, 2 JDBC, 3 BigQuery, 4 Azure
				switch (sourceConnectionGroup.group) {
					case 1: {
						buildMappingTaskAwsSourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, mintFactory);
						break;
					}
					case 2: {
						buildMappingTaskJdbcSourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, sourceConnectionType, sourceConnectionGroup, mintFactory);
						break;
					}
					case 3: {
						buildMappingTaskBiqQuerySourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, sourceConnectionGroup, mintFactory);
						break;
					}
					case 4: {
						buildMappingTaskAzureSourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, mintFactory);
						break;
					}
					// Any connection group outside 1 to 4 is reported and gets no lineage.
					default:
						handleUnsupportedConnectionType(InformaticaCdiKosTerms.MappingTask.getLocalName(), taskDetails.getName(),
								sourceConnection.getProperty(KosTerms.title));
				}
			}
		});
	}

	private void buildMappingTaskBiqQuerySourcesRelationship(MappingTaskDetails taskDetails,
			InformaticaCdiCollectorConfig config, Resource taskResource, MappingTaskDetailsParameter source,
			Resource sourceConnection, ConnectionGroup sourceConnectionGroup, MintFactory mintFactory) {
		String project = getBiqQueryProject(sourceConnection);
		String customQuery = source.getCustomQuery();
		// Without a project, no source is linked, even when a custom query is present.
		if (project == null) {
			getEventReporter().reportWarning(
					"No project found for BiqQuery source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
							.formatted(sourceConnection.getProperty(KosTerms.title).getString(),
									taskDetails.getName(), source.getTransformationName()));
		} else
			if (StringUtils.isNotBlank(customQuery)) {
			// The parser is closed after each source.
			try (JSqlParser parser = new JSqlParser(getEventReporter(), BigQueryCollectorContextUtil.SQL_PREPROCESSOR)) {	
				ParsedSelect parsedSelect = parser.parseSelectStatement(customQuery);
				// If the query does not parse to a SELECT, nothing is linked and no warning is
				// raised here.
				if (parsedSelect != null) {
					parsedSelect.getFromTables().values().forEach(parsedTable -> {
						String dataset = parsedTable.getSchemaName();
						String tableName = parsedTable.getName();
						DatabaseAsset databaseAsset = makeBigQueryDatabaseAsset(config.getContext(), config.getSubContext(),project,
								dataset);
						// A table referenced without a dataset, or with a blank name, gets a
						// warning instead of a link.
						if (!StringUtils.isBlank(dataset) && !StringUtils.isBlank(tableName)) {
							Resource biqQueryTableResource = collectBiqQueryTableResource(databaseAsset,
									sourceConnectionGroup.dataBaseType, project, dataset, tableName, config, mintFactory);
							addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, biqQueryTableResource);
						} else {
							getEventReporter().reportWarning(
									"Cannot parse dataset or table name found in custom query '%s' for source connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
											.formatted(customQuery,
													sourceConnection.getProperty(KosTerms.title).getString(),
													taskDetails.getName(), source.getTransformationName()));
						}
					});
				}
			}
		} else {
			// The set removes a name that appears both as the primary object and in the objects
			// list.
			HashSet<String> dataset_slash_tables = new HashSet<>();
			dataset_slash_tables.add(source.getExtendedObject().getObject().getName());
			// In single mode only the primary object is linked.
			if (!source.isSingleMode())
				for (MappingTaskDetailsParameter.ExtendedObject.MObject object : source.getExtendedObject().getObjects()) {
					dataset_slash_tables.add(object.getName());
				}
			// Maps each "dataset/table" name to the columns named by its filters and sort fields.
			Map<String, List<String>> datasetTableColumnFilters = new HashMap<>();
			source.getExtendedObject().getFilters().forEach(filter -> {
				String dataset_slash_table = filter.getObjectName();
				String column = filter.getField();
				computeTableColumnsMap(dataset_slash_table, column, datasetTableColumnFilters);
			});
			source.getExtendedObject().getSortFields().forEach(sortField -> {
				String dataset_slash_table = sortField.getObjectName();
				String column = sortField.getField();
				computeTableColumnsMap(dataset_slash_table, column, datasetTableColumnFilters);
			});
			// A table that has any filter or sort column is linked column by column. Any other
			// table is linked as a whole table.
			dataset_slash_tables.forEach(dataset_slash_table -> {
				// object names have the form "dataset/table"
				String[] parts = dataset_slash_table.split("/");
				// For example, "sales/orders" gives dataset "sales" and table "orders". A name
				// with no slash, or with two slashes, is reported and skipped.
				if (parts.length == 2 && parts[0] != null && parts[1] != null) {
					String dataset = parts[0];
					String tableName = parts[1];
					DatabaseAsset databaseAsset = makeBigQueryDatabaseAsset(config.getContext(),
							config.getSubContext(), project, dataset);
					if (datasetTableColumnFilters.containsKey(dataset_slash_table)) {
						List<String> columns = datasetTableColumnFilters.get(dataset_slash_table);
						columns.forEach(columnName -> {
							Resource dbColumnResource = collectDbColumnResource(databaseAsset, null,
									tableName, columnName, config, mintFactory);
							addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbColumnResource);
						});
					} else {
						Resource biqQueryTableResource = collectBiqQueryTableResource(databaseAsset,
								sourceConnectionGroup.dataBaseType, project, dataset, tableName, config, mintFactory);
						addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, biqQueryTableResource);
					}
				} else
					getEventReporter().reportInfo(
							"Cannot parse dataset and table names for BiqQuery source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
									.formatted(sourceConnection.getProperty(KosTerms.title).getString(),
											taskDetails.getName(), source.getTransformationName()));
			});
		}
	}

}
