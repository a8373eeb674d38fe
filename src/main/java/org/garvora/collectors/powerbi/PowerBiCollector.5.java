package org.garvora.collectors.powerbi;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Generated;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Dataset;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfoDataset;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.DatasetColumnSourceInfo;
import org.garvora.collectors.powerbi.parsing.ParameterDefinition;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.mint.MintFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {
    @Generated
    private static final Logger log = LoggerFactory.getLogger(PowerBiCollector.class);

    /**
     * Replaces parameters with their values. For example, the server name might be in a parameter, and we want to log the warnings
     * of the table not found on the actual server, as opposed to on many different parameter values that aren't meant to be accurate.
     *
     * @param tableName              The table to replace parameters for
     * @param sourceInfoForExpression The current source info container
     * @param parameters             The parameters to potentially replace
     * @param fullSourceParameterKeys The full parsed expression source keys that are parameters, for which we won't attempt to replace the full source.
     */
    private void replaceParameterValues(String tableName, DataSourceExpressionInfo sourceInfoForExpression,
                                        Map<String, ParameterDefinition> parameters,
                                        Set<String> fullSourceParameterKeys) {
        String server = sourceInfoForExpression.getServer();
        if (server != null && parameters.containsKey(server) && ! fullSourceParameterKeys.contains(server)) {
            log.debug("The server/hostname value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the server.",
                    tableName, parameters.get(server).getValue());
            sourceInfoForExpression.setServer(parameters.get(server).getValue());
        }

        String warehouse = sourceInfoForExpression.getWarehouseName();
        if (warehouse != null && parameters.containsKey(warehouse) && ! fullSourceParameterKeys.contains(warehouse)) {
            log.debug("The warehouse value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the warehouse.",
                    tableName, parameters.get(warehouse).getValue());
            sourceInfoForExpression.setWarehouseName(parameters.get(warehouse).getValue());
        }

        String database = sourceInfoForExpression.getDatabaseName();
        if (database != null && parameters.containsKey(database) && ! fullSourceParameterKeys.contains(database)) {
            log.debug("The database value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the database.",
                    tableName, parameters.get(database).getValue());
            sourceInfoForExpression.setDatabaseName(parameters.get(database).getValue());
        }

        String schema = sourceInfoForExpression.getSchemaName();
        if (schema != null && parameters.containsKey(schema) && ! fullSourceParameterKeys.contains(schema)) {
            log.debug("The schema value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the schema.",
                    tableName, parameters.get(schema).getValue());
            sourceInfoForExpression.setSchemaName(parameters.get(schema).getValue());
        }

        String table = sourceInfoForExpression.getTableName();
        if (table != null && parameters.containsKey(table) && ! fullSourceParameterKeys.contains(table)) {
            log.debug("The source table name value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the source table name.",
                    tableName, parameters.get(table).getValue());
            sourceInfoForExpression.setTableName(parameters.get(table).getValue());
        }

        String sqlExpression = sourceInfoForExpression.getSqlExpression();
        if (sqlExpression != null && parameters.containsKey(sqlExpression) && ! fullSourceParameterKeys.contains(sqlExpression)) {
            log.debug("The source table SQL value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the SQL expression for the table.",
                    tableName, parameters.get(sqlExpression).getValue());
            sqlExpression = parameters.get(sqlExpression).getValue();
            sourceInfoForExpression.setSqlExpression(sqlExpression);
        }

        // Check for parameters within the SQL expression of the table rather than as full table expressions.
        if (sqlExpression != null) {
            log.debug("Checking for parameters within the SQL query for \"{}\".", tableName);
            String parametersReplacedQuery = replaceParametersInQuery(sqlExpression, parameters);
            sourceInfoForExpression.setSqlExpression(parametersReplacedQuery);
        }
    }

    /**
     * Iterate over all parameters and replace the value within double quotes, an ampersand, and Text.From( parentheses
     *
     * @param sqlExpression The SQL expression to search for parameters and replace them.
     * @param parameters    The parameters to use for replacement.
     * @return the updated string with the parameters replaced.
     */
    private String replaceParametersInQuery(String sqlExpression, Map<String, ParameterDefinition> parameters) {
        String newSqlExpression = sqlExpression;
        for (Map.Entry<String, ParameterDefinition> entry : parameters.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getValue();
            Pattern pattern = Pattern.compile("\"?&\\s*(Text\\.From\\()?\\s*" + Pattern.quote(key) + "\\s*\\)?\\s*&?\"?", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(newSqlExpression);
            newSqlExpression = matcher.replaceAll(Matcher.quoteReplacement(value));
        }
        return newSqlExpression;
    }

    /**
     * Replaces the full source expression parameter if it is a parameter. We can't re-parse a table's expression if the entire
     * thing is a parameter, or if the name of the data source is a parameter. This gets the parameter values, replaces the appropriate
     * params and re-parses the expression to get new expression parsing info.
     *
     * @param tableName              The table with the parameter(s)
     * @param sourceInfo              The current source expression info
     * @param expression             The current expression with the full source, or the data source
     * @param parameters             The parameter info
     * @param fullSourceParameterKeys The full parsed expression source keys that are parameters, for which we won't attempt to replace the full source.
     * @return An updated DataSourceExpressionInfo reflecting the entire table source as the parameter value
     */
    private DataSourceExpressionInfo replaceFullSourceParameters(String tableName, DataSourceExpressionInfo sourceInfo,
                                                  String expression,
                                                  Map<String, ParameterDefinition> parameters,
                                                  Set<String> fullSourceParameterKeys) {
        DataSourceExpressionInfo updatedSourceInfo = sourceInfo;
        String fullExpression = expression;
        String parameterKey = updatedSourceInfo.getOtherSourceToken();
        if (updatedSourceInfo.getDataSourceKey() == null && parameterKey != null &&
                parameters.containsKey(parameterKey) && !fullSourceParameterKeys.contains(parameterKey)) {

            String newExpression = parameters.get(parameterKey).getValue();
            log.debug("The source expression for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the source information and attempting to parse this source.",
                    tableName, newExpression);
            fullExpression = fullExpression.replaceFirst(parameterKey, Matcher.quoteReplacement(newExpression));
            updatedSourceInfo = parseSourceInfoAndLogWarnings(tableName, fullExpression);
            fullSourceParameterKeys.add(parameterKey);
        }

        String datasourceKey = updatedSourceInfo.getDataSourceKey();
        if (datasourceKey != null && parameters.containsKey(datasourceKey) && !fullSourceParameterKeys.contains(datasourceKey)) {
            log.debug("The data source key for the source table for \"{}\" is a parameter, using the parameter value \"{}\" in the connection info and attempting to parse this source.",
                    tableName, parameters.get(datasourceKey));
            fullExpression = fullExpression.replaceFirst(datasourceKey, Matcher.quoteReplacement(parameters.get(datasourceKey).getValue()));
            updatedSourceInfo = parseSourceInfoAndLogWarnings(tableName, fullExpression);
            fullSourceParameterKeys.add(datasourceKey);
        }

        return updatedSourceInfo;
    }


    /**
     * Converts simple string mappings into ParameterDefinition objects.
     *
     * @param stringMap The map with string key-value pairs
     * @return A map of parameter names to ParameterDefinition objects
     */
    private Map<String, ParameterDefinition> convertToParameterDefinitions(Map<String, String> stringMap) {
        Map<String, ParameterDefinition> parameters = new HashMap<>();

        if (stringMap != null) {
            stringMap.forEach((key, value) -> {
                parameters.put(key, ParameterDefinition.builder().name(key).value(value).build());
            });
        }

        return parameters;
    }

    private Resource collectSourceAndTable(PowerBiCollectorConfig config,
                                       String tenantId,
                                       String parentId,
                                       Resource powerbiTableResource,
                                       DatabaseConnectionCache connectionCache,
                                       Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                       Datasource datasource,
                                       Map<String, Resource> datasetColumnResources,
                                       DataSourceExpressionInfo sourceInfoForExpression,
                                       PowerBITable table,
                                       List<DatasourceMappingValue> datasourceMappingValues,
                                       SelectResolutionContext.Factory selectResolutionContextFactory,
                                       MintFactory mintFactory) {
        Resource sourceResource = null;
        String sourceId = sourceInfoForExpression.getDataSourceKey();
        if (sourceId != null && !sourceInfoForExpression.isNewTableFromJoin()) {
            if (datasource.isDatabaseType()) {
                DatasourceMappingValue datasourceValue = getMatchingDataSource(config, sourceInfoForExpression);
                DatabaseInfo databaseInfo = getDatabaseInfo(config, collectedDatabases, sourceInfoForExpression,
                        connectionCache, datasourceValue, mintFactory);

                if (databaseInfo != null) {
                    sourceResource = databaseInfo.getDbResource();
                    collectDatabaseSourceTable(config, tenantId, parentId, databaseInfo,
                            powerbiTableResource, connectionCache, datasetColumnResources,
                            sourceInfoForExpression, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            } else if (datasource.isFabricType()) {
                DatabaseInfo fabricDatabaseInfo = getFabricDatabaseSourceInfo(config, sourceInfoForExpression,
                        mintFactory);
                if (fabricDatabaseInfo != null && fabricDatabaseInfo.getDatabaseAsset() != null) {
                    sourceResource = fabricDatabaseInfo.getDbResource();
                    collectDatabaseSourceTable(config, tenantId, parentId, fabricDatabaseInfo,
                            powerbiTableResource, connectionCache, datasetColumnResources,
                            sourceInfoForExpression, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            } else if (datasource.isFileSourceType()) {
                sourceResource = collectTabularFile(config, datasetColumnResources, sourceId,
                        sourceInfoForExpression, table, powerbiTableResource, mintFactory);
            } else if (datasource.isBigqueryDataSource()) {
                DatasourceMappingValue datasourceValue = getMatchingDataSource(config, sourceInfoForExpression);
                DatabaseInfo databaseInfo = getBigQuerySourceInfo(config, sourceInfoForExpression, datasourceValue,
                        mintFactory);

                sourceResource = databaseInfo.getDbResource();
                collectBigQueryTable(config, tenantId, parentId, databaseInfo, powerbiTableResource,
                        datasetColumnResources, sourceInfoForExpression, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
            } else {
                // Check for a DSN to map to a source before reporting a warning
                String dsn = datasource.getDsnValue();
                if (dsn == null) {
                    dsn = sourceInfoForExpression.getDsn();
                }
                if (dsn != null) {
                    sourceResource = collectDsnMappedDatabaseTable(config, tenantId, parentId, connectionCache,
                            collectedDatabases, datasetColumnResources, sourceInfoForExpression,
                            table, powerbiTableResource, dsn, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                } else {
                    // Create a generic source resource for unsupported types
                    sourceResource = collectGenericTableSource(config, datasetColumnResources, sourceId,
                            sourceInfoForExpression, table, powerbiTableResource, mintFactory);
                }
            }
        }
        return sourceResource;
    }

    private Resource collectDsnMappedDatabaseTable(PowerBiCollectorConfig config, String tenantId, String parentId,
                                                   DatabaseConnectionCache connectionCache,
                                                   Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                   Map<String, Resource> datasetColumnResources,
                                                   DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table,
                                                   Resource powerbiTableResource, String dsn,
                                                   List<DatasourceMappingValue> datasourceMappingValues,
                                                   SelectResolutionContext.Factory selectResolutionContextFactory,
                                                   MintFactory mintFactory) {
        Resource sourceResource = null;
        if (config.getDatasources() == null || config.getDatasources().isEmpty()) {
            datasourceMappingValues.add(createDatasourceMappingValue(dsn, sourceInfoForExpression));
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                             "No datasource value map provided, unable to collect the source table " +
                    table.getName() + " because Power BI doesn't provide source info for ODBC connections.",
                    "Add a datasource value map for DSN: \"" +
                    dsn + "\" and run again with the --datasource-mapping-file option.");
        } else {
            DatasourceMappingValue datasourceValue = config.getDatasources().stream()
                    .filter(d -> d.getName() != null && d.getName().equalsIgnoreCase(dsn))
                    .findFirst()
                    .orElse(null);
            if (validateDatasourceForDsn(table, dsn, datasourceValue)) {
                sourceInfoForExpression.setServer((datasourceValue != null) ? datasourceValue.getHost() : null);
                sourceInfoForExpression.setSourceTypeMethod((datasourceValue != null) ? datasourceValue.getDatabaseType() : null);
                // Now do our lookup using this host.
                log.debug("Getting database and table info using mapping file for DSN \"{}\" mapping to server {}.", dsn, sourceInfoForExpression.getServer());
                DatabaseInfo databaseInfo = getDatabaseInfo(config, collectedDatabases, sourceInfoForExpression,
                        connectionCache, datasourceValue, mintFactory);
                if (databaseInfo != null) {
                    if (databaseInfo.getDatasourceMappingValue() == null) {
                        databaseInfo.setDatasourceMappingValue(datasourceValue);
                    }
                    sourceResource = databaseInfo.getDbResource();
                    collectDatabaseSourceTable(config, tenantId, parentId, databaseInfo, powerbiTableResource,
                            connectionCache, datasetColumnResources, sourceInfoForExpression, table,
                            datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            }
        }
        return sourceResource;
    }

    // Check to make sure the datasource matching this DSN is supported.
    private boolean validateDatasourceForDsn(PowerBITable table, String dsn, DatasourceMappingValue datasourceValue) {
        boolean valid = false;
        if (datasourceValue == null) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to find DSN value \"" +
                            dsn + "\" in the datasource value mapping file provided, unable to collect the source table " +
                            table.getName() + ".",
                    "Add an entry to the datasource value map for this DSN and run again.");
        } else if (datasourceValue.getDatabaseType() == null) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Database type for the DSN \"" +
                            dsn + "\" is missing from the datasource mapping file, unable to collect the source table which uses this dsn: " +
                            table.getName());
        } else if (datasourceValue.getHost() == null) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Host for the DSN \"" +
                            dsn + "\" is missing from the datasource mapping file, unable to collect the source table which uses this dsn: " +
                            table.getName());
        } else if (Datasource.currentSupportedDbSources.keySet().stream()
            .anyMatch(k -> k.equalsIgnoreCase(datasourceValue.getDatabaseType()))) {
            valid = true;
        } else {
            // Check generic supported database types as well
            DatabaseTypeUtil.DatabaseTypeInfo dbType = DatabaseTypeUtil.getDatabaseTypeInfo(datasourceValue.getDatabaseType().toLowerCase());
            if (dbType != null ) {
                valid = true;
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Database type \"" +
                                datasourceValue.getDatabaseType() + "\" for the DSN \"" +
                                dsn + "\" is not currently supported, unable to collect the source table which uses this dsn: " +
                                table.getName());
            }
        }
        return valid;
    }

    private void collectDependentDatasets(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        // If there are dependencies on other datasets, add those.
        dataset.getUpstreamDatasets().forEach(dependentDataset -> {
            String dependentDatasetId = dependentDataset.getTargetDatasetId();
            Resource datasetResource = coinPowerBIObjectUri(config, tenantId, dataset.getId(), PowerBIObjectType.Dataset, mintFactory);
            Resource depResource = coinPowerBIObjectUri(config, tenantId, dependentDatasetId, PowerBIObjectType.Dataset, mintFactory);
            catalogModel.add(datasetResource, azureCommonTerms.dependsOnDataFrom(), depResource);
        });
    }

    private Map<String, Resource> collectDatasetTableColumns(PowerBiCollectorConfig config, String tenantId,
                                                             WorkspaceInfoDataset dataset, Resource datasetResource,
                                                             DatasetTable table, Map<String, DatasetTable> tablesByName,
                                                             MintFactory mintFactory) {
        Map<String, Resource> datasetTableColumns = new HashMap<>();
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

        Resource tableResource = collectPowerBITable(config, tenantId, dataset.getId(),
                table.getName(), table.isCalculatedTable(), mintFactory);
        addNullableBooleanLiteralToModel(tableResource, azureCommonTerms.tableIsHidden(), table.isHidden());
        addNullableStringLiteralToModel(tableResource, KosTerms.description, table.getDescription());
        catalogModel.add(datasetResource, KosTerms.hasTable, tableResource);

        if (table.getColumns() != null) {
            table.getColumns().forEach(column -> {
                if (column.getName() != null) {
                    Resource columnResource = collectPowerBIColumn(config, tenantId, dataset.getId(),
                            table.getName(), column.getName(), column.getDataType(), mintFactory);
                    catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.dataCategory(), column.getDataCategory());
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.formatString(), column.getFormatString());
                    addNullableBooleanLiteralToModel(columnResource, azureCommonTerms.columnIsHidden(), column.getIsHidden());
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.summarizedBy(), column.getSummarizedBy());
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.columnType(), column.getColumnType());
                    addNullableStringLiteralToModel(columnResource, KosTerms.description, column.getDescription());
                    if (column.isCalculated()) {
                        getCatalogModel().add(columnResource, RDF.type, KosTerms.ExpressionColumn);
                        if (! StringUtils.isEmpty(column.getExpression())) {
                            getCatalogModel().add(columnResource, KosTerms.expressionFormula, column.getExpression());
                            if (! config.isDisableLineageFromExpressions()) {
                                if (column.getExpression().length() > config.getMaxExpressionLength()) {
                                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                            ("Expression for calculated column \"%s\" in table \"%s\" " +
                                                    "exceeds the maximum expression length (%d chars, limit: %d). " +
                                                    "Lineage for this column won't be cataloged. To catalog this expression, " +
                                                    "increase the maximum using the --max-parseable-expression-length option, " +
                                                    "but note that it may take the collector a long time to process this expression.")
                                                    .formatted(column.getName(), table.getName(),
                                                               column.getExpression().length(),
                                                               config.getMaxExpressionLength()));
                                } else {
                                    List<DatasetColumnSourceInfo> columnTableList = PowerBIExpressionParser.parsePowerBiColumnExpression(column.getExpression());
                                    collectCalculatedSourceColumns(config, tenantId, dataset, table,
                                            columnTableList, columnResource, KosTerms.calculatesValueFrom,
                                            tablesByName, mintFactory);
                                }
                            }
                        }
                    }
                    datasetTableColumns.put(column.getName(), columnResource);
                } else {
                    getEventReporter().reportWarning(("A column in table %s in semantic model %s has a null name " +
                            "coming from the metadata results. This column will not be written to the catalog.")
                            .formatted(table.getName(), dataset.getId()));
                }
            });
        }

        return datasetTableColumns;
    }

    private void collectCalculatedSourceColumns(PowerBiCollectorConfig config,
                                                String tenantId,
                                                WorkspaceInfoDataset dataset,
                                                DatasetTable table,
                                                List<DatasetColumnSourceInfo> columnTableList,
                                                Resource calculatingResource,
                                                Property relationship,
                                                Map<String, DatasetTable> tablesByName,
                                                MintFactory mintFactory) {
        PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        columnTableList.forEach(columnTable -> {
            String parentTableName = columnTable.getTableName() == null ? table.getName() : columnTable.getTableName();
            PowerBITable sourceTable = tablesByName.get(parentTableName);
            if (sourceTable != null && sourceTable.containsColumn(columnTable.getColumnName())) {
                Resource sourceResource = catalogModel.createResource(getPowerBIColumnIri(generator, tenantId, dataset.getId(),
                        parentTableName, columnTable.getColumnName(), mintFactory, config));
                getCatalogModel().add(calculatingResource, relationship, sourceResource);
            }
        });
    }

}
