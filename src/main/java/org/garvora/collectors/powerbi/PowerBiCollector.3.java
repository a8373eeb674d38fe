package org.garvora.collectors.powerbi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfo;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfoDataset;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDependentTable;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.collectors.powerbi.parsing.ColumnTransform;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.ParameterDefinition;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;

@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {

    /**
     * Resolves a dataflow table dependency by linking upstream and downstream dataflows and linking
     * originating columns and downstream columns.
     *
     * @param config the collector configuration
     * @param tenantId the tenantId
     * @param dataflowInfo the dataflow metadata information
     * @param dataflow the dataflow information
     * @param dataflowDependency the dataflow dependency structure
     * @param mintFactory the mint factory to use for catalog generation
     */
    private void resolveDataflowTableDependency(final PowerBiCollectorConfig config, final String tenantId,
            final Map<String, DataflowInfo> dataflowInfo, final DataflowInfo dataflow,
            final DataflowDependentTable dataflowDependency,
            final MintFactory mintFactory) {

        // The resolved flag is set before any recursion, so a dependency is handled at most once.
        // This also stops a cycle of dataflows that depend on each other from recursing forever.
        // Clear it only if another cycle guard replaces it.
        if (!dataflowDependency.isResolved()) {
            dataflowDependency.setResolved(true);

            final AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
            // The upstream dataflow is looked up by source model id, while its resource is coined
            // from the source dataflow id.
            final DataflowInfo parentInfo = dataflowInfo.get(dataflowDependency.getSourceModelId());

            if (parentInfo != null) {
                final Resource parentDataflowResource =
                    coinPowerBIObjectUri(config, tenantId, dataflowDependency.getSourceDataflowId(), PowerBIObjectType.Dataflow, mintFactory);

                final Resource childDataflowResource =
                    coinPowerBIObjectUri(config, tenantId, dataflow.getDataflowId(), PowerBIObjectType.Dataflow, mintFactory);

                // The dataflow-to-dataflow dependency is recorded even when the upstream table
                // turns out to be missing below.
                catalogModel.add(childDataflowResource, azureCommonTerms.isDependentOn(), parentDataflowResource);

                if (parentInfo.getDataflowTables().containsKey(dataflowDependency.getSourceTableName())) {

                    if (parentInfo.getDataflowTableDependencies().containsKey(dataflowDependency.getSourceTableName())) {
                        final DataflowDependentTable parentDependency = parentInfo.getDataflowTableDependencies()
                            .get(dataflowDependency.getSourceTableName());

                        // The upstream dependency is resolved first, so its table has already
                        // taken columns from its own parent before they are read and copied below.
                        // In a chain A -> B -> C, resolving C first fills B from A, then fills C
                        // from B.
                        resolveDataflowTableDependency(config, tenantId, dataflowInfo, parentInfo, parentDependency, mintFactory);
                    }

                    final PowerBITable parentTable = parentInfo.getDataflowTables().get(dataflowDependency.getSourceTableName());
                    final PowerBITable childTable = dataflow.getDataflowTables().get(dataflowDependency.getTableName());

                    // With no parent columns, no column links are written and the child's columns
                    // stay as they were.
                    if (!parentTable.getColumns().isEmpty()) {
                        parentTable.getColumns().forEach(attributeColumn -> {
                            if (attributeColumn.getName() != null) {
                                Resource parentColumnResource =
                                    collectPowerBIColumn(config, tenantId, dataflowDependency.getSourceDataflowId(),
                                        dataflowDependency.getSourceTableName(), attributeColumn.getName(),
                                        attributeColumn.getDataType(), mintFactory);
                                final Resource childColumnResource =
                                    collectPowerBIColumn(config, tenantId, dataflow.getDataflowId(), dataflowDependency.getTableName(),
                                        attributeColumn.getName(), attributeColumn.getDataType(), mintFactory);
                                catalogModel.add(childColumnResource, KosTerms.sourcedDataFrom, parentColumnResource);
                                // The child table resource is collected again for every named
                                // column, so each child column is attached to its table.
                                Resource tableResource = collectPowerBITable(config,
                                    tenantId,
                                    dataflow.getDataflowId(),
                                    dataflowDependency.getTableName(),
                                    false,
                                    mintFactory);
                                catalogModel.add(tableResource, KosTerms.hasColumn, childColumnResource);
                            } else {
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                    "A column in table " + parentTable.getName() + " in Dataflow " + dataflowDependency.getSourceDataflowId() +
                                        " has a null name coming from the metadata results. This column will not be written to the catalog, and " +
                                        "column lineage for this column will be skipped.");
                            }
                        });
                        // The child table takes the parent's column list. Any later dependency
                        // that reads this table as its parent then sees these columns. That is why
                        // the recursion above runs before this step.
                        childTable.setColumns(parentTable.getColumns());
                    }


                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to find table in upstream dataflow with workspace/dataflow id " + dataflowDependency.getSourceModelId() +
                            " and table name " + dataflowDependency.getSourceTableName() + ", for downstream workspace/dataflow id" +
                            dataflow.getDataflowId() + " and table name " + dataflowDependency.getTableName());
                }

            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to find upstream dataflow with workspace/dataflow id " + dataflowDependency.getSourceModelId() +
                        ", for downstream workspace/dataflow id" + dataflow.getDataflowId());
            }

        }

    }

    /**
     * This is an independent method which collects source columns and adds them to the table column as either a calculation target or sources
     * data from relationship.
     *
     * @param config the collector configuration
     * @param tenantId the tenantId
     * @param dataflowId - the dataflow id
     * @param tableColumnResources - the collection of destination table columns
     * @param tableQueryExpression - the query expression which was parsed from the m script
     * @param table - the PowerBI table descriptor
     * @param mintFactory the mint factory to use when generating a catalog
     */
    private void addSourceColumnsFromMergeOrCustom(final PowerBiCollectorConfig config, final String tenantId, final String dataflowId,
                                                   final Map<String, Resource> tableColumnResources,
                                                   final DataSourceExpressionInfo tableQueryExpression,
                                                   final PowerBITable table,
                                                   final MintFactory mintFactory) {
        final PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        // If the expression contains unsupported operations, no column in the table gets merge,
        // custom or join lineage. Partial lineage is never written.
        if (table.getColumns() != null && !tableQueryExpression.unsupportedOperationsDetected()) {
            table.getColumns().forEach(attributeColumn -> {
                if (attributeColumn.getName() != null) {
                    final ColumnTransform column = tableQueryExpression.findColumn(attributeColumn.getName());
                    final Resource columnResource = tableColumnResources.get(attributeColumn.getName());
                    // A column missing from the expression, or without a destination resource,
                    // gets no custom or merge lineage here. It can still get join lineage below.
                    if (column != null && columnResource != null) {
                        // Source columns of a custom column are taken from this same table. A
                        // custom column without an expression gets no lineage and no expression
                        // typing.
                        if (column.isCustom()) {
                            if (column.getExpression() != null) {

                                if (column.getSourceColumns() != null) {
                                    column.getSourceColumns().forEach(col -> {
                                        final Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator,
                                                tenantId, dataflowId, table.getName(), col, mintFactory, config));
                                        catalogModel.add(columnResource, KosTerms.calculatesValueFrom, sourceColumnResource);
                                    });
                                }

                                catalogModel.add(columnResource, RDF.type, KosTerms.ExpressionColumn);
                                catalogModel.add(columnResource, KosTerms.expressionFormula, column.getExpression());
                            }
                        } else if (column.isMerged()) {
                            column.getSourceColumns().forEach(col -> {
                                final Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator,
                                        tenantId, dataflowId, column.getSourceTable(), col, mintFactory, config));
                                catalogModel.add(columnResource, KosTerms.sourcedDataFrom, sourceColumnResource);
                            });
                        }
                    }

                    // note, that the default is to attempt to carry columns built on joins over as if they are built on relationships
                    if (tableQueryExpression.isNewTableFromJoin() && (column == null || (!column.isMerged() && !column.isCustom()))) {
                        // An unknown column falls back to the same-named column of the join's
                        // table. For example, a column "Region" with no transform is sourced from
                        // "Region" in the table named by the expression.
                        final List<String> sourceColumnNames = column != null ? column.getSourceColumns() : List.of(attributeColumn.getName());

                        // A plain column whose transform lists no source columns gets no join
                        // lineage, only a warning.
                        if (!sourceColumnNames.isEmpty()) {
                            sourceColumnNames.forEach(columnName -> {
                                final Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator,
                                        tenantId, dataflowId, tableQueryExpression.getTableName(), columnName, mintFactory, config));
                                catalogModel.add(columnResource, KosTerms.sourcedDataFrom, sourceColumnResource);
                            });
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                    "A column in table " + table.getName() + " in Dataflow " + dataflowId +
                                            " has a null name coming from the dataflow APIs. This column will not be written to the catalog, " +
                                            "and column lineage for this column will be skipped.");
                        }
                    }

                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "A column in table " + table.getName() + " in Dataflow " + dataflowId +
                                    " has a null name coming from the metadata results. This column will not be written to the catalog " +
                                    "and no lineage will be cataloged for the column.");
                }
            });
        }
    }

    /**
     * This method will source information from a pre-scanned set of workspace metadata to catalog into Open KOS.
     *
     * @param config the collector configuration.
     * @param tenantId the tenantId
     * @param group - the group (PowerBI workspace) to catalog
     * @param dataflowInfo - the dataflow metadata
     * @param connectionCache - the database connection cache to provide connections for schema setting queries
     * @param collectedDatabases - the set of databases which have been collected.
     * @param workspaceMetadata - the workspace scan results
     * @param datasourceMappingValues the datasource mapping values
     * @param selectResolutionContextFactory the context factory for resolving select statements
     * @param semanticModelsMissingSources semantic models that need to be fetched indicating missing sources
     * @param mintFactory the mint factory to use for generating
     */
    protected void collectMetadataFromWorkspaceScan(final PowerBiCollectorConfig config, final String tenantId, final Group group,
                                                    final Map<String, DataflowInfo> dataflowInfo,
                                                    final DatabaseConnectionCache connectionCache,
                                                    final Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                    final WorkspaceInfo workspaceMetadata,
                                                    final List<DatasourceMappingValue> datasourceMappingValues,
                                                    final SelectResolutionContext.Factory selectResolutionContextFactory,
                                                    final Set<String> semanticModelsMissingSources,
                                                    final MintFactory mintFactory) {
        // If the workspace cannot be collected, nothing from this scan is cataloged for it.
        final Resource groupResource = collectPowerBIObject(config, tenantId, group, mintFactory);
        if (groupResource != null) {
            final AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

            final Map<String, DataSourceInfo> datasourceInfoByKey = new HashMap<>();
            final Map<String, Resource> datasourceById = new HashMap<>();

            // The datasource list is built from the scan-wide instances for every workspace, not
            // from the current workspace. Both maps are shared across workspaces, so a dataset can
            // resolve a datasource declared under any workspace of the scan.
            workspaceMetadata.getWorkspaces().forEach(workspace -> {
                final List<Datasource> datasources = new ArrayList<>();
                datasources.addAll(workspaceMetadata.getDatasourceInstances());
                datasources.addAll(workspaceMetadata.getMisconfiguredDatasourceInstances());

                datasources.forEach(dataSource -> {
                    // A datasource without an id cannot be keyed. It is reported and skipped for
                    // every workspace.
                    if (dataSource.getDatasourceId() == null) {
                        getEventReporter().reportWarning("A datasource for workspace " + workspace.getId() + " has a null ID. This datasource will " +
                                "not be written to the catalog: " + dataSource.getName());
                    } else {
                        // Each datasource id is collected once across all workspaces of the scan.
                        // If collectDataSource returns null, HashMap.computeIfAbsent stores no
                        // mapping, so a later workspace tries the same id again. The info entry is
                        // still written, with a null resource.
                        datasourceById.computeIfAbsent(dataSource.getDatasourceId(), k -> {
                            final Resource dataSourceResource = collectDataSource(config, tenantId, dataSource, mintFactory);

                            final String key = dataSource.getDatasourceId();

                            if (key != null) {
                                final DataSourceInfo info = DataSourceInfo.builder()
                                    .datasource(dataSource)
                                    .dataSourceResource(dataSourceResource)
                                    .build();
                                log.debug("Found datasource in scanned table metadata with id " + key +
                                    " and using identifying info for table matches: " + dataSource.getDataSourceIdentifyingInfo() +
                                    " for workspace " + workspace.getName() + " (" + workspace.getId() + ").");
                                datasourceInfoByKey.put(key, info);

                                // The datasource is still registered when its identifying info is
                                // missing, so lineage from dataset usages to it is kept.
                                if (dataSource.getDataSourceIdentifyingInfo() == null) {
                                    getEventReporter().reportWarning("Unable to determine datasource key information for datasource with id " +
                                            dataSource.getDatasourceId() + " and type: \"" + dataSource.getDatasourceType() +
                                            "\". This source may be a currently unsupported type. Datasource details: " + dataSource);
                                }
                            } else {
                                getEventReporter().reportWarning("A datasource had a null id value, this will be skipped");
                            }

                            return dataSourceResource;
                        });
                    }
                });

                // Null dataset entries in the scan result are skipped.
                workspace.getDatasets().stream()
                    .filter(Objects::nonNull)
                    .forEach(dataset -> {
                        reportSchemaRetrievalErrorIfPresent(getEventReporter(), dataset);
                        final Resource datasetResource = collectDatasetWithUpstreamSources(config,
                                tenantId,
                                datasourceInfoByKey,
                                dataflowInfo,
                                connectionCache,
                                collectedDatabases,
                                dataset,
                                datasourceMappingValues,
                                selectResolutionContextFactory,
                                semanticModelsMissingSources,
                                mintFactory
                        );
                        // A dataset that could not be collected gets no workspace link,
                        // dependents, schedule, endorsement or definition fetch.
                        if (datasetResource != null) {
                            catalogModel.add(groupResource, azureCommonTerms.hasSemanticModel(), datasetResource);
                            collectDependentDatasets(config, tenantId, dataset, mintFactory);
                            // add schedule
                            collectRefreshScheduleFromScan(dataset, datasetResource);
                            collectEndorsementFromScan(dataset, datasetResource);

                            // The semantic model definition is fetched only when needed, because
                            // the fetch is expensive. It runs after
                            // collectDatasetWithUpstreamSources, which received the same
                            // semanticModelsMissingSources set.
                            if (requiresSemanticModelDefinition(dataset, semanticModelsMissingSources)) {
                                log.debug("Dataset {} requires semantic model definition (DirectLake, calculation groups or missing lineage detected). Fetching semantic model definition.", dataset.getId());
                                harvestDetailsFromSemanticModelDefinition(config, tenantId, workspace.getId(), dataset.getId(), semanticModelsMissingSources, mintFactory);
                            } else {
                                log.debug("Dataset {} does not require semantic model definition. Skipping expensive semantic model definition fetch.", dataset.getId());
                            }
                        }
                    });

                workspace.getDataflows().forEach(dataflow -> {
                    // The object id is used when the id is null.
                    final String id = dataflow.getId() != null ? dataflow.getId() : dataflow.getObjectId();
                    // Only a URI is coined here, for the same id and type used when linking
                    // dataflows. This lets schedule and endorsement attach to that same resource.
                    final Resource dataflowResource = coinPowerBIObjectUri(config, tenantId, id, PowerBIObjectType.Dataflow, mintFactory);
                    collectRefreshScheduleFromScan(dataflow, dataflowResource);
                    collectEndorsementFromScan(dataflow, dataflowResource);
                });

                workspace.getReports().forEach(report -> {
                    final String id = report.getId() != null ? report.getId() : report.getObjectId();
                    final Resource reportResource = coinPowerBIObjectUri(config, tenantId, id, PowerBIObjectType.Report, mintFactory);
                    collectEndorsementFromScan(report, reportResource);
                });


            });
        }
    }

    /**
     * This method will compile a dataset definition from the scan result and cataloged items from scan matched with dataflows of their respective
     * datasets.
     *
     * @param config the collector configuration
     * @param tenantId the tenantId.
     * @param datasourceInfoByKey - the datasources for the workspace
     * @param dataflowInfo - the dataflows for the workspace
     * @param connectionCache - the database connection cache
     * @param collectedDatabases - the set of databases which have been collected
     * @param dataset - the dataset metadata
     * @param datasourceMappingValues the datasource mapping values
     * @param selectResolutionContextFactory the context factory for resolving select statements
     * @param semanticModelsMissingSources semantic models that need to be fetched indicating missing sources
     * @param mintFactory the mint factory to use for generating
     * @return A resource to represent the dataset in the catalog.
     */
    private Resource collectDatasetWithUpstreamSources(final PowerBiCollectorConfig config,
                                                                final String tenantId,
                                                                final Map<String, DataSourceInfo> datasourceInfoByKey,
                                                                final Map<String, DataflowInfo> dataflowInfo,
                                                                final DatabaseConnectionCache connectionCache,
                                                                final Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                               final WorkspaceInfoDataset dataset,
                                                               final List<DatasourceMappingValue> datasourceMappingValues,
                                                               final SelectResolutionContext.Factory selectResolutionContextFactory,
                                                               final Set<String> semanticModelsMissingSources,
                                                               final MintFactory mintFactory) {

        // Returns null when the dataset cannot be collected, and the caller skips it.
        final Resource datasetResource = collectPowerBIObject(config, tenantId, dataset, mintFactory);
        if (datasetResource != null) {
            final AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
            final Map<String, ParameterDefinition> parameterValues;

            // Parameters are parsed only when the dataset has expressions and expression lineage
            // is enabled. Otherwise no parameter values come from expressions.
            if (!dataset.getExpressions().isEmpty() && !config.isDisableLineageFromExpressions()) {
                parameterValues = PowerBIExpressionParser.parseDatasetParameters(dataset.getName(), dataset.getExpressions(), getEventReporter(),
                    config.getMaxExpressionLength());
            } else {
                // This map must be mutable, because parameters found in the tables section are put
                // into it below.
                parameterValues = new HashMap<>();
            }

            // Regular and misconfigured datasource usages are linked the same way. An id with no
            // registered resource produces only a warning.
            dataset.getDatasourceUsages()
                .forEach(datasourceUsage -> {
                    final DataSourceInfo datasource = datasourceInfoByKey.get(datasourceUsage.getDatasourceInstanceId());
                    if (datasource != null && datasource.dataSourceResource != null) {
                        getCatalogModel().add(datasetResource, KosTerms.sourcedDataFrom, datasource.dataSourceResource);
                    } else {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to find data source with id " +
                            datasourceUsage.getDatasourceInstanceId() + " referenced by semantic model id " + dataset.getId() +
                            " and name " + dataset.getName() + ". Check the semantic model in PowerBI and ensure it is synced and " +
                            "refreshed with the sources.");
                    }
                });

            dataset.getMisconfiguredDatasourceUsages()
                    .forEach(datasourceUsage -> {
                        final DataSourceInfo datasource = datasourceInfoByKey.get(datasourceUsage.getDatasourceInstanceId());
                        if (datasource != null && datasource.dataSourceResource != null) {
                            getCatalogModel().add(datasetResource, KosTerms.sourcedDataFrom, datasource.dataSourceResource);
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to find data source with id " +
                                datasourceUsage.getDatasourceInstanceId() + " referenced by semantic model id " + dataset.getId() +
                                " and name " + dataset.getName() + ". Check the semantic model in PowerBI and ensure it is synced and " +
                                "refreshed with the sources.");
                        }
                    });

            // Upstream dataflows are linked by coined URI, whether or not they appear in the
            // collected dataflow info.
            dataset.getUpstreamDataflows().forEach(dataflowUsage -> {
                final Resource dataflowResource = coinPowerBIObjectUri(config, tenantId, dataflowUsage.getTargetDataflowId(), PowerBIObjectType.Dataflow,
                    mintFactory);
                getCatalogModel().add(datasetResource, azureCommonTerms.importsDataFrom(), dataflowResource);
            });

            final List<String> tablesToRemove = new ArrayList<>();

            if (!config.isDisableLineageFromExpressions()) {
                dataset.getTables().forEach(table -> {
                    final String tableExpression = table.getSourceExpression();
                    // A table is treated as a parameter only if its expression meets all of these:
                    // it is non-empty, within the configured maximum length, not a "let" query,
                    // not a calculated table, and it contains the IsParameterQuery marker.
                    if (!StringUtils.isEmpty(tableExpression) && (tableExpression.length() <= config.getMaxExpressionLength())
                            && !tableExpression.trim().startsWith("let")
                            && !table.isCalculatedTable()
                            && tableExpression.contains("IsParameterQuery")) {
                        final String parameterValue = PowerBIExpressionParser.parseParameter(tableExpression);
                        if (!StringUtils.isEmpty(parameterValue)) {
                            log.debug("Parsed semantic model parameter from tables section: {} = {} (original {})", table.getName(), parameterValue, tableExpression);
                            final ParameterDefinition paramDef = ParameterDefinition.builder()
                                .name(table.getName())
                                .value(parameterValue)
                                .build();

                            // A parameter found in the tables section replaces a same-named entry
                            // parsed from the dataset expressions.
                            parameterValues.put(table.getName(), paramDef);

                            // if the table has no columns,
                            // flag the table for parameter-ization of the result
                            if (table.getColumns().isEmpty()) {
                                log.debug("removing table {} from tables list as it presents as a parameter", table.getName());
                                tablesToRemove.add(table.getName());
                            }
                        }
                    }
                });
            }

            if (!tablesToRemove.isEmpty()) {
                log.debug("Found " + tablesToRemove.size() + " table(s) that are actually parameters in the semantic model \"" + dataset.getName() + "\" ("
                        + dataset.getId() + "). Moving these to the parameter list.");

                // Parameter tables are removed here, before the lookup map is built and the tables
                // are walked. This keeps them out of column, source and measure collection.
                // Removal matches by name, so every table carrying a removed name is dropped.
                dataset.setTables(dataset.getTables().stream().filter(t -> !tablesToRemove.contains(t.getName())).collect(Collectors.toList()));
            }

            // Built after parameter tables are removed, so the lookup holds only real tables.
            final Map<String, DatasetTable> tablesByName = buildTableLookupMap(dataset);

            dataset.getTables().forEach(table -> {
                // Columns are collected first, because their resources are the targets of the
                // source lineage collected next.
                final Map<String, Resource> datasetColumnResources = collectDatasetTableColumns(config, tenantId,
                    dataset, datasetResource, table, tablesByName, mintFactory);

                collectSourceForDatasetTable(config, tenantId, dataset, connectionCache, collectedDatabases,
                    datasourceInfoByKey, dataflowInfo, datasetColumnResources, table, parameterValues,
                    datasourceMappingValues, selectResolutionContextFactory, semanticModelsMissingSources,
                        tablesByName, mintFactory);

                collectDatasetTableMeasures(config, tenantId, dataset.getId(), table, tablesByName, mintFactory);
            });
        }

        return datasetResource;
    }

    /**
     * This method reports any schema retrieval error attached in the workspace scan result.
     *
     * @param eventReporter - the event reporter
     * @param dataset - the dataset to examine
     */
    private static void reportSchemaRetrievalErrorIfPresent(final EventReporter eventReporter, final WorkspaceInfoDataset dataset) {
        // A blank or whitespace-only error text is not reported.
        if (StringUtils.isNotBlank(dataset.getSchemaRetrievalError())) {
            eventReporter.reportWarning("Encountered schema retrieval error for dataset " + dataset.getName() +
                ": " + dataset.getSchemaRetrievalError());
        }
    }

}
