/*
 * Extends the generic Power BI collector so a Power BI tenant is cataloged with Microsoft Fabric
 * vocabulary, and adds lineage and metadata that only Fabric items carry. It reads two lookups
 * supplied at construction: Fabric database info grouped by host, and already-cataloged Fabric
 * resources keyed by id. The base collector runs its own pass first in each overridden hook, and
 * the Fabric-specific work follows. That extra work covers DirectLake and DirectQuery semantic
 * model tables, workspace scan metadata, Dataflow Gen2 CI/CD definitions and their destinations,
 * and field usage on report pages. All results are written as triples into the shared catalog
 * model. collectDataflows also adds its dataflows to the resource lookup, so lookups made later in
 * that run can resolve them.
 */
package org.garvora.collectors.microsoft.fabric.powerbi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AzureKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.azure.CalculatedTableIriParameters;
import org.garvora.azure.CalculatedTableMint;
import org.garvora.azure.LogicalColumn;
import org.garvora.azure.LogicalColumnIriParameters;
import org.garvora.azure.LogicalColumnMint;
import org.garvora.azure.LogicalTable;
import org.garvora.azure.LogicalTableIriParameters;
import org.garvora.azure.LogicalTableMint;
import org.garvora.azure.Measure;
import org.garvora.azure.MeasureIriParameters;
import org.garvora.azure.MeasureMint;
import org.garvora.collectors.azure.model.ReportType;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.api.MicrosoftFabricApi;
import org.garvora.collectors.microsoft.fabric.common.api.MicrosoftFabricCommonApi;
import org.garvora.collectors.microsoft.fabric.common.model.SemanticModelDefinition;
import org.garvora.collectors.microsoft.fabric.model.FabricDataflowDefinition;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.Item;
import org.garvora.collectors.microsoft.fabric.model.ReportDefinition;
import org.garvora.collectors.microsoft.fabric.model.ReportFieldInfo;
import org.garvora.collectors.microsoft.fabric.model.report.ColumnReference;
import org.garvora.collectors.microsoft.fabric.model.report.HierarchyLevelFieldReference;
import org.garvora.collectors.microsoft.fabric.model.report.PbirQueryState;
import org.garvora.collectors.microsoft.fabric.model.report.PbirVisual;
import org.garvora.collectors.microsoft.fabric.model.report.PbirVisualDefinition;
import org.garvora.collectors.microsoft.fabric.model.report.ProjectionQueryRef;
import org.garvora.collectors.microsoft.fabric.model.report.Projections;
import org.garvora.collectors.microsoft.fabric.model.report.PrototypeQuery;
import org.garvora.collectors.microsoft.fabric.model.report.SelectItem;
import org.garvora.collectors.microsoft.fabric.model.report.SingleVisual;
import org.garvora.collectors.microsoft.fabric.model.report.VisualConfig;
import org.garvora.collectors.microsoft.fabric.util.FabricResourceUtils;
import org.garvora.collectors.powerbi.DatabaseInfo;
import org.garvora.collectors.powerbi.DatabaseResourceKey;
import org.garvora.collectors.powerbi.PowerBiCollector;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.Report;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfo;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceScanResource;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.collectors.powerbi.model.dataflow.DataflowEntity;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.collectors.powerbi.model.dataflow.DataflowQueryExpressions;
import org.garvora.collectors.powerbi.model.dataflow.PbiMashup;
import org.garvora.collectors.powerbi.model.dataflow.QueryDefinition;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.ParameterDefinition;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.microsoft.fabric.FabricDataflowGen2Cicd;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdIriParameters;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdMint;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTable;
import org.garvora.microsoft.fabric.FabricLakehouseColumn;
import org.garvora.mint.MintFactory;

/**
 * Each override is a hook that the PowerBiCollector base class calls during a run. Several
 * overrides call super first and then add Fabric triples, so moving the super call changes which
 * data is already in catalogModel when the Fabric step runs.
 */
@Slf4j
public class FabricPowerBIDelegateCollector extends PowerBiCollector {

    /**
     * One static instance serves every collector object, and getAzureCommonTerms returns it. It
     * supplies the data type property used when columns are cataloged.
     */
    private static final AzureCommonTerms FABRIC_AZURE_PBI_TERMS = new FabricPowerBIAzureTerms();

    /**
     * Name of the dataflow query that defines the default destination. Callers compare it
     * case-insensitively when they classify queries, but resolveDestinationInfo uses it as an
     * exact key into the parsed table sources.
     */
    private static final String DEFAULT_DESTINATION_QUERY_NAME = "DefaultDestination";
    /**
     * Suffix that marks a per-table destination query, and it is matched case-sensitively. For
     * example, "Orders_DataDestination" ends with these 16 characters, and removing them leaves
     * the table name "Orders".
     */
    private static final String DATA_DESTINATION_MATCH = "_DataDestination";
    /**
     * Shared Jackson mapper, used both to read page config JSON and to parse visual container
     * config. It is never reconfigured after creation.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * One client serves as the common Fabric API for the base class and also fetches Dataflow Gen2
     * items, dataflow definitions and report definitions.
     */
    private final MicrosoftFabricApi api;
    /**
     * The outer key is a database host and the inner key is a database name. Some methods look up
     * entries directly by host. Others scan every entry by Fabric resource id, or by workspace id
     * plus name, and getExistingDatabases flattens the whole map into DatabaseResourceKey entries.
     */
    private final Map<String /* host */, Map<String /* db name */, FabricDatabaseInfo>> databaseInfoByHost;

    /**
     * Cataloged Fabric resources by ID.
     */
    private final Map<String /* id */, FabricResourceInfo> fabricResourcesById;

    public FabricPowerBIDelegateCollector(@NonNull Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByName,
                                          @NonNull Map<String, FabricResourceInfo> fabricResourcesById,
                                          @NonNull MicrosoftFabricApi api,
                                          @NonNull ConnectionFactory connectionFactory,
                                          @NonNull Model model) {
        super("https://api.powerbi.com", "https://analysis.windows.net", connectionFactory, model);
        this.databaseInfoByHost = databaseInfoByName;
        this.fabricResourcesById = fabricResourcesById;
        this.api = api;
    }

    @Override
    protected MicrosoftFabricCommonApi getFabricCommonApi(PowerBiCollectorConfig config) {
        return api; // currently can share the same implementation between power BI and Fabric
    }

    /**
     * The base class processes the definition first, and only then is the missing-sources set
     * checked for this dataset. As a result, the Fabric DirectLake and DirectQuery pass runs only
     * for models whose sources the base pass did not resolve.
     */
    @Override
    protected void processSemanticModelDefinition(PowerBiCollectorConfig config, String tenantId, String workspaceId,
                                                  String datasetId, SemanticModelDefinition semanticModelDefinition,
                                                  Set<String> semanticModelsMissingSources, MintFactory mintFactory) {
        super.processSemanticModelDefinition(config, tenantId, workspaceId, datasetId, semanticModelDefinition,
            semanticModelsMissingSources, mintFactory);

        if (semanticModelsMissingSources.contains(datasetId)) {
            processDirectLakeAndDirectQueryLineage(config, datasetId, semanticModelDefinition, mintFactory);
        }
    }

    /**
     * Both generators are created once and shared by every table of the model. Each table must be
     * flagged as DirectQuery or DirectLake. Its queryId must name one of the model's expressions,
     * and that expression must parse into either a semantic model id or a Fabric resource id
     * before any lineage is written.
     */
    private void processDirectLakeAndDirectQueryLineage(PowerBiCollectorConfig config, String semanticModelId,
                                                        SemanticModelDefinition semanticModelDefinition,
                                                        MintFactory mintFactory) {

        AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Process tables that don't have sources but have queryId (from semantic model definition API)
        semanticModelDefinition.getModel().getTables().forEach(table -> {
            // Tables that are neither DirectQuery nor DirectLake are only logged at trace level,
            // so this pass leaves import-mode tables untouched.
            if (!table.isSemanticModelDirectQuery() && !table.isDirectLakeTable()) {
                log.trace("Skipping table {} in Semantic Model {} for lineage from the semantic model definition " +
                        "as it was not identified to be a DirectQuery or DirectLake table", table.getName(), semanticModelId);
                log.trace("Table info from semantic model: {}", table);
            } else {
                log.debug("Attempting to catalog lineage from semantic model definition for semantic model table: {}",
                        table.getName());

                String queryId = table.getQueryId();
                // The first expression whose name equals the table's queryId is used. When queryId
                // is null, no name can equal it, and the table is skipped just below.
                Optional<SemanticModelDefinition.ModelContent.Expression> queryExpression =
                        semanticModelDefinition.getModel().getExpressions().stream()
                                .filter(expr -> expr.getName().equals(queryId))
                                .findFirst();

                if (queryExpression.isEmpty()) {
                    log.debug("No matching query expression found for semantic model Table: {} with queryId: {}",
                            table.getName(), queryId);
                    // This return sits inside the forEach lambda, so it ends work on this table
                    // only, and the loop moves on to the next table.
                    return;
                }

                String expression = queryExpression.get().getExpression();
                String sourceTable = table.getSourceTable();

                // Both values are needed: the expression to find the source item, and sourceTable
                // to name the table or entity inside it.
                if (expression != null && sourceTable != null) {
                    // Parse the expression to find source information with event reporter
                    DataSourceExpressionInfo sourceInfo = PowerBIExpressionParser.parseSourceExpression(expression, getEventReporter());

                    // The semantic model id is checked first. If the parser yields both ids, the
                    // table is treated as DirectQuery over another model rather than as
                    // DirectLake.
                    if (sourceInfo.getSemanticModelId() != null) {
                        harvestSemanticModelDirectQueryLineage(config, mintFactory, generator, table, sourceInfo,
                                sourceTable, semanticModelId);
                    } else if (sourceInfo.getFabricResourceId() != null) {
                        harvestSemanticModelDirectLakeLineage(config, semanticModelId, mintFactory, table,
                                sourceInfo, generator, sourceTable, kosGenerator);
                    } else {
                        log.debug("Expecting to parse a semantic model id or fabric resource id for the table source, but none found. Skipping this table: {}",
                                table.getName());
                    }

                } else {
                    log.debug("Table {} in Semantic Model {} does not have a source table or query ID in the semantic model definition. Skipping lineage cataloging for this table.",
                            table.getName(), semanticModelId);
                }
            }
        });
    }

    /**
     * The switch expression over the enum has no default branch. Adding a PowerBIObjectType
     * constant without a case here is therefore a compile error, not a silent fallback.
     */
    @Override
    protected Resource getResourceForPowerBIType(PowerBIObjectType type) {
        return switch (type) {
            case Group -> MicrosoftFabricKosTerms.FabricWorkspace;
            case Dashboard -> MicrosoftFabricKosTerms.FabricDashboard;
            case Datasource -> AzureKosTerms.DataSource;
            case App -> MicrosoftFabricKosTerms.FabricApp;
            case Report -> MicrosoftFabricKosTerms.FabricReport;
            case Page -> AzureKosTerms.ReportPage;
            case Tile -> AzureKosTerms.DashboardTile;
            case Dataset -> MicrosoftFabricKosTerms.FabricSemanticModel;
            case Dataflow -> MicrosoftFabricKosTerms.FabricDataflow;
            case DataflowGen2 -> MicrosoftFabricKosTerms.FabricDataflowGen2;
            case Table -> AzureKosTerms.LogicalTable;
            case Column -> AzureKosTerms.LogicalColumn;
            case Measure -> AzureKosTerms.Measure;
        };
    }

