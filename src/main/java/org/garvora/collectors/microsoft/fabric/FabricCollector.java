/*
 * Harvests a Microsoft Fabric tenant into an RDF catalog model. collectDetail authenticates to the
 * Fabric and OneLake APIs and keeps the workspaces that pass the regex include or exclude lists.
 * For each kept workspace it catalogs the items, then runs detail passes for environments,
 * notebooks, Spark jobs, GraphQL APIs, variable libraries, KQL databases, eventhouses,
 * eventstreams and dataflows, and ends with warehouses, lakehouses and mirrored databases. Two
 * maps built along the way, fabricResourcesById and databaseInfoByHost, are shared state that
 * later steps read to draw lineage. After every workspace, a Power BI delegate and a data pipeline
 * processor run against those maps, so they must come last. Delegate SQL Server and Power BI
 * models have their own execution and configuration resources stripped before they are merged into
 * catalogModel.
 */
package org.garvora.collectors.microsoft.fabric;

import com.codahale.metrics.MetricRegistry;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.ResIterator;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.azure.RefreshSchedule;
import org.garvora.azure.RefreshScheduleIriParameters;
import org.garvora.azure.RefreshScheduleMint;
import org.garvora.azure.SchedulableResource;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.microsoft.fabric.api.MicrosoftFabricApi;
import org.garvora.collectors.microsoft.fabric.api.OneLakeApi;
import org.garvora.collectors.microsoft.fabric.jdbc.FabricSqlServerDelegateCollector;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.Eventhouse;
import org.garvora.collectors.microsoft.fabric.model.EventhouseProperties;
import org.garvora.collectors.microsoft.fabric.model.FabricApiResource;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.Item;
import org.garvora.collectors.microsoft.fabric.model.ItemJobInstance;
import org.garvora.collectors.microsoft.fabric.model.ItemSchedule;
import org.garvora.collectors.microsoft.fabric.model.KqlDatabase;
import org.garvora.collectors.microsoft.fabric.model.Lakehouse;
import org.garvora.collectors.microsoft.fabric.model.LakehouseTableInfo;
import org.garvora.collectors.microsoft.fabric.model.SqlEndpointProperties;
import org.garvora.collectors.microsoft.fabric.model.Table;
import org.garvora.collectors.microsoft.fabric.model.Warehouse;
import org.garvora.collectors.microsoft.fabric.model.WarehouseProperties;
import org.garvora.collectors.microsoft.fabric.model.Workspace;
import org.garvora.collectors.microsoft.fabric.model.environment.Environment;
import org.garvora.collectors.microsoft.fabric.model.environment.Library;
import org.garvora.collectors.microsoft.fabric.model.environment.SparkComputeConfiguration;
import org.garvora.collectors.microsoft.fabric.model.eventstream.EventstreamProperties;
import org.garvora.collectors.microsoft.fabric.model.eventstream.EventstreamTopology;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroredDatabase;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroredDatabaseDefinition;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroringStatus;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroringStatusTypes;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.TableMirroringStatus;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.TableMirroringStatusTypes;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeColumn;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeFile;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeSchema;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeTable;
import org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition.SparkJobDefinition;
import org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition.SparkJobDefinitionInfo;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.ValueSet;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.Variable;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.VariableLibrary;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.VariableLibraryDefinition;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.VariableOverride;
import org.garvora.collectors.microsoft.fabric.pipeline.DataPipelineProcessor;
import org.garvora.collectors.microsoft.fabric.powerbi.FabricPowerBIDelegateCollector;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.sqlserver.SqlServerConfig;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.microsoft.fabric.EventstreamDestination;
import org.garvora.microsoft.fabric.EventstreamDestinationIriParameters;
import org.garvora.microsoft.fabric.EventstreamDestinationMint;
import org.garvora.microsoft.fabric.EventstreamSource;
import org.garvora.microsoft.fabric.EventstreamSourceIriParameters;
import org.garvora.microsoft.fabric.EventstreamSourceMint;
import org.garvora.microsoft.fabric.FabricDataPipeline;
import org.garvora.microsoft.fabric.FabricDataPipelineIriParameters;
import org.garvora.microsoft.fabric.FabricDataPipelineMint;
import org.garvora.microsoft.fabric.FabricDatabaseTable;
import org.garvora.microsoft.fabric.FabricDatabaseTableIriParameters;
import org.garvora.microsoft.fabric.FabricDatabaseTableMint;
import org.garvora.microsoft.fabric.FabricDataflowGen2Cicd;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdIriParameters;
import org.garvora.microsoft.fabric.FabricDataflowGen2CicdMint;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTable;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTableIriParameters;
import org.garvora.microsoft.fabric.FabricDeltaLakehouseTableMint;
import org.garvora.microsoft.fabric.FabricEnvironment;
import org.garvora.microsoft.fabric.FabricEnvironmentIriParameters;
import org.garvora.microsoft.fabric.FabricEnvironmentMint;
import org.garvora.microsoft.fabric.FabricEventhouse;
import org.garvora.microsoft.fabric.FabricEventhouseIriParameters;
import org.garvora.microsoft.fabric.FabricEventhouseMint;
import org.garvora.microsoft.fabric.FabricEventstream;
import org.garvora.microsoft.fabric.FabricEventstreamIriParameters;
import org.garvora.microsoft.fabric.FabricEventstreamMint;
import org.garvora.microsoft.fabric.FabricGraphQLApi;
import org.garvora.microsoft.fabric.FabricGraphQLApiIriParameters;
import org.garvora.microsoft.fabric.FabricGraphQLApiMint;
import org.garvora.microsoft.fabric.FabricKqlDatabase;
import org.garvora.microsoft.fabric.FabricLakehouse;
import org.garvora.microsoft.fabric.FabricLakehouseColumn;
import org.garvora.microsoft.fabric.FabricLakehouseColumnIriParameters;
import org.garvora.microsoft.fabric.FabricLakehouseColumnMint;
import org.garvora.microsoft.fabric.FabricLakehouseIriParameters;
import org.garvora.microsoft.fabric.FabricLakehouseMint;
import org.garvora.microsoft.fabric.FabricMirroredDatabase;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseIriParameters;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseMint;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTable;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTableIriParameters;
import org.garvora.microsoft.fabric.FabricMirroredDatabaseTableMint;
import org.garvora.microsoft.fabric.FabricNotebook;
import org.garvora.microsoft.fabric.FabricNotebookIriParameters;
import org.garvora.microsoft.fabric.FabricNotebookMint;
import org.garvora.microsoft.fabric.FabricOrgApp;
import org.garvora.microsoft.fabric.FabricOrgAppIriParameters;
import org.garvora.microsoft.fabric.FabricOrgAppMint;
import org.garvora.microsoft.fabric.FabricResource;
import org.garvora.microsoft.fabric.FabricResourceIriParameters;
import org.garvora.microsoft.fabric.FabricResourceMint;
import org.garvora.microsoft.fabric.FabricSparkJobDefinition;
import org.garvora.microsoft.fabric.FabricSparkJobDefinitionIriParameters;
import org.garvora.microsoft.fabric.FabricSparkJobDefinitionMint;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpoint;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpointIriParameters;
import org.garvora.microsoft.fabric.FabricSqlAnalyticsEndpointMint;
import org.garvora.microsoft.fabric.FabricTable;
import org.garvora.microsoft.fabric.FabricVariableLibrary;
import org.garvora.microsoft.fabric.FabricVariableLibraryIriParameters;
import org.garvora.microsoft.fabric.FabricVariableLibraryMint;
import org.garvora.microsoft.fabric.FabricWarehouse;
import org.garvora.microsoft.fabric.FabricWarehouseIriParameters;
import org.garvora.microsoft.fabric.FabricWarehouseMint;
import org.garvora.microsoft.fabric.JobRun;
import org.garvora.microsoft.fabric.JobRunIriParameters;
import org.garvora.microsoft.fabric.JobRunMint;
import org.garvora.microsoft.fabric.PowerBICommonObjectIriParameters;
import org.garvora.microsoft.fabric.PowerBICommonObjectMint;
import org.garvora.microsoft.fabric.ValueSetCell;
import org.garvora.mint.MintFactory;

/**
 * Collector for one Fabric tenant. Every cataloging step writes into the inherited catalogModel;
 * the instance itself keeps only the JDBC connection factory and metrics registry that it hands to
 * the delegate collectors.
 */
@Slf4j
public class FabricCollector extends AbstractBaseKosCollector<FabricConfig> {

    /**
     * Serves as both the collector category and the collector name returned below.
     */
    public static final String COLLECTOR_NAME = "Microsoft Fabric";
    /**
     * Schema used for tables in lakehouses that are not schema-enabled, whose table APIs return no
     * schema, and for eventstream destinations that name no schema.
     */
    public static final String DEFAULT_SCHEMA_NAME = "dbo";

    /**
     * The first placeholder takes a workspace ID and the second a path inside it. For example,
     * workspace "w1" and path "lh1/Files/a.csv" give an abfss path whose authority is w1 and whose
     * path is lh1/Files/a.csv. The same formatted string is passed to shouldCollectFolderOrFile,
     * so the exclusion rules work on this form.
     */
    private static final String LAKEHOUSE_BASE_PATH = "abfss://%s@onelake.dfs.fabric.microsoft.com/%s";
    /**
     * These three lower-case constants are compared with item.getType().toLowerCase(), so
     * "Warehouse" from the API matches "warehouse" here.
     */
    public static final String WAREHOUSE_TYPE = "warehouse";
    public static final String SQLENDPOINT_TYPE = "sqlendpoint";
    public static final String KQLDATABASE_TYPE = "kqldatabase";
    /**
     * Job type names are passed to getItemSchedules so that only schedules for that kind of job
     * are returned for an item.
     */
    public static final String JOB_TYPE_PIPELINE = "Pipeline";
    public static final String JOB_TYPE_REFRESH = "Refresh";
    public static final String JOB_TYPE_RUN_NOTEBOOK = "RunNotebook";
    public static final String JOB_TYPE_SPARK_JOB = "sparkjob";

    /**
     * Fixed slug for the default value set. It takes the place of a user-supplied name in both the
     * value set IRI and its localId, for example "lib1:default".
     */
    private static final String DEFAULT_VALUE_SET_SLUG = "default";

    /**
     * Handed to both the SQL Server and Power BI delegate collectors so that they can open their
     * own connections.
     */
    private final ConnectionFactory connectionFactory;
    /**
     * Passed only to the SQL Server delegate.
     */
    private final MetricRegistry metrics;
    /**
     * Maps the source database type string from a mirrored database definition to a KOS database
     * type. The lookup is an exact, case-sensitive match, so "SQL" is found but "sql" is not. Any
     * other type gets a warning and no database type triple.
     */
    private final static Map<String, Resource> currentSupportedMirroredDbSources = Map.ofEntries(
        Map.entry("Snowflake", KosTerms.DB_TYPE_SNOWFLAKE),
        Map.entry("SQL", KosTerms.DB_TYPE_SQLSERVER)
    );

    /**
     * Table types that take the place of the generic FabricDatabaseTable type. When a table
     * carries one of these, removeFabricDatabaseTableTypeIfSpecialized drops its
     * FabricDatabaseTable type after the SQL Server model has been merged.
     */
    private static final List<Resource> specializedTableTypes = List.of(
        MicrosoftFabricKosTerms.FabricMirroredDatabaseTable
    );


    public FabricCollector(@NonNull ConnectionFactory connectionFactory,
                           @NonNull MetricRegistry metrics,
                           @NonNull Model model) {
        // The supplied model is handed to the base collector; this class writes every triple
        // through catalogModel.
        super(model);
        this.connectionFactory = connectionFactory;
        this.metrics = metrics;
    }

