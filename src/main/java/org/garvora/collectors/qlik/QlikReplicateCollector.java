package org.garvora.collectors.qlik;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.QlikReplicateKosTerms;
import org.garvora.collectors.qlik.api.QlikEnterpriseManagerApi;
import org.garvora.collectors.qlik.dto.DatabaseDefinition;
import org.garvora.collectors.qlik.dto.DatabaseSettings;
import org.garvora.collectors.qlik.dto.EndpointsResponse;
import org.garvora.collectors.qlik.dto.QlikTask;
import org.garvora.collectors.qlik.dto.ReplicationDefinition;
import org.garvora.collectors.qlik.dto.ServersResponse;
import org.garvora.collectors.qlik.dto.SourceDefinition;
import org.garvora.collectors.qlik.dto.SourceTables;
import org.garvora.collectors.qlik.dto.TableDefinition;
import org.garvora.collectors.qlik.dto.TaskDefinitionWrapper;
import org.garvora.collectors.qlik.dto.TaskDetails;
import org.garvora.collectors.qlik.dto.TaskExportResponse;
import org.garvora.collectors.qlik.dto.TaskInfo;
import org.garvora.collectors.qlik.dto.TaskSettings;
import org.garvora.collectors.qlik.dto.TasksResponse;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.QlikReplicateEndpoint;
import org.garvora.kos.QlikReplicateEndpointIriParameters;
import org.garvora.kos.QlikReplicateEndpointMint;
import org.garvora.kos.QlikReplicateServer;
import org.garvora.kos.QlikReplicateServerIriParameters;
import org.garvora.kos.QlikReplicateServerMint;
import org.garvora.kos.QlikReplicateTask;
import org.garvora.kos.QlikReplicateTaskExecution;
import org.garvora.kos.QlikReplicateTaskExecutionIriParameters;
import org.garvora.kos.QlikReplicateTaskExecutionMint;
import org.garvora.kos.QlikReplicateTaskIriParameters;
import org.garvora.kos.QlikReplicateTaskMint;
import org.garvora.mint.MintFactory;

/**
 * KOS Collector for Qlik Replicate lineage metadata.
 *
 * This collector harvests:
 * - Qlik Replicate servers registered in Enterprise Manager
 * - Source and target endpoints for tasks
 * - Replication tasks with UUIDs and state information
 * - Database schemas and tables from task configurations
 * - Table-level lineage relationships (source-to-target derivations)
 *
 * Design principles applied:
 * - Task is the primary entity (aggregation root); endpoints are contextual metadata within task scope
 * - All operations are scoped to servers; identical endpoint names across servers are handled via composite keys
 * - Context preserves information from server traversal (all servers searched for tasks, not just first success)
 * - Null-safe operations throughout; graceful handling of missing or incomplete API responses
 */
@Slf4j
public class QlikReplicateCollector extends AbstractBaseKosCollector<QlikReplicateCollectorConfig> {

    static final String COLLECTOR_NAME = "Qlik Replicate";

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /** Null-byte separator for composite cache keys */
    private static final String CACHE_KEY_SEPARATOR = "\u0000";

    /**
     * Constructor for Qlik Replicate collector
     *
     * @param model The catalog model
     */
    public QlikReplicateCollector(@NonNull Model model) {
        super(model);
    }