    /**
     * The base scan handling runs first, and Fabric item metadata is added afterwards. Any
     * lastModified value already in the model by then is kept in preference to the scan's modified
     * date.
     */
    @Override
    protected void collectMetadataFromWorkspaceScan(PowerBiCollectorConfig config,
                                                    String tenantId, Group group,
                                                    Map<String, DataflowInfo> dataflowInfo,
                                                    DatabaseConnectionCache connectionCache,
                                                    Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                    WorkspaceInfo workspaceMetadata,
                                                    List<DatasourceMappingValue> datasourceMappingValues,
                                                    SelectResolutionContext.Factory selectResolutionContextFactory,
                                                    Set<String> semanticModelsMissingSources,
                                                    MintFactory mintFactory) {
        super.collectMetadataFromWorkspaceScan(config, tenantId, group, dataflowInfo, connectionCache,
                collectedDatabases, workspaceMetadata, datasourceMappingValues, selectResolutionContextFactory,
                    semanticModelsMissingSources, mintFactory);

        collectFabricMetadataFromScan(workspaceMetadata);
    }

    /**
     * The same cataloging routine is applied to each of the eighteen item lists of every scanned
     * workspace. Items the scan returns but that are not in fabricResourcesById are only logged.
     */
    private void collectFabricMetadataFromScan(WorkspaceInfo workspaceInfo) {
        workspaceInfo.getWorkspaces().forEach(workspace -> {
            workspace.getDataPipelines().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getDataflows().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getEventhouses().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getKqlDatabases().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getLakehouses().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getWarehouses().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getMirroredDatabases().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getSparkJobDefinitions().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getNotebooks().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getSqlEndpoints().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getReports().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getDatasets().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getGraphQLApis().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getOrgApps().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getDataflowGen2Cicds().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getEnvironments().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getEventstreams().forEach(this::catalogAdditionalMetadataFromFabric);
            workspace.getVariableLibraries().forEach(this::catalogAdditionalMetadataFromFabric);
        });
    }

    /**
     * Resolves the scanned item to a cataloged resource by id, and falls back to objectId when the
     * id has no entry. It then adds created and modified dates, description, creator and modifier
     * agents, state and endorsement. Finally it adds dependency edges, except for Eventstream
     * items.
     */
    private void catalogAdditionalMetadataFromFabric(WorkspaceScanResource scannedResource) {
        FabricResourceInfo fabricResourceInfo = fabricResourcesById.get(scannedResource.getId());

        // Try fallback with ObjectId if primary lookup returns null
        if (fabricResourceInfo == null) {
            fabricResourceInfo = fabricResourcesById.get(scannedResource.getObjectId());
        }

        if (fabricResourceInfo != null) {
            // Every triple below has this already-cataloged resource as its subject. No new
            // resource for the item is created here.
            Resource fabricResource = fabricResourceInfo.getResource();

            // general/additional metadata fields
            addNullableZonedDateTimeLiteralToModel(fabricResource, KosTerms.created, scannedResource.getCreatedDate());
            if (!catalogModel.contains(fabricResource, KosTerms.lastModified)) {
                // the scanned modified date is only used when no lastModified is cataloged yet
                addNullableZonedDateTimeLiteralToModel(fabricResource, KosTerms.lastModified, scannedResource.getModifiedUpdatedDate());
            }
            addNullableStringLiteralToModel(fabricResource, KosTerms.description, scannedResource.getDescription());
            addAgentRelationshipToModel(fabricResource, scannedResource.getCreatedBy(), KosTerms.createdBy);
            addAgentRelationshipToModel(fabricResource, scannedResource.getModifiedBy(), KosTerms.lastModifiedBy);
            addNullableStringLiteralToModel(fabricResource, MicrosoftFabricKosTerms.state, scannedResource.getState());

            collectEndorsementFromScan(scannedResource, fabricResource);

            // The type string is compared case-sensitively, so only the exact value "Eventstream"
            // skips dependency edges. Other items that depend on an Eventstream still get a
            // sourcedDataFrom edge from collectMetadataScanDependencies.
            if (!"Eventstream".equals(fabricResourceInfo.getType())) {
                collectMetadataScanDependencies(fabricResource, scannedResource);
            }
        } else {
            log.debug("Resource {} was found in the workspace metadata scan but has not been cataloged.", scannedResource.getName());
        }
    }

    /**
     * getAgentResource can return null, for example when no agent matches the id. In that case no
     * creator or modifier edge is written.
     */
    private void addAgentRelationshipToModel(Resource fabricResource, String agentId, Property relationship) {
        Resource agentResource = getAgentResource(agentId);
        if (agentResource != null) {
            catalogModel.add(fabricResource, relationship, agentResource);
        }
    }

    /**
     * Each relation's dependentOnArtifactId is looked up among cataloged resources, and the
     * target's type string chooses the predicate. For example, a notebook related to an
     * Environment gets usesEnvironment, a Warehouse target gets dependsOn, and an Eventstream
     * target gets sourcedDataFrom. Targets that are not cataloged are only logged.
     */
    private void collectMetadataScanDependencies(Resource fabricResource, WorkspaceScanResource scannedResource) {
        scannedResource.getRelations().forEach(relation -> {
            FabricResourceInfo dependedResource = fabricResourcesById.get(relation.getDependentOnArtifactId());
            if (dependedResource != null) {
                switch (dependedResource.getType()) {
                    case "Environment" -> catalogModel.add(fabricResource, MicrosoftFabricKosTerms.usesEnvironment, dependedResource.getResource());
                    case "Eventstream" -> catalogModel.add(fabricResource, KosTerms.sourcedDataFrom, dependedResource.getResource());
                    case "VariableLibrary" -> catalogModel.add(fabricResource, MicrosoftFabricKosTerms.usesVariableLibrary, dependedResource.getResource());
                    default -> catalogModel.add(fabricResource, KosTerms.dependsOn, dependedResource.getResource());
                }
            } else {
                log.debug("Fabric resource {} depends on another resource which is not currently being cataloged (workspace id {} and artifact id {}). " +
                        "It may be a type which is currently unsupported or exists in a workspace not included in this collector run.", scannedResource.getName(),
                        relation.getWorkspaceId(), relation.getDependentOnArtifactId());
            }
        });
    }

    /**
     * Besides the datasource type, each connection-detail entry becomes its own blank KeyValuePair
     * node linked by hasDataSourceConnectionAttribute. For example, details {server: a, database:
     * b} produce two blank nodes, each holding one key and one value. A null details map adds only
     * the type literal.
     */
    @Override
    protected void collectDatasourcePowerBIProperties(Datasource datasource, Resource datasourceResource) {
        addNullableStringLiteralToModel(datasourceResource, AzureKosTerms.dataSourceType, datasource.getDatasourceType());

        if (datasource.getConnectionDetails() != null) {
            datasource.getConnectionDetails().forEach((key, value) -> {
                Resource connectionAttributeResource = catalogModel.createResource();
                catalogModel.add(datasourceResource, AzureKosTerms.hasDataSourceConnectionAttribute, connectionAttributeResource);
                addNullableStringLiteralToModel(connectionAttributeResource, KosTerms.keyValuePairKey, key);
                addNullableStringLiteralToModel(connectionAttributeResource, KosTerms.keyValuePairValue, value);
                catalogModel.add(connectionAttributeResource, RDF.type, KosTerms.KeyValuePair);
            });
        }
    }

    /**
     * Both branches build IRI parameters from the same fields and differ only in the mint and
     * generator method used. The mint returned by the factory is cast to the matching mint class,
     * so a factory that returns another type throws ClassCastException. emit() is called before
     * the wrapped resource is returned.
     */
    @Override
    @VisibleForTesting
    public Resource generatePowerBITable(PowerBiCollectorConfig config, String tenantId, String parentId,
                                         String tableName, boolean isCalculatedTable, MintFactory mintFactory) {
        AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        Resource tableResource;
        if (isCalculatedTable) {
            CalculatedTableIriParameters calculatedTableIriParameters = CalculatedTableIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(tenantId)
                    .tableParentId(parentId)
                    .tableName(tableName)
                    .build();
            CalculatedTableMint calculatedTableMint = (CalculatedTableMint) mintFactory
                    .getMintFor(CalculatedTableIriParameters.class);
            LogicalTable calculatedTable = generator.generateCalculatedTable(calculatedTableIriParameters, calculatedTableMint);
            calculatedTable.emit();
            tableResource = calculatedTable.getWrappedResource();
        } else {
            LogicalTableIriParameters logicalTableIriParameters = LogicalTableIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(tenantId)
                    .tableParentId(parentId)
                    .tableName(tableName)
                    .build();
            LogicalTableMint logicalTableMint = (LogicalTableMint) mintFactory
                    .getMintFor(LogicalTableIriParameters.class);
            LogicalTable table = generator.generateLogicalTable(logicalTableIriParameters, logicalTableMint);
            table.emit();
            tableResource = table.getWrappedResource();
        }
        return tableResource;
    }

    /**
     * This only narrows the base decision. When the base class would catalog the table, the
     * database host is taken as the text before the first ':' in the asset location, so
     * "dbhost:1433" gives "dbhost" and a location with no colon is used whole. Tables whose host
     * is a known Fabric database host are then refused.
     */
    @Override
    protected boolean shouldCatalogDatabaseTable(PowerBiCollectorConfig config, Resource db, String schemaName,
                                                 String tableName, DatabaseAsset databaseAsset,
                                                 Resource tableResource) {
        boolean ret = super.shouldCatalogDatabaseTable(config, db, schemaName, tableName, databaseAsset, tableResource);
        if (ret) {
            String host = databaseAsset.getLocation().split(":")[0];
            // don't catalog subtypes of fabric resources for now, where there is currently a fabric resource cataloged representing that Fabric resource, such as warehouse
            ret = host == null || !databaseInfoByHost.containsKey(host);
        }
        return ret;
    }

    /**
     * The measure IRI is built from context, subcontext, tenant, dataset, table and measure name,
     * and the result of addToCatalog is returned as the measure's resource.
     */
    @Override
    protected Resource generateMeasure(PowerBiCollectorConfig config, String tenantId, String datasetId,
                                       String tableName, String measureName, MintFactory mintFactory) {
        AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        MeasureIriParameters measureIriParameters = MeasureIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(tenantId)
                .datasetId(datasetId)
                .tableName(tableName)
                .measureName(measureName)
                .build();
        MeasureMint measureMint = (MeasureMint) mintFactory.getMintFor(MeasureIriParameters.class);
        Measure powerbiMeasure = generator.generateMeasure(measureIriParameters, measureMint);
        return addToCatalog(powerbiMeasure);
    }

    /**
     * The column is generated and passed through addToCatalog, and a status update names it. It
     * then receives localId and title set to the column name, plus a data type literal under the
     * Fabric terms' dataType property.
     */
    @Override
    protected Resource collectPowerBIColumn(PowerBiCollectorConfig config, String tenantId, String tableParentId,
                                            String tableName, String columnName, String dataType, MintFactory mintFactory) {
        AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        LogicalColumn column = generateLogicalColumn(config, generator, tenantId, tableParentId, tableName,
                columnName, mintFactory);
        Resource columnResource = addToCatalog(column);
        getEventReporter().reportStatusUpdateInfo("Cataloging Power BI Data Source/Dataflow column %s.%s: %s".formatted(tableName, columnName, columnResource.getURI()));
        // Unlike the nullable helpers on the next lines, this adds the literal directly.
        getCatalogModel().add(columnResource, KosTerms.localId, columnName);
        addNullableStringLiteralToModel(columnResource, KosTerms.title, columnName);
        addNullableStringLiteralToModel(columnResource,getAzureCommonTerms().dataType(), dataType);
        return columnResource;
    }