    /**
     * Checks credentials and access without cataloging anything. It authenticates both APIs,
     * reports how many workspaces are visible and their names, and then runs the Power BI
     * delegate's own dry run. Results reach the user only as reporter events.
     */
    @Override
    public KosDryRunResult dryRun(FabricConfig config, MintFactory mintFactory) {
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        try {
            // Attempt to authenticate to the Fabric and OneLake APIs
            MicrosoftFabricApi api = new MicrosoftFabricApi(config, eventReporter);
            api.authenticate();
            OneLakeApi oneLakeApi = new OneLakeApi(config, eventReporter);
            oneLakeApi.authenticate();
            // The Fabric API result is checked first and the OneLake result only inside it, so
            // each kind of failure gets its own warning text. If Fabric authentication fails,
            // OneLake success is never reported.
            if (api.successfullyAuthenticated()) {
                eventReporter.reportStatusUpdateInfo("Successfully authenticated to Microsoft Fabric API");
                List<Workspace> workspaces = api.getWorkspaces();
                eventReporter.reportStatusUpdateInfo("Number of Workspaces available for harvesting: " + workspaces.size());
                // The reduce joins display names with ", ". For workspaces "A" and "B" it gives
                // "A, B", and an empty list gives "".
                eventReporter.reportStatusUpdateInfo("List of Workspaces available: "
                    + workspaces.stream().map(Workspace::getDisplayName).reduce((a, b) -> a + ", " + b).orElse(""));
                if (oneLakeApi.successfullyAuthenticated()) {
                    eventReporter.reportStatusUpdateInfo("Successfully authenticated to OneLake API");

                    eventReporter.reportStatusUpdateInfo("Executing Power BI dry run. Note the Power BI collector is run by the Fabric Collector in order to catalog additional details and lineage from Power BI APIs.");

                    // A throwaway model, so the delegate's dry run cannot add anything to
                    // catalogModel.
                    Model model = ModelFactory.createDefaultModel();
                    // Empty database and resource maps are enough here because no Fabric resources
                    // have been collected during a dry run.
                    FabricPowerBIDelegateCollector powerbiCollector = new FabricPowerBIDelegateCollector(Map.of(), Map.of(), api, connectionFactory, model);
                    PowerBiCollectorConfig powerbiConfig = config.getPowerBISubCollectorConfig();
                    powerbiCollector.dryRun(powerbiConfig, mintFactory);

                } else {
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication,
                        "Dry Run failed. Check client ID, client secret, and tenant ID are correct and that OneLake APIs are accessible for the principal.");
                }
            } else {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication,
                    "Dry Run failed. Check client ID, client secret, and tenant ID are correct, and the service principal has been added to workspaces.");
            }
            // Returns null whether authentication passed or not; the outcome is carried only by
            // the status and warning events reported above.
            return null;
        } catch (Exception e) {
            // Any failure, including one thrown inside the Power BI dry run, is wrapped in a
            // CollectorException whose message starts with "Dry run failed: ".
            throw new CollectorException("Dry run failed: " + e.getMessage(), e);
        }
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers prefixes from both the Fabric and Azure vocabularies, because Azure terms such
        // as refresh schedules are written alongside Fabric ones.
        setNamespacePrefixes(MicrosoftFabricKosTerms.CANONICAL_NS_MAP, AzureKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected void collectDetail(FabricConfig config, MintFactory mintFactory) {
        // Log into Microsoft Fabric API
        MicrosoftFabricApi api = new MicrosoftFabricApi(config, getEventReporter());
        // Both APIs authenticate before any listing. Unlike dryRun, the authentication results are
        // not checked here, so a failure shows up as whatever the later API calls return.
        api.authenticate();
        OneLakeApi oneLakeApi = new OneLakeApi(config, getEventReporter());
        oneLakeApi.authenticate();

        // Get list of Fabric workspaces available for access
        List<Workspace> workspaces = api.getWorkspaces();

        // One Fabric generator, bound to catalogModel and the configured IRI base, is shared by
        // every workspace and every helper below that takes a statefulGenerator.
        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        if (!workspaces.isEmpty()) {
            // Filter inclusions and exclusions
            Set<String> excludedWorkspaceNames = new HashSet<>(config.getExcludedWorkspaces());
            Set<String> includedWorkspaceNames = new HashSet<>(config.getIncludedWorkspaces());

            logWorkspaceFilterMessages(includedWorkspaceNames, excludedWorkspaceNames);

            List<Workspace> filteredWorkspaces = new ArrayList<>();
            // Filled per SQL host by collectSqlDatabaseTypeResourceDetails. After the workspace
            // loop, both the Power BI delegate and the data pipeline processor read it.
            Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost = new HashMap<>();
            // Keyed by Fabric item ID, including workspace IDs. Every collector step registers
            // what it catalogs here so that later lineage steps can find resources by ID.
            Map<String, FabricResourceInfo> fabricResourcesById = new HashMap<>();
            workspaces.forEach(workspace -> {
                // If inclusionList is defined, then include any workspaces matching a name or regex expression.
                // If not, if exclusionList is defined, only include workspaces NOT MATCHING a name or regex expression.
                // If neither defined, then include all workspaces
                if (shouldIncludeWorkspace(includedWorkspaceNames, excludedWorkspaceNames, workspace)) {
                    // Collect Fabric Workspace (actually a special kind of Power BI Group object)
                    Resource workspaceResource = collectFabricWorkspace(config, workspace, mintFactory);

                    // collectFabricWorkspace returns null only when the workspace has no ID. Such
                    // a workspace still counts as matched for the missing-include warning, but
                    // none of its children are collected.
                    if (workspaceResource != null) {
                        getEventReporter().reportStatusUpdateInfo("Cataloging workspace %s with ID %s".formatted(workspace.getDisplayName(), workspace.getId()));
                        fabricResourcesById.put(workspace.getId(), new FabricResourceInfo(workspace.getDisplayName(), workspace.getId(), workspaceResource, workspace.getType()));
                        collectFabricWorkspaceChildren(config, statefulGenerator, api, oneLakeApi, workspaceResource, workspace, fabricResourcesById, databaseInfoByHost, mintFactory);
                    }
                    // Added whether or not the workspace had an ID, because this list only feeds
                    // the check for inclusion patterns that matched nothing.
                    filteredWorkspaces.add(workspace);
                }
            });

            // Run Power BI collection now that we have all Fabric resources
            collectPowerBITypeResourceDetails(config, fabricResourcesById, databaseInfoByHost, api);

            // Finds pipelines by their rdf:type in catalogModel, and those were written during the
            // item pass of each workspace. Calling it before the loop would find nothing.
            collectDataPipelineDetails(config, statefulGenerator, api, fabricResourcesById, databaseInfoByHost, mintFactory);

            // Log a warning if any inclusions were in the config but weren't found. For now,
            // we do not support this feature for exclusions because the relationship of multiple regex
            // "exclusions" matching multiple workspaces makes it potentially problematic to warn about.
            logMissingWorkspaceWarning(includedWorkspaceNames, filteredWorkspaces);
        } else {
            // There won't be any resources to collect if we got here.
            getEventReporter()
                .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "No workspaces found for the provided credentials. Check the service principal has been added to workspaces and the Fabric APIs are properly enabled.");
        }
    }

    /**
     * Finds every resource typed FabricDataPipeline in the catalog graph and reads its item ID
     * back from localId. For each pipeline also present in fabricResourcesById, it attaches
     * Pipeline schedules and hands the pipeline to DataPipelineProcessor, which fetches the
     * definition, activities and lineage. A pipeline known to the graph but missing from the map
     * gets a lineage warning and is skipped.
     */
    private void collectDataPipelineDetails(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, Map<String, FabricResourceInfo> fabricResourcesById, Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging details, activities, and lineage for Data Pipelines. This requires fetching individual pipeline definitions, which may take some time depending on the number of pipelines.");
        DataPipelineProcessor processor = new DataPipelineProcessor(catalogModel, this, config, api, fabricResourcesById, databaseInfoByHost, getEventReporter(), mintFactory);
        
        // toList materializes the subjects first because processing adds triples to the same
        // graph. Jena iterators over a graph that is changed during iteration can fail with
        // ConcurrentModificationException.
        List<Node> dataPipelineNodes = catalogModel.getGraph().find(Node.ANY, RDF.type.asNode(), MicrosoftFabricKosTerms.FabricDataPipeline.asNode())
                .mapWith(Triple::getSubject)
                .toList();
        
        dataPipelineNodes.forEach(pipeline -> {
            // Takes the first localId object; nextOptional is empty when the pipeline has none.
            Optional<Node> pipelineLocalId = catalogModel.getGraph().find(pipeline, KosTerms.localId.asNode(), Node.ANY)
                    .mapWith(Triple::getObject)
                    .nextOptional();
            String pipelineId = pipelineLocalId.map(Node::getLiteralLexicalForm).orElse(null);
            // A pipeline with no localId is skipped without any warning.
            if (pipelineId != null) {
                FabricResourceInfo fabricDataPipeline = fabricResourcesById.get(pipelineId);
                if (fabricDataPipeline != null) {
                    // Builds a pipeline wrapper from the same configuration values and ID that
                    // were used when the item was cataloged, so schedules and processor output are
                    // attached to that pipeline's IRI.
                    FabricDataPipeline dataPipelineResource = generateFabricDataPipeline(config, statefulGenerator, pipelineId, mintFactory);
                    collectItemSchedules(config, mintFactory, api, dataPipelineResource, fabricDataPipeline.getWorkspaceId(), pipelineId, JOB_TYPE_PIPELINE);
                    processor.processPipeline(fabricDataPipeline.getWorkspaceId(), pipelineId, dataPipelineResource);
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "Fabric Data Pipeline with ID %s not found in Fabric resources map, skipping processing details and lineage.".formatted(pipelineId));
                }
            }
        });
    }

    /**
     * Runs the Power BI delegate with the Fabric resources and database information gathered from
     * every workspace. It then merges the delegate's model into catalogModel, minus the delegate's
     * own execution and configuration resources.
     */
    private void collectPowerBITypeResourceDetails(FabricConfig config, Map<String, FabricResourceInfo> fabricResourcesById, Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost, MicrosoftFabricApi api) {
        getEventReporter().reportStatusUpdateInfo("Running Power BI collector to catalog details and lineage for Power BI resources");
        // A separate model keeps the delegate's collector metadata apart, so it can be removed
        // before the merge.
        Model model = ModelFactory.createDefaultModel();
        FabricPowerBIDelegateCollector powerbiCollector = new FabricPowerBIDelegateCollector(databaseInfoByHost, fabricResourcesById, api, connectionFactory, model);
        PowerBiCollectorConfig powerbiConfig = config.getPowerBISubCollectorConfig();
        powerbiCollector.collect(powerbiConfig);
        Model pbiModel = powerbiCollector.getCatalogModel();
        // If the delegate produced no model, nothing is merged and no error is reported.
        if (pbiModel != null) {
            Resource executionResource = powerbiCollector.getCollectorExecutionResource();
            // Removal happens before catalogModel.add, so the delegate's execution and
            // configuration resources never reach the final catalog.
            removeDuplicateCollectorResources(executionResource, pbiModel);

            catalogModel.add(pbiModel);
        }
    }

    /**
     * Catalogs warehouses, lakehouses and mirrored databases. Each of them adds its lower-cased
     * SQL connection string to hostNames and fills the matching FabricDatabaseInfo entries. It
     * then runs one SQL Server delegate per distinct host and merges the results.
     */
    private void collectSqlDatabaseTypeResourceDetails(FabricConfig config, Workspace workspace, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, Resource workspaceResource, OneLakeApi oneLakeApi, Map<String, FabricResourceInfo> fabricResourcesById, Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost, Map<String, FabricDatabaseInfo> databaseNameTypes, MintFactory mintFactory) {
        // A set, so a host shared by several warehouses or lakehouse endpoints in this workspace
        // gets only one SQL Server delegate run.
        Set<String> hostNames = new HashSet<>();

        // All three collectors must finish before the host loop: only then is the set of hosts
        // complete and are the entries in databaseNameTypes filled with resources and database
        // assets.
        collectWarehouses(config, statefulGenerator, api, workspaceResource, workspace, hostNames, fabricResourcesById, databaseNameTypes, mintFactory);
        collectLakehouses(config, statefulGenerator, api, oneLakeApi, workspaceResource, workspace, hostNames, fabricResourcesById, databaseNameTypes, mintFactory);
        collectMirroredDatabases(config, statefulGenerator, api, workspaceResource, workspace, hostNames, fabricResourcesById, databaseNameTypes, mintFactory);

        // If databases were found on this sql endpoint/host, run the SQL Server subcollector now
        List<String> hosts = new ArrayList<>(hostNames);
        hosts.forEach(host -> {
            // Runs once per host of this workspace; each run builds its own model and delegate.
            getEventReporter().reportStatusUpdateInfo("Running SQL Server collector to catalog Fabric Lakehouse and Warehouse resources for workspace SQL endpoint %s".formatted(host));
            try {
                Model model = ModelFactory.createDefaultModel();
                // The delegate receives this workspace's display-name map of Fabric database info
                // together with the shared connection factory and metrics.
                FabricSqlServerDelegateCollector sqlServerCollector = new FabricSqlServerDelegateCollector(databaseNameTypes, connectionFactory, metrics, model);
                // The configuration for the SQL Server sub-collector is derived from the Fabric
                // configuration for this one host.
                SqlServerConfig sqlServerConfig = config.getSqlServerSubCollectorConfig(host);
                sqlServerCollector.collect(sqlServerConfig);
                Model sqlServerModel = sqlServerCollector.getCatalogModel();
                if (sqlServerModel != null) {
                    // Remove the SQL Server collector execution information and config in order to prevent duplicates
                    // in the final catalog
                    Resource executionResource = sqlServerCollector.getCollectorExecutionResource();
                    removeDuplicateCollectorResources(executionResource, sqlServerModel);

                    // The merged SQL Server model can give tables both FabricDatabaseTable and a
                    // more specific type; the next call removes the generic one.
                    catalogModel.add(sqlServerModel);
                    // Remove FabricDatabaseTable type from tables that have a more specialized type
                    removeFabricDatabaseTableTypeIfSpecialized(catalogModel);
                }
                // Stores the same map object under every host of this workspace. The put happens
                // even when the delegate returned no model, but not when an exception was thrown
                // first.
                databaseInfoByHost.put(host, databaseNameTypes);
            } catch (Exception e) {
                getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Failed to collect SQL Server resources for host %s for workspace %s".formatted(host, workspace.getId()), "See the log for more information.", e);
            }
        });
        
    }

    /**
     * For each environment ID gathered in the item pass, fetches the environment and its Spark
     * compute settings and library list. It writes publish state, compute and libraries onto one
     * environment wrapper and emits that wrapper once.
     */
    private void collectEnvironmentAdditionalDetails(FabricConfig config,  MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                              MicrosoftFabricApi fabricApi, Workspace workspace,
                                              List<String> environmentIds,
                                              MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting environment additional details for workspace %s with id %s".formatted(workspace.getDisplayName(), workspace.getId()));
        environmentIds.forEach(environmentId -> {
            Environment environment = fabricApi.getEnvironment(workspace.getId(), environmentId);
            // An environment the API does not return is skipped entirely; its compute and
            // libraries are not fetched.
            if (environment != null){
                // Wraps the IRI built from the environment's own ID with the same parameters as
                // the item pass, so the details attach to the resource cataloged there.
                FabricEnvironment fabricEnvironment = generateFabricEnvironment(config, statefulGenerator, environment.getId(), mintFactory);
                catalogEnvironment(environment, fabricEnvironment);
                SparkComputeConfiguration sparkComputeConfiguration = fabricApi.getEnvironmentSparkCompute(workspace.getId(), environment.getId());
                List<Library> libraries = fabricApi.getLibraries(workspace.getId(), environment.getId());
                if (sparkComputeConfiguration != null){
                    catalogEnvironmentSparkCompute(sparkComputeConfiguration, fabricEnvironment);
                }
                if (libraries != null){
                    catalogEnvironmentLibraries(libraries, fabricEnvironment);
                }
                // Emitted after all three detail steps, so every property set above goes out
                // together.
                fabricEnvironment.emit();
            }
        });
    }

    /**
     * Writes publish times and states only when the properties and publish details are both
     * present. The Spark library and Spark settings component states are each written only when
     * their own object exists.
     */
    private void catalogEnvironment(Environment environment, FabricEnvironment fabricEnvironment){
        if (environment.getProperties() != null && environment.getProperties().getPublishDetails() != null){
        fabricEnvironment
            .publishStartTime(getNullableZonedDateTimeLiteral(environment.getProperties().getPublishDetails().getStartTime()))
            .publishEndTime(getNullableZonedDateTimeLiteral(environment.getProperties().getPublishDetails().getEndTime()))
            .hasPublishState(EnvironmentPublishState.getPublishStateResource(environment.getProperties().getPublishDetails().getState()));
        if (environment.getProperties().getPublishDetails().getComponentPublishInfo() != null){
            if (environment.getProperties().getPublishDetails().getComponentPublishInfo().getSparkLibraries() != null){
                fabricEnvironment.hasSparkLibrariesPublishState(
                    EnvironmentPublishState.getPublishStateResource(
                        environment.getProperties().getPublishDetails().getComponentPublishInfo().getSparkLibraries().getState()));
            }
            if (environment.getProperties().getPublishDetails().getComponentPublishInfo().getSparkSettings() != null){
                fabricEnvironment.hasSparkSettingsPublishState(
                    EnvironmentPublishState.getPublishStateResource(
                        environment.getProperties().getPublishDetails().getComponentPublishInfo().getSparkSettings().getState()));
            }
        }
        }
    }

    /**
     * Builds a blank-node tree under the environment: a SparkCompute node with core, memory and
     * runtime values, plus an optional dynamic allocation node, an optional instance pool node and
     * one key/value node per Spark property.
     */
    private void catalogEnvironmentSparkCompute(SparkComputeConfiguration sparkComputeConfiguration, FabricEnvironment fabricEnvironment){
        // createResource with no URI makes an anonymous Jena node, so each call produces a new
        // node that is reachable only through the environment.
        Resource sparkComputeResource = catalogModel.createResource();
        catalogModel.add(sparkComputeResource, RDF.type, MicrosoftFabricKosTerms.SparkCompute);

        addNullableIntLiteralToModel(sparkComputeResource, MicrosoftFabricKosTerms.driverCores, sparkComputeConfiguration.getDriverCores());
        addNullableIntLiteralToModel(sparkComputeResource, MicrosoftFabricKosTerms.executorCores, sparkComputeConfiguration.getExecutorCores());
        addNullableStringLiteralToModel(sparkComputeResource, MicrosoftFabricKosTerms.driverMemory, sparkComputeConfiguration.getDriverMemory());
        addNullableStringLiteralToModel(sparkComputeResource, MicrosoftFabricKosTerms.executorMemory, sparkComputeConfiguration.getExecutorMemory());
        addNullableStringLiteralToModel(sparkComputeResource, MicrosoftFabricKosTerms.runtimeVersion, sparkComputeConfiguration.getRuntimeVersion());

        // The dynamic allocation node is built only when the API returned that object. Its enabled
        // flag is mapped to a state resource rather than stored as a boolean.
        if (sparkComputeConfiguration.getDynamicExecutorAllocation() != null){
            Resource dynamicExecutorAllocationResource = catalogModel.createResource();
            catalogModel.add(dynamicExecutorAllocationResource, RDF.type, MicrosoftFabricKosTerms.DynamicExecutorAllocationConfiguration);

            addNullableIntLiteralToModel(dynamicExecutorAllocationResource, MicrosoftFabricKosTerms.minExecutors, sparkComputeConfiguration.getDynamicExecutorAllocation().getMinExecutors());
            addNullableIntLiteralToModel(dynamicExecutorAllocationResource, MicrosoftFabricKosTerms.maxExecutors, sparkComputeConfiguration.getDynamicExecutorAllocation().getMaxExecutors());
            addNullableResourceToModel(dynamicExecutorAllocationResource,
                MicrosoftFabricKosTerms.hasDynamicExecutorAllocationState, SparkComputeDynamicExecutorAllocationState.getDynamicExecutorAllocationstateResource(sparkComputeConfiguration.getDynamicExecutorAllocation().getEnabled()));
            catalogModel.add(sparkComputeResource, MicrosoftFabricKosTerms.hasDynamicExecutorAllocationConfiguration, dynamicExecutorAllocationResource);
        }
        // The instance pool node keeps the pool's name as title, its ID as localId, and its type.
        if (sparkComputeConfiguration.getInstancePool() != null){
            Resource instancePoolResource = catalogModel.createResource();
            catalogModel.add(instancePoolResource, RDF.type, MicrosoftFabricKosTerms.InstancePool);
            addNullableStringLiteralToModel(instancePoolResource, KosTerms.title, sparkComputeConfiguration.getInstancePool().getName());
            addNullableStringLiteralToModel(instancePoolResource, KosTerms.localId, sparkComputeConfiguration.getInstancePool().getId());
            addNullableStringLiteralToModel(instancePoolResource, MicrosoftFabricKosTerms.instancePoolType, sparkComputeConfiguration.getInstancePool().getType());
            catalogModel.add(sparkComputeResource, MicrosoftFabricKosTerms.hasInstancePool, instancePoolResource);
        }
        // Each Spark property becomes its own KeyValuePair node linked with hasSparkProperty, so
        // duplicate keys produce separate nodes.
        sparkComputeConfiguration.getSparkProperties().forEach(sparkProperty -> {
            Resource sparkPropertyResource = catalogModel.createResource();
            catalogModel.add(sparkPropertyResource, RDF.type, KosTerms.KeyValuePair);
            addNullableStringLiteralToModel(sparkPropertyResource, KosTerms.keyValuePairKey, sparkProperty.getKey());
            addNullableStringLiteralToModel(sparkPropertyResource, KosTerms.keyValuePairValue, sparkProperty.getValue());
            catalogModel.add(sparkComputeResource, MicrosoftFabricKosTerms.hasSparkProperty, sparkPropertyResource);
        });

        // The compute node is linked to the environment only after all of its children have been
        // added.
        fabricEnvironment.hasSparkCompute(sparkComputeResource);
    }

    /**
     * Each library becomes a blank LibraryDependency node with name, version and a library type
     * resource mapped from the API value, and is linked to the environment.
     */
    private void catalogEnvironmentLibraries(List<Library> libraries, FabricEnvironment fabricEnvironment) {
        libraries.forEach(library -> {
            Resource libraryDependencyResource = catalogModel.createResource();
            catalogModel.add(libraryDependencyResource, RDF.type, MicrosoftFabricKosTerms.LibraryDependency);
            addNullableStringLiteralToModel(libraryDependencyResource, KosTerms.title, library.getName());
            addNullableStringLiteralToModel(libraryDependencyResource, MicrosoftFabricKosTerms.libraryVersion, library.getVersion());
            addNullableResourceToModel(libraryDependencyResource, MicrosoftFabricKosTerms.hasLibraryType, EnvironmentLibraryType.getLibraryTypeResource(library.getLibraryType()));
            fabricEnvironment.hasLibraryDependency(libraryDependencyResource);
        });
    }

    /**
     * Remove collector execution resource
     * and the collector configuration (not needed in the final catalog)
     * @param executionResource the execution resource for the catalog model to remove
     * @param componentModel the component model to remove the execution resource from (only)
     */
    private void removeDuplicateCollectorResources(Resource executionResource, Model componentModel) {
        // Removes only the statements whose subject is the execution resource. Statements that
        // point to it from other subjects are not touched here.
        componentModel.removeAll(executionResource, null, null);
        // Remove any collector configurations
        removeTriplesOfType(componentModel, KosCollectorsTerms.CatalogCollectorConfiguration);
        removeTriplesOfType(componentModel, KosCollectorsTerms.ConfigurationProperty);
        removeTriplesOfType(componentModel, KosCollectorsTerms.CollectorExecutionProperty);
    }

    /**
     * Finds every resource typed with the given type and removes every statement where that
     * resource is subject or object, so no dangling references to it remain in the model.
     */
    private void removeTriplesOfType(Model model, Resource type) {
        // Remove all triples of resources with the given type
        ResIterator subjects = model.listSubjectsWithProperty(RDF.type, type);
        while (subjects.hasNext()) {
            Resource res = subjects.nextResource();
            // Remove all statements where this resource is the subject or object
            model.removeAll(res, null, null);
            model.removeAll(null, null, res);
        }
    }

    /**
     * Collects the FabricDatabaseTable type statements of tables that also carry any type in
     * specializedTableTypes, then removes them after iteration so the model is not changed while
     * it is being iterated.
     */
    private void removeFabricDatabaseTableTypeIfSpecialized(Model model) {
        List<Statement> statementsToRemove = new ArrayList<>();
        ResIterator subjects = model.listSubjectsWithProperty(RDF.type, MicrosoftFabricKosTerms.FabricDatabaseTable);
        while (subjects.hasNext()) {
            Resource subject = subjects.nextResource();
            // For example, a table typed both FabricDatabaseTable and FabricMirroredDatabaseTable
            // matches here and keeps only the mirrored type.
            boolean isSpecialized = specializedTableTypes.stream()
                    .anyMatch(specializedType -> model.contains(subject, RDF.type, specializedType));
            if (isSpecialized) {
                statementsToRemove.add(model.createStatement(subject, RDF.type, MicrosoftFabricKosTerms.FabricDatabaseTable));
            }
        }
        // The removal is applied to catalogModel, which is the model the only caller passes in.
        catalogModel.remove(statementsToRemove);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Named resource file holding the ontology individuals for this collector.
        return getCollectorOntologyIndividualsInFile("microsoft-fabric-collector-ontology-individuals.ttl");
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    /**
     * Reports which filter is in effect. Inclusion takes priority: when both lists are set, the
     * exclusions are named as ignored, matching shouldIncludeWorkspace.
     */
    private void logWorkspaceFilterMessages(Set<String> includedWorkspaceNames, Set<String> excludedWorkspaceNames) {
        if (!includedWorkspaceNames.isEmpty()) {
            if (!excludedWorkspaceNames.isEmpty()) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Workspace(s) which were in the exclusion list will be ignored from exclusion because inclusion is defined. These exclusions will be ignored: " + String.join(", ", excludedWorkspaceNames));
            }
            getEventReporter().reportStatusUpdateInfo("Including workspaces matching the following expressions: " + String.join(", ", includedWorkspaceNames));
        } else if (!excludedWorkspaceNames.isEmpty()) {
            getEventReporter().reportStatusUpdateInfo("Excluding Fabric workspaces matching the following expressions: " + String.join(", ", excludedWorkspaceNames));
        }
    }

    /**
     * Removes from the included set every pattern that fully matches at least one kept workspace
     * name, then warns about whatever is left. For example, includes {"Sales.*", "HR"} with kept
     * workspace "Sales EU" leave "HR" in the warning. The set passed in is changed in place.
     */
    private void logMissingWorkspaceWarning(Set<String> includedWorkspaceNames, List<Workspace> workspaces) {
        if (!includedWorkspaceNames.isEmpty()) {
            workspaces.stream()
                .map(Workspace::getDisplayName)
                .forEach(name -> includedWorkspaceNames.removeIf(pattern -> Pattern.matches(pattern, name)));
            if (!includedWorkspaceNames.isEmpty()) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "The following included workspace names or expressions did not have a match for the available workspaces: " + String.join(", ", includedWorkspaceNames));
            }
        }
    }

    /**
     * Pattern.matches needs the whole name to match, so "Sales" does not keep "Sales EU" but
     * "Sales.*" does. With an include list, any match keeps the workspace. Otherwise, with an
     * exclude list, any match drops it. With neither, every workspace is kept. An invalid regex
     * throws PatternSyntaxException.
     */
    private boolean shouldIncludeWorkspace(Set<String> includedWorkspaceNames, Set<String> excludedWorkspaceNames, Workspace workspace) {
        boolean includeWorkspace = true;
        String workspaceName = workspace.getDisplayName();
        if (!includedWorkspaceNames.isEmpty()) {
            includeWorkspace = includedWorkspaceNames.stream().anyMatch(pattern -> Pattern.matches(pattern, workspaceName));
        } else if (!excludedWorkspaceNames.isEmpty()) {
            includeWorkspace = excludedWorkspaceNames.stream().noneMatch(pattern -> Pattern.matches(pattern, workspaceName));
        }
        return includeWorkspace;
    }

    private Resource collectFabricWorkspace(FabricConfig config, Workspace workspace, MintFactory mintFactory) {
        // A workspace is cataloged as a Power BI Group common object typed FabricWorkspace, so its
        // IRI matches the one the Power BI delegate coins for the same group ID.
        Resource workspaceResource = collectPowerBICommonObject(config, workspace, PowerBIObjectType.Group, MicrosoftFabricKosTerms.FabricWorkspace, mintFactory);
        return workspaceResource;
    }

    /**
     * Catalogs the items of one workspace, then the detail passes in a fixed order. Item
     * cataloging comes first so every item is in fabricResourcesById before definitions,
     * eventstreams and pipelines look it up. Eventhouses need the KQL database map, and the SQL
     * step needs databaseNameTypes, which is filled only during the item pass.
     */
    private void collectFabricWorkspaceChildren(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, OneLakeApi oneLakeApi, Resource workspaceResource, Workspace workspace, Map<String, FabricResourceInfo> fabricResourcesById, Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost, MintFactory mintFactory) {

        // Both lookup tables are rebuilt for each workspace; the Power BI table captures this
        // workspace's resource so it can link items to it.
        Map<String, Function<String, FabricResource>> resourceGenerators = getBasicResourceFunctionMap(config, statefulGenerator, mintFactory);
        Map<String, Function<FabricApiResource, Resource>> powerBiResourceGenerators = getPowerBiResourceFunctionMap(config, workspaceResource, mintFactory);

        // Display name to database info for this workspace's warehouse and SQL endpoint items. It
        // is later filled with resources and database assets, and then handed to the SQL Server
        // delegate.
        Map<String, FabricDatabaseInfo> databaseNameTypes = new HashMap<>();
        List<String> notebookIds = new ArrayList<>();
        List<String> sparkJobDefinitionIds = new ArrayList<>();
        List<String> dataflowGen2Cicds = new ArrayList<>();
        List<String> graphqlApiIds = new ArrayList<>();
        List<String> environmentIds = new ArrayList<>();
        List<String> eventstreamIds = new ArrayList<>();
        List<String> variableLibraryIds = new ArrayList<>();

        // Items without a type or ID are filtered out below and never cataloged or reported.
        List<Item> workspaceItems = api.getAllWorkspaceItems(workspace.getId());

        log.debug("Workspace {} has {} items", workspace.getDisplayName(), workspaceItems.size());

        // Catalog the workspace items first so that other resources can reference them
        workspaceItems.stream()
            .filter(item -> item.getType() != null && item.getId() != null)
            .forEach(item -> {
                // Lower-cased so that API types such as "Lakehouse" match the map keys and
                // constants.
                String itemType = item.getType().toLowerCase();
                String itemId = item.getId();

                // The basic map is checked before the Power BI map, so a "dataflow" item is
                // handled here as a FabricDataflowGen2Cicd and never reaches the Power BI map's
                // "dataflow" entry.
                if (resourceGenerators.containsKey(itemType)) {
                    FabricResource fabricResource = resourceGenerators.get(itemType).apply(itemId);
                    fabricResource.description(item.getDescription())
                        .title(item.getDisplayName())
                        .localId(item.getId())
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();
                    // Links the item to its workspace with containsFabricResource.
                    catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, fabricResource.getWrappedResource());
                    // Registers the item under its ID with its original, not lower-cased, type for
                    // lineage lookups in later steps.
                    fabricResourcesById.put(itemId, new FabricResourceInfo(item.getDisplayName(), workspace.getId(), fabricResource.getWrappedResource(), item.getType()));
                    // IDs are sorted into per-type lists so that the detail passes below run only
                    // after every item in the workspace is cataloged.
                    if (itemType.equalsIgnoreCase("notebook")) {
                        notebookIds.add(itemId);
                    } else if (itemType.equalsIgnoreCase("sparkjobdefinition")) {
                        sparkJobDefinitionIds.add(itemId);
                    } else if (itemType.equalsIgnoreCase("graphqlapi")) {
                        graphqlApiIds.add(itemId);
                    } else if (itemType.equalsIgnoreCase("dataflow")) {
                        dataflowGen2Cicds.add(itemId);
                    } else if (itemType.equalsIgnoreCase("environment")) {
                        environmentIds.add(itemId);
                    } else if (itemType.equalsIgnoreCase("eventstream")) {
                        eventstreamIds.add(itemId);
                    } else if (itemType.equalsIgnoreCase("variablelibrary")) {
                        variableLibraryIds.add(itemId);
                    }
                } else if (powerBiResourceGenerators.containsKey(itemType)) {
                    // Power BI items are registered in the map. Their link to the workspace is
                    // made inside the generator function with a Power BI predicate, not with
                    // containsFabricResource. A null resource is still put in the map when the
                    // item has no ID.
                    Resource powerbiResource = powerBiResourceGenerators.get(itemType).apply(item);
                    fabricResourcesById.put(itemId, new FabricResourceInfo(item.getDisplayName(), workspace.getId(), powerbiResource, item.getType()));
                } else if (java.util.Set.of(WAREHOUSE_TYPE, SQLENDPOINT_TYPE).contains(itemType)) {
                    FabricDatabaseInfo databaseTypeInfo = FabricDatabaseInfo.builder()
                        .fabricDatabaseType(getDatabaseResourceType(itemType))
                        .workspaceId(workspace.getId())
                        .fabricResourceId(itemId)
                        .dbName(item.getDisplayName())
                        .build();

                    // putIfAbsent keeps the first item for a display name. For example, a
                    // warehouse and an SQL endpoint both named "Sales" leave only the one listed
                    // first.
                    databaseNameTypes.putIfAbsent(item.getDisplayName(), databaseTypeInfo);
                } else if (!KQLDATABASE_TYPE.equals(itemType)) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                            "An item was encountered with a currently unsupported type (%s) for item %s in workspace %s.".formatted(itemType, item.getDisplayName(), workspace.getDisplayName()));

                    FabricResourceIriParameters fabricResourceIriParameters = FabricResourceIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .tenantId(config.getTenantId())
                        .objectId(itemId)
                        .build();

                    // The cast relies on the factory returning the mint class that matches the
                    // parameter class; any other mint would fail here with a ClassCastException.
                    FabricResourceMint fabricResourceMint = (FabricResourceMint) mintFactory.getMintFor(FabricResourceIriParameters.class);
                    FabricResource fabricResource = statefulGenerator.generateFabricResource(fabricResourceIriParameters, fabricResourceMint);
                    fabricResource.description(item.getDescription())
                        .title(item.getDisplayName())
                        .localId(item.getId())
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();
                    catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, fabricResource.getWrappedResource());
                    fabricResourcesById.put(itemId, new FabricResourceInfo(item.getDisplayName(), workspace.getId(), fabricResource.getWrappedResource(), item.getType()));
                }
            });

        // 1. Catalog Environments
        collectEnvironmentAdditionalDetails(config, statefulGenerator, api, workspace, environmentIds, mintFactory);

        // 2. Catalog notebook definitions and job runs now that all resources are cataloged,
        //    since definitions can reference other resources within the workspace.
        collectNotebookAdditionalDetails(config, statefulGenerator, api, workspace, notebookIds, mintFactory);

        // 3. Catalog Spark Job Definitions
        collectSparkJobDefinitions(config, statefulGenerator, api, workspace, sparkJobDefinitionIds, mintFactory);

        // 4. Catalog GraphQL API Definitions
        collectGraphQLApiDefinitions(config, statefulGenerator, api, workspace, graphqlApiIds, mintFactory);

        // 4a. Catalog Variable Library Additional Details
        collectVariableLibraryAdditionalDetails(config, statefulGenerator, api, workspace, variableLibraryIds, mintFactory);

        // 5. Catalog KQL databases and Eventhouses
        Map<String, Resource> kqlDatabases = collectKqlDatabases(config, statefulGenerator, api, workspace, workspaceResource, fabricResourcesById);
        // Must follow collectKqlDatabases, since eventhouses link only to KQL databases in the map
        // it returns.
        collectEventhouses(config, statefulGenerator, api, workspace, kqlDatabases);

        // 6. Catalog Eventstreams and their sources and destinations
        collectEventstreams(config, statefulGenerator, api, workspace, eventstreamIds, fabricResourcesById, mintFactory);

        // 7. Catalog Dataflow Gen2 job runs and schedules
        collectDataflowGen2CicdsJobsAndSchedules(config, statefulGenerator, api, workspace, dataflowGen2Cicds, mintFactory);

        // 8. Catalog SQL database-type resources
        collectSqlDatabaseTypeResourceDetails(config, workspace, statefulGenerator, api, workspaceResource, oneLakeApi, fabricResourcesById, databaseInfoByHost, databaseNameTypes, mintFactory);

    }

    /**
     * For each dataflow ID, attaches job runs and Refresh schedules to one wrapper and emits it
     * once at the end.
     */
    private void collectDataflowGen2CicdsJobsAndSchedules(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, Workspace workspace, List<String> dataflowGen2Cicds, MintFactory mintFactory) {
        dataflowGen2Cicds.forEach(id -> {
            FabricDataflowGen2Cicd fabricDataflowGen2Cicd = generateFabricDataflowGen2Cicd(config, statefulGenerator, id, mintFactory);
            collectItemJobRuns(config, statefulGenerator, mintFactory, api, fabricDataflowGen2Cicd, workspace.getId(), id);
            collectItemSchedules(config, mintFactory, api, fabricDataflowGen2Cicd, workspace.getId(), id, JOB_TYPE_REFRESH);
            fabricDataflowGen2Cicd.emit();
        });
    }

    /**
     * For each notebook, attaches job runs and RunNotebook schedules. Unless definitions are
     * disabled, it fetches the definition and emits it on a second wrapper built from the same
     * parameters, so it is written to the same notebook IRI. The first wrapper is emitted last.
     */
    private void collectNotebookAdditionalDetails(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, Workspace workspace, List<String> notebookIds, MintFactory mintFactory) {
        notebookIds.forEach(id -> {
            FabricNotebook fabricNotebook = generateFabricNotebook(config, statefulGenerator, id, mintFactory);
            collectItemJobRuns(config, statefulGenerator, mintFactory, api, fabricNotebook, workspace.getId(), id);
            collectItemSchedules(config, mintFactory, api, fabricNotebook, workspace.getId(), id, JOB_TYPE_RUN_NOTEBOOK);
            
            // Definition fetching costs one extra API call per notebook and can be turned off in
            // the configuration.
            if (!config.isDisableNotebookDefinition()) {
                getEventReporter().reportStatusUpdateInfo("Harvesting notebook definition for notebook: " + id);
                // Now get the notebook definition from the API
                String notebookDefinition = api.getNotebookDefinition(workspace.getId(), id);
                // Add the notebook definition to the existing notebook
                generateFabricNotebook(config, statefulGenerator, id, mintFactory)
                    .definition(notebookDefinition)
                        .emit();
            }
            // Emit the fabric notebook with the extra properties
            fabricNotebook.emit();
        });
    }

    private void collectGraphQLApiDefinitions(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, Workspace workspace, List<String> graphqlApiIds, MintFactory mintFactory) {
        // When definitions are disabled, the whole method is skipped and no GraphQL API call is
        // made.
        if (!config.isDisableGraphQLApiDefinition()) {
            graphqlApiIds.forEach(id -> {
                getEventReporter().reportStatusUpdateInfo("Harvesting GraphQL API definition for GraphQL API: " + id);
                // Get the GraphQL API definition from the API
                String graphqlApiDefinition = api.getGraphQLApiDefinition(workspace.getId(), id);
                // Add the definition to the GraphQL API
                generateFabricGraphQLApi(config, statefulGenerator, id, mintFactory)
                    .graphqlApiDefinition(graphqlApiDefinition)
                    .emit();
            });
        }
    }

    /**
     * A value set paired with its variable overrides, keyed by lower-cased variable name.
     */
    record ResolvedValueSet(ValueSet valueSet, Map<String, Object> overridesByVariableName) {}

    /**
     * Collects the additional details for Fabric Variable Libraries. Cataloging this resource
     * can be slow because it requires requests for each variable library.
     *
     * @param config                 The configuration for the collector
     * @param statefulGenerator      The generator for the Microsoft Fabric ontology
     * @param api                    The Microsoft Fabric API client
     * @param workspace              The workspace to collect the variable library details from
     * @param variableLibraryIds     The list of variable library IDs to collect the details for
     * @param mintFactory            The factory for creating new minters
     */
    @VisibleForTesting
    void collectVariableLibraryAdditionalDetails(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                 MicrosoftFabricApi api, Workspace workspace,
                                                 List<String> variableLibraryIds, MintFactory mintFactory) {
        // For each library: sets the active value set name, catalogs every variable with its
        // effective value, and catalogs a default value set plus one alternate value set per
        // defined set. The library is emitted once after its children.
        getEventReporter().reportStatusUpdateInfo("Collecting variable library details for workspace %s with id %s".formatted(workspace.getDisplayName(), workspace.getId()));
        variableLibraryIds.forEach(variableLibraryId -> {
            FabricVariableLibrary fabricVariableLibrary = generateFabricVariableLibrary(config, statefulGenerator, variableLibraryId, mintFactory);

            // Record the active value set name on the variable library itself
            String activeValueSetName = null;
            VariableLibrary variableLibrary = api.getVariableLibrary(workspace.getId(), variableLibraryId);
            if (variableLibrary != null && variableLibrary.getProperties() != null) {
                activeValueSetName = variableLibrary.getProperties().getActiveValueSetName();
                fabricVariableLibrary.activeValueSetName(activeValueSetName);
            }

            VariableLibraryDefinition definition = api.getVariableLibraryDefinition(workspace.getId(), variableLibraryId);
            // Value sets are cataloged only when there are variables, because their cells point at
            // variable resources. Value sets without variables produce a warning and nothing else.
            if (definition.getVariables() != null) {
                // Resolve each value set's overrides by variable name, then find the active one
                List<ResolvedValueSet> resolvedValueSets = resolveValueSets(definition.getVariables(), definition.getValueSets());
                // Resolved value sets are computed once and used twice: to pick the active
                // overrides for the variable values, and to catalog every alternate value set.
                Map<String, Object> effectiveValuesByVariableName = findActiveOverrides(resolvedValueSets, activeValueSetName);

                // Must run before catalogValueSets, which needs the variable resources and default
                // values that this call returns.
                CatalogedVariables catalogedVariables = catalogVariables(definition.getVariables(), effectiveValuesByVariableName, fabricVariableLibrary, config, statefulGenerator, variableLibraryId);
                catalogValueSets(catalogedVariables, resolvedValueSets, fabricVariableLibrary, config, statefulGenerator, variableLibraryId);
            } else if (definition.getValueSets() != null && !definition.getValueSets().isEmpty()) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Variable library with id %s in workspace %s had %d value set(s) but no variables; skipping value set cataloging".formatted(variableLibraryId, workspace.getId(), definition.getValueSets().size()));
            }
            // Emitted in every branch, so at least the library and its active set name are written
            // even without a definition.
            fabricVariableLibrary.emit();
        });
    }

    /**
     * Resolves each value set's overrides by variable name. Overrides whose name doesn't match
     * one of the default variables are skipped with a warning.
     */
    @VisibleForTesting
    List<ResolvedValueSet> resolveValueSets(List<Variable> variables, List<ValueSet> valueSets) {
        // Names are lower-cased and null names dropped, so an override for "REGION" is accepted
        // when a variable is named "Region".
        Set<String> knownVariableNames = variables.stream()
            .map(Variable::getName)
            .filter(Objects::nonNull)
            .map(String::toLowerCase)
            .collect(Collectors.toSet());

        // A null value set list gives an empty list; otherwise order is kept, one entry per value
        // set.
        return valueSets == null ? List.of() : valueSets.stream()
            .map(valueSet -> new ResolvedValueSet(valueSet, resolveOverrides(valueSet, knownVariableNames)))
            .toList();
    }

    /**
     * Builds a lower-cased name to value map for one value set. For example, overrides Region="EU"
     * and Missing="x" against the variable Region give {"region": "EU"} and a warning for Missing.
     * Overrides without a name are warned about and skipped, null values are dropped silently, and
     * a later override for the same name replaces an earlier one.
     */
    private Map<String, Object> resolveOverrides(ValueSet valueSet, Set<String> knownVariableNames) {
        Map<String, Object> overridesByVariableName = new HashMap<>();
        List<VariableOverride> overrides = valueSet.getVariableOverrides();
        if (overrides != null) {
            overrides.forEach(override -> {
                String overrideName = override.getName();
                if (overrideName == null) {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Value set '%s' has an override with no variable name; skipping it".formatted(valueSet.getName()));
                } else if (!knownVariableNames.contains(overrideName.toLowerCase())) {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Value set '%s' has an override for variable '%s' which does not exist in this variable library's default variables".formatted(valueSet.getName(), overrideName));
                } else if (override.getValue() != null) {
                    overridesByVariableName.put(overrideName.toLowerCase(), override.getValue());
                }
            });
        }
        return overridesByVariableName;
    }

    /**
     * Determines which value overrides are in effect for the active value set. An absent
     * active value set name means the default value set is in effect, which has no overrides.
     */
    @VisibleForTesting
    Map<String, Object> findActiveOverrides(List<ResolvedValueSet> resolvedValueSets, String activeValueSetName) {
        Map<String, Object> effectiveValuesByVariableName;
        // Null means the default value set is active, and it carries no overrides.
        if (activeValueSetName == null) {
            effectiveValuesByVariableName = Map.of();
        } else {
            // Matches by name, ignoring case, and takes the first match when two value sets share
            // a name.
            Optional<ResolvedValueSet> activeValueSet = resolvedValueSets.stream()
                .filter(resolvedValueSet -> activeValueSetName.equalsIgnoreCase(resolvedValueSet.valueSet().getName()))
                .findFirst();
            if (activeValueSet.isEmpty()) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Active value set '%s' was not found among the parsed value sets for this variable library; variables will use their default values".formatted(activeValueSetName));
            }
            // When the active set is not found, the warning above is reported and an empty map is
            // used, so every variable keeps its default value.
            effectiveValuesByVariableName = activeValueSet.map(ResolvedValueSet::overridesByVariableName).orElse(Map.of());
        }
        return effectiveValuesByVariableName;
    }

    /** The cataloged variable resources keyed by lower-cased name, plus their default values keyed the same way. */
    record CatalogedVariables(Map<String, Resource> resourcesByName, Map<String, Object> defaultValuesByName) {}

    /**
     * Catalogs each variable and attaches it to the variable library. The variable's value is
     * the active value set override when one applies, otherwise the default value.
     */
    private CatalogedVariables catalogVariables(List<Variable> variables,
                                                Map<String, Object> effectiveValuesByVariableName,
                                                FabricVariableLibrary fabricVariableLibrary,
                                                FabricConfig config,
                                                MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                String variableLibraryId) {
        // Both maps are keyed by lower-cased variable name and hold only the first variable for
        // each name.
        Map<String, Resource> variableResourcesByName = new HashMap<>();
        Map<String, Object> defaultValuesByName = new HashMap<>();

        variables.forEach(variable -> {
            // Each variable's IRI comes from the context, subcontext, library ID and variable
            // name; the name is passed as is and may be null.
            org.garvora.microsoft.fabric.Variable variableResource = statefulGenerator.generateVariable(
                config.getContext(), config.getSubContext(), variableLibraryId, variable.getName());
            if (variable.getName() != null) {
                // For example, library "lib1" and variable "Region" give the localId
                // "lib1:Region". Unnamed variables get no localId.
                variableResource.localId(variableLibraryId + ":" + variable.getName());
            }
            variableResource.title(variable.getName());
            variableResource.hasVariableType(VariableType.getVariableTypeResource(variable.getType()));

            String lookupKey = variable.getName() == null ? null : variable.getName().toLowerCase();
            // The value comes from the active set when one applies. For example, Region with
            // default "US" and active overrides {"region": "EU"} is written with value "EU".
            // Override maps never hold null values, so a found key always gives a non-null value.
            Object effectiveValue = (lookupKey != null && effectiveValuesByVariableName.containsKey(lookupKey))
                ? effectiveValuesByVariableName.get(lookupKey)
                : variable.getValue();
            if (effectiveValue != null) {
                // toString turns non-string values into text; a null effective value writes no
                // value triple.
                variableResource.value(effectiveValue.toString());
            }
            variableResource.variableNote(variable.getNote());
            variableResource.addToCatalog(getCatalogResource(), getCollectorResource());
            variableResource.emit();

            // Every variable is linked to the library, including unnamed ones and later
            // duplicates.
            catalogModel.add(fabricVariableLibrary.getWrappedResource(), MicrosoftFabricKosTerms.hasVariable, variableResource.getWrappedResource());

            // Unnamed variables and later duplicates are left out of the returned maps, so they
            // get no default cell, and overrides go only to the first variable with that name.
            if (lookupKey == null) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "A variable definition has no name; skipping its default value set cell");
            } else if (variableResourcesByName.containsKey(lookupKey)) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Variable library has multiple variables named '%s' (case-insensitive); value set overrides will only apply to the first one encountered".formatted(variable.getName()));
            } else {
                variableResourcesByName.put(lookupKey, variableResource.getWrappedResource());
                // Stores the definition's default and not the effective value, so the default
                // value set shows defaults even when another set is active.
                defaultValuesByName.put(lookupKey, variable.getValue());
            }
        });

        return new CatalogedVariables(variableResourcesByName, defaultValuesByName);
    }

    /**
     * Catalogs the default value set (every variable's default value) and each alternate
     * value set (the variables a user overrode in that one).
     */
    private void catalogValueSets(CatalogedVariables catalogedVariables,
                                  List<ResolvedValueSet> resolvedValueSets,
                                  FabricVariableLibrary fabricVariableLibrary,
                                  FabricConfig config,
                                  MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                  String variableLibraryId) {
        // The default value set carries the fixed default name rather than any user-supplied name.
        org.garvora.microsoft.fabric.ValueSet defaultValueSetResource = statefulGenerator.generateValueSet(
            config.getContext(), config.getSubContext(), variableLibraryId, DEFAULT_VALUE_SET_SLUG);
        defaultValueSetResource.localId(variableLibraryId + ":" + DEFAULT_VALUE_SET_SLUG);

        // Add each variable's default value to the default value set
        catalogedVariables.resourcesByName().forEach((variableName, variableResource) -> {
            Object defaultValue = catalogedVariables.defaultValuesByName().get(variableName);
            if (defaultValue != null) {
                defaultValueSetResource.hasValueSetCell(catalogValueSetCell(variableResource, variableName, defaultValue, config, statefulGenerator, variableLibraryId, DEFAULT_VALUE_SET_SLUG));
            }
        });
        defaultValueSetResource.addToCatalog(getCatalogResource(), getCollectorResource());
        defaultValueSetResource.emit();
        // The default set is linked with hasDefaultValueSet and each alternate below with
        // hasAlternateValueSet.
        catalogModel.add(fabricVariableLibrary.getWrappedResource(), MicrosoftFabricKosTerms.hasDefaultValueSet, defaultValueSetResource.getWrappedResource());

        // Every resolved value set is cataloged as an alternate, including the active one, with
        // its IRI and localId built from its own name.
        resolvedValueSets.forEach(resolvedValueSet -> {
            String valueSetName = resolvedValueSet.valueSet().getName();
            org.garvora.microsoft.fabric.ValueSet alternateValueSetResource = statefulGenerator.generateValueSet(
                config.getContext(), config.getSubContext(), variableLibraryId, valueSetName);
            alternateValueSetResource.localId(variableLibraryId + ":" + valueSetName);
            alternateValueSetResource.valueSetName(valueSetName);

            // Only overrides that resolve to a cataloged variable become cells; the override map
            // already holds only known names with non-null values.
            resolvedValueSet.overridesByVariableName().forEach((variableName, overrideValue) -> {
                Resource variableResource = catalogedVariables.resourcesByName().get(variableName);
                if (variableResource != null && overrideValue != null) {
                    alternateValueSetResource.hasValueSetCell(catalogValueSetCell(variableResource, variableName, overrideValue, config, statefulGenerator, variableLibraryId, valueSetName));
                }
            });
            alternateValueSetResource.addToCatalog(getCatalogResource(), getCollectorResource());
            alternateValueSetResource.emit();
            catalogModel.add(fabricVariableLibrary.getWrappedResource(), MicrosoftFabricKosTerms.hasAlternateValueSet, alternateValueSetResource.getWrappedResource());
        });
    }

    /** Catalogs a single value set cell: a variable paired with its value in one value set. */
    private Resource catalogValueSetCell(Resource variableResource,
                                         String variableName,
                                         Object value,
                                         FabricConfig config,
                                         MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                         String variableLibraryId,
                                         String valueSetName) {
        // A cell's IRI combines the library ID, the value set name and the lower-cased variable
        // name, so the same variable gets a different cell in each set.
        ValueSetCell cellResource = statefulGenerator.generateValueSetCell(
            config.getContext(), config.getSubContext(), variableLibraryId, valueSetName, variableName);
        // For example, library "lib1", set "Prod" and variable "region" give the localId
        // "lib1:Prod:region".
        cellResource.localId(variableLibraryId + ":" + valueSetName + ":" + variableName);
        cellResource.overridesVariable(variableResource);
        // Callers pass only non-null values, so toString here is never called on null.
        cellResource.value(value.toString());
        cellResource.addToCatalog(getCatalogResource(), getCollectorResource());
        cellResource.emit();
        return cellResource.getWrappedResource();
    }

        private void collectMirroredDatabases(FabricConfig config,
                                              MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                              MicrosoftFabricApi api,
                                              Resource workspaceResource,
                                              Workspace workspace, Set<String> hostNames,
                                              Map<String, FabricResourceInfo> fabricResourcesById,
                                              Map<String, FabricDatabaseInfo> databaseNameTypes,
                                              MintFactory mintFactory) {
        // For each mirrored database: catalog its SQL endpoint, fetch definition, status,
        // per-table status and connections, and catalog the source database, with schemas and
        // tables, as generic KOS resources. Each replicated table is then linked to its source
        // table. The mirrored database is always emitted and registered, even when the lineage
        // steps are skipped.
        getEventReporter().reportStatusUpdateInfo("Cataloging Mirrored databases for Workspace " + workspace.getDisplayName());
        List<MirroredDatabase> mirroredDatabases = api.getMirroredDatabases(workspace.getId());
        mirroredDatabases.forEach(mirroredDatabase -> {
            SqlEndpointInfo sqlEndpointInfo = null;

            // Without endpoint properties, the endpoint info stays null, and both warnings below
            // are reported for the same database.
            if (mirroredDatabase.getProperties() != null && mirroredDatabase.getProperties().getSqlEndpointProperties() != null) {
                SqlEndpointProperties sqlEndpointProperties = mirroredDatabase.getProperties().getSqlEndpointProperties();
                // collectSqlEndpointInfo also adds the endpoint host to hostNames, so the SQL
                // Server delegate later harvests the mirrored database's tables.
                sqlEndpointInfo = collectSqlEndpointInfo(config, statefulGenerator, workspaceResource, workspace, hostNames, fabricResourcesById, databaseNameTypes, mintFactory,
                        sqlEndpointProperties);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Mirrored Database %s has no SQL endpoint, unable to catalog sql endpoint for this Mirrored Database.".formatted(mirroredDatabase.getDisplayName()));
            }

            // The info object is non-null whenever endpoint properties were present, even if no
            // matching SQL endpoint item was found, so this warning fires only in the
            // no-properties case.
            if (sqlEndpointInfo == null) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Mirrored Database %s has no SQL endpoint or some error occurred, unable to catalog the sql endpoint for this mirrored database.".formatted(mirroredDatabase.getDisplayName()));
            }

            String mirroredDatabaseId = mirroredDatabase.getId();
            MirroredDatabaseDefinition mirroredDatabaseDefinition = api.getMirroredDatabaseDefinition(workspace.getId(), mirroredDatabaseId);
            MirroringStatus mirroringStatus = api.getMirroringStatus(workspace.getId(), mirroredDatabaseId);
            List<TableMirroringStatus> tableMirroringStatuses = api.getTableMirroringStatus(workspace.getId(), mirroredDatabaseId);
            List<Connection> connections = api.getItemConnections(workspace.getId(), mirroredDatabaseId);
            // The target database info is null unless the endpoint matched a SQL endpoint item.
            // Mirrored tables need it, because their IRIs are built from its database asset.
            FabricDatabaseInfo targetDatabaseInfo = sqlEndpointInfo != null ? sqlEndpointInfo.dbInfo : null;

            log.debug("Mirrored Database Definition for {}: {}", mirroredDatabaseId, mirroredDatabaseDefinition);
            log.debug("Table Mirroring Status for {}: {}", mirroredDatabaseId, tableMirroringStatuses);

            FabricMirroredDatabase fabricMirroredDatabase = generateFabricMirroredDatabase(config, statefulGenerator, mirroredDatabaseId, mintFactory);

            fabricMirroredDatabase
                    .onelakeTablesPath(mirroredDatabase.getProperties() != null ? mirroredDatabase.getProperties().getOneLakeTablesPath() : null)
                    .description(mirroredDatabase.getDescription())
                    .title(mirroredDatabase.getDisplayName())
                    .localId(mirroredDatabaseId);

            if (sqlEndpointInfo != null) {
                fabricMirroredDatabase.hasSqlEndpoint(sqlEndpointInfo.getFabricSqlEndpoint());
            }
            if (mirroringStatus != null && mirroringStatus.getStatus() != null) {
                fabricMirroredDatabase.hasMirroringStatus(MirroringStatusTypes.getMirroringStatusResource(mirroringStatus.getStatus()));
            }

            if (mirroredDatabaseDefinition != null) {
                // The definition exposes source database, connection and type as Optionals; a
                // missing value becomes null here.
                String databaseName = mirroredDatabaseDefinition.getSourceDatabase().orElse(null);
                String connection = mirroredDatabaseDefinition.getSourceConnection().orElse(null);
                String sourceDbPath = null;
                // The source connection ID is matched against this item's connections, and the
                // first match's connection path is used. A missing connection or missing details
                // leaves the path null.
                if (connection != null) {
                    sourceDbPath = connections.stream()
                            .filter(conn -> conn.getId().equals(connection))
                            .findFirst()
                            .map(conn -> {
                                Connection.ConnectionDetails connectionDetails = conn.getConnectionDetails();
                                return connectionDetails != null ? connectionDetails.getPath() : null;
                            })
                            .orElse(null);
                }

                log.debug("Source Database Path for Mirrored Database {}: {}", mirroredDatabaseId, sourceDbPath);

                // Both the source path and the source database name are needed. If the definition
                // has no source type, nothing more is cataloged for the source and no warning is
                // reported.
                if (sourceDbPath != null && databaseName != null) {
                    String dbType = mirroredDatabaseDefinition.getSourceDatabaseType().orElse(null);
                    if (dbType != null) {
                        // Keeps the text before any ";" or ",". For example,
                        // "srv1,1433;Database=d" gives "srv1".
                        String host = extractHostFromPath(sourceDbPath);
                        // The location combines that host with the default port for the
                        // lower-cased source type, so "Snowflake" is looked up as "snowflake".
                        String sourceDbLocation = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(host,
                                DatabaseTypeUtil.getDatabaseTypeDefaultPort(dbType.toLowerCase()));

                        // The source database uses its name as both ID and name, so its IRI
                        // depends on the location and the database name.
                        DatabaseAsset sourceDatabaseAsset = DatabaseAsset.builder()
                                .context(config.getContext())
                                .subContext(config.getSubContext())
                                .id(databaseName)
                                .name(databaseName)
                                .location(sourceDbLocation)
                                .build();

                        // A KOS generator, separate from the Fabric one, is used because the
                        // source side is cataloged as a generic Database, DatabaseSchema and
                        // DatabaseTable.
                        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

                        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .databaseLocation(sourceDatabaseAsset.getLocation())
                                .databaseId(sourceDatabaseAsset.getId())
                                .build();
                        DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
                        Database sourceDatabase = generator.generateDatabase(databaseIriParameters, databaseMint);

                        Resource db = addToCatalog(sourceDatabase);
                        catalogModel.add(db, KosTerms.localId, databaseName);
                        catalogModel.add(db, KosTerms.title, databaseName);

                        // Exact-case lookup in the supported types; unsupported types still get
                        // the database, schema and table resources, only without a database type.
                        if (currentSupportedMirroredDbSources.containsKey(dbType)) {
                            Resource dbTypeResource = currentSupportedMirroredDbSources.get(dbType);
                            addNullableResourceToModel(db, KosTerms.hasDatabaseType, dbTypeResource);
                        } else {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                                    "Mirrored Database %s has unsupported source database type %s, unable to catalog source database type for this Mirrored Database.".formatted(mirroredDatabase.getDisplayName(), dbType));
                        }

                        // Table lineage needs the target database asset. Without it only the
                        // source database is cataloged, and a warning is reported.
                        if (targetDatabaseInfo != null) {
                            tableMirroringStatuses.forEach(tableMirroringStatus -> {
                                String tableName = tableMirroringStatus.getSourceTableName() != null ? tableMirroringStatus.getSourceTableName() : null;
                                String schemaName = tableMirroringStatus.getSourceSchemaName() != null ? tableMirroringStatus.getSourceSchemaName() : null;

                                // Status rows missing either the table or the schema name are
                                // skipped without a warning.
                                if (tableName != null && schemaName != null) {
                                    DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                                            .context(config.getContext())
                                            .subcontext(config.getSubContext())
                                            .databaseLocation(sourceDatabaseAsset.getLocation())
                                            .databaseId(sourceDatabaseAsset.getId())
                                            .schema(schemaName)
                                            .table(tableName)
                                            .build();
                                    DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
                                    DatabaseTable databaseTable = generator.generateDatabaseTable(tableIriParameters, tableMint);
                                    Resource sourceTableResource = addToCatalog(databaseTable);
                                    catalogModel.add(sourceTableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));
                                    catalogModel.add(sourceTableResource, KosTerms.title, ResourceFactory.createStringLiteral(tableName));

                                    // The schema is built from the same parameters for every table
                                    // in that schema, and each table is added to it with hasTable.
                                    DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                                            .context(config.getContext())
                                            .subcontext(config.getSubContext())
                                            .databaseLocation(sourceDatabaseAsset.getLocation())
                                            .databaseId(sourceDatabaseAsset.getId())
                                            .schema(schemaName)
                                            .build();
                                    DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                                    DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
                                    Resource sourceSchemaResource = addToCatalog(schema);
                                    catalogModel.add(sourceSchemaResource, KosTerms.localId, schemaName);
                                    catalogModel.add(sourceSchemaResource, KosTerms.title, schemaName);
                                    catalogModel.add(sourceSchemaResource, KosTerms.hasTable, sourceTableResource);
                                    catalogModel.add(sourceDatabase.getWrappedResource(), KosTerms.hasSchema, sourceSchemaResource);

                                    // Built from the target database's location and name with the
                                    // source schema and table names, which assumes the mirrored
                                    // table keeps its source schema and table names.
                                    FabricMirroredDatabaseTable fabricMirroredDatabaseTable = generateFabricMirroredDatabaseTable(config, statefulGenerator, targetDatabaseInfo, schemaName, tableName, mintFactory);
                                    // The mirroring status string is mapped to a status resource;
                                    // title and localId are both the table name.
                                    fabricMirroredDatabaseTable.hasTableMirroringStatus(TableMirroringStatusTypes.getTableMirroringStatusResource(tableMirroringStatus.getStatus()))
                                            .title(tableName)
                                            .localId(tableName)
                                            .emit();
                                    // Lineage runs from the mirrored table to the source table it
                                    // copies.
                                    catalogModel.add(fabricMirroredDatabaseTable.getWrappedResource(), KosTerms.sourcedDataFrom, sourceTableResource);
                                }
                            });
                        } else {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                    "Mirrored Database %s target database information is not available, unable to catalog lineage for this Mirrored Database.".formatted(mirroredDatabase.getDisplayName()));

                        }
                    }
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Mirrored Database %s source database name or connection path is not available, unable to catalog source database and schema for this Mirrored Database.".formatted(mirroredDatabase.getDisplayName()));
                }
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Mirrored Database %s definition is not available, unable to catalog source database and schema for this Mirrored Database.".formatted(mirroredDatabase.getDisplayName()));
            }

            // Emitted after all optional properties are set, then registered in
            // fabricResourcesById and linked to the workspace.
            fabricMirroredDatabase.emit();
            fabricResourcesById.put(mirroredDatabaseId, new FabricResourceInfo(mirroredDatabase.getDisplayName(), workspace.getId(), fabricMirroredDatabase.getWrappedResource(), mirroredDatabase.getType()));
            catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, fabricMirroredDatabase.getWrappedResource());
        });
    }

    private String extractHostFromPath(String sourceDbPath) {
        String host = sourceDbPath.split(";")[0].split(",")[0].trim();
        // If the first segment is blank, for example in ";x", the whole trimmed path is returned
        // instead.
        return host.isEmpty() ? sourceDbPath.trim() : host;
    }

    /**
     * For each Spark job ID, fetches the definition and the definition info; either may be null.
     * It writes the root path, language, executable, main class, library URIs and retry policy,
     * then job runs and sparkjob schedules, and emits the wrapper once.
     */
    private void collectSparkJobDefinitions(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MicrosoftFabricApi api, Workspace workspace, List<String> sparkJobDefinitionIds, MintFactory mintFactory) {
        sparkJobDefinitionIds.forEach(id -> {
            getEventReporter().reportStatusUpdateInfo("Harvesting Spark job definition for job: " + id);
            SparkJobDefinition sparkJobDefinition = api.getSparkJobDefinition(workspace.getId(), id);
            SparkJobDefinitionInfo sparkJobDefinitionInfo = api.getSparkJobDefinitionInfo(workspace.getId(), id);

            FabricSparkJobDefinition fabricSparkJobDefinition = generateFabricSparkJobDefinition(config, statefulGenerator, id, mintFactory);
            if (sparkJobDefinition != null && sparkJobDefinition.getProperties() != null) {
                fabricSparkJobDefinition.oneLakeRootPath(sparkJobDefinition.getProperties().getOneLakeRootPath());
            }
            if (sparkJobDefinitionInfo != null) {
                fabricSparkJobDefinition.language(sparkJobDefinitionInfo.getLanguage())
                        .executableFilePath(sparkJobDefinitionInfo.getExecutableFile())
                        .mainClass(sparkJobDefinitionInfo.getMainClass());
                // Each additional library URI becomes its own triple on the job definition.
                sparkJobDefinitionInfo.getAdditionalLibraryUris().forEach(additionalLibraryUri -> addNullableStringLiteralToModel(fabricSparkJobDefinition.getWrappedResource(), MicrosoftFabricKosTerms.additionalLibraryUri, additionalLibraryUri));

                if (sparkJobDefinitionInfo.getRetryPolicy() != null) {
                    // The retry policy is a blank node. Its interval and count are added only when
                    // the policy properties are present.
                    Resource retryPolicyResource = catalogModel.createResource();
                    catalogModel.add(retryPolicyResource, RDF.type, MicrosoftFabricKosTerms.RetryPolicy);
                    addNullableStringLiteralToModel(retryPolicyResource, MicrosoftFabricKosTerms.policyType, sparkJobDefinitionInfo.getRetryPolicy().getPolicyType());
                    if (sparkJobDefinitionInfo.getRetryPolicy().getPolicyProperties() != null) {
                        addNullableIntLiteralToModel(retryPolicyResource, MicrosoftFabricKosTerms.intervalBetweenRetriesInSeconds,
                                sparkJobDefinitionInfo.getRetryPolicy().getPolicyProperties().getIntervalBetweenRetriesInSeconds());
                        addNullableIntLiteralToModel(retryPolicyResource, MicrosoftFabricKosTerms.retryCount,
                                sparkJobDefinitionInfo.getRetryPolicy().getPolicyProperties().getRetryCount());
                    }
                    fabricSparkJobDefinition.hasRetryPolicy(retryPolicyResource);
                }
            }

            collectItemJobRuns(config, statefulGenerator, mintFactory, api, fabricSparkJobDefinition, workspace.getId(), id);
            collectItemSchedules(config, mintFactory, api, fabricSparkJobDefinition, workspace.getId(), id, JOB_TYPE_SPARK_JOB);
            fabricSparkJobDefinition.emit();
        });
    }

    /**
     * Catalogs each KQL database that has an ID and a query service URI, and returns a map from
     * item ID to resource that collectEventhouses uses to link child databases. Databases without
     * a URI get a warning and are left out of both the catalog and the returned map.
     */
    private Map<String, Resource> collectKqlDatabases(FabricConfig config,
                                             MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                             MicrosoftFabricApi api,
                                             Workspace workspace,
                                             Resource workspaceResource,
                                             Map<String, FabricResourceInfo> fabricResourcesById) {
        getEventReporter().reportStatusUpdateInfo("Cataloging KQL Databases for Workspace " + workspace.getDisplayName());
        Map<String, Resource> kqlDatabasesMap = new HashMap<>();

        List<KqlDatabase> kqlDatabases = api.getKqlDatabases(workspace.getId());
        log.debug("Workspace {} has {} KQL databases", workspace.getDisplayName(), kqlDatabases.size());

        kqlDatabases.stream()
            .filter(kqlDatabase -> kqlDatabase.getId() != null)
            .forEach(kqlDatabase -> {
                String kqlDatabaseId = kqlDatabase.getId();
                if (kqlDatabase.getProperties() != null && kqlDatabase.getProperties().getQueryServiceUri() != null) {
                    String queryServiceUri = kqlDatabase.getProperties().getQueryServiceUri();

                    // The IRI comes from the query service URI and the display name, not the item
                    // ID, which is why the URI is required.
                    FabricKqlDatabase kqlDatabaseResource = statefulGenerator.generateFabricKqlDatabase(
                        config.getContext(),
                        config.getSubContext(),
                        queryServiceUri,
                        kqlDatabase.getDisplayName());
                    // The item ID is kept as fabricId, while localId holds the display name.
                    kqlDatabaseResource
                        .fabricId(kqlDatabaseId)
                        .localId(kqlDatabase.getDisplayName())
                        .title(kqlDatabase.getDisplayName())
                        .description(kqlDatabase.getDescription())
                        .addToCatalog(getCatalogResource(), getCollectorResource())
                        .emit();

                    Resource databaseResource = kqlDatabaseResource.getWrappedResource();
                    // A blank DatabaseConnectionInfo node records the database name and the query
                    // service URI as its server.
                    Resource databaseConnectionResource = catalogModel.createResource();
                    catalogModel.add(databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
                    catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
                    addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseName, kqlDatabase.getDisplayName());
                    catalogModel.add(databaseConnectionResource, KosTerms.databaseServer, queryServiceUri);

                    catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, databaseResource);
                    fabricResourcesById.put(kqlDatabaseId, new FabricResourceInfo(kqlDatabase.getDisplayName(), workspace.getId(), databaseResource, kqlDatabase.getType()));
                    kqlDatabasesMap.put(kqlDatabaseId, databaseResource);
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "KQL Database %s has no query service URI, unable to catalog this KQL Database.".formatted(kqlDatabase.getDisplayName()));
                }
            });
        return kqlDatabasesMap;
    }

    /**
     * Catalogs each eventhouse that has an ID, with its service URIs, and links the child KQL
     * databases listed in its properties. A child is linked only if it is present in the map built
     * by collectKqlDatabases.
     */
    private void collectEventhouses(FabricConfig config,
                                    MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                    MicrosoftFabricApi api,
                                    Workspace workspace,
                                    Map<String, Resource> kqlDatabases) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Eventhouses for Workspace " + workspace.getDisplayName());
        List<Eventhouse> eventhouses = api.getEventhouses(workspace.getId());
        log.debug("Workspace {} has {} eventhouses", workspace.getDisplayName(), eventhouses.size());

        eventhouses.stream()
            .filter(eventhouse -> eventhouse.getId() != null)
            .forEach(eventhouse -> {
                String eventhouseId = eventhouse.getId();
                FabricEventhouse fabricEventhouse = statefulGenerator.generateFabricEventhouse(
                    config.getContext(),
                    config.getSubContext(),
                    config.getTenantId(),
                    eventhouseId);
                fabricEventhouse
                    .description(eventhouse.getDescription())
                    .title(eventhouse.getDisplayName())
                    .localId(eventhouseId)
                    .addToCatalog(getCatalogResource(), getCollectorResource());
                // Without properties, the eventhouse is still emitted, with only description,
                // title and localId.
                if (eventhouse.getProperties() != null) {
                    EventhouseProperties properties = eventhouse.getProperties();
                    fabricEventhouse.queryServiceUri(properties.getQueryServiceUri());
                    fabricEventhouse.ingestionServiceUri(properties.getIngestionServiceUri());
                    properties.getDatabasesItemIds().stream()
                        .filter(Objects::nonNull)
                        .forEach(databaseId -> {
                            Resource kqlDatabase = kqlDatabases.get(databaseId);
                            if (kqlDatabase != null) {
                                fabricEventhouse.hasChildKqlDatabase(kqlDatabase);
                            }
                        });
                }
                fabricEventhouse.emit();
        });
    }

    /**
     * Maps a lower-cased item type to its database class. Callers here pass only the warehouse and
     * SQL endpoint types; anything else falls back to the generic Database class.
     */
    private Resource getDatabaseResourceType(String resourceType) {
        return switch (resourceType) {
            case WAREHOUSE_TYPE -> MicrosoftFabricKosTerms.FabricWarehouse;
            case SQLENDPOINT_TYPE -> MicrosoftFabricKosTerms.FabricSqlAnalyticsEndpoint;
            case KQLDATABASE_TYPE -> MicrosoftFabricKosTerms.FabricKqlDatabase;
            default -> KosTerms.Database;
        };
    }

    /**
     * For each warehouse with a non-empty connection string, catalogs it under a location-based
     * IRI and adds the host to hostNames. It registers the warehouse by ID and, when the item pass
     * recorded a warehouse with the same display name, fills that entry's resource and database
     * asset.
     */
    private void collectWarehouses(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                   MicrosoftFabricApi api, Resource workspaceResource, Workspace workspace,
                                   Set<String> hostNames, Map<String, FabricResourceInfo> fabricResourcesById,
                                   Map<String, FabricDatabaseInfo> databaseNameTypes, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Warehouses for Workspace " + workspace.getDisplayName());

        List<Warehouse> warehouses = api.getWarehouses(workspace.getId());
        warehouses.forEach(warehouse -> {
            // A warehouse without properties is skipped with no warning.
            if (warehouse.getProperties() != null) {
                WarehouseProperties properties = warehouse.getProperties();

                String connectionString = properties.getConnectionString();
                // An empty or null connection string means no IRI can be built. The warehouse is
                // warned about and not cataloged, not registered and not given to the SQL Server
                // delegate.
                if (StringUtils.isEmpty(connectionString)) {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Fabric Warehouse %s has no connection information/configuration or a problem occurred with the Fabric APIs, unable to catalog this Fabric Warehouse."
                            .formatted(warehouse.getDisplayName()));
                } else {
                    // Lower-cased so one host spelled differently by two items still collapses to
                    // a single entry in hostNames and a single location.
                    connectionString = connectionString.toLowerCase();
                    // The location combines the connection string, used as the host, with the
                    // default sqlserver port.
                    String location = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(connectionString,
                        DatabaseTypeUtil.getDatabaseTypeDefaultPort("sqlserver"));

                    // The warehouse IRI is built from that location and the display name, not from
                    // the Fabric item ID.
                    FabricWarehouse warehouseResource = generateFabricWarehouse(config, statefulGenerator, mintFactory, warehouse, location);
                    warehouseResource
                        .collationType(properties.getCollationType())
                        .connectionInfo(properties.getConnectionInfo())
                        .fabricId(warehouse.getId())
                        .lastModified(getNullableLocalDateTimeLiteral(properties.getLastUpdatedTime()))
                        .created(getNullableLocalDateTimeLiteral(properties.getCreatedDate()))
                        .title(warehouse.getDisplayName())
                        .description(warehouse.getDescription())
                        .emit();

                    catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, warehouseResource.getWrappedResource());

                    // Track hosts for SQL Server collector - need to collect warehouses first. This list is built and used later.
                    hostNames.add(connectionString);

                    fabricResourcesById.put(warehouse.getId(), new FabricResourceInfo(warehouse.getDisplayName(), workspace.getId(), warehouseResource.getWrappedResource(), warehouse.getType()));

                    // Matched by display name against the entry recorded in the item pass. Filling
                    // it lets the SQL Server delegate and the later readers of databaseInfoByHost
                    // tie databases of that name to this warehouse resource and location.
                    FabricDatabaseInfo dbInfo = databaseNameTypes.get(warehouse.getDisplayName());
                    if (dbInfo != null) {
                        dbInfo.setDbResource(warehouseResource.getWrappedResource());
                        dbInfo.setDatabaseAsset(DatabaseAsset.builder()
                            .context(config.getContext())
                            .subContext(config.getSubContext())
                            .location(location)
                            .name(warehouse.getDisplayName())
                            .id(warehouse.getDisplayName())
                            .build());
                    }
                }
            }
        });
    }

    /**
     * For each eventstream ID, catalogs its retention and throughput level, then its sources and
     * destinations from the topology. Missing properties or a missing topology each get their own
     * warning, but the eventstream is still emitted.
     */
    private void collectEventstreams(FabricConfig config,
                              MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                              MicrosoftFabricApi api,
                              Workspace workspace,
                              List<String> eventstreamIds,
                              Map<String, FabricResourceInfo> fabricResourcesById,
                              MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Eventstreams for Workspace " + workspace.getDisplayName());
        eventstreamIds.forEach(eventstreamId -> {
            EventstreamTopology eventstreamTopology = api.getEventstreamTopology(workspace.getId(), eventstreamId);
            EventstreamProperties eventstreamProperties = api.getEventstreamProperties(workspace.getId(), eventstreamId);

            FabricEventstream fabricEventstream = generateFabricEventstream(config, statefulGenerator, eventstreamId, mintFactory);

            if (eventstreamProperties != null) {
                fabricEventstream.retentionTimeInDays(eventstreamProperties.getRetentionTimeInDays());
                // The throughput level string is mapped to a level resource.
                fabricEventstream.hasEventThroughputLevel(EventstreamThroughputLevel.getEventstreamThroughputLevelResource(eventstreamProperties.getEventThroughputLevel()));
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Eventstream properties is not cataloged as it is not available for eventstream: %s".formatted(eventstreamId));
            }

            if (eventstreamTopology != null) {
                // Collect Eventstream sources
                collectEventstreamSources(config, statefulGenerator, eventstreamTopology.getSources(), eventstreamId, fabricEventstream, mintFactory);

                // Collect Eventstream destinations
                collectEventstreamDestinations(config, statefulGenerator, eventstreamTopology.getDestinations(), eventstreamId, fabricEventstream, fabricResourcesById, mintFactory);

            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Eventstream sources and destinations are not cataloged as eventstream topology is not available for eventstream: %s".formatted(eventstreamId));
            }
            fabricEventstream.emit();
        });
    }

    /**
     * Each source gets an IRI from the eventstream ID and the source ID, is linked to the
     * eventstream, and is emitted. Sources carry no lineage.
     */
    private void collectEventstreamSources(FabricConfig config,
                                    MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                    List<EventstreamTopology.EventstreamSource> eventstreamSources, String eventstreamId, FabricEventstream fabricEventstream,
                                    MintFactory mintFactory) {
        eventstreamSources.forEach(source -> {
            EventstreamSource eventstreamSource = generateEventstreamSource(config, statefulGenerator, eventstreamId, source.getId(), mintFactory);
            eventstreamSource
                    .sourceType(source.getType())
                    .sourceStatus(source.getStatus())
                    .localId(source.getId())
                    .title(source.getName())
                    .addToCatalog(getCatalogResource(), getCollectorResource());
            fabricEventstream.hasEventstreamSource(eventstreamSource);
            eventstreamSource.emit();
        });
    }

    /**
     * Chooses lineage for each destination. A Lakehouse destination with a delta table name gets
     * table-level lineage. A Lakehouse without one, or any other type, gets item-level lineage
     * through fabricResourcesById. A destination without properties or an item ID gets none. Every
     * destination is still linked and emitted.
     */
    private void collectEventstreamDestinations(FabricConfig config,
                                                MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                List<EventstreamTopology.EventstreamDestination> eventstreamDestinations, String eventstreamId, FabricEventstream fabricEventstream,
                                                Map<String, FabricResourceInfo> fabricResourcesById, MintFactory mintFactory) {
        eventstreamDestinations.forEach(destination -> {
            EventstreamDestination eventstreamDestination = generateEventstreamDestination(config, statefulGenerator, eventstreamId, destination.getId(), mintFactory);

            eventstreamDestination
                    .destinationType(destination.getType())
                    .destinationStatus(destination.getStatus())
                    .localId(destination.getId())
                    .title(destination.getName())
                    .addToCatalog(getCatalogResource(), getCollectorResource());

            if (destination.getProperties() != null) {
                String itemId = destination.getProperties().getItemId();
                if (StringUtils.isNotEmpty(itemId)) {
                    // The type comparison is exact and case-sensitive, so only "Lakehouse" takes
                    // the delta table branch.
                    if (StringUtils.isNotEmpty(destination.getType()) && destination.getType().equals("Lakehouse")) {
                        if (StringUtils.isNotEmpty(destination.getProperties().getDeltaTable())) {
                            // Catalog the delta lakehouse table details
                            String schemaName = StringUtils.isNotEmpty(destination.getProperties().getSchema()) ? destination.getProperties().getSchema() : DEFAULT_SCHEMA_NAME;
                            // Built from the same lakehouse ID, schema and table name that
                            // catalogLakehouseTableCommon uses, so both refer to one delta table
                            // IRI when the names agree.
                            FabricDeltaLakehouseTable deltaLakehouseTable = generateFabricDeltaLakehouseTable(config, itemId, schemaName, destination.getProperties().getDeltaTable(), statefulGenerator, mintFactory);
                            // Eventstream -> publishesDataTo -> deltaLakehouseTable
                            eventstreamDestination.publishesDataTo(deltaLakehouseTable.getWrappedResource());
                            // Lineage is written in both directions: the destination publishes to
                            // the table, and the table is sourced from the eventstream.
                            catalogModel.add(deltaLakehouseTable.getWrappedResource(), KosTerms.sourcedDataFrom, fabricEventstream.getWrappedResource());
                        } else {
                            log.debug("Delta Table name is not available for lakehouse id {} for eventstream destination {} in eventstream {} to add table level lineage, hence adding destination item level lineage", itemId, destination.getName(), eventstreamId);
                            // catalog lineage with lakehouse item
                            catalogEventStreamDestinationResource(itemId, eventstreamId, destination, fabricResourcesById, eventstreamDestination, fabricEventstream);
                        }
                    } else {
                        catalogEventStreamDestinationResource(itemId, eventstreamId, destination, fabricResourcesById, eventstreamDestination, fabricEventstream);
                    }
                } else {
                    log.debug("The destination resource Id is empty or not found for destination {} of type {} in eventstream {}", destination.getName(), destination.getType(), eventstreamId);
                }
            } else {
                log.debug("No properties found for destination {} of type {} in eventstream {}. Lineage is not cataloged", destination.getName(), destination.getType(), eventstreamId);
            }
            // Linked whether or not any lineage was found.
            fabricEventstream.hasEventstreamDestination(eventstreamDestination);
            eventstreamDestination.emit();
        });

    }

    /**
     * Item-level lineage. It finds only resources already in fabricResourcesById when this runs,
     * and logs at debug level when the item is not there.
     */
    private void catalogEventStreamDestinationResource(String itemId, String eventstreamId, EventstreamTopology.EventstreamDestination destination, Map<String, FabricResourceInfo> fabricResourcesById, EventstreamDestination eventstreamDestination, FabricEventstream fabricEventstream) {
        FabricResourceInfo fabricResourceInfo = fabricResourcesById.get(itemId);
        if (fabricResourceInfo != null) {
            Resource fabricResource = fabricResourceInfo.getResource();
            eventstreamDestination.publishesDataTo(fabricResource);
            catalogModel.add(fabricResource, KosTerms.sourcedDataFrom, fabricEventstream.getWrappedResource());
        } else {
            log.debug("The destination {} of type {} in eventstream {} is not supported.", destination.getName(), destination.getType(), eventstreamId);
        }
    }

    /**
     * For each lakehouse, catalogs its paths and default schema, its SQL endpoint, its tables when
     * database info exists, and then the files under "Files" and "Tables". Tables are cataloged
     * before files, so the delta table folders found among the tables replace plain folders during
     * the file walk.
     */
    private void collectLakehouses(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                   MicrosoftFabricApi api, OneLakeApi oneLakeApi, Resource workspaceResource,
                                   Workspace workspace, Set<String> hostNames, Map<String, FabricResourceInfo> fabricResourcesById,
                                   Map<String, FabricDatabaseInfo> databaseNameTypes, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging Lakehouses for Workspace " + workspace.getDisplayName());

        List<Lakehouse> lakehouses = api.getLakehouses(workspace.getId());
        lakehouses.forEach(lakehouse -> {
            // Wraps the same IRI parameters as the item pass, so these properties attach to the
            // lakehouse cataloged there.
            FabricLakehouse fabricLakehouse = generateFabricLakehouse(config, statefulGenerator, lakehouse.getId(), mintFactory);

            if (lakehouse.getProperties() != null) {
                fabricLakehouse.onelakeFilesPath(lakehouse.getProperties().getOneLakeFilesPath())
                        .onelakeTablesPath(lakehouse.getProperties().getOneLakeTablesPath())
                        .defaultSchema(lakehouse.getProperties().getDefaultSchema());
            }
            fabricLakehouse.title(lakehouse.getDisplayName())
                    .localId(lakehouse.getId())
                    .description(lakehouse.getDescription());

                SqlEndpointInfo sqlEndpointInfo = null;
                if (lakehouse.getProperties() != null && lakehouse.getProperties().getSqlEndpointProperties() != null) {
                    sqlEndpointInfo = collectSqlEndpointInfo(config, statefulGenerator, workspaceResource, workspace, hostNames, fabricResourcesById, databaseNameTypes, mintFactory,
                            lakehouse.getProperties().getSqlEndpointProperties());
                }

            // When no endpoint resource was produced, the endpoint info is discarded. Table
            // cataloging and both file walks below are then skipped for this lakehouse.
            if (sqlEndpointInfo != null && sqlEndpointInfo.getFabricSqlEndpoint() != null) {
                fabricLakehouse.hasSqlEndpoint(sqlEndpointInfo.getFabricSqlEndpoint());
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Fabric Lakehouse %s has no SQL Endpoint configuration or a problem occurred with the Fabric APIs, unable to catalog the SQL Endpoint for this lakehouse.".formatted(lakehouse.getDisplayName()));
                sqlEndpointInfo = null;
            }

            fabricLakehouse.emit();
            // Registered again under its ID, now with the endpoint link and properties in place.
            fabricResourcesById.put(lakehouse.getId(), new FabricResourceInfo(lakehouse.getDisplayName(), workspace.getId(), fabricLakehouse.getWrappedResource(), lakehouse.getType()));
            catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, fabricLakehouse.getWrappedResource());

            // Create and link database tables under the lakehouse
            SqlEndpointInfo finalSqlEndpointInfo = sqlEndpointInfo;

            // Track delta tables by their local path for attaching files to them
            Map<String, Resource> deltaTablesByPath = new HashMap<>();

            // Tables need the database asset, because the FabricDatabaseTable IRI is built from
            // its location.
            if (hasDatabaseInfo(finalSqlEndpointInfo)) {
                // First catalog the tables
                deltaTablesByPath = catalogLakehouseTables(config, api, oneLakeApi, workspace, lakehouse, fabricLakehouse, finalSqlEndpointInfo,
                        statefulGenerator, mintFactory);
            }

            // Catalog all files and folders from abfss://<workspace>@onelake.dfs.fabric.microsoft.com/...
            // Files under delta table folders are attached to the delta tables
            if (finalSqlEndpointInfo != null) {
                // "Files" is walked with an empty delta map, since delta folders appear only under
                // "Tables".
                collectLakehouseFiles(config, oneLakeApi, workspace, lakehouse, finalSqlEndpointInfo.sqlEndpoint, fabricLakehouse, "Files", mintFactory, Collections.emptyMap());
                // "Tables" uses the delta map, so a delta table folder and the files inside it
                // attach to the FabricDeltaLakehouseTable instead of a plain folder.
                collectLakehouseFiles(config, oneLakeApi, workspace, lakehouse, finalSqlEndpointInfo.sqlEndpoint, fabricLakehouse, "Tables", mintFactory,
                        deltaTablesByPath);
            } else {
                getEventReporter().reportWarning("The sql endpoint details are not available to collect lakehouse files.");
            }
        });
    }

    /**
     * Adds the lower-cased endpoint host to hostNames whenever both the endpoint ID and the
     * connection string are non-empty. It catalogs a FabricSqlAnalyticsEndpoint only when a SQL
     * endpoint item from the item pass has the same ID. It always returns an object; the endpoint
     * and dbInfo are null unless that match succeeded.
     */
    private SqlEndpointInfo collectSqlEndpointInfo(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, Resource workspaceResource, Workspace workspace, Set<String> hostNames, Map<String, FabricResourceInfo> fabricResourcesById, Map<String, FabricDatabaseInfo> databaseNameTypes, MintFactory mintFactory, SqlEndpointProperties sqlEndpointProperties) {
        String sqlEndpoint = sqlEndpointProperties.getConnectionString();
        FabricDatabaseInfo dbInfo = null;
        FabricSqlAnalyticsEndpoint fabricSqlEndpoint = null;
        if (!StringUtils.isEmpty(sqlEndpointProperties.getId()) && !StringUtils.isEmpty(sqlEndpoint)) {
            sqlEndpoint = sqlEndpoint.toLowerCase();
            hostNames.add(sqlEndpoint);
            String location = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(sqlEndpoint,
                    DatabaseTypeUtil.getDatabaseTypeDefaultPort("sqlserver"));

            // Map item by SQL Endpoint item ID
            dbInfo = databaseNameTypes.values().stream()
                    .filter(db -> db.getFabricResourceId().equals(sqlEndpointProperties.getId()))
                    .findFirst()
                    .orElse(null);

            if (dbInfo != null) {
                // The endpoint IRI uses the location and the matched item's display name, the same
                // form as the warehouse IRI.
                FabricSqlAnalyticsEndpointIriParameters sqlEndpointIriParameters = FabricSqlAnalyticsEndpointIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .databaseLocation(location)
                    .databaseId(dbInfo.getDbName())
                    .build();
                FabricSqlAnalyticsEndpointMint sqlEndpointMint = (FabricSqlAnalyticsEndpointMint) mintFactory.getMintFor(FabricSqlAnalyticsEndpointIriParameters.class);
                fabricSqlEndpoint = statefulGenerator.generateFabricSqlAnalyticsEndpoint(sqlEndpointIriParameters, sqlEndpointMint);
                fabricSqlEndpoint.provisioningStatus(sqlEndpointProperties.getProvisioningStatus())
                    .sqlEndpointConnectionString(sqlEndpoint)
                    .fabricId(sqlEndpointProperties.getId())
                    .title(dbInfo.getDbName())
                    .emit();

                // Registered with the literal type "Database" rather than an item type from the
                // API.
                fabricResourcesById.put(sqlEndpointProperties.getId(), new FabricResourceInfo(dbInfo.getDbName(), workspace.getId(), fabricSqlEndpoint.getWrappedResource(), "Database"));
                catalogModel.add(workspaceResource, MicrosoftFabricKosTerms.containsFabricResource, fabricSqlEndpoint.getWrappedResource());

                // Filling the shared entry lets the SQL Server delegate and the later lakehouse
                // and mirrored-database steps see the endpoint resource and its location.
                dbInfo.setDbResource(fabricSqlEndpoint.getWrappedResource());
                dbInfo.setDatabaseAsset(DatabaseAsset.builder()
                        .context(config.getContext())
                        .subContext(config.getSubContext())
                        .location(location)
                        .name(dbInfo.getDbName())
                        .id(dbInfo.getDbName())
                        .build());
            }
        }
        // sqlEndpoint is lower-cased only when both ID and connection string were non-empty;
        // otherwise the raw, possibly null, value is returned.
        return new SqlEndpointInfo(fabricSqlEndpoint, dbInfo, sqlEndpoint);
    }

    /**
     * Result of collectSqlEndpointInfo. fabricSqlEndpoint and dbInfo are either both set or both
     * null; sqlEndpoint is the host string that lakehouse files and folders use as their container
     * location.
     */
    @lombok.AllArgsConstructor @lombok.Getter
    private static class SqlEndpointInfo {
        /**
         * Set only when the endpoint matched a SQL endpoint item.
         */
        private FabricSqlAnalyticsEndpoint fabricSqlEndpoint;
        /**
         * The shared database info entry, filled with the endpoint resource and database asset.
         */
        private FabricDatabaseInfo dbInfo;
        /**
         * Lower-cased connection string, or the raw value when the endpoint could not be used.
         */
        private String sqlEndpoint;
    }


    /**
     * Collects all files and folders from a specific root folder (Files or Tables) of a lakehouse.
     * Catalogs files as RDF resources under the lakehouse's folder hierarchy.
     */
    private void collectLakehouseFiles(FabricConfig config, OneLakeApi oneLakeApi,
                                       Workspace workspace, Lakehouse lakehouse,
                                       String sqlEndpoint,
                                       FabricLakehouse fabricLakehouse,
                                       String rootFolder,
                                       MintFactory mintFactory,
                                       Map<String, Resource> deltaTablesByPath) {
        // Lists every entry under one root folder of a lakehouse, catalogs the root folder first,
        // then each folder or file.
        log.debug("Starting to fetch files and folders for lakehouse {} in folder {}", lakehouse.getDisplayName(), rootFolder);
        List<OneLakeFile> lakehouseFiles = oneLakeApi.listFiles(workspace.getId(), lakehouse.getId(), rootFolder);
        log.debug("Retrieved {} files and folders for lakehouse {} in folder {}", lakehouseFiles.size(), lakehouse.getDisplayName(), rootFolder);

        // Create the root folder resource
        String[] path = {lakehouse.getId(), rootFolder};
        // The root path has two components, so it never gets a parent link in
        // collectLakehouseFolderOrFile.
        collectLakehouseFolderOrFile(config, workspace, sqlEndpoint, fabricLakehouse, true,
            path, rootFolder, mintFactory, deltaTablesByPath);

        // Catalog all folders and files
        int totalFiles = lakehouseFiles.size();
        // AtomicInteger is used because the counters are changed inside a lambda, which cannot
        // reassign local variables.
        AtomicInteger processedCount = new AtomicInteger(0);
        AtomicInteger folderCount = new AtomicInteger(0);
        AtomicInteger fileCount = new AtomicInteger(0);
        lakehouseFiles.stream()
            .filter(lakehouseFile -> StringUtils.isNotEmpty(lakehouseFile.getName()))
            .forEach(lakehouseFile -> {
            // For a file "lh1/Files/a/b.csv" the directories are [lh1, Files, a] and the name is
            // "b.csv". For a folder "lh1/Files/a" all three parts form the path and "a" is its
            // title.
            String[] pathParts = lakehouseFile.getName().split("/");
            // Entries with a single component cannot be placed under the lakehouse, so they are
            // warned about and skipped.
            if (pathParts.length >= 2) {
                String[] directoryNames = lakehouseFile.isDirectory() ? pathParts : Arrays.copyOf(pathParts, pathParts.length - 1);
                String fileName = pathParts[pathParts.length - 1];
                Resource currentResource = collectLakehouseFolderOrFile(config, workspace, sqlEndpoint, fabricLakehouse, lakehouseFile.isDirectory(), directoryNames, fileName, mintFactory, deltaTablesByPath);
                // Null when the entry was excluded by shouldCollectFolderOrFile; excluded entries
                // are still counted as folders or files.
                if (currentResource != null) {
                    addNullableZonedDateTimeLiteralToModel(currentResource, KosTerms.created, lakehouseFile.getCreationTime(getEventReporter()));
                    addNullableZonedDateTimeLiteralToModel(currentResource, KosTerms.lastModified, lakehouseFile.getLastModifiedTime(getEventReporter()));
                }
                if (lakehouseFile.isDirectory()) {
                    folderCount.incrementAndGet();
                } else {
                    fileCount.incrementAndGet();
                }
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Fabric Lakehouse %s has a file with an unexpected path format: %s, unable to catalog.".formatted(lakehouse.getDisplayName(), lakehouseFile.getName()));
            }
            int currentCount = processedCount.incrementAndGet();
            // Log progress every 1000 items
            if (currentCount % 1000 == 0) {
                log.debug("Processing lakehouse {} folder {}: {}/{} items processed ({} folders, {} files)",
                    lakehouse.getDisplayName(), rootFolder, currentCount, totalFiles, folderCount.get(), fileCount.get());
            }
        });
        log.debug("Completed processing lakehouse {} folder {}: {} total items ({} folders, {} files)",
            lakehouse.getDisplayName(), rootFolder, totalFiles, folderCount.get(), fileCount.get());
    }

    /**
     * Determines whether a folder or file should be collected based on configuration settings.
     * When excludeDeltaTableFiles is true, filters out delta table internal files:
     * <ul>
     *   <li>_delta_log folders and the files in them under Tables (transaction logs)</li>
     *   <li>Parquet files under Tables</li>
     * </ul>
     *
     * @param config The Fabric configuration
     * @param path The ABFS path of the folder or file
     * @return true if the folder or file should be collected, false otherwise
     */
    @VisibleForTesting
    boolean shouldCollectFolderOrFile(FabricConfig config, String path) {
        boolean shouldCollect = true;
        // Applies only when excluding is enabled and the path contains "/Tables/". For example,
        // ".../lh1/Tables/t/_delta_log/0.json" and ".../lh1/Tables/t/part.parquet" are dropped,
        // while ".../lh1/Files/x.parquet" and the bare ".../lh1/Tables" root are kept.
        if (config.isExcludeDeltaTableFiles() &&
            path.contains("/Tables/") &&
            (path.contains("/_delta_log/") ||
                path.endsWith("/_delta_log") ||
                path.endsWith(".parquet"))) {
            shouldCollect = false;
        }
        return shouldCollect;
    }

    /**
     * Handles both files and folders. It uses the provided sqlEndpoint and fabricLakehouse object to generate the file container asset and coin file container resource.
     * If the isDirectory parameter is true, it handles the creation of a folder resource. If isDirectory is false, it handles a file resource.
     */
    private Resource collectLakehouseFolderOrFile(FabricConfig config, Workspace workspace, String sqlEndpoint,
                                                FabricLakehouse fabricLakehouse, boolean isDirectory, String[] directoryNames, String fileName,
                                                MintFactory mintFactory,
                                                Map<String, Resource> deltaTablesByPath) {
        // The joined path is the key used to look up delta tables in deltaTablesByPath.
        String currentPath = String.join("/", directoryNames);
        // For a file, the directory names are its parent folders, so this asset identifies the
        // folder that contains the file.
        FileContainerAsset fileContainerAsset = createFileContainerAsset(config, sqlEndpoint, directoryNames);
        Resource currentResource = null;

        if (isDirectory) {
            // Check if this folder is actually a delta table (higher precedence than regular folder)
            currentResource = deltaTablesByPath.get(currentPath);
            if (currentResource == null) {
                // Not a delta table - create as regular folder
                currentResource = createLakehouseFolder(config, workspace.getId(), sqlEndpoint, directoryNames, fileName, mintFactory);
            }
            addNullableResourceToModel(fabricLakehouse.getWrappedResource(), MicrosoftFabricKosTerms.containsFolder, currentResource);

            // More than two components means the folder lies below the root folder, whose path is
            // [lakehouse ID, root].
            if (directoryNames.length > 2) {
                // has a parent folder
                String[] parentDirectoryNames = Arrays.copyOf(directoryNames, directoryNames.length - 1);

                // Look up the parent in the delta tables map
                String parentPath = String.join("/", parentDirectoryNames);
                // A parent that is a delta table is used directly. Otherwise the parent's IRI is
                // coined from its own container asset, and its type and title come from its own
                // visit during the walk.
                Resource parentResource = deltaTablesByPath.get(parentPath);
                if (parentResource == null) {
                    // Parent is not a delta table, create as regular folder
                    FileContainerAsset parentFileContainerAsset = createFileContainerAsset(config, sqlEndpoint, parentDirectoryNames);
                    parentResource = coinFileContainerResource(config, parentFileContainerAsset, mintFactory);
                }
                addNullableResourceToModel(parentResource, KosTerms.hasChildContainer, currentResource);
            }
        } else {
            String filePath = String.join("/", directoryNames) + "/" + fileName;
            // Check if we should collect this file based on configuration
            if (shouldCollectFolderOrFile(config, LAKEHOUSE_BASE_PATH.formatted(workspace.getId(), filePath))) {
                currentResource = coinFileResource(config, fileContainerAsset, fileName, mintFactory);
                addJenaResourceToCatalog(currentResource);
                addNullableStringLiteralToModel(currentResource, KosTerms.localId, filePath);
                catalogModel.add(currentResource, MicrosoftFabricKosTerms.abfsFilePath, LAKEHOUSE_BASE_PATH.formatted(workspace.getId(), filePath));
                catalogModel.add(currentResource, RDF.type, MicrosoftFabricKosTerms.FabricLakehouseFile);
                addNullableStringLiteralToModel(currentResource, KosTerms.title, fileName);

                // A file inside a delta table folder is attached to the delta table; any other
                // file is attached to its coined folder with hasFile.
                Resource folderResource = deltaTablesByPath.get(currentPath);
                if (folderResource == null) {
                    folderResource = coinFileContainerResource(config, fileContainerAsset, mintFactory);
                }
                catalogModel.add(folderResource, KosTerms.hasFile, currentResource);
            }
        }
        return currentResource;
    }

    /**
     * Catalogs one JobRun per job instance of an item. Each run is keyed by the instance ID and
     * records failure message, start and end times, invoke type, job type and status, and is
     * linked to the item with prov:wasAssociatedWith.
     */
    private void collectItemJobRuns(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator generator, MintFactory mintFactory, MicrosoftFabricApi api, FabricResource jobRunSource, String workspaceId, String itemId) {
        List<ItemJobInstance> refreshJobs = api.getItemJobInstances(workspaceId, itemId);

        refreshJobs.forEach(itemJobInstance -> {
           JobRunIriParameters iriParameters = JobRunIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(itemJobInstance.getId())
                .build();
           JobRunMint jobRunMint = (JobRunMint) mintFactory.getMintFor(JobRunIriParameters.class);
           JobRun refreshJob = generator.generateJobRun(iriParameters, jobRunMint);
           if (itemJobInstance.getFailureReason() != null) {
               refreshJob.jobRunFailureReason(itemJobInstance.getFailureReason().getMessage());
           }
           addNullableDateTimeLiteralToModel(refreshJob.getWrappedResource(), PROV.startedAtTime, itemJobInstance.getStartTimeUtc());
           addNullableDateTimeLiteralToModel(refreshJob.getWrappedResource(), PROV.endedAtTime, itemJobInstance.getEndTimeUtc());
           // The invoke type string is looked up in the enum; the result is passed on even if the
           // lookup finds nothing.
           refreshJob.hasJobRunInvokeType(MicrosoftFabricKosTerms.JobRunInvokeTypeEnum.lookup(itemJobInstance.getInvokeType()))
                    .jobType(itemJobInstance.getJobType())
                    .localId(itemJobInstance.getId())
                    .addToCatalog(getCatalogResource(), getCollectorResource());
           String status = itemJobInstance.getStatus();
           if (status != null) {
               // Statuses not found by the enum lookup get a second chance: "InProgress" and
               // "NotStarted" map to In_Progress and Not_Started. Any other unknown status writes
               // no status.
               MicrosoftFabricKosTerms.JobRunStatusEnum statusEnum = MicrosoftFabricKosTerms.JobRunStatusEnum.lookup(status);
               if (statusEnum == null) {
                   if (status.equals("InProgress")) statusEnum = MicrosoftFabricKosTerms.JobRunStatusEnum.In_Progress;
                   else if (status.equals("NotStarted")) statusEnum = MicrosoftFabricKosTerms.JobRunStatusEnum.Not_Started;
               }
               if (statusEnum != null) {
                   refreshJob.hasJobRunStatus(statusEnum);
               }
           }
           refreshJob.emit();
           catalogModel.add(refreshJob.getWrappedResource(), PROV.wasAssociatedWith, jobRunSource.getWrappedResource());
        });
    }

    /**
     * Catalogs each schedule of the given job type as an Azure RefreshSchedule and links it to the
     * resource. The item resource is emitted again after every schedule.
     */
    private void collectItemSchedules(FabricConfig config, MintFactory mintFactory, MicrosoftFabricApi api, SchedulableResource resource, String workspaceId, String itemId, String jobType) {
        // An Azure generator is used because RefreshSchedule belongs to the Azure vocabulary.
        AzureKosTerms.StatefulGenerator statefulGenerator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        List<ItemSchedule> schedules = api.getItemSchedules(workspaceId, itemId, jobType);

        log.debug("Found {} schedules for job type {} on item {}", schedules.size(), jobType, itemId);

        schedules.forEach(itemSchedule -> {
           RefreshScheduleIriParameters iriParameters = RefreshScheduleIriParameters.builder()
                   .context(config.getContext())
                   .subcontext(config.getSubContext())
                   .tenantId(config.getTenantId())
                   .objectId(itemSchedule.getId())
                   .build();
           RefreshScheduleMint refreshScheduleMint = (RefreshScheduleMint) mintFactory.getMintFor(RefreshScheduleIriParameters.class);
           RefreshSchedule refreshSchedule = statefulGenerator.generateRefreshSchedule(iriParameters, refreshScheduleMint);
           refreshSchedule.created(getNullableLocalDateTimeLiteral(itemSchedule.getCreatedDateTime()));
           if (itemSchedule.getConfiguration() != null) {
               if (itemSchedule.getConfiguration().getType() != null) {
                   // A "cron" configuration becomes frequency "Minutely" with its interval as the
                   // recurrence interval. Any other type, for example "Weekly", is copied as the
                   // frequency with its recurrence value.
                   if (itemSchedule.getConfiguration().getType().equalsIgnoreCase("cron")) {
                       refreshSchedule.frequency("Minutely").recurrenceInterval(itemSchedule.getConfiguration().getInterval());
                   } else {
                       refreshSchedule.frequency(itemSchedule.getConfiguration().getType()).recurrenceInterval(itemSchedule.getConfiguration().getRecurrence());
                   }
               }
               // Each configured time and weekday is added as a separate value.
               itemSchedule.getConfiguration().getTimes().forEach(refreshSchedule::timeOfDay);
               itemSchedule.getConfiguration().getWeekdays().forEach(refreshSchedule::dayOfWeek);

               // Enabled state, start and end times and localId are set only when a configuration
               // exists; a schedule without one still gets its creation time.
               refreshSchedule.enabled(itemSchedule.isEnabled())
                       .scheduleStartTime(getNullableLocalDateTimeLiteral((itemSchedule.getConfiguration().getStartDateTime())))
                       .scheduleEndTime(getNullableLocalDateTimeLiteral((itemSchedule.getConfiguration().getEndDateTime())))
                       .localId(itemSchedule.getId());
               if (itemSchedule.getConfiguration().getOccurrence() != null) {
                   refreshSchedule.dayOfMonth(itemSchedule.getConfiguration().getOccurrence().getDayOfMonth());
               }
           }
           refreshSchedule.addToCatalog(getCatalogResource(), getCollectorResource())
                   .emit();
           resource.hasRefreshSchedule(refreshSchedule.getWrappedResource());
           // Emitting the resource each time writes the new hasRefreshSchedule link, in addition
           // to the caller's own emit.
           resource.emit();
        });
    }

    /**
     * Coin an IRI for a Power BI common object (e.g. Report, Dashboard, Dataset, Workspace)
     * @param config the Fabric configuration object
     * @param objectId the unique ID of this resource
     * @param objectType the object type to be coined
     * @param mintFactory the factory for getting the correct minter
     * @return the coined IRI
     */
    @VisibleForTesting
    public Resource coinPowerBICommonObjectUri(FabricConfig config, String objectId, PowerBIObjectType objectType, MintFactory mintFactory) {
        // Builds a new generator on each call, bound to catalogModel and the IRI base.
        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator =
            MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // The qualified object type is used both as an IRI parameter and as the IRI prefix, so a
        // Report and a Dashboard with the same ID get different IRIs.
        String qualifiedObjectType = objectType.getQualifiedObjectType();
        PowerBICommonObjectIriParameters powerBICommonObjectIriParameters = PowerBICommonObjectIriParameters.builder()
            .context(config.getContext())
            .subcontext(config.getSubContext())
            .tenantId(config.getTenantId())
            .qualifiedObjectType(qualifiedObjectType)
            .objectId(objectId)
            .iriPrefix(qualifiedObjectType)
            .build();
        PowerBICommonObjectMint powerBICommonObjectMint = (PowerBICommonObjectMint) mintFactory.getMintFor(PowerBICommonObjectIriParameters.class);
        return statefulGenerator.generatePowerBICommonObject(powerBICommonObjectIriParameters, powerBICommonObjectMint).getWrappedResource();
    }

    /**
     * Coins the Power BI common object IRI, then writes localId, title, type and description. An
     * object without an ID returns null and writes nothing, so every caller checks for null.
     */
    private Resource collectPowerBICommonObject(FabricConfig config, FabricApiResource resource, PowerBIObjectType type, Resource kosTypeResource, MintFactory mintFactory) {
        Resource objectResource = null;
        if (resource.getId() != null) {
            // Reuse the Power BI common object IRIs for these resources
            objectResource = coinPowerBICommonObjectUri(config, resource.getId(), type, mintFactory);
            catalogModel.add(objectResource, KosTerms.localId, resource.getId());
            addNullableStringLiteralToModel(objectResource, KosTerms.title, resource.getDisplayName());
            catalogModel.add(objectResource, RDF.type, kosTypeResource);
            addNullableStringLiteralToModel(objectResource, KosTerms.description, resource.getDescription());
        } else {
            log.debug("An object of type {} was found with no ID. This object will not be written to the catalog.", kosTypeResource);
        }
        return objectResource;
    }

    /**
     * Maps a lower-cased item type to a function that wraps the item's IRI. Map.ofEntries builds
     * an immutable map and would throw IllegalArgumentException if a key appeared twice.
     */
    private Map<String, Function<String, FabricResource>> getBasicResourceFunctionMap(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MintFactory mintFactory) {
        return Map.ofEntries(
            Map.entry("lakehouse", id -> generateFabricLakehouse(config, statefulGenerator, id, mintFactory)),
            Map.entry("mirroreddatabase", id -> generateFabricMirroredDatabase(config, statefulGenerator, id, mintFactory)),
            Map.entry("notebook", id -> generateFabricNotebook(config, statefulGenerator, id, mintFactory)),
                Map.entry("datapipeline", id -> generateFabricDataPipeline(config, statefulGenerator, id, mintFactory)),
            Map.entry("sparkjobdefinition", id -> generateFabricSparkJobDefinition(config, statefulGenerator, id, mintFactory)),
                Map.entry("eventhouse", id -> generateFabricEventhouse(config, statefulGenerator, id, mintFactory)),
                Map.entry("dataflow", id -> generateFabricDataflowGen2Cicd(config, statefulGenerator, id, mintFactory)),
                Map.entry("graphqlapi", id -> generateFabricGraphQLApi(config, statefulGenerator, id, mintFactory)),
                Map.entry("orgapp", id -> generateFabricOrgApp(config, statefulGenerator, id, mintFactory)),
                Map.entry("environment", id -> generateFabricEnvironment(config, statefulGenerator, id, mintFactory)),
                Map.entry("eventstream", id -> generateFabricEventstream(config, statefulGenerator, id, mintFactory)),
                Map.entry("variablelibrary", id -> generateFabricVariableLibrary(config, statefulGenerator, id, mintFactory))
        );
    }

    /**
     * Maps Power BI item types to catalogers that also link the item to the workspace. "report"
     * and "paginatedreport" both become Report objects, and "dataflow" and "dataflowgen2" both
     * become Dataflow objects. The "dataflow" entry is reached only if the basic map lacks that
     * key.
     */
    private Map<String, Function<FabricApiResource, Resource>> getPowerBiResourceFunctionMap(FabricConfig config, Resource workspaceResource, MintFactory mintFactory) {
        return Map.of(
            "report", pbiResource -> {
                Resource report = collectPowerBICommonObject(config, pbiResource, PowerBIObjectType.Report, MicrosoftFabricKosTerms.FabricReport, mintFactory);
                if (report != null) catalogModel.add(workspaceResource, KosTerms.hasMemberAnalyticalResource, report);
                return report;
            },
            "paginatedreport", pbiResource -> {
                Resource report = collectPowerBICommonObject(config, pbiResource, PowerBIObjectType.Report, MicrosoftFabricKosTerms.FabricReport, mintFactory);
                if (report != null) catalogModel.add(workspaceResource, KosTerms.hasMemberAnalyticalResource, report);
                return report;
            },
            "dashboard", pbiResource -> {
                Resource dashboard = collectPowerBICommonObject(config, pbiResource, PowerBIObjectType.Dashboard, MicrosoftFabricKosTerms.FabricDashboard, mintFactory);
                if (dashboard != null) catalogModel.add(workspaceResource, KosTerms.hasMemberAnalyticalResource, dashboard);
                return dashboard;
            },
                "semanticmodel", pbiResource -> {
                    Resource semanticModel = collectPowerBICommonObject(config, pbiResource, PowerBIObjectType.Dataset, MicrosoftFabricKosTerms.FabricSemanticModel, mintFactory);
                    if (semanticModel != null) catalogModel.add(workspaceResource, AzureKosTerms.hasSemanticModel, semanticModel);
                    return semanticModel;
                },
                "dataflow", pbiResource -> {
                    Resource dataflow = collectPowerBICommonObject(config, pbiResource, PowerBIObjectType.Dataflow, MicrosoftFabricKosTerms.FabricDataflow, mintFactory);
                    if (dataflow != null) catalogModel.add(workspaceResource, AzureKosTerms.hasDataflow, dataflow);
                    return dataflow;
                },
                "dataflowgen2", pbiResource -> {
                    Resource dataflow = collectPowerBICommonObject(config, pbiResource, PowerBIObjectType.Dataflow, MicrosoftFabricKosTerms.FabricDataflow, mintFactory);
                    if (dataflow != null) catalogModel.add(workspaceResource, AzureKosTerms.hasDataflow, dataflow);
                    return dataflow;
                }

        );
    }

    /**
     * Catalogs lakehouse tables, handling both schema-enabled and non-schema-enabled lakehouses.
     * <p>
     * For schema-enabled lakehouses: Uses OneLake Table APIs to retrieve schemas and tables.
     * <p>
     * For non-schema-enabled lakehouses: Uses the Fabric lakehouse tables API, with all tables
     * in the default dbo schema.
     */
    private Map<String, Resource> catalogLakehouseTables(FabricConfig config, MicrosoftFabricApi api, OneLakeApi oneLakeApi,
                                        Workspace workspace, Lakehouse lakehouse,
                                        FabricLakehouse fabricLakehouse,
                                        SqlEndpointInfo sqlEndpointInfo,
                                        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                        MintFactory mintFactory) {
        // Filled with delta table folder paths so that the later file walk can attach files to
        // delta tables.
        Map<String, Resource> deltaTablesByPath = new HashMap<>();
        // A lakehouse counts as schema-enabled when it reports a non-empty default schema.
        if (isSchemaEnabled(lakehouse)) {
            catalogLakehouseTablesWithSchemas(config, oneLakeApi, workspace, lakehouse, fabricLakehouse,
                    sqlEndpointInfo, statefulGenerator, mintFactory, deltaTablesByPath);
        } else {
            catalogLakehouseTablesLegacy(config, api, oneLakeApi, workspace, lakehouse, fabricLakehouse,
                    sqlEndpointInfo, statefulGenerator, mintFactory, deltaTablesByPath);
        }
        return deltaTablesByPath;
    }

    /**
     * Catalogs tables for schema-enabled lakehouses using OneLake Table APIs.
     * Retrieves all schemas, then all tables within each schema.
     */
    private void catalogLakehouseTablesWithSchemas(FabricConfig config, OneLakeApi oneLakeApi, Workspace workspace,
                                                    Lakehouse lakehouse, FabricLakehouse fabricLakehouse,
                                                    SqlEndpointInfo sqlEndpointInfo,
                                                    MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                    MintFactory mintFactory,
                                                    Map<String, Resource> deltaTablesByPath) {
        // One listing call for schemas, then one per schema for its tables, and
        // catalogLakehouseTable makes one more call per table for its details.
        List<OneLakeSchema> schemas = oneLakeApi.listSchemas(workspace.getId(), lakehouse.getId(), lakehouse.getDisplayName());
        schemas.forEach(schema -> {
            List<OneLakeTable> tables = oneLakeApi.listTables(workspace.getId(), lakehouse.getId(), lakehouse.getDisplayName(), schema.getName());
            tables.forEach(tableInfo -> catalogLakehouseTable(config, oneLakeApi, workspace, lakehouse, fabricLakehouse, schema, tableInfo,
                    sqlEndpointInfo, statefulGenerator, mintFactory, deltaTablesByPath));
        });
    }

    /**
     * Catalogs a single table with schema information from OneLake Table API response.
     *
     * @param tableInfo Basic table info from the tables list (used for its name)
     */
    private void catalogLakehouseTable(FabricConfig config, OneLakeApi oneLakeApi, Workspace workspace,
                                       Lakehouse lakehouse, FabricLakehouse fabricLakehouse,
                                       OneLakeSchema schema, OneLakeTable tableInfo,
                                       SqlEndpointInfo sqlEndpointInfo,
                                       MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                       MintFactory mintFactory,
                                       Map<String, Resource> deltaTablesByPath) {
        // Get full table details including columns
        OneLakeTable tableDetails = oneLakeApi.getTable(workspace.getId(), lakehouse.getId(), lakehouse.getDisplayName(), schema.getName(), tableInfo.getName());

        if (tableDetails != null) {
            // The same details object is passed as both the basic info and the full details, so
            // columns and comment are available.
            catalogLakehouseTableCommon(config, workspace, lakehouse, fabricLakehouse, schema.getName(), tableDetails, sqlEndpointInfo, statefulGenerator, mintFactory, tableDetails, deltaTablesByPath);
        } else {
            // A table whose details cannot be fetched is skipped with a warning.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                "Unable to retrieve table details for %s.%s in lakehouse %s".formatted(schema.getName(), tableInfo.getName(), lakehouse.getDisplayName()));
        }
    }

    /**
     * Catalogs tables for non-schema-enabled lakehouses using table metadata from Fabric APIs.
     */
    private void catalogLakehouseTablesLegacy(FabricConfig config, MicrosoftFabricApi api, OneLakeApi oneLakeApi,
                                               Workspace workspace, Lakehouse lakehouse,
                                               FabricLakehouse fabricLakehouse,
                                               SqlEndpointInfo sqlEndpointInfo,
                                               MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                               MintFactory mintFactory,
                                               Map<String, Resource> deltaTablesByPath) {
            // Lists tables through the Fabric lakehouse tables API, then fetches OneLake details
            // for each under the dbo schema; those details may be null.
            List<Table> tables = api.getLakehouseTables(workspace.getId(), lakehouse.getId());
        tables.forEach(table -> catalogLakehouseTableLegacy(config, oneLakeApi, workspace, lakehouse, fabricLakehouse, table, sqlEndpointInfo, statefulGenerator, mintFactory, deltaTablesByPath));
    }

    /**
     * Catalogs a single table for non-schema-enabled lakehouses. All of these tables are in the default dbo schema.
     */
    private void catalogLakehouseTableLegacy(FabricConfig config, OneLakeApi oneLakeApi, Workspace workspace,
                                       Lakehouse lakehouse, FabricLakehouse fabricLakehouse,
                                       Table table, SqlEndpointInfo sqlEndpointInfo,
                                       MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                       MintFactory mintFactory,
                                       Map<String, Resource> deltaTablesByPath) {
        // Get the full table details including columns to populate column metadata
        OneLakeTable tableDetails = oneLakeApi.getTable(workspace.getId(), lakehouse.getId(), lakehouse.getDisplayName(), DEFAULT_SCHEMA_NAME, table.getName());

        // Note: lakehouse table APIs don't return a schema name so we just hardcode it
        catalogLakehouseTableCommon(config, workspace, lakehouse, fabricLakehouse, DEFAULT_SCHEMA_NAME, table, sqlEndpointInfo, statefulGenerator, mintFactory, tableDetails, deltaTablesByPath);
    }

    /**
     * Common logic for cataloging a lakehouse table.
     *
     * @param tableInfo Basic table info used for metadata like storage location, format, and type
     * @param fullTableDetails Full table details from OneLake API that may include column metadata, may be null
     */
    private void catalogLakehouseTableCommon(FabricConfig config, Workspace workspace, Lakehouse lakehouse,
                                       FabricLakehouse fabricLakehouse, String schemaName, LakehouseTableInfo tableInfo,
                                       SqlEndpointInfo sqlEndpointInfo, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                       MintFactory mintFactory, OneLakeTable fullTableDetails, Map<String, Resource> deltaTablesByPath) {

        // Turns the table's storage location into a path, catalogs a plain folder or file for
        // non-delta tables, and catalogs the SQL-side FabricDatabaseTable. For delta tables stored
        // in a folder, it also catalogs a FabricDeltaLakehouseTable, records its path for the file
        // walk, and draws column-level lineage, or table-level lineage when no columns are known.
        String storageLocationUrl = tableInfo.getStorageLocation();
        // OneLake https locations are rewritten to the abfss form; any other value, including
        // null, is passed through unchanged.
        String abfsFilePath = convertStorageLocationToAbfs(storageLocationUrl);
        boolean isDeltaTable = "delta".equalsIgnoreCase(tableInfo.getDataFormat());

        Resource storageResource = null;
        String[] directoryNames = new String[0];
        boolean isFolder = false;

        if (!StringUtils.isEmpty(abfsFilePath)) {
            // An abfss path splits into scheme, an empty part, authority and then the path. For a
            // table folder the parts are [abfss:, "", authority, lh1, Tables, orders], and the
            // directory names are [lh1, Tables, orders].
            String[] pathParts = abfsFilePath.split("/");
            if (pathParts.length >= 4) {
                // Only an external, non-delta table points straight at a file. Its last part is
                // then the file name and is left out of the directory names, for example [lh1,
                // Files, ext] with file "data.csv".
                boolean directToFile = tableInfo.getTableType() != null &&
                    tableInfo.getTableType().equalsIgnoreCase("external") &&
                    tableInfo.getDataFormat() != null &&
                    !tableInfo.getDataFormat().equalsIgnoreCase("delta");
                isFolder = !directToFile;
                directoryNames = Arrays.copyOfRange(pathParts, 3, directToFile ? pathParts.length - 1 : pathParts.length);

                // Only catalog as a folder/file here for non-delta tables and direct file tables;
                // delta table folders are cataloged when processing the lakehouse files in collectLakehouseFolderOrFile
                if (!isDeltaTable || !isFolder) {
                    // The empty delta map makes this create a plain folder or file even if a delta
                    // table is later registered for the same path.
                    storageResource = collectLakehouseFolderOrFile(config, workspace, sqlEndpointInfo.sqlEndpoint, fabricLakehouse, isFolder,
                            directoryNames, pathParts[pathParts.length - 1], mintFactory, Collections.emptyMap());
                }
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Fabric Lakehouse %s has a table with an unexpected path format: %s, unable to catalog.".formatted(lakehouse.getDisplayName(), abfsFilePath));
            }
        }

        // getDbInfo and its database asset are non-null here because the only caller checks
        // hasDatabaseInfo first. The table IRI uses the asset location and the lakehouse display
        // name as the database ID.
        FabricDatabaseTable fabricDatabaseTable = generateFabricTableWithSchema(config, sqlEndpointInfo.getDbInfo().getDatabaseAsset().getLocation(),
                lakehouse.getDisplayName(), schemaName, tableInfo.getName(), statefulGenerator, mintFactory);
        setCommonTableProperties(fabricDatabaseTable, tableInfo, abfsFilePath)
                .localId(tableInfo.getName())
                .emit();

        // A delta table in a folder with a known path gets its own delta table resource; the
        // empty-path case falls to the next branch.
        if (isDeltaTable && isFolder && directoryNames.length > 0) {
            FabricDeltaLakehouseTable fabricDeltaLakehouseTable = generateFabricDeltaLakehouseTable(config,
                    lakehouse.getId(), schemaName, tableInfo.getName(), statefulGenerator, mintFactory);
            String tablePath = String.join("/", directoryNames);
            // The delta table repeats format, table type, path and title from the same table info,
            // plus the endpoint as its server name.
            setCommonTableProperties(fabricDeltaLakehouseTable, tableInfo, abfsFilePath);
            fabricDeltaLakehouseTable
                    .serverName(sqlEndpointInfo.sqlEndpoint)
                    .localId(tablePath);
            // The description is set from the OneLake comment only when full details exist.
            setOneLakeTableMetadata(fabricDeltaLakehouseTable, fullTableDetails)
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();

            // Register the delta table for the folder so that it can be added to the hierarchy in collectLakehouseFolderOrFile
            deltaTablesByPath.put(tablePath, fabricDeltaLakehouseTable.getWrappedResource());

            // Catalog delta table columns and establish delta table -> column lineage
            // Only catalog columns and lineage if columns are actually available
            boolean columnLineageCreated = fullTableDetails != null && catalogDeltaTableColumns(config, lakehouse.getId(), fullTableDetails,
                    fabricDeltaLakehouseTable, schemaName, sqlEndpointInfo.getDbInfo().getDatabaseAsset(), statefulGenerator, mintFactory);

            // Table-level lineage from the SQL table to the delta table is a fallback, written
            // only when no column lineage was created.
            if (!columnLineageCreated) {
                catalogModel.add(fabricDatabaseTable.getWrappedResource(), KosTerms.sourcedDataFrom, fabricDeltaLakehouseTable.getWrappedResource());
            }
            catalogModel.add(fabricLakehouse.getWrappedResource(), KosTerms.hasTable, fabricDeltaLakehouseTable.getWrappedResource());
        } else if (isDeltaTable && isFolder) {
            String folderName = directoryNames.length > 0 ? directoryNames[directoryNames.length - 1] : "";
            log.debug("Delta lakehouse table is not cataloged as the associated folder resource {} is not found.", folderName);
        } else if (storageResource != null) {
            // Non-delta tables and direct-file tables are sourced from the folder or file
            // cataloged above; if that was excluded, no lineage is written.
            catalogModel.add(fabricDatabaseTable.getWrappedResource(), KosTerms.sourcedDataFrom, storageResource);
        }
    }

    /**
     * Catalogs table columns and establishes delta table -> column lineage relationships.
     * <p>
     * Iterates through all columns in the table definition and creates lineage relationships:
     * <ol>
     *   <li>Catalogs each column in the lakehouse schema</li>
     *   <li>Links the delta table to each column (delta table -> column)</li>
     *   <li>Links each lakehouse column to its corresponding database column (lakehouse column -> database column)</li>
     * </ol>
     * <p>
     * Example scenario: A dbo.customer_orders delta table (shown via delta log in OneLake) contains
     * a customer_id column. The customer_id column has delta table -> column lineage to show
     * the column exists in the delta table, and customer_id -> customer_id (dbo) lineage to
     * show the relationship between the lakehouse column and its database counterpart.
     * </p>
     * @return true if columns were cataloged, false otherwise
     */
    private boolean catalogDeltaTableColumns(FabricConfig config, String lakehouseId,
                                             OneLakeTable tableDetails,
                                             FabricDeltaLakehouseTable deltaTable,
                                             String schemaName,
                                             DatabaseAsset databaseAsset,
                                             MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                             MintFactory mintFactory) {
        List<OneLakeColumn> columns = tableDetails.getColumns();
        // A null or empty column list returns false, which tells the caller to fall back to
        // table-level lineage.
        boolean columnLineageCreated = columns != null && !columns.isEmpty();

        if (columnLineageCreated) {
            // A KOS generator is needed because the SQL-side columns are generic DatabaseColumn
            // resources.
            KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

            columns.forEach(columnInfo -> {
                String columnName = columnInfo.getName();

                log.debug("Cataloging column in Delta table: {}.{}.{}", schemaName, tableDetails.getName(), columnName);

                // The lakehouse column IRI uses the schema reported in the table details, while
                // the database column below uses the schema passed in by the caller.
                FabricLakehouseColumn lakehouseColumn = generateFabricLakehouseColumn(config, lakehouseId,
                        tableDetails.getSchemaName(), tableDetails.getName(), columnName, statefulGenerator, mintFactory);

                lakehouseColumn
                    .deltaDataType(columnInfo.getTypeName())
                    .partitionIndex(columnInfo.getPartitionIndex())
                    .columnTypeName(columnInfo.getTypeText())
                    .columnPrecision(columnInfo.getTypePrecision())
                    .columnDecimalDigits(columnInfo.getTypeScale())
                    .columnIsNullable(columnInfo.getNullable())
                    .columnIndex(columnInfo.getPosition())
                    .title(columnName)
                    .localId(columnName)
                    .description(columnInfo.getComment())
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
                catalogModel.add(deltaTable.getWrappedResource(), KosTerms.hasColumn,
                    lakehouseColumn.getWrappedResource());

                // Establish lineage from the lakehouse column to the corresponding database column
                DatabaseColumn databaseColumn = generateDatabaseColumn(config, databaseAsset, schemaName, tableDetails.getName(), columnName, kosGenerator, mintFactory);
                catalogModel.add(databaseColumn.getWrappedResource(), KosTerms.sourcedDataFrom, lakehouseColumn.getWrappedResource());

            });
        }
        return columnLineageCreated;
    }

    // helpers

    private boolean isSchemaEnabled(Lakehouse lakehouse) {
        // Schema-enabled means the properties exist and the default schema is non-empty; this
        // chooses between the OneLake and the legacy table APIs.
        return lakehouse.getProperties() != null && !StringUtils.isEmpty(lakehouse.getProperties().getDefaultSchema());
    }

    private boolean hasDatabaseInfo(SqlEndpointInfo sqlEndpointInfo) {
        // True only when endpoint info, dbInfo and the database asset all exist, which are the
        // inputs catalogLakehouseTableCommon dereferences.
        return sqlEndpointInfo != null && sqlEndpointInfo.getDbInfo() != null && sqlEndpointInfo.getDbInfo().getDatabaseAsset() != null;
    }

    private String convertStorageLocationToAbfs(String storageLocation) {
        String result = storageLocation;
        // A location with the OneLake https prefix followed by "ws1/lh1/Tables/t" is split once
        // into "ws1" and "lh1/Tables/t" and formatted into the abfss base path. A location with a
        // single segment, or with another prefix, is returned unchanged.
        if (!StringUtils.isEmpty(storageLocation) && storageLocation.startsWith("https://onelake.dfs.fabric.microsoft.com/")) {
            String path = storageLocation.substring("https://onelake.dfs.fabric.microsoft.com/".length());
            String[] parts = path.split("/", 2);
            if (parts.length >= 2) {
                result = LAKEHOUSE_BASE_PATH.formatted(parts[0], parts[1]);
            }
        }
        return result;
    }

    /**
     * Writes format, mapped table type, abfss path and title, and returns the same table so that
     * calls can be chained.
     */
    private <T extends FabricTable> T setCommonTableProperties(T table, LakehouseTableInfo tableInfo, String abfsFilePath) {
        table
                .format(tableInfo.getDataFormat())
                .hasTableType(MicrosoftFabricKosTerms.FabricTableTypeEnum.lookup(tableInfo.getTableType()))
                .abfsFilePath(abfsFilePath)
                .title(tableInfo.getName());
        return table;
    }

    /**
     * Sets OneLake-specific table metadata (description from the table comment).
     * This is a separate method from setCommonTableProperties because OneLakeTable
     * has additional metadata like comment that other table info types don't provide.
     */
    private <T extends FabricTable> T setOneLakeTableMetadata(T table, OneLakeTable fullTableDetails) {
        // Only OneLake details carry a comment; null details leave the description unset.
        if (fullTableDetails != null) {
            table.description(fullTableDetails.getComment());
        }
        return table;
    }

    private FileContainerAsset createFileContainerAsset(FabricConfig config, String sqlEndpoint, String[] directoryNames) {
        // The container asset's location is the SQL endpoint host and its path is the ordered
        // directory names, so one folder path under one endpoint always gives the same asset
        // values.
        return FileContainerAsset.builder()
                .location(sqlEndpoint)
                .context(config.getContext())
                .subContext(config.getSubContext())
                .orderedPathComponents(directoryNames)
                .build();
    }

    /**
     * Coins a folder IRI from its container asset and writes type, localId, abfss path, server
     * name and title. It returns null when shouldCollectFolderOrFile excludes the folder's abfss
     * path.
     */
    private Resource createLakehouseFolder(FabricConfig config, String workspaceId, String sqlEndpoint, String[] directoryPath, String folderTitle, MintFactory mintFactory) {
        String folderPath = String.join("/", directoryPath);

        Resource folderResource = null;
        // Check if we should collect this folder based on configuration
        if (shouldCollectFolderOrFile(config, LAKEHOUSE_BASE_PATH.formatted(workspaceId, folderPath))) {
            FileContainerAsset fileContainerAsset = createFileContainerAsset(config, sqlEndpoint, directoryPath);
            folderResource = coinFileContainerResource(config, fileContainerAsset, mintFactory);
            catalogModel.add(folderResource, RDF.type, MicrosoftFabricKosTerms.FabricLakehouseFolder);
            addJenaResourceToCatalog(folderResource);
            addNullableStringLiteralToModel(folderResource, KosTerms.localId, folderPath);
            catalogModel.add(folderResource, MicrosoftFabricKosTerms.abfsFilePath, LAKEHOUSE_BASE_PATH.formatted(workspaceId, folderPath));
            catalogModel.add(folderResource, KosTerms.serverName, sqlEndpoint);
            addNullableStringLiteralToModel(folderResource, KosTerms.title, folderTitle);
        }

        return folderResource;
    }

    /**
     * Each generate helper below builds the IRI parameters for one resource class from the
     * configuration and an item ID, gets the mint registered for that parameter class, and lets
     * the stateful generator wrap the resulting IRI. Calling one twice with the same ID uses
     * identical parameters.
     */
    private FabricLakehouse generateFabricLakehouse(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricLakehouseIriParameters lakehouseIriParameters = FabricLakehouseIriParameters.builder()
            .context(config.getContext())
            .subcontext(config.getSubContext())
            .tenantId(config.getTenantId())
            .objectId(id)
            .build();
        FabricLakehouseMint lakehouseMint = (FabricLakehouseMint) mintFactory.getMintFor(FabricLakehouseIriParameters.class);
        return statefulGenerator.generateFabricLakehouse(lakehouseIriParameters, lakehouseMint);
    }

    /**
     * Used both by the item pass and by collectMirroredDatabases, so mirrored database details
     * attach to the item's IRI.
     */
    private FabricMirroredDatabase generateFabricMirroredDatabase(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricMirroredDatabaseIriParameters mirroredDatabaseIriParameters = FabricMirroredDatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricMirroredDatabaseMint mirroredDatabaseMint = (FabricMirroredDatabaseMint) mintFactory.getMintFor(FabricMirroredDatabaseIriParameters.class);
        return statefulGenerator.generateFabricMirroredDatabase(mirroredDatabaseIriParameters, mirroredDatabaseMint);
    }

    /**
     * Keyed on the target database asset's location and name, not on Fabric item IDs; the caller
     * must pass info whose database asset is set.
     */
    private FabricMirroredDatabaseTable generateFabricMirroredDatabaseTable(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, FabricDatabaseInfo targetDbInfo, String schemaName, String tableName, MintFactory mintFactory) {
        FabricMirroredDatabaseTableIriParameters mirroredDatabaseTableIriParameters = FabricMirroredDatabaseTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(targetDbInfo.getDatabaseAsset().getLocation())
                .databaseId(targetDbInfo.getDatabaseAsset().getName())
                .schema(schemaName)
                .table(tableName)
                .build();
        FabricMirroredDatabaseTableMint mirroredDatabaseTableMint = (FabricMirroredDatabaseTableMint) mintFactory.getMintFor(FabricMirroredDatabaseTableIriParameters.class);
        return statefulGenerator.generateFabricMirroredDatabaseTable(mirroredDatabaseTableIriParameters, mirroredDatabaseTableMint);
    }

    /**
     * Called twice per notebook by collectNotebookAdditionalDetails: once for job runs and
     * schedules, and once for the definition.
     */
    private FabricNotebook generateFabricNotebook(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricNotebookIriParameters notebookIriParameters = FabricNotebookIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricNotebookMint notebookMint = (FabricNotebookMint) mintFactory.getMintFor(FabricNotebookIriParameters.class);
        return statefulGenerator.generateFabricNotebook(notebookIriParameters, notebookMint);
    }

    /**
     * Also used by collectDataPipelineDetails to reach a pipeline again from its localId.
     */
    private FabricDataPipeline generateFabricDataPipeline(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricDataPipelineIriParameters dataPipelineIriParameters = FabricDataPipelineIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricDataPipelineMint dataPipelineMint = (FabricDataPipelineMint) mintFactory.getMintFor(FabricDataPipelineIriParameters.class);
        return statefulGenerator.generateFabricDataPipeline(dataPipelineIriParameters, dataPipelineMint);
    }

    private FabricSparkJobDefinition generateFabricSparkJobDefinition(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricSparkJobDefinitionIriParameters sparkJobDefinitionIriParameters = FabricSparkJobDefinitionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricSparkJobDefinitionMint sparkJobDefinitionMint = (FabricSparkJobDefinitionMint) mintFactory.getMintFor(FabricSparkJobDefinitionIriParameters.class);
        return statefulGenerator.generateFabricSparkJobDefinition(sparkJobDefinitionIriParameters, sparkJobDefinitionMint);
    }

    /**
     * Used only through the item-pass generator map; collectEventhouses calls the stateful
     * generator directly with its own arguments.
     */
    private FabricEventhouse generateFabricEventhouse(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricEventhouseIriParameters eventhouseIriParameters = FabricEventhouseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricEventhouseMint eventhouseMint = (FabricEventhouseMint) mintFactory.getMintFor(FabricEventhouseIriParameters.class);
        return statefulGenerator.generateFabricEventhouse(eventhouseIriParameters, eventhouseMint);
    }

    private FabricGraphQLApi generateFabricGraphQLApi(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricGraphQLApiIriParameters graphQLApiIriParameters = FabricGraphQLApiIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricGraphQLApiMint graphQLApiMint = (FabricGraphQLApiMint) mintFactory.getMintFor(FabricGraphQLApiIriParameters.class);
        return statefulGenerator.generateFabricGraphQLApi(graphQLApiIriParameters, graphQLApiMint);
    }

    private FabricDataflowGen2Cicd generateFabricDataflowGen2Cicd(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricDataflowGen2CicdIriParameters dataflowGen2CicdIriParameters = FabricDataflowGen2CicdIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricDataflowGen2CicdMint dataflowGen2CicdMint = (FabricDataflowGen2CicdMint) mintFactory.getMintFor(FabricDataflowGen2CicdIriParameters.class);
        return statefulGenerator.generateFabricDataflowGen2Cicd(dataflowGen2CicdIriParameters, dataflowGen2CicdMint);
    }

    private FabricOrgApp generateFabricOrgApp(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricOrgAppIriParameters orgAppIriParameters = FabricOrgAppIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricOrgAppMint orgAppMint = (FabricOrgAppMint) mintFactory.getMintFor(FabricOrgAppIriParameters.class);
        return statefulGenerator.generateFabricOrgApp(orgAppIriParameters, orgAppMint);
    }

    /**
     * Used by the item pass and again by collectEnvironmentAdditionalDetails with the same ID.
     */
    private FabricEnvironment generateFabricEnvironment(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricEnvironmentIriParameters iriParameters = FabricEnvironmentIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricEnvironmentMint mint = (FabricEnvironmentMint) mintFactory.getMintFor(FabricEnvironmentIriParameters.class);
        return statefulGenerator.generateFabricEnvironment(iriParameters, mint);
    }

    private FabricEventstream generateFabricEventstream(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricEventstreamIriParameters eventstreamIriParameters = FabricEventstreamIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricEventstreamMint mint = (FabricEventstreamMint) mintFactory.getMintFor(FabricEventstreamIriParameters.class);
        return statefulGenerator.generateFabricEventstream(eventstreamIriParameters, mint);
    }

    /**
     * Used by the item pass and again by collectVariableLibraryAdditionalDetails with the same ID.
     */
    private FabricVariableLibrary generateFabricVariableLibrary(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String id, MintFactory mintFactory) {
        FabricVariableLibraryIriParameters iriParameters = FabricVariableLibraryIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(id)
                .build();
        FabricVariableLibraryMint mint = (FabricVariableLibraryMint) mintFactory.getMintFor(FabricVariableLibraryIriParameters.class);
        return statefulGenerator.generateFabricVariableLibrary(iriParameters, mint);
    }

    /**
     * Source IRIs include the eventstream ID as well as the source ID, so sources are told apart
     * per eventstream.
     */
    private EventstreamSource generateEventstreamSource(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String eventstreamId, String sourceId, MintFactory mintFactory) {
        EventstreamSourceIriParameters eventstreamSourceIriParameters = EventstreamSourceIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .eventstreamId(eventstreamId)
                .objectId(sourceId)
                .build();
        EventstreamSourceMint mint = (EventstreamSourceMint) mintFactory.getMintFor(EventstreamSourceIriParameters.class);
        return statefulGenerator.generateEventstreamSource(eventstreamSourceIriParameters, mint);
    }

    /**
     * Destination IRIs include the eventstream ID as well as the destination ID.
     */
    private EventstreamDestination generateEventstreamDestination(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, String eventstreamId, String destinationId, MintFactory mintFactory) {
        EventstreamDestinationIriParameters eventstreamDestinationIriParameters = EventstreamDestinationIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .eventstreamId(eventstreamId)
                .objectId(destinationId)
                .build();
        EventstreamDestinationMint mint = (EventstreamDestinationMint) mintFactory.getMintFor(EventstreamDestinationIriParameters.class);
        return statefulGenerator.generateEventstreamDestination(eventstreamDestinationIriParameters, mint);
    }

    /**
     * Public and static so that other code can build the same warehouse IRI. The IRI depends on
     * the location and display name only, not on the tenant or the item ID.
     */
    public static FabricWarehouse generateFabricWarehouse(FabricConfig config, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MintFactory mintFactory, Warehouse warehouse, String location) {
        FabricWarehouseIriParameters warehouseIriParameters = FabricWarehouseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(location)
                .databaseId(warehouse.getDisplayName())
                .build();
        FabricWarehouseMint warehouseMint = (FabricWarehouseMint) mintFactory.getMintFor(FabricWarehouseIriParameters.class);
        return statefulGenerator.generateFabricWarehouse(warehouseIriParameters, warehouseMint);
    }
    /**
     * Database table IRI from location, database ID, schema and table; catalogLakehouseTableCommon
     * passes the lakehouse display name as the database ID.
     */
    private FabricDatabaseTable generateFabricTableWithSchema(FabricConfig config, String dbLocation, String dbId, String schemaName, String tableName, MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator, MintFactory mintFactory) {
        FabricDatabaseTableIriParameters databaseTableIriParameters = FabricDatabaseTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(dbLocation)
                .databaseId(dbId)
                .schema(schemaName)
                .table(tableName)
                .build();
        FabricDatabaseTableMint databaseTableMint = (FabricDatabaseTableMint) mintFactory.getMintFor(FabricDatabaseTableIriParameters.class);
        return statefulGenerator.generateFabricDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }

    /**
     * Public and static so that other code can coin the same delta table IRI from plain strings.
     * The lakehouse ID is the parent, so equal schema and table names in two lakehouses stay
     * distinct.
     */
    public static FabricDeltaLakehouseTable generateFabricDeltaLakehouseTableWithSchema(String context, String subContext, String tenantId,
                                                                                         String lakehouseId, String schemaName, String tableName,
                                                                                         MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                                                         MintFactory mintFactory) {
        FabricDeltaLakehouseTableIriParameters fabricDeltaLakehouseTableIriParameters = FabricDeltaLakehouseTableIriParameters.builder()
                .context(context)
                .subcontext(subContext)
                .tenantId(tenantId)
                .parentId(lakehouseId)
                .schema(schemaName)
                .table(tableName)
                .build();
        FabricDeltaLakehouseTableMint fabricDeltaLakehouseTableMint = (FabricDeltaLakehouseTableMint) mintFactory.getMintFor(FabricDeltaLakehouseTableIriParameters.class);
        return statefulGenerator.generateFabricDeltaLakehouseTable(fabricDeltaLakehouseTableIriParameters, fabricDeltaLakehouseTableMint);
    }

    /**
     * Like the delta table helper, with the column name added; the lakehouse ID is the parent.
     */
    public static FabricLakehouseColumn generateFabricLakehouseColumnWithSchema(String context, String subContext, String tenantId,
                                                                                String lakehouseId, String schemaName, String tableName, String columnName,
                                                                                MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                                                MintFactory mintFactory) {
        FabricLakehouseColumnIriParameters lakehouseColumnIriParameters = FabricLakehouseColumnIriParameters.builder()
                .context(context)
                .subcontext(subContext)
                .tenantId(tenantId)
                .parentId(lakehouseId)
                .schema(schemaName)
                .table(tableName)
                .columnName(columnName)
                .build();
        FabricLakehouseColumnMint lakehouseColumnMint = (FabricLakehouseColumnMint) mintFactory.getMintFor(FabricLakehouseColumnIriParameters.class);
        return statefulGenerator.generateFabricLakehouseColumn(lakehouseColumnIriParameters, lakehouseColumnMint);
    }

    private FabricLakehouseColumn generateFabricLakehouseColumn(FabricConfig config, String lakehouseId,
                                                                 String schemaName, String tableName, String columnName,
                                                                 MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                                 MintFactory mintFactory) {
        // Takes context, subcontext and tenant from the configuration.
        return generateFabricLakehouseColumnWithSchema(config.getContext(), config.getSubContext(), config.getTenantId(),
                lakehouseId, schemaName, tableName, columnName, statefulGenerator, mintFactory);
    }

    /**
     * Called from both the lakehouse table pass and eventstream destinations, so both refer to one
     * delta table when the lakehouse, schema and table names agree.
     */
    public static FabricDeltaLakehouseTable generateFabricDeltaLakehouseTable(FabricConfig config, String lakehouseId, String schemaName,
                                                                               String tableName,
                                                                               MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator,
                                                                               MintFactory mintFactory) {
        return generateFabricDeltaLakehouseTableWithSchema(config.getContext(), config.getSubContext(), config.getTenantId(),
                lakehouseId, schemaName, tableName, statefulGenerator, mintFactory);
    }

    /**
     * Builds a generic KOS column IRI from the database asset's location and ID plus schema, table
     * and column, using the KOS generator passed in.
     */
    private DatabaseColumn generateDatabaseColumn(FabricConfig config, DatabaseAsset databaseAsset,
                                                   String schemaName, String tableName, String columnName,
                                                   KosTerms.StatefulGenerator kosGenerator,
                                                   MintFactory mintFactory) {
        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .column(columnName)
                .build();
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        return kosGenerator.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
    }

}
