package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.AbstractWorkSpaceObject;
import org.garvora.collectors.databricks.model.CatalogColumnInfo;
import org.garvora.collectors.databricks.model.CatalogTableInfo;
import org.garvora.collectors.databricks.model.Folder;
import org.garvora.collectors.databricks.model.LineageTableInfo;
import org.garvora.collectors.databricks.model.Notebook;
import org.garvora.collectors.databricks.model.job.JobRun;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    /**
     * Keyed by notebook path. A later notebook with the same path replaces the earlier id.
     */
    private final Map<String, String> notebookPathToId = new ConcurrentHashMap<>();

    private void addDatabricksObjectToGraph(Resource resource, AbstractWorkSpaceObject workSpaceObject,
                                            Resource typeResource) {
        getCatalogModel().add(resource, RDF.type, typeResource);
        getCatalogModel().add(resource, KosTerms.localId, workSpaceObject.getObjectId());
        addNullableStringLiteralToModel(resource, KosTerms.title, workSpaceObject.getPath());
    }

    private void addNotebookObjectToGraph(DatabricksConfiguration config, Resource parentResource,
                                          List<AbstractWorkSpaceObject> workspaceObjectList,
                                          DatabricksApi databricksApi, MintFactory mintFactory) {

        DatabricksApi.filterWorkspaceObject(workspaceObjectList, Notebook.class)
                .forEach(notebook -> catalogNotebookObject(config, parentResource, notebook, databricksApi, mintFactory));
    }

    private void catalogNotebookObject(DatabricksConfiguration config, Resource parentResource, Notebook notebook, DatabricksApi databricksApi, MintFactory mintFactory) {
        Resource databricksResource = catalogNotebook(config, notebook.getObjectId(), mintFactory);
        addJenaResourceToCatalog(databricksResource);
        addDatabricksObjectToGraph(databricksResource, notebook, DatabricksKosTerms.DatabricksNotebook);

        // This is recorded for every notebook, whether or not its content is fetched.
        notebookPathToId.put(notebook.getPath(), notebook.getObjectId());

        // A language is added only when it maps to a resource.
        if (notebook.getLanguage() != null && notebook.getLanguage().getResource() != null) {
            getCatalogModel().add(databricksResource, DatabricksKosTerms.hasLanguage, notebook.getLanguage().getResource());
        }

        // Top-level notebooks have no parent and get no containment triple.
        if (parentResource != null) {
            getCatalogModel().add(parentResource, DatabricksKosTerms.containsDatabricksResource, databricksResource);
        }

        //add notebook content
        if (!config.isDisableNotebookContent()) {
            log.debug("Harvesting Databricks notebook content for notebook: {}", notebook.getPath());
            // This makes one API call per notebook, and it only happens when notebook content is
            // enabled.
            String notebookContent = databricksApi.getNotebookContent(notebook.getPath());
            addNullableStringLiteralToModel(databricksResource, DatabricksKosTerms.content, notebookContent);
        }
    }

    private Resource catalogFolderObject(DatabricksConfiguration config, Resource resource, Folder folder, MintFactory mintFactory) {
        // The folder resource is returned so that callers can attach the folder's children to it.
        Resource databricksResource = coinDatabricksObjectUri(config, folder.getObjectType(), folder.getObjectId(), mintFactory);
        addJenaResourceToCatalog(databricksResource);
        addDatabricksObjectToGraph(databricksResource, folder, DatabricksKosTerms.DatabricksFolder);

        if (resource != null) {
            getCatalogModel().add(resource, DatabricksKosTerms.containsDatabricksResource, databricksResource);
        }

        return databricksResource;
    }

    /**
     * Catalogs the SQL queries.
     *
     * @param config The Databricks configuration.
     * @param api    The Databricks API.
     */
    @VisibleForTesting
    void catalogSqlQueries(final DatabricksConfiguration config, final DatabricksApi api, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo(
                "Harvesting sql queries"
        );
        api.getSqlQueries(config).forEach(sqlQuery -> {
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting sql query: " + sqlQuery.getName()
            );
            Resource databricksResource = catalogSqlQuery(config, sqlQuery.getId(), mintFactory);
            addJenaResourceToCatalog(databricksResource);
            getCatalogModel().add(databricksResource, RDF.type, DatabricksKosTerms.DatabricksQuery);
            getCatalogModel().add(databricksResource, KosTerms.localId, sqlQuery.getId());
            addNullableStringLiteralToModel(databricksResource, KosTerms.title, sqlQuery.getName());
            addNullableStringLiteralToModel(databricksResource, KosTerms.description, sqlQuery.getDescription());
            addNullableZonedDateTimeLiteralToModel(databricksResource, KosTerms.created, getZonedDateTime(sqlQuery.getCreatedAt()));
            addNullableZonedDateTimeLiteralToModel(databricksResource, KosTerms.lastModified, getZonedDateTime(sqlQuery.getUpdatedAt()));
            addNullableStringLiteralToModel(databricksResource, DatabricksKosTerms.query, sqlQuery.getQuery());
            addNullableBooleanLiteralToModel(databricksResource, DatabricksKosTerms.isDraft, sqlQuery.isDraft());
            addNullableIntLiteralToModel(databricksResource, DatabricksKosTerms.queryVersion, sqlQuery.getVersion());
            addNullableDoubleLiteralToModel(databricksResource, DatabricksKosTerms.runtime, sqlQuery.getRuntime());

            sqlQuery.getTags().forEach(tag -> createDatabricksTag(databricksResource, tag, null));

            sqlQuery.getParameters().forEach(parameter -> {
                // A new blank node is made per parameter, so identical parameters are never
                // merged.
                Resource parameterResource = ResourceFactory.createResource();
                getCatalogModel().add(parameterResource, RDF.type, DatabricksKosTerms.QueryParameter);
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterName, parameter.getName());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterTitle, parameter.getTitle());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterType, parameter.getType());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterValue, parameter.getValue());
                addNullableStringLiteralToModel(parameterResource, DatabricksKosTerms.parameterEnumOptions, parameter.getEnumOptions());
                if (parameter.getQueryId() != null) {
                    // Only the referenced query's URI is minted here. That query gets no type or
                    // title from this link.
                    Resource queryResource = coinDatabricksObjectUri(config, DatabricksObjectType.SQL_QUERY, parameter.getQueryId(), mintFactory);
                    getCatalogModel().add(parameterResource, DatabricksKosTerms.usesQuery, queryResource);
                }
                getCatalogModel().add(databricksResource, DatabricksKosTerms.hasQueryParameter, parameterResource);
            });

            if (sqlQuery.getParentFolderId() != null) {
                // Only the containment triple is written. The parent folder gets no type or title
                // here.
                Resource parentFolder = coinDatabricksObjectUri(config, DatabricksObjectType.FOLDER, sqlQuery.getParentFolderId(), mintFactory);
                getCatalogModel().add(parentFolder, DatabricksKosTerms.containsDatabricksResource, databricksResource);
            }
        });
    }

    @VisibleForTesting
    void catalogTableLineageFromSystemTable(final DatabricksConfiguration config,
                                            final DatabricksApi databricksApi,
                                            final DatabaseAsset databaseAsset,
                                            final Map<String, Map<String, Set<String>>> schemaTableColumnMap,
                                            final Set<Resource> pipelines,
                                            final MintFactory mintFactory) {

        InstrumentationUtil.start("table lineage from system table");
        getEventReporter().reportStatusUpdateInfo(
                "Harvesting table lineage from system table."
        );

        Set<LineageTableInfo> harvestedTables = new HashSet<>();
        Map<String, Map<String, Set<String>>> catalogTableColumnDetails = new HashMap<>();
        Map<String, JobRun> jobRunMap = new HashMap<>();

        StringBuilder inClause = new StringBuilder();
        List<String> workspaceBaseUrls;
        Map<String, String> workspaceIdToBaseUrl;

        // With workflows excluded, an empty list and map are passed on, so lineage is written
        // without workspace information.
        if (!config.isExcludeWorkflow()) {
            // Configured external workspace URLs take precedence, and the API is not asked when
            // any are set.
            if (!config.getExternalWorkspaceUrls().isEmpty()) {
                workspaceBaseUrls = config.getExternalWorkspaceUrls();
            } else {
                workspaceBaseUrls = databricksApi.getWorkspaceBaseUrls(config);
            }

            if (workspaceBaseUrls.isEmpty()) {
                log.debug("No external workspace URLs were detected. Lineage related to tables"
                        + " associated with jobs in other workspaces will be omitted.");
            } else {
                workspaceBaseUrls.forEach(workspaceUrl -> {
                    // The normalized host serves as the workspace URI id, its local id and its
                    // title.
                    String workspaceId = DatabricksUtil.normalizeWorkspaceHost(workspaceUrl);
                    Resource workspaceResource = coinDatabricksObjectUri(config, DatabricksObjectType.WORKSPACE, workspaceId, mintFactory);
                    addJenaResourceToCatalog(workspaceResource);

                    catalogModel.add(workspaceResource, RDF.type, DatabricksKosTerms.DatabricksWorkspace);
                    catalogModel.add(workspaceResource, KosTerms.localId, workspaceId);
                    catalogModel.add(workspaceResource, KosTerms.title, workspaceId);
                });
            }

            // The id-to-URL map is built even when no workspace URLs were found.
            workspaceIdToBaseUrl = buildWorkspaceIdToBaseUrlMap(config, databricksApi);
        } else {
            workspaceBaseUrls = new ArrayList<>();
            workspaceIdToBaseUrl = new HashMap<>();
        }

        // This builds one IN clause for every table of this database. Example: database main,
        // schema sales and tables Orders and Items give 'main.sales.orders','main.sales.items'.
        // Schemas with no tables add nothing.
        schemaTableColumnMap.keySet().forEach(schemaName -> {
            String qualifiedSchema = databaseAsset.getName() + "." + schemaName;
            Map<String, Set<String>> tableColumnMap = schemaTableColumnMap.get(schemaName);
            if (!tableColumnMap.isEmpty()) {
                // The comma goes only between non-empty groups, so the clause never starts with
                // one.
                if (!inClause.isEmpty()) inClause.append(",");
                inClause.append(
                        tableColumnMap.keySet().stream()
                                .map(table -> toSqlStringLiteral((qualifiedSchema + "." + table).toLowerCase()))
                                .collect(Collectors.joining(","))
                );

                // Map keys keep their original case (main.sales.Orders), while the SQL literals
                // above are lowercased.
                Map<String, Set<String>> currentTableColumnMap = tableColumnMap.entrySet().stream()
                        .collect(Collectors.toMap(
                                entry -> qualifiedSchema + "." + entry.getKey(),
                                Map.Entry::getValue
                        ));
                // Everything is grouped under this database's name and merged into whatever is
                // already there.
                catalogTableColumnDetails.computeIfAbsent(databaseAsset.getName(), k -> new HashMap<>())
                        .putAll(currentTableColumnMap);
            }
        });

        // The returned check shares catalogTableColumnDetails and adds tables it finds through the
        // API. Column lineage at the end therefore also covers tables discovered while walking
        // table lineage, not only the configured ones.
        Function<LineageTableInfo, Boolean> isTableValid = getLineageTableInfoBooleanFunction(config,
                databricksApi,
                catalogTableColumnDetails);

        // With no tables there is no lineage query, but column lineage below still runs.
        if (!inClause.isEmpty()) {
            // Initially, each database harvests all table lineage involving tables within its own database or cross-database lineage relationships.
            Map<String, Set<LineageTableInfo>> tablesToBeHarvestedInOtherCatalogs = catalogTableLineage(
                    config,
                    databricksApi,
                    databaseAsset,
                    databaseAsset.getName(),
                    getTableLineageSql(inClause.toString()),
                    jobRunMap, harvestedTables, isTableValid,
                    workspaceBaseUrls, workspaceIdToBaseUrl,
                    pipelines, mintFactory);

            // The loop ends when a round queues nothing. A table is queued only while it is absent
            // from harvestedTables, and that set only grows across rounds.
            if (config.isHarvestEntireLineage()) {
                // If `harvestEntireLineage` is enabled, we need to deep dive by ensuring that the lineage of each table referenced in other catalogs is also harvested.
                // Additionally, recursively process each table mapped to its respective catalog in `tablesToBeHarvestedInOtherCatalogs`
                do {
                    Map<String, Set<LineageTableInfo>> tempTablesForHarvesting = new HashMap<>();
                    tablesToBeHarvestedInOtherCatalogs.forEach((catalogName, value) -> {
                        Set<LineageTableInfo> tableInfos = tablesToBeHarvestedInOtherCatalogs.getOrDefault(catalogName, new HashSet<>());
                        if (!tableInfos.isEmpty()) {
                            // Pending tables are queried by their own catalog.schema.table name,
                            // lowercased like the first query.
                            String catalogInClause = tableInfos.stream()
                                    .map(table ->
                                            toSqlStringLiteral((table.getCatalogName() + "." + table.getSchemaName() + "." + table.getName()).toLowerCase())
                                    )
                                    .collect(Collectors.joining(","));

                            if (!catalogInClause.isEmpty()) {
                                // Results from each catalog queried this round are merged into the
                                // next round's queue.
                                tempTablesForHarvesting.putAll(
                                        catalogTableLineage(
                                                config,
                                                databricksApi,
                                                databaseAsset,
                                                catalogName,
                                                getTableLineageSql(catalogInClause),
                                                jobRunMap,
                                                harvestedTables,
                                                isTableValid,
                                                workspaceBaseUrls,
                                                workspaceIdToBaseUrl,
                                                pipelines,
                                                mintFactory)
                                );
                            }
                        }
                    });

                    // The pending map is refilled in place rather than reassigned, because the
                    // lambda above reads it and so it must stay effectively final. Each round
                    // replaces the previous round's queue with the tables it newly found.
                    tablesToBeHarvestedInOtherCatalogs.clear();
                    tablesToBeHarvestedInOtherCatalogs.putAll(tempTablesForHarvesting);

                    // recursively process each table mapped to its respective catalog in `tablesToBeHarvestedInOtherCatalogs`
                } while (!tablesToBeHarvestedInOtherCatalogs.isEmpty());
            }
        }

        InstrumentationUtil.end();

        InstrumentationUtil.start("column lineage from system table");
        catalogColumnLineageFromSystemTable(config, databaseAsset, catalogTableColumnDetails, mintFactory);
        InstrumentationUtil.end();
    }

    private static String toSqlStringLiteral(String value) {
        // Backslashes are doubled before quotes are escaped. The reverse order would double the
        // backslash just added for each quote. Examples: a'b becomes 'a\'b', and a\b becomes
        // 'a\\b'. Every name placed in a lineage IN clause goes through here.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private static Function<LineageTableInfo, Boolean> getLineageTableInfoBooleanFunction(DatabricksConfiguration config, DatabricksApi databricksApi, Map<String, Map<String, Set<String>>> catalogTableColumnDetails) {
        // Negative API lookups are remembered here for the life of this function, so a missing
        // table is looked up at most once. Found tables are written into catalogTableColumnDetails
        // instead, so later calls hit the map.
        Set<String> invalidTables = new HashSet<>();
        return lineageTableInfo -> {
            // Rows lacking any part of the three-part name are rejected without an API call.
            if (lineageTableInfo == null || lineageTableInfo.getCatalogName() == null || lineageTableInfo.getSchemaName() == null || lineageTableInfo.getName() == null) {
                log.debug("Lineage table info is null or does not have catalog/schema/table name: {}", lineageTableInfo);
                return false;
            } else {
                // Configuration filters run before the map lookup, so even a table already in the
                // map is rejected when the config excludes it.
                if (!isTableHarvestable(config, lineageTableInfo)) {
                    return false;
                }

                boolean isValid = catalogTableColumnDetails.getOrDefault(lineageTableInfo.getCatalogName(), new HashMap<>())
                        .containsKey(lineageTableInfo.getQualifiedTableName());

                if (!isValid) {
                    if (invalidTables.contains(lineageTableInfo.getQualifiedTableName())) {
                        return false;
                    } else {
                        // Only tables that the API can resolve become valid. Their column names
                        // are recorded so that column lineage can use them.
                        CatalogTableInfo tableInfo = databricksApi.getUnityCatalogTableInfo(lineageTableInfo.getQualifiedTableName());
                        if (tableInfo != null) {
                            catalogTableColumnDetails.computeIfAbsent(lineageTableInfo.getCatalogName(), k -> new HashMap<>())
                                    .computeIfAbsent(lineageTableInfo.getQualifiedTableName(), k -> new HashSet<>())
                                    .addAll(tableInfo.getColumns().stream().map(CatalogColumnInfo::getName).collect(Collectors.toSet()));
                            return true;
                        } else {
                            invalidTables.add(lineageTableInfo.getQualifiedTableName());
                            return false;
                        }
                    }
                }

                return true;
            }
        };
    }

    /**
     * Checks if the catalog should be harvested
     *
     * @param config  The Databricks configuration.
     * @param catalog The catalog name.
     * @return True if the catalog should be harvested, otherwise false.
     */
    static boolean shouldHarvestCatalog(final DatabricksConfiguration config, final String catalog) {
        // A null or empty catalog is never harvested. The schema is left null, so only the
        // database checks apply.
        return StringUtils.isNotEmpty(catalog) &&
                isTableHarvestable(config, LineageTableInfo.builder().catalogName(catalog).build());
    }

    /**
     * Checks if the table should be harvested
     *
     * @param config           The Databricks configuration.
     * @param lineageTableInfo The lineage table info containing catalog, schema, and table name.
     * @return True if the catalog and schema of the table should be harvested, otherwise false.
     */
    @VisibleForTesting
    static boolean isTableHarvestable(final DatabricksConfiguration config, final LineageTableInfo lineageTableInfo) {
        String catalogName = lineageTableInfo.getCatalogName();
        String schemaName = lineageTableInfo.getSchemaName();
        boolean isHarvestable = config.shouldHarvestDatabase(catalogName) &&
                (schemaName == null || config.shouldHarvestSchema(schemaName));

        // Two layers apply. The include/exclude filters always apply. The explicit database and
        // schema lists restrict only when entire-lineage harvesting is off. An empty list means no
        // restriction, a null schema passes the schema checks, and names are compared
        // case-insensitively.
        return isHarvestable && (config.isHarvestEntireLineage() ||
                ((config.getDatabase().isEmpty() || config.getDatabase().stream().anyMatch(db -> db.equalsIgnoreCase(catalogName))) &&
                        (config.getSchema().isEmpty() || schemaName == null || config.getSchema().stream().anyMatch(sch -> sch.equalsIgnoreCase(schemaName)))));
    }

    /**
     * @param config                    The Databricks configuration.
     * @param databricksApi             The Databricks API.
     * @param databaseAsset             The database asset configuration.
     * @param currentCatalog            The current catalog name for which the lineage should be harvested
     * @param tableLineageQuery         The SQL query used to fetch table lineage information.
     * @param jobRunMap                 A map to store job run details.
     * @param harvestedTables           A set of already harvested tables.
     * @param isTableValid              A function to check if a table is valid.
     * @param workspaceBaseUrls         A list of workspace URLs.
     * @param workspaceIdToBaseUrlCache A cache mapping workspace IDs to their URLs.
     * @param pipelines                 A set of pipeline resources.
     * @return A map containing catalogs and tables yet to be harvested.
     * <p>
     * This method catalogs the table lineage information from a specific catalog.
     */
    @VisibleForTesting
    Map<String, Set<LineageTableInfo>> catalogTableLineage(final DatabricksConfiguration config,
                                                           final DatabricksApi databricksApi,
                                                           final DatabaseAsset databaseAsset,
                                                           final String currentCatalog,
                                                           final String tableLineageQuery,
                                                           final Map<String, JobRun> jobRunMap,
                                                           final Set<LineageTableInfo> harvestedTables,
                                                           final Function<LineageTableInfo, Boolean> isTableValid,
                                                           final List<String> workspaceBaseUrls,
                                                           final Map<String, String> workspaceIdToBaseUrlCache,
                                                           final Set<Resource> pipelines,
                                                           final MintFactory mintFactory) {

        Map<String, Set<LineageTableInfo>> tablesToBeHarvestedInCatalogs = new HashMap<>();

        // For a catalog that is excluded, no query runs and an empty queue is returned, which also
        // ends the recursion for that catalog.
        if (shouldHarvestCatalog(config, currentCatalog)) {
            InstrumentationUtil.start(
                    "table lineage for database " + currentCatalog
            );

            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting table lineage for database " + currentCatalog
            );

            int count = 0;

            // The connection and statement are closed on exit, including on a SQL error.
            try (
                    ConnectionStatementPair pair = getStatementConnection(config);
                    Statement s = pair.getStatement()
            ) {
                // Rows are fetched in batches of 1000, so large lineage tables are not pulled in
                // one round trip.
                s.setFetchSize(1000);
                try (
                        ResultSet rs = s.executeQuery(tableLineageQuery)
                ) {
                    while (rs.next()) {
                        count++;
                        LineageTableInfo sourceDetailsFromResultSet = LineageTableInfo.getSourceDetailsFromResultSet(rs);
                        LineageTableInfo targetDetailsFromResultSet = LineageTableInfo.getTargetDetailsFromResultSet(rs);
                        String entityType = rs.getString("entity_type");

                        boolean tableLineageIsValid = isValidTableResultSet(isTableValid, sourceDetailsFromResultSet, targetDetailsFromResultSet);
                        // Rows are kept when both tables pass the check or when the entity is a
                        // notebook, SQL query or pipeline. Other rows are skipped entirely,
                        // including the harvested bookkeeping below.
                        if (tableLineageIsValid || "NOTEBOOK".equalsIgnoreCase(entityType) || "DBSQL_QUERY".equalsIgnoreCase(entityType) || "PIPELINE".equalsIgnoreCase(entityType)) {
                            String sourcePath = rs.getString("source_path_latest");
                            String targetPath = rs.getString("target_path_latest");
                            String entityId = rs.getString("entity_id");
                            String entityRunId = rs.getString("entity_run_id_latest");
                            String entityWorkspaceId = rs.getString("workspace_id_latest");

                            // This stays null when the table pair failed validation or cataloging
                            // returned null. The entity branches below then link the target table
                            // to its notebook, query or pipeline instead.
                            Resource sourceTableResource = null;
                            if (tableLineageIsValid) {
                                sourceTableResource = catalogDataResource(config, databaseAsset, sourceDetailsFromResultSet, sourcePath, false, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset, targetDetailsFromResultSet, targetPath, false, mintFactory);

                                writeLineageStatements(config, databricksApi, jobRunMap, entityId, entityType, entityRunId, entityWorkspaceId, sourceTableResource, targetTableResource, workspaceBaseUrls, workspaceIdToBaseUrlCache, pipelines, mintFactory);

                                // A table target that also reports a storage path gets the same
                                // lineage a second time, against its external-location resource.
                                if (!targetDetailsFromResultSet.isPath() && targetPath != null) {
                                    // the target table also has a storage path: link the lineage to that external location too
                                    Resource targetExtLocResource = catalogDataResource(config, databaseAsset, targetDetailsFromResultSet, targetPath, true, mintFactory);
                                    writeLineageStatements(config, databricksApi, jobRunMap, entityId, entityType, entityRunId, entityWorkspaceId, sourceTableResource, targetExtLocResource, workspaceBaseUrls, workspaceIdToBaseUrlCache, pipelines, mintFactory);
                                }
                            }

                            // The target must still pass the check on its own. This may trigger an
                            // API lookup.
                            if (sourceTableResource == null && "NOTEBOOK".equalsIgnoreCase(entityType) && isTableValid.apply(targetDetailsFromResultSet)) {
                                Resource sourceNotebookResource = catalogNotebook(config, entityId, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset,
                                        targetDetailsFromResultSet, targetPath, false, mintFactory);

                                if (targetTableResource != null) {
                                    catalogModel.add(targetTableResource, PROV.wasGeneratedBy, sourceNotebookResource);
                                }
                            }

                            if (sourceTableResource == null && "DBSQL_QUERY".equalsIgnoreCase(entityType) && isTableValid.apply(targetDetailsFromResultSet)) {
                                Resource sourceQueryResource = catalogSqlQuery(config, entityId, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset,
                                        targetDetailsFromResultSet, targetPath, false, mintFactory);
                                if (targetTableResource != null) {
                                    catalogModel.add(targetTableResource, PROV.wasGeneratedBy, sourceQueryResource);
                                }
                            }

                            if (sourceTableResource == null && "PIPELINE".equalsIgnoreCase(entityType) && isTableValid.apply(targetDetailsFromResultSet)) {
                                Resource pipelineResource = coinDatabricksObjectUri(config, DatabricksObjectType.PIPELINE, entityId, mintFactory);
                                Resource targetTableResource = catalogDataResource(config, databaseAsset,
                                        targetDetailsFromResultSet, targetPath, false, mintFactory);
                                // The pipeline link is written only for pipelines in the given
                                // set.
                                if (targetTableResource != null && pipelines.contains(pipelineResource)) {
                                    // Update provenance linkage
                                    catalogModel.add(targetTableResource, PROV.wasGeneratedBy, pipelineResource); // Table is generated by the pipeline
                                    catalogModel.add(pipelineResource, DatabricksKosTerms.copiesDataTo, targetTableResource); // Pipeline copies data to the table
                                }
                            }

                            // Only tables of the catalog being queried are marked harvested.
                            // Tables of other catalogs stay unmarked and are queued below by their
                            // catalog name.
                            if (sourceDetailsFromResultSet.belongsToCatalog(currentCatalog)) {
                                harvestedTables.add(sourceDetailsFromResultSet);
                            }
                            if (targetDetailsFromResultSet.belongsToCatalog(currentCatalog)) {
                                harvestedTables.add(targetDetailsFromResultSet);
                            }

                            // if the table associated with this system information is not yet harvested, add them to the list of tables to be harvested.
                            if (!harvestedTables.contains(sourceDetailsFromResultSet)) {
                                tablesToBeHarvestedInCatalogs.computeIfAbsent(sourceDetailsFromResultSet.getCatalogName(), k -> new HashSet<>()).add(sourceDetailsFromResultSet);
                            }
                            if (!harvestedTables.contains(targetDetailsFromResultSet)) {
                                tablesToBeHarvestedInCatalogs.computeIfAbsent(targetDetailsFromResultSet.getCatalogName(), k -> new HashSet<>()).add(targetDetailsFromResultSet);
                            }
                        }
                    }
                }
            } catch (SQLException e) {
                // A SQL failure becomes a warning and does not stop the run. Tables already queued
                // from earlier rows are still returned.
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Encountered error while fetching table lineage. ",
                        "Enable 'access' schema. You may use the api documented at https://docs.databricks.com/api/workspace/systemschemas/enable",
                        e
                );
            }

            InstrumentationUtil.end();
            log.debug("Total of {} lineage records processed for catalog {}", count, currentCatalog);
        } else {
            log.debug("Encountered database {} while harvesting lineage for the database {}", currentCatalog, databaseAsset.getName());
        }

        return tablesToBeHarvestedInCatalogs;
    }
}
