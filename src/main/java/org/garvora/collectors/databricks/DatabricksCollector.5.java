package org.garvora.collectors.databricks;
import com.codahale.metrics.Timer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.annotations.VisibleForTesting;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;
import org.apache.jena.rdf.model.Resource;
import org.garvora.CollectorException;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.AbstractWorkSpaceObject;
import org.garvora.collectors.databricks.model.Folder;
import org.garvora.collectors.databricks.model.LineageTableInfo;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult.KosJdbcDryRunResultBuilder;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.databricks.DatabricksMetricViewDimension;
import org.garvora.databricks.DatabricksMetricViewDimensionIriParameters;
import org.garvora.databricks.DatabricksMetricViewDimensionMint;
import org.garvora.databricks.DatabricksMetricViewIriParameters;
import org.garvora.databricks.DatabricksMetricViewMeasure;
import org.garvora.databricks.DatabricksMetricViewMeasureIriParameters;
import org.garvora.databricks.DatabricksMetricViewMeasureMint;
import org.garvora.databricks.DatabricksMetricViewMint;
import org.garvora.databricks.DatabricksTableIriParameters;
import org.garvora.databricks.DatabricksTableMint;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseView;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.JsonUtil;

@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {
    /**
     * Row labels of DESCRIBE TABLE EXTENDED output. COLUMN_NAME and DATA_TYPE are the result-set
     * column names that hold each label and its value.
     */
    protected enum TableExtendedMetadata {
        OWNER ("Owner"),
        CREATED_TIME ("Created Time"),
        LAST_MODIFIED ("Last Modified"),
        CREATED_BY ("Created By"),
        UPDATED_BY ("Updated By"),
        BROWSE_ONLY ("Browse Only"),
        LOCATION ("Location"),
        PROVIDER ("Provider"),
        TYPE ("Type"),
        COLUMN_NAME("col_name"),
        DATA_TYPE("data_type");
        @Getter
        private final String key;

        TableExtendedMetadata(String key) {
            this.key = key;
        }
    }

    /**
     * Source-table lineage needs a three-part name. For example, "main.sales.orders" becomes
     * catalog "main", schema "sales", table "orders". Two-part names, or names whose parts
     * themselves contain dots, are logged and skipped.
     */
    private void assertMetricViewSourceTableLineage(DatabricksConfiguration config,
                                                    DatabaseAsset databaseAsset,
                                                    Resource metricViewResource,
                                                    Map<String, String> extendedMetaData,
                                                    MintFactory mintFactory) {

        // An absent metric_view.from.name key means no lineage is added.
        String sourceTableFullName = extendedMetaData.get("metric_view.from.name");

        if (sourceTableFullName != null) {
            String[] parts = sourceTableFullName.split("\\.");
            if (parts.length == 3) {
                LineageTableInfo sourceTableInfo = LineageTableInfo.builder()
                        .catalogName(parts[0])
                        .schemaName(parts[1])
                        .name(parts[2])
                        .build();
                Resource sourceTableResource = catalogTableResource(config, databaseAsset, sourceTableInfo, mintFactory);
                addNullableResourceToModel(metricViewResource, KosTerms.sourcedDataFrom, sourceTableResource);
            } else {
                log.debug("Skipping metric view source table lineage for unrecognized full name format: {}", sourceTableFullName);
            }
        }
    }

    /**
     * Parses the metric view columns JSON from extended metadata and creates
     * metric-view-specific column resources (Dimension or Measure) with SQL expressions.
     */
    @VisibleForTesting
    void collectMetricViewColumns(DatabricksConfiguration config,
                                  DatabaseAsset databaseAsset,
                                  Resource metricViewResource,
                                  BaseTableMetadata baseTableMetadata,
                                  MintFactory mintFactory) {

        // Without metric_view.columns_json in the extended metadata, no columns are harvested for
        // the metric view.
        String columnsJson = baseTableMetadata.getExtendedMetaData().get("metric_view.columns_json");

        if (columnsJson != null) {

            try {
                JsonNode columnsNode = JsonUtil.parseJsonObject(columnsJson, JsonNode.class);

                // One generator is shared by every column of this view.
                DatabricksKosTerms.StatefulGenerator generator = DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                String schemaName = baseTableMetadata.getParentTableSchemaName();
                String tableName = baseTableMetadata.getTableName();

                // For a JSON array this visits each element. For a JSON object it would visit the
                // field values instead.
                columnsNode.forEach(columnNode -> {
                    Map<String, String> columnData = new HashMap<>();
                    columnNode.fields().forEachRemaining(entry -> {
                        // Null-valued fields are dropped because Jackson renders a JSON null as
                        // the text "null". Dropping them means a later columnData.get returns null
                        // instead of that string.
                        if (!entry.getValue().isNull()) {
                            columnData.put(entry.getKey(), entry.getValue().asText());
                        }
                    });

                    String typeJson = columnData.get("typeJson");
                    // A column with no typeJson entry gets no resource at all, not even a generic
                    // column.
                    if (typeJson != null){
                        try {
                            // typeJson is a JSON document stored as a string inside the column
                            // JSON, so it needs a second parse. A parse failure skips only this
                            // column; the remaining columns are still processed.
                            JsonNode typeNode = JsonUtil.parseJsonObject(typeJson, JsonNode.class);
                            // path() never returns null, and asText(null) yields null for a
                            // missing key. A column without metric_view.type therefore reaches the
                            // generic-column branch of createMetricViewColumnResource.
                            String metricViewType = typeNode.path("metadata").path("metric_view.type").asText(null);
                            String metricViewExpr = typeNode.path("metadata").path("metric_view.expr").asText(null);

                            Resource columnResource = createMetricViewColumnResource(
                                    generator, config, databaseAsset, schemaName, tableName,
                                    columnData, metricViewType, metricViewExpr, mintFactory);

                            if (columnResource != null) {
                                getCatalogModel().add(metricViewResource, KosTerms.hasColumn, columnResource);
                            }
                        } catch (JsonProcessingException e1) {
                            log.debug("Failed to parse type_json for metric view column {} in table {}", columnData.get("name"), tableName);
                        }
                    }
                });
            } catch (JsonProcessingException e) {
                log.debug("Failed to deserialize metric view columns for {}", baseTableMetadata.getTableName());
            }
        } else {
            log.debug("Skipping metric view column harvesting for {}: no {} present in extended metadata",
                    baseTableMetadata.getTableName(),"metric_view.columns_json");
        }
    }

    /**
     * Chooses the column kind from metric_view.type. Only the exact lowercase values "dimension"
     * and "measure" give metric-view columns that carry the SQL expression. Any other value,
     * including null, gives a generic DatabaseColumn and the expression is not recorded.
     */
    private Resource createMetricViewColumnResource(DatabricksKosTerms.StatefulGenerator generator,
                                                    DatabricksConfiguration config,
                                                    DatabaseAsset databaseAsset,
                                                    String schemaName,
                                                    String tableName,
                                                    Map<String, String> columnData,
                                                    String metricViewType,
                                                    String metricViewExpr,
                                                    MintFactory mintFactory) {

        Resource columnResource = null;
        String columnName = columnData.get("name");
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);

        if ("dimension".equals(metricViewType)) {
            DatabricksMetricViewDimensionIriParameters params = DatabricksMetricViewDimensionIriParameters.builder()
                    .context(context)
                    .subcontext(subcontext)
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .table(tableName)
                    .column(columnName)
                    .build();
            DatabricksMetricViewDimensionMint mint = (DatabricksMetricViewDimensionMint) mintFactory.getMintFor(DatabricksMetricViewDimensionIriParameters.class);
            DatabricksMetricViewDimension dimension = generator.generateDatabricksMetricViewDimension(params, mint);

            addNullableStringLiteralToModel(dimension.getWrappedResource(), DatabricksKosTerms.sqlExpression, metricViewExpr);

            columnResource = addToCatalog(dimension);
        } else if ("measure".equals(metricViewType)) {
            DatabricksMetricViewMeasureIriParameters params = DatabricksMetricViewMeasureIriParameters.builder()
                    .context(context)
                    .subcontext(subcontext)
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .table(tableName)
                    .column(columnName)
                    .build();
            DatabricksMetricViewMeasureMint mint = (DatabricksMetricViewMeasureMint) mintFactory.getMintFor(DatabricksMetricViewMeasureIriParameters.class);
            DatabricksMetricViewMeasure measure = generator.generateDatabricksMetricViewMeasure(params, mint);

            addNullableStringLiteralToModel(measure.getWrappedResource(), DatabricksKosTerms.sqlExpression, metricViewExpr);

            columnResource = addToCatalog(measure);
        } else {
            log.debug("No recognized metric_view.type ({}) for column {} in table {}; falling back to generic column", metricViewType, columnName, tableName);

            KosTerms.StatefulGenerator statefulGenerator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
            DatabaseColumn databaseColumn = generateDatabaseColumn(statefulGenerator, databaseAsset, schemaName, tableName, columnName, mintFactory, config);
            columnResource = addToCatalog(databaseColumn);
        }

        return columnResource;
    }

    /**
     * Keys may contain word characters and dots, but values only word characters, so a value stops
     * at the first other character. For example, "a.b=x1, c=y-2" gives {a.b=x1, c=y}. A repeated
     * key keeps its last value. Input with no match gives an empty map, and a null argument throws
     * NullPointerException from Pattern.matcher.
     */
    @VisibleForTesting
    @SuppressWarnings("java:S5852")
    protected static Map<String, String> extractKeyValuePairs(String propertiesString) {
        Map<String, String> keyValueMap = new HashMap<>();

        // Compile the regex pattern to find key-value pairs
        Pattern pattern = Pattern.compile("([\\w.]+)=([\\w\\d]+)");
        Matcher matcher = pattern.matcher(propertiesString);

        while (matcher.find()) {
            keyValueMap.put(matcher.group(1), matcher.group(2));
        }

        return keyValueMap;
    }
    
    /**
     * The partition string must be a JSON array of strings, and each entry becomes one literal on
     * the table. The array is fully parsed before anything is added, so malformed input adds
     * nothing and only raises a warning. A null string is ignored.
     */
    private void addDatabricksTablePartitionColumns(Resource tableResource, String partitionColumnStr) {
        try {
            if (partitionColumnStr != null) {
                String[] partitionColumns = JsonUtil.parseJsonObject(partitionColumnStr, String[].class);
                Arrays.stream(partitionColumns).forEach(
                        data -> catalogModel.add(tableResource, DatabricksKosTerms.databricksTablePartitionColumns, data));
            }
        } catch (JsonProcessingException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error encountered while parsing partition columns", "See the log for more information.", e);
        }
    }

    /**
     * Gets the SQL for a given view.  If its a metric view, it will fetch the 'View Text' from extended metadata.
     */
    @Override
    protected String getViewSql(DatabricksConfiguration config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        // Returns the view SQL, or null when it cannot be found or the query fails. Query failures
        // are reported as lineage warnings and are never thrown.
        String ret = null;
        InstrumentationUtil.start("view sql for " + baseTableMetadata.getTableName());
        String errorMessage = "An error was encountered while fetching databricks view definition sql, "
                + "lineage can not be harvested for view %s in schema %s.".formatted(baseTableMetadata.getTableName(), baseTableMetadata.getParentTableSchemaName());
        String recommendedAction = "Ensure the credentials used have permissions for \"%s\" for this view.";
        
        // For metric views the SQL is read from the "View Text" entry of the extended metadata,
        // and the database is not queried.
        if ("METRIC_VIEW".equals(baseTableMetadata.getTableType())) {
            // for metric views we can fetch the sql from the extended metadata
            ret = baseTableMetadata.getExtendedMetaData().get("View Text");
        } else if (isUnityCatalogEnabled(environmentContext)) {
            log.debug("Harvesting view definition from information_schema for view {}", baseTableMetadata.getTableName());
            
            try (ResilientConnection resilientConnection = connect(config, databaseName);
                    PreparedStatement s = resilientConnection.getConnection().prepareStatement("SELECT view_definition FROM %s.information_schema.views WHERE table_schema = ? AND table_name = ?"
                            .formatted(quoteDatabaseName(databaseName)))) {
                s.setString(1, baseTableMetadata.getParentTableSchemaName());
                s.setString(2, baseTableMetadata.getTableName());
                try (ResultSet rs = s.executeQuery()) {
                    // Only the first matching row is read. If there is none, the method returns
                    // null.
                    if (rs.next()) {
                        ret = rs.getString("view_definition");
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        errorMessage,
                        recommendedAction.formatted("SELECT view_definition FROM information_schema.views"),
                        e);
            }
        } else {
            // Fallback to DESCRIBE TABLE EXTENDED for non-UC catalogs
            try (ResilientConnection resilientConnection = connect(config, databaseName);
                    Statement s = resilientConnection.getConnection().createStatement()) {
                // DESCRIBE TABLE EXTENDED returns label/value rows: col_name holds the label and
                // data_type holds the value. The view SQL is the data_type of the first "View
                // Text" row. If there is no such row, the method returns null.
                try (ResultSet rs = s.executeQuery("DESCRIBE TABLE EXTENDED " + quoteDatabaseName(baseTableMetadata.getParentTableSchemaName(), baseTableMetadata.getTableName()))) {
                    while(rs.next()) {
                        String colName = rs.getString(TableExtendedMetadata.COLUMN_NAME.getKey());
                        String dataType = rs.getString(TableExtendedMetadata.DATA_TYPE.getKey());
                        if ("View Text".equals(colName)) {
                            ret = dataType;
                            break;
                        }
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        errorMessage,
                        recommendedAction.formatted("DESCRIBE TABLE EXTENDED"), e);
            }
        }
        
        InstrumentationUtil.end();
        return ret;
    }

    @Override
    protected String getMaterializedViewSql(DatabricksConfiguration config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        // Materialized views use the same lookup as plain views, including the metric-view path.
        return getViewSql(config, databaseName, baseTableMetadata, environmentContext);
    }

    @Override
    protected Resource overrideCustomViewType(Resource viewType, String tableType) {
        // Any table type other than METRIC_VIEW keeps the view type chosen by the caller.
        if ("METRIC_VIEW".equals(tableType)) {
            return DatabricksKosTerms.DatabricksMetricView;
        }

        return viewType;
    }

    @Override
    protected String generateCustomTableTypeLabel(Resource tableTypeResource, String originTableTypeLabel) {
        if (tableTypeResource.equals(DatabricksKosTerms.DatabricksMetricView)) {
            // Gives the label "metric_view".
            return "METRIC_VIEW".toLowerCase();
        }

        return originTableTypeLabel;
    }

    @Override
    protected DatabaseTable generateCustomDatabaseTableType(DatabaseAsset databaseAsset, String parentTableSchemaName, String tableName, Resource tableTypeResource, MintFactory mintFactory, DatabricksConfiguration config) {
        // Returns null for every table type except the Databricks metric view.
        DatabaseTable databaseTable = null;
        if (tableTypeResource.equals(DatabricksKosTerms.DatabricksMetricView)) {
            databaseTable = generateDatabricksMetricView(databaseAsset, parentTableSchemaName, tableName, mintFactory, config);
        }
        return databaseTable;
    }

    @Override
    protected DatabaseTable generateDatabaseTable(DatabaseAsset databaseAsset, String schemaName, String tableName, MintFactory mintFactory, DatabricksConfiguration config) {
        // Table IRIs are built from context, subcontext, database location and id, schema and
        // table name.
        DatabricksTableIriParameters tableIriParameters = getDatabricksTableIriParameters(databaseAsset, schemaName, tableName, config);
        DatabricksTableMint tableMint = (DatabricksTableMint) mintFactory.getMintFor(DatabricksTableIriParameters.class);
        return DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateDatabricksTable(tableIriParameters, tableMint);
    }

    private DatabricksTableIriParameters getDatabricksTableIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName, DatabricksConfiguration config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabricksTableIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
    }

    private DatabaseView generateDatabricksMetricView(DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory, DatabricksConfiguration config) {
        DatabricksMetricViewIriParameters viewIriParameters = getDatabricksMetricViewIriParameters(databaseAsset, schemaName, viewName, config);
        DatabricksMetricViewMint viewMint = (DatabricksMetricViewMint) mintFactory.getMintFor(DatabricksMetricViewIriParameters.class);
        return DatabricksKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateDatabricksMetricView(viewIriParameters, viewMint);
    }

    /**
     * The view name is passed as the table parameter of the metric view IRI.
     */
    private DatabricksMetricViewIriParameters getDatabricksMetricViewIriParameters(DatabaseAsset databaseAsset, String schemaName, String viewName, DatabricksConfiguration config) {
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);
        return DatabricksMetricViewIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(viewName)
                .build();
    }

    @Override
    protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
        return sqlParser.parseSelectStatement(viewDefinitionSql);
    }

    @Override
    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    public KosJdbcDryRunResult dryRun(DatabricksConfiguration config, MintFactory mintFactory) {
        KosJdbcDryRunResultBuilder<?, ?> resultBuilder = KosJdbcDryRunResult.builder();
        // Dry-run events go through a reporter created here rather than getEventReporter().
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        
        // Dry run needs at least one configured database. With several, only the first is tested.
        if (config.getDatabase() == null || config.getDatabase().isEmpty()) {
            String message = "dry run is not supported when configuration does not specify a single specific database";
            resultBuilder.message(message);
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
        } else {
            if (config.getDatabase().size() > 1) {
                String message = "dry run specified with multiple databases; only the first database will be tested";
                resultBuilder.message(message);
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration, message);
            }
            String database = config.getDatabase().get(0);
            try (ResilientConnection connection = connect(config, database)) {
                // get database meta data
                DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
                resultBuilder.databaseMetaData(databaseMetaData);
                // Connecting and reading metadata is enough to set canConnect. Authentication is
                // judged separately by DESCRIBE CATALOG.
                resultBuilder.canConnect(true);
                
                // roughly verify connection
                eventReporter.reportStatusUpdateInfo("Connected to database " + databaseMetaData.getDriverName()
                    + ", version " + databaseMetaData.getDriverVersion());
               
                // DESCRIBE CATALOG checks access to the catalog. A failure here sets
                // canAuthenticate to false but does not end the dry run; the schema check still
                // runs.
                try (PreparedStatement statement = connection.getConnection().prepareStatement("DESCRIBE CATALOG " + database); ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        eventReporter.reportStatusUpdateInfo(rs.getString("info_name") + " :" + rs.getString("info_value"));
                    }
                    resultBuilder.canAuthenticate(true);
                } catch (Exception exception) {
                    String message = "Database '" + database + "' not found or you may not have access to it";
                    resultBuilder.canAuthenticate(false)
                            .message(message)
                            .exception(exception)
                            .success(false);
                }

                // check schemas
                List<String> schemaList = getSchemasInCatalog(config, databaseMetaData, database);
                // Every configured schema must exist in the catalog. The first missing one ends
                // the dry run.
                for (String schemaName : config.getSchema()) {
                    if (!schemaList.contains(schemaName)) {
                        CollectorException e = new CollectorException("Schema '" + schemaName + "' does not exist in '" + database + "'");
                        // fail fast, can't continue the dry run
                        resultBuilder.exception(e)
                                .message(e.getMessage())
                                .success(false);
                        // This throw is caught by the outer catch below, which reports it as a
                        // connection error. The message set just above is kept in the result.
                        throw e;
                    }
                }

                eventReporter.reportStatusUpdateInfo("Schemas in this database : " + schemaList);
                resultBuilder.success(true);
            } catch (Exception e) {
                resultBuilder.exception(e).success(false);
                eventReporter.reportError(CollectorExecutionMessageTypeEnum.Connection, "Dry Run Failed.", null, e);
            }
        }
        
        return resultBuilder.build();
    }

    private List<String> getSchemasInCatalog(DatabricksConfiguration config, DatabaseMetaData databaseMetaData, String catalogName) throws SQLException {
        DatabricksApi databricksApi = new DatabricksApi(config,
                config.getMaxRetries(),
                config.getRetryDelay(),
                config.getConnectTimeoutMs(),
                config.getReadTimeoutMs(),
                getEventReporter());
        List<String> schemas = new ArrayList<>();
        // Unity Catalog schemas come from the REST API. Other catalogs fall back to JDBC metadata.
        if (databricksApi.isUnityCatalogEnabled(catalogName)) {
            log.debug("Harvesting schemas from databricks API");
            schemas.addAll(databricksApi.getSchemas(catalogName));
        } else {
            log.debug("Harvesting schemas from database metadata");
            // get schemas in this database by name pattern match
            try (Timer.Context ignored = timer("getSchemas");
                    ResultSet resultSetSchema = databaseMetaData.getSchemas(getMetadataDatabasePatternValue(catalogName), null)) {
                while (resultSetSchema.next()) {
                    // The schema pattern can match catalogs other than the requested one, so rows
                    // are kept only when TABLE_CATALOG equals catalogName, ignoring case.
                    if (resultSetSchema.getString("TABLE_CATALOG").equalsIgnoreCase(catalogName)) {
                        schemas.add(resultSetSchema.getString("TABLE_SCHEM"));
                    }
                }
            }
        }
        return schemas;
    }

    /**
     * Breadth-first walk of the workspace, starting at "/". Root-level objects are catalogued with
     * a null parent resource. Each folder is catalogued before it is queued, so its children can
     * be linked to its resource when it is dequeued.
     */
    private void catalogWorkSpace(DatabricksConfiguration config, DatabricksApi databricksApi, MintFactory mintFactory) {
        // A workspace path paired with the resource of the folder it belongs to
        record WorkspaceTraversalItem(Resource resource, String path) {
        }

        Queue<WorkspaceTraversalItem> foldersToProcess = new ArrayDeque<>();
        foldersToProcess.offer(new WorkspaceTraversalItem(null, "/"));

        while (!foldersToProcess.isEmpty()) {
            // Get the next folder to process
            WorkspaceTraversalItem currentItem = foldersToProcess.poll();
            getEventReporter().reportStatusUpdateInfo("Harvesting Databricks workspace objects from path: " + currentItem.path());

            List<AbstractWorkSpaceObject> workspaceObjectList = databricksApi.getWorkspaceObjectList(currentItem.path());

            // Objects of the current path are added before any subfolder is visited. Together with
            // the FIFO queue, this processes the tree level by level.
            addNotebookObjectToGraph(config, currentItem.resource, workspaceObjectList, databricksApi, mintFactory);

            // Filter the folders
            List<Folder> subfolders = DatabricksApi.filterWorkspaceObject(workspaceObjectList, Folder.class);

            for (Folder folder : subfolders) {
                Resource databricksResource = catalogFolderObject(config, currentItem.resource(), folder, mintFactory);
                foldersToProcess.offer(new WorkspaceTraversalItem(databricksResource, folder.getPath()));
            }
        }
    }

}
