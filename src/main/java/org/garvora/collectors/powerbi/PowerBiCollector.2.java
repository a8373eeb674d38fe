package org.garvora.collectors.powerbi;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.powerbi.api.AbstractPowerBIApi;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.App;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.Dataflow;
import org.garvora.collectors.powerbi.model.Dataflows;
import org.garvora.collectors.powerbi.model.DatasetDataflowLinks;
import org.garvora.collectors.powerbi.model.Datasets;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.Datasources;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfo;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.collectors.powerbi.model.dataflow.DataflowQueryExpressions;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.mint.MintFactory;

/**
 * Writes Power BI workspaces, apps, semantic models, dataflows and their datasources into the
 * catalog model through the configured API.
 */
@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {

    private AbstractPowerBIApi api;

    /**
     * Dashboards and reports are collected without a group. Each is linked to the app only when
     * its collection returns a resource.
     */
    private void collectAppChildResources(final PowerBiCollectorConfig config, String tenantId, App app, Resource appResource, MintFactory mintFactory) {
        Dashboards appDashboards = api.getDashboardsInApp(app);
        if (appDashboards != null) {
            appDashboards.getValue().forEach(dashboard -> {
                Resource dashboardResource = collectDashboard(config, tenantId, null, dashboard, null, mintFactory);
                if (dashboardResource != null) {
                    getCatalogModel().add(appResource, KosTerms.hasMemberAnalyticalResource, dashboardResource);
                }
            });
        }

        Reports appReports = api.getReportsInApp(app);
        if (appReports != null) {
            appReports.getValue().forEach(report -> {
                Resource reportResource = collectReport(config, tenantId, null, report, mintFactory);
                if (reportResource != null) {
                    getCatalogModel().add(appResource, KosTerms.hasMemberAnalyticalResource, reportResource);
                }
            });
        }
    }

    private void collectDatasets(final PowerBiCollectorConfig config, String tenantId, Group group, Map<String, DataflowInfo> dataflowInfo, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = this.getAzureCommonTerms();
        Set<String> semanticModelsMissingSources = new HashSet<>();
        final Datasets datasets = api.getDatasetsInGroup(group);

        // Stays false unless the workspace scan returned at least one workspace. A null scan
        // result falls through silently to the per-dataset API path below. An empty scan result
        // also falls through, but only after the lineage warning.
        boolean collectedDatasets = false;
        if (group != null && group.getId() != null) {
            WorkspaceInfo workspaceMetadata = api.getMetadataForWorkspace(group.getId());
            if (workspaceMetadata != null) {
                if (!workspaceMetadata.getWorkspaces().isEmpty()) {
                    collectMetadataFromWorkspaceScan(config, tenantId, group, dataflowInfo, connectionCache, collectedDatabases, workspaceMetadata, datasourceMappingValues, selectResolutionContextFactory, semanticModelsMissingSources, mintFactory);
                    if (datasets != null) {
                        datasets.getValue().forEach(dataset -> {
                            // Only the URI is coined here, so this loop adds no type and no
                            // hasSemanticModel link to the group, unlike the per-dataset path
                            // below. It just layers descriptive properties onto the same URI.
                            Resource datasetResource = coinPowerBIObjectUri(config, tenantId, dataset.getId(), dataset.getType(), mintFactory);
                            this.addNullableStringLiteralToModel(datasetResource, KosTerms.description, dataset.getDescription());
                            this.addNullableResourceToModel(datasetResource, KosTerms.hasOwner, this.getAgentResource(dataset.getConfiguredBy()));
                            this.addNullableZonedDateTimeLiteralToModel(datasetResource, KosTerms.created, dataset.getCreatedDate());
                            this.collectUrlProperty(datasetResource, "dataset", dataset.getId(), KosTerms.externalUrl, dataset.getWebUrl());
                        });
                    }

                    collectedDatasets = true;
                } else {
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to retrieve table source metadata for workspace " + group.getName() + " (" + group.getId() + "), the metadata scan results from PowerBI are missing workspace information. Unable to harvest lineage for this workspace.", "See the log for more information.");
                }
            }
        }

        if (!collectedDatasets && datasets != null) {
            Resource groupResource = group == null ? null : collectPowerBIObject(config, tenantId, group, mintFactory);
            datasets.getValue().forEach(dataset -> {
                Resource datasetResource = collectPowerBIObject(config, tenantId, dataset, mintFactory);
                this.addNullableStringLiteralToModel(datasetResource, KosTerms.description, dataset.getDescription());
                this.addNullableResourceToModel(datasetResource, KosTerms.hasOwner, this.getAgentResource(dataset.getConfiguredBy()));
                this.addNullableZonedDateTimeLiteralToModel(datasetResource, KosTerms.created, dataset.getCreatedDate());

                if (datasetResource != null) {
                    if (groupResource != null) {
                        catalogModel.add(groupResource, azureCommonTerms.hasSemanticModel(), datasetResource);
                    }

                    this.collectUrlProperty(datasetResource, "dataset", dataset.getId(), KosTerms.externalUrl, dataset.getWebUrl());

                    // With no group, the datasource lookup is made with a null group id.
                    Datasources datasources = api.getDatasources(group != null ? group.getId() : null, dataset.getId());
                    if (datasources != null && datasources.getValue() != null) {

                        for (Datasource datasource : datasources.getValue()) {
                            String datasourceId = datasource.getDatasourceId();
                            // The datasource URI is coined from its id, so entries without one are
                            // skipped with a warning rather than written.
                            if (datasourceId != null) {
                                Resource datasourceResource = collectDataSource(config, tenantId, datasource, mintFactory);
                                this.getCatalogModel().add(datasetResource, KosTerms.sourcedDataFrom, datasourceResource);
                            } else {
                                String message = "A datasource for semantic model " + dataset.getName() + "(" + dataset.getId() + ") has a null ID. This datasource will not be written to the catalog: " + datasource.getName();
                                this.getEventReporter().reportWarning(message);
                            }
                        }
                    }
                }

            });
        }

        // Both collection paths reach this step. It needs a non-null dataflowInfo map and runs
        // only when the group produced at least one collected dataflow and has datasets. Both ends
        // are coined from the ids in the link, so a link is written even if that dataset or
        // dataflow was not collected in this run.
        if (group != null && !dataflowInfo.isEmpty() && datasets != null && !datasets.getValue().isEmpty()) {
            DatasetDataflowLinks datasetDataflowLinks = api.getDatasetDataflowLinks(group.getId());
            if (datasetDataflowLinks != null && datasetDataflowLinks.getValue() != null) {
                Arrays.stream(datasetDataflowLinks.getValue()).forEach(dataflowUsage -> {
                    Resource datasetResource = coinPowerBIObjectUri(config, tenantId, dataflowUsage.getDatasetObjectId(), PowerBIObjectType.Dataset, mintFactory);
                    Resource dataflowResource = coinPowerBIObjectUri(config, tenantId, dataflowUsage.getDataflowObjectId(), PowerBIObjectType.Dataflow, mintFactory);
                    this.getCatalogModel().add(datasetResource, azureCommonTerms.importsDataFrom(), dataflowResource);
                });
            }
        }
    }

    private Resource collectDataSource(PowerBiCollectorConfig config, String tenantId, Datasource datasource, MintFactory mintFactory) {
        Resource datasourceResource = coinPowerBIObjectUri(config, tenantId, datasource.getDatasourceId(), PowerBIObjectType.Datasource, mintFactory);

        // The RDF.type triple doubles as a "already written" marker. A datasource shared by
        // several semantic models or dataflows gets its title, local id and connection attributes
        // only once, and later calls just return the coined resource. Dropping this check would
        // add a fresh set of anonymous connection-attribute nodes on every call.
        if (!catalogModel.contains(datasourceResource, RDF.type)) {
            addJenaResourceToCatalog(datasourceResource);
            this.getCatalogModel().add(datasourceResource, KosTerms.localId, datasource.getDatasourceId());
            // Without a name, the title is built from the type extension and the identifying info
            // with a space added after each ";". For example, "Sql" with "server=a;database=b"
            // gives "Sql; server=a; database=b". Missing identifying info gives "Sql; ".
            this.addNullableStringLiteralToModel(datasourceResource, KosTerms.title, datasource.getName() != null ? datasource.getName() : datasource.getTypeForDatasourceTypeExtension() + "; " + (datasource.getDataSourceIdentifyingInfo() != null ? datasource.getDataSourceIdentifyingInfo().replaceAll(";", "; ") : ""));
            Resource type = this.getResourceForPowerBIType(PowerBIObjectType.Datasource);
            getCatalogModel().add(datasourceResource, RDF.type, type);
            collectDatasourcePowerBIProperties(datasource, datasourceResource);
        }
        return datasourceResource;
    }

    protected void collectDatasourcePowerBIProperties(Datasource datasource, Resource datasourceResource) {
        addNullableStringLiteralToModel(datasourceResource, PowerBiKosTerms.dataSourceType, datasource.getDatasourceType());

        if (datasource.getConnectionDetails() != null) {
            datasource.getConnectionDetails().forEach((key, value) -> {
                // One anonymous node per connection entry keeps each name paired with its value.
                Resource connectionAttributeResource = catalogModel.createResource();
                catalogModel.add(datasourceResource, PowerBiKosTerms.hasDataSourceConnectionAttribute, connectionAttributeResource);
                addNullableStringLiteralToModel(connectionAttributeResource, PowerBiKosTerms.attributeName, key);
                addNullableStringLiteralToModel(connectionAttributeResource, PowerBiKosTerms.attributeValue, value);
                catalogModel.add(connectionAttributeResource, RDF.type, PowerBiKosTerms.PowerBIDataSourceConnectionAttribute);
            });
        }
    }

    /**
     * Returns an empty map when there is no group or when no dataflows are returned.
     */
    protected Map<String, DataflowInfo> collectDataflows(PowerBiCollectorConfig config, String tenantId, Group group, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        Map<String, DataflowInfo> dataflowSummaries = new HashMap<>();
        if (group != null) {
            Dataflows dataflows = this.api.getDataflowsInGroup(group.getId());
            if (dataflows != null && !dataflows.getValue().isEmpty()) {
                dataflows.getValue().forEach(dataflow -> {
                    DataflowInfo dataflowInfo = collectDataflow(config, tenantId, group, connectionCache, collectedDatabases, dataflow, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                    if (dataflowInfo != null) {
                        // Key is "groupId/dataflowId", e.g. "g1/df7". Dataflows whose collection
                        // returned null are left out, so they take no part in dependency
                        // resolution or in the dataset-dataflow link step.
                        dataflowSummaries.put(group.getId() + "/" + dataflow.getId(), dataflowInfo);
                    }
                });
            } else if (dataflows == null) {
                String type;
                if (config.isUseServicePrincipalAuthentication()) {
                    type = "Service Principal";
                } else {
                    type = "User";
                }

                // The {} placeholders are filled by the logger with the workspace name and the
                // principal type.
                String message = "No dataflows were found for workspace {}. If this is unexpected, note that the dataflows API requires the {} to be added to the workspace with at least Contributer access, unless the --all-workspaces-and-apps option is used.";
                if (!config.isUseServicePrincipalAuthentication()) {
                    message = message + " Also ensure the App registration has at least Dataflow.Read.All permissions assigned in API permissions.";
                }

                log.debug(message, group.getName(), type);
            }
        }

        return dataflowSummaries;
    }

    private DataflowInfo collectDataflow(PowerBiCollectorConfig config, String tenantId, Group group, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Dataflow dataflow, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        this.getEventReporter().reportStatusUpdateInfo("Cataloging dataflow " + dataflow.getName());
        AzureCommonTerms azureCommonTerms = this.getAzureCommonTerms();
        // Stays null when the dataflow resource or its definition cannot be obtained. Datasources
        // are still collected when only the definition is missing.
        DataflowInfo dataflowInfo = null;
        Resource dataflowResource = collectPowerBIObject(config, tenantId, dataflow, mintFactory);
        if (dataflowResource != null) {
            Resource groupResource = collectPowerBIObject(config, tenantId, group, mintFactory);
            if (groupResource != null) {
                catalogModel.add(groupResource, azureCommonTerms.hasDataflow(), dataflowResource);
            }

            this.addNullableStringLiteralToModel(dataflowResource, KosTerms.description, dataflow.getDescription());
            this.addNullableResourceToModel(dataflowResource, KosTerms.hasOwner, this.getAgentResource(dataflow.getConfiguredBy()));


            DataflowDefinition definition = api.getDataflow(group.getId(), dataflow.getId());
            if (definition != null) {
                // The id is copied onto the definition before the summary is built from it.
                definition.setDataflowId(dataflow.getId());
                this.addNullableZonedDateTimeLiteralToModel(dataflowResource, KosTerms.lastModified, definition.getModifiedTime());
                dataflowInfo = definition.getDataflowSummaryInfo(config, this.getEventReporter(), dataflowResource);
                collectDataflowTables(config, tenantId, connectionCache, collectedDatabases, dataflow.getId(), dataflowResource, dataflowInfo, datasourceMappingValues, selectResolutionContextFactory, mintFactory);

                // Destinations are collected only for Gen2 dataflows.
                if (dataflow.isDataflowGen2()) {
                    collectDataflowGen2Destinations(config, mintFactory, tenantId, dataflowResource, definition, dataflowInfo);
                }
            }

            Datasources dataflowDatasources = api.getDataflowDatasources(group.getId(), dataflow.getId());
            if (dataflowDatasources != null && dataflowDatasources.getValue() != null) {
                Arrays.stream(dataflowDatasources.getValue()).forEach(datasource -> {
                    String datasourceId = datasource.getDatasourceId();
                    // Unlike the semantic model path, datasources without an id are skipped here
                    // without a warning.
                    if (datasourceId != null) {
                        Resource datasourceResource = collectDataSource(config, tenantId, datasource, mintFactory);
                        this.getCatalogModel().add(dataflowResource, KosTerms.sourcedDataFrom, datasourceResource);
                    }
                });
            }
        }

        return dataflowInfo;
    }

    /**
     * Requires a non-null dataflowInfo. Tables with an empty name are skipped with a warning.
     * Columns are indexed by name, so if two columns share a name the map keeps the last one.
     */
    protected void collectDataflowTables(PowerBiCollectorConfig config, String tenantId, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, String dataflowId, Resource dataflowResource, DataflowInfo dataflowInfo, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = this.getAzureCommonTerms();
        dataflowInfo.getDataflowTables().values().forEach(table -> {
            if (!StringUtils.isEmpty(table.getName())) {
                Resource tableResource = collectPowerBITable(config, tenantId, dataflowId, table.getName(), table.isCalculatedTable(), mintFactory);
                this.addNullableStringLiteralToModel(tableResource, KosTerms.description, table.getDescription());

                Map<String, Resource> tableColumnResources = new HashMap<>();
                table.getColumns().forEach(attributeColumn -> {
                    if (attributeColumn.getName() != null) {
                        Resource columnResource = collectPowerBIColumn(config, tenantId, dataflowId, table.getName(), attributeColumn.getName(), attributeColumn.getDataType(), mintFactory);
                        tableColumnResources.put(attributeColumn.getName(), columnResource);
                        catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
                        this.addNullableStringLiteralToModel(columnResource, KosTerms.description, attributeColumn.getDescription());
                    } else {
                        this.getEventReporter().reportWarning("A column in table " + table.getName() + " in Dataflow " + dataflowId + " has a null name coming from the metadata results. This column will not be written to the catalog.");
                    }
                });

                DataflowQueryExpressions dataflowExpressions = dataflowInfo.getQueryExpressions();
                DataSourceExpressionInfo tableDatasourceInfo = dataflowExpressions != null ? (DataSourceExpressionInfo) dataflowExpressions.getTableSources().get(table.getName()) : null;
                if (tableDatasourceInfo != null) {
                    String tableExpression = dataflowExpressions.getTableExpressions() != null ? (String) dataflowExpressions.getTableExpressions().get(table.getName()) : null;
                    if (tableExpression != null) {
                        // A new set is passed for each table, so nothing carries over between
                        // tables.
                        tableDatasourceInfo = replaceFullSourceParameters(table.getName(), tableDatasourceInfo, tableExpression, convertToParameterDefinitions(dataflowExpressions.getTableExpressions()), new HashSet<>());
                        this.addNullableStringLiteralToModel(tableResource, azureCommonTerms.sourceExpression(), tableExpression);
                    }

                    // getQueryExpressions() cannot be null here, because tableDatasourceInfo is
                    // only non-null when the expressions were found. Parameters are applied even
                    // when no table expression exists.
                    tableDatasourceInfo = handleParameters(table.getName(), dataflowInfo.getQueryExpressions().getParameters(), tableDatasourceInfo, tableExpression);

                    logUnsupportedOperationsMessages(tableDatasourceInfo, table.getName(), tableExpression);

                    this.addNullableBooleanLiteralToModel(tableResource, azureCommonTerms.isEnteredDataTable(), tableDatasourceInfo.isEnteredData());

                    Datasource datasource = new Datasource();
                    datasource.setDatasourceType(tableDatasourceInfo.getDataSourceType());
                    // Tables built from joins or entered data are not traced to an external
                    // source. They still reach addSourceColumnsFromMergeOrCustom below.
                    if (!tableDatasourceInfo.isNewTableFromJoin() && !tableDatasourceInfo.isEnteredData()) {
                        Resource tabularResource = collectSourceAndTable(config, tenantId, dataflowId, tableResource, connectionCache, collectedDatabases, datasource, tableColumnResources, tableDatasourceInfo, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                        // If the table cannot be traced to an external source, fall back to
                        // another table in the same dataflow named by otherSourceToken. The
                        // lineage warning is raised only when neither route resolves.
                        if (tabularResource == null) {
                            PowerBITable sourceTable = null;
                            if (tableDatasourceInfo.getOtherSourceToken() != null) {
                                sourceTable = (PowerBITable) dataflowInfo.getDataflowTables().get(tableDatasourceInfo.getOtherSourceToken());
                                if (sourceTable != null) {
                                    this.assignTargetColumnsFromSourceColumns(config, tenantId, dataflowId, tableColumnResources, sourceTable, tableDatasourceInfo, table, mintFactory);
                                }
                            }

                            if (sourceTable == null) {
                                this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve source information for table " + table.getName() + " in Dataflow " + dataflowId + " from the source table expression, the source tables and columns for this Power BI Table will not be collected. This may occur if this source expression is a partial parameter and not a table, or if the source expression could not be parsed or used a currently unsupported source type or transformation. Table source info: " + tableDatasourceInfo);
                            }
                        }
                    }

                    addSourceColumnsFromMergeOrCustom(config, tenantId, dataflowId, tableColumnResources, tableDatasourceInfo, table, mintFactory);
                } else if ((dataflowInfo.getDataflowTableDependencies() == null || !dataflowInfo.getDataflowTableDependencies().containsKey(table.getName())) && !dataflowInfo.isExpressionExceededMaximum()) {
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve the source table and column information for Power BI table " + table.getName() + " in dataflow " + dataflowId + ". The source expression for this table could not be found in the dataflow expression. There may be a currently unsupported transformation or source type used in Power BI for this table.");
                }

                // The table is linked to its dataflow even when its source could not be resolved.
                catalogModel.add(dataflowResource, KosTerms.hasTable, tableResource);
            } else {
                this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "A table in Dataflow " + dataflowId + " has a null name coming from the dataflow details results. This table will not be written to the catalog.");
            }

        });
    }

    /**
     * Each DataflowInfo must carry a non-null dependency map here. The whole map is passed so that
     * a dependency can resolve against any collected dataflow, keyed as "groupId/dataflowId".
     */
    private void resolveDependentDataflowColumns(PowerBiCollectorConfig config, String tenantId, Map<String, DataflowInfo> dataflowInfo, MintFactory mintFactory) {
        dataflowInfo.forEach((id, childDataflow) -> {
            childDataflow.getDataflowTableDependencies().values().forEach(dataflowDependency -> {
                resolveDataflowTableDependency(config, tenantId, dataflowInfo, childDataflow, dataflowDependency, mintFactory);
            });
        });
    }
}
