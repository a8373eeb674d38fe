package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.cluster.Cluster;
import org.garvora.collectors.databricks.model.job.JobCluster;
import org.garvora.collectors.databricks.model.job.task.Task;
import org.garvora.collectors.databricks.model.job.task.TaskLibrary;
import org.garvora.collectors.databricks.model.pipeline.Pipeline;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    /**
     * The map is only read in this class. A path with no entry means the notebook task gets no
     * sourcedDataFrom link.
     */
    private final Map<String, String> notebookPathToId = new ConcurrentHashMap<>();

    private void catalogTaskLibraries(List<TaskLibrary> libraries, Resource taskResource) {
        if (libraries != null) {
            libraries.forEach(library -> {
                // A library is catalogued only when both its type and its details are present.
                // Otherwise it is skipped without any report.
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

    private void catalogTaskClusters(Task task, DatabricksConfiguration config, DatabricksApi databricksApi, Resource taskResource, Resource jobResource, MintFactory mintFactory) {
        // The branches are checked in order of precedence: a job-level cluster key wins over an
        // existing cluster id, which wins over an inline new cluster. A task that has none of
        // these gets no usesCluster link.
        if (task.getJobClusterKey() != null) {
            // Reference to a shared cluster defined at job level via job_cluster_key
            JobCluster jobCluster = new JobCluster();
            // Only the key is set here. No cluster details are attached, because the cluster is
            // defined once at job level.
            jobCluster.setJobClusterKey(task.getJobClusterKey());
            Resource clusterResource = catalogJobCluster(jobResource, config, jobCluster, mintFactory);
            catalogModel.add(taskResource, DatabricksKosTerms.usesCluster, clusterResource);
        } else if (task.getExistingClusterId() != null) {
            Cluster existingClusterDetails = databricksApi.getClusterDetailsById(task.getExistingClusterId());
            if (existingClusterDetails != null) {
                JobCluster jobCluster = new JobCluster();
                // The existing cluster's id stands in as the job cluster key, so every task that
                // points at the same cluster id builds a JobCluster with the same key.
                jobCluster.setJobClusterKey(task.getExistingClusterId());
                jobCluster.setNewCluster(existingClusterDetails);
                Resource clusterResource = catalogJobCluster(jobResource, config, jobCluster, mintFactory);
                catalogModel.add(taskResource, DatabricksKosTerms.usesCluster, clusterResource);
            } else {
                getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Cluster details for cluster with id %s could not be retrieved.".formatted(task.getExistingClusterId()));
            }
        } else if (task.getNewCluster() != null) {
            JobCluster jobCluster = new JobCluster();
            // A new cluster without its own id gets a key built from the task key, with spaces
            // turned into underscores and "_cluster" appended, so task "Load Data" yields
            // "Load_Data_cluster". Only spaces are replaced; other characters pass through
            // unchanged.
            String clusterKey = task.getNewCluster().getClusterId() == null ? task.getTaskKey().replace(" ", "_")+"_cluster" : task.getNewCluster().getClusterId();
            jobCluster.setJobClusterKey(clusterKey);
            jobCluster.setNewCluster(task.getNewCluster());
            Resource clusterResource = catalogJobCluster(jobResource, config, jobCluster, mintFactory);
            catalogModel.add(taskResource, DatabricksKosTerms.usesCluster, clusterResource);
        }
    }

    private void catalogTaskTypeSpecific(Task task, Resource taskResource, DatabricksConfiguration config, Set<Resource> pipelines, MintFactory mintFactory) {
        switch (task.getTaskType()) {
            case NOTEBOOK -> {
                if (task.getNotebookTask() != null) {
                    addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.filePath, task.getNotebookTask().getNotebookPath());
                    catalogSource(taskResource, task.getNotebookTask().getSource());
                    catalogNamedParameters(taskResource, task.getNotebookTask().getBaseParameters());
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
                    // fullRefresh is written for every pipeline task, whether or not a pipeline id
                    // is present.
                    catalogModel.add(taskResource, DatabricksKosTerms.fullRefresh, ResourceFactory.createTypedLiteral(task.getPipelineTask().isFullRefresh()));
                    if (task.getPipelineTask().getPipelineId() != null) {
                        Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, task.getPipelineTask().getPipelineId(), mintFactory);
                        // The executesPipeline link is added only when the minted pipeline
                        // resource is among the pipelines found through the REST API or the system
                        // table. Otherwise the task keeps just the pipelineId literal.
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
                    // For SQL tasks the predicate comes from the SQL task itself, so the property
                    // recorded depends on which kind of SQL object the task runs.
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
        // ConcurrentHashMap rejects null keys with a NullPointerException, so a task without a
        // notebook path must short-circuit to null rather than reach get().
        return notebookPath != null ? notebookPathToId.get(notebookPath) : null;
    }

    private void catalogSource(Resource taskResource, String source) {
        // The source node is created, typed and linked even when source is null. In that case it
        // simply carries no hasTaskSourceType.
        Resource taskSource = catalogModel.createResource();
        catalogModel.add(taskSource, RDF.type, DatabricksKosTerms.DatabricksTaskSource);
        catalogModel.add(taskResource, DatabricksKosTerms.hasSource, taskSource);

        if (source != null) {
            // Matching is case-insensitive, so "workspace", "WORKSPACE" and "Workspace" all map to
            // the workspace source type.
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
            // Each entry becomes one flattened literal, e.g. key "env" with value "prod" becomes
            // "env = prod". A null value is rendered as the text "null" by string concatenation.
            parameters.forEach((key, value) -> catalogModel.add(taskResource, DatabricksKosTerms.parameters, key + " = " + value));
        }
    }

    private void catalogArrayParameters(Resource taskResource, List<String> parameters) {
        if (parameters != null) {
            parameters.forEach(parameter -> addNullableStringLiteralToModel(taskResource, DatabricksKosTerms.parameters, parameter));
        }
    }

    private void catalogExternalLocationsAndStorageCredentials(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        // Workspace bindings of storage credentials and external locations are only harvested when
        // governance metadata collection is enabled.
        InstrumentationUtil.start("harvest storage credentials");
        // Storage credentials are harvested first because the resulting map is passed to external
        // location harvesting.
        Map<String, Resource> storageCredentials = catalogStorageCredentials(config, mintFactory);
        InstrumentationUtil.end();

        // The map stays empty when governance collection is off. It is filled once and shared by
        // both binding harvests.
        Map<String, String> workspaceIdToUrlMap = new HashMap<>();
        if (config.isGovernanceMetadataCollection()) {
            workspaceIdToUrlMap = buildWorkspaceIdToUrlMap(config, databricksApi);
            harvestStorageCredentialWorkspaceBindings(config, databricksApi, storageCredentials, workspaceIdToUrlMap, mintFactory);
        }

        InstrumentationUtil.start("harvest external locations");
        Map<String, Resource> externalLocations = catalogExternalLocations(config, storageCredentials, mintFactory);
        InstrumentationUtil.end();

        if (config.isGovernanceMetadataCollection()) {
            harvestExternalLocationWorkspaceBindings(config, databricksApi, externalLocations, workspaceIdToUrlMap, mintFactory);
        }
    }

    /**
     * Builds the union of REST and system-table pipelines as minted resources. The Set removes ids
     * seen by both sources. If the query fails partway, the ids read so far are kept.
     */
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
                try {
                    while (resultSet.next()) {
                        pipelines.add(coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, resultSet.getString("pipeline_id"), mintFactory));
                    }
                } catch (SQLException e) { // need to wrap as lambda does not support exceptions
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
        // A pipeline that cannot be fetched by id produces a warning, and the remaining pipelines
        // are still harvested.
        restPipelines.forEach(pipeline ->
                harvestPipeline(config, databricksApi, pipeline.getPipelineId(), mintFactory)
        );

        // Harvest pipelines from system.lakeflow.pipelines.
        // Pipelines already catalogued from the Databricks REST Api will be ignored here.
        Set<String> restPipelineIds = restPipelines.stream().map(Pipeline::getPipelineId).collect(Collectors.toSet());
        // Passing the REST ids prevents a pipeline from being catalogued twice with the thinner
        // system-table details.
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
        // The emptiness of the REST result is captured before the query runs and is used only for
        // the permissions warning below.
        final boolean restPathWasEmpty = restPipelineIds.isEmpty();
        getEventReporter().reportStatusUpdateInfo("Collecting pipelines from system.lakeflow.pipelines");
        // system.lakeflow.pipelines keeps a row per change. ROW_NUMBER ordered by change_time
        // descending with rn = 1 keeps only the most recent row for each pipeline id. If two rows
        // share the latest change_time, either one may be chosen. Rows with a delete_time are
        // excluded before ranking.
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
                            // Every id is recorded, including those skipped below, so the count
                            // reflects everything the system table returned.
                            systemTablePipelineIds.add(pipelineId);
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
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "Pipeline list from REST API returned no results, but %d pipeline(s) were found in system.lakeflow.pipelines. The service principal likely lacks CAN_VIEW or CAN_MANAGE on these pipelines.".formatted(systemTablePipelineIds.size()),
                    "Grant the service principal CAN_VIEW or CAN_MANAGE on each pipeline, or grant USE SCHEMA on system.lakeflow at the account level.");
        }
    }

    private void catalogPipelineFromSystemTable(DatabricksConfiguration config, String pipelineId, String name,
                                                String createdBy, String runAs, String pipelineType,
                                                String changeTime, Boolean continuous, MintFactory mintFactory) {
        // Rows without a pipeline id are skipped entirely, because no URI can be minted for them.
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
            // change_time is read as text and parsed here. A null value leaves lastModified unset.
            addNullableZonedDateTimeLiteralToModel(pipelineResource, KosTerms.lastModified, changeTime != null ? getZonedDateTime(changeTime) : null);
            addNullableBooleanLiteralToModel(pipelineResource, DatabricksKosTerms.pipelineContinuous, continuous);
        }
    }

    private void harvestPipeline(DatabricksConfiguration config, DatabricksApi databricksApi, String pipelineId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging pipeline details for pipeline " + pipelineId);
        Pipeline pipeline = databricksApi.getPipeline(pipelineId);

        if (pipeline != null) {
            Resource pipelineResource = catalogPipeline(config, pipeline, mintFactory);

            // Notifications, libraries and lineage all dereference the spec, so they run only when
            // a spec is present. A pipeline without a spec keeps only what catalogPipeline wrote.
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
        // Precondition: the spec is non-null, which the caller guarantees.
        pipeline.getSpec().getNotifications().forEach(notification -> {
            Resource notificationResource = catalogModel.createResource();
            catalogModel.add(notificationResource, RDF.type, DatabricksKosTerms.PipelineNotifications);
            notification.getEmailRecipients().forEach(emailRecipient -> {
                catalogModel.add(notificationResource, DatabricksKosTerms.notificationEmailRecipients, emailRecipient);
            });
            notification.getAlerts().forEach(alert -> {
                addNullableResourceToModel(notificationResource, DatabricksKosTerms.hasNotificationAlertType, PipelineNotificationAlert.getPipelineNotificationAlertResource(alert));
            });
            catalogModel.add(pipelineResource, DatabricksKosTerms.hasPipelineNotifications, notificationResource);
        });
    }

    private void catalogPipelineLibraries(Pipeline pipeline, Resource pipelineResource) {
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
        if (pipeline.getSpec().getIngestionDefinition() != null) {
            // Set Connection Name
            String connectionName = pipeline.getSpec().getIngestionDefinition().getConnectionName();
            // When the ingestion definition names no connection, the name is taken from the
            // gateway pipeline's gateway definition instead. The gateway resource is still
            // catalogued even if it yields no connection name.
            if (StringUtils.isEmpty(connectionName)) {
                // Get the Gateway Connection from the Gateway Pipeline
                Pipeline pipelineGateway = databricksApi.getPipeline(pipeline.getSpec().getIngestionDefinition().getIngestionGatewayId());
                if (pipelineGateway != null) {
                    // Update the Lineage with the Gateway Pipeline
                    pipelineGatewayResource = catalogPipeline(config, pipelineGateway, mintFactory);
                    if (pipelineGateway.getSpec() != null && pipelineGateway.getSpec().getGatewayDefinition() != null) {
                        connectionName = pipelineGateway.getSpec().getGatewayDefinition().getConnectionName();
                    }
                }
            }

            // Get Connection
            org.garvora.collectors.databricks.model.Connection connection = null;
            if (!StringUtils.isEmpty(connectionName)) {
                connection = databricksApi.getConnection(connectionName);
            }

            // Add the Gateway Pipeline to the Lineage
            Resource finalPipelineGatewayResource = pipelineGatewayResource;
            org.garvora.collectors.databricks.model.Connection finalSourceConnection = connection;
            pipeline.getSpec().getIngestionDefinition().getObjects().forEach(object -> {
                // Without a resolved connection there is no source resource, so only the
                // destination link is recorded for each object.
                Resource sourceResource = finalSourceConnection != null ? catalogPipelineSourceInfo(config, finalSourceConnection, object, mintFactory) : null;
                Resource destinationResource = catalogPipelineDestinationInfo(config, object, mintFactory);
                addPipelineLineageRelationships(pipelineResource, finalPipelineGatewayResource, sourceResource, destinationResource);
            });
        }
    }

    /**
     * With a gateway, lineage forms the chain pipeline → gateway → source. Without one, the
     * pipeline ingests directly from the source. The destination is linked to the source only when
     * both exist.
     */
    private void addPipelineLineageRelationships(Resource pipelineResource, Resource pipelineGatewayResource, Resource sourceResource, Resource destinationResource) {
        if (sourceResource != null && destinationResource != null) {
            catalogModel.add(destinationResource, KosTerms.sourcedDataFrom, sourceResource);
        }
        if (sourceResource != null) {
            if (pipelineGatewayResource != null) {
                catalogModel.add(pipelineGatewayResource, DatabricksKosTerms.ingestsDataFrom, sourceResource);
                catalogModel.add(pipelineResource, DatabricksKosTerms.ingestsDataFrom, pipelineGatewayResource);
            } else {
                catalogModel.add(pipelineResource, DatabricksKosTerms.ingestsDataFrom, sourceResource);
            }
        }
        if (destinationResource != null) {
            catalogModel.add(pipelineResource, DatabricksKosTerms.copiesDataTo, destinationResource);
        }
    }

}
