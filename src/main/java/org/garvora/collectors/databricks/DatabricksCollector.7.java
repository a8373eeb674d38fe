package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.LineageColumnInfo;
import org.garvora.collectors.databricks.model.LineageTableInfo;
import org.garvora.collectors.databricks.model.Volume;
import org.garvora.collectors.databricks.model.job.Job;
import org.garvora.collectors.databricks.model.job.JobRun;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    /**
     * Target/source pairs for which a qualified derivation has already been written,
     * so that each pair is written only once.
     */
    private final Set<DerivationKey> catalogedDerivations = ConcurrentHashMap.newKeySet();

    @VisibleForTesting
    protected boolean isValidTableResultSet(Function<LineageTableInfo, Boolean> isTableValid, LineageTableInfo sourceDetailsFromResultSet, LineageTableInfo targetDetailsFromResultSet) {
        // A side passes if it is a path, or if it is a table with non-null values that the
        // validator accepts. Both sides must pass. The validator is never called for a path side.
        return ((sourceDetailsFromResultSet.isPath() || (!sourceDetailsFromResultSet.isPath() && sourceDetailsFromResultSet.hasNonNullValues() && isTableValid.apply(sourceDetailsFromResultSet)))
                && (targetDetailsFromResultSet.isPath() || (!targetDetailsFromResultSet.isPath() && targetDetailsFromResultSet.hasNonNullValues() && isTableValid.apply(targetDetailsFromResultSet))));
    }

    @VisibleForTesting
    ConnectionStatementPair getStatementConnection(DatabricksConfiguration config) throws SQLException {
        // The caller owns the returned pair and must close both the statement and the connection,
        // as catalogColumnLineage does with try-with-resources.
        ResilientConnection connection = connect(config, null);
        Statement statement = connection.getConnection().createStatement();
        return ConnectionStatementPair.builder()
                .connection(connection)
                .statement(statement)
                .build();
    }

    /**
     * inClause must be a comma-separated list of quoted SQL literals, e.g. 'a.b.c','a.b.d'. Each
     * one becomes a row of names. A row is kept when either endpoint matches a name. Self-loops
     * between the same table are dropped. A source with no table name is kept only if it is a path
     * or the entity is a notebook, SQL query or pipeline. The %% becomes a single % after
     * formatted(). Grouping collapses repeated events into one row per entity and endpoint pair,
     * and max_by picks the run id, workspace id and paths from the latest event.
     */
    private String getTableLineageSql(String inClause) {
        return """
        WITH names AS (
             SELECT explode(array(%s)) AS full_name
        ),
        FILTERED AS (
            SELECT tl.* FROM system.access.table_lineage tl
            LEFT SEMI JOIN names n
            ON tl.source_table_full_name = n.full_name
            OR tl.target_table_full_name = n.full_name
            WHERE (
                    (tl.target_table_full_name IS NOT NULL AND tl.target_type IS NOT NULL)
                OR (tl.target_table_full_name IS NULL AND tl.target_type = 'PATH' AND tl.target_path IS NOT NULL)
            )
            AND (
                    (tl.source_table_full_name IS NOT NULL AND tl.source_type IS NOT NULL)
                OR (tl.source_table_full_name IS NULL AND tl.source_type = 'PATH' AND tl.source_path IS NOT NULL)
                OR (tl.source_table_full_name IS NULL AND tl.entity_type IN ('%s','%s','%s'))
            )
            AND (
                    (tl.source_table_full_name != tl.target_table_full_name)
                 OR (tl.source_table_full_name IS NULL)
                 OR (tl.target_table_full_name IS NULL)
            )
            AND (
                     tl.source_table_name NOT LIKE '__%%_cdc_staging_table'
                  OR tl.source_table_name IS NULL
            )
        )
        SELECT
            entity_id,
            max(event_time) AS max_event_time,
            entity_type,
            max_by(entity_run_id, event_time) AS entity_run_id_latest,
            max_by(workspace_id, event_time) AS workspace_id_latest,
            source_table_catalog,
            source_table_schema,
            source_table_name,
            source_type,
            target_table_catalog,
            target_table_schema,
            target_table_name,
            target_type,
            max_by(source_path, event_time) AS source_path_latest,
            max_by(target_path, event_time) AS target_path_latest
        FROM filtered
        GROUP BY entity_id,
                entity_type,
                source_table_catalog,
                source_table_schema,
                source_table_name,
                source_type,
                target_table_catalog,
                target_table_schema,
                target_table_name,
                target_type;
        """.formatted(inClause, "NOTEBOOK", "DBSQL_QUERY", "PIPELINE");
    }

    @VisibleForTesting
    void catalogColumnLineageFromSystemTable(DatabricksConfiguration config, DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> catalogTableColumnMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting column lineage from system table.");
        catalogTableColumnMap.forEach((catalogName, tableColumnMap) -> {
            getEventReporter().reportStatusUpdateInfo("Harvesting column lineage for database " + catalogName);
            InstrumentationUtil.start("column lineage for database " + catalogName);
            if (tableColumnMap != null && !tableColumnMap.isEmpty()) {
                // Names are lowercased and quoted for the IN lists. The map is non-empty here, so
                // the list is never empty.
                String inClause = tableColumnMap.keySet().stream()
                        .map(qualifiedTableName -> toSqlStringLiteral(qualifiedTableName.toLowerCase()))
                        .collect(Collectors.joining(","));
                // The full catalog map is passed, not just this catalog's entry, so an edge into
                // another harvested catalog is kept. Such an edge can come back from both
                // catalogs' queries.
                catalogColumnLineage(config, databaseAsset, getColumnLineageQuery(inClause), catalogTableColumnMap, mintFactory);
            }
            // Runs even for an empty catalog, keeping every start() paired with an end().
            InstrumentationUtil.end();
        });
    }

    @VisibleForTesting
    void catalogColumnLineage(DatabricksConfiguration config, DatabaseAsset databaseAsset, String columnLineageQuery, Map<String, Map<String, Set<String>>> catalogTableColumnMap, MintFactory mintFactory) {
        try (ConnectionStatementPair pair = getStatementConnection(config);
             Statement s = pair.getStatement())
        {
            // Rows are fetched 1000 per round trip so large lineage tables are streamed rather
            // than loaded in one go.
            s.setFetchSize(1000);
            try (ResultSet rs = s.executeQuery(columnLineageQuery)) {
                while (rs.next()) {
                    LineageColumnInfo sourceColumn = LineageColumnInfo.getSourceDetailsFromResultSet(rs);
                    LineageColumnInfo targetColumn = LineageColumnInfo.getTargetDetailsFromResultSet(rs);
                    // An edge is written only when both columns were harvested in this run. Lookup
                    // goes by catalog, then qualified table name, then column name.
                    Map<String, Set<String>> sourceTableColumnMap = catalogTableColumnMap.get(sourceColumn.getCatalogName());
                    Map<String, Set<String>> targetTableColumnMap = catalogTableColumnMap.get(targetColumn.getCatalogName());
                    if (sourceTableColumnMap != null && targetTableColumnMap != null) {
                        Set<String> sourceColumnSet = sourceTableColumnMap.get(sourceColumn.getQualifiedTableName());
                        Set<String> targetColumnSet = targetTableColumnMap.get(targetColumn.getQualifiedTableName());
                        if (sourceColumnSet != null && targetColumnSet != null &&
                                sourceColumnSet.contains(sourceColumn.getName()) && targetColumnSet.contains(targetColumn.getName()))
                        {
                            Resource sourceColumnResource = catalogColumnResource(config, databaseAsset, sourceColumn, mintFactory);
                            Resource targetColumnResource = catalogColumnResource(config, databaseAsset, targetColumn, mintFactory);
                            catalogModel.add(targetColumnResource, KosTerms.selectsDataFrom, sourceColumnResource);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Encountered error while fetching column lineage. ",
                    "Enable 'access' schema. You may use the api documented at " +
                            "https://docs.databricks.com/api/workspace/systemschemas/enable",
                    e);
        }
    }

    private static String toSqlStringLiteral(String value) {
        // Backslashes are doubled before quotes are escaped. Reversing the order would double the
        // backslash added for each quote. Example: O'Brien becomes 'O\'Brien' and a\b becomes
        // 'a\\b'.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private String getColumnLineageQuery(String inClause) {
        // inClause fills both IN lists. Grouping drops repeated events for the same entity and
        // column pair.
        return """
                SELECT
                    entity_id, max(event_time), entity_type, source_table_catalog, source_table_schema, source_table_name,
                    source_column_name, source_type, target_table_catalog, target_table_schema, target_table_name,
                    target_column_name, target_type, target_table_full_name, source_table_full_name
                FROM
                    system.access.column_lineage
                WHERE
                    (target_table_full_name in (%s) OR source_table_full_name in (%s))
                AND
                    target_table_full_name is not null AND source_table_full_name is not null
                    AND source_column_name is not null AND target_column_name is not null
                GROUP BY entity_id, entity_type, source_table_catalog, source_table_schema, source_table_name,
                    source_column_name, source_type, target_table_catalog, target_table_schema, target_table_name,
                    target_column_name, target_type, target_table_full_name, source_table_full_name
                """.formatted(inClause, inClause);
    }

    @VisibleForTesting
    void writeLineageStatements(DatabricksConfiguration config,
                                DatabricksApi databricksApi,
                                Map<String, JobRun> jobRunMap,
                                String entityId,
                                String entityType,
                                String entityRunId,
                                String entityWorkspaceId,
                                Resource sourceTableResource,
                                Resource targetTableResource,
                                List<String> workspaceBaseUrls,
                                Map<String, String> workspaceIdToBaseUrl,
                                Set<Resource> pipelines,
                                MintFactory mintFactory )
    {
        // Nothing at all is written unless both endpoints resolved to resources.
        if (targetTableResource != null && sourceTableResource != null) {
            // Direct dataset-to-dataset derivation for table-level lineage queries.
            catalogModel.add(targetTableResource, KosTerms.sourcedDataFrom, sourceTableResource);
            // Without an entity id, only the plain sourcedDataFrom edge is written.
            if (entityId != null) {
                // excludeWorkflow gates only the job branch; notebook, query and pipeline lineage
                // are written regardless.
                if (!config.isExcludeWorkflow() && "JOB".equalsIgnoreCase(entityType)) {
                    Resource jobResource = coinDatabricksObjectUri(config, DatabricksObjectType.JOB, entityId, mintFactory);
                    Resource runActivityResource = catalogJobRun(config, databricksApi, entityId, entityWorkspaceId, jobResource, jobRunMap, workspaceBaseUrls, workspaceIdToBaseUrl, pipelines, mintFactory);
                    // wasGeneratedBy is written only when a completed run was found. Otherwise the
                    // plain edge is all that remains.
                    if (runActivityResource != null) {
                        writeDistinctQualifiedDerivation(targetTableResource, sourceTableResource, runActivityResource);
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, jobResource);
                    }
                } else if ("NOTEBOOK".equalsIgnoreCase(entityType)) {
                    Resource notebookResource = catalogNotebook(config, entityId, mintFactory);
                    // The entity run id names the notebook run. A null run id yields no run
                    // resource, and no derivation or generatedBy edge.
                    Resource notebookRunResource = catalogNotebookRun(config, entityRunId, notebookResource, mintFactory);
                    if (notebookRunResource != null) {
                        writeDistinctQualifiedDerivation(targetTableResource, sourceTableResource, notebookRunResource);
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, notebookResource);
                    }
                } else if ("DBSQL_QUERY".equalsIgnoreCase(entityType)) {
                    Resource queryResource = catalogSqlQuery(config, entityId, mintFactory);
                    Resource queryRunResource = catalogQueryRun(config, entityId, queryResource, mintFactory);
                    if (queryRunResource != null) {
                        writeDistinctQualifiedDerivation(targetTableResource, sourceTableResource, queryRunResource);
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, queryResource);
                    }
                } else if ("PIPELINE".equalsIgnoreCase(entityType)) {
                    Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, entityId, mintFactory);
                    // Pipeline edges are written only for pipelines already catalogued in this
                    // run. Pipelines get no qualified derivation.
                    if (pipelines.contains(pipelineResource)) {
                        catalogModel.add(targetTableResource, PROV.wasGeneratedBy, pipelineResource);
                        catalogModel.add(pipelineResource, DatabricksKosTerms.copiesDataTo, targetTableResource);
                    }
                }
            }
        }
    }

    private Resource catalogNotebook(DatabricksConfiguration config, String notebookId, MintFactory mintFactory) {
        return coinDatabricksObjectUri(config, DatabricksObjectType.NOTEBOOK, notebookId, mintFactory);
    }

    private Resource catalogSqlQuery(DatabricksConfiguration config, String queryId, MintFactory mintFactory) {
        return coinDatabricksObjectUri(config, DatabricksObjectType.SQL_QUERY, queryId, mintFactory);
    }

    @VisibleForTesting
    Resource catalogJobRun(DatabricksConfiguration config,
                           DatabricksApi databricksApi,
                           String jobId,
                           Resource jobResource,
                           Map<String, JobRun> jobRunMap,
                           List<String> workspaceUrls,
                           Set<Resource> pipelines,
                           MintFactory mintFactory  ) {
        // With no workspace id and an empty map, a miss in the current workspace always falls back
        // to probing every URL.
        return catalogJobRun(config, databricksApi, jobId, null, jobResource, jobRunMap, workspaceUrls, Map.of(), pipelines, mintFactory);
    }

    @VisibleForTesting
    Resource catalogJobRun(DatabricksConfiguration config,
                           DatabricksApi databricksApi,
                           String jobId,
                           String entityWorkspaceId,
                           Resource jobResource,
                           Map<String, JobRun> jobRunMap,
                           List<String> workspaceUrls,
                           Map<String, String> workspaceIdToBaseUrl,
                           Set<Resource> pipelines,
                           MintFactory mintFactory ) {
        Resource runActivityResource = null;
        // Results are cached per job id, including misses. computeIfAbsent stores nothing for
        // null, so an empty JobRun marks "not found" and stops the lookup from repeating. The
        // cache key ignores entityWorkspaceId, so the first lookup for a job decides every later
        // one.
        JobRun jobRun = jobRunMap.computeIfAbsent(jobId, k -> {
            // The current workspace is tried first; a null URL selects it.
            JobRun fetchedJobRun = databricksApi.getLatestCompletedJobRun(jobId, null);
            if (fetchedJobRun == null) {
                log.debug("No job run found for job id {} in workspace {} ", jobId, config.getHost());
                String resolvedWorkspaceUrl = entityWorkspaceId != null ? workspaceIdToBaseUrl.get(entityWorkspaceId) : null;
                // If entityWorkspaceId resolves to the current workspace, no cross-workspace call is needed.
                if (resolvedWorkspaceUrl != null && databricksApi.isOwnWorkspace(resolvedWorkspaceUrl)) {
                    resolvedWorkspaceUrl = null;
                }
                if (resolvedWorkspaceUrl == null) {
                    // Fallback: probe all workspace URLs until job is found
                    for (String workspaceUrl : workspaceUrls) {
                        fetchedJobRun = fetchJobRunFromWorkspace(config, databricksApi, jobId, workspaceUrl, jobResource, pipelines, mintFactory);
                        if (fetchedJobRun != null) break;
                    }
                } else {
                    fetchedJobRun = fetchJobRunFromWorkspace(config, databricksApi, jobId, resolvedWorkspaceUrl, jobResource, pipelines, mintFactory);
                }
            }
            return fetchedJobRun != null ? fetchedJobRun : new JobRun();
        });
        // The empty sentinel has no run id, so a missing run yields null and the caller skips the
        // qualified derivation.
        if (jobRun.getRunId() != null) {
            runActivityResource = coinDatabricksObjectUri(config, DatabricksObjectType.JOB_RUN, jobRun.getRunId(), mintFactory);
            catalogModel.add(runActivityResource, PROV.wasAssociatedWith, jobResource);
            catalogModel.add(runActivityResource, KosTerms.localId, jobRun.getRunId());
            catalogModel.add(runActivityResource, RDF.type, PROV.Activity);
            addNullableZonedDateTimeLiteralToModel(runActivityResource, PROV.startedAtTime, getZonedDateTime(jobRun.getStartTime()));
            addNullableZonedDateTimeLiteralToModel(runActivityResource, PROV.endedAtTime, getZonedDateTime(jobRun.getEndTime()));
        }
        return runActivityResource;
    }

    private JobRun fetchJobRunFromWorkspace(DatabricksConfiguration config, DatabricksApi databricksApi, String jobId, String workspaceUrl, Resource jobResource, Set<Resource> pipelines, MintFactory mintFactory) {
        JobRun fetchedJobRun = null;
        Job job = databricksApi.getJobById(jobId, workspaceUrl);
        if (job != null) {
            log.debug("Found job {} in workspace {}. Fetching job run", jobId, workspaceUrl);
            // Catalog the job's metadata
            catalogJobMetadata(config, null, job, pipelines, mintFactory);
            // The workspace resource is minted from the normalized host, so variants of one host
            // map to the same workspace.
            String workspaceId = DatabricksUtil.normalizeWorkspaceHost(workspaceUrl);
            Resource workspaceResource = coinDatabricksObjectUri(config, DatabricksObjectType.WORKSPACE, workspaceId, mintFactory);
            catalogModel.add(jobResource, DatabricksKosTerms.belongsToWorkspace, workspaceResource);
            fetchedJobRun = databricksApi.getLatestCompletedJobRun(jobId, workspaceUrl);
        }
        return fetchedJobRun;
    }

    private Resource catalogNotebookRun(DatabricksConfiguration config, String notebookRunId, Resource notebookResource, MintFactory mintFactory) {
        Resource runActivityResource = null;
        if (notebookRunId != null) {
            runActivityResource = coinDatabricksObjectUri(config, DatabricksObjectType.NOTEBOOK_RUN, notebookRunId, mintFactory);
            catalogModel.add(runActivityResource, PROV.wasAssociatedWith, notebookResource);
            catalogModel.add(runActivityResource, KosTerms.localId, notebookRunId);
            catalogModel.add(runActivityResource, RDF.type, PROV.Activity);
        }
        return runActivityResource;
    }

    private Resource catalogQueryRun(DatabricksConfiguration config, String queryRunId, Resource queryResource, MintFactory mintFactory) {
        Resource runActivityResource = null;
        if (queryRunId != null) {
            runActivityResource = coinDatabricksObjectUri(config, DatabricksObjectType.SQL_QUERY_RUN, queryRunId, mintFactory);
            catalogModel.add(runActivityResource, PROV.wasAssociatedWith, queryResource);
            catalogModel.add(runActivityResource, KosTerms.localId, queryRunId);
            catalogModel.add(runActivityResource, RDF.type, PROV.Activity);
        }
        return runActivityResource;
    }

    private void harvestColumnTags(ResilientConnection connection, String databaseSchema, String databaseName,
                                   Map<String, List<ColumnMetadata>> columnMap) {
        String exceptionMessage = "Database exception encountered harvesting extended columns metadata from Databricks";
        try {
            Connection conn = connection.getConnection();
            getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended columns metadata in schema " + databaseSchema);
            try (PreparedStatement statement = conn.prepareStatement(
                         "SELECT table_name, column_name, tag_name, tag_value " +
                                 "FROM " + quoteDatabaseName(databaseName) + ".information_schema.column_tags " +
                                 " where schema_name = ?")) {
                statement.setString(1, databaseSchema);
                try (ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        String columnName = rs.getString("column_name");
                        String tagName = rs.getString("tag_name");
                        String tagValue = rs.getString("tag_value");
                        String tableName = rs.getString("table_name");
                        // Tags for tables not in columnMap are ignored. Table names are matched
                        // exactly, but column names ignore case. Only the first matching column
                        // gets the tag.
                        List<ColumnMetadata> columnMetadataList = columnMap.getOrDefault(tableName, new ArrayList<>());
                        columnMetadataList.stream()
                                .filter(columnMetadata -> columnMetadata.getColumnName().equalsIgnoreCase(columnName))
                                .findFirst()
                                .ifPresent(columnMetadata -> {
                                    createDatabricksTag(columnMetadata.getColumnResource(), tagName, tagValue);
                                });
                    }
                }
            }
            catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        exceptionMessage + " for " + databaseSchema, null, e);
            }
        } catch (SQLException e) {
            handleConnectionError(exceptionMessage, e);
        }
    }

    private Boolean isUnityCatalogEnabled(CollectorEnvironmentContext context) {
        // Returns null when the property is absent; unboxing the result then throws.
        return (Boolean) context.getBooleanProperties().get("isUnityCatalogEnabled");
    }

    /**
     * Target/source pair identifying a qualified derivation.
     */
    private record DerivationKey(Resource targetResource, Resource sourceResource) {
    }

    /**
     * Writes the qualified derivation through the given activity only the first time
     * a given target/source pair is seen.
     */
    private void writeDistinctQualifiedDerivation(Resource targetResource, Resource sourceResource, Resource activityResource) {
        // Record equality compares both resources, so equal resources map to the same key.
        DerivationKey derivationKey = new DerivationKey(targetResource, sourceResource);
        // The first activity seen for a pair is the only one recorded. Later activities for the
        // same pair add no qualified derivation. The set lives as long as this collector.
        if (!catalogedDerivations.contains(derivationKey)) {
            catalogedDerivations.add(derivationKey);
            super.writeQualifiedDerivation(targetResource, sourceResource, activityResource);
        }
    }

    /**
     * Resolves a {@link LineageTableInfo} endpoint to a catalog resource: cloud storage
     * (or a volume) for path endpoints and externally stored tables, otherwise a
     * metric view or table.
     *
     * @param tableInfo                        the endpoint to catalog
     * @param path                             the storage path of the endpoint (may be null)
     * @param isTableDataStoredInExternalLocation
     *                                         whether the table's data is stored in an external location
     */
    private Resource catalogDataResource(DatabricksConfiguration config, DatabaseAsset databaseAsset, LineageTableInfo tableInfo, String path, boolean isTableDataStoredInExternalLocation, MintFactory mintFactory) {
        // The scheme is stripped first so that dbfs:/Volumes/... passes the /Volumes/ test.
        String resolvedPath = stripDbfsScheme(path);
        Resource dataResource;
        // Tables stored in an external location are catalogued as storage, not as tables. The
        // supplier yields a volume resource for /Volumes/ paths and null for anything else.
        if (tableInfo.isPath() || isTableDataStoredInExternalLocation) {
            dataResource = catalogCloudStorageResource(config, resolvedPath, mintFactory,
                    () -> (resolvedPath != null && resolvedPath.startsWith("/Volumes/"))
                            ? catalogVolumeResource(config, resolvedPath, mintFactory)
                            : null);
        } else if (tableInfo.isMetricView()) {
            dataResource = catalogMetricViewResource(config, databaseAsset, tableInfo, mintFactory);
        } else {
            dataResource = catalogTableResource(config, databaseAsset, tableInfo, mintFactory);
        }
        return dataResource;
    }

    /**
     * Strips the {@code dbfs:} URI scheme from a DBFS path so downstream logic
     * sees a plain path, e.g. {@code dbfs:/Volumes/...} becomes {@code /Volumes/...}.
     */
    @VisibleForTesting
    static String stripDbfsScheme(String path) {
        // The prefix check is case-sensitive; other spellings of the scheme are left as they are.
        return path != null && path.startsWith("dbfs:") ? path.substring("dbfs:".length()) : path;
    }

    /**
     * Catalogs a Unity Catalog volume from a {@code /Volumes/catalog/schema/volume[/path]}
     * path, calling the Databricks API to resolve the volume ID.
     * Returns the volume resource when the volume is found, or {@code null}
     * when the path is not a valid volume path or the volume cannot be found.
     */
    @VisibleForTesting
    protected Resource catalogVolumeResource(DatabricksConfiguration config, String path, MintFactory mintFactory) {
        // The slashes are escaped to \/, which matches a plain slash. find() is not anchored, so
        // the pattern can match anywhere in the path. Example: /Volumes/main/raw/landing/in/a.csv
        // gives catalog main, schema raw and volume landing, and filePath in/a.csv is not used.
        // The pattern is compiled on every call.
        Matcher matcher = Pattern.compile("/Volumes/".replace("/", "\\/") + "(?<catalog>[^/]+)/(?<schema>[^/]+)/(?<volume>[^/]+)(/(?<filePath>.*))?").matcher(path);
        Resource volumeResource = null;
        if (matcher.find()) {
            String catalogName = matcher.group("catalog");
            String schemaName = matcher.group("schema");
            String volumeName = matcher.group("volume");
            // A new client is built and a remote lookup made on every call; results are not cached
            // here.
            DatabricksApi databricksApi = new DatabricksApi(config);
            String fullVolumeName = String.format("%s.%s.%s", catalogName, schemaName, volumeName);
            log.debug("Making GET API call for fetching volume: {}", fullVolumeName);
            Volume volume = databricksApi.getVolumeByFullName(fullVolumeName);
            if (volume != null) {
                volumeResource = coinDatabricksObjectUri(config, DatabricksObjectType.VOLUME, volume.getVolumeId(), mintFactory);
            } else {
                log.debug("Volume not found: catalog={}, schema={}, volume={}", catalogName, schemaName, volumeName);
            }
        } else {
            log.debug("Skipping non-volume path in catalogVolumeResource: {}", path);
        }
        return volumeResource;
    }
}
