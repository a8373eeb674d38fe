package org.garvora.collectors.jdbc;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.mint.MintFactory;

@Slf4j
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {

    /**
     * Exports column statistics into the metadata catalog
     * @param config The collector configuration
     * @param jdbcConnection A JDBC connection to the database
     * @param databaseName The name of the database
     * @param databaseAsset The database asset to catalog the statistics against
     * @param databaseSchema The name of the schema to fetch statistics from
     * @param tableMap A map of table identifiers to table metadata
     * @param columnMap A mapping of column names to metadata about the column
     * @param mintFactory A mint factory for generating IRIs
     * @return The row count of each table whose count could be fetched
     */
    private Map<BaseTableMetadata, Long> collectStatisticsViaAggregation(T config, ResilientConnection jdbcConnection, String databaseName, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> columnMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting column statistics via aggregation, for schema %s.".formatted(databaseSchema), AbstractJdbcCollector.class);
        // Holds the row count of each table whose count query succeeded, for use by the scan
        // phase.
        Map<BaseTableMetadata, Long> rowCountMap = new HashMap<>();
        final JdbcDialect dialect = getJdbcDialect();
        // The database name is converted to its literal identifier form before it is used to build
        // qualified table names.
        databaseName = this.getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);
        for (var entry : tableMap.entrySet()) {
            String tableName = entry.getKey();
            var tableMetadata = entry.getValue();
            String qualifiedTableName = dialect.createQualifiedTableName(databaseName, databaseSchema, tableName);
            // A fresh generator is created per table over the shared catalog model, and is used
            // for both the table and the column IRIs.
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // -1 means the row count is unknown. It stays -1 when the count query fails. The value
            // is still passed to determineSamplingPercentage and used in the multiplier below.
            long rowCount = -1;
            String countQuery = "SELECT " + getCountQuery(dialect,"*") + " FROM " + qualifiedTableName;
            try {
                // The outer try handles failures to obtain the connection through
                // handleConnectionError. The inner try turns query failures into a warning, and
                // the loop carries on with the next table.
                Connection connection = jdbcConnection.getConnection();
                try (var ignored = timer("collectStatisticsViaAggregation.table"); PreparedStatement stmt = connection.prepareStatement(countQuery); ResultSet rs = stmt.executeQuery()) {
                    // checkState throws IllegalStateException, which neither catch block handles.
                    // An aggregate query that returns no row therefore ends the whole method
                    // rather than just skipping this table.
                    Preconditions.checkState(rs.next(), "Expected exactly one row with aggregated statistics");
                    int index = 0;
                    var tableResource = catalogModel.createResource(getDatabaseTableIri(generator, databaseAsset, tableMetadata.parentTableSchemaName, tableMetadata.tableName, mintFactory,null));
                    rowCount = rs.getLong(++index);
                    this.getCatalogModel().add(tableResource, KosTerms.rowCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(rowCount)));
                    // Only tables whose count succeeded are added. collectStatisticsViaScan skips
                    // any table missing from this map.
                    rowCountMap.put(tableMetadata, rowCount);
                } catch (SQLException e) {
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error fetching statistics for table %s".formatted(qualifiedTableName), null, e, AbstractJdbcCollector.class);
                }
            } catch (SQLException e) {
                this.handleConnectionError("Unable to catalog statistics for " + qualifiedTableName, e);
            }
            // With an empty column map, no statistics query runs for any table. If this table
            // alone has no entry, the query still runs with just COUNT(*) and records only the
            // sample count.
            if (!columnMap.isEmpty()) {
                StringBuilder statisticsQuery = new StringBuilder("SELECT " + this.getCountQuery(dialect, "*"));
                List<ColumnMetadata> columns = columnMap.get(tableName);
                if (columns != null) for (ColumnMetadata mapping : columns) {
                    String columnName = dialect.quoteId(mapping.columnName);
                    if (dialect.isComparable(mapping.typeName, mapping.decimalDigits)) {
                        statisticsQuery.append(", ").append(this.getCountQuery(dialect, columnName));
                        if (dialect.isCountDistinctSupported()) {
                            statisticsQuery.append(", ").append(this.getDistinctCountQuery(dialect, columnName));
                        }
                        // Min/max are never requested for booleans. For strings they are requested
                        // only when string values may be sampled.
                        if ((!dialect.isString(mapping.typeName) || config.isSampleStringValues()) && !dialect.isBoolean(mapping.typeName)) {
                            statisticsQuery.append(", MIN(").append(columnName).append(")");
                            statisticsQuery.append(", MAX(").append(columnName).append(")");
                        }
                    }
                    if (dialect.isBoolean(mapping.typeName)) {
                        statisticsQuery.append(", ").append(this.getCountQuery(dialect, columnName));
                        if (dialect.isCountDistinctSupported()) {
                            statisticsQuery.append(", ").append(this.getDistinctCountQuery(dialect, columnName));
                        }
                    }
                    if (dialect.isNumeric(mapping.typeName, mapping.decimalDigits)) {
                        // The column is cast to double precision before averaging, so the mean is
                        // computed in floating point rather than in the column's own type.
                        statisticsQuery.append(", AVG( CAST(").append(columnName).append(" AS ").append(dialect.getDoublePrecisionTypeName()).append("))");
                        statisticsQuery.append(", ").append(dialect.getStandardDeviationFunction()).append("(").append(columnName).append(")");
                    }
                    if (dialect.isString(mapping.typeName)) {
                        String charLengthFn = dialect.getStringLengthFn();
                        statisticsQuery.append(", MIN(").append(charLengthFn).append("(").append(columnName).append("))");
                        statisticsQuery.append(", MAX(").append(charLengthFn).append("(").append(columnName).append("))");
                        statisticsQuery.append(", AVG( CAST(").append(charLengthFn).append("(").append(columnName).append(") AS ").append(dialect.getDoublePrecisionTypeName()).append("))");
                    }
                }
                // 100 means the target sample size covers the whole table, so no sampling clause
                // is added.
                double samplePercent = determineSamplingPercentage(config.getTargetSampleSize(), rowCount);
                if (samplePercent != 100) {
                    // Some dialects cannot apply TABLESAMPLE to a view. For views the code falls
                    // back to the sampling subselect unless the dialect says otherwise.
                    boolean isView = "VIEW".equals(tableMetadata.getTableType());
                    boolean canUseTableSample = dialect.isSamplingSupported()
                            && (!isView || dialect.isTableSampleSupportedForViews())
                            && dialect.shouldUseTableSample(config.getTargetSampleSize(), samplePercent);
                    if (canUseTableSample) {
                        String sampleString = dialect.generateSamplingString(config.getTargetSampleSize(), samplePercent);
                        statisticsQuery.append("\nFROM ").append(qualifiedTableName);
                        statisticsQuery.append(" ").append(sampleString);
                    } else {
                        String subselect = dialect.generateSampleSubselect(qualifiedTableName, config.getTargetSampleSize());
                        // The derived table is given an alias because many SQL dialects reject an
                        // unaliased subquery in FROM.
                        statisticsQuery.append("\nFROM (").append(subselect).append(") AS sampled_table");
                    }
                } else {
                    // No sampling needed - full table scan
                    statisticsQuery.append("\nFROM ").append(qualifiedTableName);
                }
                try {
                    Connection connection = jdbcConnection.getConnection();
                    try (var ignored = this.timer("collectStatisticsViaAggregation.column"); PreparedStatement stmt = connection.prepareStatement(statisticsQuery.toString()); ResultSet rs = stmt.executeQuery()) {
                        Preconditions.checkState(rs.next(), "Expected exactly one row with aggregated statistics");
                        // From here on, every ++index read must follow exactly the order in which
                        // expressions were appended to statisticsQuery above. That order is the
                        // table count first, then for each column, in list order: count, distinct
                        // count, min/max, average/stddev, and string lengths. Adding, removing or
                        // reordering an appended expression without changing the matching read
                        // here shifts every later column's values.
                        int index = 0;
                        var tableResource = catalogModel.createResource(getDatabaseTableIri(generator, databaseAsset, tableMetadata.parentTableSchemaName, tableMetadata.tableName, mintFactory, null));
                        long sampleCount = rs.getLong(++index);
                        getCatalogModel().add(tableResource, KosTerms.sampleCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(sampleCount)));
                        if (columns != null) for (ColumnMetadata columnMetadata : columns) {
                            Resource column = generateDatabaseColumn(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, columnMetadata.columnName, mintFactory, null).getWrappedResource();
                            String typeName = columnMetadata.typeName;
                            if (dialect.isComparable(typeName, columnMetadata.decimalDigits)) {
                                long nonNullValueCount = rs.getLong(++index);
                                getCatalogModel().add(column, KosTerms.columnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                // The aggregate runs over the sample, so the same count is
                                // recorded both as the column value and as the sample value.
                                getCatalogModel().add(column, KosTerms.sampleNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                // Scales sample figures up to an estimate for the whole table.
                                // Integer division truncates: 1,000,000 rows with a sample of
                                // 30,000 gives 33, not 33.3. A sample count of 0 uses 1 to avoid
                                // division by zero.
                                long multiplier = sampleCount == 0 ? 1 : rowCount / sampleCount;
                                getCatalogModel().add(column, KosTerms.estimatedColumnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount * multiplier)));
                                if (dialect.isCountDistinctSupported()) {
                                    long columnCardinality = rs.getLong(++index);
                                    getCatalogModel().add(column, KosTerms.columnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.sampleCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.estimatedColumnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality * multiplier)));
                                }
                                if (dialect.isIntegral(typeName, columnMetadata.decimalDigits)) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumIntegerValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits,++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumIntegerValue, maxValue);
                                }
                                else if (dialect.isNumeric(typeName, columnMetadata.decimalDigits)) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumDecimalValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumDecimalValue, maxValue);
                                }
                                else if (dialect.isString(typeName) && config.isSampleStringValues()) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumStringValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumStringValue, maxValue);
                                }
                                else if (dialect.isTemporal(typeName)) {
                                    Literal minValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (minValue != null) getCatalogModel().add(column, KosTerms.columnMinimumStringValue, minValue);
                                    Literal maxValue = dialect.getLiteralForValue(rs, typeName, columnMetadata.decimalDigits, ++index);
                                    if (maxValue != null) getCatalogModel().add(column, KosTerms.columnMaximumStringValue, maxValue);
                                }
                            }
                            if (dialect.isBoolean(typeName)) {
                                long nonNullValueCount = rs.getLong(++index);
                                getCatalogModel().add(column, KosTerms.columnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                getCatalogModel().add(column, KosTerms.sampleNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount)));
                                long multiplier = sampleCount == 0 ? 1 : rowCount / sampleCount;
                                getCatalogModel().add(column, KosTerms.estimatedColumnNonnullValueCount, ResourceFactory.createTypedLiteral(BigInteger.valueOf(nonNullValueCount * multiplier)));
                                if (dialect.isCountDistinctSupported()) {
                                    long columnCardinality = rs.getLong(++index);
                                    getCatalogModel().add(column, KosTerms.columnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.sampleCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality)));
                                    getCatalogModel().add(column, KosTerms.estimatedColumnCardinality, ResourceFactory.createTypedLiteral(BigInteger.valueOf(columnCardinality * multiplier)));
                                }
                            }
                            if (dialect.isNumeric(typeName, columnMetadata.decimalDigits)) {
                                // getDouble returns 0 for a SQL NULL. A column with no non-null
                                // values therefore records an average and standard deviation of 0.
                                getCatalogModel().add(column, KosTerms.columnAverageValue, ResourceFactory.createTypedLiteral(BigDecimal.valueOf(rs.getDouble(++index))));
                                getCatalogModel().add(column, KosTerms.columnStandardDeviation, ResourceFactory.createTypedLiteral(BigDecimal.valueOf(rs.getDouble(++index))));
                            }
                            if (dialect.isString(typeName)) {
                                // The three length values are read in the same order they were
                                // appended: minimum, maximum, average.
                                getCatalogModel().add(column, KosTerms.columnMinimumLength, ResourceFactory.createTypedLiteral(BigInteger.valueOf(rs.getLong(++index))));
                                getCatalogModel().add(column, KosTerms.columnMaximumLength, ResourceFactory.createTypedLiteral(BigInteger.valueOf(rs.getLong(++index))));
                                getCatalogModel().add(column, KosTerms.columnAverageLength, ResourceFactory.createTypedLiteral(BigDecimal.valueOf(rs.getDouble(++index))));
                            }
                        }
                    } catch (SQLException e) {
                        this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred fetching statistics via aggregation for table %s".formatted(qualifiedTableName), null, e, AbstractJdbcCollector.class);
                    }
                } catch (SQLException e) {
                    this.handleConnectionError("Unable to catalog statistics for " + qualifiedTableName, e);
                }
            }
        }
        return rowCountMap;
    }

    /**
     * Builds a COUNT(DISTINCT ...) expression cast to the dialect's big-integer type.
     */
    private String getDistinctCountQuery(JdbcDialect dialect, String qualifiedColumnName) {
        return getCountExpression(dialect, qualifiedColumnName, true);
    }

    private String getCountQuery(JdbcDialect dialect, String qualifiedColumnName) {
        return getCountExpression(dialect, qualifiedColumnName, false);
    }

    /**
     * Counts are cast to the dialect's big-integer type so that every count reads back through
     * getLong the same way, whatever type the database's COUNT returns.
     */
    protected String getCountExpression(JdbcDialect dialect, String qualifiedColumnName, boolean distinct) {
        if (distinct) {
            return "CAST( COUNT(DISTINCT " + qualifiedColumnName + ") AS %s)".formatted(dialect.getBigIntTypeName());
        } else {
            return "CAST( COUNT(" + qualifiedColumnName + ") AS %s)".formatted(dialect.getBigIntTypeName());
        }
    }
    
    /**
     * Returns the exact row count of one table, or -1 if the query fails or returns no row. A
     * failure is reported as a warning and is not thrown.
     */
    private long getTableRowCount(ResilientConnection jdbcConnection, JdbcDialect dialect, String databaseName, String databaseSchema, String tableName) {
        final String qualifiedTableName = dialect.createQualifiedTableName(databaseName, databaseSchema, tableName);
        final String countQuery = "SELECT " + this.getCountQuery(dialect, "*") + " FROM " + qualifiedTableName;
        long rowCount = -1;
        try (Connection connection = jdbcConnection.getConnection();
            PreparedStatement stmt = connection.prepareStatement(countQuery);
            ResultSet rs = stmt.executeQuery();) {
            if (rs.next()) {
                rowCount = rs.getLong(1);
            }
        } catch (SQLException e) {
            this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to get row count for table " + qualifiedTableName, "See the log for more information.", e);
        }
        return rowCount;
    }

    /**
     * Collects per-column statistics by reading sampled rows and feeding each value to
     * aggregators. These produce sample values, histograms and minhash signatures.
     */
    private void collectStatisticsViaScan(T config, ResilientConnection jdbcConnection, String databaseName, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> columnMap, Map<BaseTableMetadata, Long> rowCountMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting column statistics via scan of sample data, for schema " + databaseSchema, AbstractJdbcCollector.class);
        final JdbcDialect dialect = this.getJdbcDialect();
        tableMap.forEach((tableName, tableMetadata) -> {
            // Tables whose row count could not be fetched have no entry and are skipped without a
            // warning.
            Long rowCount = rowCountMap.get(tableMetadata);
            if (rowCount != null) {
                List<ColumnMetadata> columns = columnMap.get(tableName);
                if (columns != null) {
                    // Only comparable or boolean columns are scanned. Positions in
                    // comparableColumns, columnResources and aggregators line up, and the loops
                    // below rely on the shared index.
                    var comparableColumns = columns.stream().filter(columnMetadata -> dialect.isComparable(columnMetadata.typeName, columnMetadata.decimalDigits) || dialect.isBoolean(columnMetadata.typeName)).toList();
                    if (!comparableColumns.isEmpty()) {
                        var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
                        List<Resource> columnResources = new ArrayList<>();
                        List<List<Aggregator>> aggregators = new ArrayList<>();
                        comparableColumns.forEach(columnMetadata -> {
                            Resource column = catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, columnMetadata.databaseSchema, columnMetadata.tableName, columnMetadata.columnName, mintFactory,null));
                            columnResources.add(column);
                            List<Aggregator> aggregatorsForColumn;
                            // Strings get only a minhash when string values may not be sampled, so
                            // no actual values reach the catalog.
                            if (dialect.isString(columnMetadata.typeName) && !config.isSampleStringValues()) {
                                aggregatorsForColumn = List.of(new MinhashAggregator());
                            } else if (dialect.isString(columnMetadata.typeName)) {
                                aggregatorsForColumn = List.of(new SampleValueAggregator(), new TallyHistogramAggregator(false, String.class), new MinhashAggregator());
                            } else if (dialect.isNumeric(columnMetadata.typeName, columnMetadata.decimalDigits)) {
                                aggregatorsForColumn = List.of(new SampleValueAggregator(), new TallyHistogramAggregator(true, Double.class), new MinhashAggregator());
                            } else if (dialect.isTemporal(columnMetadata.typeName)) {
                                aggregatorsForColumn = List.of(new SampleValueAggregator(), new TallyHistogramAggregator(false, String.class), new MinhashAggregator());
                            } else if (dialect.isBoolean(columnMetadata.typeName)) {
                                aggregatorsForColumn = List.of(new TallyHistogramAggregator(false, Boolean.class), new MinhashAggregator());
                            } else {
                                // A column reaching this branch gets an empty list. This keeps the
                                // aggregators list aligned by index with comparableColumns.
                                aggregatorsForColumn = Collections.emptyList();
                            }
                            aggregators.add(aggregatorsForColumn);
                        });
                        double samplePercent = determineSamplingPercentage(config.getTargetSampleSize(), rowCount);
                        executeSampleQuery(jdbcConnection, databaseName, databaseSchema, tableName, comparableColumns, config.getTargetSampleSize(), samplePercent, tableMetadata, true, row -> {
                            for (int index = 0; index < comparableColumns.size(); index++) {
                                AbstractJdbcCollector.ColumnMetadata columnMetadata = comparableColumns.get(index);
                                // Row values are looked up by column name, so the sample query's
                                // result keys must match columnName exactly.
                                Object obj = row.get(columnMetadata.columnName);
                                Node node = getNode(obj, columnMetadata, dialect);
                                // Values that getNode maps to null, such as unconvertible values,
                                // are not registered with any aggregator.
                                if (node != null) {
                                    aggregators.get(index).forEach(aggregator -> {
                                        try {
                                            aggregator.register(node);
                                        } catch (Exception e) {
                                            log.trace("Error registering aggregated value for {} column. Processing error: {}", node.toString(), e.getMessage());
                                        }
                                    });
                                }
                            }
                        });
                        // Results are emitted only after all sampled rows have been registered, so
                        // each aggregator writes its final state once.
                        for (int index = 0; index < aggregators.size(); index++) {
                            var columnAggregators = aggregators.get(index);
                            int finalIndex = index;
                            columnAggregators.forEach(aggregator -> {
                                AbstractJdbcCollector.ColumnMetadata columnMetadata = comparableColumns.get(finalIndex);
                                Resource column = columnResources.get(finalIndex);
                                String typeName = columnMetadata.typeName;
                                aggregator.emit(this.getCatalogModel(), dialect, typeName, columnMetadata.decimalDigits, column);
                            });
                        }
                    }
                } else
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "No columns found for table %s. No statistics will be collected for this table.".formatted(tableName), AbstractJdbcCollector.class);
            }
        });
    }
    
}
