package org.garvora.collectors.powerbi;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.PowerBIColumn;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfoDataset;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.DatasetColumnSourceInfo;
import org.garvora.collectors.powerbi.parsing.ParameterDefinition;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.mint.MintFactory;

@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {

    /**
     * Catalogs one semantic model table and, when lineage is enabled and the expression is short
     * enough, its source lineage. The table resource and its source expression are added before
     * any lineage check, so the table is still cataloged when lineage is disabled, too long or
     * fails to resolve. A table with a null or empty expression only produces a warning and is not
     * cataloged here at all.
     */
    private void collectSourceForDatasetTable(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatabaseConnectionCache connectionCache,
                                              Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Map<String, DataSourceInfo> datasourceInfoByKey,
                                              Map<String, DataflowInfo> dataflowInfo, Map<String, Resource> datasetColumnResources, DatasetTable datasetTable, Map<String, ParameterDefinition> parameterValues,
                                              List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory,
                                              Set<String> semanticModelsMissingSources, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        if (!StringUtils.isEmpty(datasetTable.getSourceExpression())) {
            String expression = datasetTable.getSourceExpression();

            // Add the Power BI table
            Resource tableResource = collectPowerBITable(config, tenantId, dataset.getId(), datasetTable.getName(), datasetTable.isCalculatedTable(), mintFactory);
            // The full expression is stored even when it is too long to parse, so it can still be
            // inspected in the catalog.
            addNullableStringLiteralToModel(tableResource, azureCommonTerms.sourceExpression(), expression);

            if (!config.isDisableLineageFromExpressions()) {
                // Check if the expression exceeds the max length
                if (expression.length() > config.getMaxExpressionLength()) {
                    // Only expressions strictly longer than the limit are skipped; one exactly at
                    // the limit is still parsed. Skipping leaves the table cataloged without any
                    // lineage and does not add it to the missing-sources set.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "Expression for table \"" + datasetTable.getName() + "\" exceeds the maximum expression length. Source lineage for this table won't be cataloged. To catalog this expression, increase the maximum using the --max-parseable-expression-length option, but note that it may take the collector a long time to process this expression.");
                    log.debug("Expression: " + expression);
                } else {
                    // Calculated tables take their values from other tables in the same semantic
                    // model, so they are resolved against tablesByName instead of the data
                    // sources.
                    if (datasetTable.isCalculatedTable()) {
                        collectPowerBiCalculatedTableSourceInfo(config, tenantId, dataset, datasetTable, tableResource, tablesByName, mintFactory);
                    } else {
                        collectPowerBiTableSourceInfo(config, tenantId, dataset, connectionCache, collectedDatabases,
                                datasourceInfoByKey, dataflowInfo, datasetColumnResources, datasetTable,
                                tableResource, parameterValues, datasourceMappingValues, selectResolutionContextFactory,
                                semanticModelsMissingSources, tablesByName, mintFactory);
                    }
                }
            }
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to parse expression for table " + datasetTable.getName() + " because it has no expression, so also unable to determine the source. The source table cannot be cataloged.", "This typically occurs if one of the \"Enhance admin APIs\" settings is not enabled for the current credentials, but may be related to other issues in the semantic model/dataflow as well. See log and documentation for more information.");
        }
    }

    /**
     * Links a calculated table to the model tables and columns its expression reads from. Names
     * from the expression that are not in tablesByName are ignored without a warning, and an
     * expression with no table names adds no table links.
     */
    private void collectPowerBiCalculatedTableSourceInfo(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatasetTable datasetTable, Resource tableResource, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {
        log.debug("Attempting to evaluate source tables and columns for calculated table " + datasetTable.getName() + " in semantic model " + dataset.getName() + "(" + dataset.getId() + ")");
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

        String expression = datasetTable.getSourceExpression();
        List<String> sourceTables = PowerBIExpressionParser.extractTableNames(expression);
        sourceTables.forEach(sourceTableName -> {
            PowerBITable sourceTable = tablesByName.get(sourceTableName);
            if (sourceTable != null) {
                PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                // The IRI uses the same tenant and semantic model id, so the link points at a
                // table within this model rather than at an external source.
                Resource sourceResource = getCatalogModel().createResource(getPowerBITableIri(generator, tenantId, dataset.getId(), sourceTable.getName(), mintFactory, config));
                getCatalogModel().add(tableResource, azureCommonTerms.calculatesValuesFrom(), sourceResource);
            }
        });

        List<DatasetColumnSourceInfo> sourceColumns = PowerBIExpressionParser.parsePowerBiColumnExpression(expression);
        collectCalculatedSourceColumns(config, tenantId, dataset, datasetTable, sourceColumns, tableResource, azureCommonTerms.calculatesValuesFrom(), tablesByName, mintFactory);
    }

    /**
     * Resolves the source of a non-calculated table. Parameters are applied after either parsing
     * path, including the DirectLake path that does no parsing. The table counts as missing a
     * source when no key or model table was resolved, unless it holds entered data.
     */
    private void collectPowerBiTableSourceInfo(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatabaseConnectionCache connectionCache,
                                               Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Map<String, DataSourceInfo> datasourceInfoByKey,
                                               Map<String, DataflowInfo> dataflowInfo, Map<String, Resource> datasetColumnResources, DatasetTable datasetTable, Resource tableResource,
                                               Map<String, ParameterDefinition> parameterValues, List<DatasourceMappingValue> datasourceMappingValues,
                                               SelectResolutionContext.Factory selectResolutionContextFactory, Set<String> semanticModelsMissingSources, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {

        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        String tableExpression = datasetTable.getSourceExpression();

        log.debug("Attempting to parse lineage information from the source expression for table " + datasetTable.getName() + " in semantic model " + dataset.getName() + "(" + dataset.getId() + ")");

        DataSourceExpressionInfo sourceInfoForExpression;

        if (datasetTable.isDirectLake()) {
            sourceInfoForExpression = handleDirectLakeSource(datasetTable, parameterValues, tableExpression);
        } else {
            sourceInfoForExpression = parseSourceInfoAndLogWarnings(datasetTable.getName(), tableExpression);
        }

        sourceInfoForExpression = handleParameters(datasetTable.getName(), parameterValues, sourceInfoForExpression, tableExpression);

        logUnsupportedOperationsMessages(sourceInfoForExpression, datasetTable.getName(), tableExpression);

        // Recorded before source resolution, so entered-data tables are flagged even though they
        // have no external source.
        addNullableBooleanLiteralToModel(tableResource, azureCommonTerms.isEnteredDataTable(), sourceInfoForExpression.isEnteredData());

        String sourceKeyId = resolveSourceColumnsFromParsedExpression(config, tenantId, dataset, connectionCache, collectedDatabases, datasourceInfoByKey, dataflowInfo,
                datasetColumnResources, datasetTable, sourceInfoForExpression, datasourceMappingValues, selectResolutionContextFactory, tablesByName, mintFactory);

        // Hold on to a record of which semantic models are missing sources
        if (sourceKeyId == null && !sourceInfoForExpression.isEnteredData()) {
            // Entered-data tables are excluded because they never have an external source.
            semanticModelsMissingSources.add(dataset.getId());
        }
    }

    /**
     * Does not parse the expression. It only warns and returns an empty info object, so the table
     * gets no column-level lineage from this collector. Subclasses can override this to supply
     * DirectLake handling.
     */
    protected DataSourceExpressionInfo handleDirectLakeSource(DatasetTable datasetTable,
                                                              Map<String, ParameterDefinition> parameterValues, String tableExpression) {
        DataSourceExpressionInfo directLakeSourceInfo = new DataSourceExpressionInfo();
        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "DirectLake source detected for table \"" + datasetTable.getName() + "\". DirectLake sources are not supported for column-level lineage in Power BI. See the Microsoft Fabric collector for Fabric lineage support.");
        return directLakeSourceInfo;
    }

    private DataSourceExpressionInfo parseSourceInfoAndLogWarnings(String tableName, String tableExpression) {
        DataSourceExpressionInfo sourceInfoForExpression = PowerBIExpressionParser.parseSourceExpression(tableExpression, getEventReporter());

        if (!sourceInfoForExpression.getParserWarnings().isEmpty()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "One or more warnings occurred while parsing the source expression for table " + tableName
                    + ", lineage may be missing for this table or some of its columns. Table expression: " + tableExpression, "See the log for more information.");
            // One summary warning is followed by one warning per parser message, so each problem
            // is reported separately.
            sourceInfoForExpression.getParserWarnings().forEach(w -> getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "A problem occurred while parsing the source expression for table " + tableName + ": " + w));
        }
        return sourceInfoForExpression;
    }

    private void logUnsupportedOperationsMessages(DataSourceExpressionInfo sourceInfoForExpression, String tableName, String tableExpression) {
        // Null is tolerated here, although the callers shown always pass a non-null info.
        if (sourceInfoForExpression != null && sourceInfoForExpression.unsupportedOperationsDetected()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "One or more Power BI M Query operations which are currently unsupported were found in the source expression for table \"" + tableName + "\", unable to catalog column-level lineage for this table, attempting to catalog table-level lineage instead. Table expression: " + tableExpression, "See the log for more information.");
            sourceInfoForExpression.getUnsupportedOperations().forEach(o -> getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unsupported operation found in the source expression for table \"" + tableName + "\": " + o));
        }
    }

    /**
     * Tries three sources in order: a data source key from the expression, a reference to another
     * table in the same model, or nothing. Returns the data source key or the matched table name,
     * or null when neither resolved. A non-null key is returned even if no data source was
     * cataloged for it, so the caller does not treat that table as missing a source.
     */
    private String resolveSourceColumnsFromParsedExpression(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Map<String, DataSourceInfo> datasourceInfoByKey, Map<String, DataflowInfo> dataflowInfo, Map<String, Resource> datasetColumnResources, DatasetTable datasetTable, DataSourceExpressionInfo sourceInfoForExpression, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {
        String sourceKeyId = sourceInfoForExpression.getDataSourceKey();
        if (sourceKeyId != null) {
            // We were able to parse the data source key from the source expression
            log.debug("Using data source key " + sourceKeyId + " to find data source information for table " + datasetTable.getName());

            // Find the matching data source information from the semantic model data sources
            DataSourceInfo sourceInfo = null;
            // Effectively final copy for the lambda, because sourceKeyId is reassigned in the
            // other-table branch.
            String finalSourceKeyId = sourceKeyId;
            // Matching ignores case. Entries without a datasource or identifying info are skipped.
            // If several entries match, findAny may return any one of them.
            Optional<DataSourceInfo> datasourceInfo = datasourceInfoByKey.values().stream()
                    .filter(dataSource -> dataSource.datasource != null && dataSource.datasource.getDataSourceIdentifyingInfo() != null &&
                            finalSourceKeyId.equalsIgnoreCase(dataSource.datasource.getDataSourceIdentifyingInfo())).findAny();
            if (datasourceInfo.isPresent()) {
                log.debug("Found a matching Power BI Datasource from the semantic model data sources using key " + sourceKeyId);
                sourceInfo = datasourceInfo.get();
            }

            // Find the matching Power BI table in the dataflow, using the source table name in the parsed expression to find it
            if (dataflowInfo != null && dataflowInfo.containsKey(sourceKeyId) && sourceInfoForExpression.isCompleteDataflowSource()) {
                // Get the dataflow tables
                DataflowInfo dataflow = dataflowInfo.get(sourceKeyId);
                // For a dataflow source, the query name is the name of the table inside the
                // dataflow.
                String dataflowTableName = sourceInfoForExpression.getQueryName();
                PowerBITable matchingDataflowTable = (PowerBITable) dataflow.getDataflowTables().get(dataflowTableName);
                // If we are unable to find the source table, there isn't necessarily an error
                if (matchingDataflowTable != null) {
                    // We know that the source table is a dataflow
                    // Assign the dataflow columns as the source columns for the Power BI table
                    assignTargetColumnsFromSourceColumns(config, tenantId, sourceInfoForExpression.getDataflowId(), datasetColumnResources, matchingDataflowTable, sourceInfoForExpression, datasetTable, mintFactory);
                } else if (!sourceInfoForExpression.isNewTableFromJoin()) {
                    // Tables created by a join do not exist in the dataflow, so a missing match is
                    // only reported for other tables.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to find dataflow source table for semantic model table " + datasetTable.getName() + " in dataflow with id " + dataflow.getDataflowId() + ". This may occur if the semantic model is out of date with the dataflow. The source table cannot be cataloged.");
                    log.debug("Table expression: " + datasetTable.getSourceExpression());
                }

                // Runs whether or not the dataflow table was found, so columns from merges or
                // custom steps still get lineage.
                addSourceColumnsFromMergeOrCustom(config, tenantId, dataset.getId(), datasetColumnResources, sourceInfoForExpression, datasetTable, mintFactory);

            } else {
                Datasource datasource;
                if (sourceInfo == null) {
                    log.debug("Unable to find a matching Power BI data source for table \"" + datasetTable.getName() + "\" in semantic model "
                            + dataset.getName() + " while using key from source " + sourceKeyId +
                            ". This may occur if the data source or a sourced dataflow has been deleted from the semantic model, or the format or type of the source expression is currently unsupported." +
                            " Attempting to collect the data source using only the table source expression, but there may not be enough information to do so." +
                            "If the table source is not cataloged due to this issue, check the semantic model in Power BI and make sure no errors or warnings are showing, " +
                            "such as \"One or more cloud data sources for this semantic model have been deleted.\" and fix problems there if so. See the log for more information. Table details: " + datasetTable);
                    // With no matching model data source, a stand-alone Datasource is built from
                    // the parsed type alone. It is only used when that type is a database, file or
                    // ODBC type.
                    datasource = new Datasource();
                    datasource.setDatasourceType(sourceInfoForExpression.getDataSourceType());
                } else {
                    datasource = sourceInfo.datasource;
                }

                // A matched model data source is always used. A Datasource built only from the
                // parsed type must be of a type that can be resolved from the expression itself.
                if (sourceInfo != null || datasource.isDatabaseType() || datasource.isFileSourceType() || datasource.isOdbcType()) {
                    // Collect the source, table and columns
                    Resource tableResource = collectPowerBITable(config, tenantId, dataset.getId(), datasetTable.getName(), datasetTable.isCalculatedTable(), mintFactory);
                    Resource sourceResource = collectSourceAndTable(config, tenantId, dataset.getId(), tableResource, connectionCache, collectedDatabases,
                            datasource, datasetColumnResources, sourceInfoForExpression, datasetTable, datasourceMappingValues,
                            selectResolutionContextFactory, mintFactory);

                    // Only a matched model data source with a cataloged resource can be linked. A
                    // Datasource built from the parsed type has no resource to link from.
                    if (sourceResource != null && sourceInfo != null && sourceInfo.dataSourceResource != null) {
                        // Add the source to the Power BI data source
                        getCatalogModel().add(sourceInfo.dataSourceResource, getAzureCommonTerms().hasTabularDataSource(), sourceResource);
                    } else if (sourceResource == null) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve the data source information from the source expression for table " + datasetTable.getName() + " using the Data Source with key " + sourceKeyId + ", tables and columns for this source will not be cataloged. Table details: " + datasetTable, "This is likely due to a currently unsupported source expression, or an unknown DSN value. See the log for more information.");
                    }

                    // Add the source columns from joins, etc.
                    addSourceColumnsFromMergeOrCustom(config, tenantId, dataset.getId(), datasetColumnResources, sourceInfoForExpression, datasetTable, mintFactory);
                }
            }
        } else if (sourceInfoForExpression.getOtherSourceToken() != null && !sourceInfoForExpression.getOtherSourceToken().equals(datasetTable.getName())) {
            // Attempt to identify whether this table's source is another table in the Power BI semantic model
            log.debug("Attempting to use \"" + sourceInfoForExpression.getOtherSourceToken() + "\" as a reference to another semantic model source table for table " + datasetTable.getName() + " in semantic model " + dataset.getName() + ".");
            // Find the table matching the source expression token
            PowerBITable sourceTable = tablesByName.get(sourceInfoForExpression.getOtherSourceToken());
            // The token was already checked against this table's own name, so a table is never
            // recorded as its own source.
            if (sourceTable != null) {
                // Returning the token makes the caller treat this table as having a source.
                sourceKeyId = sourceInfoForExpression.getOtherSourceToken();
                assignTargetColumnsFromSourceColumns(config, tenantId, dataset.getId(), datasetColumnResources, sourceTable, sourceInfoForExpression, datasetTable, mintFactory);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to find matching source semantic model source table for table \"" + datasetTable.getName() + "\" in semantic model " + dataset.getName() + "(" + dataset.getId() + "), the source expression type for this table may be currently unsupported. Table details: " + datasetTable);
            }
        } else {
            // Returns null here, so the caller counts the table as missing a source unless it is
            // entered data.
            log.debug("No source information was parsed from the source expression for table \"{}\" in semantic model {}.", datasetTable.getName(), dataset.getName());
        }
        return sourceKeyId;
    }

    /**
     * Links target columns to source columns by name, or falls back to one table-level link when
     * unsupported operations make column mapping unreliable. Does nothing if either table has no
     * column list. The target map is keyed by target column name.
     */
    private void assignTargetColumnsFromSourceColumns(PowerBiCollectorConfig config, String tenantId, String sourceParentId, Map<String, Resource> targetTableColumns, PowerBITable sourceTable, DataSourceExpressionInfo sourceInfoForExpression, PowerBITable targetTable, MintFactory mintFactory) {
        PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        Map<String, PowerBIColumn> sourceColumnsByName = buildColumnLookupMap(sourceTable);
        if (targetTable.getColumns() != null && sourceTable.getColumns() != null) {
            if (!sourceInfoForExpression.unsupportedOperationsDetected()) {
                targetTableColumns.forEach((targetColumnName, targetColumn) -> {
                    // Columns added by the expression have no counterpart in the source table.
                    // Their lineage, if any, comes from the merge or custom-column handling.
                    if (!sourceInfoForExpression.columnWasAdded(targetColumnName)) {
                        // Find the matching column in the source table, using the original column name from the expression
                        List<String> sourceColumnNames = sourceInfoForExpression.getSourceColumnNames(targetColumnName);
                        // One target column can come from several source columns. Names missing
                        // from the source table are skipped.
                        sourceColumnNames.forEach(originalColumnName -> {
                            PowerBIColumn sourceColumn = sourceColumnsByName.get(originalColumnName);
                            if (sourceColumn != null) {
                                Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator, tenantId, sourceParentId, sourceTable.getName(), sourceColumn.getName(), mintFactory, config));
                                catalogModel.add(targetColumn, KosTerms.sourcedDataFrom, sourceColumnResource);
                            }
                        });
                    }
                });
            } else {
                log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", targetTable.getName());
                Resource targetTableResource = getCatalogModel().createResource(getPowerBITableIri(generator, tenantId, sourceParentId, targetTable.getName(), mintFactory, config));
                Resource sourceTableResource = getCatalogModel().createResource(getPowerBITableIri(generator, tenantId, sourceParentId, sourceTable.getName(), mintFactory, config));
                catalogModel.add(targetTableResource, KosTerms.sourcedDataFrom, sourceTableResource);
            }
        }
    }

    /**
     * Applies parameter values to the parsed source info. Parameters that replace the whole source
     * are applied first, and their keys are collected. This lets the later SQL check tell a
     * parameter that already supplied the source apart from one that holds the SQL text. For
     * example, if the SQL expression is the name SqlQuery and parameters map SqlQuery to a query,
     * the SQL becomes that query. Any parameter references inside it are then replaced from
     * parameterValues.
     */
    private DataSourceExpressionInfo handleParameters(String tableName, Map<String, ParameterDefinition> parameterValues,
                                                      DataSourceExpressionInfo sourceInfo, String expression) {
        // Check if we have parameter values for the source information
        // Keep track of the parameter keys which were replaced directly with source parameter values,
        // so that they aren't checked later to see if their values supply the SQL statement
        Set<String> fullSourceParameterKeys = new HashSet<>();
        DataSourceExpressionInfo updatedSourceInfo = replaceFullSourceParameters(tableName, sourceInfo, expression, parameterValues, fullSourceParameterKeys);
        replaceParameterValues(tableName, updatedSourceInfo, parameterValues, fullSourceParameterKeys);

        if (!updatedSourceInfo.getParameters().isEmpty()) {
            // Check if the SQL expression is a parameter
            String sqlExpression = updatedSourceInfo.getSqlExpression();
            if (sqlExpression != null && updatedSourceInfo.getParameters().containsKey(sqlExpression) &&
                    !fullSourceParameterKeys.contains(sqlExpression)) {
                // Use the parameter value as the SQL expression
                log.debug("The source table custom SQL statement for table \"{}\" is a parameter, using the parameter value \"{}\" as the SQL expression for the table.",
                        tableName, (updatedSourceInfo.getParameters().get(sqlExpression)));
                // Only the SQL text is replaced here. Parameter references inside the new query
                // are substituted on the next line.
                updatedSourceInfo.setSqlExpression(updatedSourceInfo.getParameters().get(sqlExpression).getValue());
                String parametersReplacedQuery = replaceParametersInQuery(updatedSourceInfo.getSqlExpression(), parameterValues);
                updatedSourceInfo.setSqlExpression(parametersReplacedQuery);
            }
        }
        return updatedSourceInfo;
    }
}