    /**
     * Build cache key for composite keys where names may contain underscores.
     * Uses null-byte separator to prevent key collisions (example: server_A/task_1 vs server/A_task_1)
     *
     * @param parts The parts to join with separator
     * @return Joined string for use as map key
     */
    private static String cacheKey(String... parts) {
        return String.join(CACHE_KEY_SEPARATOR, parts);
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(QlikReplicateKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("qlik-replicate-collector-ontology-individuals.ttl");
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        return "Qlik Replicate";
    }

    @Override
    protected void collectDetail(QlikReplicateCollectorConfig config, MintFactory mintFactory) {
        try {
            // Initialize collection context
            QlikReplicateCollectionContext context = new QlikReplicateCollectionContext();
            // Login to Enterprise Manager
            getEventReporter().reportStatusUpdateInfo("Connecting to Qlik Enterprise Manager");
            QlikEnterpriseManagerApi api = new QlikEnterpriseManagerApi(
                config.getEnterpriseManagerUrl(),
                config.getUsername(),
                config.getPassword()
            );
            api.login();
            // Setup KOS generators (one for Qlik, one for generic Database)
            QlikReplicateKosTerms.StatefulGenerator qlikGenerator =
                QlikReplicateKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            KosTerms.StatefulGenerator kosGenerator =
                KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            // Collect servers
            getEventReporter().reportStatusUpdateInfo("Harvesting servers from Qlik Enterprise Manager");
            collectServers(api, config, qlikGenerator, mintFactory, context);
            // Collect endpoints for each server
            getEventReporter().reportStatusUpdateInfo("Harvesting endpoints from Qlik Enterprise Manager");
            collectEndpoints(api, config, qlikGenerator, mintFactory, context);
            // Collect tasks and their details
            getEventReporter().reportStatusUpdateInfo("Harvesting tasks from Qlik Enterprise Manager");
            collectTasks(api, config, qlikGenerator, mintFactory, context);
            // Phase: Collect all databases and tables
            getEventReporter().reportStatusUpdateInfo("Harvesting databases and tables");
            collectAllDatabases(config, kosGenerator, mintFactory, context);
            // Phase: Catalog task-endpoint relationships
            getEventReporter().reportStatusUpdateInfo("Cataloging task relationships");
            catalogTaskRelationships(context);
            // Phase: Create lineage relationships
            getEventReporter().reportStatusUpdateInfo("Creating table lineage relationships");
            createAllLineageRelationships(config, mintFactory, context);
        } catch (Exception e) {
            getEventReporter().reportError(
                CollectorExecutionMessageTypeEnum.Connection,
                "Failed to collect from Qlik Replicate: %s".formatted(e.getMessage()),
                "Verify the Enterprise Manager API is accessible and credentials are correct",
                e,
                getClass());
            throw new CollectorException("Failed to collect from Qlik Replicate", e);
        }
    }

    /**
     * Collect Qlik Replicate servers from Enterprise Manager.
     *
     * Creates Server resources in the catalog for each server found. Servers are cached
     * in context for later relationship creation (tasks reference servers).
     */
    private void collectServers(
            QlikEnterpriseManagerApi api,
            QlikReplicateCollectorConfig config,
            QlikReplicateKosTerms.StatefulGenerator qlikGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        try {
            String serversResponse = api.getServers();
            ServersResponse response = OBJECT_MAPPER.readValue(serversResponse, ServersResponse.class);
            context.setServersResponse(response);
            response.getServerList().forEach(server -> {
                String serverName = server.getName();
                QlikReplicateServerIriParameters iriParams = QlikReplicateServerIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .serverName(serverName)
                        .build();
                QlikReplicateServerMint serverMint = (QlikReplicateServerMint) mintFactory.getMintFor(QlikReplicateServerIriParameters.class);
                QlikReplicateServer serverResource = qlikGenerator.generateQlikReplicateServer(iriParams, serverMint);
                serverResource.replicateServerName(serverName);
                serverResource.localId(serverName);
                serverResource.title(serverName);
                serverResource.host(() -> server.getHost());
                serverResource.port(() -> server.getPort());
                serverResource.serverState(() -> server.getState());
                serverResource.serverMessage(() -> server.getMessage());
                serverResource.platform(() -> mapPlatform(server.getPlatform()));
                serverResource.version(() -> server.getVersion());
                serverResource.lastConnection(() -> parseTimestamp(server.getLastConnection()));
                serverResource.serverType(() -> mapServerType(server.getType()));
                serverResource.addToCatalog(getCatalogResource(), getCollectorResource());
                serverResource.emit();
                context.getServerCache().put(serverName, serverResource);
            });
        } catch (Exception e) {
            getEventReporter().reportError(
                CollectorExecutionMessageTypeEnum.Configuration,
                "Failed to collect servers from Qlik Enterprise Manager",
                "Verify the Enterprise Manager API is accessible and credentials are correct",
                e,
                getClass());
            throw new CollectorException("Failed to collect servers from Qlik Enterprise Manager", e);
        }
    }

    /**
     * Collect Qlik Replicate endpoints from Enterprise Manager for all servers.
     *
     * Creates Endpoint resources in the catalog and caches them by composite key (serverName + endpointName).
     * Endpoints are scoped to servers; identical names on different servers are handled correctly.
     * Continues on failure to maximize partial data collection.
     */
    private void collectEndpoints(
            QlikEnterpriseManagerApi api,
            QlikReplicateCollectorConfig config,
            QlikReplicateKosTerms.StatefulGenerator qlikGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        try {
            ServersResponse response = context.getServersResponse();

            response.getServerList().forEach(server -> {
                try {
                    String serverName = server.getName();
                    String endpointsResponse = api.getEndpoints(serverName);
                    EndpointsResponse endpointsResp = OBJECT_MAPPER.readValue(endpointsResponse, EndpointsResponse.class);
                    endpointsResp.getEndpointList().forEach(endpoint -> {
                        String endpointName = endpoint.getName();
                        QlikReplicateEndpointIriParameters iriParams = QlikReplicateEndpointIriParameters.builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .serverName(serverName)
                                .endpointName(endpointName)
                                .build();
                        QlikReplicateEndpointMint endpointMint = (QlikReplicateEndpointMint) mintFactory.getMintFor(QlikReplicateEndpointIriParameters.class);
                        QlikReplicateEndpoint endpointResource = qlikGenerator.generateQlikReplicateEndpoint(iriParams, endpointMint);
                        endpointResource.endpointName(endpointName);
                        endpointResource.localId(endpointName);
                        endpointResource.title(endpointName);
                        endpointResource.endpointDescription(() -> endpoint.getDescription());
                        endpointResource.endpointRole(() -> mapEndpointRole(endpoint.getRole()));
                        endpointResource.endpointType(() -> endpoint.getType());

                        if (endpoint.getIsLicensed() != null) {
                            endpointResource.isLicensed(endpoint.getIsLicensed());
                        }

                        endpointResource.addToCatalog(getCatalogResource(), getCollectorResource());
                        endpointResource.emit();
                        // Cache with composite key: serverName + endpointName
                        context.getEndpointCache().put(cacheKey(serverName, endpointName), endpointResource);
                    });
                } catch (Exception e) {
                    getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Connection,
                    "Failed to collect endpoints for server %s: %s".formatted(server.getName(), e.getMessage()));
                }
            });
        } catch (Exception e) {
            getEventReporter().reportWarning(
            CollectorExecutionMessageTypeEnum.Connection,
            "Failed to collect endpoints: %s".formatted(e.getMessage()));
        }
    }