    /**
     * The parser is called with "dbo" as its default schema. The Fabric resource id is then
     * resolved in one of three ways. A cataloged id supplies that item's name as the database
     * name. A value that is not in Microsoft GUID format is itself used as the database name. An
     * uncataloged GUID only raises a warning and leaves the database name unchanged. The same
     * parsed object is returned, mutated in place.
     */
    @Override
    protected DataSourceExpressionInfo handleDirectLakeSource(DatasetTable datasetTable, Map<String, ParameterDefinition> parameterValues, String tableExpression) {
        DataSourceExpressionInfo directLakeSourceInfo = PowerBIExpressionParser.getDirectLakeSourceInfo(getEventReporter(), parameterValues, datasetTable, "dbo");

        if (directLakeSourceInfo.getFabricResourceId() != null) {
            String fabricResourceId = directLakeSourceInfo.getFabricResourceId();
            FabricResourceInfo fabricResource = fabricResourcesById.get(fabricResourceId);

            if (fabricResource != null) {
                // found a fabric resource
                directLakeSourceInfo.setDatabaseName(fabricResource.getName());
            } else if (!FabricResourceUtils.isMicrosoftGuidFormat(fabricResourceId)) {
                // fabric resource id looks like it could be the database name, allow processing to continue but log for info
                log.debug("Resource ID '{}' found in DirectLake connection doesn't match Microsoft GUID format, using database name.", fabricResourceId);
                directLakeSourceInfo.setDatabaseName(fabricResourceId);
            } else {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Found Fabric resource ID " + fabricResourceId + " but no database info was found for this database in the current filtered workspaces. " +
                                "This resource may exist in a workspace not included in the current config. The lineage for table " + datasetTable.getName() +
                                " can't be determined.",
                        "Include the workspace containing the database in the collector configuration to resolve this issue, or contact support for further assistance."
                );
            }
        }

