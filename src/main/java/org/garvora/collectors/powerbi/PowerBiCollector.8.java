package org.garvora.collectors.powerbi;

import com.google.common.annotations.VisibleForTesting;
import java.io.File;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryTable;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.bigquery.common.BigQueryCommonCollectorContext;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.bigquery.common.BigQueryUtil;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.sql.PowerBISourceSQLParser;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.mint.MintFactory;

@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {
    /**
     * Only strings starting with http, https, ftp, ftps or file followed by "://" are parsed as
     * URIs. Plain paths such as "C:\data\a.csv" or "\\srv\share\a.csv" skip URI parsing and keep a
     * null host.
     */
    private static final Pattern URL_FILE_PATTERN = Pattern.compile("^(https?|ftps?|file)://.*");

    @VisibleForTesting
    Resource collectTabularFile(PowerBiCollectorConfig config, Map<String, Resource> datasetColumnResources, String filePath,
                                DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table,
                                Resource powerBiTableResource, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging tabular file " + filePath);

        SplitFileInfo fileInfo = splitFilePath(filePath);

        List<String> directoryNames = new ArrayList<>();
        // Iterating a Path yields its name elements without the root. For parent "/dir/sub" the
        // list is ["dir", "sub"], and on non-Windows "C:/data" gives ["C:", "data"].
        if (fileInfo.getParentPath() != null) {
            fileInfo.getParentPath().forEach(eachPath -> directoryNames.add(eachPath.getFileName().toString()));
        } else {
            getEventReporter().reportWarning("Unable to determine parent directory path for file " + filePath);
        }

        Resource fileResource;
        // With no file name, nothing is cataloged, no lineage is added and null is returned, so
        // callers must accept a null resource.
        if (StringUtils.isEmpty(fileInfo.getFileName())) {
            fileResource = null;
            getEventReporter().reportWarning("Unable to determine file name for file " + filePath + ", this file will not be added to the catalog.");
        } else {
            // The same container asset, built from host and directory names, is used to coin both
            // the file IRI and its directory IRI.
            FileContainerAsset fileContainerAsset = FileContainerAsset
                    .builder()
                    .location(fileInfo.getHost())
                    .context(config.getContext())
                    .subContext(config.getSubContext())
                    .orderedPathComponents(directoryNames.toArray(new String[0]))
                    .build();
            fileResource = coinFileResource(config, fileContainerAsset, fileInfo.getFileName(), mintFactory);
            addJenaResourceToCatalog(fileResource);
            catalogModel.add(fileResource, RDF.type, KosTerms.TabularFile);
            // The local id is the full path as given, including any URL scheme and host, while the
            // title is only the file name.
            catalogModel.add(fileResource, KosTerms.localId, ResourceFactory.createStringLiteral(filePath));
            catalogModel.add(fileResource, KosTerms.title, ResourceFactory.createStringLiteral(fileInfo.getFileName()));
            // A directory resource is created only when a raw parent prefix was found. Its title
            // and local id are that prefix, trailing separator included.
            if (!StringUtils.isEmpty(fileInfo.getParentName())) {
                Resource directoryResource = coinFileContainerResource(config, fileContainerAsset, mintFactory);
                addJenaResourceToCatalog(directoryResource);
                catalogModel.add(directoryResource, RDF.type, KosTerms.FileContainer);
                catalogModel.add(directoryResource, KosTerms.title, fileInfo.getParentName());
                catalogModel.add(directoryResource, KosTerms.localId, fileInfo.getParentName());
                catalogModel.add(directoryResource, KosTerms.hasFile, fileResource);
                if (fileInfo.getHost() != null) {
                    catalogModel.add(directoryResource, KosTerms.serverName, fileInfo.getHost());
                 }
            }

            // A null source expression falls back to table-level lineage here, the same as one
            // with unsupported operations.
            if (sourceInfoForExpression == null || sourceInfoForExpression.unsupportedOperationsDetected()) {
                log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                        "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", table.getName());
                // We can still add lineage at the table level so that the Power BI table at least shows where its data came from
                catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, fileResource);
            } else {
                if (!table.getColumns().isEmpty()) {
                    // Column-level lineage replaces the table-level link, so a table with columns
                    // gets no direct sourcedDataFrom to the file.
                    table.getColumns().forEach(column -> collectGenericColumn(config, datasetColumnResources, fileInfo.getFileName(),
                            fileContainerAsset, fileResource, sourceInfoForExpression, column, mintFactory));
                } else {
                    // With no columns there is nothing to map, so the whole table is linked to the
                    // file instead.
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
                            "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information.");
                    catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, fileResource);
                }
            }
        }
        return fileResource;
    }

    /**
     * Splits a Power BI file source into host, parent path, raw parent prefix and file name. On an
     * IllegalArgumentException, which includes InvalidPathException from Paths.get and bad URI
     * syntax, the whole input becomes the file name and host and parent stay null, so the caller
     * warns and creates no directory resource.
     */
    private SplitFileInfo splitFilePath(String filePath) {
        // Both slash and backslash are accepted as directory separators; they are
        // normalized into the separator of the current platform
        String server = null;
        String parentName = null;
        Path parentPath = null;
        String fileName;
        try {

            if (URL_FILE_PATTERN.matcher(filePath).matches()) {
                URI test = URI.create(filePath);
                server = test.getHost();
                filePath = test.getPath();
            }


            String modifiedPath;
            // Only the foreign separator is rewritten. On Windows, "/" becomes "\". Elsewhere, "\"
            // becomes "/", so "C:\data\a.csv" is read as "C:/data/a.csv", with parent "C:/data"
            // and file "a.csv".
            if (System.getProperty("os.name").startsWith("Windows")) {
                modifiedPath = filePath.replace('/', File.separatorChar);
            } else {
                modifiedPath = filePath.replace('\\', File.separatorChar);
            }

            Path path = Paths.get(modifiedPath);
            fileName = path.getFileName().toString();
            parentPath = path.getParent();
            // The parent name is cut from the unnormalized string, up to the last occurrence of
            // the file name, and keeps its trailing separator. For example, "\\srv\share\a.csv"
            // gives "\\srv\share\". The normalized parent path is used only if the file name is
            // not found in that string.
            if (filePath.contains(fileName)) {
                // Use the original file path after the filename has been parsed to
                // get the true original parent name
                parentName = filePath.substring(0, filePath.lastIndexOf(fileName));
            } else if (parentPath != null) {
                parentName = parentPath.toString();
            }
        } catch (IllegalArgumentException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "An error occurred while trying to deterte the parent for the file " + filePath, "See the log for more information.", e);
            fileName = filePath;
        }
        return new SplitFileInfo(server, parentPath, parentName, fileName);
    }

    /**
     * Catalogs a non-file source table as a file-style resource inside the given container.
     * sourceInfoForExpression must not be null here, because unlike collectTabularFile it is used
     * without a check.
     */
    private Resource collectGenericTable(PowerBiCollectorConfig config, String parentName, Map<String, Resource> datasetColumnResources,
                                         DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table,
                                         FileContainerAsset parentAsset, Resource powerBiTableResource, MintFactory mintFactory) {
        String tableName = table.getName();
        Resource tableResource = coinFileResource(config, parentAsset, tableName, mintFactory);
        addJenaResourceToCatalog(tableResource);

        getEventReporter().reportStatusUpdateInfo(
                String.format("Cataloging table %s in %s: %s", tableName, parentName, tableResource.getURI()));

        catalogModel.add(tableResource, RDF.type, KosTerms.Table);
        catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));

        if (table.getDescription() != null) {
            getCatalogModel().add(tableResource, KosTerms.description, table.getDescription());
        }



        if (sourceInfoForExpression.unsupportedOperationsDetected()) {
            log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                    "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", tableName);
            // We can still add lineage at the table level so that the Power BI table at least shows where its data came from
            catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, tableResource);
        } else {

            if (!table.getColumns().isEmpty()) {
                table.getColumns().forEach(column ->
                    collectGenericColumn(config, datasetColumnResources, tableName, parentAsset, tableResource,
                            sourceInfoForExpression, column, mintFactory)
                );
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
                        "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information."
                );
                catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, tableResource);
            }
        }
        return tableResource;
    }

    /**
     * Returns the generated table resource even when it is not added to the catalog, so callers
     * can always link to it.
     */
    private Resource collectDatabaseTable(PowerBiCollectorConfig config, Resource db, String schemaName, String tableName,
                                          DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator,
                                          MintFactory mintFactory) {
        DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
        DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        DatabaseTable databaseTable = generator.generateDatabaseTable(tableIriParameters, tableMint);
        Resource tableResource = databaseTable.getWrappedResource();

        // A table already cataloged by any resource is not re-added, so its schema and database
        // links are not repeated either.
        if (shouldCatalogDatabaseTable(config, db, schemaName, tableName, databaseAsset, tableResource)) {
            tableResource = addToCatalog(databaseTable);
            getEventReporter().reportStatusUpdateInfo(
                    String.format("Cataloging %s %s in schema %s: %s", "table", tableName, schemaName, tableResource.getURI()));

            catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));
            // Add table to schema if present
            if (schemaName != null) {
                DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .build();
                DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
                Resource tableParentSchemaResource = addToCatalog(schema);
                catalogModel.add(tableParentSchemaResource, KosTerms.localId, schemaName);
                catalogModel.add(db, KosTerms.hasSchema, tableParentSchemaResource);
                catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
            }
            // Add table to database resource
            catalogModel.add(db, KosTerms.hasTable, tableResource);
        }
        return tableResource;
    }

    /**
     * There are three paths. With no SQL, the named BigQuery table is cataloged directly. With SQL
     * but no data source mapping entry, a mapping entry is appended to datasourceMappingValues, a
     * caller-owned list, and a warning is reported. Otherwise the SQL is parsed for lineage.
     */
    private void collectBigQueryTable(PowerBiCollectorConfig config, String tenantId, String parentId,
                                          DatabaseInfo databaseInfo, Resource powerbiTableResource, Map<String, Resource> datasetColumnResources,
                                          DataSourceExpressionInfo sourceExpressionInfo,
                                          PowerBITable table, List<DatasourceMappingValue> datasourceMappingValues,
                                          SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        PowerBiKosTerms.StatefulGenerator powerBiGenerator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Check to see if the table has a SQL statement we can harvest column lineage from
        if (StringUtils.isEmpty(sourceExpressionInfo.getSqlExpression())) {
            getEventReporter().reportStatusUpdateInfo("Cataloging BigQuery table " + sourceExpressionInfo.getTableName());
            DatabaseAsset databaseAsset = BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(), sourceExpressionInfo.getProject(), sourceExpressionInfo.getDataset());
            BigqueryTable bigqueryTable = catalogBigqueryTable(config, sourceExpressionInfo.getTableName(), mintFactory, databaseAsset);
            if (sourceExpressionInfo.unsupportedOperationsDetected()) {
                log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                        "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", table.getName());
                // We can still add lineage at the table level so that the Power BI table at least shows where its data came from
                catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom, bigqueryTable.getWrappedResource());
            } else {
                if (!table.getColumns().isEmpty()) {


                    table.getColumns().forEach(column -> {
                        // No schema is passed because the BigQuery dataset is already carried by
                        // databaseAsset.
                        Resource columnResource = collectDatabaseColumn(sourceExpressionInfo.getTableName(), null, column.getDataType(),
                                databaseAsset, column.getName(), KosTerms.statefulGenerator(catalogModel, config.getIriBase()), mintFactory);
                        // Power BI columns are matched to dataset columns by name only. A column
                        // with no match is still attached to the BigQuery table but gets no
                        // dataset lineage.
                        Resource datasetColumnResource = datasetColumnResources.get(column.getName());
                        if (datasetColumnResource != null) {
                            catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                        }
                        bigqueryTable.hasColumn(columnResource).emit();
                    });
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
                            "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information."
                    );
                    catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom, bigqueryTable.getWrappedResource());
                }
            }
        } else if (databaseInfo.getDatasourceMappingValue() == null) {
                // No entry was found in the data source mapping file, so we can't parse the lineage from the SQL statement.
                datasourceMappingValues.add(createDatasourceMappingValue(null,sourceExpressionInfo));
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to harvest lineage from the source SQL statement for Power BI Table \"" + table.getName()
                                + "\". There is no data source entry, or the applicableDatabases does not contain this database name (" + sourceExpressionInfo.getDatabaseName() + "). Table details: " + table,
                        "To resolve SQL statements in Power BI, an entry must be added to the data source mapping file using the --datasource-mapping-file option using the host or the DSN for the Power BI source using: " +
                                sourceExpressionInfo.getServer() + " and provide the appropriate credentials and connection information.");
        } else {
            log.debug("Harvesting lineage from SQL statement for Power BI table \"{}\" using expression: {}", table.getName(), sourceExpressionInfo.getSqlExpression());

            PowerBISourceSQLParser sqlLineageParser = new PowerBISourceSQLParser();
            // The context is created before the type check below; its column lookups use the
            // mapping's BigQuery credentials.
            JdbcCollectorContext collectorContext = getCollectorContext(databaseInfo.getDatasourceMappingValue());


            // The type must be in one of the two supported sets, JDBC or non-JDBC. Otherwise only
            // a warning is reported and no lineage is cataloged.
            if (!DatasourceMappingValue.CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource()) && !DatasourceMappingValue.CURRENT_SUPPORTED_NON_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource())) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to harvest lineage from the source SQL statement for Power BI Table \"" + table.getName()
                                + "\". The database type for the source table (" + sourceExpressionInfo.getDataSourceType()
                                + ") is not currently supported for lineage harvesting from SQL statements. Table details: " + table);
            } else {
                ParsedSelect parsedSelect = sqlLineageParser.parseLineageFromTableSQL(
                        getEventReporter(), catalogModel, null, null, collectorContext,
                        powerBiGenerator, generator, tenantId, parentId, table, databaseInfo, sourceExpressionInfo, selectResolutionContextFactory,
                        this.doesNotRequireExternalDatasourceMapping(databaseInfo));
                // A null result means parsing failed and is reported below. A parsed but
                // unresolved select catalogs nothing more and reports nothing here.
                if (parsedSelect != null) {
                    if (parsedSelect.isResolved()) {
                        // This branch adds no triple itself; it only logs.
                        if (sourceExpressionInfo.unsupportedOperationsDetected()) {
                            log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                                    "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", table.getName());
                        } else {
                            if (!table.getColumns().isEmpty()) {

                                catalogColumnLevelLineageFromSelectForBigQuery(config, datasetColumnResources, generator, databaseInfo, sourceExpressionInfo, collectorContext, parsedSelect, table, mintFactory);
                            } else {
                                // Unlike the direct-table branch, no table-level sourcedDataFrom
                                // is added here when there are no columns.
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                        "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage only.",
                                        "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information."
                                );
                            }
                        }
                    }
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest lineage from the source SQL statement for Power BI Table \""
                            + table.getName() + "\". Table details: " + table, "Validate the credentials are provided in the data source mapping file (specified using the --datasource-mapping-file option) for the Power BI source for: " + sourceExpressionInfo.getServer()
                            + ". Also, only a single SELECT statement is supported for parsing SQL for Power BI Tables. The SELECT statement may also use currently unsupported syntax. See the log and the documentation for more information.");
                }

            }
        }
    }

    /**
     * The asset's location is used as the project and its name as the dataset. Each level gets its
     * local id from the same value used to coin it.
     */
    private BigqueryTable catalogBigqueryTable(PowerBiCollectorConfig config, String table, MintFactory mintFactory, DatabaseAsset databaseAsset) {
        BigqueryProject bigqueryProject = BigQueryOntologyUtil.generateBigQueryProject(catalogModel, config.getIriBase(), databaseAsset.getLocation(), mintFactory);
        BigqueryDataset bigqueryDataset = BigQueryOntologyUtil.generateBigQueryDataset(catalogModel, config.getIriBase(), databaseAsset.getLocation(), databaseAsset.getName(), mintFactory);
        BigqueryTable bigqueryTable = BigQueryOntologyUtil.generateBigQueryTable(catalogModel, config.getIriBase(), databaseAsset, table, mintFactory);
        bigqueryProject.hasDataset(bigqueryDataset).localId(databaseAsset.getLocation());
        bigqueryDataset.localId(databaseAsset.getName());
        bigqueryTable.localId(table);
        addToCatalog(bigqueryProject);
        addToCatalog(bigqueryDataset);
        addToCatalog(bigqueryTable);
        // The dataset-to-table link is added explicitly after the three resources are cataloged.
        catalogModel.add(bigqueryDataset.getWrappedResource(), KosTerms.hasTable, bigqueryTable.getWrappedResource());
        return bigqueryTable;
    }

    private JdbcCollectorContext getCollectorContext(DatasourceMappingValue datasourceMappingValue) {
        // The local class captures datasourceMappingValue, so the credential JSON is read each
        // time a column finder is called. The metadata and link-resolver arguments are ignored.
        class BigQueryCollectorContext extends BigQueryCommonCollectorContext {

            @Override
            public ColumnFinder getColumnFinder() {
                return (databaseMetaData, eventReporter, database, schema, table, databaseLinkHostResolver) ->
                        BigQueryUtil.getColumnFinder(database, schema, table, datasourceMappingValue.getBigQueryCredentialJsonString(), eventReporter);
            }
        }
        return new BigQueryCollectorContext();
    }

    /**
     * This is an overridable hook. The default looks only at tableResource, matching any subject
     * that catalogs it.
     */
    protected boolean shouldCatalogDatabaseTable(PowerBiCollectorConfig config, Resource db, String schemaName, String tableName,
                                               DatabaseAsset databaseAsset, Resource tableResource) {
        return !catalogModel.contains(null, KosTerms.catalogsResource, tableResource);
    }

    protected Resource collectPowerBITable(PowerBiCollectorConfig config, String tenantId, String parentId, String tableName, boolean isCalculatedTable, MintFactory mintFactory) {
        Resource tableResource = generatePowerBITable(config, tenantId, parentId, tableName, isCalculatedTable, mintFactory);
        // The legacy IRI is coined alongside the new one and linked to it with migratedTo; the
        // legacy resource itself is not added to the catalog here.
        Resource legacyResource = coinLegacyPowerBITableUri(config, tenantId, parentId, tableName, mintFactory);
        getCatalogModel().add(legacyResource, KosTerms.migratedTo, tableResource);
        getCatalogModel().add(tableResource, KosTerms.localId, tableName);
        addNullableStringLiteralToModel(tableResource, KosTerms.title, tableName);
        addJenaResourceToCatalog(tableResource);
        getEventReporter().reportStatusUpdateInfo(
                String.format("Cataloging Power BI Data Source/Dataflow table %s with parent resource %s: %s",
                        tableName, parentId, tableResource.getURI()));
        return tableResource;
    }
}