    /**
     * Collects all tasks from all Qlik Replicate servers and their export details.
     *
     * Behavior:
     * - Collects tasks from ALL servers (not just first success) to maximize data collection
     * - On server failure: Continues to next server rather than halting
     */
    private void collectTasks(
            QlikEnterpriseManagerApi api,
            QlikReplicateCollectorConfig config,
            QlikReplicateKosTerms.StatefulGenerator qlikGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) throws Exception {
        ServersResponse response = context.getServersResponse();

        if (!response.getServerList().isEmpty()) {
            response.getServerList().forEach(server -> {
                String serverName = server.getName();
                try {
                    // Collect ALL tasks from this server for maximum data collection
                    collectTasksForServer(api, serverName, config, qlikGenerator, mintFactory, context);
                } catch (Exception e) {
                    getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Connection,
                        "Failed to collect tasks for server %s: %s".formatted(serverName, e.getMessage()));
                    // Continue collecting from other servers even if one fails
                }
            });
        } else {
            getEventReporter().reportWarning(
                CollectorExecutionMessageTypeEnum.Configuration,
                "No servers found in Enterprise Manager. Verify that at least one Qlik Replicate server is registered in Enterprise Manager.");
        }
    }

    /**
     * Collects all tasks for a single server.
     * Iterates through all tasks and collects their export details.
     *
     * Note: Does not halt on individual task failures - logs warning and continues.
     */
    private void collectTasksForServer(
            QlikEnterpriseManagerApi api,
            String serverName,
            QlikReplicateCollectorConfig config,
            QlikReplicateKosTerms.StatefulGenerator qlikGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) throws Exception {
        String tasksResponse = api.getTasks(serverName);
        TasksResponse response = OBJECT_MAPPER.readValue(tasksResponse, TasksResponse.class);

        response.getTaskList().forEach(task -> {
            String taskName = task.getName();
            String taskState = task.getState() != null ? task.getState() : "UNKNOWN";
            try {
                String taskExportResponse = api.getTaskExport(serverName, taskName);
                TaskExportResponse taskExport = OBJECT_MAPPER.readValue(taskExportResponse, TaskExportResponse.class);
                // Try to fetch task details for execution information (non-fatal if unavailable)
                TaskDetails taskDetails = null;
                try {
                    String taskDetailsResponse = api.getTaskDetails(serverName, taskName);
                    taskDetails = OBJECT_MAPPER.readValue(taskDetailsResponse, TaskDetails.class);
                } catch (Exception e) {
                    // Task details not available - non-fatal
                    log.debug("Could not retrieve task details for {}: {}", taskName, e.getMessage());
                }
                // Collect task with basic metadata, export details, and optional execution info
                collectTask(serverName, task, taskState, taskExport, taskDetails, config, qlikGenerator, mintFactory, context);
            } catch (Exception e) {
                getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Connection,
                    "Failed to collect task %s on server %s: %s".formatted(taskName, serverName, e.getMessage()));
            }
        });
    }

    /**
     * Collects a single task.
     * Extracts metadata from task export and optionally creates task execution from task details.
     *
     * Note: Execution information is only created when full load timestamps are available
     * (requires both start and end times). Tasks without full load details
     * will have no execution resource in the catalog.
     */
    private void collectTask(
            String serverName,
            QlikTask task,
            String taskState,
            TaskExportResponse taskExport,
            TaskDetails taskDetails,
            QlikReplicateCollectorConfig config,
            QlikReplicateKosTerms.StatefulGenerator qlikGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        // Extract task export details using strongly-typed POJOs
        ReplicationDefinition replicationDef = taskExport.getReplicationDefinition();
        List<TaskDefinitionWrapper> tasks = replicationDef.getTasks();

        if (!tasks.isEmpty()) {

            TaskDefinitionWrapper taskDef = tasks.get(0); // Take first task if multiple exist
            // Extract task UUID and other metadata from task.task section
            TaskInfo taskInfo = taskDef.getTask();
            // Extract taskUuid from taskSettings.commonSettings
            TaskSettings taskSettings = taskDef.getTaskSettings();
            String taskUuid = (taskSettings != null && taskSettings.getCommonSettings() != null)
                    ? taskSettings.getCommonSettings().getTaskUuid() : null;
            // Extract source and target endpoints from task.task section
            String sourceEndpointName = taskInfo.getSourceName();
            List<String> targetEndpointNames = taskInfo.getTargetNames();

            String taskName = task.getName();

            QlikReplicateTaskIriParameters iriParams = QlikReplicateTaskIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .serverName(serverName)
                    .taskName(taskName)
                    .build();
            QlikReplicateTaskMint taskMint = (QlikReplicateTaskMint) mintFactory.getMintFor(QlikReplicateTaskIriParameters.class);
            QlikReplicateTask taskResource = qlikGenerator.generateQlikReplicateTask(iriParams, taskMint);
            taskResource.serverName(serverName);
            taskResource.taskName(taskName);
            taskResource.taskState(taskState);
            taskResource.localId(taskName);
            taskResource.title(taskName);
            taskResource.taskUuid(() -> taskUuid)
                    .stopReason(() -> task.getStopReason())
                    .taskMessage(() -> task.getMessage())
                    .sourceEndpointName(() -> sourceEndpointName);

            task.getAssignedTags().forEach(taskResource::assignedTag);
            targetEndpointNames.forEach(taskResource::targetEndpointName);
            // Task-to-endpoint relationships are added in catalogTaskRelationships();
            // table lineage relationships are created in createAllLineageRelationships()

            // Create task execution from full load timestamps if available
            Resource taskExecutionResource = null;
            if (taskDetails != null && taskDetails.getFullLoadStart() != null && taskDetails.getFullLoadEnd() != null) {
                // Generate execution ID using taskUuid if available, otherwise use task name
                String executionId = (taskUuid != null ? taskUuid : taskName) + "-execution-1";

                QlikReplicateTaskExecutionIriParameters executionIriParams = QlikReplicateTaskExecutionIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .serverName(serverName)
                        .taskName(taskName)
                        .executionId(executionId)
                        .build();
                QlikReplicateTaskExecutionMint executionMint = (QlikReplicateTaskExecutionMint) mintFactory.getMintFor(QlikReplicateTaskExecutionIriParameters.class);
                QlikReplicateTaskExecution taskExecutionGenerator = qlikGenerator.generateQlikReplicateTaskExecution(executionIriParams, executionMint);
                // Set execution timestamps from full load times (convert to ZonedDateTime)
                taskExecutionResource = taskExecutionGenerator.getWrappedResource();
                // Set localId
                getCatalogModel().add(taskExecutionResource, KosTerms.localId, executionId);
                addNullableZonedDateTimeLiteralToModel(taskExecutionResource, PROV.startedAtTime,
                    parseTimestampToZonedDateTime(taskDetails.getFullLoadStart()));
                addNullableZonedDateTimeLiteralToModel(taskExecutionResource, PROV.endedAtTime,
                    parseTimestampToZonedDateTime(taskDetails.getFullLoadEnd()));
                // Add relationship to task
                getCatalogModel().add(taskExecutionResource, PROV.wasAssociatedWith,
                    taskResource.getWrappedResource());
                taskExecutionGenerator.emit();
            }
            taskResource.addToCatalog(getCatalogResource(), getCollectorResource());
            taskResource.emit();
            // Cache task resource and export data for later lineage creation using composite key
            String taskKey = cacheKey(serverName, taskName);
            context.getTaskCache().put(taskKey, taskResource);
            context.getTaskExportCache().put(taskKey, taskExport);
            // Cache task execution if created
            if (taskExecutionResource != null) {
                context.getTaskExecutionCache().put(taskKey, taskExecutionResource);
            }
        } else {
            getEventReporter().reportWarning(
                CollectorExecutionMessageTypeEnum.Other,
                "No task definition found in export for task: %s".formatted(task.getName()));
        }
    }

    /**
     * Collect all databases from all task exports in the context cache.
     *
     * Iterates through all task exports stored in context and collects their database definitions.
     * Databases are registered in getDatabaseCache() by endpoint name for later lineage relationship creation.
     *
     * Note: Collects databases from ALL tasks (not just first task per server) since multiple
     * tasks may reference different databases.
     */
    private void collectAllDatabases(
            QlikReplicateCollectorConfig config,
            KosTerms.StatefulGenerator kosGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        
        // Collect databases from all task exports cached during task collection
        context.getTaskExportCache().entrySet().forEach(entry -> {
            String taskKey = entry.getKey();
            TaskExportResponse taskExport = entry.getValue();
            ReplicationDefinition replicationDef = taskExport.getReplicationDefinition();
            List<TaskDefinitionWrapper> tasks = replicationDef.getTasks();
            if (!tasks.isEmpty()) {
                TaskDefinitionWrapper taskDef = tasks.get(0);
                // Collect databases and their tables, caching by endpoint name
                collectDatabases(replicationDef, taskDef, config, kosGenerator, mintFactory, context);
            }
        });
    }

    /**
     * Collect database, schema, and table resources from task definition.
     *
     * Databases are registered in getDatabaseCache() by endpoint name for later lineage relationship creation.
     *
     * Process:
     * 1. Iterate through databases in replication definition
     * 2. Create database resources with IRI based on location+dbname
     * 3. Cache databases by endpoint name for later lineage relationship creation
     * 4. Create schema resources for tables in each database
     * 5. Coin table resources for all explicitly included tables
     *
     * Note: The actual table lineage relationships are created later in createAllLineageRelationships(),
     * but tables are coined here to ensure they exist in the catalog.
     */
    private void collectDatabases(
            ReplicationDefinition replicationDef,
            TaskDefinitionWrapper taskDef,
            QlikReplicateCollectorConfig config,
            KosTerms.StatefulGenerator kosGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        
        List<DatabaseDefinition> databases = replicationDef.getDatabases();
        
        if (!databases.isEmpty()) {
            // Phase 1: Create all database resources and populate cache by endpoint name
            databases.forEach(dbNode -> {
                String endpointName = dbNode.getName();
                String role = dbNode.getRole();
                String typeId = dbNode.getTypeId();
                DatabaseSettings dbSettings = dbNode.getDbSettings();
                String serverLocation = (dbSettings != null) ? dbSettings.getServer() : null;
                String databaseName = (dbSettings != null) ? dbSettings.getDatabase() : null;

                if (serverLocation != null && databaseName != null) {
                    String databaseLocation = buildDatabaseLocation(serverLocation, databaseName);
                    // Use databaseName as databaseId (not the endpoint name)
                    String databaseId = databaseName;

                    DatabaseIriParameters databaseIriParams = DatabaseIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .databaseLocation(databaseLocation)
                            .databaseId(databaseId)
                            .build();
                    DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
                    Database databaseResource = kosGenerator.generateDatabase(databaseIriParams, databaseMint);
                    // Set localId
                    databaseResource.localId(databaseId);
                    // Set title for human readability
                    databaseResource.title(databaseName);

                    // Add database type if available
                    Resource dbTypeResource = getDatabaseTypeResource(typeId);
                    if (dbTypeResource != null) {
                        databaseResource.hasDatabaseType(dbTypeResource);
                    }

                    databaseResource.addToCatalog(getCatalogResource(), getCollectorResource());
                    databaseResource.emit();
                    // Cache database by endpoint name for later relationship creation
                    context.getDatabaseCache().put(endpointName, databaseResource);
                    // Also cache by databaseLocation
                    context.getDatabaseCache().put(databaseLocation, databaseResource);
                } else {
                    getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Other,
                    "Skipping database %s with missing server or database name".formatted(endpointName));
                }
            });
            
            // Phase 2: Collect schemas and tables using cached databases
            databases.forEach(dbNode -> {
                String endpointName = dbNode.getName();
                String role = dbNode.getRole();
                DatabaseSettings dbSettings = dbNode.getDbSettings();
                String serverLocation = (dbSettings != null) ? dbSettings.getServer() : null;
                String databaseName = (dbSettings != null) ? dbSettings.getDatabase() : null;

                if (serverLocation != null && databaseName != null) {
                    String databaseLocation = buildDatabaseLocation(serverLocation, databaseName);
                    // Use databaseName as databaseId (not the endpoint name)
                    String databaseId = databaseName;

                    Database databaseResource = context.getDatabaseCache().get(endpointName);
                    if (databaseResource != null) {
                        // Collect schemas and tables
                        collectTables(taskDef, databaseLocation, databaseId, databaseResource, config,
                                kosGenerator, mintFactory, context);
                    }
                }
            });
        }
    }

    /**
     * Collect schemas and tables from the task's explicitly included tables.
     *
     * Schemas are not cached since they're only used once during collection within this method.
     */
    private void collectTables(
            TaskDefinitionWrapper taskDef,
            String databaseLocation,
            String databaseId,
            Database databaseResource,
            QlikReplicateCollectorConfig config,
            KosTerms.StatefulGenerator kosGenerator,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        SourceDefinition source = taskDef.getSource();
        SourceTables sourceTables = (source != null) ? source.getSourceTables() : null;
        List<TableDefinition> explicitIncludedTables = (sourceTables != null) 
            ? sourceTables.getExplicitIncludedTables() : Collections.emptyList();

        if (!explicitIncludedTables.isEmpty()) {
            explicitIncludedTables.forEach(tableNode -> {
                String schemaName = tableNode.getOwner();
                String tableName = tableNode.getName();
                // Coin schema (create or retrieve via mint) - no cache needed
                DatabaseSchemaIriParameters schemaIriParams = DatabaseSchemaIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseLocation)
                        .databaseId(databaseId)
                        .schema(schemaName)
                        .build();
                DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                DatabaseSchema schemaResource = kosGenerator.generateDatabaseSchema(schemaIriParams, schemaMint);
                // Set localId (format: databaseId.schemaName)
                schemaResource.localId(databaseId + "." + schemaName);
                // Set title for human readability
                schemaResource.title(schemaName);

                // Add database-schema relationship
                getCatalogModel().add(
                        databaseResource.getWrappedResource(),
                        KosTerms.hasSchema,
                        schemaResource.getWrappedResource());

                schemaResource.addToCatalog(getCatalogResource(), getCollectorResource());
                schemaResource.emit();
                // Coin table resource (create or retrieve via mint)
                DatabaseTableIriParameters tableIriParams = DatabaseTableIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseLocation)
                        .databaseId(databaseId)
                        .schema(schemaName)
                        .table(tableName)
                        .build();
                DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
                DatabaseTable tableResource = kosGenerator.generateDatabaseTable(tableIriParams, tableMint);
                // Set localId (format: databaseId.schemaName.tableName)
                tableResource.localId(databaseId + "." + schemaName + "." + tableName);
                // Set title for human readability
                tableResource.title(tableName);

                // Add schema-table relationship
                getCatalogModel().add(
                        schemaResource.getWrappedResource(),
                        KosTerms.hasTable,
                        tableResource.getWrappedResource());

                tableResource.addToCatalog(getCatalogResource(), getCollectorResource());
                tableResource.emit();
            });
        }
    }

    /**
     * Catalog task-to-endpoint relationships.
     *
     * Creates _hasSourceEndpoint and _hasTargetEndpoint relationships for all tasks.
     * This method must be called after all endpoints and tasks have been collected.
     */
    private void catalogTaskRelationships(QlikReplicateCollectionContext context) {
        context.getTaskCache().entrySet().forEach(entry -> {
            String taskKey = entry.getKey();
            QlikReplicateTask taskResource = entry.getValue();
            // Split composite key back into serverName and taskName (using null byte separator)
            String[] keyParts = taskKey.split(CACHE_KEY_SEPARATOR);
            if (keyParts.length >= 2) {
                String serverName = keyParts[0];

                // Link task to server (catalog containment)
                QlikReplicateServer serverResource = context.getServerCache().get(serverName);
                if (serverResource != null) {
                    getCatalogModel().add(
                            taskResource.getWrappedResource(),
                            QlikReplicateKosTerms.runsOn,
                            serverResource.getWrappedResource());
                }
                // Get task export data to extract source/target endpoint names
                TaskExportResponse taskExport = context.getTaskExportCache().get(taskKey);
                if (taskExport != null) {
                    ReplicationDefinition replicationDef = taskExport.getReplicationDefinition();
                    List<TaskDefinitionWrapper> tasks = replicationDef.getTasks();
                    if (!tasks.isEmpty()) {
                        TaskDefinitionWrapper taskDef = tasks.get(0);
                        TaskInfo taskInfo = taskDef.getTask();
                        String sourceEndpointName = taskInfo.getSourceName();
                        List<String> targetEndpointNames = taskInfo.getTargetNames();
                        // Link task to source endpoint(s)
                        // Note: Using composite key (serverName + endpointName) instead of just endpointName
                        // because identical endpoint names can exist on multiple servers
                        if (sourceEndpointName != null) {
                            QlikReplicateEndpoint sourceEndpoint = context.getEndpointCache().get(cacheKey(serverName, sourceEndpointName));
                            if (sourceEndpoint != null) {
                                getCatalogModel().add(
                                        taskResource.getWrappedResource(),
                                        QlikReplicateKosTerms.hasSourceEndpoint,
                                        sourceEndpoint.getWrappedResource());
                            }
                        }
                        // Link task to target endpoint(s)
                        // Note: Using composite key (serverName + endpointName) instead of just endpointName
                        // because identical endpoint names can exist on multiple servers
                        targetEndpointNames.forEach(targetEndpointName -> {
                            QlikReplicateEndpoint targetEndpoint = context.getEndpointCache().get(cacheKey(serverName, targetEndpointName));
                            if (targetEndpoint != null) {
                                getCatalogModel().add(
                                        taskResource.getWrappedResource(),
                                        QlikReplicateKosTerms.hasTargetEndpoint,
                                        targetEndpoint.getWrappedResource());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Create lineage relationships for all tasks from cached task exports.
     *
     * Iterates through all task exports cached during task collection and creates lineage
     * relationships. Uses cached task resources (from taskCache) and cached task executions
     * (from taskExecutionCache).
     */
    private void createAllLineageRelationships(
            QlikReplicateCollectorConfig config,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        
        // Iterate through all cached task exports
        context.getTaskExportCache().entrySet().forEach(entry -> {
            String taskKey = entry.getKey();
            TaskExportResponse taskExport = entry.getValue();
            // Get the cached task resource for this taskKey
            QlikReplicateTask taskResource = context.getTaskCache().get(taskKey);
            if (taskResource != null) {
                // Get the cached task execution resource if one was created during task collection
                Resource taskExecutionResource = context.getTaskExecutionCache().get(taskKey);
                ReplicationDefinition replicationDef = taskExport.getReplicationDefinition();
                List<TaskDefinitionWrapper> tasks = replicationDef.getTasks();
                if (!tasks.isEmpty()) {
                    TaskDefinitionWrapper taskDef = tasks.get(0);
                    createLineageRelationships(
                        taskResource,
                            taskExecutionResource,
                            replicationDef,
                            taskDef,
                            config,
                            mintFactory,
                            context
                    );
                }
            } else {
                getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                "Task resource not found for key: %s".formatted(taskKey));
            }
        });
    }

    /**
     * Create lineage relationships between source and target tables.
     *
     * For each explicitly included table, links the target table to the source table
     * (sourcedDataFrom), to the task (dataLoadedBy) and, when a task execution was captured,
     * writes a qualified derivation (prov:qualifiedDerivation).
     *
     * Lineage direction: from source-table to target-table (data flows downstream)
     */
    private void createLineageRelationships(
            QlikReplicateTask taskResource,
            Resource taskExecutionResource,
            ReplicationDefinition replicationDef,
            TaskDefinitionWrapper taskDef,
            QlikReplicateCollectorConfig config,
            MintFactory mintFactory,
            QlikReplicateCollectionContext context) {
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        TaskInfo taskInfo = taskDef.getTask();
        String sourceEndpointName = taskInfo.getSourceName();
        List<String> targetNames = taskInfo.getTargetNames();
        if (sourceEndpointName != null && !targetNames.isEmpty()) {
            List<DatabaseDefinition> databases = replicationDef.getDatabases();
            // Get all source tables from the task definition
            SourceDefinition source = taskDef.getSource();
            SourceTables sourceTables = (source != null) ? source.getSourceTables() : null;
            List<TableDefinition> explicitIncludedTables = (sourceTables != null) 
                ? sourceTables.getExplicitIncludedTables() : Collections.emptyList();
            if (!explicitIncludedTables.isEmpty()) {
                // Create lineage for each table included in this task
                explicitIncludedTables.forEach(tableNode -> {
                    String schemaName = tableNode.getOwner();
                    String tableName = tableNode.getName();
                    // Find the source database for this endpoint (resolve by name from list)
                    DatabaseDefinition sourceDbNode = findDatabaseByEndpoint(databases, sourceEndpointName);
                    if (sourceDbNode != null) {
                        DatabaseSettings sourceDbSettings = sourceDbNode.getDbSettings();
                        String sourceServerLocation = (sourceDbSettings != null) ? sourceDbSettings.getServer() : null;
                        String sourceDatabaseName = (sourceDbSettings != null) ? sourceDbSettings.getDatabase() : null;
                        if (sourceServerLocation != null && sourceDatabaseName != null) {
                            // Coin source table (creates resource if needed)
                            String sourceDatabaseLocation = buildDatabaseLocation(
                                    sourceServerLocation, sourceDatabaseName);
                            DatabaseTable sourceTable = coinDatabaseTable(
                                    config, kosGenerator, mintFactory,
                                    sourceDatabaseLocation, sourceDatabaseName, schemaName, tableName);
                            targetNames.forEach(targetEndpointName -> {
                                // Find the target database for this endpoint (resolve by name from list)
                                DatabaseDefinition targetDbNode = findDatabaseByEndpoint(databases, targetEndpointName);
                                if (targetDbNode != null) {
                                    DatabaseSettings targetDbSettings = targetDbNode.getDbSettings();
                                    String targetServerLocation = (targetDbSettings != null) ? targetDbSettings.getServer() : null;
                                    String targetDatabaseName = (targetDbSettings != null) ? targetDbSettings.getDatabase() : null;
                                    if (targetServerLocation != null && targetDatabaseName != null) {
                                        // Coin target table (creates resource if needed)
                                        String targetDatabaseLocation = buildDatabaseLocation(
                                                targetServerLocation, targetDatabaseName);
                                        DatabaseTable targetTable = coinDatabaseTable(
                                                config, kosGenerator, mintFactory,
                                                targetDatabaseLocation, targetDatabaseName, schemaName, tableName);
                                        // Check whether source and target resolve to the same table
                                        if (!targetTable.getWrappedResource().equals(sourceTable.getWrappedResource())) {
                                            // Create simple lineage: target table is derived from source table
                                            getCatalogModel().add(
                                                targetTable.getWrappedResource(),
                                                KosTerms.sourcedDataFrom,
                                                sourceTable.getWrappedResource());

                                            // Create provenance relationship: target table is loaded by task
                                            getCatalogModel().add(
                                                targetTable.getWrappedResource(),
                                                KosTerms.dataLoadedBy,
                                                taskResource.getWrappedResource());

                                            // Create qualified derivation relationship if execution was captured
                                            if (taskExecutionResource != null) {
                                                // Write the qualified derivation
                                                // Pattern: target-table prov:qualifiedDerivation derivation/target-table/source-table
                                                writeQualifiedDerivation(
                                                    targetTable.getWrappedResource(),
                                                        sourceTable.getWrappedResource(),
                                                        taskExecutionResource
                                                );
                                            } else {
                                                log.debug("No task execution resource available for qualified derivation between {} and {}",
                                                        sourceTable.getWrappedResource().getLocalName(),
                                                    targetTable.getWrappedResource().getLocalName());
                                            }
                                        } else {
                                            // Source and target resolve to the same table
                                            getEventReporter().reportWarning("Task %s has same-table replication (source endpoint %s and target endpoint %s point to same table %s.%s). Skipping table-level lineage."
                                                    .formatted(taskResource.getWrappedResource().getLocalName(), sourceEndpointName, targetEndpointName, schemaName, tableName));
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Find a DatabaseDefinition by endpoint name.
     *
     * Searches the databases list from the replication definition to find the database
     * definition matching the given endpoint name.
     *
     * @param databases List of database definitions from the task export
     * @param endpointName The endpoint name to search for
     * @return The matching DatabaseDefinition, or null if not found
     */
    private DatabaseDefinition findDatabaseByEndpoint(List<DatabaseDefinition> databases, String endpointName) {
        return databases.stream()
                .filter(dbNode -> endpointName.equals(dbNode.getName()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Build database location IRI segment from server location and database name.
     *
     * Format: {server-location}/{database-name}
     *
     * @param serverLocation The server location (e.g., "db-host.example" or "IP:port")
     * @param databaseName The database name
     * @return The database location IRI segment
     */
    private String buildDatabaseLocation(String serverLocation, String databaseName) {
        return serverLocation + "/" + databaseName;
    }
    
    /**
     * Coin a database table resource (create or retrieve via mint).
     *
     * This method uses the mint pattern to ensure resource deduplication and stable
     * IRI generation for table resources shared across tasks.
     *
     * @param config The collector configuration
     * @param kosGenerator The KOS terms generator
     * @param mintFactory Factory for obtaining mints
     * @param databaseLocation Database location IRI segment
     * @param databaseId Database identifier
     * @param schemaName Schema name
     * @param tableName Table name
     * @return The coined DatabaseTable resource
     */
    private DatabaseTable coinDatabaseTable(
            QlikReplicateCollectorConfig config,
            KosTerms.StatefulGenerator kosGenerator,
            MintFactory mintFactory,
            String databaseLocation,
            String databaseId,
            String schemaName,
            String tableName) {
        DatabaseTableIriParameters tableIriParams = DatabaseTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseLocation)
                .databaseId(databaseId)
                .schema(schemaName)
                .table(tableName)
                .build();
        DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return kosGenerator.generateDatabaseTable(tableIriParams, tableMint);
    }

    /**
     * Map database type ID from Qlik Replicate API to a KOS database type resource.
     *
     * Qlik Replicate type IDs have patterns like "SQL_SERVER_COMPONENT_TYPE", "SNOWFLAKE_TARGET_COMPONENT_TYPE", etc.
     */
    @VisibleForTesting
    Resource getDatabaseTypeResource(String typeId) {
        Resource result = null;
        if (typeId != null) {
            result = switch (typeId.toUpperCase()) {
                case "SQL_SERVER_COMPONENT_TYPE" -> KosTerms.DB_TYPE_SQLSERVER;
                case "SNOWFLAKE_TARGET_COMPONENT_TYPE", "SNOWFLAKE_COMPONENT_TYPE" -> KosTerms.DB_TYPE_SNOWFLAKE;
                case "ORACLE_COMPONENT_TYPE" -> KosTerms.DB_TYPE_ORACLE;
                case "MYSQL_COMPONENT_TYPE" -> KosTerms.DB_TYPE_MYSQL;
                case "POSTGRESQL_COMPONENT_TYPE" -> KosTerms.DB_TYPE_POSTGRESQL;
                case "DB2_COMPONENT_TYPE" -> KosTerms.DB_TYPE_DB2;
                case "REDSHIFT_COMPONENT_TYPE" -> KosTerms.DB_TYPE_REDSHIFT;
                case "AZURESYNAPSE_COMPONENT_TYPE" -> KosTerms.DB_TYPE_AZURESYNAPSE;
                case "BIGQUERY_COMPONENT_TYPE" -> KosTerms.DB_TYPE_BIGQUERY;
                default -> {
                    log.debug("Unknown database type ID: {}", typeId);
                    yield null;
                }
            };
        }
        return result;
    }

    /**
     * Parse timestamp string to ZonedDateTime.
     * Expects ISO local date-time format, interpreted as UTC.
     *
     * @param timestamp the timestamp string
     * @return ZonedDateTime object or null if parsing fails
     */
    @VisibleForTesting
    private ZonedDateTime parseTimestampToZonedDateTime(String timestamp) {
        ZonedDateTime result = null;
        if (timestamp != null) {
            try {
                result = LocalDateTime.parse(timestamp, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        .atZone(ZoneId.of("UTC"));
            } catch (Exception e) {
                log.debug("Failed to parse timestamp: {}", timestamp, e);
            }
        }
        return result;
    }

    /**
     * Parse timestamp string to XSDDateTime.
     * Expects ISO local date-time format, interpreted as UTC.
     *
     * @param timestamp the timestamp string
     * @return XSDDateTime object or null if parsing fails
     */
    XSDDateTime parseTimestamp(String timestamp) {
        XSDDateTime result = null;
        try {
            var zonedDateTime = parseTimestampToZonedDateTime(timestamp);
            if (zonedDateTime != null) {
                var calendar = GregorianCalendar.from(zonedDateTime);
                result = new XSDDateTime(calendar);
            }
        } catch (Exception e) {
            log.debug("Failed to parse timestamp: {}", timestamp, e);
        }
        return result;
    }

    /**
     * Map endpoint role from Qlik Replicate API to QlikReplicateKosTerms.EndpointRoleEnum.
     */
    @VisibleForTesting
    QlikReplicateKosTerms.EndpointRoleEnum mapEndpointRole(String role) {
        QlikReplicateKosTerms.EndpointRoleEnum result = null;
        if (role != null) {
            result = switch (role.toUpperCase()) {
                case "SOURCE" -> QlikReplicateKosTerms.EndpointRoleEnum.endpoint_role_source;
                case "TARGET" -> QlikReplicateKosTerms.EndpointRoleEnum.endpoint_role_target;
                default -> {
                    log.debug("Unknown endpoint role: {}", role);
                    yield null;
                }
            };
        }
        return result;
    }

    /**
     * Map platform from Qlik Replicate API to QlikReplicateKosTerms.PlatformEnum.
     */
    @VisibleForTesting
    QlikReplicateKosTerms.PlatformEnum mapPlatform(String platform) {
        QlikReplicateKosTerms.PlatformEnum result = null;
        if (platform != null) {
            result = switch (platform.toUpperCase()) {
                case "LINUX" -> QlikReplicateKosTerms.PlatformEnum.platform_linux;
                case "WINDOWS" -> QlikReplicateKosTerms.PlatformEnum.platform_windows;
                default -> {
                    log.debug("Unknown platform: {}", platform);
                    yield null;
                }
            };
        }
        return result;
    }

    /**
     * Map server type from Qlik Replicate API to QlikReplicateKosTerms.ServerTypeEnum.
     */
    @VisibleForTesting
    QlikReplicateKosTerms.ServerTypeEnum mapServerType(String type) {
        QlikReplicateKosTerms.ServerTypeEnum result = null;
        if (type != null) {
            result =  switch (type.toUpperCase()) {
               case "REPLICATE" ->  QlikReplicateKosTerms.ServerTypeEnum.server_type_replicate;
                default ->  {
                    log.debug("Unknown server type: {}", type);
                    yield  null;
                }
            };
        }
        return result;
    }
}