        return directLakeSourceInfo;
    }

    /**
     * Retrieves database information for a Fabric database related to the Power BI datasource based on the provided DataSourceExpressionInfo.
     *
     * @param config                   The PowerBiCollectorConfig object.
     * @param sourceInfoForExpression The DataSourceExpressionInfo object containing information about the datasource.
     * @param mintFactory The mint factory to populate the IRI.
     * @return A DatabaseInfo object containing database information, or null if the database details were not found.
     */
    @Override
    protected DatabaseInfo getFabricDatabaseSourceInfo(PowerBiCollectorConfig config, DataSourceExpressionInfo sourceInfoForExpression, MintFactory mintFactory) {
        // A complete warehouse source is checked before a complete lakehouse source, so the
        // warehouse id wins when both are complete. When neither is complete, the result is null
        // and a warning is reported.
        DatabaseInfo ret = null;
        String fabricResourceId = null;

        // Extract the appropriate resource ID based on source type
        if (sourceInfoForExpression.isCompleteFabricWarehouseSource()) {
            fabricResourceId = sourceInfoForExpression.getWarehouseId();
        } else if (sourceInfoForExpression.isCompleteFabricLakehouseSource()) {
            fabricResourceId = sourceInfoForExpression.getLakehouseId();
        }

        if (fabricResourceId == null) {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Incomplete Fabric source information detected. Missing required identifiers (workspaceId, warehouseId/lakehouseId, schema/table names)."
            );
            log.debug("Full parsed info: {}", sourceInfoForExpression);
        } else {
            final String finalFabricResourceId = fabricResourceId; // Make it effectively final for lambda
            FabricDatabaseInfo dbInfo = null;
            String hostName = null;

            // For warehouses, the first host in the map's iteration order that holds a database
            // with this Fabric resource id is chosen. That host's databases are then scanned again
            // to pick the matching database info.
            if (sourceInfoForExpression.isCompleteFabricWarehouseSource()) {
                // For warehouses, search by fabricResourceId directly
                Map.Entry<String, Map<String, FabricDatabaseInfo>> hostEntry = databaseInfoByHost.entrySet().stream()
                        .filter(entry -> entry.getValue().values().stream()
                                .anyMatch(db -> db.getFabricResourceId() != null && 
                                        db.getFabricResourceId().equals(finalFabricResourceId)))
                        .findFirst()
                        .orElse(null);

                if (hostEntry != null) {
                    hostName = hostEntry.getKey();
                    dbInfo = hostEntry.getValue().values().stream()
                            .filter(info -> info.getFabricResourceId() != null && 
                                    info.getFabricResourceId().equals(finalFabricResourceId))
                            .findFirst()
                            .orElse(null);
                } else {
                    getEventReporter().reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "Fabric warehouse with ID " + fabricResourceId +
                                    " not found in cataloged resources. Ensure the workspace containing this warehouse is included in the collector configuration."
                    );
                }
            } else if (sourceInfoForExpression.isCompleteFabricLakehouseSource()) {
                // For lakehouses, we need to:
                // 1. Look up the lakehouse in fabricResourcesById to get its name
                // 2. Search databaseInfoByHost for a SQL endpoint with matching name and workspaceId
                FabricResourceInfo lakehouseInfo = fabricResourcesById.get(finalFabricResourceId);

                if (lakehouseInfo != null) {
                    String lakehouseName = lakehouseInfo.getName();
                    String workspaceId = sourceInfoForExpression.getWorkspaceId();

                    // Search for SQL endpoint with matching name and workspaceId
                    Optional<Map.Entry<String, Map<String, FabricDatabaseInfo>>> hostEntry = databaseInfoByHost.entrySet().stream()
                            .filter(entry -> entry.getValue().values().stream()
                                    .anyMatch(db -> workspaceId.equals(db.getWorkspaceId()) && 
                                            lakehouseName.equals(db.getDbName())))
                            .findFirst();

                    if (hostEntry.isPresent()) {
                        hostName = hostEntry.get().getKey();
                        dbInfo = hostEntry.get().getValue().values().stream()
                                .filter(info -> workspaceId.equals(info.getWorkspaceId()) && 
                                        lakehouseName.equals(info.getDbName()))
                                .findFirst()
                                .orElse(null);
                    } else {
                        getEventReporter().reportWarning(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                "SQL endpoint for lakehouse '" + lakehouseName + "' in workspace " + workspaceId +
                                        " not found in cataloged resources. Ensure the workspace containing this lakehouse is included in the collector configuration."
                        );
                    }
                } else {
                    getEventReporter().reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "Fabric lakehouse with ID " + fabricResourceId +
                                    " not found in fabric resources. Ensure the workspace containing this lakehouse is included in the collector configuration."
                    );
                }
            }

            // The key uses the default sqlserver port and the database's own name. This matches
            // the way getExistingDatabases builds keys for the same host and database, so the two
            // can be compared as map keys.
            if (dbInfo != null) {
                DatabaseResourceKey key = DatabaseResourceKey.builder()
                        .host(hostName)
                        .port(DatabaseTypeUtil.getDatabaseTypeDefaultPort("sqlserver"))
                        .dbName(dbInfo.getDbName())
                        .build();
                ret = new DatabaseInfo(dbInfo.getDbResource(), KosTerms.DB_TYPE_SQLSERVER, dbInfo.getDatabaseAsset(),
                        null, key, null);

                // Set defaults if not already set
                if (sourceInfoForExpression.getDatabaseName() == null) {
                    // This mutates the caller's parsed info. Later lineage steps then see the
                    // resolved database name, and "dbo" when no schema was parsed.
                    sourceInfoForExpression.setDatabaseName(dbInfo.getDbName());
                }
                if (sourceInfoForExpression.getSchemaName() == null) {
                    sourceInfoForExpression.setSchemaName("dbo");
                }
            }
        }

        return ret;
    }

    /**
     * The static Fabric terms instance replaces the base terms, so column data types are written
     * with the Fabric vocabulary.
     */
    @Override
    protected AzureCommonTerms getAzureCommonTerms() {
        return FABRIC_AZURE_PBI_TERMS;
    }

    @Override
    protected Map<DatabaseResourceKey, DatabaseInfo> getExistingDatabases() {
        // A new map is built on each call from databaseInfoByHost. Entries that lack a database
        // resource or a database asset are skipped. Each key uses the inner map key as the
        // database name and the default sqlserver port.
        Map<DatabaseResourceKey, DatabaseInfo> ret = new HashMap<>();

        databaseInfoByHost.forEach((host, databaseInfoMap) -> {
            databaseInfoMap.forEach((dbName, fabricDbInfo) -> {
                if (fabricDbInfo.getDbResource() != null && fabricDbInfo.getDatabaseAsset() != null) {
                    DatabaseResourceKey key = DatabaseResourceKey.builder()
                            .host(host)
                            .port(DatabaseTypeUtil.getDatabaseTypeDefaultPort("sqlserver"))
                            .dbName(dbName)
                            .build();

                    DatabaseInfo dbInfo = new DatabaseInfo(fabricDbInfo.getDbResource(), KosTerms.DB_TYPE_SQLSERVER,
                            fabricDbInfo.getDatabaseAsset(), null, key, null);

                    ret.put(key, dbInfo);
                }
            });
        });

        return ret;
    }

    @Override
    protected Resource getReportTypeForReport(Report report) {
        // The report type string from the API is mapped to a catalog resource by ReportType.
        return ReportType.getReportTypeResource(report.getReportType());
    }

    private void harvestSemanticModelDirectLakeLineage(PowerBiCollectorConfig config, String semanticModelId,
                                                       MintFactory mintFactory, SemanticModelDefinition.ModelContent.Table table,
                                                       DataSourceExpressionInfo sourceInfo,
                                                       AzureKosTerms.StatefulGenerator generator,
                                                       String sourceTable, KosTerms.StatefulGenerator kosGenerator) {
        // Only a cataloged item whose type is exactly "Lakehouse" goes to the lakehouse column
        // path. Every other case, including an id that is not cataloged, goes to the database
        // path, which reports a warning when it finds no database.
        String fabricResourceId = sourceInfo.getFabricResourceId();
        FabricResourceInfo fabricResourceInfo = fabricResourcesById.get(fabricResourceId);

        if (fabricResourceInfo != null && "Lakehouse".equals(fabricResourceInfo.getType())) {
            harvestDirectLakeLakehouseColumnLineage(config, semanticModelId, mintFactory, table, sourceInfo,
                    generator, sourceTable, fabricResourceId);
        } else {
            harvestDirectLakeDatabaseColumnLineage(config, semanticModelId, mintFactory, table, sourceInfo,
                    generator, kosGenerator, sourceTable, fabricResourceId);
        }
    }

    private void harvestDirectLakeLakehouseColumnLineage(PowerBiCollectorConfig config, String semanticModelId,
                                                         MintFactory mintFactory, SemanticModelDefinition.ModelContent.Table table,
                                                         DataSourceExpressionInfo sourceInfo,
                                                         AzureKosTerms.StatefulGenerator generator,
                                                         String sourceTable, String fabricResourceId) {

        // The schema comes from the semantic model table first, then from the parsed expression,
        // and falls back to "dbo" when neither has one.
        String schemaName = table.getSchemaName() != null ? table.getSchemaName() : sourceInfo.getSchemaName();
        String adjustedSchemaName = (schemaName != null) ? schemaName : "dbo";

        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Columns with an empty name are skipped. A column without a sourceColumn is matched to a
        // lakehouse column of the same name, so "Amount" with sourceColumn "amt" links to
        // lakehouse column "amt", and without sourceColumn it links to "Amount".
        table.getColumns().stream()
                .filter(column -> !StringUtils.isEmpty(column.getName()))
                .forEach(column -> {
                    String sourceColumnName = StringUtils.isEmpty(column.getSourceColumn()) ?
                            column.getName() : column.getSourceColumn();

                    LogicalColumn targetColumn = generateLogicalColumn(config, generator, config.getTenantId(),
                            semanticModelId, table.getName(), column.getName(), mintFactory);

                    // The lakehouse column IRI is built from the tenant id in the config, the
                    // lakehouse id, the schema, the source table and the source column name, and
                    // goes through FabricCollector's generator.
                    FabricLakehouseColumn lakehouseColumnResource = FabricCollector.generateFabricLakehouseColumnWithSchema(config.getContext(),
                            config.getSubContext(), config.getTenantId(), fabricResourceId, adjustedSchemaName, sourceTable,
                            sourceColumnName, statefulGenerator, mintFactory);

                    log.debug("Cataloging lineage from logical column {} ({}) in table {} to lakehouse column {} ({}) in table {} and schema {} lakehouse id {}",
                            column.getName(), targetColumn.getWrappedResource(), table.getName(), sourceColumnName,
                            lakehouseColumnResource.getWrappedResource(), sourceTable, adjustedSchemaName, fabricResourceId);

                    // Lineage points from the semantic model column to the lakehouse column it
                    // reads.
                    catalogModel.add(targetColumn.getWrappedResource(), KosTerms.sourcedDataFrom, lakehouseColumnResource.getWrappedResource());
                });
    }

    private void harvestDirectLakeDatabaseColumnLineage(PowerBiCollectorConfig config, String semanticModelId,
                                                        MintFactory mintFactory, SemanticModelDefinition.ModelContent.Table table,
                                                        DataSourceExpressionInfo sourceInfo,
                                                        AzureKosTerms.StatefulGenerator generator,
                                                        KosTerms.StatefulGenerator kosGenerator, String sourceTable,
                                                        String fabricResourceId) {

        // The database is found by its Fabric artifact id across all hosts. It must have a
        // database asset, because the column IRIs below are built from the asset's location and
        // id.
        FabricDatabaseInfo fabricDbInfo = FabricResourceUtils.findDatabaseInfoByArtifactId(databaseInfoByHost, fabricResourceId);

        if (fabricDbInfo != null && fabricDbInfo.getDatabaseAsset() != null) {
            // Same schema order as for lakehouses: table schema, then parsed schema, then "dbo".
            String schemaName = table.getSchemaName() != null ? table.getSchemaName() : sourceInfo.getSchemaName();
            String adjustedSchemaName = schemaName != null ? schemaName : "dbo";

            table.getColumns().stream()
                    .filter(column -> !StringUtils.isEmpty(column.getName()))
                    .forEach(column -> {
                        String sourceColumnName = StringUtils.isEmpty(column.getSourceColumn()) ?
                                column.getName() : column.getSourceColumn();

                        LogicalColumn targetColumn = generateLogicalColumn(config, generator, config.getTenantId(),
                                semanticModelId, table.getName(), column.getName(), mintFactory);

                        // The target is a database column in the warehouse or SQL database, not a
                        // Fabric lakehouse column.
                        DatabaseColumn sourceColumn = generateDatabaseColumn(config, sourceTable, adjustedSchemaName,
                                fabricDbInfo.getDatabaseAsset(), sourceColumnName, kosGenerator, mintFactory);

                        log.debug("Cataloging lineage from logical column {} ({}) in table {} to database column {} ({}) in table {} and schema {}",
                                column.getName(), targetColumn.getWrappedResource(), table.getName(), sourceColumnName,
                                sourceColumn.getWrappedResource(), sourceTable, adjustedSchemaName);

                        // The logical column gets sourcedDataFrom the database column, matching
                        // the direction used for lakehouse lineage.
                        catalogModel.add(targetColumn.getWrappedResource(), KosTerms.sourcedDataFrom, sourceColumn.getWrappedResource());
                    });
        } else {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Found Fabric resource ID " + fabricResourceId + " in a DirectLake table, but no database or lakehouse info was found for this resource in the current filtered workspaces. " +
                            "This resource may exist in a workspace not included in the current config. The lineage for table " + table.getName() +
                            " can't be determined.",
                    "Include the workspace containing the resource in the collector configuration to resolve this issue, or contact support for further assistance."
            );
        }
    }

    private void harvestSemanticModelDirectQueryLineage(PowerBiCollectorConfig config, MintFactory mintFactory,
                                                        AzureKosTerms.StatefulGenerator generator,
                                                        SemanticModelDefinition.ModelContent.Table table,
                                                        DataSourceExpressionInfo sourceInfo,
                                                        String sourceTable,
                                                        String targetSemanticModelId) {

        // The parser leaves the literal "Model" as the id when the reference names a workspace and
        // a model instead of an id. Here the workspace name is URL-decoded, so "Sales%20Team"
        // becomes "Sales Team", and the pair is looked up among cataloged semantic models. With an
        // empty workspace name the id stays "Model", and no lineage is written.
        if ("Model".equals(sourceInfo.getSemanticModelId())) {
            // resolve the semantic model ID from the workspace name and semantic model name
            if (!StringUtils.isEmpty(sourceInfo.getWorkspaceName())) {
                try {
                    String encodedWorkspaceName = sourceInfo.getWorkspaceName();
                    // A malformed percent escape makes URLDecoder throw IllegalArgumentException,
                    // which the broad catch below turns into a lineage warning.
                    String workspaceName = URLDecoder.decode(encodedWorkspaceName, StandardCharsets.UTF_8);
                    String semanticModelName = sourceInfo.getDatabaseName();

                    log.debug("Extracted workspace name: {} and semantic model name: {} from Model ID reference", workspaceName, semanticModelName);

                    // The parsed database name is used as the semantic model name, and the search
                    // is limited to resources typed as Fabric semantic models.
                    String foundSemanticModelId = FabricResourceUtils.findWorkspaceChildResourceByNames(fabricResourcesById, workspaceName,
                            semanticModelName, MicrosoftFabricKosTerms.FabricSemanticModel);

                    if (foundSemanticModelId != null) {
                        sourceInfo.setSemanticModelId(foundSemanticModelId);
                        log.debug("Found matching semantic model with ID: {} for workspace name: {} and model name: {}",
                                foundSemanticModelId, workspaceName, semanticModelName);
                    } else {
                        getEventReporter().reportWarning(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                "Could not find matching semantic model in DirectQuery reference which does not reference the semantic model ID. The semantic model name " +
                                        semanticModelName + " and workspace name " + workspaceName + " combination were not found in the current cataloged models, " +
                                        "the workspace may not be included in the current collector run."
                        );
                    }
                } catch (Exception e) {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "An unexpected error occurred while parsing source table info for a semantic model table with a DirectQuery reference");
                    log.debug("Table source info {}", sourceInfo);
                }
            }
        }

        if (!"Model".equals(sourceInfo.getSemanticModelId())) {
            // Only process columns if the semantic model ID is not still set to "Model" (indicating unparsed reference)
            table.getColumns().stream()
                    .filter(column -> !StringUtils.isEmpty(column.getName()))
                    .forEach(column -> {
                        String sourceColumnName = StringUtils.isEmpty(column.getSourceColumn()) ?
                                column.getName() : column.getSourceColumn();

                        // The current column is minted under the model being processed. The source
                        // column is minted under the referenced model's id, with the source table
                        // name and source column name. Both use the same logical column IRI
                        // scheme, so the source column can match the one cataloged when the
                        // referenced model was processed.
                        LogicalColumn currentColumn = generateLogicalColumn(config, generator, config.getTenantId(),
                                targetSemanticModelId, table.getName(), column.getName(), mintFactory);

                        // Create the logical column reference
                        LogicalColumn sourceColumn = generateLogicalColumn(config, generator, config.getTenantId(),
                                sourceInfo.getSemanticModelId(), sourceTable, sourceColumnName, mintFactory);

                        log.debug("Cataloging lineage from column {} ({}) in table {} to source column {} ({}) in table {} from semantic model.",
                                column.getName(), currentColumn.getWrappedResource(), table.getName(), sourceColumnName,
                                sourceColumn.getWrappedResource(), sourceTable);

                        catalogModel.add(currentColumn.getWrappedResource(), KosTerms.sourcedDataFrom, sourceColumn.getWrappedResource());
                    });
        }
    }

    @Override
    protected boolean doesNotRequireExternalDatasourceMapping(DatabaseInfo databaseInfo) {
        // Returns true only when the database info has a resource key, that key has a host, and
        // the host is a known Fabric database host. Any missing part gives false.
        String host = databaseInfo.getDbResourceKey() != null ?
                databaseInfo.getDbResourceKey().getHost() : null;
        return host != null && databaseInfoByHost.containsKey(host);
    }

    @Override
    protected void initializeDatasourceMappingValue(DatabaseInfo databaseInfo, PowerBiCollectorConfig config) {
        // The mapping value reuses the collector's client id and client secret as the database
        // user and password. The JDBC properties select service-principal authentication with
        // encryption turned on.
        DatasourceMappingValue datasourceMappingValue = DatasourceMappingValue.builder()
                .databaseUsername(config.getClientId())
                .databasePassword(config.getClientSecret())
                .jdbcProperties(List.of("Authentication=ActiveDirectoryServicePrincipal", "Encrypt=true"))
                .build();
        databaseInfo.setDatasourceMappingValue(datasourceMappingValue);
    }

    @Override
    public Resource getCollectorResource() {
        // The IRI is built from FabricCollector's simple class name, not from this class's name.
        // Jena returns the same resource for the same URI, so repeated calls name one collector
        // resource.
        return catalogModel.createResource("https://open-kos.org/schema/collectors/instances/" + FabricCollector.class.getSimpleName());
    }

    @Override
    protected String getCollectorCategory() {
        return "Microsoft Fabric";
    }

    @Override
    protected String getCollectorName() {
        return "Microsoft Fabric";
    }

    /**
     * Collect Dataflow Gen2 destinations and catalog lineage between dataflow tables and destination tables.
     * This overrides the base implementation to handle Fabric Warehouse and Lakehouse destinations,
     * creating table-level lineage for lakehouses and column-level lineage for warehouses.
     *
     * @param config The collector configuration
     * @param mintFactory The IRI mint factory
     * @param tenantId The tenant/workspace ID
     * @param dataflowResource The dataflow resource in the catalog
     * @param definition The dataflow definition
     * @param dataflowInfo The dataflow info with query expressions
     */
    @Override
    protected void collectDataflowGen2Destinations(PowerBiCollectorConfig config, MintFactory mintFactory,
                                                    String tenantId, Resource dataflowResource,
                                                    DataflowDefinition definition, DataflowInfo dataflowInfo) {
        // All four parts are required, so dataflows whose expressions were not parsed, such as
        // those over the length limit, get no destination handling here.
        if (definition.getPbiMashup() != null && definition.getPbiMashup().getQueriesMetadata() != null &&
                dataflowInfo.getQueryExpressions() != null && dataflowInfo.getQueryExpressions().getTableSources() != null) {

            // Resolve the default destination, used by queries bound to it
            DataSourceExpressionInfo defaultDestinationInfo = resolveDestinationInfo(dataflowInfo, DEFAULT_DESTINATION_QUERY_NAME);

            definition.getPbiMashup().getQueriesMetadata().forEach((queryName, value) -> {
                // A query is an explicit destination when it ends with the case-sensitive suffix
                // or equals the default destination name in any case. Only queries that are not
                // destinations are checked for a binding to the default destination.
                boolean isExplicitDestination = queryName.endsWith(DATA_DESTINATION_MATCH) ||
                        queryName.equalsIgnoreCase(DEFAULT_DESTINATION_QUERY_NAME);
                boolean isBindToDefaultDestination = !isExplicitDestination &&
                        hasBindToDefaultDestination(dataflowInfo, queryName);

                if (isExplicitDestination) {
                    // Removes the 16-character suffix, so "Orders_DataDestination" becomes table
                    // "Orders". This name is used for lineage only when the query is not the
                    // default destination.
                    String tableName = queryName.substring(0, queryName.length() - DATA_DESTINATION_MATCH.length());
                    boolean isDefaultDestination = DEFAULT_DESTINATION_QUERY_NAME.equalsIgnoreCase(queryName);
                    DataSourceExpressionInfo destinationInfo = resolveDestinationInfo(dataflowInfo, queryName);

                    if (destinationInfo != null) {
                        // Only complete Fabric lakehouse or warehouse destinations are handled.
                        // Any other parsed destination type produces a lineage warning that names
                        // that type.
                        if (destinationInfo.isCompleteFabricLakehouseSource() || destinationInfo.isCompleteFabricWarehouseSource()) {
                            FabricResourceInfo destinationResource = getFabricDestinationInfo(destinationInfo);

                            if (destinationResource != null && destinationResource.getResource() != null) {
                                // Create catalogModel writesToDestination relationship from dataflow to destination
                                getCatalogModel().add(dataflowResource, AzureKosTerms.writesToDestination,
                                        destinationResource.getResource());

                                // The default destination query names no table, so it adds only
                                // the writesToDestination edge. Tables bound to it get their
                                // lineage through the branch below.
                                if (!isDefaultDestination) {
                                    log.debug("Processing Dataflow Gen2 destination query: {} for table: {}", queryName, tableName);
                                    createDestinationLineage(config, mintFactory, tenantId, destinationInfo, tableName, dataflowInfo);
                                }
                            }
                        } else {
                            getEventReporter().reportWarning(
                                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                    "Unsupported destination information for query: " + queryName + ". " +
                                            "Expected complete Fabric Lakehouse or Warehouse source information, but found: " +
                                            destinationInfo.getDataSourceType()
                            );
                            log.debug("Full destination parsed value {} for expression {}", destinationInfo,
                                    dataflowInfo.getQueryExpressions().getTableSources().get(queryName));
                        }
                    } else {
                        log.debug("No destination expression info found for query: {}", queryName);
                    }
                } else if (isBindToDefaultDestination && defaultDestinationInfo != null &&
                        (defaultDestinationInfo.isCompleteFabricLakehouseSource() ||
                                defaultDestinationInfo.isCompleteFabricWarehouseSource())) {
                    FabricResourceInfo destinationResource = getFabricDestinationInfo(defaultDestinationInfo);

                    if (destinationResource != null && destinationResource.getResource() != null) {
                        // Create destination relationship for tables bound to the default destination
                        getCatalogModel().add(dataflowResource, AzureKosTerms.writesToDestination,
                                destinationResource.getResource());

                        log.debug("Processing Dataflow Gen2 destination query: {}", queryName);

                        createDestinationLineage(config, mintFactory, tenantId, defaultDestinationInfo,queryName,
                                dataflowInfo);
                    }
                }
            });
        }
    }

    @Override
    protected Map<String, DataflowInfo> collectDataflows(PowerBiCollectorConfig config, String tenantId, Group group,
                                                         DatabaseConnectionCache connectionCache,
                                                         Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                         List<DatasourceMappingValue> datasourceMappingValues,
                                                         SelectResolutionContext.Factory selectResolutionContextFactory,
                                                         MintFactory mintFactory) {
        // The base class collects ordinary dataflows first. Each one is then added to
        // fabricResourcesById with type "Dataflow", and putIfAbsent keeps any entry already there
        // under that id.
        Map<String, DataflowInfo> dataflows = super.collectDataflows(config, tenantId, group, connectionCache,
                collectedDatabases, datasourceMappingValues, selectResolutionContextFactory, mintFactory);

        dataflows.forEach((name, dataflowInfo) ->
                fabricResourcesById.putIfAbsent(dataflowInfo.getDataflowId(),
                        new FabricResourceInfo(dataflowInfo.getName(), group.getId(), dataflowInfo.getResource(), "Dataflow")));

        // Collect dataflow gen2 CI/CD scripts
        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        log.debug("Collecting Dataflow Gen2 CI/CDs from Fabric workspace {}.", group.getId());
        // Dataflow Gen2 CI/CD items are fetched separately through the Fabric API. They are
        // processed only here and are not added to the returned map, which holds just the base
        // dataflows.
        List<Item> dataflowGen2s = api.getDataflows(group.getId());
        if (!dataflowGen2s.isEmpty()) {
            getEventReporter().reportInfo(("Found %s Fabric Dataflow Gen2 CI/CDs in workspace %s. Harvesting definitions and lineage. " +
                    "NOTE: column information for this type of dataflow is not available currently from the Fabric REST APIs, so only the dataflow " +
                    "definition and table-level lineage will be collected.").formatted(dataflowGen2s.size(), group.getName()));
        }

        dataflowGen2s.forEach(dataflow -> {
            String workspaceId = group.getId();
            String dataflowId = dataflow.getId();
            FabricResourceInfo fabricResourceInfo = fabricResourcesById.get(dataflowId);

            // Each Gen2 item must already be cataloged with a resource, otherwise only a warning
            // is reported. A null definition from the API is skipped without a message.
            if (fabricResourceInfo != null && fabricResourceInfo.getResource() != null) {
                getEventReporter().reportStatusUpdateInfo("Harvesting dataflow definition for Fabric dataflow " + dataflow.getDisplayName());
                FabricDataflowDefinition fabricDefinition = api.getDataflowDefinition(workspaceId, dataflowId);
                if (fabricDefinition != null) {
                    // The DataflowInfo keeps the cataloged resource, while tables and destinations
                    // are attached to a freshly minted Gen2 CI/CD resource. The lakehouse path
                    // later attaches missing tables to the DataflowInfo resource.
                    DataflowInfo dataflowInfo = createPowerBiDataflowInfo(dataflowId, dataflow.getDisplayName(),
                            fabricResourceInfo.getResource(), fabricDefinition, config);
                    FabricDataflowGen2Cicd dataflowResource = generateFabricDataflowGen2Cicd(config, statefulGenerator, dataflowId, mintFactory);
                    collectDataflowTables(config, tenantId, connectionCache, collectedDatabases, dataflowId,
                            dataflowResource.getWrappedResource(), dataflowInfo, datasourceMappingValues,
                            selectResolutionContextFactory, mintFactory);
                    collectDataflowGen2Destinations(config, mintFactory, tenantId, dataflowResource.getWrappedResource(),
                            convertToLegacyDefinition(fabricDefinition), dataflowInfo);
                }
            } else {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Fabric dataflow with ID " + dataflowId +
                                " not found in cataloged resources. A problem may have occurred with the Fabric REST APIs."
                );
            }
        });

        return dataflows;
    }

    @Override
    protected void processReportDefinition(PowerBiCollectorConfig config, String tenantId, Group group, Report report,
                                           Resource reportResource, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting metadata from report definition for Fabric report " + report.getName());
        // Returns early, before any API call, when the group, report or report resource is
        // missing.
        if (group == null || report == null || reportResource == null) {
            return;
        }

        ReportDefinition reportDefinition = api.getReportDefinition(group.getId(), report.getId());
        if (reportDefinition == null || reportDefinition.getSections() == null || reportDefinition.getSections().isEmpty()) {
            log.debug("No definition or no sections returned for report {} from report definition, the report may be empty.", report.getName());
            return;
        }

        reportDefinition.getSections().forEach(reportSection -> {
            int pageOrder = findPageOrderBySection(reportSection);
            // The page id joins the report id and the section ordinal, so report "r1" with ordinal
            // 2 gives "r1-page-2". A section without an ordinal uses 0.
            String pageId = report.getId() + "-page-" + pageOrder;
            Resource pageResource = coinPowerBIObjectUri(config, tenantId, pageId, PowerBIObjectType.Page, mintFactory);

            checkAndCatalogPageVisibility(pageResource, reportSection, report);
            processVisualContainers(config, tenantId, report, pageResource, reportSection, mintFactory);
        });
    }

    /**
     * An explicit isHidden flag takes precedence. Otherwise the config JSON decides: a visibility
     * value of 1 marks the page hidden, and any other value or a missing field marks it visible.
     * Jackson's asInt reads values it cannot convert as 0. With neither input, or when the JSON
     * fails to parse, no visibility triple is added.
     */
    private void checkAndCatalogPageVisibility(Resource pageResource, ReportDefinition.Section section, Report report) {
        if (section.getIsHidden() != null) {
            catalogModel.add(pageResource, AzureKosTerms.pageIsHidden, catalogModel.createTypedLiteral(section.getIsHidden()));
        } else if (section.getConfig() != null) {
            try {
                JsonNode configNode = OBJECT_MAPPER.readTree(section.getConfig());
                if (configNode.has("visibility") && configNode.get("visibility").asInt() == 1) {
                    catalogModel.add(pageResource, AzureKosTerms.pageIsHidden, catalogModel.createTypedLiteral(true));
                } else {
                    catalogModel.add(pageResource, AzureKosTerms.pageIsHidden, catalogModel.createTypedLiteral(false));
                }
            } catch (JsonProcessingException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Error parsing page visibility config in report " + report.getName(),
                        "See the log for more information.", e);
            }
        }
    }

    private void processVisualContainers(PowerBiCollectorConfig config, String tenantId, Report report,
                                          Resource pageResource, ReportDefinition.Section section, MintFactory mintFactory) {
        // Legacy visual containers take precedence. PBIR visuals are read only when a section has
        // no containers, so a section is never processed in both formats.
        if (section.getVisualContainers() != null && !section.getVisualContainers().isEmpty()) {
            log.debug("Processing {} visual container(s) in section {}", section.getVisualContainers().size(), section.getDisplayName());

            section.getVisualContainers().forEach(container -> {
                // Parsing can yield null, and a config may hold no single visual, for example a
                // container with no visual component. Such containers are logged and skipped.
                VisualConfig visualConfig = container.parseVisualConfig(getEventReporter(), OBJECT_MAPPER);
                SingleVisual singleVisual = visualConfig != null ? visualConfig.getSingleVisual() : null;

                if (visualConfig == null || singleVisual == null) {
                    log.debug("No visual config or single visual found for visual container, may not have a visual component.");
                } else {
                    log.debug("Processing visual of type: {}", singleVisual.getVisualType());
                    List<ReportFieldInfo> fieldInfos = extractFieldInfoFromVisual(singleVisual);
                    log.debug("Extracted {} field(s) from visual container", fieldInfos.size());

                    fieldInfos.forEach(fieldInfo ->
                            catalogFieldAndLineage(config, tenantId, report, pageResource, fieldInfo, mintFactory)
                    );
                }
            });
        } else if (!section.getPbirVisuals().isEmpty()) {
            log.debug("Processing {} PBIR visual(s) in section {}", section.getPbirVisuals().size(), section.getDisplayName());
            section.getPbirVisuals().forEach(visualDefinition -> {
                List<ReportFieldInfo> fieldInfos = extractFieldInfoFromPbirVisual(visualDefinition);
                log.debug("Extracted {} field(s) from PBIR visual", fieldInfos.size());
                fieldInfos.forEach(fieldInfo ->
                        catalogFieldAndLineage(config, tenantId, report, pageResource, fieldInfo, mintFactory)
                );
            });
        } else {
            log.debug("No visual containers returned for report {}, no fields to catalog.", report.getName());
        }
    }

    /**
     * Extracts field information from a PBIR visual definition.
     * PBIR visuals store field references in visual.query.queryState[role].projections[]
     */
    @VisibleForTesting
    List<ReportFieldInfo> extractFieldInfoFromPbirVisual(PbirVisualDefinition visualDefinition) {
        // Walks every role of the PBIR query state and each projection under it. Unlike the legacy
        // path, a field is kept only when its select item could be resolved to a table and column
        // or measure. Unresolved ones are dropped with a lineage warning, and projections with an
        // empty queryRef are only logged.
        List<ReportFieldInfo> results = new ArrayList<>();

        PbirVisual visual = visualDefinition.getVisual();
        PbirQueryState queryState = (visual != null && visual.getQuery() != null) ? visual.getQuery().getQueryState() : null;

        if (queryState != null && !queryState.getRoles().isEmpty()) {
            queryState.getRoles().forEach(role -> {
                queryState.getByRole(role).forEach(projection -> {
                    if (projection != null && !StringUtils.isEmpty(projection.getQueryRef())) {
                        ReportFieldInfo.ReportFieldInfoBuilder builder = ReportFieldInfo.builder()
                                .queryRef(projection.getQueryRef())
                                .projectionRole(role);

                        if (populateFieldInfoFromPbirField(builder, projection.getField())) {
                            results.add(builder.build());
                        }
                        else {
                            getEventReporter().reportWarning(
                                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                    "Could not extract field information for PBIR query reference '%s', it will not be cataloged"
                                            .formatted(projection.getQueryRef()));
                        }
                    } else {
                        log.debug("PBIR query ref is null or empty for role: {}", role);
                    }
                });
            });
        } else {
            log.debug("PBIR visual has no query state or empty roles: {}",
                    (visual != null) ? visual.getVisualType() : "unknown");
        }

        return results;
    }

    /**
     * Populates the ReportFieldInfo builder with field information from a PBIR SelectItem.
     * Handles measure, column, hierarchyLevel, and aggregation field types.
     */
    private boolean populateFieldInfoFromPbirField(ReportFieldInfo.ReportFieldInfoBuilder builder, SelectItem field) {
        // The field kinds are checked in a fixed order: aggregation, then column, then measure,
        // then hierarchy level. An aggregation without an inner column is flagged but returns
        // false, so the caller drops it. A measure needs both its source alias and property name
        // to count as processed.
        boolean processed = false;

        if (field != null) {
            if (field.getAggregation() != null) {
                builder.isAggregation(true);
                if (field.getAggregation().getExpression() != null &&
                        field.getAggregation().getExpression().getColumn() != null) {
                    processed = extractPbirColumnInfo(builder, field.getAggregation().getExpression().getColumn());
                }
            } else if (field.getColumn() != null) {
                builder.isAggregation(false);
                processed = extractPbirColumnInfo(builder, field.getColumn());
            } else if (field.getMeasure() != null) {
                builder.isMeasure(true);
                String sourceEntity = field.getMeasure().getSourceAlias();
                String measureName = field.getMeasure().getProperty();
                if (!StringUtils.isEmpty(sourceEntity) && !StringUtils.isEmpty(measureName)) {
                    populateDirectFieldInfo(builder, sourceEntity, measureName);
                    processed = true;
                }
            } else if (field.getHierarchyLevel() != null) {
                builder.isHierarchy(true);
                processed = processPbirHierarchyLevel(builder, field.getHierarchyLevel());
            }
        }

        return processed;
    }

    private boolean processPbirHierarchyLevel(ReportFieldInfo.ReportFieldInfoBuilder builder,
                                               HierarchyLevelFieldReference hierarchyLevel) {
        // Both the hasExpectedProperties check and non-empty property and source alias are
        // required. Otherwise the hierarchy field is reported as unprocessed.
        boolean processed = false;
        if (hierarchyLevel.hasExpectedProperties()) {
            String property = hierarchyLevel.getProperty();
            String sourceEntity = hierarchyLevel.getSourceAlias();
            if (!StringUtils.isEmpty(property) && !StringUtils.isEmpty(sourceEntity)) {
                populateDirectFieldInfo(builder, sourceEntity, property);
                processed = true;
            }
        }
        return processed;
    }

    private boolean extractPbirColumnInfo(ReportFieldInfo.ReportFieldInfoBuilder builder, ColumnReference column) {
        // The column needs a non-null, non-empty source alias and a non-empty property name. In
        // PBIR the source alias already holds the entity name, so it is used as is.
        boolean processed = false;

        if (column != null && column.getSourceAlias() != null) {
            String source = column.getSourceAlias();
            String property = column.getProperty();
            if (!StringUtils.isEmpty(source) && !StringUtils.isEmpty(property)) {
                populateDirectFieldInfo(builder, source, property);
                processed = true;
            }
        }

        return processed;
    }

    /**
     * Populates field info builder with entity name as both source entity and table name.
     * For PBIR, we don't do the Select-based indirection.
     */
    private void populateDirectFieldInfo(ReportFieldInfo.ReportFieldInfoBuilder builder,
                                          String entity, String columnName) {
        // For example, entity "Sales" with column "Amount" sets alias, entity and table name all
        // to "Sales" and the column name to "Amount".
        builder.sourceTableAlias(entity);
        builder.columnName(columnName);
        builder.sourceTableEntity(entity);
        builder.tableName(entity);
    }

    /**
     * Extracts field information from a visual's projection references.
     * For each role in the projections (Values, Category, etc.), maps query refs to actual field info.
     *
     * @param singleVisual The visual containing projections and prototype query
     * @return List of ReportFieldInfo with complete field metadata
     */
    private List<ReportFieldInfo> extractFieldInfoFromVisual(SingleVisual singleVisual) {
        // Every projection with a non-empty queryRef yields a field info, even when the prototype
        // query is missing or has no matching select item. Such entries carry only the queryRef
        // and role, and catalogFieldAndLineage later skips them for lacking table and column.
        List<ReportFieldInfo> results = new ArrayList<>();

        Projections projections = singleVisual.getProjections();
        PrototypeQuery prototypeQuery = singleVisual.getPrototypeQuery();
        String visualType = singleVisual.getVisualType();

        if (projections == null || projections.getRoles().isEmpty()) {
            log.debug("Visual has no projections or empty roles: {}", visualType);
            return results;
        }

        projections.getRoles().forEach(role -> {
            List<ProjectionQueryRef> queryRefs = projections.getByRole(role);

            if (queryRefs != null) {
                queryRefs.forEach(queryRef -> {
                    if (!StringUtils.isEmpty(queryRef.getQueryRef())) {
                        ReportFieldInfo.ReportFieldInfoBuilder builder = ReportFieldInfo.builder()
                                .queryRef(queryRef.getQueryRef())
                                .projectionRole(role);
                        if (prototypeQuery != null) {
                            populateFieldInfoFromQuery(builder, prototypeQuery, queryRef.getQueryRef());
                        }

                        ReportFieldInfo fieldInfo = builder.build();
                        results.add(fieldInfo);
                    } else {
                        log.debug("Query ref is null or empty for role: {}", role);
                    }
                });
            }
        });

        return results;
    }

    /**
     * Populates the ReportFieldInfo builder with field information from the prototype query
     * by finding the matching select item for the given query reference.
     */
    private void populateFieldInfoFromQuery(ReportFieldInfo.ReportFieldInfoBuilder builder,
                                            PrototypeQuery query, String queryRef) {
        // From-items map an alias to an entity, and only items with both a non-empty name and a
        // non-empty entity are kept. A later item with the same alias overwrites an earlier one.
        // For example, from [{name "s", entity "Sales"}] and a column with sourceAlias "s" and
        // property "Amount" give table "Sales" and column "Amount".
        Map<String, String> tableAliases = new HashMap<>();

        boolean processed = false;

        // Build table alias map
        query.getFrom().stream()
                .filter(fromItem -> fromItem.getName() != null && !fromItem.getName().isEmpty()
                        && fromItem.getEntity() != null && !fromItem.getEntity().isEmpty())
                .forEach(fromItem -> tableAliases.put(fromItem.getName(), fromItem.getEntity()));

        // Find the select item matching this query ref
        SelectItem selectItem = query.getSelect().stream()
                .filter(item -> queryRef.equals(item.getName()))
                .findFirst()
                .orElse(null);

        // The first select item whose name equals queryRef is used, and its kind is checked in the
        // order aggregation, column, measure, hierarchy level.
        if (selectItem != null) {
            String name = selectItem.getName();
            if (name.equals(queryRef)) {
                if (selectItem.getAggregation() != null) {
                    builder.isAggregation(true);
                    if (selectItem.getAggregation().getExpression() != null &&
                            selectItem.getAggregation().getExpression().getColumn() != null) {
                        ColumnReference column = selectItem.getAggregation().getExpression().getColumn();
                        extractColumnInfo(builder, column, tableAliases);
                    }
                    // An aggregation is counted as processed even without an inner column, so no
                    // debug message is written for it. Its builder then lacks table and column.
                    processed = true;
                } else if (selectItem.getColumn() != null) {
                    builder.isAggregation(false);
                    extractColumnInfo(builder, selectItem.getColumn(), tableAliases);
                    processed = true;
                } else if (selectItem.getMeasure() != null) {
                    builder.isMeasure(true);
                    String sourceTableAlias = selectItem.getMeasure().getSourceAlias();
                    String measureName = selectItem.getMeasure().getProperty();
                    if (!StringUtils.isEmpty(sourceTableAlias) && !StringUtils.isEmpty(measureName)) {
                        populateBuilderWithFieldInfo(builder, sourceTableAlias, measureName, tableAliases);
                    }
                    processed = true;
                } else if (selectItem.getHierarchyLevel() != null) {
                    builder.isHierarchy(true);
                    processed = processHierarchyLevel(builder, selectItem.getHierarchyLevel(), tableAliases);
                }
            }
        }

        if (!processed) {
            log.debug("Could not extract field information for query reference: {}", queryRef);
        }
    }

    private boolean processHierarchyLevel(ReportFieldInfo.ReportFieldInfoBuilder builder,
                                           HierarchyLevelFieldReference hierarchyLevel,
                                           Map<String, String> tableAliases) {
        // Same checks as the PBIR hierarchy path, except that the alias is resolved through the
        // from-clause map.
        boolean processed = false;
        if (hierarchyLevel.hasExpectedProperties()) {
            String property = hierarchyLevel.getProperty();
            String sourceTableAlias = hierarchyLevel.getSourceAlias();

            if (!StringUtils.isEmpty(property) && !StringUtils.isEmpty(sourceTableAlias)) {
                populateBuilderWithFieldInfo(builder, sourceTableAlias, property, tableAliases);
                processed = true;
            }
        }
        return processed;
    }

    /**
     * Extracts column information from a ColumnReference and populates the builder.
     */
    private void extractColumnInfo(ReportFieldInfo.ReportFieldInfoBuilder builder, ColumnReference column,
                                   Map<String, String> tableAliases) {
        // The column is skipped without a message unless both alias and property are present and
        // non-empty.
        if (column != null && column.getSourceAlias() != null) {
            String source = column.getSourceAlias();
            String property = column.getProperty();
            if (!StringUtils.isEmpty(source) && !StringUtils.isEmpty(property)) {
                populateBuilderWithFieldInfo(builder, source, property, tableAliases);
            }
        }
    }

    private void populateBuilderWithFieldInfo(ReportFieldInfo.ReportFieldInfoBuilder builder,
                                              String sourceAlias, String propertyName,
                                              Map<String, String> tableAliases) {
        // An alias that is not in the from-clause map gives an empty string, not null, for both
        // the source entity and the table name.
        String tableEntity = tableAliases.getOrDefault(sourceAlias, "");
        builder.sourceTableAlias(sourceAlias);
        builder.columnName(propertyName);
        builder.sourceTableEntity(tableEntity);
        builder.tableName(tableEntity);
    }

    /**
     * Catalogs the report field and links the page to the column or measure it uses.
     * Handles measures, hierarchies, and regular columns differently.
     *
     * @param config Collector configuration
     * @param tenantId Tenant ID
     * @param report The report being processed
     * @param pageResource The page/section resource in the catalog
     * @param fieldInfo The field information extracted from the visual projection
     */
    private void catalogFieldAndLineage(PowerBiCollectorConfig config, String tenantId, Report report,
                                        Resource pageResource, ReportFieldInfo fieldInfo, MintFactory mintFactory) {
        // Hierarchy fields need a column name plus either an entity or a table name. Other fields
        // need both an entity and a column name. The table name prefers a non-empty tableName and
        // falls back to the entity. Fields that pass become a measure, or a logical column under
        // the report's dataset id, and the page gets usesDataFrom to them.
        String tableName = null;
        String columnName = null;
        String datasetId = report.getDatasetId();
        boolean shouldProcess = false;

        if (fieldInfo.isHierarchy()) {
            // Hierarchy: use column name and table name/entity
            if (fieldInfo.getColumnName() != null &&
                    (fieldInfo.getSourceTableEntity() != null || fieldInfo.getTableName() != null)) {
                columnName = fieldInfo.getColumnName();
                tableName = !StringUtils.isEmpty(fieldInfo.getTableName()) ? fieldInfo.getTableName()
                        : fieldInfo.getSourceTableEntity();
                shouldProcess = true;
            } else {
                log.debug("Skipping hierarchy field with insufficient info: {}", fieldInfo);
            }
        } else if (fieldInfo.getSourceTableEntity() != null && fieldInfo.getColumnName() != null) {
            // Regular column or measure
            tableName = !StringUtils.isEmpty(fieldInfo.getTableName()) ? fieldInfo.getTableName()
                    : fieldInfo.getSourceTableEntity();
            columnName = fieldInfo.getColumnName();
            shouldProcess = true;
        } else {
            log.debug("Skipping regular column with insufficient info: {}", fieldInfo);
        }

        if (shouldProcess) {
            Resource columnResource;

            // Measures go through generateMeasure, which also adds them to the catalog. Columns
            // are only generated here, with the same generateLogicalColumn inputs, using the
            // dataset as the parent, that semantic model columns use.
            if (fieldInfo.isMeasure()) {
                // Generate Measure resource in PowerBIObject space
                columnResource = generateMeasure(config, tenantId, datasetId, tableName, columnName, mintFactory);
            } else {
                // Generate LogicalColumn resource in PowerBIObject space
                AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel,
                        config.getIriBase());
                LogicalColumn column = generateLogicalColumn(config, generator, tenantId, datasetId, tableName,
                        columnName, mintFactory);
                columnResource = column.getWrappedResource();
            }

            if (columnResource != null) {
                addNullableStringLiteralToModel(columnResource, KosTerms.localId, columnName);
                addNullableStringLiteralToModel(columnResource, KosTerms.title, columnName);
                // The page links to the column or measure, not to the visual, so many visuals that
                // use one field add a single triple.
                catalogModel.add(pageResource, KosTerms.usesDataFrom, columnResource);
            }
        } else {
            log.debug("Skipping field with insufficient info: {}", fieldInfo);
        }
    }

    private int findPageOrderBySection(ReportDefinition.Section section) {
        // A missing section or a missing ordinal gives 0, so the page order is never null.
        int order = 0;

        if (section != null && section.getOrdinal() != null) {
            order = section.getOrdinal();
        }

        return order;
    }

    /**
     * Generates a LogicalColumn IRI using the StatefulGenerator and mints it.
     */
    private LogicalColumn generateLogicalColumn(PowerBiCollectorConfig config,
                                                 AzureKosTerms.StatefulGenerator generator,
                                                 String tenantId, String semanticModelId,
                                                 String tableName, String columnName,
                                                 MintFactory mintFactory) {
        // tableParentId receives whatever owns the table. Semantic model callers pass a model or
        // dataset id, and dataflow destination lineage passes a dataflow id. Two columns get the
        // same IRI inputs only when context, tenant, parent, table and column all agree.
        LogicalColumnIriParameters logicalColumnIriParameters = LogicalColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(tenantId)
                .tableParentId(semanticModelId)
                .tableName(tableName)
                .columnName(columnName)
                .build();
        LogicalColumnMint logicalColumnMint = (LogicalColumnMint) mintFactory
                .getMintFor(LogicalColumnIriParameters.class);
        return generator.generateLogicalColumn(logicalColumnIriParameters, logicalColumnMint);
    }

    private DataSourceExpressionInfo resolveDestinationInfo(DataflowInfo dataflowInfo, String queryName) {
        // The query name is an exact key into the parsed table sources, so its case must match the
        // query name as it was parsed.
        DataSourceExpressionInfo destinationInfo = dataflowInfo.getQueryExpressions().getTableSources().get(queryName);

        // Two-hop resolution: if this is a navigation reference (has otherSourceToken), follow it
        if (destinationInfo != null &&
                !destinationInfo.isCompleteFabricLakehouseSource() &&
                !destinationInfo.isCompleteFabricWarehouseSource() &&
                destinationInfo.getOtherSourceToken() != null) {

            // Follow the chain to find the actual destination
            String targetQueryName = destinationInfo.getOtherSourceToken();
            DataSourceExpressionInfo targetDestinationInfo = dataflowInfo.getQueryExpressions().getTableSources().get(targetQueryName);

            if (targetDestinationInfo != null) {
                destinationInfo = mergeDestinationInfo(destinationInfo, targetDestinationInfo);
            }
        }
        return destinationInfo;
    }

    /**
     * Merges destination expression info from two parsed expressions.
     * Values from the original expression take precedence over those from the target.
     */
    private DataSourceExpressionInfo mergeDestinationInfo(DataSourceExpressionInfo originalInfo,
                                                          DataSourceExpressionInfo targetInfo) {
        // Only the fields listed below are copied into a new object, each taken from the original
        // when it is non-null and otherwise from the target. For example, an original with table
        // "Orders" and no lakehouse id, merged with a target holding a lakehouse id and a
        // workspace id, yields "Orders" plus those ids. otherSourceToken and other unlisted fields
        // keep the defaults of a new instance.
        DataSourceExpressionInfo merged = new DataSourceExpressionInfo();

        // Copy values from the original expression, falling back to the target
        merged.setSourceTypeMethod(originalInfo.getSourceTypeMethod() != null ?
                originalInfo.getSourceTypeMethod() : targetInfo.getSourceTypeMethod());
        merged.setServer(originalInfo.getServer() != null ?
                originalInfo.getServer() : targetInfo.getServer());
        merged.setDatabaseName(originalInfo.getDatabaseName() != null ?
                originalInfo.getDatabaseName() : targetInfo.getDatabaseName());
        merged.setSchemaName(originalInfo.getSchemaName() != null ?
                originalInfo.getSchemaName() : targetInfo.getSchemaName());
        merged.setWorkspaceId(originalInfo.getWorkspaceId() != null ?
                originalInfo.getWorkspaceId() : targetInfo.getWorkspaceId());
        merged.setWarehouseId(originalInfo.getWarehouseId() != null ?
                originalInfo.getWarehouseId() : targetInfo.getWarehouseId());
        merged.setLakehouseId(originalInfo.getLakehouseId() != null ?
                originalInfo.getLakehouseId() : targetInfo.getLakehouseId());
        merged.setTableName(originalInfo.getTableName() != null ?
                originalInfo.getTableName() : targetInfo.getTableName());

        // Parameters are taken from the target
        merged.getParameters().putAll(targetInfo.getParameters());

        // Merge parser warnings and unsupported operations
        merged.getParserWarnings().addAll(originalInfo.getParserWarnings());
        merged.getParserWarnings().addAll(targetInfo.getParserWarnings());
        merged.getUnsupportedOperations().addAll(originalInfo.getUnsupportedOperations());
        merged.getUnsupportedOperations().addAll(targetInfo.getUnsupportedOperations());

        return merged;
    }

    /**
     * Gets the Fabric destination information based on the destination expression info.
     */
    private FabricResourceInfo getFabricDestinationInfo(DataSourceExpressionInfo destinationInfo) {
        FabricResourceInfo destination = null;
        String fabricResourceId = null;

        // The warehouse id is checked before the lakehouse id. An incomplete destination returns
        // null without a warning, while a complete but uncataloged one reports a warning that
        // names its source type, or "unknown".
        if (destinationInfo.isCompleteFabricWarehouseSource()) {
            fabricResourceId = destinationInfo.getWarehouseId();
        } else if (destinationInfo.isCompleteFabricLakehouseSource()) {
            fabricResourceId = destinationInfo.getLakehouseId();
        }

        if (fabricResourceId != null) {
            destination = fabricResourcesById.get(fabricResourceId);

            if (destination == null) {
                String sourceType = destinationInfo.getSourceTypeMethod() != null ?
                        destinationInfo.getSourceTypeMethod() : "unknown";
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Destination " + sourceType + " with ID " + fabricResourceId +
                                " not found in cataloged resources. Ensure the workspace containing this resource is included in the collector configuration."
                );
            }
        }
        return destination;
    }

    /**
     * Creates destination lineage from dataflow tables to destination resources.
     * Handles both column-level lineage (for warehouses) and table-level lineage (for lakehouses).
     */
    private void createDestinationLineage(PowerBiCollectorConfig config, MintFactory mintFactory,
                                          String tenantId, DataSourceExpressionInfo destinationInfo,
                                          String tableName, DataflowInfo dataflowInfo) {
        // A complete warehouse gets column-level lineage and a complete lakehouse gets table-level
        // lineage. Any other destination adds nothing.
        if (destinationInfo.isCompleteFabricWarehouseSource()) {
            createWarehouseDestinationColumnLineage(config, mintFactory, tenantId, tableName, destinationInfo, dataflowInfo);
        } else if (destinationInfo.isCompleteFabricLakehouseSource()) {
            createLakehouseDestinationTableLineage(config, mintFactory, tenantId, destinationInfo, tableName, dataflowInfo);
        }
    }

    /**
     * Creates column-level lineage from dataflow table columns to warehouse destination columns.
     */
    private void createWarehouseDestinationColumnLineage(PowerBiCollectorConfig config, MintFactory mintFactory,
                                                         String tenantId, String tableName,
                                                         DataSourceExpressionInfo destinationInfo, DataflowInfo dataflowInfo) {
        // Nothing happens unless the dataflow's table map contains this table name. The warehouse
        // database is then found by Fabric resource id across all hosts, and a warning is reported
        // when it is not found.
        if (dataflowInfo.getDataflowTables() != null && dataflowInfo.getDataflowTables().containsKey(tableName)) {
            PowerBITable dataflowTable = dataflowInfo.getDataflowTables().get(tableName);
            String fabricResourceId = destinationInfo.getWarehouseId();

            FabricDatabaseInfo dbInfo = databaseInfoByHost.values().stream()
                    .flatMap(databaseInfoMap -> databaseInfoMap.values().stream())
                    .filter(info -> info.getFabricResourceId() != null &&
                            info.getFabricResourceId().equals(fabricResourceId))
                    .findFirst()
                    .orElse(null);

            if (dbInfo != null) {
                // Column-level lineage
                AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
                KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel,
                        config.getIriBase());

                // The destination table defaults to the dataflow table name and the schema
                // defaults to "dbo" when the parsed destination leaves them unset.
                String destTableName = destinationInfo.getTableName() != null ?
                        destinationInfo.getTableName() : tableName;
                String destSchemaName = destinationInfo.getSchemaName() != null ?
                        destinationInfo.getSchemaName() : "dbo";

                // Each dataflow column maps to a warehouse column of the same name, with the
                // warehouse column sourcedDataFrom the dataflow column. A table with no columns
                // falls back to a single table-to-table edge in the same direction.
                if (!dataflowTable.getColumns().isEmpty()) {
                    dataflowTable.getColumns().forEach(column -> {
                        // Create logical column reference
                        LogicalColumn dataflowColumnResource = generateLogicalColumn(config, generator, tenantId,
                                dataflowInfo.getDataflowId(), tableName, column.getName(), mintFactory);

                        log.debug("Creating destination column lineage for dataflow table: {} column: {} to warehouse: {} table: {}",
                                tableName, column.getName(), dbInfo.getDbName(), destTableName);

                        // Create destination database column reference
                        DatabaseColumn destinationColumnResource = generateDatabaseColumn(config, destTableName,
                                destSchemaName, dbInfo.getDatabaseAsset(), column.getName(), kosGenerator, mintFactory);
                        // Create column-to-column destination lineage
                        getCatalogModel().add(destinationColumnResource.getWrappedResource(), KosTerms.sourcedDataFrom,
                                dataflowColumnResource.getWrappedResource());
                    });
                } else {
                    // no column info, fall back to table-level lineage
                    Resource dataflowTableResource = generatePowerBITable(config, tenantId,
                            dataflowInfo.getDataflowId(), tableName, false, mintFactory);
                    DatabaseTable destinationTableResource = generateDatabaseTable(config, destTableName,
                            destSchemaName, dbInfo.getDatabaseAsset(), kosGenerator, mintFactory);
                    getCatalogModel().add(destinationTableResource.getWrappedResource(),
                            KosTerms.sourcedDataFrom, dataflowTableResource);
                }
            } else {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Warehouse destination with ID " + fabricResourceId +
                                " not found in cataloged resources. Ensure the workspace containing this warehouse is included in the collector configuration."
                );
            }
        }
    }

    /**
     * Creates table-level lineage from dataflow table to lakehouse destination table.
     */
    private void createLakehouseDestinationTableLineage(PowerBiCollectorConfig config, MintFactory mintFactory,
                                                        String tenantId, DataSourceExpressionInfo destinationInfo,
                                                        String tableName, DataflowInfo dataflowInfo) {
        // The schema defaults to "dbo" and the table name to the dataflow table name. The delta
        // table IRI is built from the config tenant, the lakehouse id, the schema and the table.
        String schemaName = destinationInfo.getSchemaName() != null ? destinationInfo.getSchemaName() : "dbo";
        String destTableName = destinationInfo.getTableName() != null ? destinationInfo.getTableName() : tableName;

        // Generate the destination lakehouse delta table
        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        FabricDeltaLakehouseTable lakehouseDeltaTable = FabricCollector.generateFabricDeltaLakehouseTableWithSchema(
                config.getContext(), config.getSubContext(), config.getTenantId(),
                destinationInfo.getLakehouseId(), schemaName, destTableName, statefulGenerator, mintFactory);

        // Find dataflow table resource for lineage
        Resource dataflowTableResource = generatePowerBITable(config, tenantId, dataflowInfo.getDataflowId(), tableName, false, mintFactory);

        // the dataflow table may not have been cataloged yet, collect it when missing
        if (!catalogModel.contains(null, KosTerms.catalogsResource, dataflowTableResource)) {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Dataflow table " + tableName + " was not found in the dataflow definition, collecting it from the " +
                            "dataflow query information. Column information is not available for this table since it was missing from the API responses."
            );
            dataflowTableResource = collectPowerBITable(config, tenantId, dataflowInfo.getDataflowId(), tableName, false, mintFactory);
            catalogModel.add(dataflowInfo.getResource(), KosTerms.hasTable, dataflowTableResource);
        }

        // Create table-level lineage
        log.debug("Creating table-level lineage from dataflow table {} resource {} dataflow {} to lakehouse delta table {} resource {}" +
                        " lakehouse id {} schema {} ",
                tableName, dataflowTableResource, dataflowInfo.getName(), destTableName,
                lakehouseDeltaTable, destinationInfo.getLakehouseId(), schemaName);
        // The lakehouse delta table points to the dataflow table it was written from.
        getCatalogModel().add(lakehouseDeltaTable.getWrappedResource(), KosTerms.sourcedDataFrom, dataflowTableResource);
    }

    /**
     * Builds a Power BI DataflowInfo from a Fabric dataflow definition, parsing its mashup script
     * and creating a table for each query that is not a destination query.
     */
    private DataflowInfo createPowerBiDataflowInfo(String dataflowId, String dataflowName, Resource dataflowResource,
                                                   FabricDataflowDefinition fabricDefinition,
                                                   PowerBiCollectorConfig config) {
        DataflowQueryExpressions queryExpressions = null;
        boolean expressionExceededMaximum = false;
        // The mashup script is parsed only when present, lineage from expressions is enabled, and
        // it fits the configured maximum length. For example, with a maximum of 1000 a
        // 1200-character script sets the exceeded flag and leaves queryExpressions null, which
        // also stops destination handling later.
        if (fabricDefinition.getMashupScript() != null &&
                !config.isDisableLineageFromExpressions()) {
            if (fabricDefinition.getMashupScript().length() > config.getMaxExpressionLength()) {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Document expression for Fabric dataflow exceeds the maximum expression length. Source lineage for tables in this dataflow won't be cataloged."
                );
                expressionExceededMaximum = true;
            } else {
                queryExpressions = PowerBIExpressionParser
                        .parseDataflowQueryExpression(fabricDefinition.getMashupScript(), getEventReporter());
            }
        }
        Map<String, DataflowEntity> dataflowTables = new HashMap<>();
        if (fabricDefinition.getQueryMetadata() != null) {
            // Every query with non-null metadata becomes a table named after the query, except
            // destination queries, which are recognised by the same suffix and case-insensitive
            // default-name checks used for destinations. The tables carry no columns, and
            // dependencies are an empty immutable map.
            fabricDefinition.getQueryMetadata().getQueriesMetadata().forEach((queryName, queryMeta) -> {
                if (queryMeta != null &&
                        !queryName.endsWith(DATA_DESTINATION_MATCH) &&
                        !DEFAULT_DESTINATION_QUERY_NAME.equalsIgnoreCase(queryName)) {
                    DataflowEntity table = new DataflowEntity();
                    table.setName(queryName);
                    dataflowTables.put(queryName, table);
                }
            });
        }
        return DataflowInfo.builder().dataflowId(dataflowId).name(dataflowName).dataflowTables(dataflowTables)
                .dataflowTableDependencies(Map.of()).queryExpressions(queryExpressions)
                .expressionExceededMaximum(expressionExceededMaximum).dataflowResource(dataflowResource).build();
    }

    /**
     * Converts FabricDataflowDefinition to the standard PowerBI DataflowDefinition
     * @param fabricDefinition The Fabric dataflow definition
     * @return A DataflowDefinition suitable for use with existing parsing logic
     */
    private DataflowDefinition convertToLegacyDefinition(FabricDataflowDefinition fabricDefinition) {
        // Only the definition name, the mashup document and the query names are carried over, and
        // each query definition holds nothing but its name. Without query metadata the mashup
        // stays null, so collectDataflowGen2Destinations skips the dataflow.
        DataflowDefinition legacyDefinition = new DataflowDefinition();

        if (fabricDefinition.getQueryMetadata() != null) {
            legacyDefinition.setName(fabricDefinition.getQueryMetadata().getName());

            // Convert to legacy PbiMashup structure
            PbiMashup pbiMashup = new PbiMashup();
            pbiMashup.setDocument(fabricDefinition.getMashupScript());

            // Convert queries metadata
            Map<String, QueryDefinition> queriesMetadata = new HashMap<>();
            if (fabricDefinition.getQueryMetadata().getQueriesMetadata() != null) {
                fabricDefinition.getQueryMetadata().getQueriesMetadata().forEach((queryName, queryMeta) -> {
                    QueryDefinition queryDef = new QueryDefinition();
                    queryDef.setName(queryName);
                    queriesMetadata.put(queryName, queryDef);
                });
            }
            pbiMashup.setQueriesMetadata(queriesMetadata);
            legacyDefinition.setPbiMashup(pbiMashup);
        }

        return legacyDefinition;
    }

    /**
     * Checks if a query has BindToDefaultDestination set to true in its attributes.
     *
     * @param dataflowInfo The dataflow info containing query expressions and attributes
     * @param queryName The name of the query to check
     * @return true if the query has BindToDefaultDestination = true, false otherwise
     */
    private boolean hasBindToDefaultDestination(DataflowInfo dataflowInfo, String queryName) {
        // The BindToDefaultDestination attribute is compared case-insensitively with "true", so
        // "TRUE" counts. Missing expressions, attributes or values all give false.
        if (dataflowInfo.getQueryExpressions() != null && dataflowInfo.getQueryExpressions().getTableAttributes() != null) {
            Map<String, String> attributes = dataflowInfo.getQueryExpressions().getTableAttributes().get(queryName);
            if (attributes != null) {
                String bindValue = attributes.get("BindToDefaultDestination");
                return "true".equalsIgnoreCase(bindValue);
            }
        }
        return false;
    }

    private DatabaseColumn generateDatabaseColumn(PowerBiCollectorConfig config, String tableName, String schemaName,
                                                  DatabaseAsset databaseAsset, String columnName,
                                                  KosTerms.StatefulGenerator generator,
                                                  MintFactory mintFactory) {
        // The IRI is built from the database asset's location and id plus the schema, table and
        // column. The asset is dereferenced directly, so it must not be null.
        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .column(columnName)
                .build();
        DatabaseColumnMint columnMint = (DatabaseColumnMint) mintFactory
                .getMintFor(DatabaseColumnIriParameters.class);
        return generator.generateDatabaseColumn(databaseColumnIriParameters, columnMint);
    }

    private DatabaseTable generateDatabaseTable(PowerBiCollectorConfig config, String tableName,
                                                String schemaName, DatabaseAsset databaseAsset,
                                                KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        // Same inputs as the database column IRI, without the column, so a table and its columns
        // share location, database id, schema and table.
        DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
        DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory
                .getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(tableIriParameters, tableMint);
    }

    private FabricDataflowGen2Cicd generateFabricDataflowGen2Cicd(PowerBiCollectorConfig config,
                                                                  MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                                  String id, MintFactory mintFactory) {
        // The Gen2 CI/CD IRI uses the tenant from the config and the dataflow item id as the
        // object id.
        FabricDataflowGen2CicdIriParameters dataflowGen2CicdIriParameters = FabricDataflowGen2CicdIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricDataflowGen2CicdMint dataflowGen2CicdMint =
                (FabricDataflowGen2CicdMint) mintFactory.getMintFor(FabricDataflowGen2CicdIriParameters.class);
        return statefulGenerator.generateFabricDataflowGen2Cicd(dataflowGen2CicdIriParameters, dataflowGen2CicdMint);
    }
}
