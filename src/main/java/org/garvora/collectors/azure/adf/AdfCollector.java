/*
 * Harvests Azure Data Factory metadata into an RDF catalog model and derives dataset, table and
 * column lineage from copy activities and dataset definitions. collectDetail authenticates an
 * AdfApi client. For each selected factory it then runs a fixed sequence: factory, global
 * parameters, linked services, integration runtimes, datasets, dataflows, pipelines with their
 * activities, triggers, and finally lineage. A per-factory AdfResourceHandler carries the factory
 * identity and two maps of AdfDatasetTableInfo. The linked-service, dataset and copy-activity
 * steps fill these maps, and the finalize and lineage steps read them, so the sequence must keep
 * its order. Resources are minted through MintFactory and typed generators, and steps refer to
 * each other's resources by name.
 */
package org.garvora.collectors.azure.adf;

import com.google.common.annotations.VisibleForTesting;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureAdfKosTerms;
import org.garvora.AzureKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.azure.adf.AdfActivity;
import org.garvora.azure.adf.AdfActivityIriParameters;
import org.garvora.azure.adf.AdfActivityMint;
import org.garvora.azure.adf.AdfActivityRun;
import org.garvora.azure.adf.AdfActivityRunIriParameters;
import org.garvora.azure.adf.AdfActivityRunMint;
import org.garvora.azure.adf.AdfColumn;
import org.garvora.azure.adf.AdfColumnIriParameters;
import org.garvora.azure.adf.AdfColumnMint;
import org.garvora.azure.adf.AdfDataflow;
import org.garvora.azure.adf.AdfDataflowIriParameters;
import org.garvora.azure.adf.AdfDataflowMint;
import org.garvora.azure.adf.AdfDataflowTransformation;
import org.garvora.azure.adf.AdfDataflowTransformationIriParameters;
import org.garvora.azure.adf.AdfDataflowTransformationMint;
import org.garvora.azure.adf.AdfDataset;
import org.garvora.azure.adf.AdfDatasetIriParameters;
import org.garvora.azure.adf.AdfDatasetMint;
import org.garvora.azure.adf.AdfGlobalParameter;
import org.garvora.azure.adf.AdfGlobalParameterIriParameters;
import org.garvora.azure.adf.AdfGlobalParameterMint;
import org.garvora.azure.adf.AdfIntegrationRuntime;
import org.garvora.azure.adf.AdfIntegrationRuntimeIriParameters;
import org.garvora.azure.adf.AdfIntegrationRuntimeMint;
import org.garvora.azure.adf.AdfLinkedService;
import org.garvora.azure.adf.AdfLinkedServiceIriParameters;
import org.garvora.azure.adf.AdfLinkedServiceMint;
import org.garvora.azure.adf.AdfPipeline;
import org.garvora.azure.adf.AdfPipelineIriParameters;
import org.garvora.azure.adf.AdfPipelineMint;
import org.garvora.azure.adf.AdfResource;
import org.garvora.azure.adf.AdfTable;
import org.garvora.azure.adf.AdfTableIriParameters;
import org.garvora.azure.adf.AdfTableMint;
import org.garvora.azure.adf.AdfTrigger;
import org.garvora.azure.adf.AdfTriggerIriParameters;
import org.garvora.azure.adf.AdfTriggerMint;
import org.garvora.azure.adf.AzureDataFactory;
import org.garvora.azure.adf.AzureDataFactoryIriParameters;
import org.garvora.azure.adf.AzureDataFactoryMint;
import org.garvora.azure.adf.CopyActivity;
import org.garvora.azure.adf.CopyActivityIriParameters;
import org.garvora.azure.adf.CopyActivityMint;
import org.garvora.azure.adf.DatasetReferencedActivity;
import org.garvora.azure.adf.DatasetReferencedActivityIriParameters;
import org.garvora.azure.adf.DatasetReferencedActivityMint;
import org.garvora.collectors.azure.adf.model.AbstractFactoryResource;
import org.garvora.collectors.azure.adf.model.ActivityRunResponse;
import org.garvora.collectors.azure.adf.model.AdfDatasetTableInfo;
import org.garvora.collectors.azure.adf.model.Dataflow;
import org.garvora.collectors.azure.adf.model.Dataset;
import org.garvora.collectors.azure.adf.model.Factory;
import org.garvora.collectors.azure.adf.model.IntegrationRuntime;
import org.garvora.collectors.azure.adf.model.LinkedService;
import org.garvora.collectors.azure.adf.model.Pipeline;
import org.garvora.collectors.azure.adf.model.ValueOrExpression;
import org.garvora.collectors.jdbc.DatabaseAsset;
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
import org.garvora.kos.Tag;
import org.garvora.kos.TagIriParameters;
import org.garvora.kos.TagMint;
import org.garvora.mint.MintFactory;
import org.garvora.util.KosCollectorUtil;
import org.garvora.util.RdfUtil;

/**
 * Collector for Azure Data Factory.
 */
@Slf4j
public class AdfCollector extends AbstractBaseKosCollector<AdfConfiguration> {
    static final String COLLECTOR_NAME = "ADF";
    static final String COLLECTOR_CATEGORY = "Azure";
    /**
     * Base for the external authoring links. Callers append a path and query containing %s slots,
     * such as "/pipeline/%s?factory=%s", which getUrlResource fills with URL-encoded values.
     */
    protected static final String ADF_EXTERNAL_BASE_URL = "https://adf.azure.com/en/authoring";
    /**
     * Database name that updateAndCacheTableInfoForLineage substitutes when the linked service
     * gave a domain and the dataset's table name has no dot. In that case the dataset's own
     * database value moves into the schema slot.
     */
    protected static final String DATABRICKS_DATABASE_HIVE_METASTORE = "hive_metastore";
    /**
     * Maps a dataset resource type string to the database type that
     * catalogConnectedTableDatasource attaches to a connected Database. Two type names, the plain
     * and the V2 Snowflake table, map to the same Snowflake type. Because the map is immutable and
     * built with Map.ofEntries, a type that is not listed simply yields null from get.
     */
    private static final Map<String, Resource> currentSupportedDbSources = Map.ofEntries(
            Map.entry("PostgreSqlTable", KosTerms.DB_TYPE_POSTGRESQL),
            Map.entry("SnowflakeTable", KosTerms.DB_TYPE_SNOWFLAKE),
            Map.entry("SnowflakeV2Table", KosTerms.DB_TYPE_SNOWFLAKE),
            Map.entry("AzureDatabricksDeltaLakeDataset", KosTerms.DB_TYPE_DATABRICKS),
            Map.entry("MySqlTable", KosTerms.DB_TYPE_MYSQL),
            Map.entry("OracleTable", KosTerms.DB_TYPE_ORACLE),
            Map.entry("TeradataTable", KosTerms.DB_TYPE_TERADATA),
            Map.entry("Db2Table", KosTerms.DB_TYPE_DB2),
            Map.entry("SqlServerTable", KosTerms.DB_TYPE_SQLSERVER)
    );

