package org.garvora.collectors.jdbc;
import com.google.common.annotations.VisibleForTesting;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.sdc.ClassificationResult;
import org.garvora.collectors.sdc.ClassificationService;
import org.garvora.collectors.sdc.DataSample;
import org.garvora.collectors.sdc.SensitiveDataClassification;
import org.garvora.kos.Server;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

/**
 * {@code AbstractJdbcCollector} is the base class for collectors that harvest
 * schema metadata from relational databases via JDBC.
 *
 * <p>It collects tables, columns, functions, stored procedures, triggers, user defined types
 * and synonyms, and can add column statistics, sensitive data classifications and sample data
 * to the emitted RDF catalog. Subclasses implement vendor-specific introspection and optionally
 * override the extended metadata hooks.
 *
 * @param <T> the configuration type extending {@link JdbcConfig}
 */

@Slf4j
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {

    /**
     * Collects metadata for an individual database schema.
     * <p>
     * For a single database schema, it is responsible for collecting:
     * <ul>
     *   <li>Tables</li>
     *   <li>Columns</li>
     *   <li>Functions</li>
     *   <li>Stored Procedures</li>
     *   <li>Triggers</li>
     *   <li>User Defined Types</li>
     *   <li>Synonyms</li>
     * </ul>
     *
     * @param config                         The collector configuration.
     * @param connection                     The JDBC connection.
     * @param catalogName                    The catalog name of the database to scan.
     * @param databaseAsset                  The overall database asset container resource.
     * @param db                             The specific resource for the individual database being scanned.
     * @param databaseSchema                 The name of the database schema.
     * @param environmentContext             The {@link CollectorEnvironmentContext} object.
     * @param selectResolutionContextFactory The {@link SelectResolutionContext.Factory} object.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     * @param sdcService                     The {@link ClassificationService} object used for sensitive
     *                                       data classification, if enabled.
     * @return The column names of the schema, keyed by table name.
     */
    private Map<String, Set<String>> collectDatabaseSchema(T config, ResilientConnection connection, 
                                      String catalogName, DatabaseAsset databaseAsset,
                                      Resource db, String databaseSchema, CollectorEnvironmentContext environmentContext,
                                      SelectResolutionContext.Factory selectResolutionContextFactory,
                                      MintFactory mintFactory,
                                      ClassificationService sdcService) {
        Resource schemaResource = createDatabaseSchemaResource(config, db, databaseAsset, databaseSchema, mintFactory);
        // This stays null if table or column collection throws SQLException. In that case the hook
        // at the end is skipped and an empty map is returned.
        Map<String, List<ColumnMetadata>> columnMap = null;
        try {
            Map<String, BaseTableMetadata> tableMap = collectTables(config, catalogName, connection, databaseAsset, db, databaseSchema, environmentContext, selectResolutionContextFactory, mintFactory);
            columnMap = collectColumns(config, catalogName, connection, databaseAsset, databaseSchema, tableMap, environmentContext, mintFactory);

            // This stays null unless statistics are enabled and implemented. Later steps then fall
            // back to a row count query per table.
            Map<BaseTableMetadata, Long> rowCountMap = null;
            // Without sample support, classification and sample data are both skipped. Each one
            // warns only if it was actually requested.
            if (!supportsHarvestingColumnSamples(config, catalogName, databaseSchema, environmentContext)) {
                if (!StringUtils.isEmpty(config.getClassificationBaseUrl())) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                            "Collector %s does not support harvesting column samples; no sensitive data classifications can be collected.".formatted(getClass().getName()),
                            AbstractJdbcCollector.class);
                }
                if (config.isEnableSampleData()) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                            "Collector %s does not support harvesting column samples; no sample data can be collected.".formatted(getClass().getName()),
                            AbstractJdbcCollector.class);
                }
            } else {
                if (config.isEnableColumnStatistics()) {
                    if (isStatisticsImplemented()) {
                        InstrumentationUtil.start("harvesting statistics");
                        // Aggregation also produces the row counts reused by classification and
                        // sample data.
                        rowCountMap = collectStatisticsViaAggregation(config, connection, catalogName, databaseAsset, databaseSchema, tableMap, columnMap, mintFactory);
                        // The scan pass takes the row counts produced by the aggregation pass, so
                        // the two calls must stay in this order.
                        collectStatisticsViaScan(config, connection, catalogName, databaseAsset, databaseSchema, tableMap, columnMap, rowCountMap, mintFactory);
                        InstrumentationUtil.end();
                    } else {
                        getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration,
                                "Column statistics harvesting is not available for this collector (%s)".formatted(getClass().getName()),
                                AbstractJdbcCollector.class);
                    }
                }

                // Defaults to an empty map so that sample data collection can look up any table
                // when classification is off.
                Map<String, List<ClassificationResult>> classificationResultsByTable = Collections.emptyMap();
                if (!StringUtils.isEmpty(config.getClassificationBaseUrl())) {
                    InstrumentationUtil.start("harvesting sensitive data classifications");
                    // This must run before sample data collection, because the per-table results
                    // decide which sample columns get masked.
                    classificationResultsByTable = 
                        collectSensitiveDataClassification(sdcService, config, connection, catalogName, 
                                databaseSchema, tableMap, columnMap, rowCountMap);
                    InstrumentationUtil.end();
                }

                if (config.isEnableSampleData()) {
                    InstrumentationUtil.start("harvesting sample data");
                    collectSampleData(config, sdcService, classificationResultsByTable, connection, catalogName, databaseSchema, tableMap, columnMap, rowCountMap);
                    InstrumentationUtil.end();
                }
            }
        } catch (SQLException e) {
            // After a SQLException the method keeps going. Extended metadata, functions,
            // procedures, triggers, types and synonyms are still collected for the schema.
            handleConnectionError("Unable to catalog database tables and columns.", e);
        }

        if (!config.isDisableExtendedMetadata()) {
            InstrumentationUtil.start("harvesting extended schema metadata");
            collectExtendedSchemaMetadata(schemaResource, databaseAsset, databaseSchema, environmentContext, connection);
            InstrumentationUtil.end();
        }

        collectFunctions(config, databaseAsset, databaseSchema, connection, selectResolutionContextFactory, environmentContext, mintFactory);
        collectStoredProcedures(config, databaseAsset, databaseSchema, connection, selectResolutionContextFactory, mintFactory);
        collectTriggers(config, databaseAsset, databaseSchema, connection, mintFactory);
        collectUserDefinedTypes(config, databaseAsset, databaseSchema, connection, mintFactory);
        collectSynonyms(config, databaseAsset, databaseSchema, connection, mintFactory);
        
        // Post-processing runs only when columns were collected.
        if (columnMap != null) {
            postStandardSchemaConvert(config, connection, databaseAsset, databaseSchema, columnMap, mintFactory);
        } else {
            return new HashMap<>();
        }
                    
        // Maps each table name to the set of its column names, so duplicate names collapse into
        // one entry.
        return 
            columnMap.entrySet().stream()
                .collect(Collectors.toMap(
                    Map.Entry::getKey,
                    e -> e.getValue().stream().map(c -> c.columnName).collect(Collectors.toSet())));
    }

    /**
     * Classifies the sampled values of each table's columns and adds the results to the catalog
     * model. Returns the results keyed by table name, and only tables with non-empty results
     * appear.
     */
    private Map<String, List<ClassificationResult>> collectSensitiveDataClassification(
                ClassificationService sdcService, 
                T config, 
                ResilientConnection jdbcConnection, 
                String catalogName, 
                String databaseSchema, 
                Map<String, BaseTableMetadata> tableMap, 
                Map<String, List<ColumnMetadata>> columnMap, 
                Map<BaseTableMetadata, Long> rowCountMap) {
        getEventReporter().reportStatusUpdateInfo("Harvesting column classifications for schema " + databaseSchema + ".", AbstractJdbcCollector.class);
        Map<String, List<ClassificationResult>> resultsByTable = new HashMap<>();
        // If the service is missing or not configured, only a warning is reported and an empty map
        // is returned.
        if (sdcService != null && sdcService.isConfiguredSuccessfully()) {
            JdbcDialect dialect = getJdbcDialect();
            tableMap.forEach((tableName, tableMetadata) -> {
                Long rowCount = null;
                if (rowCountMap != null) {
                    rowCount = rowCountMap.get(tableMetadata);
                }
                // The row count comes from statistics when available; otherwise the table is
                // queried for it.
                if (rowCount == null) {
                    rowCount = getTableRowCount(jdbcConnection, dialect, catalogName, databaseSchema, tableName);
                }
                double samplePercent = determineSamplingPercentage(config.getClassificationSampleSize(), rowCount);

                log.debug("Collecting sensitive data classifications for database {} schema {} table {}", catalogName, databaseSchema, tableName);

                List<ColumnMetadata> columns = columnMap.get(tableName);
                if (columns != null && !columns.isEmpty()) {
                    // The samples list is index-aligned with columns. The row callback below
                    // relies on that, so the same column order must be kept on both sides.
                    List<DataSample> dataSamples = 
                        columns.stream().map(columnMetadata -> DataSample.builder()
                            .identifier(columnMetadata.columnName)
                            .itemResource(columnMetadata.columnResource)
                            .build()).toList();
                    InstrumentationUtil.start("fetching column samples");
                    executeSampleQuery(jdbcConnection, catalogName, databaseSchema, tableName,
                                    columns, config.getClassificationSampleSize(), samplePercent,
                                    tableMetadata, false, row -> {
                        for (int index = 0; index < columns.size(); index++) {
                            ColumnMetadata columnMetadata = columns.get(index);
                            Object value = row.get(columnMetadata.columnName);
                            // Null values are never added as samples. A column whose rows are all
                            // null gets a sample with no values.
                            if (value != null) {
                                dataSamples.get(index).addSampleValue(value);
                            }
                        }
                    });
                    InstrumentationUtil.end();
                    InstrumentationUtil.start("classifying columns");
                    List<ClassificationResult> results = 
                        sdcService.classifyDataSamples(dataSamples);
                    InstrumentationUtil.end();
                    // A table with no results gets no entry in resultsByTable. When classification
                    // is enabled, sample data collection treats that missing entry as a failure
                    // and skips the table.
                    if (results == null || results.isEmpty()) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, 
                                "No sensitive data classifications were returned for table %s in schema %s.".formatted(tableName, databaseSchema), 
                                null, AbstractJdbcCollector.class);
                    } else {
                        log.debug("Received {} results for samples for {}", results.size(), tableName);
                        sdcService.collectSensitiveDataClassifications(getCatalogModel(), results);
                        resultsByTable.put(tableName, results);
                    }
                }
            });
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration, 
                "Sensitive Data Classification service is not reachable or there is a mistake in the url and/or API key; no sensitive data classifications will be collected.", 
                "See the log for more information.");
        }
        return resultsByTable;
    }

    /**
     * Emits masked sample data for each table with rows. It runs after classification, whose
     * results per table decide which columns are masked.
     */
    private void collectSampleData(T config, ClassificationService sdcService,
                                   Map<String, List<ClassificationResult>> classificationResultsByTable,
                                   ResilientConnection jdbcConnection, String catalogName,
                                   String databaseSchema, Map<String, BaseTableMetadata> tableMap,
                                   Map<String, List<ColumnMetadata>> columnMap,
                                   Map<BaseTableMetadata, Long> rowCountMap) {
        boolean sdcEnabled = !StringUtils.isEmpty(config.getClassificationBaseUrl());
        boolean sdcConfiguredSuccessfully = (sdcService != null && sdcService.isConfiguredSuccessfully());
        // If classification is configured but the service is unusable, sample data is skipped for
        // every table in the schema. Without that check, rows would be emitted with no masking at
        // all.
        if (sdcEnabled && !sdcConfiguredSuccessfully) {
            getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Configuration,
                    "Sensitive data classification is configured but not available. " +
                            "Sample data collection is skipped because masking cannot be performed.",
                    AbstractJdbcCollector.class);
        } else {
            getEventReporter().reportStatusUpdateInfo("Harvesting sample data for schema %s."
                    .formatted(databaseSchema), AbstractJdbcCollector.class);
            JdbcDialect dialect = getJdbcDialect();
            Model catalogModel = getCatalogModel();
            tableMap.forEach((tableName, tableMetadata) -> {
                Resource tableResource = tableMetadata.getTableResource();
                List<ColumnMetadata> columns = columnMap.get(tableName);
                // Tables with no table resource or with no columns are skipped.
                if (tableResource != null && columns != null && !columns.isEmpty()) {
                    Long mappedCount = rowCountMap != null ? rowCountMap.get(tableMetadata) : null;
                    // A count found in statistics is reused; otherwise a row count query is issued
                    // for the table.
                    long rowCount = mappedCount != null ? mappedCount
                            : getTableRowCount(jdbcConnection, dialect, catalogName, databaseSchema, tableName);
                    // Tables with a row count of zero get no sample data.
                    if (rowCount > 0) {
                        Optional<Set<String>> sensitiveColumns =
                                determineSensitiveColumns(sdcEnabled, classificationResultsByTable.get(tableName));
                        // An empty Optional means classification was enabled but returned nothing
                        // for this table. The whole table is skipped because the columns to mask
                        // cannot be known.
                        if (sensitiveColumns.isEmpty()) {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                    "Classification failed for table %s.%s.%s; skipping sample data to avoid emitting unmasked data."
                                            .formatted(catalogName, databaseSchema, tableName),
                                    null, AbstractJdbcCollector.class);
                        } else {
                            collectSampleDataForTable(config, jdbcConnection, catalogName, databaseSchema,
                                    tableName, tableMetadata, rowCount, columns, tableResource,
                                    sensitiveColumns.get(), catalogModel);
                        }
                    }
                }
            });
        }
    }

    /**
     * Samples rows randomly, falls back to sequential rows if that fails, and packages at most
     * requestedSize rows with sensitive columns masked.
     */
    private void collectSampleDataForTable(T config, ResilientConnection jdbcConnection,
                                           String catalogName, String databaseSchema, String tableName,
                                           BaseTableMetadata tableMetadata, long rowCount,
                                           List<ColumnMetadata> columns, Resource tableResource,
                                           Set<String> sensitiveColumns, Model catalogModel) {
        log.debug("Collecting sample data for database {} schema {} table {}", catalogName, databaseSchema, tableName);
        int requestedSize = config.getSampleDataSize();
        double samplePercent = determineSamplingPercentage(requestedSize, rowCount);
        List<Map<String, Object>> sampledRows = new ArrayList<>();
        // This makes up to 3 attempts and stops as soon as a random sample yields any row. A low
        // sampling percentage can return zero rows even from a non-empty table.
        for (int attempt = 0; sampledRows.isEmpty() && attempt < 3; attempt++) {
            if (attempt > 0) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Sample query returned 0 rows for table %s.%s.%s; retrying (attempt %d of %d)"
                                .formatted(catalogName, databaseSchema, tableName, attempt + 1,
                                        3),
                        null, AbstractJdbcCollector.class);
            }
            executeSampleQuery(jdbcConnection, catalogName, databaseSchema, tableName,
                    columns, requestedSize, samplePercent, tableMetadata, false, sampledRows::add);
        }
        // If every random attempt came back empty, the first rows in table order are used instead.
        // These are not randomised.
        if (sampledRows.isEmpty()) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to get a random sample for table %s.%s.%s after %d attempts; using sequential rows instead. Note: this may not be a representative sample."
                            .formatted(catalogName, databaseSchema, tableName, 3),
                    null, AbstractJdbcCollector.class);
            fetchSampleDataRows(jdbcConnection, catalogName, databaseSchema, tableName,
                    columns, requestedSize, sampledRows::add);
        } else if (sampledRows.size() < requestedSize && rowCount > requestedSize) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Sample data for table %s.%s.%s returned %d rows, fewer than the requested %d"
                            .formatted(catalogName, databaseSchema, tableName, sampledRows.size(), requestedSize),
                    null, AbstractJdbcCollector.class);
        }
        List<SampleDataPackager.ColumnDefinition> columnDefs = columns.stream()
                .map(col -> new SampleDataPackager.ColumnDefinition(col.columnName, col.dataTypeNum))
                .toList();
        Optional<String> encoded =
                SampleDataPackager.packageSampleData(columnDefs, selectRandomRows(sampledRows, requestedSize), sensitiveColumns);
        encoded.ifPresentOrElse(
                value -> catalogModel.add(tableResource, KosTerms.hasSampleData, catalogModel.createLiteral(value)),
                () -> {
                    // An empty package with no sampled rows is silent. Only a failure to package
                    // rows that actually exist is reported.
                    if (!sampledRows.isEmpty()) {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Failed to package sample data for table %s.%s.%s".formatted(catalogName, databaseSchema, tableName),
                                null, AbstractJdbcCollector.class);
                    }
                });
    }

    /**
     * Reads up to limit rows in table order with no randomisation. It is used only when random
     * sampling returned nothing.
     */
    private void fetchSampleDataRows(ResilientConnection jdbcConnection, String catalogName,
                                     String databaseSchema, String tableName,
                                     List<ColumnMetadata> columns, int limit,
                                     Consumer<Map<String, Object>> sink) {
        JdbcDialect dialect = getJdbcDialect();
        // Only the catalog name goes through the literal identifier converter. The schema and
        // table names are passed to the dialect as they are.
        String convertedDatabaseName = getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(catalogName);
        String qualifiedTableName = dialect.createQualifiedTableName(convertedDatabaseName, databaseSchema, tableName);
        // The order of this list fixes the result column positions read below.
        String columnList = columns.stream()
                .map(col -> dialect.quoteId(col.columnName))
                .collect(Collectors.joining(", "));
        StringBuilder queryBuilder = new StringBuilder("SELECT ");
        // Dialects without a trailing LIMIT put the row limit clause right after SELECT; the
        // others append it after the table name.
        if (!dialect.isLimitSupported()) {
            queryBuilder.append(dialect.generateRowLimitClause(limit)).append(" ");
        }
        queryBuilder.append(columnList).append(" FROM ").append(qualifiedTableName);
        if (dialect.isLimitSupported()) {
            queryBuilder.append(" ").append(dialect.generateRowLimitClause(limit));
        }
        String query = queryBuilder.toString();
        try (PreparedStatement stmt = jdbcConnection.getConnection().prepareStatement(query);
             ResultSet rs = stmt.executeQuery()) {
            while (rs.next()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < columns.size(); i++) {
                    // Result positions are 1-based and follow the SELECT list order, so position i
                    // + 1 holds the value of columns.get(i).
                    Object value = rs.getObject(i + 1);
                    // A SQL NULL leaves its key out of the row map instead of mapping it to null.
                    // Readers such as the classification callback treat a missing key and a null
                    // the same way and skip it.
                    if (!rs.wasNull()) {
                        row.put(columns.get(i).columnName, value);
                    }
                }
                sink.accept(row);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "An error occurred fetching sample data for table %s".formatted(qualifiedTableName),
                    null, e, AbstractJdbcCollector.class);
        }
    }


    /**
     * Returns at most n rows, chosen uniformly at random without repetition.
     */
    @VisibleForTesting
    static List<Map<String, Object>> selectRandomRows(List<Map<String, Object>> rows, int n) {
        List<Map<String, Object>> result;
        // When there are no more than n rows, the input list itself is returned, not a copy.
        if (rows.size() <= n) {
            result = rows;
        } else {
            List<Integer> indices =
                    IntStream.range(0, rows.size()).boxed().collect(Collectors.toCollection(ArrayList::new));
            // Indices are shuffled instead of the rows, so the caller's list is never reordered.
            // Example: with 10 rows and n = 3, three distinct indices out of 0 to 9 are picked.
            Collections.shuffle(indices);
            result = indices.stream().limit(n).map(rows::get).toList();
        }
        return result;
    }

    /**
     * Returns the identifiers of the columns to mask. It returns empty only when classification is
     * enabled but produced no results.
     */
    @VisibleForTesting
    static Optional<Set<String>> determineSensitiveColumns(boolean sdcEnabled,
                                                           List<ClassificationResult> classificationResults) {
        Optional<Set<String>> result;
        if (sdcEnabled) {
            // When classification is enabled, an empty Optional means "unknown" and makes the
            // caller skip the table. It is not the same as an empty set, which means nothing needs
            // masking.
            if (classificationResults == null || classificationResults.isEmpty()) {
                result = Optional.empty();
            } else {
                // A column counts as sensitive if any one of its scores is high confidence for the
                // masking threshold and has a type that requires masking.
                double threshold = SensitiveDataClassification.getMaskingConfidenceThreshold();
                result = Optional.of(
                        classificationResults.stream()
                                .filter(cr -> cr.getClassifications().stream()
                                        .anyMatch(score -> score.isHighConfidence(threshold)
                                                && score.getClassificationType().requiresMasking()))
                                .map(ClassificationResult::getIdentifier)
                                .collect(Collectors.toSet()));
            }
        } else {
            // With classification disabled, nothing is masked and sample data is emitted for every
            // column.
            result = Optional.of(Set.of());
        }
        return result;
    }
    

    /**
     * Indicates whether the current collector implementation supports harvesting column samples
     * (for both data classification and sample value collection).
     * By default, all JDBC collectors are assumed to support collecting column samples, but
     * subclasses can override this to modify this behavior.
     *
     * @param config                 The collector configuration.
     * @param catalogName            The catalog name of the database to scan.
     * @param databaseSchema         The name of the database schema.
     * @param environmentContext     The {@link CollectorEnvironmentContext} object.
     * @return                       True if the current collector supports harvesting column samples, otherwise false.
     */
    protected boolean supportsHarvestingColumnSamples(T config, String catalogName, String databaseSchema, CollectorEnvironmentContext environmentContext) {
        // Returning false makes the schema step skip statistics, classification and sample data.
        // Warnings are reported only for the features that are configured.
        return true;
    }

    /**
     * This is a stub that allows collector implementations to extend the build of the catalog after
     * collecting the base data.
     *
     * @param config                 The collector configuration.
     * @param connection             The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param databaseAsset          The overall database asset container resource.
     * @param schemaName             The name of the database schema.
     * @param columnMap              Mapping from tables to column definitions.
     * @param mintFactory            The {@link MintFactory} object used to generate KOS resources.
     */
    protected void postStandardSchemaConvert(T config, ResilientConnection connection, 
                                             DatabaseAsset databaseAsset, String schemaName, Map<String, List<ColumnMetadata>> columnMap, MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Returns the actual patterns to pass to the JDBC metadata API when looking up schemas: the
     * schemas explicitly requested via configuration if any were provided, otherwise
     * {@code connectionSchemaName} (the connection-level pattern).
     *
     * @param config               The collector configuration.
     * @param connectionSchemaName The schema pattern(s) from the connection context.
     * @return The resolved schema pattern(s).
     */
    protected List<String> getMetadataSchemaPatternValue(JdbcConfig config, List<String> connectionSchemaName) {
        // An empty configured schema list counts as unset and falls back to the connection-level
        // pattern.
        return (config.getSchema() != null && !config.getSchema().isEmpty()) ? config.getSchema() : connectionSchemaName;
    }

    /**
     * Adds the database name, environment, host and port to the connection resource and, when a
     * host is configured, the server hosting the database to the catalog.
     * 
     * @param databaseResource           The JDBC Resource representing a single database.
     * @param databaseConnectionResource The identifier {@link Resource} for the connection to the database.
     * @param config                     The collector configuration.
     * @param catalogName                The name of the database catalog.
     * @param databaseAsset              The overall database asset container resource.
     * @param generator                  The {@link KosTerms.StatefulGenerator} object used for generating
     *                                   type safe KOS identifiers for the emitted RDF.
     * @param mintFactory                The {@link MintFactory} object used to generate KOS resources.
     */
    protected void addDatabaseInfoToGraph(Resource databaseResource, Resource databaseConnectionResource, T config, String catalogName, DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        // Optional connection properties are added only when they are non-null.
        if (catalogName != null) {
            catalogModel.add(databaseConnectionResource, KosTerms.databaseName, catalogName);
        }
        if (config.getEnvironment() != null) {
            catalogModel.add(databaseConnectionResource, KosTerms.databaseEnvironment, config.getEnvironment());
        }
        // Server details and the hostedOn link are added only when a host is configured.
        if (config.getHost() != null) {
            catalogModel.add(databaseConnectionResource, KosTerms.databaseServer, config.getHost());
            // If no port is configured, the collector's default port is written.
            catalogModel.add(databaseConnectionResource, KosTerms.databasePort, ResourceFactory.createTypedLiteral(config.getPort() != null ? config.getPort() : getDefaultPort()));
            Server serverResource = generateServer(generator, databaseAsset, mintFactory, config);
            serverResource.host(config.getHost());
            serverResource.addToCatalog(getCatalogResource(), getCollectorResource());
            serverResource.emit();
            catalogModel.add(databaseResource, KosTerms.hostedOn, serverResource.getWrappedResource());
        }
    }

    /**
     * Stub hook to allow collectors to add additional extended database metadata
     * after general database asset metadata is collected.
     *
     * @param config                         The collector configuration.
     * @param databaseResource               The JDBC Resource representing a single database.
     * @param databaseAsset                  The overall database asset container resource.
     * @param environmentContext             The {@link CollectorEnvironmentContext} object.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedDatabaseMetadata(T config, Resource databaseResource, 
                                                   DatabaseAsset databaseAsset,
                                                   CollectorEnvironmentContext environmentContext, 
                                                   ResilientConnection connection, 
                                                   MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Store additional schema metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param schemaResource       The JDBC schema resource to add the metadata to.
     * @param databaseAsset        The {@link DatabaseAsset} object, representing the database.
     * @param databaseSchema       The name of the database schema.
     * @param environmentContext   The {@link CollectorEnvironmentContext} object.
     * @param connection           The {@link ResilientConnection} object, which wraps the JDBC connection.
     */
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset,
                                                 String databaseSchema,
                                                 CollectorEnvironmentContext environmentContext,
                                                 ResilientConnection connection) {
        /* allow for override */
    }

    /**
     * Store additional function metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param databaseProcedures             The list of the database functions that were collected and
     *                                       need extended metadata collected on them.
     * @param selectResolutionContextFactory {@link SelectResolutionContext.Factory} instance for the collector
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedFunctionMetadata(T config, DatabaseAsset databaseAsset,
                                                   String databaseSchema, 
                                                   ResilientConnection connection,
                                                   List<DatabaseProcedure> databaseProcedures,
                                                   SelectResolutionContext.Factory selectResolutionContextFactory,
                                                   MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Stub hook to allow collectors to collect dependency lineage.
     *  
     * @param config                The collector configuration.
     * @param databaseAsset         The overall database asset container resource.
     * @param databaseSchema        The list of the names of the schemas being processed.
     * @param connection            The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param selectResolutionContextFactory 
     *                              {@link SelectResolutionContext.Factory} instance for the collector
     * @param schemasToProcess      The names of the schemas that need their data lineage collected.
     * @param mintFactory           The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectDependenciesLineage(T config, DatabaseAsset databaseAsset,
                                              List<String> databaseSchema, 
                                              ResilientConnection connection,
                                              SelectResolutionContext.Factory selectResolutionContextFactory, 
                                              Set<String> schemasToProcess,
                                              MintFactory mintFactory) {
        /* allow for override */
    }


    /**
     * Store additional stored procedure metadata beyond that from which is abstracted into known
     * KOS entities. By default this only reports that it is not supported.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param databaseStoredProcedures       The list of the database stored procedures that were collected
     *                                       and need extended metadata collected on them.
     * @param selectResolutionContextFactory {@link SelectResolutionContext.Factory} instance for the collector
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedStoredProcedureMetadata(T config, DatabaseAsset databaseAsset,
                                                          String databaseSchema, 
                                                          ResilientConnection connection,
                                                          List<DatabaseProcedure> databaseStoredProcedures,
                                                          SelectResolutionContext.Factory selectResolutionContextFactory,
                                                          MintFactory mintFactory) {
        // By default this reports that the feature is not supported instead of doing nothing, so
        // subclasses that support it must override it.
        getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, 
                "Collector %s does not support harvesting extended stored procedure metadata".formatted(getClass().getName()),
                AbstractJdbcCollector.class);
    }

    /**
     * Store additional trigger metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config               The collector configuration.
     * @param databaseAsset        The overall database asset container resource.
     * @param databaseSchema       The name of the database schema.
     * @param connection           The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory          The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedTriggerMetadata(T config, DatabaseAsset databaseAsset,
                                                  String databaseSchema, 
                                                  ResilientConnection connection,
                                                  MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Store additional user defined type metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedUserDefinedTypeMetadata(T config, DatabaseAsset databaseAsset,
                                                          String databaseSchema, 
                                                          ResilientConnection connection,
                                                          MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Store additional synonym metadata beyond that from which is abstracted into known
     * KOS entities.
     *
     * @param config                         The collector configuration.
     * @param databaseAsset                  The overall database asset container resource.
     * @param databaseSchema                 The name of the database schema.
     * @param connection                     The {@link ResilientConnection} object, which wraps the JDBC connection.
     * @param mintFactory                    The {@link MintFactory} object used to generate KOS resources.
     */
    protected void collectExtendedSynonymMetadata(T config, DatabaseAsset databaseAsset,
                                                  String databaseSchema, 
                                                  ResilientConnection connection,
                                                  MintFactory mintFactory) {
        /* allow for override */
    }

    /**
     * Utility method for identifying the appropriate KOS resource representing a given JDBC
     * function type.
     * 
     * @param functionType JDBC functionType
     * @return KOS resource for function type
     */
    protected Resource getFunctionTypeResource(int functionType) {
        // Returns the resource of the first enum constant whose code matches. An unknown code
        // leaves the list empty, and get(0) throws IndexOutOfBoundsException.
        return Arrays.stream(DatabaseFunctionType.values())
                .filter(e -> e.getFunctionType() == functionType)
                .map(DatabaseFunctionType::getFunctionTypeResource)
                .toList()
                .get(0);
    }
}
