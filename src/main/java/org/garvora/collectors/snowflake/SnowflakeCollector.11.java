package org.garvora.collectors.snowflake;
import com.codahale.metrics.Timer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import lombok.Value;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeSemanticView;
import org.garvora.snowflake.SnowflakeTaskIriParameters;
import org.garvora.snowflake.SnowflakeTaskMint;

@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {
    /**
     * Concurrent set, so adds from several threads need no outside lock.
     */
    private final Set<String> harvestedTableUris = ConcurrentHashMap.newKeySet();

    /**
     * Row values kept from the first pass so predecessor links can be resolved once every schema
     * has been read.
     */
    @Value
    @lombok.Builder
    private static class TaskData {
        String taskName;
        String databaseName;
        String schemaName;
        String predecessorsJson;
        Resource taskResource;
        DatabaseAsset databaseAsset;
    }

    private void harvestSemanticViewsComponents(ResilientConnection conn, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, Set<String> schemasToProcess, SnowflakeConfig config, final MintFactory mintFactory) throws SQLException {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake semantic views components for database " + databaseAsset.getName());

        // One Statement is shared by all schemas. A SQLException in any schema skips the remaining
        // schemas of this database, and the whole run is reported as a permissions warning instead
        // of being thrown.
        try (Timer.Context ignored = this.timer("harvestSemanticViewsComponents"); Statement stmt = createStatementWithFetchSize(conn.getConnection())) {
            for (String schemaName : schemasToProcess) {
                harvestSemanticViewsComponentsInSchema(stmt, snowflakeGenerator, databaseAsset, schemaName, config, mintFactory);
            }
        } catch (SQLException e) {
            // The warning is typed as Permissions for any SQLException, whatever its cause.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while harvesting semantic views components for database %s".formatted(databaseAsset.getName()),
                    "Ensure the credentials used have permissions to execute \"SHOW SEMANTIC VIEWS\" and \"DESC SEMANTIC VIEW\".",
                    e);
        }
    }

    private void harvestSemanticViewsComponentsInSchema(Statement stmt, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, String schemaName, SnowflakeConfig config, final MintFactory mintFactory) throws SQLException {
        final Map<String, SnowflakeSemanticView> semanticViewMap = new HashMap<>();

        // Every view name is read into the map before any view is described, because running
        // another query on the same Statement closes this ResultSet. A duplicate name keeps only
        // its last row, and the views are then visited in no fixed order.
        try (ResultSet rs = stmt.executeQuery("SHOW SEMANTIC VIEWS IN %s.%s".formatted(databaseAsset.getName(), schemaName))) {
            while (rs.next()) {
                final String viewName = rs.getString("name");

                semanticViewMap.put(viewName, generateSnowflakeSemanticView(databaseAsset, schemaName, viewName, mintFactory, config));
            }
        }

        for (Map.Entry<String, SnowflakeSemanticView> entry : semanticViewMap.entrySet()) {
            this.harvestSemanticViewComponents(stmt, snowflakeGenerator, databaseAsset, schemaName, entry.getKey(), entry.getValue(), config, mintFactory);
        }
    }

    private void harvestTasks(ResilientConnection connection, KosTerms.StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, Set<String> schemasToProcess, SnowflakeConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake tasks");

        // One factory is shared by the lineage of all tasks in all schemas.
        final SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();

        // Collect task data for second pass (predecessor relationships)
        final List<TaskData> taskDataList = new ArrayList<>();

        // Each schema gets its own Statement and timer sample. A SQLException ends only that
        // schema, with a warning. Tasks already collected from that schema before the failure stay
        // in taskDataList and still get their dependencies.
        schemasToProcess.forEach(schemaName -> {
            try (Timer.Context ignored = this.timer("harvestTasks"); Statement stmt = connection.getConnection().createStatement()) {
                final String showTasksQuery = String.format("SHOW TASKS IN SCHEMA %s.%s", databaseAsset.getName(), schemaName);

                try (ResultSet rs = stmt.executeQuery(showTasksQuery)) {
                    while (rs.next()) {
                        final String taskName = rs.getString("name");
                        final String taskId = rs.getString("id");
                        final String databaseName = rs.getString("database_name");
                        final String taskSchemaName = rs.getString("schema_name");
                        final String predecessorsJson = rs.getString("predecessors");

                        // Rows with a null name are skipped entirely. They get no resource, no
                        // lineage and no dependency entry.
                        if (taskName != null) {
                            log.debug("Harvesting task: {} (id: {})", taskName, taskId);

                            // Generate task IRI
                            final SnowflakeTaskIriParameters taskIriParameters = SnowflakeTaskIriParameters.builder()
                                    .context(databaseAsset.getContext())
                                    .subcontext(databaseAsset.getSubContext())
                                    .databaseLocation(databaseAsset.getLocation())
                                    .databaseId(databaseAsset.getId())
                                    .schema(taskSchemaName)
                                    .taskName(taskName)
                                    .build();

                            // This cast relies on the factory returning a SnowflakeTaskMint for
                            // this parameter class. Any other mint throws ClassCastException,
                            // which the SQLException handler below does not catch.
                            final SnowflakeTaskMint taskMint = (SnowflakeTaskMint) mintFactory.getMintFor(SnowflakeTaskIriParameters.class);

                            final String definitionSql = rs.getString("definition");
                            final String allowOverlapping = rs.getString("allow_overlapping_execution");
                            final String schedulingMode = rs.getString("scheduling_mode");
                            final String taskState = rs.getString("state");

                            // Create task resource using generator
                            final var taskResource = this.addToCatalog(snowflakeGenerator.generateSnowflakeTask(taskIriParameters, taskMint)
                                            .taskSchedule(rs.getString("schedule"))
                                            .taskDefinition(definitionSql)
                                            .taskWarehouse(rs.getString("warehouse"))
                                            .ownerRoleType(rs.getString("owner_role_type"))
                                            .taskCondition(rs.getString("condition"))
                                            .targetCompletionInterval(rs.getString("target_completion_interval"))
                                            .errorIntegration(rs.getString("error_integration"))
                                            .successIntegration(rs.getString("success_integration"))
                                            .taskConfig(rs.getString("config"))
                                            .lastSuspendedReason(rs.getString("last_suspended_reason"))
                                            .allowOverlappingExecution((Supplier<Object>) () -> allowOverlapping != null && !allowOverlapping.isEmpty()
                                                    ? Boolean.valueOf(Boolean.parseBoolean(allowOverlapping))
                                                    : null)
                                            .localId(taskName)
                                            .title(taskName)
                                            .description(rs.getString("comment"))

                            );

                            // Add owner and execute-as user
                            this.addNullableResourceToModel(taskResource,
                                    SnowflakeKosTerms.taskOwner,
                                    getAgentResource(rs.getString("owner")));
                            this.addNullableResourceToModel(taskResource,
                                    SnowflakeKosTerms.executeAsUser,
                                    getAgentResource(rs.getString("execute_as_user")));

                            // Add task state
                            if (taskState != null && !taskState.isEmpty()) {
                                // A state the lookup does not map comes back null and adds
                                // nothing.
                                final Resource taskStateResource = getTaskStateResource(taskState);
                                if (taskStateResource != null) {
                                    getCatalogModel().add(taskResource, SnowflakeKosTerms.taskState, taskStateResource);
                                }
                            }

                            // Add scheduling mode
                            if (schedulingMode != null && !schedulingMode.equals("null")) {
                                final Resource schedulingModeResource = getSchedulingModeResource(schedulingMode);
                                if (schedulingModeResource != null) {
                                    getCatalogModel().add(taskResource, SnowflakeKosTerms.schedulingMode, schedulingModeResource);
                                }
                            }

                            // Parse and add timestamps as properties
                            try {
                                // The first SQLException here skips the remaining timestamps of
                                // this task, but the task itself is kept. Values are pinned to UTC
                                // so the literal does not depend on the JVM zone.
                                final Timestamp createdOn = rs.getTimestamp("created_on");
                                if (createdOn != null) {
                                    this.addNullableZonedDateTimeLiteralToModel(taskResource,
                                            SnowflakeKosTerms.taskCreatedOn,
                                            createdOn.toInstant().atZone(ZoneOffset.UTC));
                                }

                                final Timestamp lastCommittedOn = rs.getTimestamp("last_committed_on");
                                if (lastCommittedOn != null) {
                                    this.addNullableZonedDateTimeLiteralToModel(taskResource,
                                            SnowflakeKosTerms.lastCommittedOn,
                                            lastCommittedOn.toInstant().atZone(ZoneOffset.UTC));
                                }

                                final Timestamp lastSuspendedOn = rs.getTimestamp("last_suspended_on");
                                if (lastSuspendedOn != null) {
                                    this.addNullableZonedDateTimeLiteralToModel(taskResource,
                                            SnowflakeKosTerms.lastSuspendedOn,
                                            lastSuspendedOn.toInstant().atZone(ZoneOffset.UTC));
                                }
                            } catch (SQLException e) {
                                log.debug("Error parsing timestamps for task {}: {}", taskName, e.getMessage());
                            }

                            // Collect lineage from the task definition
                            if (!StringUtils.isEmpty(definitionSql) && !config.isDisableLineage()) {
                                this.collectTaskLineage(config,
                                        databaseAsset,
                                        taskSchemaName,
                                        definitionSql,
                                        taskName,
                                        taskId,
                                        taskResource,
                                        selectResolutionContextFactory);
                            }

                            // Generate schema resource and add hasTask relationship
                            final Resource schemaResource = generator.generateDatabaseSchema(
                                    databaseAsset.getContext(),
                                    databaseAsset.getSubContext(),
                                    databaseAsset.getLocation(),
                                    databaseAsset.getId(),
                                    taskSchemaName).getWrappedResource();

                            // The schema resource is regenerated for every task, so each task is
                            // linked to its own schema even when schemasToProcess holds several.
                            getCatalogModel().add(schemaResource, SnowflakeKosTerms.hasTask, taskResource);

                            // Store task data for second pass
                            taskDataList.add(TaskData.builder()
                                    .taskName(taskName)
                                    .databaseName(databaseName)
                                    .schemaName(taskSchemaName)
                                    .predecessorsJson(predecessorsJson)
                                    .taskResource(taskResource)
                                    .databaseAsset(databaseAsset)
                                    .build());
                        }
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Unable to harvest tasks for schema " + schemaName,
                        "See the log for more information.",
                        e);
            }
        });

        // Second pass: resolve predecessor task dependencies
        this.buildTaskDependencies(taskDataList, config, mintFactory);
    }

    /**
     * Second pass, run after every schema has been read. Predecessor IRIs are coined from their
     * names rather than looked up, so an edge is added even when the predecessor was never
     * harvested, for example when it lives in a schema outside schemasToProcess.
     */
    private void buildTaskDependencies(List<TaskData> taskDataList, SnowflakeConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Building task dependency relationships");

        final ObjectMapper objectMapper = new ObjectMapper();

        for (TaskData taskData : taskDataList) {
            final String predecessorsJson = taskData.getPredecessorsJson();
            // A task with no predecessors column value has no edges to add.
            if (predecessorsJson == null || predecessorsJson.isEmpty()) {
                continue;
            }

            try {
                // Parse the JSON array of predecessor task names: ["DB.SCHEMA.TASK1", "DB.SCHEMA.TASK2", ...]
                final String[] predecessors = objectMapper.readValue(predecessorsJson, String[].class);

                for (String predecessorFullName : predecessors) {
                    // Null or empty entries in the array are ignored.
                    if (predecessorFullName == null || predecessorFullName.isEmpty()) {
                        continue;
                    }

                    // Parse the predecessor full name: DATABASE.SCHEMA.TASK
                    final String[] parts = predecessorFullName.split("\\.");
                    if (parts.length == 3) {
                        final String predecessorDatabase = parts[0];
                        final String predecessorSchema = parts[1];
                        final String predecessorTaskName = parts[2];

                        // Generate the predecessor task IRI
                        final SnowflakeTaskIriParameters predecessorIriParams = SnowflakeTaskIriParameters.builder()
                                .context(taskData.getDatabaseAsset().getContext())
                                .subcontext(taskData.getDatabaseAsset().getSubContext())
                                .databaseLocation(taskData.getDatabaseAsset().getLocation())
                                .databaseId(predecessorDatabase)
                                .schema(predecessorSchema)
                                .taskName(predecessorTaskName)
                                .build();

                        final SnowflakeTaskMint taskMint = (SnowflakeTaskMint) mintFactory.getMintFor(SnowflakeTaskIriParameters.class);
                        // A dependsOnTask edge only meets a harvested task when this IRI equals
                        // the one coined for that task in the first pass. That needs the same mint
                        // and the same parameter values.
                        final String predecessorIri = taskMint.coinIri(config.getIriBase(), predecessorIriParams);
                        final Resource predecessorResource = getCatalogModel().createResource(predecessorIri);

                        // Add the dependsOnTask relationship
                        getCatalogModel().add(taskData.getTaskResource(), SnowflakeKosTerms.dependsOnTask, predecessorResource);
                    } else {
                        log.debug("Unable to parse predecessor name: {} (referenced by {})", predecessorFullName, taskData.getTaskName());
                    }
                }
            } catch (JsonProcessingException e) {
                log.debug("Error parsing predecessors JSON for task {}: {}", taskData.getTaskName(), e.getMessage());
            }
        }
    }

    /**
     * Collect lineage for a task definition
     */
    private void collectTaskLineage(SnowflakeConfig config,
                                DatabaseAsset databaseAsset,
                                String taskSchemaName,
                                String definitionSql,
                                String taskName,
                                String taskId,
                                org.apache.jena.rdf.model.Resource taskResource,
                                SelectResolutionContext.Factory selectResolutionContextFactory) {
        // Parse stored procedure references within the task definition
        collectStoredProcedureLineage(config,
                databaseAsset,
                taskSchemaName,
                definitionSql,
                taskName,
                taskId,
                taskResource,
                selectResolutionContextFactory);
    }

    @Override
    protected final String getCollectorName() {
        return "Snowflake";
    }

    /**
     * Test hook that seeds the harvested table URIs directly.
     */
    @VisibleForTesting
    void addHarvestedTableUri(String tableUri) {
        harvestedTableUris.add(tableUri);
    }
}
