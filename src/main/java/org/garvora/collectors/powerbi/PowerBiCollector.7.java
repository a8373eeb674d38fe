package org.garvora.collectors.powerbi;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResultColumn;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.PowerBIColumn;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.sql.PowerBISourceSQLParser;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.TabularDataSource;
import org.garvora.kos.TabularDataSourceIriParameters;
import org.garvora.kos.TabularDataSourceMint;
import org.garvora.mint.MintFactory;

/**
 * Collector which collects metadata from Microsoft Power BI reports.
 */
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {


    private final ConnectionFactory connectionFactory;

    /**
     * Same matching as catalogColumnLevelLineageFromSelect. Only table cataloging and the column
     * schema differ.
     */
    private void catalogColumnLevelLineageFromSelectForBigQuery(PowerBiCollectorConfig config,
                                                                Map<String, Resource> datasetColumnResources,
                                                                KosTerms.StatefulGenerator generator,
                                                                DatabaseInfo databaseInfo,
                                                                DataSourceExpressionInfo sourceExpressionInfo,
                                                                JdbcCollectorContext collectorContext,
                                                                ParsedSelect parsedSelect,
                                                                PowerBITable table,
                                                                MintFactory mintFactory) {
        table.getColumns().forEach(powerBIColumn -> {
            // Columns without a name, columns introduced by the expression itself and calculated
            // columns have no source column, so they get no lineage.
            if (powerBIColumn.getName() != null && !sourceExpressionInfo.columnWasAdded(powerBIColumn.getName()) && !powerBIColumn.isCalculated()) {
                Resource datasetColumnResource = datasetColumnResources.get(powerBIColumn.getName());
                if (datasetColumnResource != null) {
                    // One Power BI column can map to several source column names, and each name
                    // yields its own lineage links.
                    List<String> originalColumnNames = sourceExpressionInfo.getSourceColumnNames(powerBIColumn.getName());
                    originalColumnNames.forEach(originalColumnName -> {
                        // The name is converted to the SQL identifier form before matching result
                        // columns. Case is ignored only when the context says SQL ignores case.
                        String convertedColumnName = collectorContext.getColumnLiteralIdentifierConverter().convertLiteralIdentifier(originalColumnName);
                        List<SelectResultColumn> matchingColumns = parsedSelect.getResultColumns().stream().filter(resultColumn ->
                                resultColumn.getName() != null && (collectorContext.isIgnoreCaseInSql() ? resultColumn.getName().equalsIgnoreCase(convertedColumnName) :
                                        resultColumn.getName().equals(convertedColumnName))).toList();
                        // A miss is only warned about. Processing continues, and this name adds no
                        // lineage.
                        if (matchingColumns.isEmpty()) {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "The column with name " +
                                            powerBIColumn.getName() + " found in the Power BI Table " + table.getName() + " did not match any " +
                                            "columns which were parsed from the SQL expression. The expression for the source may contain a currently " +
                                            "unsupported transformation type, the column may not have been found in the source database table, or something else " +
                                            "went wrong attempting to parse the table expression. Table details: " + table,
                                    "See the log for more information.");
                        }
                        // A result column can draw on several source columns. Each one gets a
                        // table-to-column link and a lineage link from the dataset column.
                        matchingColumns.forEach(resultColumn -> {
                            resultColumn.getSourceColumns().forEach(sourceColumn -> {
                                DatabaseAsset sourceDatabaseAsset = collectorContext.buildSourceColumnDatabaseAsset(databaseInfo.getDatabaseAsset(),
                                        sourceColumn);
                                //BigQuery tables are cataloged through catalogBigqueryTable instead of collectDatabaseTable
                                Resource tableResource = catalogBigqueryTable(config, sourceColumn.getTableName(), mintFactory, sourceDatabaseAsset).getWrappedResource();
                                // BigQuery columns are minted with a null schema, matching how
                                // catalogBigqueryTable places their tables.
                                Resource columnResource = collectDatabaseColumn(sourceColumn.getTableName(), null, null,
                                        sourceDatabaseAsset, sourceColumn.getName(), generator, mintFactory);
                                catalogModel.add(tableResource , KosTerms.hasColumn, columnResource);
                                catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                            });
                        });
                    });
                } else {
                    // Lineage needs the dataset column resource. Without it the column is skipped
                    // with a warning.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Parsed a source database column with " +
                            "name " + powerBIColumn.getName() + " but no matching column was found in the Power BI Table with that name found for column, " +
                            "the expression for the source may contain a currently unsupported transformation type or something went wrong with " +
                            "attempting to parse the table expression.", "See the log for more information.");
                }
            }
        });
    }

    /**
     * Links each non-calculated Power BI column to the database columns its parsed SELECT reads
     * from, cataloging those tables and columns on the way.
     */
    private void catalogColumnLevelLineageFromSelect(PowerBiCollectorConfig config,
                                                     Map<String, Resource> datasetColumnResources,
                                                     KosTerms.StatefulGenerator generator,
                                                     DatabaseInfo databaseInfo,
                                                     DataSourceExpressionInfo sourceExpressionInfo,
                                                     JdbcCollectorContext collectorContext,
                                                     ParsedSelect parsedSelect,
                                                     PowerBITable table,
                                                     MintFactory mintFactory) {
        table.getColumns().forEach(powerBIColumn -> {
            if (powerBIColumn.getName() != null && !sourceExpressionInfo.columnWasAdded(powerBIColumn.getName()) && !powerBIColumn.isCalculated()) {
                Resource datasetColumnResource = datasetColumnResources.get(powerBIColumn.getName());
                if (datasetColumnResource != null) {
                    List<String> originalColumnNames = sourceExpressionInfo.getSourceColumnNames(powerBIColumn.getName());
                    originalColumnNames.forEach(originalColumnName -> {
                        String convertedColumnName = collectorContext.getColumnLiteralIdentifierConverter().convertLiteralIdentifier(originalColumnName);
                        List<SelectResultColumn> matchingColumns = parsedSelect.getResultColumns().stream().filter(resultColumn ->
                                resultColumn.getName() != null && (collectorContext.isIgnoreCaseInSql() ? resultColumn.getName().equalsIgnoreCase(convertedColumnName) :
                                        resultColumn.getName().equals(convertedColumnName))).toList();
                        if (matchingColumns.isEmpty()) {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "The column with name " +
                                            powerBIColumn.getName() + " found in the Power BI Table " + table.getName() + " did not match any " +
                                            "columns which were parsed from the SQL expression. The expression for the source may contain a currently " +
                                            "unsupported transformation type, the column may not have been found in the source database table, or something else " +
                                            "went wrong attempting to parse the table expression. Table details: " + table,
                                    "See the log for more information.");
                        }
                        matchingColumns.forEach(resultColumn -> {
                            resultColumn.getSourceColumns().forEach(sourceColumn -> {
                                DatabaseAsset sourceDatabaseAsset = collectorContext.buildSourceColumnDatabaseAsset(databaseInfo.getDatabaseAsset(),
                                        sourceColumn);
                                // Schemaless databases use the database name as the schema. For
                                // example, database "analytics" gives schema "analytics". The same
                                // value goes to both the table and the column, so the column's IRI
                                // sits under that table.
                                String schemaName = sourceExpressionInfo.isSchemalessDatabase() ? databaseInfo.getDatabaseAsset().getName() :
                                        sourceColumn.getSchemaName();
                                Resource tableResource = collectDatabaseTable(config, databaseInfo.getDbResource(), schemaName, sourceColumn.getTableName(),
                                        sourceDatabaseAsset, generator, mintFactory);
                                Resource columnResource = collectDatabaseColumn(sourceColumn.getTableName(), schemaName, null, sourceDatabaseAsset, sourceColumn.getName(),
                                        generator, mintFactory);
                                catalogModel.add(tableResource , KosTerms.hasColumn, columnResource);
                                catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                            });
                        });
                    });
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Parsed a source database column with " +
                            "name " + powerBIColumn.getName() + " but no matching column was found in the Power BI Table with that name found for column, " +
                            "the expression for the source may contain a currently unsupported transformation type or something went wrong with " +
                            "attempting to parse the table expression.", "See the log for more information.");
                }
            }
        });
    }

    /**
     * Returns the first mapping entry, in configuration order, whose name, key, host or project
     * matches the expression, all ignoring case. Entries whose applicable databases exclude this
     * database are skipped, so a later entry can still match. A null or empty list applies to
     * every database. An expression with no database name never matches an entry that lists
     * databases. Returns null when no mappings are configured or none match.
     */
    private DatasourceMappingValue getMatchingDataSource(PowerBiCollectorConfig config,
                                                         DataSourceExpressionInfo sourceInfoForExpression) {
        DatasourceMappingValue datasourceValue = null;
        if (config.getDatasources() != null && !config.getDatasources().isEmpty()) {
            datasourceValue = config.getDatasources().stream().filter(d ->
                            (d.getName() != null && d.getName().equalsIgnoreCase(sourceInfoForExpression.getServer())) ||
                                    (d.getDatasourceKey() != null && d.getDatasourceKey().equalsIgnoreCase(sourceInfoForExpression.getServer())) ||
                                    (d.getDatasourceKey() != null && d.getDatasourceKey().equalsIgnoreCase(sourceInfoForExpression.getDataSourceKey())) ||
                                    (d.getHost() != null && d.getHost().equalsIgnoreCase(sourceInfoForExpression.getServer())) ||
                                    (d.getProject() != null && d.getProject().equalsIgnoreCase(sourceInfoForExpression.getProject()))
                    )
                    .filter(d -> d.getApplicableDatabases() == null || d.getApplicableDatabases().isEmpty() ||
                            d.getApplicableDatabases().stream().anyMatch(db -> db.equalsIgnoreCase(sourceInfoForExpression.getDatabaseName()))
                    ).findFirst().orElse(null);
        }
        return datasourceValue;
    }

    private DatabaseInfo getDatabaseInfo(PowerBiCollectorConfig config,
                                         Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                         DataSourceExpressionInfo sourceInfoForExpression,
                                         DatabaseConnectionCache connectionCache, DatasourceMappingValue datasourceValue, MintFactory mintFactory) {
        String databaseType = sourceInfoForExpression.resolveDatabaseType();
        Pair<String, Integer> serverAndPort = sourceInfoForExpression.resolveHostNameAndPort(datasourceValue, databaseType);
        DatabaseInfo ret = null;
        // The expression's database name wins. The mapping's default is used only when the
        // expression has none.
        String dbName = Optional.ofNullable(sourceInfoForExpression.getDatabaseName()).orElse(datasourceValue != null ?
                datasourceValue.getDefaultDatabaseName() : null);
        // Without both a database name and a resolved host, nothing is cataloged and null is
        // returned, so callers must handle a null DatabaseInfo.
        if (dbName != null && serverAndPort != null) {
            String finalDbName = dbName;
            // If the mapping names this database, its casing is used. An applicable-databases
            // entry that matches ignoring case comes first, then the default database name if it
            // matches ignoring case, otherwise null. For example, expression "SALES" with
            // applicable ["Sales"] gives "Sales".
            String userProvidedDatabaseName = datasourceValue != null ?
                    Optional.ofNullable(datasourceValue.getApplicableDatabases()).flatMap(dbs -> dbs.stream().filter(d -> d.equalsIgnoreCase(finalDbName))
                    .findFirst()).orElse((datasourceValue.getDefaultDatabaseName() != null && datasourceValue.getDefaultDatabaseName().equalsIgnoreCase(finalDbName)) ?
                            datasourceValue.getDefaultDatabaseName() : null) : null;
            if (userProvidedDatabaseName != null) {
                dbName = userProvidedDatabaseName;
            }
            // The type comes first from the expression's data source type, matched ignoring case
            // against the supported sources. Otherwise it comes from the resolved database type.
            // If both fail it stays null, and then no provider is built, the name is not converted
            // and collectDatabase warns.
            Resource dbTypeResource = Optional.ofNullable(sourceInfoForExpression.getDataSourceType()).flatMap(dsType -> Datasource.currentSupportedDbSources.entrySet().stream()
                    .filter(entry -> entry.getKey().equalsIgnoreCase(dsType)).map(Map.Entry::getValue).findFirst()).orElseGet(() -> {
                DatabaseTypeUtil.DatabaseTypeInfo info = DatabaseTypeUtil.getDatabaseTypeInfo(databaseType);
                return info != null ? info.getDatabaseTypeResource() : null;
            });
            ConnectionProvider connectionProvider = null;
            if (dbTypeResource != null) {
                JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(dbTypeResource);
                if (collectorContext != null) {
                    try {
                        String finalServer = serverAndPort.getLeft();
                        Integer finalPort = serverAndPort.getRight();
                        // dbName may be reassigned below, so the lambda captures a copy. The
                        // connection therefore always uses the name from before conversion.
                        String finalDatabaseName = dbName;
                        connectionProvider = () ->
                                PowerBISourceSQLParser.getResilientConnectionFor(datasourceValue,
                                        finalServer, finalDatabaseName, finalPort, dbTypeResource, sourceInfoForExpression,
                                        connectionFactory, getEventReporter(), connectionCache);
                        // The database is asked for the casing only when the mapping gave none, so
                        // user-supplied casing always wins. The provider opens its connection only
                        // when called. If that call fails, the expression's name is kept, and the
                        // provider assigned above is still handed to collectDatabase.
                        if (userProvidedDatabaseName == null) {
                            dbName = collectorContext.convertDatabaseNameIdentifier(connectionProvider, dbName);
                        }
                    } catch (Exception e) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Unable to connect to the database to get the correctly cased " +
                                        "database name for " + dbName + " using the connection information provided in the datasource mapping file. This database name from the Power BI expression will be used instead.",
                                null, e);
                    }
                }
            }
            // A missing port is stored as 0 in the key. collectDatabase then leaves the port out
            // of the location and records 0 as the port literal. For example, host "db1" with no
            // port gives location "db1", and port 5432 gives "db1:5432".
            DatabaseResourceKey key = DatabaseResourceKey.builder().dbName(dbName).host(serverAndPort.getLeft()).port(serverAndPort.getRight() != null ? serverAndPort.getRight() : 0).build();
            ConnectionProvider finalConnectionProvider = connectionProvider;
            // Each database is cataloged once per name, host and port. The key uses dbName after
            // the mapping or connection has recased it, so two expressions share an entry only
            // when they resolve to the same final string.
            ret = collectedDatabases.computeIfAbsent(key, k -> collectDatabase(config, key, datasourceValue, sourceInfoForExpression, dbTypeResource, key, finalConnectionProvider, mintFactory));
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to collect database information because the database name was " +
                    "not able to be determined, this may be due to a source type in the Power BI table expression that is not currently supported, or missing information in the data source mapping file. Source tables within the data source " +
                    (sourceInfoForExpression.getServer() != null ? sourceInfoForExpression.getServer() : "unknown") + " can not be cataloged.");
        }
        return ret;
    }

    private DatabaseInfo collectDatabase(PowerBiCollectorConfig config, DatabaseResourceKey databaseKey,
                                         DatasourceMappingValue datasourceValue,
                                         DataSourceExpressionInfo sourceInfoForExpression,
                                         Resource dbTypeResource, DatabaseResourceKey key,
                                         ConnectionProvider connectionProvider, MintFactory mintFactory) {
        String host = databaseKey.getHost();
        int port = databaseKey.getPort();
        // The port is appended only when positive, and a missing port arrives here as 0.
        String location = host + (port > 0 ? (":" + port) : "");
        getEventReporter().reportStatusUpdateInfo("Cataloging database " + databaseKey.getDbName());
        DatabaseAsset databaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(location)
                .id(databaseKey.getDbName())
                .name(databaseKey.getDbName())
                .build();
        // Database resources are generated into the shared catalog model under the configured IRI
        // base.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        Database database = generator.generateDatabase(databaseIriParameters, databaseMint);
        Resource db = addToCatalog(database);
        // An unknown type still catalogs the database, just without a type triple.
        if (dbTypeResource != null) {
            catalogModel.add(db, KosTerms.hasDatabaseType, dbTypeResource);
        } else {
            String message = "Unknown or currently unsupported database type encountered " + sourceInfoForExpression.getDataSourceType();
            getEventReporter().reportWarning(message);
        }
        catalogModel.add(db, KosTerms.localId, databaseKey.getDbName());
        // Connection details hang off a blank node typed DatabaseConnectionInfo.
        Resource databaseConnectionResource = catalogModel.createResource();
        catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
        catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
        catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseKey.getDbName());
        catalogModel.add(databaseConnectionResource, KosTerms.databaseServer, databaseKey.getHost());
        // The port is a typed integer literal and is 0 when no port was resolved.
        catalogModel.add(databaseConnectionResource, KosTerms.databasePort, ResourceFactory.createTypedLiteral(Integer.valueOf(databaseKey.getPort())));
        return new DatabaseInfo(db, dbTypeResource, databaseAsset, datasourceValue, key, connectionProvider);
    }

    /**
     * The id serves as the asset location, the IRI parent identifier, the local id and the title.
     * A table is added only when one with a name is given. Otherwise the source is cataloged with
     * no table.
     */
    private Resource collectGenericTableSource(PowerBiCollectorConfig config, Map<String, Resource> datasetColumnResources,
                                               String id, DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table, Resource powerbiTableResource,
                                               MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        FileContainerAsset tableSourceAsset = FileContainerAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(id)
                .build();
        TabularDataSourceIriParameters tabularDataSourceIriParameters = TabularDataSourceIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .parentIdentifier(id)
                .build();
        TabularDataSourceMint tabularDataSourceMint = mintFactory.getMintFor(TabularDataSourceIriParameters.class);
        TabularDataSource tabularDataSource = generator.generateTabularDataSource(tabularDataSourceIriParameters, tabularDataSourceMint);
        Resource resource = addToCatalog(tabularDataSource);
        getCatalogModel().add(resource, KosTerms.localId, id);
        getCatalogModel().add(resource, KosTerms.title, id);
        // A table without a name cannot be cataloged, so only the source resource is returned.
        if (table != null && table.getName() != null) {
            Resource tableResource = collectGenericTable(config, id, datasetColumnResources, sourceInfoForExpression,
                    table, tableSourceAsset, powerbiTableResource, mintFactory);
            getCatalogModel().add(resource, KosTerms.hasTable, tableResource);
        }
        return resource;
    }

    /**
     * Uses the same skip rules as the SQL lineage path. One column resource is minted per source
     * name, typed with the Power BI column's data type. Lineage is added only when the dataset
     * column exists, and no warning is given when it does not.
     */
    private void collectGenericColumn(PowerBiCollectorConfig config,
                                      Map<String, Resource> datasetColumnResources,
                                      String tableName, FileContainerAsset parentAsset,
                                      Resource parentResource,
                                      DataSourceExpressionInfo sourceInfoForExpression,
                                      PowerBIColumn column, MintFactory mintFactory) {
        if (column.getName() != null && !sourceInfoForExpression.columnWasAdded(column.getName()) && !column.isCalculated()) {
            List<String> originalColumnNames = sourceInfoForExpression.getSourceColumnNames(column.getName());
            String columnType = column.getDataType();
            originalColumnNames.forEach(originalColumnName -> {
                Resource columnResource = coinGenericTableColumnResource(config,
                        parentAsset, tableName, originalColumnName, mintFactory);
                addJenaResourceToCatalog(columnResource);
                getEventReporter().reportStatusUpdateInfo("Cataloging column " + tableName + "." +
                        originalColumnName + ": " + columnResource.getURI());
                getCatalogModel().add(columnResource, RDF.type, KosTerms.Column);
                getCatalogModel().add(columnResource, KosTerms.localId, ResourceFactory.createStringLiteral(originalColumnName));
                getCatalogModel().add(columnResource, KosTerms.title, ResourceFactory.createStringLiteral(originalColumnName));
                addNullableStringLiteralToModel(columnResource, KosTerms.columnTypeName, columnType);
                getCatalogModel().add(parentResource, KosTerms.hasColumn, columnResource);
                Resource datasetColumnResource = datasetColumnResources.get(column.getName());
                if (datasetColumnResource != null) {
                    catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                }
            });
        }
    }

    /**
     * Schema and column type may be null. BigQuery columns pass a null schema, and then the status
     * message leaves out the schema prefix. The caller links the returned column to its table.
     */
    private Resource collectDatabaseColumn(String tableName, String schema, String columnType, DatabaseAsset databaseAsset,
                                           String originalColumnName, KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schema)
                .table(tableName)
                .column(originalColumnName)
                .build();
        DatabaseColumnMint columnMint = mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn databaseColumn = generator.generateDatabaseColumn(databaseColumnIriParameters, columnMint);
        Resource columnResource = addToCatalog(databaseColumn);
        getEventReporter().reportStatusUpdateInfo("Cataloging column " + (schema != null ? schema + "." : "") +
                tableName + "." + originalColumnName + ": " + columnResource.getURI());
        getCatalogModel().add(columnResource, KosTerms.localId, ResourceFactory.createStringLiteral(originalColumnName));
        addNullableStringLiteralToModel(columnResource, KosTerms.columnTypeName, columnType);
        return columnResource;
    }
}
