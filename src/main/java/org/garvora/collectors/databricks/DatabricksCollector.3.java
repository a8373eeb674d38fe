package org.garvora.collectors.databricks;

import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.CatalogColumnInfo;
import org.garvora.collectors.databricks.model.CatalogTableInfo;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.JsonUtil;

@Slf4j
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {
    /**
     * Most keys are labels used in the extended metadata map. COLUMN_NAME and DATA_TYPE are
     * instead the result column names read from DESCRIBE TABLE EXTENDED.
     */
    protected enum TableExtendedMetadata {
        OWNER("Owner"),
        CREATED_TIME("Created Time"),
        LAST_MODIFIED("Last Modified"),
        CREATED_BY("Created By"),
        UPDATED_BY("Updated By"),
        BROWSE_ONLY("Browse Only"),
        LOCATION("Location"),
        PROVIDER("Provider"),
        TYPE("Type"),
        COLUMN_NAME("col_name"),
        DATA_TYPE("data_type");

        @Getter
        private final String key;

        TableExtendedMetadata(String key) {
            this.key = key;
        }
    }

    @Override
    protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(DatabricksConfiguration config, String databaseName, DatabaseMetaData databaseMetaData, String databaseSchema, AbstractJdbcCollector.CollectorEnvironmentContext context) {
        InstrumentationUtil.start("build base table metadata map");
        Map<String, BaseTableMetadata> ret;

        // The same message is used for per-table warnings (with the table name appended) and for
        // connection errors.
        String exceptionMessage = "An error occurred while harvesting extended table metadata from Databricks for schema " + databaseSchema;
        if (isUnityCatalogEnabled(context)) {
            log.debug("Harvesting tables from databricks api");
            DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
            List<CatalogTableInfo> tables = databricksApi.getTablesAndColumns(config, databaseName, databaseSchema);
            // Cache the column and constraint details of all tables in the context up front.
            cacheColumnAndConstraintDetails(config, databaseName, databaseSchema, context, tables);

            ret = tables.stream().map(table -> {
                // Map.of rejects null keys and values, so every getter used here must return
                // non-null for each table. The HashMap copy makes the map mutable for the metric
                // view puts below and for the DESCRIBE rows added later.
                Map<String, String> extendedMeta = new HashMap<>(Map.of(
                        TableExtendedMetadata.OWNER.getKey(), table.getOwner(),
                        TableExtendedMetadata.CREATED_TIME.getKey(), convertToZonedDateTimeString(table.getCreatedAt()),
                        TableExtendedMetadata.LAST_MODIFIED.getKey(), convertToZonedDateTimeString(table.getUpdatedAt()),
                        TableExtendedMetadata.CREATED_BY.getKey(), table.getCreatedBy(),
                        TableExtendedMetadata.UPDATED_BY.getKey(), table.getUpdatedBy(),
                        TableExtendedMetadata.TYPE.getKey(), table.getTableTypeRaw(),  // Use the raw string from REST API
                        TableExtendedMetadata.BROWSE_ONLY.getKey(), String.valueOf(table.isBrowseOnly())
                ));

                // For metric views, store additional fields from the REST API
                // These won't be available via DESCRIBE TABLE EXTENDED
                if ("METRIC_VIEW".equalsIgnoreCase(table.getTableTypeRaw())) {
                    // Store properties from the Unity Catalog API
                    if (table.getProperties() != null) {
                        // Properties are added after the base entries, so a property whose key
                        // equals one of them (for example "Owner") overwrites it.
                        extendedMeta.putAll(table.getProperties());
                    }

                    // Store the view definition
                    if (table.getViewDefinition() != null) {
                        extendedMeta.put("View Text", table.getViewDefinition());
                    }

                    // Store the column names and type JSON as a JSON string
                    if (!table.getColumns().isEmpty()) {
                        // Metric views are skipped by DESCRIBE and by the column cache, so this
                        // JSON is their only column record.
                        List<Map<String, String>> columnData = table.getColumns().stream()
                                .map(col -> {
                                    Map<String, String> m = new HashMap<>();
                                    m.put("name", col.getName());
                                    if (col.getTypeJson() != null) {
                                        m.put("typeJson", col.getTypeJson());
                                    }
                                    return m;
                                })
                                .collect(Collectors.toList());
                        // Stored as a JSON array of objects with "name" and, when present,
                        // "typeJson". A column without typeJson has only "name".
                        extendedMeta.put("metric_view.columns_json", JsonUtil.getJsonNodeFromObject(columnData).toString());
                    }
                }

                return BaseTableMetadata.builder()
                        .tableName(table.getName())
                        .parentTableSchemaName(databaseSchema)
                        .remarks(table.getComment())
                        .tableType(table.getTableTypeRaw())  // Use raw string instead of enum
                        .databaseName(databaseName)
                        .extendedMetaData(extendedMeta)
                        .build();
            }).collect(Collectors.toMap(BaseTableMetadata::getTableName, Function.identity()));

            // Log metric view harvesting summary if config flag is set
            if (config.isEnableMetricViewsHarvesting()) {
                // These counts come from every table the REST call returned. "Harvested" here only
                // means the metric view is not browse-only.
                long metricViewsHarvested = tables.stream()
                        .filter(t -> "METRIC_VIEW".equalsIgnoreCase(t.getTableTypeRaw()) && !t.isBrowseOnly())
                        .count();
                long metricViewsSkipped = tables.stream()
                        .filter(t -> "METRIC_VIEW".equalsIgnoreCase(t.getTableTypeRaw()) && t.isBrowseOnly())
                        .count();
                
                getEventReporter().reportInfo(
                    "Metric view harvesting complete for schema %s.%s: %d harvested, %d skipped (browse-only access)".formatted(
                        databaseName, databaseSchema, metricViewsHarvested, metricViewsSkipped)
                );
            }
        } else {
            log.debug("Harvesting tables from database metadata");
            ret = super.buildBaseTableMetadataMap(config, databaseName, databaseMetaData, databaseSchema, context);
        }

        // Now harvest basic table metadata from DESCRIBE TABLE EXTENDED.
        // With Unity Catalog, only tables known not to be browse-only are described.
        // Metric views are always skipped.
        try {
            Connection conn = databaseMetaData.getConnection();
            ret.values().forEach(baseTableMetadata -> {
                // Null when the source did not supply the entry. With Unity Catalog, that null
                // causes the table to be skipped.
                String browseOnly = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.BROWSE_ONLY.getKey());
                boolean isMetricView = "METRIC_VIEW".equalsIgnoreCase(baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.TYPE.getKey()));
                // With Unity Catalog, a table is described only when its "Browse Only" entry is
                // present and parses to false. Without Unity Catalog, every table is described.
                // Metric views are never described in either mode.
                if (((isUnityCatalogEnabled(context) && browseOnly != null && !Boolean.parseBoolean(browseOnly)) || (!isUnityCatalogEnabled(context))) && !isMetricView) {
                    String schemaName = baseTableMetadata.getParentTableSchemaName();
                    String tableName = baseTableMetadata.getTableName();
                    getEventReporter().reportStatusUpdateInfo("Harvesting Databricks basic table metadata for table %s.%s".formatted(schemaName, tableName));
                    InstrumentationUtil.start("harvest basic table metadata for table " + schemaName + "." + tableName + ".");
                    try (Statement s = conn.createStatement()) {
                        try (ResultSet rs = s.executeQuery("DESCRIBE TABLE EXTENDED " + quoteDatabaseName(schemaName, tableName))) {
                            while (rs.next()) {
                                String colName = rs.getString(TableExtendedMetadata.COLUMN_NAME.getKey());
                                String dataType = rs.getString(TableExtendedMetadata.DATA_TYPE.getKey());
                                // DESCRIBE rows go into the same map as the REST values, so a row
                                // whose col_name equals an existing key (for example "Type" or
                                // "Owner") overwrites the REST value. Column rows are stored as
                                // name to data type.
                                baseTableMetadata.getExtendedMetaData().put(colName, dataType);
                            }
                        }

                        // This reads "Type" after the DESCRIBE rows were merged, so a "Type" row
                        // from DESCRIBE takes precedence over the REST value.
                        String tableType = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.TYPE.getKey());
                        String comment = baseTableMetadata.getExtendedMetaData().get("Comment");
                        // Remarks are always replaced by the "Comment" row. If DESCRIBE returned
                        // no such row, the remarks become null. The table type is replaced only
                        // for views.
                        if ("VIEW".equalsIgnoreCase(tableType) || "METRIC_VIEW".equalsIgnoreCase(tableType) ) {
                            baseTableMetadata.setTableType(tableType);
                            baseTableMetadata.setRemarks(comment);
                        } else {
                            baseTableMetadata.setRemarks(comment);
                        }
                    } catch (SQLException e1) {
                        // A failure on one table is only reported as a warning. The loop continues
                        // with the next table, and the timer below is still ended.
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, exceptionMessage+" and table "+tableName,
                                "Ensure the credentials used have permissions for \"DESCRIBE TABLE EXTENDED\" for this table.",
                                e1);
                    }
                    InstrumentationUtil.end();
                }
            });
        } catch (SQLException e) {
            // This is reached only when the connection cannot be obtained from the metadata. In
            // that case no table gets DESCRIBE data.
            handleConnectionError(exceptionMessage, e);
        }
        // Ends the timer started at the top of this method.
        InstrumentationUtil.end();
        return ret;
    }

    /**
     * Fills the context before the table map is built, so later per-table calls (column map,
     * primary keys, foreign keys) can read from it. Columns are cached for every table except
     * metric views. Constraints are fetched with one REST call per table, metric views included,
     * and stored under database, then schema, then table.
     */
    private void cacheColumnAndConstraintDetails(DatabricksConfiguration config, String database, String databaseSchema, CollectorEnvironmentContext context, List<CatalogTableInfo> tables) {
        log.debug("Caching column and constraint details for tables");
        // Skip metric views
        final Map<String, List<ColumnMetadata>> tableColumnMap = ((List<CatalogTableInfo>) tables).stream()
                .filter(table -> !("METRIC_VIEW".equalsIgnoreCase(table.getTableTypeRaw())))
                .collect(Collectors.toMap(CatalogTableInfo::getName, table -> table.getColumns().stream().map((column) ->
                                ColumnMetadata.builder()
                                        .columnName(column.getName())
                                        .columnIndex(column.getPosition())
                                        .columnSize(column.getTypeScale())
                                        .decimalDigits(column.getTypePrecision())
                                        .typeName(column.getTypeName())
                                        .tableName(table.getName())
                                        .databaseSchema(databaseSchema)
                                        .nullable(column.isNullable() ? 1 : 0)
                                        .remarks(column.getComment())
                                        .build())
                        .collect(Collectors.toCollection(()-> new ArrayList<>(table.getColumns().size())))));
        context.getTableColumnMap().putAll(tableColumnMap);

        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        final Map<String, List<PrimaryKeyResult>> tablePrimaryKeyMap = new HashMap<>(tables.size());
        final Map<String, List<ForeignKeyResult>> tableForeignKeyMap = new HashMap<>(tables.size());

        tables.forEach((table) -> {
            CatalogTableInfo tableInfo = databricksApi.getUnityCatalogTableInfo(table.getFullName());
            if (tableInfo != null) {
                tableInfo.getTableConstraints().forEach(constraint -> {
                    if (constraint.getPrimaryKeyConstraint() != null) {
                        // Key positions start at 1, matching JDBC KEY_SEQ. For a primary key on
                        // (id, region), id gets 1 and region gets 2.
                        AtomicInteger counter = new AtomicInteger(1);
                        List<PrimaryKeyResult> primaryKeyResults = constraint.getPrimaryKeyConstraint().getChildColumns().stream()
                                .map(columnName -> new PrimaryKeyResult(
                                        constraint.getPrimaryKeyConstraint().getName(),
                                        columnName,
                                        counter.getAndIncrement())).toList();
                        // A table with several constraints adds all of them to one list, in the
                        // order the constraints are returned.
                        tablePrimaryKeyMap.computeIfAbsent(table.getName(), _key -> new ArrayList<>()).addAll(primaryKeyResults);
                    }
                    if (constraint.getForeignKeyConstraint() != null) {
                        AtomicInteger counter = new AtomicInteger(1);
                        List<ForeignKeyResult> foreignKeyResults = constraint.getForeignKeyConstraint().getChildColumns().stream()
                                .map(columnName -> new ForeignKeyResult(
                                        constraint.getForeignKeyConstraint().getParentDetails(CatalogTableInfo.ParentType.PARENT_CATALOG),
                                        table.getCatalogName(),
                                        constraint.getForeignKeyConstraint().getParentDetails(CatalogTableInfo.ParentType.PARENT_SCHEMA),
                                        constraint.getForeignKeyConstraint().getParentDetails(CatalogTableInfo.ParentType.PARENT_TABLE),
                                        constraint.getForeignKeyConstraint().getParentColumns().get(counter.get() - 1),
                                        columnName,
                                        constraint.getForeignKeyConstraint().getName(),
                                        counter.getAndIncrement())).toList();
                        // Foreign keys from several constraints on the same table accumulate in
                        // one list. Positions restart at 1 for each constraint.
                        tableForeignKeyMap.computeIfAbsent(table.getName(), _key -> new ArrayList<>()).addAll(foreignKeyResults);
                    }
                });
            }
        });

        ((Map<String, Map<String, List<PrimaryKeyResult>>>)context.getPrimaryKeyResultMap().computeIfAbsent(database, _key -> new HashMap<>())).put(databaseSchema, tablePrimaryKeyMap);
        ((Map<String, Map<String, List<ForeignKeyResult>>>)context.getForeignKeyResultMap().computeIfAbsent(database, _key -> new HashMap<>())).put(databaseSchema, tableForeignKeyMap);
    }

    @Override
    protected List<PrimaryKeyResult> getPrimaryKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, AbstractJdbcCollector.CollectorEnvironmentContext environmentContext) throws SQLException {
        if (isUnityCatalogEnabled(environmentContext)) {
            // Never returns null. A missing database, schema or table yields an empty list, so a
            // table without cached constraints reports no primary keys.
            return ((Map<String, Map<String, List<PrimaryKeyResult>>>)environmentContext.getPrimaryKeyResultMap().getOrDefault(databaseName, new HashMap<>())).getOrDefault(baseTableMetadata.getParentTableSchemaName(), new HashMap<>()).getOrDefault(baseTableMetadata.getTableName(), new ArrayList<>());
        } else {
            return super.getPrimaryKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext);
        }
    }

    @Override
    protected List<ForeignKeyResult> getForeignKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, AbstractJdbcCollector.CollectorEnvironmentContext environmentContext) throws SQLException {
        if (isUnityCatalogEnabled(environmentContext)) {
            // Like the primary key lookup: any missing level yields an empty list.
            return (((Map<String, Map<String, List<ForeignKeyResult>>>)environmentContext.getForeignKeyResultMap().getOrDefault(databaseName, new HashMap<>())).getOrDefault(baseTableMetadata.getParentTableSchemaName(), new HashMap<>())).getOrDefault(baseTableMetadata.getTableName(), new ArrayList<>());
        } else {
            return super.getForeignKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext);
        }
    }

    /**
     * Overrides the JDBC-based table column map building to support hybrid metadata harvesting.
     * When Unity Catalog API is enabled, we first try the JDBC approach to get standard SQL column details.
     * If JDBC doesn't return results, we fall back to the Unity Catalog metadata; otherwise the
     * JDBC columns are merged with the Unity Catalog columns.
     */
    @Override
    protected Map<String, List<ColumnMetadata>> buildTableColumnMap(String databaseName, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, AbstractJdbcCollector.CollectorEnvironmentContext context) {
        // JDBC columns are always fetched, even with Unity Catalog, because they are the preferred
        // source when complete.
        Map<String, List<ColumnMetadata>> jdbcTableColumnMap = super.buildTableColumnMap(databaseName, connection, databaseAsset, databaseSchema, context);

        Map<String, List<ColumnMetadata>> tableColumnMap;
        if (isUnityCatalogEnabled(context)) {
            if (jdbcTableColumnMap.isEmpty()) {
                // Fall back to the Unity Catalog columns when JDBC returned none.
                getEventReporter().reportInfo("Fetched column details from Unity Catalog API. Note: Due to a defect in the unity catalog API, the column size and decimal digits properties are always 0.");
                // Reached only when JDBC returned no tables at all. Every table then uses the
                // cached Unity Catalog columns, built from the REST type fields.
                tableColumnMap = context.getTableColumnMap();
            } else {
                tableColumnMap = mergeWithUnityCatalogColumns(jdbcTableColumnMap, context.getTableColumnMap(), databaseSchema);
            }
        } else {
            tableColumnMap = jdbcTableColumnMap;
        }
        return tableColumnMap;
    }

    /**
     * Merges JDBC-harvested column metadata with Unity Catalog API column metadata.
     * For each table, the result set with the most columns wins: JDBC is preferred when it
     * returns the same number of columns, but the Unity Catalog API is used as a fallback when
     * JDBC returns fewer columns or none for the table — this can happen when the JDBC driver
     * does not support a column's data type (e.g. TIMESTAMP_NTZ on older driver versions).
     * <p>
     * Visible for testing so it can be exercised directly by unit tests without requiring a full
     * Unity Catalog API infrastructure.
     *
     * @param jdbcTableColumnMap   columns harvested via JDBC metadata (primary source)
     * @param unityCatalogTableColumnMap columns fetched from the Unity Catalog REST API (fallback)
     * @param databaseSchema       schema name used in warning messages
     * @return merged column map
     */
    @VisibleForTesting
    protected Map<String, List<ColumnMetadata>> mergeWithUnityCatalogColumns(
            Map<String, List<ColumnMetadata>> jdbcTableColumnMap,
            Map<String, List<ColumnMetadata>> unityCatalogTableColumnMap,
            String databaseSchema) {
        // Works on a copy so the caller's JDBC map is left unchanged. The column lists themselves
        // are shared with both inputs.
        Map<String, List<ColumnMetadata>> mergedTableColumnMap = new HashMap<>(jdbcTableColumnMap);
        unityCatalogTableColumnMap.forEach((tableName, unityCatalogColumns) -> {
            List<ColumnMetadata> jdbcColumns = mergedTableColumnMap.get(tableName);
            // The larger list wins and a tie keeps JDBC. With JDBC 3 and Unity Catalog 5, the
            // Unity Catalog list is used and a warning is reported. With 5 and 5, JDBC is kept.
            // Tables found only by JDBC are kept. Tables found only in Unity Catalog are added.
            if (jdbcColumns == null || jdbcColumns.size() < unityCatalogColumns.size()) {
                // JDBC returned nothing or fewer columns than the Unity Catalog API —
                // prefer (or fall back to) the more complete Unity Catalog result.
                if (jdbcColumns != null) {
                    // The warning is reported only when JDBC knew the table. Tables JDBC missed
                    // entirely are added without a warning.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "JDBC metadata returned %d column(s) for table %s.%s but the Unity Catalog API returned %d. Using the Unity Catalog result for this table.".formatted(
                                    jdbcColumns.size(), databaseSchema, tableName, unityCatalogColumns.size()),
                            "This can happen when the JDBC driver does not support a column's data type (e.g. TIMESTAMP_NTZ on older driver versions). Consider upgrading the Databricks JDBC driver.");
                }
                mergedTableColumnMap.put(tableName, unityCatalogColumns);
            }
        });
        return mergedTableColumnMap;
    }

    /**
     * Factory for building test {@link ColumnMetadata} lists.
     * Intended for use in unit tests.
     */
    @VisibleForTesting
    protected static List<ColumnMetadata> buildTestColumnMetadataList(String tableName, int columnCount) {
        List<ColumnMetadata> columns = new ArrayList<>();
        // Column names run from col0 to col(n-1). A columnCount of zero or less gives an empty
        // list.
        for (int i = 0; i < columnCount; i++) {
            columns.add(ColumnMetadata.builder().tableName(tableName).columnName("col" + i).build());
        }
        return columns;
    }

    /**
     * Overrides the base collectViewLineage to skip metric views.
     * Regular views continue to use the base class implementation.
     */
    @Override
    protected void collectViewLineage(DatabricksConfiguration config, String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata, Resource viewResource, String viewDefinitionSql, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        // Only parse lineage for regular views, not metric views
        if (!"METRIC_VIEW".equalsIgnoreCase(baseTableMetadata.getTableType())) {
            // Metric views never reach the base parser. Regular views and tables are passed
            // through unchanged.
            super.collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata, viewResource, viewDefinitionSql, selectResolutionContextFactory, mintFactory);
        }
    }

    /**
     * Overrides the base getJDBCTypeResource method to use Unity Catalog column type resources when Unity Catalog is enabled.
     */
    @Override
    protected Resource getJDBCTypeResource(ColumnMetadata columnMetadata, CollectorEnvironmentContext context) {
            if (isUnityCatalogEnabled(context)) {
                // With Unity Catalog, the type resource is derived from the type name string
                // alone, without using JDBC type codes.
                return CatalogColumnInfo.getColumnTypeResource(columnMetadata.getTypeName());
            } else {
                return super.getJDBCTypeResource(columnMetadata, context);
            }
    }

    @Override
    protected boolean supportsHarvestingColumnSamples(DatabricksConfiguration config, String databaseName, String schemaName, CollectorEnvironmentContext environmentContext) {
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        // The Unity Catalog check runs first, so the browse-only REST call is made only when Unity
        // Catalog is enabled. The API object is still constructed on every call.
        if (isUnityCatalogEnabled(environmentContext) && databricksApi.isSchemaBrowseOnly(databaseName, schemaName)) {
            getEventReporter().reportWarning("The user has browse only access to the schema " + schemaName + ". Column statistics and sampling cannot be harvested for this schema.");
            return false;
        }
        return true;
    }

    /**
     * Overrides the base class method to collect extended metadata (tags) from the Databricks Unity Catalog
     * information_schema.catalog_tags table when Unity Catalog is enabled.
     */
    @Override
    protected void collectExtendedDatabaseMetadata(DatabricksConfiguration config, Resource databaseResource, DatabaseAsset databaseAsset, CollectorEnvironmentContext context, ResilientConnection connection, MintFactory mintFactory) {
        String exceptionMessage = "Database exception encountered harvesting extended catalog metadata from Databricks";
        String databaseName = databaseAsset.getName();

        if (isUnityCatalogEnabled(context)) {
            InstrumentationUtil.start("extended catalog metadata for " + databaseName);
            try {
                Connection conn = connection.getConnection();
                getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended catalog metadata for " + databaseName);

                try (Statement s = conn.createStatement()) {
                    // The catalog name is quoted. information_schema.catalog_tags is then resolved
                    // inside that catalog.
                    String sql = "SELECT tag_name, tag_value FROM " + quoteDatabaseName(databaseName) + ".information_schema.catalog_tags";
                    try (ResultSet rs = s.executeQuery(sql)) {
                        while (rs.next()) {
                            createDatabricksTag(databaseResource, rs.getString("tag_name"), rs.getString("tag_value"));
                        }
                    } catch (SQLException e) {
                        // Handle the case where information_schema.catalog_tags is not accessible
                        String message = "Error occurred while executing 'SELECT tag_name, tag_value FROM information_schema.catalog_tags' query for harvesting catalog tags for " +
                                        databaseName + ". Check the appropriate privileges to view the schema information.";
                        // A failed tag query is only reported as a warning, so catalog harvesting
                        // continues without tags.
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
                    }
                } catch (SQLException e) {
                    // Reached when the statement cannot be created, as distinct from the query
                    // failing.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, exceptionMessage + " for " + databaseName, null, e);
                }
            } catch (SQLException e) {
                // Reached only when the underlying connection cannot be obtained.
                handleConnectionError(exceptionMessage, e);
            }
            // Ends the timer started above. It runs after every handled failure, because all
            // SQLExceptions are caught.
            InstrumentationUtil.end();
        } else {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for this database.");
        }
    }

}