    /**
     * Creates a new ADF collector.
     * @param model model
     */
    public AdfCollector(@NonNull Model model) {
        super(model);
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_CATEGORY;
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected void setNamespacePrefixes() {
        // Passes both the general Azure and the ADF-specific canonical namespace maps, because the
        // catalog mixes terms from both vocabularies.
        setNamespacePrefixes(AzureKosTerms.CANONICAL_NS_MAP, AzureAdfKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Ontology individuals for this collector are read from the named Turtle resource file.
        return getCollectorOntologyIndividualsInFile("azure-adf-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(AdfConfiguration config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Starting to harvest Azure Data Factory resources");
        // Retry count, retry delay and both timeouts come from the configuration. authenticate is
        // called before successfullyAuthenticated is read and before any listing call, so bad
        // credentials stop the harvest with a CollectorException instead of producing an empty
        // catalog.
        AdfApi adfApi = new AdfApi(config, config.getMaxRetries(), config.getRetryDelay(),
                config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        adfApi.authenticate();

        if (!adfApi.successfullyAuthenticated()){
            throw new CollectorException("Failed to authenticate with Azure OAuth API. " +
                    "Check client ID, client secret, tenant ID, subscription Id you provided.");
        }

        // An empty selection only reports why nothing was harvested. When included names were
        // given, they are listed back. Otherwise the included and excluded filters are suggested
        // as the cause. Nothing is catalogued in either case.
        if (adfApi.getSelectedFactories().isEmpty()) {
            if (!config.getIncludedDataFactoryNames().isEmpty()) {
                getEventReporter().reportInfo("The Data Factories "
                        + String.join(", ", config.getIncludedDataFactoryNames())
                        + " are not available for harvesting. Check the included factory names you provided.");
            } else {
                getEventReporter().reportInfo("No Data Factories available for harvesting. "
                        + "Check the included and excluded factory names if you provided.");
            }
        } else {
            adfApi.getSelectedFactories().forEach(dataFactory -> {
                // A fresh handler per factory keeps the linked-service and dataset table info of
                // one factory out of another factory's lineage.
                AdfResourceHandler adfResourceHandler = new AdfResourceHandler();
                // Later steps rely on this order. catalogDataFactory sets the handler's factory
                // info, which every later resource id is built from. Global parameters feed
                // expression resolution in pipelines. Linked services fill
                // linkedServiceConnectionDetailMap, which catalogAdfDataset reads. Datasets build
                // datasetMap and the primary table info that copy activities copy. Finalize reads
                // every usage recorded by pipelines before catalogAdfTableLineage turns the cached
                // table info into edges.
                AzureDataFactory azureDataFactory = catalogDataFactory(config, dataFactory, adfResourceHandler, mintFactory);
                Map<String, String> globalParameters = catalogGlobalParameter(config, adfApi, dataFactory, azureDataFactory, mintFactory);
                List<LinkedService> linkedServices = catalogLinkedServices(config, adfApi, dataFactory, azureDataFactory, adfResourceHandler, mintFactory);
                catalogIntegrationRuntimes(config, adfApi, dataFactory, azureDataFactory, adfResourceHandler, mintFactory);
                // Runs after both linked services and integration runtimes, so each linked
                // service's connectVia name gets a runtime link.
                updateIntegrationRuntimeForLinkedServices(linkedServices, config, adfResourceHandler, mintFactory);
                Map<String, Dataset> datasetMap = catalogDatasets(config, adfApi, dataFactory, azureDataFactory, adfResourceHandler, mintFactory);
                catalogDataflows(config, adfApi, dataFactory, azureDataFactory, adfResourceHandler, mintFactory);
                catalogPipelines(config, adfApi, dataFactory, azureDataFactory, adfResourceHandler, datasetMap, globalParameters, mintFactory);
                catalogTrigger(config, adfApi, dataFactory, azureDataFactory, adfResourceHandler, mintFactory);
                finalizeSourceAndSinkDatasets(adfResourceHandler);
                catalogAdfTableLineage(config, adfResourceHandler, datasetMap, mintFactory);
                // Emitted only after every step above has added its contains* link to the factory
                // resource.
                azureDataFactory.emit();
            });
        }
    }

    @Override
    public KosDryRunResult dryRun(AdfConfiguration config, MintFactory mintFactory) {
        // Uses a Logback reporter for this class instead of the collector's reporter. The dry run
        // only reports findings: nothing here mints resources or writes to the catalog model.
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());
        AdfApi adfApi = new AdfApi(config, config.getMaxRetries(), config.getRetryDelay(),
                config.getConnectTimeoutMs(), config.getReadTimeoutMs(), eventReporter);
        adfApi.authenticate();
        if (adfApi.successfullyAuthenticated()) {
            eventReporter.reportStatusUpdateInfo("Successfully authenticated with Azure Data Factory API");
            List<Factory> selectedFactories = adfApi.getSelectedFactories();
            eventReporter.reportStatusUpdateInfo("Number of Data Factories available for harvesting : "
                    + selectedFactories.size());
            // Factory names are joined with ", ". With no factories, reduce gives an empty
            // Optional, so the list prints as an empty string.
            eventReporter.reportStatusUpdateInfo("List of Data Factories : "
                    + selectedFactories.stream().map(AbstractFactoryResource::getName).reduce((a, b) -> a + ", " + b).orElse(""));
            if (!config.getIncludedDataFactoryNames().isEmpty()) {
                config.getIncludedDataFactoryNames().forEach(factoryName -> {
                    // Each included name is used as a regular expression that must match a whole
                    // factory name through String.matches. For example, "sales-.*" matches
                    // "sales-prod", but "sales" alone does not.
                    if (selectedFactories.stream().noneMatch(factory -> factory.getName().matches(factoryName))) {
                        eventReporter.reportStatusUpdateInfo("\"" + factoryName + "\" is not found " +
                                "in the list of factories you have access to.");
                    }
                });
            }
        } else {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication,
                    "Dry Run failed. Check client ID, client secret, tenant ID, subscription Id you provided.");
        }
        // Returns null. The outcome of the dry run is carried only by the messages reported above.
        return null;
    }

    /**
     * Catalogs data factory.
     * @param config config
     * @param dataFactory data factory
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     * @return ADF data factory generator
     */
    private AzureDataFactory catalogDataFactory(AdfConfiguration config,
                                                Factory dataFactory,
                                                AdfResourceHandler adfResourceHandler,
                                                MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo(String.format("Harvesting Azure Data Factory : %s", dataFactory.getName()));
        // The factory resource is minted from the factory id alone. It therefore does not depend
        // on the handler, which is filled only at the end of this method.
        AzureDataFactory azureDataFactory = getAzureDataFactoryResource(config, dataFactory.getId(), mintFactory);
        // The factory URL template has a single %s, so getUrlResource receives a null resource
        // name and formats only the encoded factory id.
        azureDataFactory.localId(dataFactory.getId())
                .title(dataFactory.getName())
                .created(getNullableZonedDateTimeLiteral(dataFactory.getCreateTime()))
                .externalUrl(getUrlResource(ADF_EXTERNAL_BASE_URL + "?factory=%s",
                        null, dataFactory.getId()));
        azureDataFactory.location(dataFactory.getLocation());
        azureDataFactory.etag(dataFactory.getETag())
                .state(dataFactory.getProvisioningState());
        azureDataFactory.version(dataFactory.getVersion())
                .publicNetworkAccess(dataFactory.getPublicNetworkAccess());
        // Each Azure tag becomes a key/value-pair node typed KeyValuePair. catalogKeyValuePair
        // returns null when the key or the value is null.
        dataFactory.getTags().forEach((key, value) -> {
            Resource tagResource = catalogKeyValuePair(KosTerms.KeyValuePair, key, value);
            azureDataFactory.hasTag(tagResource);
        });
        catalogAdfRepoConfiguration(azureDataFactory, dataFactory.getRepoConfiguration());
        azureDataFactory.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        // Stores the subscription, resource group and factory name on the handler. Every later
        // get*Resource call builds its resource id from this info, so this must run before any
        // other step for the factory.
        adfResourceHandler.azureDataFactoryInfo = AbstractFactoryResource.AzureDataFactoryInfo.builder()
                .subscriptionId(dataFactory.getSubscriptionId())
                .resourceGroupName(dataFactory.getResourceGroupName())
                .factoryName(dataFactory.getName())
                .build();
        return azureDataFactory;
    }

    /**
     * Catalogs ADF repository configuration.
     * @param factoryGenerator factory generator
     * @param repoConfiguration repository configuration
     */
    private void catalogAdfRepoConfiguration(AzureDataFactory factoryGenerator,
                                             Factory.FactoryRepoConfiguration repoConfiguration) {
        // A null repository configuration leaves the factory without a repo node. Otherwise one
        // new resource gathers all settings through the addNullable* helpers and is attached
        // through hasRepoConfiguration.
        if (repoConfiguration != null) {
            Resource resource = catalogModel.createResource();
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.accountName, repoConfiguration.getAccountName());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.collaborationBranch, repoConfiguration.getCollaborationBranch());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.repositoryName, repoConfiguration.getRepositoryName());
            addNullableBooleanLiteralToModel(resource, AzureAdfKosTerms.disablePublish, repoConfiguration.isDisablePublish());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.rootFolder, repoConfiguration.getRootFolder());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.hostName, repoConfiguration.getHostName());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.clientId, repoConfiguration.getClientId());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.projectName, repoConfiguration.getProjectName());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.lastCommitId, repoConfiguration.getLastCommitId());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.tenantId, repoConfiguration.getTenantId());
            addNullableStringLiteralToModel(resource, AzureAdfKosTerms.type, repoConfiguration.getType());
            factoryGenerator.hasRepoConfiguration(resource);
        }
    }

    /**
     * Catalogs ADF pipelines.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory ADF data factory generator
     * @param adfResourceHandler ADF resource handler
     * @param datasetMap map of datasets
     * @param globalParameters global parameters
     * @param mintFactory mint factory
     */
    @VisibleForTesting
    void catalogPipelines(AdfConfiguration config,
                          AdfApi adfApi,
                          Factory dataFactory,
                          AzureDataFactory azureDataFactory,
                          AdfResourceHandler adfResourceHandler,
                          Map<String, Dataset> datasetMap,
                          Map<String, String> globalParameters,
                          MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting pipelines");
        // Each pipeline is catalogued in full, including all its activities, before the factory
        // receives the containsPipeline link to it.
        adfApi.getPipelines(dataFactory.getResourceGroupName(), dataFactory.getName()).forEach(pipeline -> {
            AdfPipeline adfPipeline = catalogAdfPipeline(config, dataFactory, adfResourceHandler,
                    pipeline, datasetMap, globalParameters, mintFactory);
            azureDataFactory.containsPipeline(adfPipeline);
        });
    }

    /**
     * Catalogs ADF pipeline.
     * @param config config
     * @param dataFactory data factory
     * @param adfResourceHandler ADF resource handler
     * @param pipeline pipeline
     * @param datasetMap map of datasets
     * @param globalParameters global parameters
     * @param mintFactory mint factory
     * @return ADF pipeline generator
     */
    @VisibleForTesting
    AdfPipeline catalogAdfPipeline(AdfConfiguration config,
                                   Factory dataFactory,
                                   AdfResourceHandler adfResourceHandler,
                                   Pipeline pipeline,
                                   Map<String, Dataset> datasetMap,
                                   Map<String, String> globalParameters,
                                   MintFactory mintFactory) {
        // The pipeline IRI is built from the factory info and the pipeline name. These are the
        // same inputs catalogTrigger uses when a trigger points at this pipeline by reference
        // name.
        AdfPipeline adfPipeline = getAdfPipelineResource(catalogModel, config, adfResourceHandler.getAzureDataFactoryInfo(),
                pipeline.getName(), mintFactory);
        // The pipeline URL template formats the encoded pipeline name first and the factory id
        // second into its two %s slots.
        adfPipeline.localId(pipeline.getId())
                .title(pipeline.getName())
                .description(pipeline.getDescription())
                .externalUrl(getUrlResource(ADF_EXTERNAL_BASE_URL + "/pipeline/%s?factory=%s",
                        pipeline.getName(), dataFactory.getId()));
        adfPipeline.etag(pipeline.getETag());
        adfPipeline.concurrency(pipeline.getConcurrency());
        adfPipeline.durationMetricPolicy(pipeline.getElapsedTimeMetricPolicyDuration());
        catalogAnnotations(config, dataFactory, adfPipeline, pipeline.getAnnotations(), mintFactory);
        // Parameters become name/value/type tuples attached through hasParameter. Variables below
        // use the same tuple form but are attached through hasVariable, with every value from
        // their value list.
        catalogParameters(pipeline.getParameters(), adfPipeline.getWrappedResource(), AzureAdfKosTerms.hasParameter);
        pipeline.getVariables().forEach((key, item) ->
                adfPipeline.hasVariable(catalogNameValueType(key, item.getValueList(getEventReporter()), item.getType())));
        // All activities are catalogued before the pipeline itself is added to the catalog and
        // emitted.
        catalogPipelineActivities(config, dataFactory, pipeline, adfPipeline, adfResourceHandler, datasetMap,
                globalParameters, mintFactory);
        adfPipeline.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return adfPipeline;
    }

    /**
     * Catalogs pipeline activities.
     * @param config config
     * @param dataFactory data factory
     * @param pipeline pipeline
     * @param adfPipeline ADF pipeline
     * @param adfResourceHandler ADF resource handler
     * @param datasets map of datasets
     * @param globalParameters global parameters
     * @param mintFactory mint factory
     */
    private void catalogPipelineActivities(AdfConfiguration config,
                                           Factory dataFactory,
                                           Pipeline pipeline,
                                           AdfPipeline adfPipeline,
                                           AdfResourceHandler adfResourceHandler,
                                           Map<String, Dataset> datasets,
                                           Map<String, String> globalParameters,
                                           MintFactory mintFactory) {
        // Only top-level activities are iterated here. catalogActivity recurses into inner
        // activities itself.
        pipeline.getActivities().forEach(activity -> {
            catalogActivity(config, dataFactory, pipeline, adfPipeline, activity, adfResourceHandler, datasets,
                    globalParameters, mintFactory);
        });
    }

    /**
     * Catalogs ADF activity.
     * @param config config
     * @param dataFactory data factory
     * @param pipeline pipeline
     * @param adfPipeline ADF pipeline generator
     * @param activity ADF activity
     * @param adfResourceHandler ADF resource handler
     * @param datasetMap map of datasets
     * @param globalParameters global parameters
     * @param mintFactory mint factory
     * @return ADF activity generator, could be for a subclass of the activity depending on the type
     */
    private AdfActivity catalogActivity(AdfConfiguration config,
                                                    Factory dataFactory,
                                                    Pipeline pipeline,
                                                    AdfPipeline adfPipeline,
                                                    Pipeline.PipelineActivity activity,
                                                    AdfResourceHandler adfResourceHandler,
                                                    Map<String, Dataset> datasetMap,
                                                    Map<String, String> globalParameters,
                                                    MintFactory mintFactory) {
        // A null activity returns null without touching the model. This is also what callers
        // iterating inner activities receive for a null entry.
        if (activity != null) {
            AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // A new AdfApi is built from the same configuration for each activity. Only the
            // copy-activity branch uses it, to look up the latest activity run.
            AdfApi adfApi = new AdfApi(config, config.getMaxRetries(), config.getRetryDelay(),
                    config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
            getEventReporter().reportStatusUpdateInfo(String.format("Harvesting activity : %s", activity.getName()));
            AdfActivity adfActivity;
            // The activity kind chooses the generator. Copy activities get a CopyActivity carrying
            // source-to-sink lineage. Dataset-referenced activities get a
            // DatasetReferencedActivity. Everything else gets a generic AdfActivity. All three are
            // keyed by pipeline id and activity name.
            if (activity.isCopyActivity()) {
                CopyActivityIriParameters copyActivityIriParameters = CopyActivityIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .pipelineId(pipeline.getId())
                        .resourceName(activity.getName())
                        .build();
                CopyActivityMint copyActivityMint = (CopyActivityMint) mintFactory.getMintFor(CopyActivityIriParameters.class);
                adfActivity = generator.generateCopyActivity(copyActivityIriParameters, copyActivityMint);
                catalogCopyActivity(config, adfApi, dataFactory, pipeline, activity, datasetMap,
                        adfResourceHandler, (CopyActivity)adfActivity, globalParameters, mintFactory);
            } else if (activity.isDatasetReferencedActivity()) {
                DatasetReferencedActivityIriParameters datasetReferencedActivityIriParameters = DatasetReferencedActivityIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .pipelineId(pipeline.getId())
                        .resourceName(activity.getName())
                        .build();
                DatasetReferencedActivityMint datasetReferencedActivityMint = (DatasetReferencedActivityMint)
                        mintFactory.getMintFor(DatasetReferencedActivityIriParameters.class);
                adfActivity = generator.generateDatasetReferencedActivity(datasetReferencedActivityIriParameters, datasetReferencedActivityMint);
                // The single dataset reference is skipped when null. Each entry of the reference
                // list is catalogued as well, so an activity can carry both kinds.
                if (activity.getDatasetReference() != null) {
                    catalogDatasetActivityReference(config, adfResourceHandler, (DatasetReferencedActivity) adfActivity,
                            activity.getDatasetReference(), mintFactory);
                }
                activity.getDatasetReferenceList().forEach(datasetReference -> {
                    catalogDatasetActivityReference(config, adfResourceHandler, (DatasetReferencedActivity) adfActivity,
                            datasetReference, mintFactory);
                });
            } else {
                adfActivity = generateAdfActivity(config, generator, pipeline.getId(), activity.getName(), mintFactory);
            }
            // From here on the steps are shared by all three kinds of activity and apply to
            // whichever generator was chosen above.
            adfActivity.belongsToPipeline(adfPipeline);
            adfActivity.localId(activity.getName())
                    .title(activity.getName())
                    .description(activity.getDescription());
            adfActivity.state(activity.getState());
            adfActivity.inactivityStatus(activity.getOnInactiveMarkAs());
            adfActivity.type(activity.getResourcePropertyType());
            activity.getUserProperties().forEach(property -> {
                Resource userPropertyResource = catalogKeyValuePair(AzureAdfKosTerms.UserProperty,
                        property.getName(), property.getValue());
                adfActivity.hasUserProperty(userPropertyResource);
            });
            // Dependencies carry only a name, so each one is minted with generic activity
            // parameters from the pipeline id and that name, without cataloguing it. Dependencies
            // with a null activity name are skipped.
            activity.getDependsOn().forEach(dependency -> {
                if (dependency.getActivity() != null) {
                    AdfActivity depActivityRes = generateAdfActivity(config, generator, pipeline.getId(),
                            dependency.getActivity(), mintFactory);
                    adfActivity.dependsOnActivity(depActivityRes);
                }
            });
            // The policy, linked service, inner activities, dataflow, runtimes and query are each
            // optional and are checked for null before use.
            catalogPipelineActivityPolicy(adfActivity, activity.getPolicy());
            if (activity.getLinkedServiceName() != null && activity.getLinkedServiceName().getReferenceName() != null) {
                catalogEntityReference(config, adfResourceHandler, adfActivity.getWrappedResource(),
                        activity.getLinkedServiceName(), mintFactory);
            }
            // Inner activities are catalogued recursively with the same pipeline. Each one gets
            // its own belongsToPipeline link and is also linked from this activity through
            // containsActivity.
            activity.getAllInnerActivities().forEach(innerActivity -> {
                AdfActivity innerActivityGen = catalogActivity(config, dataFactory, pipeline, adfPipeline,
                        innerActivity, adfResourceHandler, datasetMap, globalParameters, mintFactory);
                adfActivity.containsActivity(innerActivityGen);
            });
            if (activity.getDataflowReference() != null && activity.getDataflowReference().getReferenceName() != null) {
                adfActivity.usesDataflow(getAdfDataflowResource(catalogModel, config,
                        adfResourceHandler.getAzureDataFactoryInfo(), activity.getDataflowReference().getReferenceName(), mintFactory));
            }
            // Both an explicit integration runtime reference and a connectVia reference add
            // usesIntegrationRuntime, so one activity can end up linked to two runtimes.
            if (activity.getIntegrationRuntimeReference() != null && activity.getIntegrationRuntimeReference().getReferenceName() != null) {
                adfActivity.usesIntegrationRuntime(getIntegrationRuntimeResource(catalogModel, config,
                        adfResourceHandler.getAzureDataFactoryInfo(), activity.getIntegrationRuntimeReference().getReferenceName(), mintFactory));
            }
            if (activity.getConnectViaReference() != null && activity.getConnectViaReference().getReferenceName() != null) {
                adfActivity.usesIntegrationRuntime(getIntegrationRuntimeResource(catalogModel, config,
                        adfResourceHandler.getAzureDataFactoryInfo(), activity.getConnectViaReference().getReferenceName(), mintFactory));
            }
            catalogActivityQuery(activity, adfActivity);
            // The activity is emitted after all its links are added, including those added by the
            // kind-specific step above.
            adfActivity.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            return adfActivity;
        }
        return null;
    }

    /**
     * Catalogs activity query.
     * @param activity ADF activity
     * @param adfActivity ADF activity generator
     */
    private void catalogActivityQuery(Pipeline.PipelineActivity activity, AdfActivity adfActivity) {
        // Only a source query found under typeProperties is catalogued, and any null along that
        // chain skips it. The query becomes a fresh blank resource typed Query that holds its text
        // and query type.
        if (activity.getTypeProperties() != null && activity.getTypeProperties().getSource() != null
                && activity.getTypeProperties().getSource().getQuery() != null) {
            ValueOrExpression<String> query = activity.getTypeProperties().getSource().getQuery();
            Resource queryResource = ResourceFactory.createResource();
            catalogModel.add(queryResource, RDF.type, AzureAdfKosTerms.Query);
            addNullableStringLiteralToModel(queryResource, AzureAdfKosTerms.queryText, query.getValue());
            addNullableStringLiteralToModel(queryResource, AzureAdfKosTerms.queryType, query.getType());
            adfActivity.executesQuery(queryResource);
        }
    }

    /**
     * Catalogs copy activity.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param pipeline pipeline
     * @param activity ADF pipeline activity
     * @param datasetMap map of datasets
     * @param adfResourceHandler ADF resource handler
     * @param copyActivity copy activity
     * @param globalParameters global parameters
     * @param mintFactory mint factory
     */
    private void catalogCopyActivity(AdfConfiguration config,
                                     AdfApi adfApi,
                                     Factory dataFactory,
                                     Pipeline pipeline,
                                     Pipeline.PipelineActivity activity,
                                     Map<String, Dataset> datasetMap,
                                     AdfResourceHandler adfResourceHandler,
                                     CopyActivity copyActivity,
                                     Map<String, String> globalParameters,
                                     MintFactory mintFactory) {
        // Every input and output reference is linked as a dataset reference, whether or not
        // lineage follows. Empty names are skipped inside catalogDatasetActivityReference.
        activity.getInputs().forEach(inputReference -> {
            catalogDatasetActivityReference(config, adfResourceHandler, copyActivity, inputReference, mintFactory);
        });
        activity.getOutputs().forEach(outputReference -> {
            catalogDatasetActivityReference(config, adfResourceHandler, copyActivity, outputReference, mintFactory);
        });
        // Lineage is derived only for exactly one input and one output. For example, two inputs
        // and one output report a Lineage warning with the counts 2 and 1 instead.
        if (activity.getInputs().size() == 1 && activity.getOutputs().size() == 1) {
            AbstractFactoryResource.ResourceReference inputDataset = activity.getInputs().get(0);
            AbstractFactoryResource.ResourceReference outputDataset = activity.getOutputs().get(0);
            // Both reference names must be non-empty. Otherwise the activity gets a warning and no
            // lineage.
            if (!StringUtils.isEmpty(inputDataset.getReferenceName())
                    && !StringUtils.isEmpty(outputDataset.getReferenceName())) {
                AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
                AdfDataset sourceAdfDataset = getAdfDatasetResource(catalogModel, config, adfResourceHandler.getAzureDataFactoryInfo(),
                        inputDataset.getReferenceName(), mintFactory);
                AdfDataset sinkAdfDataset = getAdfDatasetResource(catalogModel, config, adfResourceHandler.getAzureDataFactoryInfo(),
                        outputDataset.getReferenceName(), mintFactory);
                // Dataset-level lineage: the sink dataset sourcedDataFrom the source dataset. This
                // edge is added whether or not any table details are known.
                catalogModel.add(sinkAdfDataset.getWrappedResource(), KosTerms.sourcedDataFrom, sourceAdfDataset.getWrappedResource());
                // When the API returns a latest run of this activity, that run also qualifies the
                // derivation from source to sink.
                AdfActivityRun activityRun = catalogActivityRun(config, adfApi, generator, dataFactory, pipeline, activity, copyActivity, mintFactory);
                if (activityRun != null) {
                    writeQualifiedDerivation(sinkAdfDataset.getWrappedResource(), sourceAdfDataset.getWrappedResource(), activityRun.getWrappedResource());
                }
                // import from source table to sink table
                AdfDatasetTableInfo inputDatasetTableInfo = collectLineageParametersForDataset(pipeline, activity.getMappings(),
                    datasetMap, adfResourceHandler, inputDataset, true, globalParameters);
                AdfDatasetTableInfo outputDatasetTableInfo = collectLineageParametersForDataset(pipeline, activity.getMappings(),
                    datasetMap, adfResourceHandler, outputDataset, false, globalParameters);
                // Table-level lineage needs table info for both sides, each with schema and table
                // set. When a dataset is known, both calls above also append their result to
                // datasetTableInfoListMap, so the later lineage pass sees these usages even when
                // this branch is skipped.
                if (inputDatasetTableInfo != null && outputDatasetTableInfo != null
                        && inputDatasetTableInfo.getDatasetDetails().hasSchemaAndTableInfo()
                        && outputDatasetTableInfo.getDatasetDetails().hasSchemaAndTableInfo()) {
                    // Each AdfTable is keyed by the dataset's resource id plus the resolved schema
                    // and table. One dataset used with different parameter values therefore gives
                    // differently keyed tables.
                    AdfTable inputAdfTable = generateAdfTable(config, generator,
                            Dataset.getResourceId(adfResourceHandler.getAzureDataFactoryInfo(), inputDataset.getReferenceName()),
                            inputDatasetTableInfo.getDatasetDetails().getSchema(),
                            inputDatasetTableInfo.getDatasetDetails().getTable(), mintFactory);
                    AdfTable outputAdfTable = generateAdfTable(config, generator,
                            Dataset.getResourceId(adfResourceHandler.getAzureDataFactoryInfo(), outputDataset.getReferenceName()),
                            outputDatasetTableInfo.getDatasetDetails().getSchema(),
                            outputDatasetTableInfo.getDatasetDetails().getTable(), mintFactory);
                    catalogModel.add(outputAdfTable.getWrappedResource(), KosTerms.sourcedDataFrom, inputAdfTable.getWrappedResource());
                    // Column lineage follows the copy mappings. A mapping needs both a source and
                    // a sink, and each side's column is minted under its own dataset, schema and
                    // table.
                    activity.getMappings().forEach(mapping -> {
                        if (mapping.getSource() != null && mapping.getSink() != null) {
                            AdfColumn inputAdfColumn = getAdfColumn(config, adfResourceHandler.getAzureDataFactoryInfo(),
                                    inputDatasetTableInfo, inputDataset.getReferenceName(), mapping.getSource().getName(), mintFactory);
                            AdfColumn outputAdfColumn = getAdfColumn(config, adfResourceHandler.getAzureDataFactoryInfo(),
                                    outputDatasetTableInfo, outputDataset.getReferenceName(), mapping.getSink().getName(), mintFactory);
                            catalogModel.add(outputAdfColumn.getWrappedResource(), KosTerms.sourcedDataFrom,
                                    inputAdfColumn.getWrappedResource());
                        }
                    });
                } else {
                    log.debug("No database details found for datasets {} and {} used in copy activity {} in pipeline {}." +
                                    " Hence not cataloguing the lineage.",
                            inputDataset.getReferenceName(), outputDataset.getReferenceName(), activity.getName(), pipeline.getName());
                }
                // Only this path emits the copy activity here. catalogActivity adds it to the
                // catalog and emits it again once the shared properties are set.
                copyActivity.emit();
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, String.format(
                        "The copy activity %s with input dataset %s and output dataset %s is not being catalogued",
                        activity.getName(), inputDataset.getReferenceName(), outputDataset.getReferenceName()));
            }
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, String.format(
                    "Pipeline '%s' with activity '%s' has inputs: %s and outputs: %s. " +
                            "The source to sink lineage is not being catalogued ",
                    pipeline.getName(), activity.getName(), activity.getInputs().size(), activity.getOutputs().size()));
        }
    }

    /**
     * Extracts the table and schema details used in the source and sink datasets
     * as used in the mapping of copy activity.
     * @param pipeline ADF pipeline
     * @param mappings list of mapping
     * @param datasetMap map of dataset name to dataset object
     * @param adfResourceHandler ADF resource handler object
     * @param referencedDataset referenced dataset from copy activity (input and corresponding dataset)
     * @param isSource used to denote whether the referencedDataset is source or not
     * @param globalParameters map of globalParams to their value
     * @return datasetTableInfo object containing the captured details in referenced dataset, else defaults to null
     */
    private AdfDatasetTableInfo collectLineageParametersForDataset(Pipeline pipeline,
                                                                   List<Pipeline.Mapping> mappings,
                                                                   Map<String, Dataset> datasetMap,
                                                                   AdfResourceHandler adfResourceHandler,
                                                                   AbstractFactoryResource.ResourceReference referencedDataset,
                                                                   boolean isSource,
                                                                   Map<String, String> globalParameters) {
        AdfDatasetTableInfo adfDatasetTableInfo;
        // Only datasets listed by catalogDatasets are resolved. An unknown reference name returns
        // null, which catalogCopyActivity treats as missing table info.
        Dataset datasetUsedByPipeline = datasetMap.get(referencedDataset.getReferenceName());
        if (datasetUsedByPipeline != null) {
            // Starts from the dataset's primary table info, which
            // updateAndCacheTableInfoForLineage created. When the dataset has no primary entry, a
            // new empty AdfDatasetTableInfo is used instead.
            AdfDatasetTableInfo referencedDatasetTableInfo = adfResourceHandler.getDatasetTableInfoListMap()
                    .getOrDefault(referencedDataset.getReferenceName(), new ArrayList<>()).stream()
                    .filter(tableInfo -> tableInfo.getDatasetDetails() != null && tableInfo.getDatasetDetails().isPrimary())
                    .findFirst().orElse(new AdfDatasetTableInfo());
            // With no parameters on the reference, the direction is written onto the primary entry
            // itself. finalizeSourceAndSinkDatasets only considers primaries whose direction is
            // still null, so a direction set here is kept.
            if (referencedDataset.getParameterValueAsString(getEventReporter()).isEmpty()) {
                referencedDatasetTableInfo.getDatasetDetails().setIsSource(isSource);
            }
            // A separate entry is built from the primary for this one usage, so its direction and
            // resolved names describe this copy activity only.
            adfDatasetTableInfo = new AdfDatasetTableInfo(referencedDatasetTableInfo);
            adfDatasetTableInfo.getDatasetDetails().setIsSource(isSource);
            // Each reference parameter is evaluated against the pipeline and global parameters. It
            // is then matched with the kinds that updateAndCacheTableInfoForLineage recorded for
            // that dataset parameter. For example, if the dataset recorded tbl as ["table"] and
            // the reference passes tbl, the evaluated value becomes this usage's table name.
            referencedDataset.getParameterValueAsString(getEventReporter()).forEach((key, item) -> {
                List<String> databaseObjTypes = datasetUsedByPipeline.getParameterExpressionUsedInTypeProperty().get(key);
                // check pipeline parameters / global parameters for the referenced parameter
                String pipelineParamValue = Pipeline.calculateParameterExpression(item, pipeline, globalParameters, getEventReporter());
                // Only the first recorded kind counts, so a parameter recorded for both table and
                // schema sets only the first. Parameters with no recorded kind change nothing.
                if (databaseObjTypes != null && !databaseObjTypes.isEmpty()) {
                    if (databaseObjTypes.get(0) != null && databaseObjTypes.get(0).equalsIgnoreCase("table")) {
                        adfDatasetTableInfo.getDatasetDetails().setTable(pipelineParamValue);
                    } else if (databaseObjTypes.get(0) != null && databaseObjTypes.get(0).equalsIgnoreCase("schema")) {
                        adfDatasetTableInfo.getDatasetDetails().setSchema(pipelineParamValue);
                    } else if (databaseObjTypes.get(0) != null && databaseObjTypes.get(0).equalsIgnoreCase("database")) {
                        adfDatasetTableInfo.getDatasetDetails().setDatabase(pipelineParamValue);
                    }
                }
            });
            // The mapping columns of the matching side are appended: source names and types for an
            // input, sink names and types for an output.
            if (isSource) {
                mappings.stream().filter(mapping -> mapping.getSource() != null)
                        .map(mapping -> new AdfDatasetTableInfo.AdfDatasetSchemaObject(mapping.getSource().getName(), mapping.getSource().getType()))
                        .forEach(adfDatasetTableInfo.getDatasetDetails().getDatasetSchemaObjects()::add);
            } else {
                mappings.stream().filter(mapping -> mapping.getSink() != null)
                        .map(mapping -> new AdfDatasetTableInfo.AdfDatasetSchemaObject(mapping.getSink().getName(), mapping.getSink().getType()))
                        .forEach(adfDatasetTableInfo.getDatasetDetails().getDatasetSchemaObjects()::add);
            }
            // The usage entry is appended to the dataset's list, where
            // finalizeSourceAndSinkDatasets and catalogAdfTableLineage read it.
            adfResourceHandler.datasetTableInfoListMap.computeIfAbsent(referencedDataset.getReferenceName(), k -> new ArrayList<>())
                    .add(adfDatasetTableInfo);
        } else {
            adfDatasetTableInfo = null;
        }
        log.debug("For the dataset {} used in pipeline {}, the collected database details are database: {}, schema:  {},  table: {}",
                referencedDataset.getReferenceName(), pipeline.getName(),
                adfDatasetTableInfo != null && adfDatasetTableInfo.getDatasetDetails() != null ?
                        adfDatasetTableInfo.getDatasetDetails().getDatabase() : null,
                adfDatasetTableInfo != null && adfDatasetTableInfo.getDatasetDetails() != null ?
                        adfDatasetTableInfo.getDatasetDetails().getSchema() : null,
                adfDatasetTableInfo != null && adfDatasetTableInfo.getDatasetDetails() != null ?
                        adfDatasetTableInfo.getDatasetDetails().getTable() : null);
        return adfDatasetTableInfo;
    }

    /**
     * Catalogs a dataset activity reference.
     * @param config config
     * @param adfResourceHandler ADF resource handler
     * @param datasetReferencedActivity dataset referenced activity
     * @param datasetReference dataset reference
     * @param mintFactory mint factory
     */
    private void catalogDatasetActivityReference(AdfConfiguration config,
                                                 AdfResourceHandler adfResourceHandler,
                                                 DatasetReferencedActivity datasetReferencedActivity,
                                                 AbstractFactoryResource.ResourceReference datasetReference,
                                                 MintFactory mintFactory) {
        // Empty or null reference names are skipped. Each call makes a new blank DatasetReference
        // node, so a dataset referenced twice gives two nodes, each with its own parameters.
        if (!StringUtils.isEmpty(datasetReference.getReferenceName())) {
            AdfDataset adfDataset = getAdfDatasetResource(catalogModel, config, adfResourceHandler.getAzureDataFactoryInfo(),
                    datasetReference.getReferenceName(), mintFactory);
            Resource datasetReferenceWithParams = ResourceFactory.createResource();
            catalogModel.add(datasetReferenceWithParams, RDF.type, AzureAdfKosTerms.DatasetReference);
            catalogModel.add(datasetReferenceWithParams, AzureAdfKosTerms.usesDataset, adfDataset.getWrappedResource());
            catalogParameters(datasetReference.getParameters(getEventReporter()), datasetReferenceWithParams,
                    AzureAdfKosTerms.usesDatasetWithParameter);
            // The activity is emitted again after each reference is added.
            datasetReferencedActivity.usesDatasetReference(datasetReferenceWithParams).emit();
        }
    }

    /**
     * Catalogs an ADF activity run.
     * @param config config
     * @param adfApi ADF API
     * @param generator ADF stateful generator
     * @param dataFactory data factory
     * @param pipeline pipeline
     * @param activity pipeline activity
     * @param adfActivity ADF activity
     * @param mintFactory mint factory
     * @return ADF activity run
     */
    @VisibleForTesting
    AdfActivityRun catalogActivityRun(AdfConfiguration config,
                                      AdfApi adfApi,
                                      AzureAdfKosTerms.StatefulGenerator generator,
                                      Factory dataFactory,
                                      Pipeline pipeline,
                                      Pipeline.PipelineActivity activity,
                                      AdfActivity adfActivity,
                                      MintFactory mintFactory) {
        // Only the latest run of this activity in this pipeline is fetched. Null means no run was
        // found, and nothing is added.
        ActivityRunResponse.ActivityRun activityRun = adfApi.getLatestActivityRun(dataFactory.getResourceGroupName(), dataFactory, pipeline.getName(), activity.getName());
        if (activityRun != null) {
            // The run IRI includes the run id, so different runs of the same activity mint
            // different resources.
            AdfActivityRunIriParameters activityRunIriParameters = AdfActivityRunIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .pipelineId(pipeline.getId())
                    .resourceName(activity.getName())
                    .activityRunId(activityRun.getActivityRunId())
                    .build();
            AdfActivityRunMint activityRunMint = (AdfActivityRunMint) mintFactory.getMintFor(AdfActivityRunIriParameters.class);
            AdfActivityRun runActivityResource = generator.generateAdfActivityRun(activityRunIriParameters, activityRunMint);
            Resource runActivityWrappedResource = runActivityResource.getWrappedResource();
            // The run is linked to the activity through PROV wasAssociatedWith and carries its run
            // id as local id. Start and end times are added through the nullable date helper.
            catalogModel.add(runActivityWrappedResource, PROV.wasAssociatedWith, adfActivity.getWrappedResource());
            catalogModel.add(runActivityWrappedResource, KosTerms.localId, activityRun.getActivityRunId());
            addNullableZonedDateTimeLiteralToModel(runActivityWrappedResource, PROV.startedAtTime, activityRun.getActivityRunStart());
            addNullableZonedDateTimeLiteralToModel(runActivityWrappedResource, PROV.endedAtTime, activityRun.getActivityRunEnd());
            runActivityResource.emit();
            return runActivityResource;
        }
        return null;
    }

    /**
     * Catalogs ADF activity policy.
     * @param adfActivity ADF activity generator
     * @param policy pipeline activity retry policy
     */
    private void catalogPipelineActivityPolicy(AdfActivity adfActivity, Pipeline.ActivityRetryPolicy policy) {
        // A null policy adds nothing. Otherwise one new resource holds retry, timeout, retry
        // interval and the secure input and output flags, and is linked through
        // retryGovernedByPolicy.
        if (policy != null) {
            Resource activityPolicyResource = catalogModel.createResource();
            addNullableIntLiteralToModel(activityPolicyResource, AzureAdfKosTerms.retry, policy.getRetry(getEventReporter()));
            addNullableStringLiteralToModel(activityPolicyResource, AzureAdfKosTerms.timeout, policy.getTimeout(getEventReporter()));
            addNullableIntLiteralToModel(activityPolicyResource, AzureAdfKosTerms.retryIntervalInSeconds, policy.getRetryIntervalInSeconds());
            addNullableBooleanLiteralToModel(activityPolicyResource, AzureAdfKosTerms.secureInput, policy.isSecureInput());
            addNullableBooleanLiteralToModel(activityPolicyResource, AzureAdfKosTerms.secureOutput, policy.isSecureOutput());
            adfActivity.retryGovernedByPolicy(activityPolicyResource);
        }
    }

    /**
     * Catalogs global parameters.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory ADF data factory generator
     * @param mintFactory mint factory
     * @return map of global parameters
     */
    @VisibleForTesting
    Map<String, String> catalogGlobalParameter(AdfConfiguration config,
                                               AdfApi adfApi,
                                               Factory dataFactory,
                                               AzureDataFactory azureDataFactory,
                                               MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting global parameters");
        // Maps each parameter key to its string value for later pipeline expression resolution. A
        // key that appears in more than one global parameter resource keeps the last value put.
        Map<String, String> globalParameters = new HashMap<>();
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        adfApi.getGlobalParameters(dataFactory.getResourceGroupName(), dataFactory.getName()).forEach(globalParam -> {
            globalParam.getProperties().forEach((key, item) -> {
                // Each key of each global parameter resource becomes its own resource, minted from
                // the resource id and the key. Its local id joins the two, so id F with key env
                // gives "F_env".
                AdfGlobalParameterIriParameters globalParameterIriParameters = AdfGlobalParameterIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .resourceId(globalParam.getId())
                        .paramKey(key)
                        .build();
                AdfGlobalParameterMint globalParameterMint = (AdfGlobalParameterMint) mintFactory.getMintFor(AdfGlobalParameterIriParameters.class);
                AdfGlobalParameter adfGlobalParameter = generator.generateAdfGlobalParameter(globalParameterIriParameters, globalParameterMint);
                adfGlobalParameter.localId(globalParam.getId() + "_" + key)
                        .title(key);
                adfGlobalParameter.etag(globalParam.getETag());
                adfGlobalParameter.nameValueTypeTupleName(key)
                        .nameValueTypeTupleType(item.getType());
                // Every value in the parameter's value list is added as a tuple value. The
                // returned map keeps only the single string value.
                item.getValueList(getEventReporter()).forEach(adfGlobalParameter::nameValueTypeTupleValue);
                adfGlobalParameter.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                azureDataFactory.containsGlobalParameter(adfGlobalParameter);
                globalParameters.put(key, item.getStringValue());
            });
        });
        return globalParameters;
    }

    /**
     * Catalogs ADF linked services.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory ADF data factory generator
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     * @return list of linked services
     */
    private List<LinkedService> catalogLinkedServices(AdfConfiguration config,
                                                      AdfApi adfApi,
                                                      Factory dataFactory,
                                                      AzureDataFactory azureDataFactory,
                                                      AdfResourceHandler adfResourceHandler,
                                                      MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting linked services");
        // The list is returned so updateIntegrationRuntimeForLinkedServices can revisit each
        // service's connectVia after the runtimes are catalogued.
        List<LinkedService> linkedServices = adfApi.getLinkedServices(dataFactory.getResourceGroupName(), dataFactory.getName());
        linkedServices.forEach(linkedService -> {
            AdfLinkedService adfLinkedService = catalogLinkedService(config, dataFactory, adfResourceHandler,
                    linkedService, mintFactory);
            azureDataFactory.containsLinkedService(adfLinkedService);
        });
        return linkedServices;
    }

    /**
     * Catalogs ADF linked service.
     * @param config config
     * @param dataFactory data factory
     * @param adfResourceHandler ADF resource handler
     * @param linkedService linked service
     * @param mintFactory mint factory
     * @return ADF linked service
     */
    @VisibleForTesting
    AdfLinkedService catalogLinkedService(AdfConfiguration config,
                                          Factory dataFactory,
                                          AdfResourceHandler adfResourceHandler,
                                          LinkedService linkedService,
                                          MintFactory mintFactory) {
        AdfLinkedService adfLinkedService = getAdfLinkedServiceResource(catalogModel, config,
                adfResourceHandler.getAzureDataFactoryInfo(), linkedService.getName(), mintFactory);
        adfLinkedService.localId(linkedService.getId())
                .title(linkedService.getName());
        adfLinkedService.etag(linkedService.getETag());
        adfLinkedService.description(linkedService.getDescription());
        catalogAnnotations(config, dataFactory, adfLinkedService, linkedService.getAnnotations(), mintFactory);
        catalogParameters(linkedService.getParameters(), adfLinkedService.getWrappedResource(), AzureAdfKosTerms.hasParameter);
        adfLinkedService.type(linkedService.getResourcePropertyType());
        // Connection details come back either as a plain string, as a reference to another entity,
        // or as something else, which is only logged. Only the string form is stored in the table
        // info.
        Object connectionDetails = linkedService.getConnectionString(getEventReporter());
        // the linked service's connection details; each dataset on it takes a copy for table lineage
        AdfDatasetTableInfo datasetTableInfo = new AdfDatasetTableInfo();
        if (connectionDetails != null) {
            if (connectionDetails instanceof String) {
                String connectionString = (String) connectionDetails;
                adfLinkedService.connectionString(connectionString);
                datasetTableInfo.setConnectionString(connectionString);
            } else if (connectionDetails instanceof AbstractFactoryResource.ResourceReference) {
                AbstractFactoryResource.ResourceReference linkedServiceReference = (AbstractFactoryResource.ResourceReference) connectionDetails;
                catalogEntityReference(config, adfResourceHandler, adfLinkedService.getWrappedResource(),
                        linkedServiceReference, mintFactory);
            } else {
                log.debug("Unknown connection details type for linked service {}: {}", linkedService, connectionDetails);
            }
        } else {
            log.debug("No connection details found for linked service {}", linkedService);
        }
        // The domain is stored even when null. catalogAdfDataset and catalogAdfTableLineage treat
        // a null connection string together with a null domain as missing connection details.
        String connectionDomain = linkedService.getDomain(getEventReporter());
        adfLinkedService.domain(connectionDomain);
        datasetTableInfo.setDomain(connectionDomain);
        // The linked service resource and the model object are kept so
        // catalogConnectedTableDatasource can add connectsTo, and so catalogAdfDataset can
        // recompute the connection string with dataset parameters.
        datasetTableInfo.setLinkedServiceResource(adfLinkedService);
        datasetTableInfo.setLinkedService(linkedService);
        // Keyed by linked service name, which is the name datasets use in their linkedServiceName
        // reference. A second service with the same name replaces the entry.
        adfResourceHandler.linkedServiceConnectionDetailMap.put(linkedService.getName(), datasetTableInfo);
        adfLinkedService.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return adfLinkedService;
    }

    /**
     * Catalogs ADF integration runtimes.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory ADF data factory generator
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     */
    private void catalogIntegrationRuntimes(AdfConfiguration config, AdfApi adfApi, Factory dataFactory,
                                            AzureDataFactory azureDataFactory, AdfResourceHandler adfResourceHandler,
                                            MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting integration runtimes");
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        List<IntegrationRuntime> integrationRuntimes = adfApi.getIntegrationRuntimes(dataFactory.getResourceGroupName(), dataFactory.getName());
        integrationRuntimes.forEach(integrationRuntime -> {
            AdfIntegrationRuntimeIriParameters adfIntegrationRuntimeIriParameters = AdfIntegrationRuntimeIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .resourceId(integrationRuntime.getId())
                    .build();
            AdfIntegrationRuntimeMint adfIntegrationRuntimeMint = (AdfIntegrationRuntimeMint)
                    mintFactory.getMintFor(AdfIntegrationRuntimeIriParameters.class);
            // Each runtime is minted from the id returned by the API, paired with its name as
            // title.
            AdfIntegrationRuntime adfIntegrationRuntime = generator.generateAdfIntegrationRuntime(adfIntegrationRuntimeIriParameters, adfIntegrationRuntimeMint);
            adfIntegrationRuntime.localId(integrationRuntime.getId())
                    .title(integrationRuntime.getName());
            adfIntegrationRuntime.etag(integrationRuntime.getETag());
            adfIntegrationRuntime.type(integrationRuntime.getResourcePropertyType());
            adfIntegrationRuntime.state(integrationRuntime.getState());
            // Compute and SSIS properties each go on a new resource, and that resource is attached
            // even when every one of its values is absent.
            Resource computePropertiesResource = catalogModel.createResource();
            addNullableStringLiteralToModel(computePropertiesResource, AzureKosTerms.location, integrationRuntime.getComputePropertyLocation());
            addNullableStringLiteralToModel(computePropertiesResource, AzureAdfKosTerms.nodeSize, integrationRuntime.getComputePropertyNodeSize());
            addNullableIntLiteralToModel(computePropertiesResource, AzureAdfKosTerms.maxParallelExecutionsPerNode, integrationRuntime.getComputePropertyMaxParallelExecutions());
            addNullableIntLiteralToModel(computePropertiesResource, AzureAdfKosTerms.numberOfNodes, integrationRuntime.getComputePropertyNumberOfNodes());
            addNullableStringLiteralToModel(computePropertiesResource, AzureAdfKosTerms.computeType, integrationRuntime.getComputePropertyDataflowComputeType());
            addNullableIntLiteralToModel(computePropertiesResource, AzureAdfKosTerms.coreCount, integrationRuntime.getComputePropertyDataflowCoreCount());
            addNullableIntLiteralToModel(computePropertiesResource, AzureAdfKosTerms.timeToLive, integrationRuntime.getComputePropertyDataflowTimeToLive());
            addNullableBooleanLiteralToModel(computePropertiesResource, AzureAdfKosTerms.cleanUp, integrationRuntime.getComputePropertyDataflowCleanup());
            addNullableIntLiteralToModel(computePropertiesResource, AzureAdfKosTerms.numberOfExternalNodes, integrationRuntime.getPipelineExternalComputeScaleNumberOfExternalNodes());
            addNullableIntLiteralToModel(computePropertiesResource, AzureAdfKosTerms.numberOfPipelineNodes, integrationRuntime.getPipelineExternalComputeScaleNumberOfPipelineNodes());
            adfIntegrationRuntime.hasComputeResource(computePropertiesResource);
            Resource ssisPropertiesResource = catalogModel.createResource();
            addNullableStringLiteralToModel(ssisPropertiesResource, AzureAdfKosTerms.catalogServerEndpoint, integrationRuntime.getSsisPropertyCatalogServerEndpoint());
            addNullableStringLiteralToModel(ssisPropertiesResource, AzureAdfKosTerms.catalogAdminUsername, integrationRuntime.getSsisPropertyCatalogAdminUserName());
            addNullableStringLiteralToModel(ssisPropertiesResource, AzureAdfKosTerms.catalogPricingTier, integrationRuntime.getSsisPropertyCatalogPricingTier());
            addNullableStringLiteralToModel(ssisPropertiesResource, AzureAdfKosTerms.dualStandbyPairName, integrationRuntime.getSsisPropertyDualStandbyPairName());
            addNullableStringLiteralToModel(ssisPropertiesResource, AzureAdfKosTerms.edition, integrationRuntime.getSsisPropertyEdition());
            addNullableStringLiteralToModel(ssisPropertiesResource, AzureAdfKosTerms.licenseType, integrationRuntime.getSsisPropertyLicenseType());
            // Package stores, the data proxy and the staging linked service are recorded as entity
            // references on the SSIS resource. catalogEntityReference ignores null references and
            // references without a name or type.
            integrationRuntime.getSsisPropertyPackageStores().forEach(packageStore -> {
                catalogEntityReference(config, adfResourceHandler, ssisPropertiesResource, packageStore.getPackageStoreLinkedService(), mintFactory);
            });
            catalogEntityReference(config, adfResourceHandler, ssisPropertiesResource, integrationRuntime.getSsisPropertyDataProxyConnectVia(), mintFactory);
            catalogEntityReference(config, adfResourceHandler, ssisPropertiesResource, integrationRuntime.getSsisPropertyStagingLinkedService(), mintFactory);
            adfIntegrationRuntime.hasSsisResource(ssisPropertiesResource);
            adfIntegrationRuntime.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            azureDataFactory.containsIntegrationRuntime(adfIntegrationRuntime);
        });
    }

    /**
     * Updates integration runtimes for linked services.
     * @param linkedServices list of linked services
     * @param config config
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     */
    private void updateIntegrationRuntimeForLinkedServices(List<LinkedService> linkedServices,
                                                           AdfConfiguration config,
                                                           AdfResourceHandler adfResourceHandler,
                                                           MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Updating Integration Runtime refs for Linked Services");
        // Services without a connectVia or a name are skipped. For the rest, the linked service
        // resource is minted again by name and emitted with the added runtime link.
        linkedServices.forEach(linkedService -> {
            String irRefName = linkedService.getConnectVia();
            if (irRefName != null && linkedService.getName() != null) {
                AdfLinkedService adfLinkedService = getAdfLinkedServiceResource(catalogModel, config, adfResourceHandler.getAzureDataFactoryInfo(),
                        linkedService.getName(), mintFactory);
                AdfIntegrationRuntime adfIntegrationRuntime = getIntegrationRuntimeResource(catalogModel, config,
                        adfResourceHandler.getAzureDataFactoryInfo(), irRefName, mintFactory);
                adfLinkedService.usesIntegrationRuntime(adfIntegrationRuntime);
                adfLinkedService.emit();
            }
        });
    }

    /**
     * Catalogs ADF datasets.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory ADF data factory generator
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     * @return map of name to dataset
     */
    private Map<String, Dataset> catalogDatasets(AdfConfiguration config,
                                                 AdfApi adfApi,
                                                 Factory dataFactory,
                                                 AzureDataFactory azureDataFactory,
                                                 AdfResourceHandler adfResourceHandler,
                                                 MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting datasets");
        // Keyed by dataset name, the name that copy activities and the lineage pass use to find
        // datasets. A duplicate name keeps the last dataset.
        Map<String, Dataset> datasetMap = new HashMap<>();
        adfApi.getDatasets(dataFactory.getResourceGroupName(), dataFactory.getName()).forEach(dataset -> {
            catalogAdfDataset(config, dataFactory, azureDataFactory, adfResourceHandler, dataset, mintFactory);
            datasetMap.put(dataset.getName(), dataset);
        });
        return datasetMap;
    }

    /**
     * Catalogs ADF dataset.
     * @param config config
     * @param dataFactory data factory
     * @param azureDataFactory ADF data factory generator
     * @param adfResourceHandler ADF resource handler
     * @param dataset dataset
     * @param mintFactory mint factory
     */
    @VisibleForTesting
    void catalogAdfDataset(AdfConfiguration config,
                           Factory dataFactory,
                           AzureDataFactory azureDataFactory,
                           AdfResourceHandler adfResourceHandler,
                           Dataset dataset,
                           MintFactory mintFactory) {
        // The dataset IRI comes from the factory info plus the dataset name. These are the same
        // inputs activities, copy lineage and dataflow transformations use for dataset references.
        AdfDataset adfDataset = getAdfDatasetResource(catalogModel, config,
                adfResourceHandler.azureDataFactoryInfo, dataset.getName(), mintFactory);
        adfDataset.localId(dataset.getId())
                .title(dataset.getName())
                .externalUrl(getUrlResource(ADF_EXTERNAL_BASE_URL + "/dataset/%s?factory=%s",
                        dataset.getName(), dataFactory.getId()));
        adfDataset.etag(dataset.getETag());
        adfDataset.description(dataset.getDescription());
        catalogParameters(dataset.getParameters(), adfDataset.getWrappedResource(), AzureAdfKosTerms.hasParameter);
        catalogAnnotations(config, dataFactory, adfDataset, dataset.getAnnotations(), mintFactory);
        adfDataset.folder(dataset.getFolder());
        adfDataset.type(dataset.getResourcePropertyType());
        // Folder path, file name and container are read with the event reporter. The container is
        // read only when a location exists.
        adfDataset.sourceFolder(dataset.getFolderPath(getEventReporter()));
        adfDataset.file(dataset.getFileName(getEventReporter()));
        if (dataset.getLocation() != null) {
            adfDataset.container(dataset.getLocation().getContainer(getEventReporter()));
        }
        // Without a named linked service, the dataset gets no table info and takes no part in
        // table lineage.
        if (dataset.getLinkedServiceName() != null && dataset.getLinkedServiceName().getReferenceName() != null) {
            log.debug("Cataloging linked service reference for dataset {} to {}", dataset.getName(),
                    dataset.getLinkedServiceName().getReferenceName());
            catalogEntityReference(config, adfResourceHandler, adfDataset.getWrappedResource(),
                    dataset.getLinkedServiceName(), mintFactory);
            // A copy of the linked service's entry, so each dataset on it keeps its own table info.
            AdfDatasetTableInfo adfDatasetTableInfo = Optional.ofNullable(adfResourceHandler.linkedServiceConnectionDetailMap
                    .get(dataset.getLinkedServiceName().getReferenceName())).map(AdfDatasetTableInfo::new).orElse(null);
            // Recomputed only when the linked service produced neither a connection string nor a
            // domain on its own. The new string is set on this dataset's entry, while the linked
            // service's map entry keeps its own value.
            if (adfDatasetTableInfo != null && adfDatasetTableInfo.getLinkedService() != null
                    && adfDatasetTableInfo.getConnectionString() == null && adfDatasetTableInfo.getDomain() == null) {
                // Calculate connection details again, now that dataset parameters are known
                String calculatedConnectionString = adfDatasetTableInfo.getLinkedService()
                        .getConnectionString(dataset.getLinkedServiceName().getParameters(getEventReporter()), getEventReporter());
                log.debug("Connection details not found for linked service {}, calculated connection string from dataset parameters {}",
                        dataset.getLinkedServiceName().getReferenceName(), calculatedConnectionString);
                adfDatasetTableInfo.setConnectionString(calculatedConnectionString);
            }
            // collect the schema and table information of the dataset when lineage is possible for its type
            if (dataset.isLineagePossible()) {
                updateAndCacheTableInfoForLineage(dataset, adfDataset, adfDatasetTableInfo);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, String
                        .format("The schema and table information are not available for the dataset %s of type %s.",
                                dataset.getName(), dataset.getResourcePropertyType()));
            }
            // The entry is cached even when lineage is not possible, but then
            // updateAndCacheTableInfoForLineage did not run on it. catalogAdfTableLineage skips
            // entries whose details are missing or lack schema and table.
            if (adfDatasetTableInfo != null) {
                adfResourceHandler.datasetTableInfoListMap.computeIfAbsent(dataset.getName(), k -> new ArrayList<>())
                        .add(adfDatasetTableInfo);
            }
        }
        // The dataset is added to the catalog and linked to the factory in every case, with or
        // without lineage.
        adfDataset.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        azureDataFactory.containsDataset(adfDataset);
    }

    /**
     * Catalogs ADF dataflows.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory azure data factory
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     */
    private void catalogDataflows(AdfConfiguration config, AdfApi adfApi, Factory dataFactory, AzureDataFactory azureDataFactory,
                                  AdfResourceHandler adfResourceHandler, MintFactory mintFactory) {
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        adfApi.getDataflows(dataFactory.getResourceGroupName(), dataFactory.getName()).forEach(dataFlow -> {
            // Dataflows are minted by name, so activities and flowlet transformations that
            // reference a dataflow by name pass the same IRI parameters.
            AdfDataflow adfDataflow = getAdfDataflowResource(catalogModel, config,
                    adfResourceHandler.getAzureDataFactoryInfo(), dataFlow.getName(), mintFactory);
            adfDataflow.localId(dataFlow.getId())
                    .title(dataFlow.getName());
            adfDataflow.etag(dataFlow.getETag());
            adfDataflow.type(dataFlow.getResourcePropertyType());
            catalogAnnotations(config, dataFactory, adfDataflow, dataFlow.getAnnotations(), mintFactory);
            adfDataflow.description(dataFlow.getDescription());
            adfDataflow.folder(dataFlow.getFolder());
            // Flowlets and other dataflows get different authoring paths. The type test ignores
            // case.
            if ("Flowlet".equalsIgnoreCase(dataFlow.getResourcePropertyType())) {
                adfDataflow.externalUrl(getUrlResource(ADF_EXTERNAL_BASE_URL + "/flowlet/%s?factory=%s",
                        dataFlow.getName(), dataFactory.getId()));
            } else {
                adfDataflow.externalUrl(getUrlResource(ADF_EXTERNAL_BASE_URL + "/dataflow/%s?factory=%s",
                        dataFlow.getName(), dataFactory.getId()));
            }
            adfDataflow.script(dataFlow.getScript());
            // Sources and sinks also get their schema linked service, and sinks add the
            // rejected-data linked service. Plain transformations get neither reference.
            dataFlow.getSources().forEach(dataFlowSource -> {
                AdfDataflowTransformation transformationResource = catalogDataflowTransformation(config, generator, adfResourceHandler,
                        dataFlow, dataFlowSource, AzureAdfKosTerms.TRANSFORMATION_TYPE_SOURCE, mintFactory);
                catalogEntityReference(config, adfResourceHandler, transformationResource.getWrappedResource(),
                        dataFlowSource.getSchemaLinkedService(), mintFactory);
                adfDataflow.containsTransformation(transformationResource);
            });
            dataFlow.getSinks().forEach(dataFlowSink -> {
                AdfDataflowTransformation transformationResource = catalogDataflowTransformation(config, generator, adfResourceHandler,
                        dataFlow, dataFlowSink, AzureAdfKosTerms.TRANSFORMATION_TYPE_SINK, mintFactory);
                catalogEntityReference(config, adfResourceHandler, transformationResource.getWrappedResource(),
                        dataFlowSink.getSchemaLinkedService(), mintFactory);
                catalogEntityReference(config, adfResourceHandler, transformationResource.getWrappedResource(),
                        dataFlowSink.getRejectedDataLinkedService(), mintFactory);
                adfDataflow.containsTransformation(transformationResource);
            });
            dataFlow.getTransformations().forEach(transformation -> {
                AdfDataflowTransformation transformationResource = catalogDataflowTransformation(config, generator, adfResourceHandler,
                        dataFlow, transformation, AzureAdfKosTerms.TRANSFORMATION_TYPE_TRANSFORMATION, mintFactory);
                adfDataflow.containsTransformation(transformationResource);
            });
            adfDataflow.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            azureDataFactory.containsDataflow(adfDataflow);
        });
    }

    /**
     * Catalogs ADF dataflow transformation.
     * @param config config
     * @param generator ADF stateful generator
     * @param adfResourceHandler ADF resource handler
     * @param dataFlow ADF dataflow
     * @param dataflowTransformation ADF dataflow transformation
     * @param transformationResType transformation resource type
     * @param mintFactory mint factory
     * @return ADF dataflow transformation
     */
    private AdfDataflowTransformation catalogDataflowTransformation(AdfConfiguration config,
                                                                    AzureAdfKosTerms.StatefulGenerator generator,
                                                                    AdfResourceHandler adfResourceHandler,
                                                                    Dataflow dataFlow,
                                                                    Dataflow.Transformation dataflowTransformation,
                                                                    Resource transformationResType,
                                                                    MintFactory mintFactory) {
        // IRI parameters are the dataflow id plus the transformation name, alongside context and
        // subcontext.
        AdfDataflowTransformationIriParameters dataflowTransformationIriParameters = AdfDataflowTransformationIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceName(dataflowTransformation.getName())
                .dataflowId(dataFlow.getId())
                .build();
        AdfDataflowTransformationMint dataflowTransformationMint = (AdfDataflowTransformationMint)
                mintFactory.getMintFor(AdfDataflowTransformationIriParameters.class);
        AdfDataflowTransformation transformationResource = generator.generateAdfDataflowTransformation(dataflowTransformationIriParameters, dataflowTransformationMint);
        transformationResource.localId(dataflowTransformation.getName())
                .title(dataflowTransformation.getName())
                .description(dataflowTransformation.getDescription());
        transformationResource.hasTransformationType(transformationResType);
        AbstractFactoryResource.ResourceReference datasetReference = dataflowTransformation.getDataset();
        if (datasetReference != null) {
            AdfDataset datasetResource = getAdfDatasetResource(catalogModel, config,
                    adfResourceHandler.getAzureDataFactoryInfo(), datasetReference.getReferenceName(), mintFactory);
            if (datasetResource != null) {
                // Direction depends only on the type passed in: sinks export data to the dataset,
                // while sources and plain transformations import from it.
                if (AzureAdfKosTerms.TRANSFORMATION_TYPE_SINK.equals(transformationResType)) {
                    transformationResource.exportsDataTo(datasetResource.getWrappedResource());
                } else {
                    transformationResource.importsDataFrom(datasetResource.getWrappedResource());
                }
            }
        }
        // A flowlet reference links the transformation to that dataflow by name through
        // usesDataflow.
        if (dataflowTransformation.getFlowlet() != null && dataflowTransformation.getFlowlet().getReferenceName() != null) {
            transformationResource.usesDataflow(getAdfDataflowResource(catalogModel, config,
                    adfResourceHandler.getAzureDataFactoryInfo(), dataflowTransformation.getFlowlet().getReferenceName(), mintFactory));
        }
        // a transformation can also read from or write to a linked service directly
        if (dataflowTransformation.getLinkedService() != null && dataflowTransformation.getLinkedService().getReferenceName() != null) {
            AdfLinkedService linkedServiceResource = getAdfLinkedServiceResource(catalogModel, config,
                    adfResourceHandler.getAzureDataFactoryInfo(), dataflowTransformation.getLinkedService().getReferenceName(),
                    mintFactory);
            // The same direction rule as for datasets applies to a linked service referenced
            // directly.
            if (AzureAdfKosTerms.TRANSFORMATION_TYPE_SINK.equals(transformationResType)) {
                transformationResource.exportsDataTo(linkedServiceResource.getWrappedResource());
            } else {
                transformationResource.importsDataFrom(linkedServiceResource.getWrappedResource());
            }
        }
        transformationResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return transformationResource;
    }

    /**
     * Updates and caches table information for allowing dataset lineage to be determined.
     * @param dataset dataset
     * @param adfDataset ADF dataset
     * @param adfDatasetTableInfo ADF dataset table information
     */
    private void updateAndCacheTableInfoForLineage(Dataset dataset, AdfDataset adfDataset, AdfDatasetTableInfo adfDatasetTableInfo) {
        // Null table info leaves everything unchanged. This happens when the dataset's linked
        // service has no entry in linkedServiceConnectionDetailMap.
        if (adfDatasetTableInfo != null) {
            // A new detail object marks this entry as the dataset's primary one.
            // collectLineageParametersForDataset builds per-usage entries from it, and
            // finalizeSourceAndSinkDatasets may give it a direction.
            AdfDatasetTableInfo.DatasetDetail datasetDetails = new AdfDatasetTableInfo.DatasetDetail();
            adfDatasetTableInfo.setDatabaseType(dataset.getResourcePropertyType());
            adfDatasetTableInfo.setDatasetDetails(datasetDetails);
            adfDatasetTableInfo.getDatasetDetails().setPrimary(true);
            adfDatasetTableInfo.getDatasetDetails().getDatasetSchemaObjects().addAll(extractSchemaColumns(dataset.getSchema()));
            // Table, schema and database are each either a constant string, which is kept as is,
            // or a parameter expression. For an expression, extractString yields null and the raw
            // object is kept for resolution below.
            Object tableObj = dataset.getTableName(getEventReporter());
            datasetDetails.setTable(extractString(tableObj));
            Object schemaObj = dataset.getSchemaName(getEventReporter());
            datasetDetails.setSchema(extractString(schemaObj));
            Object databaseObj = dataset.getDatabaseName(getEventReporter());
            datasetDetails.setDatabase(extractString(databaseObj));

            // A domain makes an unqualified table name (null or without a dot) go into
            // hive_metastore, and the dataset's database value moves to the schema slot. For
            // example, database "sales" and table "orders" become database hive_metastore, schema
            // sales, table orders. A table such as "cat.orders" leaves all three values as read.
            if (adfDatasetTableInfo.getDomain() != null) {
                boolean isTableUnqualified = datasetDetails.getTable() == null || !datasetDetails.getTable().contains(".");
                if (isTableUnqualified) {
                    datasetDetails.setDatabase(DATABRICKS_DATABASE_HIVE_METASTORE);
                    datasetDetails.setSchema(extractString(databaseObj));
                    schemaObj = databaseObj;
                    databaseObj = DATABRICKS_DATABASE_HIVE_METASTORE;
                }
            }
            // Records which dataset parameters feed table, schema and database. This runs after
            // the swap above, so a database parameter moved into the schema slot is recorded as
            // "schema".
            updateParameterUsageReference(dataset, tableObj, "table");
            updateParameterUsageReference(dataset, schemaObj, "schema");
            updateParameterUsageReference(dataset, databaseObj, "database");
            // Constants are written straight to the dataset resource. Expressions are resolved
            // through parameter defaults into the table info, and their text is written to the
            // resource.
            catalogDatabaseDetails(databaseObj, datasetDetails.getDatabase(), datasetDetails::setDatabase,
                    adfDataset::database, dataset, "database");
            catalogDatabaseDetails(schemaObj, datasetDetails.getSchema(), datasetDetails::setSchema,
                    adfDataset::schema, dataset, "schema");
            catalogDatabaseDetails(tableObj, datasetDetails.getTable(), datasetDetails::setTable,
                    adfDataset::table, dataset, "table");
        }
    }

    /**
     * Extracts string.
     * @param obj object
     * @return string
     */
    private String extractString(Object obj) {
        // Non-string values, including null and parameter expressions, give null.
        return obj instanceof String ? (String) obj : null;
    }

    /**
     * Updates parameter usage reference.
     * @param dataset dataset
     * @param databaseObj database object
     * @param databaseObjType database object type
     */
    private void updateParameterUsageReference(Dataset dataset, Object databaseObj, String databaseObjType) {
        // Only parameter expressions on a dataset that has parameters are recorded. The key is the
        // expression text with "@dataset()." removed: "@dataset().tbl" gives tbl mapped to
        // ["table"]. Text without that prefix is used whole as the key.
        if (databaseObj instanceof AbstractFactoryResource.ParameterSpecification) {
            AbstractFactoryResource.ParameterSpecification databaseObjExpression = (AbstractFactoryResource.ParameterSpecification) databaseObj;
            if (databaseObjExpression.getValue() != null && !dataset.getParameters().isEmpty()) {
                String paramKey = databaseObjExpression.getValue().toString().replace("@dataset().", "");
                dataset.getParameterExpressionUsedInTypeProperty().computeIfAbsent(paramKey, k -> new ArrayList<>())
                        .add(databaseObjType);
            }
        }
    }

    /**
     * Adds result to table and then to catalog if not null.
     * Generic method to catalog table information with proper typing.
     * @param databaseObj database object
     * @param databaseObjStr database object string
     * @param tableInfoSetter setter for table info
     * @param resourceSetter setter for the ADF dataset
     * @param dataset dataset
     * @param databaseObjType database object type
     */
    private void catalogDatabaseDetails(Object databaseObj, String databaseObjStr, Consumer<String> tableInfoSetter,
                                        Consumer<String> resourceSetter, Dataset dataset, String databaseObjType) {
        // A constant goes straight to the dataset resource, because the table info already holds
        // it.
        if (databaseObjStr != null) {
            resourceSetter.accept(databaseObjStr);
        } else if (databaseObj instanceof AbstractFactoryResource.ParameterSpecification) {
            AbstractFactoryResource.ParameterSpecification databaseObjExpression = (AbstractFactoryResource.ParameterSpecification) databaseObj;
            if (databaseObjExpression.getValue() != null) {
                if (dataset.getParameters() != null && !dataset.getParameters().isEmpty()) {
                    // Picks the first parameter, in the map's iteration order, whose name appears
                    // anywhere in the expression text and has a non-null default. For example,
                    // expression "@dataset().tbl" with parameter tbl defaulting to orders sets the
                    // table info to orders.
                    Optional<Object> paramValue = dataset.getParameters().keySet().stream()
                            .filter(key -> databaseObjExpression.getValue().toString().contains(key))
                            .map(key -> dataset.getParameters().getOrDefault(key, null)
                                    .getDefaultValue())
                            .filter(Objects::nonNull)
                            .findFirst();
                    if (paramValue.isPresent()) {
                        tableInfoSetter.accept(paramValue.get().toString());
                    } else {
                        getEventReporter().reportWarning(String.format("The %s name '%s' is not a constant and there " +
                                "is no default value to resolve it. No lineage will be harvested for this dataset",
                                databaseObjType, databaseObjExpression.getValue().toString()));
                    }
                } else {
                    getEventReporter().reportWarning(String.format("The %s name '%s' is not a constant and there " +
                            "are no parameters to resolve it. No lineage will be harvested for this dataset",
                            databaseObjType, databaseObjExpression.getValue().toString()));
                }
                // Whether or not a default resolved it, the dataset resource receives the
                // expression text, not the resolved value.
                resourceSetter.accept(databaseObjExpression.getValue().toString());
            }
        }
    }

    /**
     * Extracts schema columns.
     * @param datasetSchema dataset schema
     * @return list of schema objects
     */
    private List<AdfDatasetTableInfo.AdfDatasetSchemaObject> extractSchemaColumns(Object datasetSchema) {
        // Parses the text form of the schema object, with each {...} group taken as one column.
        // For example, "[{name=id, type=int, precision=10, scale=0}]" gives column id of type int
        // with precision 10 and scale 0. A null schema, or text without braces, gives an empty
        // list.
        List<AdfDatasetTableInfo.AdfDatasetSchemaObject> datasetSchemaObjects = new ArrayList<>();
        if (datasetSchema != null) {
            String regex = "\\{(.*?)}";
            Pattern schemaPattern = Pattern.compile(regex);
            Matcher matcher = schemaPattern.matcher(datasetSchema.toString());

            // Each key is searched for independently within one group, and its value stops at the
            // next comma. Missing keys leave the field unset.
            while (matcher.find()) {
                String schemaObject = matcher.group(1);
                AdfDatasetTableInfo.AdfDatasetSchemaObject schemaColumnObject = new AdfDatasetTableInfo.AdfDatasetSchemaObject();
                Matcher nameMatcher = Pattern.compile("name=([^,]*)").matcher(schemaObject);
                if (nameMatcher.find()) {
                    schemaColumnObject.setName(nameMatcher.group(1).trim());
                }
                Matcher typeMatcher = Pattern.compile("type=([^,]*)").matcher(schemaObject);
                if (typeMatcher.find()) {
                    schemaColumnObject.setType(typeMatcher.group(1).trim());
                }
                Matcher precisionMatcher = Pattern.compile("precision=([^,]*)").matcher(schemaObject);
                if (precisionMatcher.find()) {
                    // Precision and scale go through Integer.parseInt without trimming, so a
                    // non-numeric value throws NumberFormatException.
                    schemaColumnObject.setPrecision(Integer.parseInt(precisionMatcher.group(1)));
                }
                Matcher scaleMatcher = Pattern.compile("scale=([^,]*)").matcher(schemaObject);
                if (scaleMatcher.find()) {
                    schemaColumnObject.setScale(Integer.parseInt(scaleMatcher.group(1)));
                }
                datasetSchemaObjects.add(schemaColumnObject);
            }
        }
        return datasetSchemaObjects;
    }

    /**
     * Catalogs ADF triggers.
     * @param config config
     * @param adfApi ADF API
     * @param dataFactory data factory
     * @param azureDataFactory azure data factory
     * @param adfResourceHandler ADF resource handler
     * @param mintFactory mint factory
     */
    private void catalogTrigger(AdfConfiguration config,
                                AdfApi adfApi,
                                Factory dataFactory,
                                AzureDataFactory azureDataFactory,
                                AdfResourceHandler adfResourceHandler,
                                MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting triggers");
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Triggers are minted from their API id. The pipelines they start are referenced by name
        // through getAdfPipelineResource, the same way catalogPipelines mints them.
        adfApi.getTriggers(dataFactory.getResourceGroupName(), dataFactory.getName()).forEach(trigger -> {
            AdfTriggerIriParameters triggerIriParameters = AdfTriggerIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .resourceId(trigger.getId())
                    .build();
            AdfTriggerMint triggerMint = (AdfTriggerMint) mintFactory.getMintFor(AdfTriggerIriParameters.class);
            AdfTrigger adfTrigger = generator.generateAdfTrigger(triggerIriParameters, triggerMint);
            adfTrigger.localId(trigger.getId())
                    .title(trigger.getName());
            adfTrigger.etag(trigger.getETag());
            adfTrigger.description(trigger.getDescription());
            adfTrigger.state(trigger.getState());
            adfTrigger.type(trigger.getResourcePropertyType());
            catalogAnnotations(config, dataFactory, adfTrigger, trigger.getAnnotations(), mintFactory);
            trigger.getPipelines().forEach(pipeline -> {
                if (pipeline.getPipelineReference() != null) {
                    // Each pipeline reference gets its own blank event node. The node carries the
                    // pipeline link, when a name is present, and the parameters passed to that
                    // pipeline, skipping null values.
                    Resource triggerEventResource = catalogModel.createResource();
                    if (pipeline.getPipelineReference() != null && pipeline.getPipelineReference().getReferenceName() != null) {
                        AdfPipeline pipelineResource = getAdfPipelineResource(catalogModel, config,
                                adfResourceHandler.getAzureDataFactoryInfo(), pipeline.getPipelineReference().getReferenceName(), mintFactory);
                        catalogModel.add(triggerEventResource, AzureAdfKosTerms.triggersPipeline, pipelineResource.getWrappedResource());
                    }
                    catalogObjectParameters(pipeline.getParameters(), triggerEventResource, AzureAdfKosTerms.withParameter);
                    adfTrigger.triggersEvent(triggerEventResource);
                }
            });
            // Schedule values are set on the trigger whatever its type. Start and end times pass
            // through the nullable date helper.
            adfTrigger.frequency(trigger.getTriggerSchedule().getFrequency());
            adfTrigger.interval(trigger.getTriggerSchedule().getInterval());
            adfTrigger.startTime(getNullableZonedDateTimeLiteral(trigger.getTriggerSchedule().getStartTime()));
            adfTrigger.endTime(getNullableZonedDateTimeLiteral(trigger.getTriggerSchedule().getEndTime()));
            adfTrigger.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            azureDataFactory.containsTrigger(adfTrigger.getWrappedResource());
        });
    }

    /**
     * Catalogs table lineage for supported ADF dataset resource.
     * @param config config
     * @param adfResourceHandler ADF resource handler
     * @param datasetMap map of dataset name to dataset
     * @param mintFactory mint factory
     */
    @VisibleForTesting
    void catalogAdfTableLineage(AdfConfiguration config,
                                AdfResourceHandler adfResourceHandler,
                                Map<String, Dataset> datasetMap,
                                MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting table lineage from evaluated expression in pipelines");
        // Nothing happens unless some dataset table info and some datasets both exist. Cached
        // names that are missing from datasetMap are logged and skipped.
        if (!adfResourceHandler.datasetTableInfoListMap.isEmpty() && !datasetMap.isEmpty()) {
            AzureAdfKosTerms.StatefulGenerator adfGenerator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            adfResourceHandler.datasetTableInfoListMap.forEach((datasetName, datasetTableInfoList) -> {
                Dataset dataset = datasetMap.get(datasetName);
                if (dataset != null) {
                    AdfDataset adfDataset = getAdfDatasetResource(catalogModel, config,
                            adfResourceHandler.getAzureDataFactoryInfo(), datasetName, mintFactory);
                    // Each cached entry of a dataset, primary and per-usage alike, is handled on
                    // its own. Entries lacking schema or table are skipped.
                    datasetTableInfoList.forEach(adfDatasetTableInfo -> {
                        AdfDatasetTableInfo.DatasetDetail datasetDetails = adfDatasetTableInfo.getDatasetDetails();
                        if (datasetDetails != null && datasetDetails.hasSchemaAndTableInfo()) {
                            // The AdfTable is keyed by dataset id, schema and table, and the
                            // dataset links to it as a tabular data source.
                            AdfTable adfTable = generateAdfTable(config, adfGenerator, dataset.getId(), adfDatasetTableInfo.getDatasetDetails().getSchema(),
                                    adfDatasetTableInfo.getDatasetDetails().getTable(), mintFactory);
                            adfTable.localId(adfDatasetTableInfo.getDatasetDetails().getTable())
                                    .title(adfDatasetTableInfo.getDatasetDetails().getTable());
                            adfDataset.hasTabularDataSource(adfTable).emit();
                            JdbcUrlInfo jdbcUrl = null;
                            // extractUrlDetails returns null only for a null input, so the domain
                            // is parsed exactly when the connection string is null. With neither
                            // available, a Lineage warning is reported and jdbcUrl stays null, so
                            // no database table is made.
                            if (adfDatasetTableInfo.getConnectionString() == null && adfDatasetTableInfo.getDomain() == null) {
                                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                    String.format("No connection string or domain available for dataset '%s' of type '%s'. Cannot establish database lineage. " +
                                        "Check linked service configuration.", datasetName, adfDatasetTableInfo.getDatabaseType()));
                                log.debug("No connection string or domain found for dataset: {}", adfDatasetTableInfo);
                            } else {
                                jdbcUrl = extractUrlDetails(adfDatasetTableInfo.getConnectionString());
                                if (jdbcUrl == null) {
                                    // For a domain, the database comes from the dataset details,
                                    // for example hive_metastore when
                                    // updateAndCacheTableInfoForLineage substituted it.
                                    jdbcUrl = extractUrlDetails(adfDatasetTableInfo.getDomain());
                                    jdbcUrl.database = adfDatasetTableInfo.getDatasetDetails().getDatabase();
                                    log.debug("Using dataset database, URL details - Host: {}, Database: {}",
                                        jdbcUrl.host, jdbcUrl.database);
                                } else {
                                    log.debug("Extracted JDBC URL details - Host: {}, Database: {}", jdbcUrl.host, jdbcUrl.database);
                                }
                            }
                            KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
                            // No database asset, and so no database table or column, is created
                            // unless a database name was found.
                            DatabaseAsset databaseAsset = getConnectedDatabaseAsset(config, jdbcUrl);
                            Resource tableResource = catalogConnectedTableDatasource(config, adfDatasetTableInfo, jdbcUrl, databaseAsset, mintFactory);
                            // Direction decides the edge. True makes the ADF table source from the
                            // database table, false makes the database table source from the ADF
                            // table, and null adds no edge.
                            if (tableResource != null && adfDatasetTableInfo.getDatasetDetails().getIsSource() != null) {
                                if (adfDatasetTableInfo.getDatasetDetails().getIsSource()) {
                                    adfTable.sourcedDataFrom(tableResource);
                                    adfTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                                } else {
                                    catalogModel.add(tableResource, KosTerms.sourcedDataFrom, adfTable.getWrappedResource());
                                }
                            } else if (tableResource == null) {
                                log.debug("Failed to create database table resource for dataset '{}'. JDBC URL: {}, Database asset: {}, Schema: {}, Table: {}",
                                        datasetName, jdbcUrl, databaseAsset, datasetDetails.getSchema(), datasetDetails.getTable());
                            }
                            // Columns are the entry's schema objects, filled from the dataset
                            // schema and from copy mappings. Columns without a name are only
                            // logged.
                            adfDatasetTableInfo.getDatasetDetails().getDatasetSchemaObjects().forEach(columnDetail -> {
                                if (columnDetail.getName() != null) {
                                    AdfColumn adfColumn = getAdfColumn(config, adfResourceHandler.getAzureDataFactoryInfo(),
                                            adfDatasetTableInfo, dataset.getName(), columnDetail.getName(), mintFactory);
                                    adfColumn.localId(columnDetail.getName())
                                            .title(columnDetail.getName());
                                    adfColumn.columnTypeName(columnDetail.getType())
                                            .columnPrecision(columnDetail.getPrecision());
                                    adfColumn.columnScale(columnDetail.getScale());
                                    // A database column exists only when the table resource does.
                                    // The same direction rule as for tables applies to each
                                    // column.
                                    Resource columnResource = catalogConnectedColumnDatasource(kosGenerator, tableResource, databaseAsset,
                                            adfDatasetTableInfo.getDatasetDetails(), columnDetail, mintFactory);
                                    if (adfDatasetTableInfo.getDatasetDetails().getIsSource() != null && columnResource != null) {
                                        if (adfDatasetTableInfo.getDatasetDetails().getIsSource()) {
                                            adfColumn.sourcedDataFrom(columnResource);
                                        } else {
                                            catalogModel.add(columnResource, KosTerms.sourcedDataFrom, adfColumn.getWrappedResource());
                                        }
                                    } else if (columnResource == null && tableResource != null) {
                                        log.debug("Failed to create column resource for column '{}' in table '{}'",
                                                columnDetail.getName(), datasetDetails.getTable());
                                    }
                                    adfColumn.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                                    adfTable.hasColumn(adfColumn);
                                } else {
                                    log.debug("Cannot establish lineage for dataset {}. Dataset details: {}", datasetName, datasetDetails);
                                }
                            });
                            // The table is added and emitted again after its columns are linked.
                            adfTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                        } else {
                            log.debug("Dataset details not available for dataset {} , skipping lineage", datasetName);
                        }
                    });
                } else {
                    log.debug("Skipping table lineage for dataset {} - dataset table info map size: {}, dataset map size: {}",
                            datasetName, adfResourceHandler.datasetTableInfoListMap.size(), datasetMap.size());
                }
            });
        }
    }

    /**
     * Gets ADF column.
     * @param config config
     * @param factoryInfo data factory information
     * @param adfDatasetTableInfo ADF dataset table information
     * @param datasetName dataset name
     * @param columnName column name
     * @param mintFactory mint factory
     * @return ADF column
     */
    private AdfColumn getAdfColumn(AdfConfiguration config,
                                   AbstractFactoryResource.AzureDataFactoryInfo factoryInfo,
                                   AdfDatasetTableInfo adfDatasetTableInfo,
                                   String datasetName,
                                   String columnName,
                                   MintFactory mintFactory) {
        // Columns are keyed by dataset resource id, schema, table and column name. The
        // copy-activity mapping and the lineage pass both use this helper, so they pass equal
        // parameters for the same column.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AdfColumnIriParameters columnIriParameters = AdfColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .datasetId(Dataset.getResourceId(factoryInfo, datasetName))
                .schema(adfDatasetTableInfo.getDatasetDetails().getSchema())
                .table(adfDatasetTableInfo.getDatasetDetails().getTable())
                .column(columnName)
                .build();
        AdfColumnMint columnMint = (AdfColumnMint) mintFactory.getMintFor(AdfColumnIriParameters.class);
        return generator.generateAdfColumn(columnIriParameters, columnMint);
    }

    /**
     * Finalizes source and sink datasets.
     * @param adfResourceHandler ADF resource handler
     */
    @VisibleForTesting
    void finalizeSourceAndSinkDatasets(AdfResourceHandler adfResourceHandler) {
        // Gives a dataset's primary entry a direction when all its per-usage entries agree. First,
        // for each dataset, the first primary entry whose direction is still null is collected.
        Map<String, AdfDatasetTableInfo> primaryDatasetTableInfoMap = new HashMap<>();
        Map<String, Boolean> datasetSourceSinkMap = new HashMap<>();
        adfResourceHandler.datasetTableInfoListMap.forEach((datasetName, datasetTableInfoList) -> {
            datasetTableInfoList.stream()
                    .filter(tableInfo -> tableInfo.getDatasetDetails() != null && tableInfo.getDatasetDetails().isPrimary()
                            && tableInfo.getDatasetDetails().getIsSource() == null)
                    .findFirst()
                    .ifPresent(primaryDetails -> primaryDatasetTableInfoMap.put(datasetName, primaryDetails));
        });
        // Only non-primary entries with a set direction vote. For example, a dataset read by two
        // copy activities ends with true.
        primaryDatasetTableInfoMap.keySet().forEach(primaryDatasetKey -> {
            adfResourceHandler.datasetTableInfoListMap.get(primaryDatasetKey).forEach(adfDatasetTableInfo -> {
                if (adfDatasetTableInfo.getDatasetDetails() != null && !adfDatasetTableInfo.getDatasetDetails().isPrimary() &&
                        adfDatasetTableInfo.getDatasetDetails().getIsSource() != null) {
                    if (!datasetSourceSinkMap.containsKey(primaryDatasetKey)) {
                        datasetSourceSinkMap.put(primaryDatasetKey, adfDatasetTableInfo.getDatasetDetails().getIsSource());
                    } else {
                        // A usage whose direction differs from the stored one stores null for
                        // the key, so later usages cannot seed it again.
                        // Example: usages true, true keep true; usages true, false, false leave
                        // null.
                        if (!Objects.equals(datasetSourceSinkMap.get(primaryDatasetKey),
                                adfDatasetTableInfo.getDatasetDetails().getIsSource())) {
                            datasetSourceSinkMap.put(primaryDatasetKey, null);
                        }
                    }
                }
            });
        });
        // Primary entries with no entry or a null entry here keep a null direction. catalogAdfTableLineage then
        // adds no sourcedDataFrom edge in either direction for them.
        datasetSourceSinkMap.forEach((datasetName, isSource) -> {
            AdfDatasetTableInfo primaryDetails = primaryDatasetTableInfoMap.get(datasetName);
            if (primaryDetails != null) {
                primaryDetails.getDatasetDetails().setIsSource(isSource);
            }
        });
    }

    /**
     * Gets connected database asset.
     * @param config config
     * @param jdbcUrl JDBC URL information
     * @return connected database asset
     */
    private DatabaseAsset getConnectedDatabaseAsset(AdfConfiguration config, JdbcUrlInfo jdbcUrl) {
        // A database asset exists only when a database name was parsed or supplied. It uses that
        // name as both id and display name.
        if (jdbcUrl != null && jdbcUrl.database != null) {
            return DatabaseAsset.builder()
                    .context(config.getContext())
                    .subContext(config.getSubContext())
                    .id(jdbcUrl.database)
                    .name(jdbcUrl.database)
                    .build();
        }
        return null;
    }

    /**
     * Catalogs connected column datasource.
     * @param generator KOS stateful generator
     * @param tableResource table resource
     * @param databaseAsset database asset
     * @param datasetDetail database details
     * @param columnDetail schema object
     * @param mintFactory mint factory
     * @return wrapped resource for the column
     */
    private Resource catalogConnectedColumnDatasource(KosTerms.StatefulGenerator generator, Resource tableResource,
                                                      DatabaseAsset databaseAsset, AdfDatasetTableInfo.DatasetDetail datasetDetail,
                                                      AdfDatasetTableInfo.AdfDatasetSchemaObject columnDetail, MintFactory mintFactory) {
        Resource columnResource = null;
        // The table resource, schema, table and database asset must all exist. Otherwise null is
        // returned, and the caller adds no column edge.
        if (datasetDetail != null && tableResource != null && datasetDetail.getSchema() != null
                && datasetDetail.getTable() != null && databaseAsset != null) {
            DatabaseColumnIriParameters columnIriParameters = DatabaseColumnIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(datasetDetail.getSchema())
                    .table(datasetDetail.getTable())
                    .column(columnDetail.getName())
                    .build();
            DatabaseColumnMint columnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
            DatabaseColumn databaseColumn = generator.generateDatabaseColumn(columnIriParameters, columnMint);
            columnResource = addToCatalog(databaseColumn);
            catalogModel.add(columnResource, KosTerms.localId, columnDetail.getName());
            // The JDBC type is set only once per column, so the first type seen for that column is
            // kept across datasets.
            if (!catalogModel.contains(columnResource, KosTerms.hasJdbcType)) {
                catalogModel.add(columnResource, KosTerms.hasJdbcType, columnDetail.getColumnTypeResource());
            }
            catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
        }
        return columnResource;
    }

    /**
     * Catalogs connected table datasource.
     * @param config config
     * @param adfDatasetTableInfo ADF dataset table information
     * @param jdbcUrl JDBC URL
     * @param databaseAsset database asset
     * @param mintFactory mint factory
     * @return connected table datasource resource
     */
    private Resource catalogConnectedTableDatasource(AdfConfiguration config, AdfDatasetTableInfo adfDatasetTableInfo,
                                                     JdbcUrlInfo jdbcUrl, DatabaseAsset databaseAsset,
                                                     MintFactory mintFactory) {
        Resource tableResource = null;
        // Needs a database name, a database asset, and both schema and table. Otherwise null is
        // returned and only a debug line is logged.
        if (jdbcUrl != null && jdbcUrl.database != null && databaseAsset != null
                && adfDatasetTableInfo.getDatasetDetails() != null
                && adfDatasetTableInfo.getDatasetDetails().getSchema() != null
                && adfDatasetTableInfo.getDatasetDetails().getTable() != null) {
            String databaseName = jdbcUrl.database;
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .build();
            DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
            Database database = generator.generateDatabase(databaseIriParameters, databaseMint);
            database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            Resource db = database.getWrappedResource();
            catalogModel.add(db, KosTerms.localId, databaseName);
            // The database type comes from the dataset's resource type: for example,
            // "PostgreSqlTable" gives the PostgreSQL type.
            Resource dbTypeResource = currentSupportedDbSources.get(adfDatasetTableInfo.getDatabaseType());
            catalogModel.add(db, KosTerms.hasDatabaseType, dbTypeResource);
            // The linked service whose connection details produced this entry is linked to the
            // database through connectsTo.
            if (adfDatasetTableInfo.getLinkedServiceResource() != null) {
                adfDatasetTableInfo.getLinkedServiceResource().connectsTo(database).emit();
            }
            // Connection info is added once per database. A later dataset on the same database
            // adds nothing here, even through another connection string.
            if (!catalogModel.getGraph().contains(db.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY)) {
                Resource databaseConnectionResource = catalogModel.createResource();
                catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
                catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
                catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseName);
                if (adfDatasetTableInfo.getConnectionString() != null) {
                    RdfUtil.addJdbcUrl(catalogModel, databaseConnectionResource, adfDatasetTableInfo.getConnectionString(),
                            getEventReporter(), AdfCollector.class);
                }
                addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, jdbcUrl.host);
            }
            AdfDatasetTableInfo.DatasetDetail datasetDetail = adfDatasetTableInfo.getDatasetDetails();
            DatabaseTableIriParameters databaseTableIriParameters = DatabaseTableIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(datasetDetail.getSchema())
                    .table(datasetDetail.getTable())
                    .build();
            DatabaseTableMint databaseTableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
            DatabaseTable databaseTable = generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
            databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            tableResource = databaseTable.getWrappedResource();
            // Table, schema and database are linked to each other, including a direct
            // database-to-table edge next to the path through the schema.
            catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(datasetDetail.getTable()));
            DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(datasetDetail.getSchema())
                    .build();
            DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
            DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
            schema.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            Resource tableParentSchemaResource = schema.getWrappedResource();
            catalogModel.add(tableParentSchemaResource, KosTerms.localId, datasetDetail.getSchema());
            catalogModel.add(db, KosTerms.hasSchema, tableParentSchemaResource);
            catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
            catalogModel.add(db, KosTerms.hasTable, tableResource);
        } else {
            log.debug("Not a database resource or missing information to catalog connected table datasource {}", adfDatasetTableInfo);
        }
        return tableResource;
    }

    /**
     * Extracts URL details.
     * @param connectionString connection string
     * @return JDBC URL details
     */
    private JdbcUrlInfo extractUrlDetails(String connectionString) {
        JdbcUrlInfo jdbcUrlInfo = null;
        if (connectionString != null) {
            log.debug("Attempting to extract JDBC URL for database information from connection string or domain: {}", connectionString);
            Matcher matcherHost = Pattern.compile("(?<=//)([^/]*)").matcher(connectionString);
            Matcher matcherDB = Pattern.compile("(?<=db=)([^&]*)").matcher(connectionString);
            jdbcUrlInfo = new JdbcUrlInfo();
            if (matcherHost.find()) {
                jdbcUrlInfo.host = matcherHost.group(1);
            }
            if (matcherDB.find()) {
                jdbcUrlInfo.database = matcherDB.group(1);
            }
            log.debug("Extracted URL details - Host: {}, Database: {}", jdbcUrlInfo.host, jdbcUrlInfo.database);
        }
        return jdbcUrlInfo;
    }

    /**
     * Catalogs entity reference.
     * @param config config
     * @param adfResourceHandler ADF resource handler
     * @param mainResource main resource
     * @param entityReference entity reference
     * @param mintFactory mint factory
     */
    private void catalogEntityReference(AdfConfiguration config,
                                        AdfResourceHandler adfResourceHandler,
                                        Resource mainResource,
                                        AbstractFactoryResource.ResourceReference entityReference,
                                        MintFactory mintFactory) {
        // References missing a name or a type are ignored. Only integration runtime and linked
        // service references are handled, and any other type adds nothing.
        if (entityReference != null && entityReference.getReferenceName() != null && entityReference.getType() != null) {
            if ("IntegrationRuntimeReference".equals(entityReference.getType())) {
                AdfIntegrationRuntime integrationRuntimeResource = getIntegrationRuntimeResource(catalogModel, config,
                        adfResourceHandler.getAzureDataFactoryInfo(), entityReference.getReferenceName(), mintFactory);
                if (integrationRuntimeResource != null) {
                    catalogModel.add(mainResource, AzureAdfKosTerms.usesIntegrationRuntime, integrationRuntimeResource.getWrappedResource());
                }
            } else if ("LinkedServiceReference".equals(entityReference.getType())) {
                AdfLinkedService linkedServiceResource = getAdfLinkedServiceResource(catalogModel, config,
                        adfResourceHandler.getAzureDataFactoryInfo(), entityReference.getReferenceName(), mintFactory);
                // A linked service reference becomes a new blank node carrying the linked service
                // link and the parameters passed. It is attached to the main resource through
                // usesLinkedServiceReference.
                Resource linkedServiceWithParams = ResourceFactory.createResource();
                catalogModel.add(linkedServiceWithParams, RDF.type, AzureAdfKosTerms.LinkedServiceReference);
                catalogModel.add(linkedServiceWithParams, AzureAdfKosTerms.usesLinkedService, linkedServiceResource.getWrappedResource());
                catalogParameters(entityReference.getParameters(getEventReporter()), linkedServiceWithParams,
                        AzureAdfKosTerms.usesLinkedServiceWithParameter);
                catalogModel.add(mainResource, AzureAdfKosTerms.usesLinkedServiceReference, linkedServiceWithParams);
            }
        }
    }

    /**
     * Get external URL to ADF with base URL and resource name information.
     * @param baseUrl base URL
     * @param resourceName resource name
     * @param factoryId factory ID
     * @return external URL URI
     */
    private URI getUrlResource(String baseUrl, String resourceName, String factoryId) {
        // With a resource name, the template needs two %s slots, filled with the name first and
        // then the factory id. Without one, it needs a single slot for the factory id. Both values
        // are URL-encoded.
        if (resourceName != null) {
            return URI.create(String.format(baseUrl, KosCollectorUtil.getUrlEncodedString(resourceName),
                    KosCollectorUtil.getUrlEncodedString(factoryId)));
        }
        return URI.create(String.format(baseUrl, KosCollectorUtil.getUrlEncodedString(factoryId)));
    }

    /**
     * Catalogs key value pair.
     * @param resourceType resource type
     * @param key key
     * @param value value
     * @return key value pair resource
     */
    private Resource catalogKeyValuePair(Resource resourceType, String key, String value) {
        Resource resource = null;
        // Returns null when the key or the value is null. Otherwise returns a new blank resource
        // of the given type.
        if (key != null && value != null) {
            resource = catalogModel.createResource();
            catalogModel.add(resource, RDF.type, resourceType);
            catalogModel.add(resource, KosTerms.keyValuePairKey, key);
            catalogModel.add(resource, KosTerms.keyValuePairValue, value);
        }
        return resource;
    }

    /**
     * Catalogs annotations.
     * @param config config
     * @param dataFactory data factory
     * @param adfResource ADF resource
     * @param annotations annotations
     * @param mintFactory mint factory
     */
    private void catalogAnnotations(AdfConfiguration config, Factory dataFactory, AdfResource adfResource,
                                    List<String> annotations, MintFactory mintFactory) {
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Tags are keyed by factory id and annotation text, so the same annotation on several
        // resources of one factory passes the same tag IRI parameters. Null annotations are
        // skipped.
        annotations.forEach(annotation -> {
            if (annotation != null) {
                TagIriParameters tagIriParameters = TagIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .parentId(dataFactory.getId())
                        .tagId(annotation)
                        .build();
                TagMint tagMint = (TagMint) mintFactory.getMintFor(TagIriParameters.class);
                Tag tagGenerator = kosGenerator.generateTag(tagIriParameters, tagMint);
                catalogModel.add(tagGenerator.getWrappedResource(), KosTerms.localId, ResourceFactory.createStringLiteral(annotation));
                catalogModel.add(tagGenerator.getWrappedResource(), KosTerms.title, ResourceFactory.createStringLiteral(annotation));
                catalogModel.add(adfResource.getWrappedResource(), AzureAdfKosTerms.hasAnnotation, tagGenerator.getWrappedResource());
                tagGenerator.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            }
        });
    }

    /**
     * Write parameters with name/value/type tuple for each to a resource with a given relationship.
     * @param parameters parameters map
     * @param adfResource ADF resource
     * @param relationship relationship property
     */
    private void catalogObjectParameters(Map<String, Object> parameters, Resource adfResource, Property relationship) {
        // Values are stored through toString with no type, and null values are skipped.
        parameters.forEach((key, value) -> {
            if (value != null) {
                Resource paramRes = catalogNameValueType(key, List.of(value.toString()), null);
                catalogModel.add(adfResource, relationship, paramRes);
            }
        });
    }

    /**
     * Write parameters with name/value/type tuple for each to a resource with a given relationship.
     * @param parameters parameters map
     * @param adfResource ADF resource
     * @param relationship relationship property
     */
    private void catalogParameters(Map<String, AbstractFactoryResource.ParameterSpecification> parameters, Resource adfResource, Property relationship) {
        // A null map adds nothing. Each entry gets a tuple with every value from the parameter's
        // value list plus its declared type.
        if (parameters != null) {
            parameters.forEach((key, item) -> {
                Resource paramRes = catalogNameValueType(key, item.getValueList(getEventReporter()), item.getType());
                catalogModel.add(adfResource, relationship, paramRes);
            });
        }
    }

    /**
     * Catalogs data into a tuple consisting of a name, one or more values and an optional data type for the value.
     * @param name name
     * @param valueList value list
     * @param type type
     * @return discrete name/value/type tuple
     */
    private Resource catalogNameValueType(String name, List<String> valueList, String type) {
        // Each call creates a new blank resource, so two equal tuples are not shared.
        Resource resource = catalogModel.createResource();
        addNullableStringLiteralToModel(resource, AzureAdfKosTerms.nameValueTypeTupleName, name);
        valueList.forEach(value -> addNullableStringLiteralToModel(resource, AzureAdfKosTerms.nameValueTypeTupleValue, value));
        addNullableStringLiteralToModel(resource, AzureAdfKosTerms.nameValueTypeTupleType, type);
        return resource;
    }

    /**
     * Gets Azure Data Factory resource.
     * @param config config
     * @param dataFactoryId data factory ID
     * @param mintFactory mint factory
     * @return Azure Data Factory resource
     */
    @VisibleForTesting
    AzureDataFactory getAzureDataFactoryResource(AdfConfiguration config, String dataFactoryId, MintFactory mintFactory) {
        // Minted from the factory id alone, unlike the name-based get* helpers below.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AzureDataFactoryIriParameters dataFactoryIriParameters = AzureDataFactoryIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(dataFactoryId)
                .build();
        AzureDataFactoryMint dataFactoryMint = (AzureDataFactoryMint) mintFactory.getMintFor(AzureDataFactoryIriParameters.class);
        return generator.generateAzureDataFactory(dataFactoryIriParameters, dataFactoryMint);
    }

    /**
     * Gets ADF dataset resource.
     * @param catalogModel catalog model
     * @param config config
     * @param factoryInfo azure data factory information
     * @param datasetName dataset name
     * @param mintFactory mint factory
     * @return ADF dataset resource
     */
    @VisibleForTesting
    static AdfDataset getAdfDatasetResource(Model catalogModel, AdfConfiguration config,
                                            AbstractFactoryResource.AzureDataFactoryInfo factoryInfo,
                                            String datasetName, MintFactory mintFactory) {
        // The get*Resource helpers share one pattern. Each uses a generator over the given model,
        // IRI parameters built from context, subcontext and the id that the model type's
        // getResourceId builds from factory info and name, and the matching mint. Steps that pass
        // the same factory info and name therefore pass equal parameters.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AdfDatasetIriParameters datasetIriParameters = AdfDatasetIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(Dataset.getResourceId(factoryInfo, datasetName))
                .build();
        AdfDatasetMint datasetMint = (AdfDatasetMint) mintFactory.getMintFor(AdfDatasetIriParameters.class);
        return generator.generateAdfDataset(datasetIriParameters, datasetMint);
    }

    /**
     * Gets ADF linked service resource.
     * @param catalogModel catalog model
     * @param config config
     * @param factoryInfo azure data factory information
     * @param linkedServiceName linked service name
     * @param mintFactory mint factory
     * @return ADF linked service resource
     */
    @VisibleForTesting
    static AdfLinkedService getAdfLinkedServiceResource(Model catalogModel, AdfConfiguration config,
                                                        AbstractFactoryResource.AzureDataFactoryInfo factoryInfo,
                                                        String linkedServiceName, MintFactory mintFactory) {
        // Dataflow transformations, entity references and the integration-runtime update all reach
        // linked services by name through this helper.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AdfLinkedServiceIriParameters linkedServiceIriParameters = AdfLinkedServiceIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(LinkedService.getResourceId(factoryInfo, linkedServiceName))
                .build();
        AdfLinkedServiceMint linkedServiceMint = (AdfLinkedServiceMint) mintFactory.getMintFor(AdfLinkedServiceIriParameters.class);
        return generator.generateAdfLinkedService(linkedServiceIriParameters, linkedServiceMint);
    }

    /**
     * Get the ADF pipeline resource.
     * @param catalogModel catalog model
     * @param config config
     * @param factoryInfo data factory info
     * @param pipelineName pipeline name
     * @param mintFactory mint factory
     * @return ADF pipeline resource
     */
    @VisibleForTesting
    static AdfPipeline getAdfPipelineResource(Model catalogModel, AdfConfiguration config,
                                              AbstractFactoryResource.AzureDataFactoryInfo factoryInfo,
                                              String pipelineName, MintFactory mintFactory) {
        // Used both when cataloguing a pipeline and when a trigger refers to one by name.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AdfPipelineIriParameters pipelineIriParameters = AdfPipelineIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(Pipeline.getResourceId(factoryInfo, pipelineName))
                .build();
        AdfPipelineMint pipelineMint = (AdfPipelineMint) mintFactory.getMintFor(AdfPipelineIriParameters.class);
        return generator.generateAdfPipeline(pipelineIriParameters, pipelineMint);
    }

    /**
     * Get the ADF dataflow resource.
     * @param catalogModel catalog model
     * @param config config
     * @param factoryInfo data factory
     * @param dataflowName dataflow name
     * @param mintFactory mint factory
     * @return ADF dataflow resource
     */
    @VisibleForTesting
    static AdfDataflow getAdfDataflowResource(Model catalogModel, AdfConfiguration config,
                                              AbstractFactoryResource.AzureDataFactoryInfo factoryInfo,
                                              String dataflowName, MintFactory mintFactory) {
        // Used for dataflows themselves, for activities that run a dataflow, and for
        // transformations that use a flowlet.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AdfDataflowIriParameters dataflowIriParameters = AdfDataflowIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(Dataflow.getResourceId(factoryInfo, dataflowName))
                .build();
        AdfDataflowMint dataflowMint = (AdfDataflowMint) mintFactory.getMintFor(AdfDataflowIriParameters.class);
        return generator.generateAdfDataflow(dataflowIriParameters, dataflowMint);
    }

    /**
     * Get the Integration Runtime resource.
     * @param catalogModel the catalog model
     * @param config config
     * @param factoryInfo data factory
     * @param integrationRuntimeName integration runtime name
     * @param mintFactory mint factory
     * @return integration runtime resource
     */
    @VisibleForTesting
    static AdfIntegrationRuntime getIntegrationRuntimeResource(Model catalogModel, AdfConfiguration config,
                                                               AbstractFactoryResource.AzureDataFactoryInfo factoryInfo,
                                                               String integrationRuntimeName, MintFactory mintFactory) {
        // Used for references by name from activities, linked services and entity references.
        // catalogIntegrationRuntimes mints runtimes from their API id instead.
        AzureAdfKosTerms.StatefulGenerator generator = AzureAdfKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        AdfIntegrationRuntimeIriParameters integrationRuntimeIriParameters = AdfIntegrationRuntimeIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(IntegrationRuntime.getResourceId(factoryInfo, integrationRuntimeName))
                .build();
        AdfIntegrationRuntimeMint integrationRuntimeMint = (AdfIntegrationRuntimeMint) mintFactory.getMintFor(AdfIntegrationRuntimeIriParameters.class);
        return generator.generateAdfIntegrationRuntime(integrationRuntimeIriParameters, integrationRuntimeMint);
    }

    /**
     * Generate an ADF table.
     * @param config config
     * @param generator ADF stateful generator
     * @param datasetId dataset ID
     * @param schema schema
     * @param table table object
     * @param mintFactory mint factory
     * @return ADF table
     */
    private AdfTable generateAdfTable(AdfConfiguration config, AzureAdfKosTerms.StatefulGenerator generator,
                                      String datasetId, String schema, String table, MintFactory mintFactory) {
        // Tables are keyed by dataset id, schema and table name, alongside context and subcontext.
        AdfTableIriParameters tableIriParameters = AdfTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .datasetId(datasetId)
                .schema(schema)
                .table(table)
                .build();
        AdfTableMint tableMint = (AdfTableMint) mintFactory.getMintFor(AdfTableIriParameters.class);
        return generator.generateAdfTable(tableIriParameters, tableMint);
    }

    /**
     * Generates an ADF activity.
     * @param config config
     * @param generator ADF stateful generator
     * @param activityId activity ID
     * @param activityName activity name
     * @param mintFactory mint factory
     * @return ADF activity
     */
    private AdfActivity generateAdfActivity(AdfConfiguration config, AzureAdfKosTerms.StatefulGenerator generator,
                                            String activityId, String activityName, MintFactory mintFactory) {
        // The activityId argument goes into the pipelineId slot. Callers pass the pipeline id, and
        // the activity is keyed by it together with the activity name.
        AdfActivityIriParameters activityIriParameters = AdfActivityIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .pipelineId(activityId)
                .resourceName(activityName)
                .build();
        AdfActivityMint activityMint = (AdfActivityMint) mintFactory.getMintFor(AdfActivityIriParameters.class);
        return generator.generateAdfActivity(activityIriParameters, activityMint);
    }

    /**
     * Class to handle ADF resources.
     */
    @Data
    static class AdfResourceHandler {
        /**
         * Set by catalogDataFactory and read by every name-based resource lookup after that. It is
         * null until then.
         */
        private AbstractFactoryResource.AzureDataFactoryInfo azureDataFactoryInfo;
        /**
         * Keyed by linked service name. catalogAdfDataset works on a copy of these entries.
         */
        private final Map<String, AdfDatasetTableInfo> linkedServiceConnectionDetailMap;
        /**
         * Keyed by dataset name. It holds the primary entry from catalogAdfDataset plus one entry
         * per copy-activity usage, and finalizeSourceAndSinkDatasets and catalogAdfTableLineage
         * read it.
         */
        private final Map<String, List<AdfDatasetTableInfo>> datasetTableInfoListMap;

        /**
         * Creates an ADF resource handler.
         */
        public AdfResourceHandler() {
            // Both maps start empty and are filled during the harvest of a single factory.
            linkedServiceConnectionDetailMap = new HashMap<>();
            datasetTableInfoListMap = new HashMap<>();
        }
    }

    /**
     * Stores JDBC URL information.
     */
    private static final class JdbcUrlInfo {
        /**
         * Host text found after "//" in a connection string or domain, or null if nothing matched.
         */
        private String host;
        /**
         * Database parsed from "db=", or for domain-based connections, set from the dataset
         * details.
         */
        private String database;
    }
}
