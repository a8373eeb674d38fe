package org.garvora.collectors.jdbc;
import com.codahale.metrics.Timer;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

/**
 * Base for JDBC collectors: catalogs columns, primary keys and foreign keys from driver metadata
 * into the catalog model. Metadata failures are reported as warnings or connection errors instead
 * of being thrown, so one bad schema or table does not stop the run.
 */
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {
    /**
     * Fetches every column in the schema with one getColumns call, using null table and column
     * patterns, and groups the columns by table name. On failure this returns whatever was
     * gathered so far, possibly an empty map.
     */
    protected Map<String, List<ColumnMetadata>> buildTableColumnMapBySchema(String databaseName, ResilientConnection connection, String databaseSchema) {
        Map<String, List<ColumnMetadata>> tableColumnMap = new HashMap<>();
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            // Errors while reading rows only produce a warning for this schema. Errors from
            // obtaining the metadata itself go to handleConnectionError in the outer catch.
            try (final Timer.Context ignored = timer("buildTableColumnMap");
                 final ResultSet columns = databaseMetaData.getColumns(getMetadataDatabasePatternValue(databaseName), databaseSchema, null, null)) {
                while (columns.next()) {
                    final ColumnMetadata columnMetadata = getColumnMetadata(columns);
                    final List<ColumnMetadata> tableColumnList = tableColumnMap.computeIfAbsent(columnMetadata.tableName, k -> new ArrayList<>());
                    tableColumnList.add(columnMetadata);
                }
            } catch (Exception e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred fetching columns from database metadata for schema %s. No columns will be cataloged for this schema.".formatted(databaseSchema), null, e, AbstractJdbcCollector.class);
            }
        } catch (Exception e) {
            handleConnectionError("Unable to catalog columns for schema %s.".formatted(databaseSchema), e);
        }
        return tableColumnMap;
    }

    /**
     * Same result as buildTableColumnMapBySchema, but with one getColumns call per table. A table
     * whose columns cannot be read loses only its own columns instead of the whole schema's.
     */
    protected Map<String, List<ColumnMetadata>> buildTableColumnMapByTable(String databaseName, ResilientConnection connection, String databaseSchema) {
        Map<String, List<ColumnMetadata>> tableColumnMap = new HashMap<>();
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try (final Timer.Context ignored = timer("buildTableColumnMapByTable");
                 final ResultSet tables = databaseMetaData.getTables(getMetadataDatabasePatternValue(databaseName), databaseSchema, null, null)) {
                while (tables.next()) {
                    final String tableName = tables.getString("TABLE_NAME");
                    try (final ResultSet columns = databaseMetaData.getColumns(getMetadataDatabasePatternValue(databaseName), databaseSchema, tableName, null)) {
                        while (columns.next()) {
                            final ColumnMetadata columnMetadata = getColumnMetadata(columns);
                            // The grouping key is the TABLE_NAME on each column row, not the
                            // loop's tableName. The table name is passed as a pattern, where "_"
                            // and "%" act as wildcards.
                            final List<ColumnMetadata> tableColumnList = tableColumnMap.computeIfAbsent(columnMetadata.getTableName(), k -> new ArrayList<>());
                            tableColumnList.add(columnMetadata);
                        }
                    } catch (SQLException e) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred fetching columns from database metadata for database %s, schema %s, and table or view %s. No columns will be cataloged for this table/view.".formatted(databaseName, databaseSchema, tableName), "There may be an issue with the driver which prevents the collector from fetching columns for this table/view, or an issue that needs to be fixed in this table/view itself that should be addressed in the database. See the log for more information", e, AbstractJdbcCollector.class);
                    }
                }
            } catch (SQLException e) {
                handleConnectionError("Unable to get tables from database metadata from the jdbc driver connection, so unable to catalog columns for database %s and schema %s.".formatted(databaseName, databaseSchema), e);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog columns for database %s and schema %s.".formatted(databaseName, databaseSchema), e);
        }
        return tableColumnMap;
    }

    /**
     * getInt returns 0 for SQL NULL, so a missing DECIMAL_DIGITS or COLUMN_SIZE reads as 0. The
     * schema column name comes from getMetadataTableSchemParamName, so subclasses can supply a
     * driver-specific label.
     */
    protected ColumnMetadata getColumnMetadata(ResultSet columns) throws SQLException {
        return ColumnMetadata.builder()
                .databaseSchema(getMetadataResultSetString(columns, getMetadataTableSchemParamName()))
                .tableName(getMetadataResultSetString(columns, "TABLE_NAME"))
                .columnName(getMetadataResultSetString(columns, "COLUMN_NAME"))
                .dataTypeNum(columns.getInt("DATA_TYPE"))
                .typeName(getMetadataResultSetString(columns, "TYPE_NAME"))
                .columnSize(columns.getInt("COLUMN_SIZE"))
                .decimalDigits(columns.getInt("DECIMAL_DIGITS"))
                .nullable(columns.getInt("NULLABLE"))
                .remarks(getMetadataResultSetString(columns, "REMARKS"))
                .defaultValue(getMetadataResultSetString(columns, "COLUMN_DEF"))
                .columnIndex(columns.getInt("ORDINAL_POSITION"))
                .build();
    }

    private Resource collectTable(final T config,
                                  final ResilientConnection connection,
                                  final Resource db,
                                  final BaseTableMetadata baseTableMetadata,
                                  final String databaseName,
                                  final DatabaseAsset databaseAsset,
                                  final CollectorEnvironmentContext environmentContext,
                                  final MintFactory mintFactory) {
        // The table resource must exist first, because keys, external URL and lineage all attach
        // to it.
        final var tableResource = collectBaseTable(config, db, baseTableMetadata, databaseAsset, KosTerms.DatabaseTable, mintFactory);
        InstrumentationUtil.start("harvesting primary keys for table " + baseTableMetadata.tableName);
        collectPrimaryKeys(config, connection, baseTableMetadata, databaseName, databaseAsset, tableResource, environmentContext, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("harvesting foreign keys for table " + baseTableMetadata.tableName);
        collectForeignKeys(config, connection, baseTableMetadata, databaseName, databaseAsset, tableResource, environmentContext, mintFactory);
        InstrumentationUtil.end();
        InstrumentationUtil.start("collecting externalUrl for table " + baseTableMetadata.tableName);
        collectExternalUrl(config, databaseName, baseTableMetadata, KosTerms.DatabaseTable, tableResource, environmentContext);
        InstrumentationUtil.end();
        // Lineage is skipped entirely when disabled. By default collectTableLineage adds nothing.
        if (!config.isDisableLineage()) {
            InstrumentationUtil.start("calling collectTableLineage");
            collectTableLineage(config, databaseName, databaseAsset, baseTableMetadata, tableResource, mintFactory);
            InstrumentationUtil.end();
        }
        return tableResource;
    }

    protected void collectTableLineage(final T config,
                                       final String databaseName,
                                       final DatabaseAsset databaseAsset,
                                       final BaseTableMetadata baseTableMetadata,
                                       final Resource tableResource,
                                       final MintFactory mintFactory) {
        // no lineage by default; subclasses may override
    }

    private void collectPrimaryKeys(final T config,
                                    final ResilientConnection connection,
                                    final BaseTableMetadata baseTableMetadata,
                                    final String databaseName,
                                    final DatabaseAsset databaseAsset,
                                    final Resource tableResource,
                                    final CollectorEnvironmentContext environmentContext,
                                    final MintFactory mintFactory) {
        final var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try {
                // Sorted by KEY_SEQ, so key columns are listed in key order whatever order the
                // driver returns rows in. A repeated KEY_SEQ keeps only the last column. Example:
                // rows (2,"b"), (1,"a") produce entries a at index 1 and b at index 2.
                final SortedMap<Integer, String> pkMap = new TreeMap<>();
                String pkName = null;
                for (PrimaryKeyResult pkResult : getPrimaryKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext)) {
                    // The key name is taken from the last row. All rows of one primary key are
                    // expected to carry the same name.
                    pkName = pkResult.getKeyName();
                    pkMap.put(pkResult.getKeySeq(), pkResult.getColumnName());
                }
                // A table with no key rows gets no PrimaryKey resource at all.
                if (!pkMap.isEmpty()) {
                    final var pkResource = getCatalogModel().createResource();
                    getCatalogModel().add(pkResource, RDF.type, KosTerms.PrimaryKey);
                    getCatalogModel().add(tableResource, KosTerms.hasPrimaryKey, pkResource);
                    addNullableStringLiteralToModel(pkResource, KosTerms.primaryKeyName, pkName);
                    final var columnListResource = getCatalogModel().createResource();
                    getCatalogModel().add(pkResource, KosTerms.hasKeyColumns, columnListResource);
                    getCatalogModel().add(columnListResource, RDF.type, KosTerms.ColumnList);
                    pkMap.forEach((position, columnName) -> {
                        final var columnListEntryResource = getCatalogModel().createResource();
                        getCatalogModel().add(columnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
                        getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);
                        final var columnResource = catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, baseTableMetadata.parentTableSchemaName, baseTableMetadata.tableName, columnName, mintFactory, null));
                        addNullableIntLiteralToModel(columnListEntryResource, KosTerms.listIndex, position);
                        getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);
                    });
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Error fetching primary keys for table %s.".formatted(baseTableMetadata.tableName),
                        "See the log for more information.", e, AbstractJdbcCollector.class);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog primary keys for table %s.".formatted(baseTableMetadata.tableName), e);
        }
    }

    protected List<PrimaryKeyResult> getPrimaryKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, CollectorEnvironmentContext environmentContext) throws SQLException {
        List<PrimaryKeyResult> ret = new ArrayList<>();
        // A missing schema is mapped to "" so it forms a single, consistent cache bucket and query
        // argument.
        final String schema = Optional.ofNullable(baseTableMetadata.parentTableSchemaName).orElse("");
        final String database = getMetadataDatabasePatternValue(databaseName);
        // Schema-level mode runs one query per database and schema, with no table filter, and
        // caches the rows by table in environmentContext. Later tables in the same schema are then
        // served from the cache without querying.
        if (supportsSchemaLevelKeyHarvesting()) {
            final Map<String, Map<String, List<PrimaryKeyResult>>> schemaMap = (Map) environmentContext.getPrimaryKeyResultMap().computeIfAbsent(database, d -> new HashMap<>());
            var tableMap = schemaMap.get(schema);
            if (tableMap == null) {
                tableMap = new HashMap<>();
                // The table map is registered before the query runs. If the query throws partway,
                // later tables in this schema reuse whatever rows were read and do not query
                // again.
                schemaMap.put(schema, tableMap);
                try (final var ignored = timer("getPrimaryKeys");
                     final var s = connection.getConnection().createStatement();
                     final var rs = getPrimaryKeysResultSet(s, databaseMetaData, database, schema, null)) {
                    while (rs.next()) {
                        final var tableName = getMetadataResultSetString(rs, "TABLE_NAME");
                        final var pkList = tableMap.computeIfAbsent(tableName, t -> new ArrayList<>());
                        pkList.add(PrimaryKeyResult.fromResultSetRow(rs));
                    }
                }
            }
            // A table absent from the schema result is recorded with an empty list, so a lookup
            // for it also comes from the cache.
            ret = tableMap.computeIfAbsent(baseTableMetadata.getTableName(), t -> Collections.emptyList());
        } else {
            try (final var ignored = timer("getPrimaryKeys");
                 final var s = connection.getConnection().createStatement();
                 final var rs = getPrimaryKeysResultSet(s, databaseMetaData, database, schema, baseTableMetadata.tableName)) {
                while (rs.next()) {
                    ret.add(PrimaryKeyResult.fromResultSetRow(rs));
                }
            }
        }
        return Collections.unmodifiableList(ret);
    }

    /**
     * Subclasses return true to switch key harvesting from one query per table to one cached query
     * per schema.
     */
    protected boolean supportsSchemaLevelKeyHarvesting() {
        return false;
    }

    private void collectForeignKeys(final T config,
                                    final ResilientConnection connection,
                                    final BaseTableMetadata baseTableMetadata,
                                    final String databaseName,
                                    final DatabaseAsset databaseAsset,
                                    final Resource tableResource,
                                    final CollectorEnvironmentContext environmentContext,
                                    final MintFactory mintFactory
    ) {
        // Keyed by the value of getFkColumnName. Each distinct value becomes one ForeignKey
        // resource, and that value is also written as the key's name.
        final Map<String, List<ForeignKeyResult>> fkEntries = new HashMap<>();
        final var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            final DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            try {
                // If an exception interrupts this loop, entries collected before it are kept and
                // still written below.
                getForeignKeys(connection, databaseMetaData, baseTableMetadata, databaseName, environmentContext).forEach(entry -> {
                    final List<ForeignKeyResult> entries = fkEntries.computeIfAbsent(entry.getFkColumnName(), k -> new ArrayList<>());
                    entries.add(entry);
                });
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Error fetching foreign keys for table %s".formatted(baseTableMetadata.tableName),
                        null, e, AbstractJdbcCollector.class);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog foreign keys for table %s.".formatted(baseTableMetadata.tableName), e);
        }
        fkEntries.forEach((fkName, entries) -> {
            final var fkResource = getCatalogModel().createResource();
            getCatalogModel().add(fkResource, RDF.type, KosTerms.ForeignKey);
            addNullableStringLiteralToModel(fkResource, KosTerms.foreignKeyName, fkName);
            getCatalogModel().add(tableResource, KosTerms.hasForeignKey, fkResource);
            final var sourceColumnListResource = getCatalogModel().createResource();
            getCatalogModel().add(fkResource, KosTerms.hasSourceColumns, sourceColumnListResource);
            getCatalogModel().add(sourceColumnListResource, RDF.type, KosTerms.ColumnList);
            final var targetColumnListResource = getCatalogModel().createResource();
            getCatalogModel().add(fkResource, KosTerms.hasTargetColumns, targetColumnListResource);
            getCatalogModel().add(targetColumnListResource, RDF.type, KosTerms.ColumnList);
            entries.forEach(foreignKeyResult -> {
                final var sourceColumnListEntryResource = getCatalogModel().createResource();
                getCatalogModel().add(sourceColumnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
                getCatalogModel().add(sourceColumnListResource, KosTerms.hasColumnListEntry, sourceColumnListEntryResource);
                final var sourceColumnResource = catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, baseTableMetadata.parentTableSchemaName, baseTableMetadata.tableName, foreignKeyResult.getFkColumnName(), mintFactory, null));
                // Source and target entries share the same seq index, so the nth source column
                // pairs with the nth target column.
                addNullableIntLiteralToModel(sourceColumnListEntryResource, KosTerms.listIndex, foreignKeyResult.getSeq());
                getCatalogModel().add(sourceColumnListEntryResource, KosTerms.hasMemberColumn, sourceColumnResource);
                final var targetColumnListEntryResource = getCatalogModel().createResource();
                getCatalogModel().add(targetColumnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
                getCatalogModel().add(targetColumnListResource, KosTerms.hasColumnListEntry, targetColumnListEntryResource);
                // The target column is minted under the referenced table's database asset, so a
                // key that points into another database links to that database's column IRI.
                final DatabaseAsset prDatabaseAsset = foreignKeyResult.getPkDatabaseAsset(config.getContext(), config.getSubContext(), getDatabaseLocation(config), databaseAsset.getId());
                final var targetColumnResource = catalogModel.createResource(getDatabaseColumnIri(generator, prDatabaseAsset, foreignKeyResult.getPkSchema(), foreignKeyResult.getPkTableName(), foreignKeyResult.getPkColumnName(), mintFactory, null));
                addNullableIntLiteralToModel(targetColumnListEntryResource, KosTerms.listIndex, foreignKeyResult.getSeq());
                getCatalogModel().add(targetColumnListEntryResource, KosTerms.hasMemberColumn, targetColumnResource);
            });
        });
    }

    protected List<ForeignKeyResult> getForeignKeys(ResilientConnection connection, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata, String databaseName, CollectorEnvironmentContext environmentContext) throws SQLException {
        List<ForeignKeyResult> ret = new ArrayList<>();
        final String database = getMetadataDatabasePatternValue(databaseName);
        final String schema = Optional.ofNullable(baseTableMetadata.parentTableSchemaName).orElse("");
        if (supportsSchemaLevelKeyHarvesting()) {
            // Cached by referencing table name (FKTABLE_NAME), so each table finds the keys it
            // declares, not the keys that point at it.
            final Map<String, Map<String, List<ForeignKeyResult>>> schemaMap = (Map) environmentContext.getForeignKeyResultMap().computeIfAbsent(database, d -> new HashMap<>());
            var tableMap = schemaMap.get(schema);
            if (tableMap == null) {
                tableMap = new HashMap<>();
                schemaMap.put(schema, tableMap);
                try (final var ignored = timer("getForeignKeys");
                     final var s = connection.getConnection().createStatement();
                     final var rs = getForeignKeysResultSet(s, databaseMetaData, database, schema, null)) {
                    while (rs.next()) {
                        final var tableName = getMetadataResultSetString(rs, "FKTABLE_NAME");
                        final var pkList = tableMap.computeIfAbsent(tableName, t -> new ArrayList<>());
                        pkList.add(getForeignKeyResult(rs, databaseMetaData, baseTableMetadata));
                    }
                }
            }
            // In schema-level mode the returned list is the cached one shared with later calls, so
            // callers must not modify it.
            ret = tableMap.computeIfAbsent(baseTableMetadata.getTableName(), t -> Collections.emptyList());
        } else {
            try (final var ignored = timer("getForeignKeys");
                 final var s = connection.getConnection().createStatement();
                 final var rs = getForeignKeysResultSet(s, databaseMetaData, database, schema, baseTableMetadata.tableName)) {
                while (rs.next()) {
                    ret.add(getForeignKeyResult(rs, databaseMetaData, baseTableMetadata));
                }
            }
        }
        return ret;
    }
}
