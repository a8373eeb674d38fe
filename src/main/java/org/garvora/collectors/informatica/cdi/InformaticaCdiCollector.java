/*
 * Harvests metadata from an Informatica Cloud Data Integration account through InformaticaApi and
 * writes it as RDF resources into catalogModel, with optional lineage to database tables and
 * columns, S3 objects, Azure blobs and BigQuery tables. collectInformaticaDetails runs fixed
 * stages: runtime environments, secure agents, connections, assets (components, mapplets,
 * mappings, tasks, taskflows, workflows) and jobs. Every stage shares one Map<String, Resource>
 * keyed by idv3 and, where known, idv2. A later stage finds an earlier resource only through that
 * map, so a reference to something skipped or harvested later is not linked. Tasks are paired with
 * v2 models by a heuristic match, and the v2 detail records then drive lineage, chosen by the
 * group each connection's type falls into.
 */
package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSS3KosTerms;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.InformaticaCdiKosTerms.ConnectionTypeEnum;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3Object;
import org.garvora.azure.adls.AzureBlob;
import org.garvora.azure.adls.AzureBlobIriParameters;
import org.garvora.azure.adls.AzureBlobMint;
import org.garvora.azure.adls.AzureContainer;
import org.garvora.azure.adls.AzureContainerIriParameters;
import org.garvora.azure.adls.AzureContainerMint;
import org.garvora.azure.adls.AzureStorageAccount;
import org.garvora.azure.adls.AzureStorageAccountIriParameters;
import org.garvora.azure.adls.AzureStorageAccountMint;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryDatasetIriParameters;
import org.garvora.bigquery.BigqueryDatasetMint;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryProjectIriParameters;
import org.garvora.bigquery.BigqueryProjectMint;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.bigquery.common.BigQueryCollectorContextUtil;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReference;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReferenceList;
import org.garvora.collectors.informatica.cdi.api.model.connection.AWSS3ConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.AdlsGen1ConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.AdlsGen2ConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.BigQueryConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.ConnectionModel;
import org.garvora.collectors.informatica.cdi.api.model.connection.NetezzaConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.OdbcConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.PostgresConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.RedshiftConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.SalesforceMarketingCloudConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.SnowflakeConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.TeradataConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingDetails;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingModel;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetailsParameter;
import org.garvora.collectors.informatica.cdi.api.model.task.MaskingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.ReplicationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.SynchronizationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.TaskModel;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.informatica.cdi.Asset;
import org.garvora.informatica.cdi.AzureConnection;
import org.garvora.informatica.cdi.AzureConnectionIriParameters;
import org.garvora.informatica.cdi.AzureConnectionMint;
import org.garvora.informatica.cdi.BigqueryConnection;
import org.garvora.informatica.cdi.BigqueryConnectionIriParameters;
import org.garvora.informatica.cdi.BigqueryConnectionMint;
import org.garvora.informatica.cdi.Component;
import org.garvora.informatica.cdi.ComponentIriParameters;
import org.garvora.informatica.cdi.ComponentMint;
import org.garvora.informatica.cdi.Connection;
import org.garvora.informatica.cdi.ConnectionIriParameters;
import org.garvora.informatica.cdi.ConnectionMint;
import org.garvora.informatica.cdi.DataTransferTask;
import org.garvora.informatica.cdi.DataTransferTaskIriParameters;
import org.garvora.informatica.cdi.DataTransferTaskMint;
import org.garvora.informatica.cdi.DynamicMappingTaskIriParameters;
import org.garvora.informatica.cdi.DynamicMappingTaskMint;
import org.garvora.informatica.cdi.FlatFileConnection;
import org.garvora.informatica.cdi.FlatFileConnectionIriParameters;
import org.garvora.informatica.cdi.FlatFileConnectionMint;
import org.garvora.informatica.cdi.JdbcConnection;
import org.garvora.informatica.cdi.JdbcConnectionIriParameters;
import org.garvora.informatica.cdi.JdbcConnectionMint;
import org.garvora.informatica.cdi.JobIriParameters;
import org.garvora.informatica.cdi.JobMint;
import org.garvora.informatica.cdi.Mapping;
import org.garvora.informatica.cdi.MappingIriParameters;
import org.garvora.informatica.cdi.MappingMint;
import org.garvora.informatica.cdi.MappingTask;
import org.garvora.informatica.cdi.MappingTaskIriParameters;
import org.garvora.informatica.cdi.MappingTaskMint;
import org.garvora.informatica.cdi.Mapplet;
import org.garvora.informatica.cdi.MappletIriParameters;
import org.garvora.informatica.cdi.MappletMint;
import org.garvora.informatica.cdi.MaskingTask;
import org.garvora.informatica.cdi.MaskingTaskIriParameters;
import org.garvora.informatica.cdi.MaskingTaskMint;
import org.garvora.informatica.cdi.MassInjectionTaskIriParameters;
import org.garvora.informatica.cdi.MassInjectionTaskMint;
import org.garvora.informatica.cdi.OdbcConnection;
import org.garvora.informatica.cdi.OdbcConnectionIriParameters;
import org.garvora.informatica.cdi.OdbcConnectionMint;
import org.garvora.informatica.cdi.PowerCenterTaskIriParameters;
import org.garvora.informatica.cdi.PowerCenterTaskMint;
import org.garvora.informatica.cdi.ReplicationTask;
import org.garvora.informatica.cdi.ReplicationTaskIriParameters;
import org.garvora.informatica.cdi.ReplicationTaskMint;
import org.garvora.informatica.cdi.RuntimeEnvironmentIriParameters;
import org.garvora.informatica.cdi.RuntimeEnvironmentMint;
import org.garvora.informatica.cdi.S3Connection;
import org.garvora.informatica.cdi.S3ConnectionIriParameters;
import org.garvora.informatica.cdi.S3ConnectionMint;
import org.garvora.informatica.cdi.SavedQueryIriParameters;
import org.garvora.informatica.cdi.SavedQueryMint;
import org.garvora.informatica.cdi.SecureAgentIriParameters;
import org.garvora.informatica.cdi.SecureAgentMint;
import org.garvora.informatica.cdi.SharedSequenceIriParameters;
import org.garvora.informatica.cdi.SharedSequenceMint;
import org.garvora.informatica.cdi.SynchronizationTask;
import org.garvora.informatica.cdi.SynchronizationTaskIriParameters;
import org.garvora.informatica.cdi.SynchronizationTaskMint;
import org.garvora.informatica.cdi.Task;
import org.garvora.informatica.cdi.TaskIriParameters;
import org.garvora.informatica.cdi.TaskMint;
import org.garvora.informatica.cdi.Taskflow;
import org.garvora.informatica.cdi.TaskflowIriParameters;
import org.garvora.informatica.cdi.TaskflowMint;
import org.garvora.informatica.cdi.UserDefinedFunctionIriParameters;
import org.garvora.informatica.cdi.UserDefinedFunctionMint;
import org.garvora.informatica.cdi.WorkflowIriParameters;
import org.garvora.informatica.cdi.WorkflowMint;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static org.apache.commons.lang3.StringUtils.isBlank;
import static org.garvora.InformaticaCdiKosTerms.hasConnectionType;
import static org.garvora.KosTerms.statefulGenerator;

/**
 * This class implements a KOS collector to harvest from Informatica Cloud Data Integration service.
 *
 * <p>
 * Harvests CDI assets into catalogModel as RDF resources. The shared resourceMap is keyed by asset
 * id, and later steps can only link to resources earlier steps have put there.
 *
 * <p>
 * Turns Informatica CDI tasks into model resources, links them to their connections and runtime
 * environments, and optionally adds source lineage.
 *
 * <p>
 * Builds lineage between Informatica CDI tasks and the database columns, tables, schemas and
 * databases they read and write. Only connections in group 2 produce database lineage.
 */
@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {
    /**
     * Same text that getCollectorName returns.
     */
    public static final String COLLECTOR_NAME = "InformaticaCDI";

    // Connection type groups
    private static final int CONNECTION_AZURE_GROUP = 4;
    /**
     * Group numbers produced by getConnectionGroup. The lineage switches compare against the
     * literals 1 to 4 rather than these names, so the two must stay in step.
     */
    private static final int CONNECTION_BIG_QUERY_GROUP = 3;
    private static final int CONNECTION_JDBC_GROUP = 2;
    private static final int CONNECTION_AWS_GROUP = 1;
    private static final int CONNECTION_UNKNOWN_GROUP = 0;

    // Informatica assets dependency names
    private static final String REF_SAAS_CONNECTION = "SAAS_CONNECTION";
    /**
     * Document type strings that the asset references API reports. The reference filters below
     * compare against equal string literals, so changing a value here alone does not change
     * filtering.
     */
    private static final String REF_SAAS_RUNTIME_ENVIRONMENT = "SAAS_RUNTIME_ENVIRONMENT";
    private static final String REF_MAPPING = "MAPPING";
    private static final String REF_SAAS_SAVED_QUERY = "SAAS_SAVED_QUERY";
    private static final String REF_SEQUENCE_GEN = "SEQUENCE_GEN";
    private static final String REF_USED_DEFINED_FUNC = "UDF";
    private static final String REF_MAPPLET = "DMAPPLET";

    /**
     * The model goes to the base collector, which supplies the catalogModel that every harvest
     * step writes into.
     */
    public InformaticaCdiCollector(@NonNull Model model) {
        super(model);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers prefixes for this collector's own terms and for the S3, ADLS and BigQuery
        // vocabularies, because lineage writes resources from all of them into the same model.
        setNamespacePrefixes(InformaticaCdiKosTerms.CANONICAL_NS_MAP,
                AWSS3KosTerms.CANONICAL_NS_MAP,
                AzureAdlsKosTerms.CANONICAL_NS_MAP,
                BigQueryKosTerms.CANONICAL_NS_MAP
        );
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads the collector's ontology individuals from a Turtle resource bundled under this
        // file name.
        return getCollectorOntologyIndividualsInFile("informatica-cdi-collector-ontology-individuals.ttl");
    }

    @Override
    public KosDryRunResult dryRun(InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        // Checks connectivity only: it logs in, reports the base API URL and lists the secure
        // agent names, and writes nothing to a model. Events go to a Logback-backed reporter
        // because a dry run has no run-scoped reporter.
        var eventReporter = LogbackEventReporter.forSource(getClass());
        var api = new InformaticaApi(config.getUrl(), config.getUserName(), config.getPassword(), eventReporter);
        try {
            api.startup();
            eventReporter.reportStatusUpdateInfo("Successfully authorized and received base API URL: " + api.getBaseApiUrl());
            var secureAgents = api.getSecureAgents();
            eventReporter.reportStatusUpdateInfo("Total secure agents: %s, list: %s".formatted(
                    secureAgents.size(),
                    secureAgents.stream().flatMap(user -> Stream.of(user.getName())).toList()));
            // No KosDryRunResult is built; success is signalled by returning without an exception.
            return null;
        } catch (Exception e) {
            // Any failure, including the login, is rethrown as a CollectorException that carries
            // only the message text. The original exception is not passed on as a cause.
            throw new CollectorException("Dry run failed. " + e.getMessage());
        }
    }

    @Override
    protected void collectDetail(InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Starting to harvest Informatica Cloud Integration service resources");

        // startup performs the login, which every later fetch depends on, so it must run before
        // the harvest.
        var api = new InformaticaApi(config.getUrl(), config.getUserName(), config.getPassword(), getEventReporter());
        api.startup();

        // The id-to-resource index is created fresh here and lives only for this one harvest.
        collectInformaticaDetails(config, api, new HashMap<>(), mintFactory);
    }

    @VisibleForTesting
    protected void collectInformaticaDetails(InformaticaCdiCollectorConfig config, InformaticaApi api, Map<String, Resource> resourceMap,
                                             MintFactory mintFactory) {
        // The order matters because each stage reads resourceMap entries put there by earlier
        // stages. Secure agents look up their agent group, connections look up their runtime
        // environment, assets look up their connections, and jobs look up the assets and runtime
        // environments they ran on.
        harvestRuntimeEnvironments(api, config, resourceMap, mintFactory);
        harvestSecureAgents(api, config, resourceMap, mintFactory);
        harvestConnections(api, config, resourceMap, mintFactory);
        harvestAssets(api, config, resourceMap, mintFactory);
        harvestJobs(api, config, resourceMap, mintFactory);
    }

    /*
     * Harvest all runtime environments.
     */
    @VisibleForTesting
    protected void harvestRuntimeEnvironments(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap,
                                              MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting runtime environments");
        // Each harvest method builds its own generator over catalogModel, using the configured IRI
        // base.
        var generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Use idv3 for the runtime environment ID
        api.getRuntimeEnvironments().forEach(runtimeEnvironment -> {
            // Entries without an idv3 are reported and skipped, because idv3 becomes the IRI id,
            // the localId and the main map key.
            var id = runtimeEnvironment.getIdv3();
            if (StringUtils.isNotBlank(id)) {
                var environmentIriParameters = RuntimeEnvironmentIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .id(id)
                        .build();
                var runtimeEnvironmentMint = (RuntimeEnvironmentMint) mintFactory.getMintFor(RuntimeEnvironmentIriParameters.class);
                var runtimeEnvironmentResource = generator.generateRuntimeEnvironment(environmentIriParameters, runtimeEnvironmentMint);
                runtimeEnvironmentResource
                        .idv2(runtimeEnvironment.getIdv2())
                        .idv3(id)
                        .localId(id)
                        .title(runtimeEnvironment.getName())
                        .createdBy(getInformaticaAgentResource(runtimeEnvironment.getCreatedBy()))
                        .lastModifiedBy(getInformaticaAgentResource(runtimeEnvironment.getUpdatedBy()))
                        .description(runtimeEnvironment.getDescription());
                // Catalog linking happens only when both the catalog and collector resources are
                // set. The timestamps below are written either way.
                validateAddToCatalog(runtimeEnvironmentResource);
                // A missing or unparseable time reaches the helper as null through
                // getNullableZonedDateTime.
                addNullableZonedDateTimeLiteralToModel(runtimeEnvironmentResource.getWrappedResource(), KosTerms.lastModified, getNullableZonedDateTime(runtimeEnvironment.getUpdateTime()));
                addNullableZonedDateTimeLiteralToModel(runtimeEnvironmentResource.getWrappedResource(), KosTerms.created, getNullableZonedDateTime(runtimeEnvironment.getCreateTime()));
                // Map both idv2 and idv3 to the resource for later lookups.
                resourceMap.put(runtimeEnvironment.getIdv2(), runtimeEnvironmentResource.getWrappedResource());
                // Registered under both idv2 and idv3, so a later lookup by either form reaches
                // this resource; examples are a secure agent's group id and a connection's runtime
                // environment id.
                resourceMap.put(id, runtimeEnvironmentResource.getWrappedResource());
            } else {
                getEventReporter().reportWarning("Runtime environment with name "
                        + runtimeEnvironment.getName()
                        + " is missing required information, skipping.");
            }
        });
    }

    /*
     * Harvest all secure agents.
     */
    @VisibleForTesting
    protected void harvestSecureAgents(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap,
                                       MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting secure agents");
        var generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Use idv3 for the ID
        api.getSecureAgents().forEach(secureAgent -> {
            // Same idv3 rule as for runtime environments. Secure agents are never put into
            // resourceMap, so no later stage can link to them.
            var id = secureAgent.getIdv3();
            if (StringUtils.isNotBlank(id)) {
                var secureAgentIriParameters = SecureAgentIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .id(id)
                        .build();
                var secureAgentMint = (SecureAgentMint) mintFactory.getMintFor(SecureAgentIriParameters.class);
                var secureAgentResource = generator.generateSecureAgent(secureAgentIriParameters, secureAgentMint);
                secureAgentResource
                        .platform(secureAgent.getPlatform())
                        .agentHost(secureAgent.getAgentHost())
                        .agentVersion(secureAgent.getAgentVersion())
                        .idv2(secureAgent.getIdv2())
                        .idv3(id)
                        .localId(id)
                        .title(secureAgent.getName())
                        .createdBy(getInformaticaAgentResource(secureAgent.getCreatedBy()))
                        .lastModifiedBy(getInformaticaAgentResource(secureAgent.getUpdatedBy()))
                        .description(secureAgent.getDescription());
                validateAddToCatalog(secureAgentResource);
                addNullableZonedDateTimeLiteralToModel(secureAgentResource.getWrappedResource(), KosTerms.lastModified, getNullableZonedDateTime(secureAgent.getUpdateTime()));
                addNullableZonedDateTimeLiteralToModel(secureAgentResource.getWrappedResource(), KosTerms.created, getNullableZonedDateTime(secureAgent.getCreateTime()));
                // The agent group id resolves only if it equals one of the ids that
                // harvestRuntimeEnvironments registered. Otherwise the lookup yields null.
                addNullableResourceToModel(secureAgentResource.getWrappedResource(), PROV.actedOnBehalfOf, resourceMap.get(secureAgent.getAgentGroupId()));
            } else {
                getEventReporter().reportWarning("Secure agent with name "
                        + secureAgent.getName()
                        + " is missing required information, skipping.");
            }
        });
    }

    /*
     * Harvest all jobs.
     */
    @VisibleForTesting
    protected void harvestJobs(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap,
                               MintFactory mintFactory) {
        // A maxJobs of zero turns job harvesting off; any other value is passed straight to
        // getJobs.
        if (config.getMaxJobs() == 0) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Skipping harvesting jobs");
        } else {
            getEventReporter().reportStatusUpdateInfo("Harvesting jobs");
            var generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

            // Jobs have no blank-id check: job.getId() is used directly as the IRI id and the
            // localId.
            api.getJobs(config.getMaxJobs()).forEach(job -> {
                var jobIriParameters = JobIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .id(job.getId())
                        .build();
                var jobMint = (JobMint) mintFactory.getMintFor(JobIriParameters.class);

                var jobResource = generator.generateJob(jobIriParameters, jobMint);
                // The title joins the object name and the run id with a dash; for example, object
                // m_load with run 7 gives m_load-7.
                jobResource
                        .successSourceRows(job.getSuccessSourceRows())
                        .failedSourceRows(job.getFailedSourceRows())
                        .successTargetRows(job.getSuccessTargetRows())
                        .failedTargetRows(job.getFailedTargetRows())
                        .jobState(job.getState())
                        .errorMessage(job.getErrorMsg())
                        .localId(job.getId())
                        .title(job.getObjectName() + "-" + job.getRunId());
                validateAddToCatalog(jobResource);
                addNullableZonedDateTimeLiteralToModel(jobResource.getWrappedResource(),
                        PROV.startedAtTime, getNullableZonedDateTime(job.getStartTime()));
                addNullableZonedDateTimeLiteralToModel(jobResource.getWrappedResource(),
                        PROV.endedAtTime, getNullableZonedDateTime(job.getEndTime()));
                addNullableResourceToModel(jobResource.getWrappedResource(),
                        PROV.wasStartedBy, getInformaticaAgentResource(job.getStartedBy()));
                // Only the first job entry is used. The asset id prefers the entry's task UUID and
                // falls back to the job's object id. Either id resolves only if an asset was
                // registered under it earlier.
                if (job.getJobEntries() != null) {
                    // Associate the job with the asset of its first entry (task UUID, else the job's object) and its runtime environment.
                    job.getJobEntries().stream().findFirst().ifPresent(jobEntry -> {
                        String assetId = null;
                        if (jobEntry.getAttributes() != null) {
                            assetId = jobEntry.getAttributes().getTaskUuid();
                        }
                        if (assetId == null) {
                            assetId = job.getObjectId();
                        }
                        addNullableResourceToModel(jobResource.getWrappedResource(),
                                PROV.wasAssociatedWith, resourceMap.get(assetId));
                        addNullableResourceToModel(jobResource.getWrappedResource(),
                                PROV.wasAssociatedWith, resourceMap.get(jobEntry.getRuntimeEnvironmentId()));
                    });
                }
            });
        }
    }

  @VisibleForTesting
  protected void harvestConnections(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
    getEventReporter().reportStatusUpdateInfo("Harvesting connections");
    // Builds one connection resource per API connection, typed by instanceDisplayName. The chosen
    // branch decides which properties are filled. Through hasConnectionType, it also decides which
    // lineage group the connection later falls into.
    final InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
    api.getConnections().forEach(connectionModel -> {
      String idv3 = connectionModel.getIdv3();
      String instanceDisplayName = connectionModel.getInstanceDisplayName();
      // Both values are required: idv3 keys the IRI and the map, and the display type picks the
      // switch branch.
      if (StringUtils.isBlank(idv3) || StringUtils.isBlank(instanceDisplayName)) {
        getEventReporter().reportWarning("Connection with name " + connectionModel.getName() + " is missing required information, skipping.");
        return;
      }
      // A generic connection is generated first so that the default branch has a resource to tag.
      // Each named branch replaces it with its own typed resource under the same idv3.
      Connection connectionResource = generateConnection(generator, config, idv3, mintFactory);
      switch(instanceDisplayName) {
        case "CSVFile":
          // Flat-file connections store the model's database field as their directory.
          FlatFileConnectionIriParameters flatFileConnectionIriParameters = FlatFileConnectionIriParameters.builder()
            .context(config.getContext())
            .subcontext(config.getSubContext())
            .id(idv3)
            .build();
          FlatFileConnectionMint flatFileConnectionMint = (FlatFileConnectionMint) mintFactory.getMintFor(FlatFileConnectionIriParameters.class);
          connectionResource = generator.generateFlatFileConnection(flatFileConnectionIriParameters, flatFileConnectionMint);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.FLAT_FILE_CONNECTION_TYPE);
          ((FlatFileConnection) connectionResource)
            .codePage(connectionModel.getCodepage())
            .directory(connectionModel.getDatabase())
            .dateFormat(connectionModel.getDateFormat());
          break;
        case "Oracle":
          // Oracle, SQL Server and MySQL take host, port, database, schema and user straight from
          // the list model through addCommonJdbcConnectionProperty, without a details call.
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ORACLE_CONNECTION_TYPE);
          addCommonJdbcConnectionProperty((JdbcConnection) connectionResource, connectionModel);
          break;
        case "SqlServer":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.MSSQL_CONNECTION_TYPE);
          addCommonJdbcConnectionProperty((JdbcConnection) connectionResource, connectionModel);
          break;
        case "Netezza":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.NETEZZA_CONNECTION_TYPE);
          // The detailed types make one extra details call keyed by idv2 and name. A null response
          // or null params leaves only the common properties that are set after the switch.
          final NetezzaConnectionDetails netezzaConnectionDetails = api.getConnectionDetails(NetezzaConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (netezzaConnectionDetails != null) {
            final NetezzaConnectionDetails.NetezzaConnectionParams netezzaConnectionParams = netezzaConnectionDetails.getConnectionParams();
            if (netezzaConnectionParams != null) {
              ((JdbcConnection) connectionResource).
                  host(netezzaConnectionParams.getServerName())
                  .port(Integer.valueOf(netezzaConnectionParams.getPort()))
                  .database(netezzaConnectionParams.getDatabase())
                  .schema(netezzaConnectionParams.getSchemaName())
                  .dbUserName(netezzaConnectionParams.getUsername());
            }
          }
          break;
        case "Amazon Redshift v2":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.REDSHIFT_CONNECTION_TYPE);
          // Redshift details carry only a JDBC URL. parseRedshiftJdbcUrl extracts host, port and
          // database from it, and the raw URL is kept as well.
          final RedshiftConnectionDetails redshiftConnectionDetails = api.getConnectionDetails(RedshiftConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (redshiftConnectionDetails != null) {
            final RedshiftConnectionDetails.RedshiftConnectionParams redshiftConnectionParams = redshiftConnectionDetails.getConnectionParams();
            if (redshiftConnectionParams != null) {
              parseRedshiftJdbcUrl((JdbcConnection) connectionResource, redshiftConnectionParams.getJdbcUrl());
              ((JdbcConnection) connectionResource)
                  .dbUserName(redshiftConnectionParams.getUsername())
                  .jdbcUrl(redshiftConnectionParams.getJdbcUrl());
            }
          }
          break;
        case "Teradata":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.TERADATA_CONNECTION_TYPE);
          // Teradata sets no port, so the location builder later receives a host with a null port.
          final TeradataConnectionDetails teradataConnectionDetails = api.getConnectionDetails(TeradataConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (teradataConnectionDetails != null) {
            final TeradataConnectionDetails.TeradataConnectionParams teradataConnectionParams = teradataConnectionDetails.getConnectionParams();
            if (teradataConnectionParams != null) {
              ((JdbcConnection) connectionResource)
                .host(teradataConnectionParams.getServerName())
                .database(teradataConnectionParams.getDatabase())
                      .dbUserName(teradataConnectionParams.getUsername());
            }
          }
          break;
        case "MySQL":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.MYSQL_CONNECTION_TYPE);
          addCommonJdbcConnectionProperty((JdbcConnection) connectionResource, connectionModel);
          break;
        case "PostgreSQL":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.POSTGRES_CONNECTION_TYPE);
          // Postgres takes the user name from the list model, not from the details params.
          final PostgresConnectionDetails postgresConnectionDetails = api.getConnectionDetails(PostgresConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (postgresConnectionDetails != null && postgresConnectionDetails.getConnectionParams() != null) {
            final PostgresConnectionDetails.PostgresConnectionParams params = postgresConnectionDetails.getConnectionParams();
            ((JdbcConnection) connectionResource)
                .database(params.getDatabase())
                .schema(params.getSchema())
                .host(params.getHostName())
                .port(Integer.valueOf(params.getPort()))
                .dbUserName(connectionModel.getUsername())
                .authenticationType(params.getAuthenticationType());
          }

          break;
        case "Snowflake Data Cloud":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.SNOWFLAKE_CONNECTION_TYPE);
          // The Snowflake host is the account name plus the fixed Snowflake domain suffix, with
          // port 443. This gives lineage a database location. The warehouse value is stored as
          // serviceUrl.
          final SnowflakeConnectionDetails snowflakeConnectionDetails = api.getConnectionDetails(SnowflakeConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (snowflakeConnectionDetails != null) {
            final SnowflakeConnectionDetails.SnowflakeConnectionParams snowflakeConnectionParams = snowflakeConnectionDetails.getConnectionParams();
            if (snowflakeConnectionParams != null) {
              ((JdbcConnection) connectionResource)
                  .host(snowflakeConnectionParams.getAccount() + ".snowflakecomputing.com")
                  .port(Integer.valueOf(443))
                  .accountName(snowflakeConnectionParams.getAccount())
                  .accountUserName(snowflakeConnectionParams.getUsername())
                  .serviceUrl(snowflakeConnectionParams.getWarehouse());
            }
          }
          else {
            log.debug("Snowflake connectionResource resource or model is null");
          }
          break;
        case "Amazon S3 v2":
          S3ConnectionIriParameters s3ConnectionIriParameters = S3ConnectionIriParameters.builder()
                  .context(config.getContext())
                  .subcontext(config.getSubContext())
                  .id(idv3)
                  .build();
          S3ConnectionMint s3ConnectionMint = (S3ConnectionMint) mintFactory.getMintFor(S3ConnectionIriParameters.class);
          // S3, BigQuery, flat-file and ODBC connections build their own typed IRI parameters
          // inline instead of through a helper.
          connectionResource = generator.generateS3Connection(s3ConnectionIriParameters, s3ConnectionMint);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.AWS_S3_CONNECTION_TYPE);
          // The details' folder path is stored as bucketName.
          // buildMappingTaskAwsTargetsRelationship later prefixes new target objects with it.
          final AWSS3ConnectionDetails awss3ConnectionDetails = api.getConnectionDetails(AWSS3ConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (awss3ConnectionDetails != null) {
            final AWSS3ConnectionDetails.AWSS3ConnectionParams awss3ConnectionParams = awss3ConnectionDetails.getConnectionParams();
            if (awss3ConnectionParams != null) {
              ((S3Connection) connectionResource)
                      .bucketName(awss3ConnectionParams.getFolderPath())
                      .iamRoleArn(awss3ConnectionParams.getIamRoleARN())
                      .s3AccountType(awss3ConnectionParams.getS3AccountType())
                      .awsRegionName(awss3ConnectionParams.getRegionName());
            }
          }
          break;
        case "Google BigQuery V2":
          BigqueryConnectionIriParameters bigqueryConnectionIriParameters = BigqueryConnectionIriParameters.builder()
                  .context(config.getContext())
                  .subcontext(config.getSubContext())
                  .id(idv3)
                  .build();
          BigqueryConnectionMint bigqueryConnectionMint = (BigqueryConnectionMint) mintFactory.getMintFor(BigqueryConnectionIriParameters.class);
          // The projectId set here is what getBiqQueryProject reads. Without it, no BigQuery
          // relationship is built for this connection.
          connectionResource = generator.generateBigqueryConnection(bigqueryConnectionIriParameters, bigqueryConnectionMint);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.BIGQUERY_CONNECTION_TYPE);
          final BigQueryConnectionDetails bigQueryConnectionDetails = api.getConnectionDetails(BigQueryConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (bigQueryConnectionDetails != null) {
            final BigQueryConnectionDetails.BigQueryConnectionParams bigQueryConnectionParams = bigQueryConnectionDetails.getConnectionParams();
            if (bigQueryConnectionParams != null) {
              ((BigqueryConnection) connectionResource)
                      .projectId(bigQueryConnectionParams.getProjectId())
                      .datasetName(bigQueryConnectionParams.getDatasetNameForCustomQuery())
                      .authenticationType(bigQueryConnectionParams.getClientAuthentication());
            }
          }
          break;
        case "Salesforce":
          // The Salesforce branch regenerates a plain connection, so its IRI type is the generic
          // one. Only the type term and the account fields differ.
          connectionResource = generateConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.SALESFORCE_CONNECTION_TYPE);
          connectionResource
                  .accountUserName(connectionModel.getUsername())
                  .serviceUrl(connectionModel.getServiceUrl());
          break;
        case "Salesforce Marketing Cloud":
          connectionResource = generateConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.SALESFORCE_MARKETING_CLOUD_CONNECTION_TYPE);
          final SalesforceMarketingCloudConnectionDetails salesforceMarketingCloudConnectionDetails = api.getConnectionDetails(SalesforceMarketingCloudConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (salesforceMarketingCloudConnectionDetails != null) {
            final SalesforceMarketingCloudConnectionDetails.SalesforceMarketingConnectionParams salesforceMarketingConnectionParams = salesforceMarketingCloudConnectionDetails.getConnectionParams();
            if (salesforceMarketingConnectionParams != null) {
              connectionResource
                      .accountName(salesforceMarketingConnectionParams.getClientId())
                      .accountUserName(salesforceMarketingConnectionParams.getUsername())
                      .serviceUrl(salesforceMarketingConnectionParams.getCloudUrl());
            }
          }
          break;
        case "Microsoft Azure Data Lake Storage Gen1 V3":
          // ADLS Gen1 and Gen2 both become Azure connections, and the accountName set here is
          // required by the Azure lineage builders. getConnectionGroup lists only the Gen2 type,
          // so Gen1 connections get group 0 and no lineage.
          connectionResource = generateAzureConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ADLS_GEN1_CONNECTION_TYPE);
          final AdlsGen1ConnectionDetails adlsGen1ConnectionDetails = api.getConnectionDetails(AdlsGen1ConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (adlsGen1ConnectionDetails != null) {
            final AdlsGen1ConnectionDetails.AdlsGen1ConnectionParams params = adlsGen1ConnectionDetails.getConnectionParams();
            if (params != null) {
              connectionResource
                      .accountName(params.getAdlsAccountName())
                      .clientId(params.getClientId())
                      .serviceUrl(params.getAuthEndpoint());
            }
          }
          break;
        case "Microsoft Azure Data Lake Storage Gen2":
          connectionResource = generateAzureConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ADLS_GEN2_CONNECTION_TYPE);
          final AdlsGen2ConnectionDetails adlsGen2ConnectionDetails = api.getConnectionDetails(AdlsGen2ConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (adlsGen2ConnectionDetails != null) {
            final AdlsGen2ConnectionDetails.AdlsGen2ConnectionParams params = adlsGen2ConnectionDetails.getConnectionParams();
            if (params != null) {
                ((AzureConnection)connectionResource)
                        .fileSystemName(params.getFileSystemName())
                        .tenantId(params.getTenantId())
                        .accountName(params.getAccountName())
                        .clientId(params.getClientId())
                        .serviceUrl(params.getEndPointSuffix())
                        .authenticationType(params.getAuthenticationType());
            }
          }
          break;
        case "ODBC":
          OdbcConnectionIriParameters odbcConnectionIriParameters = OdbcConnectionIriParameters.builder()
                  .context(config.getContext())
                  .subcontext(config.getSubContext())
                  .id(idv3)
                  .build();
          OdbcConnectionMint odbcConnectionMint = (OdbcConnectionMint) mintFactory.getMintFor(OdbcConnectionIriParameters.class);
          connectionResource = generator.generateOdbcConnection(odbcConnectionIriParameters, odbcConnectionMint);

          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ODBC_CONNECTION_TYPE);
          final OdbcConnectionDetails odbcConnectionDetails = api.getConnectionDetails(OdbcConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          // ODBC database, schema and user come from the list model but are written only when the
          // details call returned something. The ODBC subtype also needs the params.
          if (odbcConnectionDetails != null) {
            ((OdbcConnection) connectionResource)
                    .database(connectionModel.getDatabase())
                    .schema(connectionModel.getSchema())
                    .dbUserName(connectionModel.getUsername());

          final OdbcConnectionDetails.OdbcConnectionParams odbcConnectionParams = odbcConnectionDetails.getConnectionParams();
            if (odbcConnectionParams != null) {
              ((OdbcConnection) connectionResource).odbcSubtype(odbcConnectionParams.getOdbcSubtype());
            }
          }
          break;
        default:
          // Unknown display types keep the generic connection, are tagged unsupported, and get
          // only base information.
          getEventReporter().reportInfo("Connection type '" + instanceDisplayName +  "' isn't supported for connection name '" + connectionModel.getName() + "'. Base information will be harvested only.");
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.UNSUPPORTED_CONNECTION_TYPE);
          break;
      }
      // Common properties are set after the switch so that every branch, the default included,
      // receives ids, title, creators, modifier and description.
      connectionResource
        .informaticaType(connectionModel.getType())
        .informaticaSubType(connectionModel.getSubType())
        .idv2(connectionModel.getIdv2())
        .idv3(idv3)
        .localId(idv3)
        .title(connectionModel.getName())
        .createdBy(getInformaticaAgentResource(connectionModel.getCreatedBy()))
        .lastModifiedBy(getInformaticaAgentResource(connectionModel.getUpdatedBy()))
        .description(connectionModel.getDescription());
      validateAddToCatalog(connectionResource);
      // The runtime environment link resolves through the idv2 or idv3 keys put by
      // harvestRuntimeEnvironments.
      addNullableResourceToModel(connectionResource.getWrappedResource(),
        InformaticaCdiKosTerms.usesRuntimeEnvironment,
        resourceMap.get(connectionModel.getRuntimeEnvironmentId()));
      addNullableZonedDateTimeLiteralToModel(connectionResource.getWrappedResource(),
        KosTerms.lastModified, getNullableZonedDateTime(connectionModel.getUpdateTime()));
      addNullableZonedDateTimeLiteralToModel(connectionResource.getWrappedResource(),
        KosTerms.created, getNullableZonedDateTime(connectionModel.getCreateTime()));
      // Registered under both ids, so lookups by either form resolve, for example asset references
      // by idv3 or task detail connection ids.
      resourceMap.put(idv3, connectionResource.getWrappedResource());
      resourceMap.put(connectionModel.getIdv2(), connectionResource.getWrappedResource());
    });
  }

  private void harvestAssets(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
    // Components and mapplets come first because mappings link to them. Mappings precede tasks
    // because task details point at mappings. Tasks precede taskflows because taskflows link to
    // tasks that are already harvested.
    harvestComponents(api, config, resourceMap, mintFactory);
    harvestMapplets(api, config, resourceMap, mintFactory);
    harvestMappings(api, config, resourceMap, mintFactory);
    harvestTasks(api, config, resourceMap, mintFactory);
    harvestTaskflows(api, config, resourceMap, mintFactory);
    harvestWorkflows(api, config, resourceMap, mintFactory);
  }

  @VisibleForTesting
  protected void harvestWorkflows(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
    getEventReporter().reportStatusUpdateInfo("Harvesting workflows");
    final InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

    WorkflowIriParameters workflowIriParameters;
    WorkflowMint workflowMint;
    Asset workflowResource;

    // Workflows get only base asset data; an asset without an idv3 is reported and skipped.
    for (AssetModel workflowAsset: api.getWorkflows()) {
      String idv3 = workflowAsset.getIdv3();
      if (StringUtils.isNotBlank(idv3)) {
        workflowIriParameters = WorkflowIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(idv3)
                .build();
        workflowMint = (WorkflowMint) mintFactory.getMintFor(WorkflowIriParameters.class);
        workflowResource = generator.generateWorkflow(workflowIriParameters, workflowMint);
        addAssetToCatalog(config, workflowAsset, workflowResource, resourceMap, mintFactory);
      } else {
        getEventReporter().reportWarning("Workflow with name " + workflowAsset.getPath() + " is missing required information, skipping.");
      }
    }

  }

    @VisibleForTesting
    protected void harvestTaskflows(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting taskflows");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Taskflows link only to tasks harvested before them. The references call uses the
        // taskflow's idv3 with relation uses.
        for (AssetModel taskFlowAsset : api.getTaskflows()) {
            String idv3 = taskFlowAsset.getIdv3();
            if (StringUtils.isNotBlank(idv3)) {
                TaskflowIriParameters taskflowIriParameters = TaskflowIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .id(idv3)
                        .build();
                TaskflowMint taskflowMint = mintFactory.getMintFor(TaskflowIriParameters.class);

                Taskflow taskFlowResource = generator.generateTaskflow(taskflowIriParameters, taskflowMint);

                AssetReferenceList assetReferences = api.getAssetReferences(taskFlowAsset.getIdv3(), "uses");
                if (assetReferences != null) {
                    List<AssetReference> references = assetReferences.getReferences();
                    List<String> usedAssetsList = references.stream().map(AssetReference::getIdv3).toList();

                    // get all used resources whose type is one of getTaskTypesForTaskflow()
                    List<Resource> taskTypesForTaskFlow = getTaskTypesForTaskflow();
                    // Keeps map entries whose key is one of the referenced idv3 values and whose
                    // resource is typed with one of the getTaskTypesForTaskflow types. A task of
                    // any other type is not linked.
                    List<Resource> usedTasksResources = resourceMap.entrySet().stream()
                            .filter(entry -> usedAssetsList.contains(entry.getKey()))
                            .filter(entry -> taskTypesForTaskFlow.stream().anyMatch(task -> entry.getValue().hasProperty(RDF.type, task)))
                            .map(Map.Entry::getValue)
                            .toList();

                    usedTasksResources.forEach(taskResource -> addNullableResourceToModel(taskFlowResource.getWrappedResource(), InformaticaCdiKosTerms.usesTaskflowTask, taskResource));
                }
                else {
                    log.debug("TaskFlow asset references are null");
                }

                // The taskflow itself is cataloged and registered only after its task links are
                // written.
                addAssetToCatalog(config, taskFlowAsset, taskFlowResource, resourceMap, mintFactory);
            }
            else {
                getEventReporter().reportWarning("Taskflow with name " + taskFlowAsset.getPath() + " is missing id v3 information, skipping.");
            }
        }
    }

    @VisibleForTesting
    protected void harvestMappings(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting mappings");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Holds the v2 mapping models keyed by idv2. A model's path starts null and is set once a
        // v3 asset claims it, which keeps the model from being matched twice.
        Map<String, MappingModel> mappingModelMap = new HashMap<>();
        api.getMappings().forEach(mappingModel -> {
            mappingModelMap.put(mappingModel.getIdv2(), mappingModel);
        });

        api.getMappingAssets().forEach(mappingAsset -> {
            MappingIriParameters mappingIriParameters = MappingIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .id(mappingAsset.getIdv3())
                    .build();
            MappingMint mappingMint = mintFactory.getMintFor(MappingIriParameters.class);

            Mapping mappingResource = generator.generateMapping(mappingIriParameters, mappingMint);

            // A v3 asset matches a v2 model when the descriptions are equal (two nulls count as
            // equal), the model is unclaimed, the asset path ends with the model name, and
            // updatedBy is equal. Because the name test is a suffix test, path Proj/m_orders
            // matches a model named orders as well as m_orders. The first hit follows HashMap
            // iteration order.
            mappingModelMap.entrySet().stream()
                    .filter(entry -> StringUtils.equals(mappingAsset.getDescription(), entry.getValue().getDescription()) &&
                            entry.getValue().getPath() == null &&
                            StringUtils.endsWith(mappingAsset.getPath(), entry.getValue().getName()) &&
                            mappingAsset.getUpdatedBy().equals(entry.getValue().getUpdatedBy()))
                    .findFirst()
                    .ifPresentOrElse(task -> {
                                String idv2 = task.getKey();
                                String idv3 = mappingAsset.getIdv3();

                                mappingResource.idv2(idv2);
                                mappingResource.path(mappingAsset.getPath());
                                // setting the path marks the model as linked, so it is not matched again
                                mappingModelMap.get(idv2).setPath(mappingAsset.getPath());

                                // Check if mapping is valid from details
                                MappingDetails mappingDetails = api.getMappingDetails(idv2);
                                // Validity is copied only when the details call returns something;
                                // otherwise the property stays unset.
                                if (mappingDetails != null) {
                                    mappingResource.isValidMapping(mappingDetails.isValid());
                                }

                                // Only matched mappings are cataloged and registered. An unmatched
                                // asset is only logged, so no task can link to it.
                                addAssetToCatalog(config, mappingAsset, mappingResource, resourceMap, mintFactory);
                                // The extra idv2 key lets mapping tasks and dynamic mapping tasks
                                // find this mapping by a v2 mapping id.
                                resourceMap.put(idv2, mappingResource.getWrappedResource());

                                // add references to used connections, mapplets and components
                                AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
                                if (assetReferences != null) {
                                    List<AssetReference> references = assetReferences.getReferences();
                                    references.stream()
                                            .filter(assetReferenceModel -> "SAAS_CONNECTION".equals(assetReferenceModel.getDocumentType()))
                                            .forEach(connection -> {
                                                Resource connectionResource = resourceMap.get(connection.getIdv3());
                                                addNullableResourceToModel(mappingResource.getWrappedResource(), InformaticaCdiKosTerms.usesConnection, connectionResource);
                                            });
                                    references.stream()
                                            .filter(assetReferenceModel -> "DMAPPLET".equals(assetReferenceModel.getDocumentType()))
                                            .forEach(mapplet -> {
                                                // harvestMapplets cataloged the mapplets under idv3.
                                                // Here each one also gains its idv2 literal and an
                                                // idv2 map key; putIfAbsent keeps any earlier entry
                                                // under that key.
                                                Resource mappletResource = resourceMap.get(mapplet.getIdv3());
                                                addNullableStringLiteralToModel(mappletResource, InformaticaCdiKosTerms.idv2, mapplet.getIdv2());
                                                resourceMap.putIfAbsent(mapplet.getIdv2(), mappletResource);
                                                addNullableResourceToModel(mappingResource.getWrappedResource(), InformaticaCdiKosTerms.usesMapplet, mappletResource);
                                            });

                                    references.stream()
                                            .filter(assetReferenceModel -> "SAAS_SAVED_QUERY".equals(assetReferenceModel.getDocumentType()) ||
                                                    "SEQUENCE_GEN".equals(assetReferenceModel.getDocumentType()) ||
                                                    "UDF".equals(assetReferenceModel.getDocumentType()))
                                            .forEach(component -> {
                                                // Saved queries, sequence generators and UDFs are
                                                // handled like mapplets: each gains an idv2 literal
                                                // and an idv2 key.
                                                Resource componentResource = resourceMap.get(component.getIdv3());
                                                addNullableStringLiteralToModel(componentResource, InformaticaCdiKosTerms.idv2, component.getIdv2());
                                                resourceMap.putIfAbsent(component.getIdv2(), componentResource);
                                                addNullableResourceToModel(mappingResource.getWrappedResource(), InformaticaCdiKosTerms.usesComponent, componentResource);
                                            });
                                }
                                else {
                                    log.warn("No asset references found for mapping {}", mappingAsset.getPath());
                                }
                            },
                            () -> log.warn("Cannot link mapping {} with id v3 = {} with any item in id v2 list.", mappingAsset.getPath(), mappingAsset.getIdv3()));

        });
    }

    @VisibleForTesting
    protected void harvestMapplets(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting mapplets");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // All mapplets are cataloged before any references are resolved, so a mapplet can link to
        // another mapplet whatever the API order.
        api.getMappletAssets().forEach(mappletAsset -> {
            MappletIriParameters mappletIriParameters = MappletIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .id(mappletAsset.getIdv3())
                    .build();
            MappletMint mappletMint = mintFactory.getMintFor(MappletIriParameters.class);

            Mapplet mappletResource = generator.generateMapplet(mappletIriParameters, mappletMint);

            addAssetToCatalog(config, mappletAsset, mappletResource, resourceMap, mintFactory);
        });

        // add references to other assets
        resourceMap.entrySet().stream()
                .filter(entry -> entry.getValue().hasProperty(RDF.type, InformaticaCdiKosTerms.Mapplet) && entry.getKey().equals(entry.getValue().getProperty(InformaticaCdiKosTerms.idv3).getString()))
                .toList()
                .forEach(mapplet -> {
                    // The filter keeps each mapplet once, under the key equal to its own idv3, and
                    // skips idv2 aliases. toList snapshots the entries because the loop below puts
                    // new keys into resourceMap, which a live stream over the map would not
                    // tolerate.
                    String idv3 = mapplet.getKey();
                    AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");

                    if (assetReferences != null) {
                        List<AssetReference> references = assetReferences.getReferences();
                        references.stream()
                                .filter(assetReferenceModel -> "SAAS_CONNECTION".equals(assetReferenceModel.getDocumentType()))
                                .forEach(connection -> {
                                    Resource connectionResource = resourceMap.get(connection.getIdv3());
                                    if (connectionResource != null) {
                                        addNullableResourceToModel(mapplet.getValue(), InformaticaCdiKosTerms.usesConnection, connectionResource);
                                    }
                                });
                        references.stream()
                                .filter(assetReferenceModel -> "DMAPPLET".equals(assetReferenceModel.getDocumentType()))
                                .forEach(otherMapplet -> {
                                    Resource otherMappletResource = resourceMap.get(otherMapplet.getIdv3());
                                    if (otherMappletResource != null) {
                                        // Inner mapplets gain their idv2 literal and an idv2 key.
                                        // In this loop, components below gain the literal but no
                                        // idv2 key.
                                        addNullableStringLiteralToModel(otherMappletResource, InformaticaCdiKosTerms.idv2, otherMapplet.getIdv2());
                                        resourceMap.putIfAbsent(otherMapplet.getIdv2(), otherMappletResource);
                                        addNullableResourceToModel(mapplet.getValue(), InformaticaCdiKosTerms.hasInnerMapplet, otherMappletResource);
                                    }
                                });
                        references.stream()
                                .filter(assetReferenceModel -> "SAAS_SAVED_QUERY".equals(assetReferenceModel.getDocumentType()) ||
                                        "SEQUENCE_GEN".equals(assetReferenceModel.getDocumentType()) ||
                                        "UDF".equals(assetReferenceModel.getDocumentType()))
                                .forEach(component -> {
                                    Resource componentResource = resourceMap.get(component.getIdv3());
                                    if (componentResource != null) {
                                        addNullableStringLiteralToModel(componentResource, InformaticaCdiKosTerms.idv2, component.getIdv2());
                                        addNullableResourceToModel(mapplet.getValue(), InformaticaCdiKosTerms.usesComponent, componentResource);
                                    }
                                });
                    }
                    else {
                        log.debug("No asset references found for mapplet {}", idv3);
                    }
                });
    }

    private void harvestComponents(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting components");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // The component type picks the IRI type. SequenceGenerator becomes a shared sequence, UDF
        // a user defined function, and CustomSource a saved query. Any other type becomes a
        // generic component and is reported.
        api.getComponentAssets().forEach(componentAsset -> {
            Component componentResource;
            switch (componentAsset.getType()) {
                case "SequenceGenerator" -> {
                    SharedSequenceIriParameters sharedSequenceIriParameters = SharedSequenceIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(componentAsset.getIdv3())
                            .build();
                    SharedSequenceMint sharedSequenceMint = mintFactory.getMintFor(SharedSequenceIriParameters.class);
                    componentResource = generator.generateSharedSequence(sharedSequenceIriParameters, sharedSequenceMint);
                }
                case "UDF" -> {
                    UserDefinedFunctionIriParameters userDefinedFunctionIriParameters = UserDefinedFunctionIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(componentAsset.getIdv3())
                            .build();
                    UserDefinedFunctionMint userDefinedFunctionMint = mintFactory.getMintFor(UserDefinedFunctionIriParameters.class);
                    componentResource = generator.generateUserDefinedFunction(userDefinedFunctionIriParameters, userDefinedFunctionMint);
                }
                case "CustomSource" -> {
                    SavedQueryIriParameters savedQueryIriParameters = SavedQueryIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(componentAsset.getIdv3())
                            .build();
                    SavedQueryMint savedQueryMint = mintFactory.getMintFor(SavedQueryIriParameters.class);
                    componentResource = generator.generateSavedQuery(savedQueryIriParameters, savedQueryMint);
                }
                default -> {
                    ComponentIriParameters componentIriParameters = ComponentIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(componentAsset.getIdv3())
                            .build();
                    ComponentMint componentMint = mintFactory.getMintFor(ComponentIriParameters.class);

                    componentResource = generator.generateComponent(componentIriParameters, componentMint);

                    getEventReporter().reportInfo("Component type isn't supported: " + componentAsset.getType() + ". Base information will be harvested only.");
                }
            }

            // Every component, supported or not, is cataloged and registered under its idv3.
            addAssetToCatalog(config, componentAsset, componentResource, resourceMap, mintFactory);
        });
    }

    @VisibleForTesting
    boolean isTaskTypeIncluded(InformaticaCdiCollectorConfig config, String taskType) {
        // Exclusion wins over inclusion, and both compare case-insensitively. With exclude [DTT]
        // and no include list, MTT passes and dtt fails. With include [mtt], only MTT passes, and
        // an empty include list lets every non-excluded type through.
        boolean excluded = config.getTaskTypeExcludeFilter().stream().anyMatch(excludedType -> excludedType.equalsIgnoreCase(taskType));
        boolean noIncludeFilterConfigured = config.getTaskTypeIncludeFilter().isEmpty();
        boolean explicitlyIncluded = config.getTaskTypeIncludeFilter().stream().anyMatch(includedType -> includedType.equalsIgnoreCase(taskType));

        return !excluded && (noIncludeFilterConfigured || explicitlyIncluded);
    }

    @VisibleForTesting
    void harvestTasks(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {

        // Falls back to a Logback reporter when none is set, so the method can also run outside a
        // full collection.
        EventReporter eventReporter = getEventReporter() == null ? LogbackEventReporter.forSource(getClass()) : getEventReporter();
        eventReporter.reportStatusUpdateInfo("Harvesting tasks");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // The v2 models for mapping, synchronization and masking tasks are fetched once, each
        // keyed by idv2. LinkedHashMap keeps the API order, so findFirst picks the earliest API
        // entry.
        Map<String, TaskModel> mappingTaskV2Map = new LinkedHashMap<>();
        log.debug("Fetching tasks with type MAPPING_TASK to build v2 ids map");
        api.getTasksForType("MTT").forEach(taskModel -> mappingTaskV2Map.put(taskModel.getIdv2(), taskModel));

        Map<String, TaskModel> synchronizationTaskMap = new LinkedHashMap<>();
        log.debug("Fetching tasks with type SYNCHRONIZATION_TASK to build v2 ids map");
        api.getTasksForType("DSS").forEach(taskModel -> synchronizationTaskMap.put(taskModel.getIdv2(), taskModel));

        Map<String, TaskModel> maskingTaskMap = new LinkedHashMap<>();
        log.debug("Fetching tasks with type MASKING_TASK to build v2 ids map");
        api.getTasksForType("DMASK").forEach(taskModel -> maskingTaskMap.put(taskModel.getIdv2(), taskModel));

        // Each task from getTasksAll goes through one check. Tasks failing only the type filter
        // are logged at debug level; tasks lacking an idv3 or a type are reported as warnings.
        api.getTasksAll().forEach(taskAsset -> {
            String idv3 = taskAsset.getIdv3();
            String type = taskAsset.getType();

            if (StringUtils.isNotBlank(idv3) && StringUtils.isNotBlank(type) && isTaskTypeIncluded(config, type)) {
                log.debug("Processing task asset with idv3: {}, type: {}, and path: {}", idv3, type, taskAsset.getPath());
                Task taskResource;
                // The type decides the IRI type and which details harvester runs. When extended
                // metadata collection is disabled, details are skipped and only base asset data is
                // kept.
                switch (type) {
                    case "MTT" -> {
                        MappingTaskIriParameters mappingTaskIriParameters = MappingTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        MappingTaskMint mappingTaskMint = mintFactory.getMintFor(MappingTaskIriParameters.class);
                        taskResource = generator.generateMappingTask(mappingTaskIriParameters, mappingTaskMint);

                        if (!config.isDisableExtendedMetadataCollection()) {
                            harvestMappingTaskDetails(api, config, taskAsset, (MappingTask) taskResource, mappingTaskV2Map, resourceMap, mintFactory);
                        }
                    }
                    // BATCH_MAPPING assets become dynamic mapping tasks, and their details need no
                    // v2 model.
                    case "BATCH_MAPPING" -> {
                        DynamicMappingTaskIriParameters dynamicMappingTaskIriParameters = DynamicMappingTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        DynamicMappingTaskMint dynamicMappingTaskMint = mintFactory.getMintFor(DynamicMappingTaskIriParameters.class);
                        taskResource = generator.generateDynamicMappingTask(dynamicMappingTaskIriParameters, dynamicMappingTaskMint);

                        if (!config.isDisableExtendedMetadataCollection()) {
                            harvestDynamicMappingTaskDetails(api, taskAsset, taskResource, resourceMap);
                        }
                    }
                    case "DSS" -> {
                        SynchronizationTaskIriParameters synchronizationTaskIriParameters = SynchronizationTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        SynchronizationTaskMint synchronizationTaskMint = mintFactory.getMintFor(SynchronizationTaskIriParameters.class);
                        taskResource = generator.generateSynchronizationTask(synchronizationTaskIriParameters, synchronizationTaskMint);

                        if (!config.isDisableExtendedMetadataCollection()) {
                            harvestSynchronizationTaskDetails(api, config, taskAsset, (SynchronizationTask) taskResource, synchronizationTaskMap, resourceMap, mintFactory);
                        }
                    }
                    case "DTT" -> {
                        DataTransferTaskIriParameters dataTransferTaskIriParameters = DataTransferTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        DataTransferTaskMint dataTransferTaskMint = mintFactory.getMintFor(DataTransferTaskIriParameters.class);
                        taskResource = generator.generateDataTransferTask(dataTransferTaskIriParameters, dataTransferTaskMint);

                        if (!config.isDisableExtendedMetadataCollection()) {
                            harvestDataTransferTaskDetails(api, taskAsset, (DataTransferTask) taskResource, resourceMap);
                        }
                    }
                    case "DMASK" -> {
                        MaskingTaskIriParameters maskingTaskIriParameters = MaskingTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        MaskingTaskMint maskingTaskMint = mintFactory.getMintFor(MaskingTaskIriParameters.class);
                        taskResource = generator.generateMaskingTask(maskingTaskIriParameters, maskingTaskMint);

                        if (!config.isDisableExtendedMetadataCollection()) {
                            harvestMaskingTaskDetails(api, taskAsset, (MaskingTask) taskResource, maskingTaskMap, resourceMap);
                        }
                    }
                    case "DRS" -> {
                        // Replication v2 models are fetched again for each replication asset into
                        // a new map. A model claimed by one asset is therefore not marked in the
                        // map used for the next one.
                        Map<String, TaskModel> replicationTaskMap = new LinkedHashMap<>();
                        api.getTasksForType("DRS").forEach(taskModel -> replicationTaskMap.put(taskModel.getIdv2(), taskModel));
                        ReplicationTaskIriParameters replicationTaskIriParameters = ReplicationTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        ReplicationTaskMint replicationTaskMint = mintFactory.getMintFor(ReplicationTaskIriParameters.class);
                        taskResource = generator.generateReplicationTask(replicationTaskIriParameters, replicationTaskMint);

                        if (!config.isDisableExtendedMetadataCollection()) {
                            harvestReplicationTaskDetails(api, config, taskAsset, (ReplicationTask) taskResource, replicationTaskMap, resourceMap, mintFactory);
                        }
                    }
                    // PowerCenter and MI_TASK tasks get no detail harvesting, only base asset
                    // data.
                    case "PCS" -> {
                        PowerCenterTaskIriParameters powerCenterTaskIriParameters = PowerCenterTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        PowerCenterTaskMint powerCenterTaskMint = mintFactory.getMintFor(PowerCenterTaskIriParameters.class);
                        taskResource = generator.generatePowerCenterTask(powerCenterTaskIriParameters, powerCenterTaskMint);
                    }
                    case "MI_TASK" -> {
                        MassInjectionTaskIriParameters massInjectionTaskIriParameters = MassInjectionTaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        MassInjectionTaskMint massInjectionTaskMint = mintFactory.getMintFor(MassInjectionTaskIriParameters.class);
                        taskResource = generator.generateMassInjectionTask(massInjectionTaskIriParameters, massInjectionTaskMint);
                    }
                    default -> {
                        eventReporter.reportWarning(String.format("TaskModel with name %s has unsupported type: %s. Base information will be harvested only.", taskAsset.getPath(), type));
                        TaskIriParameters taskIriParameters = TaskIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .id(idv3)
                            .build();
                        TaskMint taskMint = mintFactory.getMintFor(TaskIriParameters.class);
                        taskResource = generator.generateTask(taskIriParameters, taskMint);
                    }
                }
                // Cataloging and registration under idv3 come after the details, so the detail
                // harvesters have already added their idv2 keys and links by then.
                addAssetToCatalog(config, taskAsset, taskResource, resourceMap, mintFactory);
            } else if (StringUtils.isNotBlank(idv3) && StringUtils.isNotBlank(type)) {
                log.debug("Skipping task asset with idv3: {}, type: {}, and path: {} due to task type include/exclude filter", idv3, type, taskAsset.getPath());
            } else {
                eventReporter.reportWarning(String.format("TaskModel with name %s is missing required information, skipping.", taskAsset.getPath()));
            }

        });
    }

    private void addAssetToCatalog(InformaticaCdiCollectorConfig config, AssetModel assetModel, Asset assetResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        // This is the common tail for every asset. It sets the shared properties, links the asset
        // to the catalog, adds the update time and tags, registers it under idv3, and finally
        // emits it. The title is the last path segment. Only lastModifiedBy is set, never
        // createdBy.
        assetResource
            .path(assetModel.getPath())
            .idv3(assetModel.getIdv3())
            .localId(assetModel.getIdv3())
            .title(parseAssetName(assetModel.getPath()))
            .lastModifiedBy(getInformaticaAgentResource(assetModel.getUpdatedBy()))
            .description(assetModel.getDescription());

        validateAddToCatalog(assetResource);

        addNullableZonedDateTimeLiteralToModel(assetResource.getWrappedResource(), KosTerms.lastModified, getNullableZonedDateTime(assetModel.getUpdateTime()));

        addTags(config, assetModel, assetResource.getWrappedResource(), mintFactory);

        // This registration is what lets later stages link to the asset by idv3.
        resourceMap.put(assetModel.getIdv3(), assetResource.getWrappedResource());

        assetResource.emit();
    }

    private String parseAssetName(String assetPath) {
        // Returns the text after the last slash; for example, Proj/Folder/m_load gives m_load. A
        // path without a slash is returned as is. A path ending in a slash has no match and is
        // returned whole. null stays null.
        String result = assetPath;
        if (assetPath != null) {
            Pattern pattern = Pattern.compile("[^/]+$");
            Matcher matcher = pattern.matcher(assetPath);
            if (matcher.find()) {
                result = matcher.group();
            }
        }
        return result;
    }

    private void validateAddToCatalog(org.garvora.kos.Resource resource) {
        // Catalog linking needs both the catalog and collector resources. When either is missing,
        // the resource stays out of the catalog and only a debug line is logged.
        if (getCatalogResource() != null && getCollectorResource() != null) {
            resource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        } else {
            log.debug("Cannot add resource to catalog, catalog or collector resource is missing.");
        }
    }

    private Resource getInformaticaAgentResource(String agent) {
        // Each call adds a new blank node typed Agent, with the user name as localId and title.
        // The same user therefore appears as a separate node at each use. A null name yields null
        // and creates no node.
        if (agent != null) {
            Resource agentResource = catalogModel.createResource();
            catalogModel.add(agentResource, RDF.type, KosTerms.Agent);
            catalogModel.add(agentResource, KosTerms.localId, agent);
            catalogModel.add(agentResource, KosTerms.title, agent);

            return agentResource;
        } else {
            return null;
        }
    }

    /**
     * Links a mapping task asset to its v2 models. For each model its details confirm, it adds
     * connections, runtime environment, mapping and lineage. Unlike the other task kinds, every
     * matching v2 model is processed, not only the first.
     */
    private void harvestMappingTaskDetails(InformaticaApi api, InformaticaCdiCollectorConfig config, AssetModel taskAsset, MappingTask taskResource,
                                           Map<String, TaskModel> mappingTaskV2Map, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        // Match Mapping Task asset with task v2 model to extract IDv2
        mappingTaskV2Map.entrySet().stream()
            .filter(entry -> StringUtils.equals(taskAsset.getDescription(), entry.getValue().getDescription()))
            .filter(entry -> entry.getValue().getPath() == null)
            .filter(v2ModelValue -> StringUtils.endsWith(taskAsset.getPath(), v2ModelValue.getValue().getName()))
            .filter(v2ModelValue -> StringUtils.equals(taskAsset.getUpdatedBy(), v2ModelValue.getValue().getUpdatedBy()))
            .toList().forEach(taskModel -> {
                String idv2 = taskModel.getKey();
                String idv3 = taskAsset.getIdv3();
                log.debug("Successfully linked Mapping Task asset [{}] with IDv3 id [{}] with IDv2 Mapping Task model [{}]", taskAsset.getPath(), idv3, idv2);
                // Details are fetched by asset path, idv2 and task type MTT.
                MappingTaskDetails taskDetails = api.getTaskDetails(MappingTaskDetails.class, taskAsset.getPath(), idv2, "MTT");
                if (taskDetails != null) {
                    // The details' idv3 must equal the asset's idv3, which confirms the heuristic
                    // match. A rejected candidate is never claimed, so it stays available for
                    // other assets.
                    if (StringUtils.equals(taskDetails.getIdv3(), idv3)) {
                        log.debug("Successfully validated Mapping Task details for Mapping Task IDv2 = [{}] and path = [{}]", idv2, taskAsset.getPath());
                        taskResource.isValidMappingTask(taskDetails.isValid());
                        taskResource.parameterFileName(taskDetails.getParameterFileName());
                        taskResource.parameterFileType(taskDetails.getParamFileType());

                        // Add Connection
                        AssetReferenceList assetReferenceList = api.getAssetReferences(idv3, "uses");
                        // Connections come from the asset references looked up by idv3, not from
                        // the details.
                        if (assetReferenceList != null) assetReferenceList.getReferences().stream()
                            .filter(assetReferenceModel -> assetReferenceModel.getDocumentType().equals("SAAS_CONNECTION"))
                            .forEach(connection -> {
                                Resource connectionResource = resourceMap.get(connection.getIdv3());
                                addNullableResourceToModel(
                                    taskResource.getWrappedResource(),
                                    InformaticaCdiKosTerms.usesConnection,
                                    connectionResource
                                );
                            });

                        // Add RuntimeEnvironment reference
                        Resource runtimeEnvironment = resourceMap.get(taskDetails.getRuntimeEnvironmentId());
                        addNullableResourceToModel(
                            taskResource.getWrappedResource(),
                            InformaticaCdiKosTerms.usesRuntimeEnvironment,
                            runtimeEnvironment
                        );

                        // Add Mapping reference
                        Resource mapping = resourceMap.get(taskDetails.getMappingId());
                        // The mapping reference resolves only if the details' mapping id matches a
                        // key that harvestMappings registered.
                        addNullableResourceToModel(
                            taskResource.getWrappedResource(),
                            InformaticaCdiKosTerms.usesMapping,
                            mapping
                        );

                        resourceMap.put(idv2, taskResource.getWrappedResource());
                        // Setting the v2 model's path claims it, so later assets fail the
                        // unclaimed filter for it.
                        taskModel.getValue().setPath(taskAsset.getPath());
                        taskResource.idv2(idv2);

                        // Lineage is built from the parameters in the details. With lineage
                        // disabled, the links above remain but no database, S3, Azure or BigQuery
                        // resources are written.
                        if (!config.isDisableLineageCollection()) {
                            createMappingTaskRelationship(taskDetails, taskResource.getWrappedResource(), config, resourceMap, mintFactory);
                        }
                    } else {
                        getEventReporter().reportInfo("Cannot link v3 asset " + idv3 + " and v2 mapping task model " + idv2);
                    }
                } else {
                    getEventReporter().reportInfo("Cannot get mapping task details for mapping task id v2 = " + idv2 + " and path = " + taskAsset.getPath());
                }
            });
    }

    /**
     * Dynamic mapping tasks have no v2 lookup; all their links come from the asset references. The
     * mapping is the idv2 of the first MAPPING reference, resolved through the idv2 keys that
     * harvestMappings added.
     */
    private void harvestDynamicMappingTaskDetails(InformaticaApi api, AssetModel taskAsset, Task taskResource, Map<String, Resource> resourceMap) {
        String idv3 = taskAsset.getIdv3();
        AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
        if (assetReferences != null) {
            List<AssetReference> references = assetReferences.getReferences();

            String mappingId = references.stream()
                .filter(assetReferenceModel -> assetReferenceModel.getDocumentType().equals("MAPPING"))
                .findFirst().map(AssetReference::getIdv2)
                .orElse(null);

            List<AssetReference> runtimeEnvironmentList = references.stream()
                .filter(assetReferenceModel -> assetReferenceModel.getDocumentType().equals("SAAS_RUNTIME_ENVIRONMENT"))
                .toList();
            runtimeEnvironmentList.forEach(runtimeEnvironmentId -> {
                Resource runtimeEnvironmentRes = resourceMap.get(runtimeEnvironmentId.getIdv3());
                if (runtimeEnvironmentRes != null) {
                    addNullableResourceToModel(
                        taskResource.getWrappedResource(),
                        InformaticaCdiKosTerms.usesRuntimeEnvironment,
                        runtimeEnvironmentRes
                    );
                }
            });

            // Add Mapping reference
            if (StringUtils.isNotBlank(mappingId)) {
                Resource mappingResource = resourceMap.get(mappingId);

                if (mappingResource != null) {
                    addNullableResourceToModel(
                        taskResource.getWrappedResource(),
                        InformaticaCdiKosTerms.usesMapping,
                        mappingResource
                    );
                }
            }
        } else {
            getEventReporter().reportInfo("Cannot get asset references for dynamic mapping task id v3 = " + idv3);
        }
    }

    /**
     * Takes the first matching v2 synchronization model, claims it immediately, and then fills in
     * details, connections and lineage. The claim happens before the details call, so a model
     * stays claimed even when its details come back null.
     */
    private void harvestSynchronizationTaskDetails(InformaticaApi api, InformaticaCdiCollectorConfig config, AssetModel taskAsset, SynchronizationTask taskResource,
                                                   Map<String, TaskModel> synchronizationTaskMap, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        synchronizationTaskMap.entrySet().stream()
            .filter(entry -> StringUtils.equals(taskAsset.getDescription(), entry.getValue().getDescription()))
            .filter(entry -> entry.getValue().getPath() == null)
            .filter(v2ModelValue -> StringUtils.endsWith(taskAsset.getPath(), v2ModelValue.getValue().getName()))
            .filter(v2ModelValue -> StringUtils.equals(taskAsset.getUpdatedBy(), v2ModelValue.getValue().getUpdatedBy()))
            .findFirst().ifPresentOrElse(
                task -> {
                    String idv2 = task.getKey();
                    String idv3 = taskAsset.getIdv3();

                    // Set ID v2
                    taskResource.idv2(idv2);
                    synchronizationTaskMap.get(idv2).setPath(taskAsset.getPath());

                    // Add task details, Connections and Mapping separately
                    SynchronizationTaskDetails taskDetails = api.getTaskDetails(SynchronizationTaskDetails.class, taskAsset.getPath(), idv2, "DSS");
                    if (taskDetails != null) {
                        taskResource.targetObject(taskDetails.getTargetObject());
                        taskResource.operation(taskDetails.getOperation());
                        taskResource.postprocessingCommand(taskDetails.getPostProcessingCmd());
                        taskResource.preprocessingCommand(taskDetails.getPreProcessingCmd());
                        taskResource.parameterFileName(taskDetails.getParameterFileName());

                        // Source and target connection ids resolve through the map; a miss is
                        // passed on as null.
                        Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());
                        Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
                        addNullableResourceToModel(taskResource.getWrappedResource(), InformaticaCdiKosTerms.usesConnection, targetConnection);
                        addNullableResourceToModel(taskResource.getWrappedResource(), InformaticaCdiKosTerms.usesConnection, sourceConnection);

                        if (!config.isDisableLineageCollection()) {
                            createSynchronizationTaskRelationship(config, taskDetails, taskResource.getWrappedResource(), resourceMap, mintFactory);
                        }
                    }

                    // Mapping links come from the asset references by idv3, independent of whether
                    // details were found.
                    AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
                    if (assetReferences != null) {
                        List<AssetReference> references = assetReferences.getReferences();
                        references.stream()
                            .filter(assetReferenceModel -> "MAPPING".equals(assetReferenceModel.getDocumentType()))
                            .forEach(mapping -> {
                                Resource mappingResource = resourceMap.get(mapping.getIdv3());
                                addNullableResourceToModel(taskResource.getWrappedResource(), InformaticaCdiKosTerms.usesMapping, mappingResource);
                            });
                    } else {
                        log.warn("No asset references found for synchronization task {}", idv3);
                    }

                    // The idv2 key is added even when the details call failed.
                    resourceMap.put(idv2, taskResource.getWrappedResource());
                }, () -> getEventReporter().reportWarning("Cannot link synchronization task " + taskAsset.getPath() + " with id v3 = " + taskAsset.getIdv3() + " with any item in id v2 list.")
            );
    }

    /**
     * Pairs a group number from getConnectionGroup with a database type resource. The type is null
     * for groups 0, 1 and 4.
     */
    private record ConnectionGroup(int group, Resource dataBaseType) {
    }
	
	/**
	 * Data transfer tasks need no v2 match. Connections and runtime environments come from the
	 * uses references by idv3, and references that do not resolve are skipped.
	 */
	private void harvestDataTransferTaskDetails(InformaticaApi api, AssetModel taskAsset, DataTransferTask taskResource,
			Map<String, Resource> resourceMap) {
		String idv3 = taskAsset.getIdv3();
		AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
		if (assetReferences != null) {
			List<AssetReference> references = assetReferences.getReferences();
			references
					.stream()
					.filter(assetReferenceModel -> assetReferenceModel.getDocumentType().equals("SAAS_CONNECTION"))
					.forEach(connectionModel -> {
						Resource connection = resourceMap.get(connectionModel.getIdv3());
						if (connection != null) {
							addNullableResourceToModel(taskResource.getWrappedResource(), 
									InformaticaCdiKosTerms.usesConnection, connection);
						}
					});

			references
					.stream()
					.filter(assetReferenceModel -> assetReferenceModel.getDocumentType()
							.equals("SAAS_RUNTIME_ENVIRONMENT"))
					.forEach(runtimeEnvironmentModel -> {
						Resource runtimeEnvironment = resourceMap.get(runtimeEnvironmentModel.getIdv3());
						if (runtimeEnvironment != null) {
							addNullableResourceToModel(taskResource.getWrappedResource(),
									InformaticaCdiKosTerms.usesRuntimeEnvironment, runtimeEnvironment);
						}
					});
		} else {
			log.warn("Cannot get asset references for Data Transfer TaskModel id v3 = {}", idv3);
		}

	}
	

	private void harvestMaskingTaskDetails(InformaticaApi api, AssetModel taskAsset, MaskingTask taskResource,
			Map<String, TaskModel> maskingTaskMap, Map<String, Resource> resourceMap) {
		// Uses the same four-part match as mappings and takes the first hit only. Masking tasks
		// get the operation, source object name, both connections and the runtime environment, but
		// no lineage.
		maskingTaskMap.entrySet().stream().filter(entry -> StringUtils.equals(taskAsset.getDescription(), entry.getValue().getDescription())
				&& entry.getValue().getPath() == null
				&& StringUtils.endsWith(taskAsset.getPath(), entry.getValue().getName())
				&& taskAsset.getUpdatedBy().equals(entry.getValue().getUpdatedBy())).findFirst().ifPresentOrElse(
						task -> {
							String idv2 = task.getKey();

							taskResource.idv2(idv2);
							maskingTaskMap.get(idv2).setPath(taskAsset.getPath());
							MaskingTaskDetails taskDetails = api.getTaskDetails(MaskingTaskDetails.class, taskAsset.getPath(), idv2,
									"DMASK");
							if (taskDetails != null) {
								taskResource.targetOperation(taskDetails.getOperation());
								taskResource.sourceObjectName(taskDetails.getSourceObjectName());
								Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());
								Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
								Resource runtimeEnvironment = resourceMap.get(taskDetails.getRuntimeEnvironmentId());
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, targetConnection);
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, sourceConnection);
								addNullableResourceToModel(taskResource.getWrappedResource(),
										InformaticaCdiKosTerms.usesRuntimeEnvironment, runtimeEnvironment);
							}
							resourceMap.put(idv2, taskResource.getWrappedResource());
						},
						() -> log.warn("Cannot link masking task {} with id v3 = {} with any item in id v2 list.",
								taskAsset.getPath(), taskAsset.getIdv3()));

	}
	

	/**
	 * Uses the same first-hit match, against the per-asset map built by harvestTasks. Lineage runs
	 * only when details exist and lineage collection is on.
	 */
	private void harvestReplicationTaskDetails(InformaticaApi api, InformaticaCdiCollectorConfig config,
			AssetModel taskAsset, ReplicationTask taskResource, Map<String, TaskModel> replicationTaskMap,
			Map<String, Resource> resourceMap, MintFactory mintFactory) {
		
		replicationTaskMap.entrySet().stream().filter(entry -> StringUtils.equals(taskAsset.getDescription(), entry.getValue().getDescription())
				&& entry.getValue().getPath() == null
				&& StringUtils.endsWith(taskAsset.getPath(), entry.getValue().getName())
				&& taskAsset.getUpdatedBy().equals(entry.getValue().getUpdatedBy())).findFirst().ifPresentOrElse(
						task -> {
							String idv2 = task.getKey();

							taskResource.idv2(idv2);
							replicationTaskMap.get(idv2).setPath(taskAsset.getPath());
							ReplicationTaskDetails taskDetails = api.getTaskDetails(ReplicationTaskDetails.class, taskAsset.getPath(),
									idv2, "DRS");
							if (taskDetails != null) {
								taskResource.tablePrefix(taskDetails.getTablePrefix());
								Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());
								Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, targetConnection);
								addNullableResourceToModel(taskResource.getWrappedResource(), 
										InformaticaCdiKosTerms.usesConnection, sourceConnection);
								if (!config.isDisableLineageCollection())
									createReplicationTasRelationship(config, taskResource, taskDetails, resourceMap, mintFactory);
							}
							resourceMap.put(idv2, taskResource.getWrappedResource());
						},
						() -> getEventReporter().reportWarning("Cannot link replication task " + taskAsset.getPath() + " with id v3 = "
								+ taskAsset.getIdv3() + " with any item in id v2 list."));
	}


	/**
	 * Logs the task name and delegates to the builder.
	 */
	private void createReplicationTasRelationship(InformaticaCdiCollectorConfig config, ReplicationTask taskResource,
			ReplicationTaskDetails taskDetails, Map<String, Resource> resourceMap, MintFactory mintFactory) {
		log.info("Creating relationship for replication task {}", taskDetails.getName());
		buildReplicationTaskRelationship(config, taskDetails, taskResource.getWrappedResource(), resourceMap, mintFactory);

	}

	/**
	 * Logs the task name and delegates to the builder.
	 */
	private void createSynchronizationTaskRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails,
			Resource taskResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
		log.info("Creating relationship for synchronization task {}", taskDetails.getName());
		buildSynchronizationTaskRelationship(config, taskDetails, taskResource, resourceMap, mintFactory);

	}

	/**
	 * Splits the detail parameters into sources (type SOURCE or EXTENDED_SOURCE, in any case) and
	 * targets (type TARGET). Other parameter types are ignored, and null parameters leave both
	 * lists empty.
	 */
	private void createMappingTaskRelationship(MappingTaskDetails taskDetails, Resource taskResource,
			InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
		log.info("Creating relationship for mapping task {}", taskDetails.getName());
		List<MappingTaskDetailsParameter> sources = Collections.emptyList();
		List<MappingTaskDetailsParameter> targets = Collections.emptyList();
		if (taskDetails.getParameters() != null)
			sources = taskDetails.getParameters().stream()
					.filter(parameter -> StringUtils.equalsIgnoreCase(parameter.getType(), "EXTENDED_SOURCE")
							|| StringUtils.equalsIgnoreCase(parameter.getType(), "SOURCE"))
					.toList();
		if (taskDetails.getParameters() != null)
			targets = taskDetails.getParameters().stream()
					.filter(parameter -> StringUtils.equalsIgnoreCase(parameter.getType(), "TARGET"))
					.toList();
		// Sources are handled before targets, but the two passes share no state.
		buildMappingTaskSourcesRelationship(taskDetails, config, taskResource, sources, resourceMap, mintFactory);
		buildMappingTaskTargetsRelationship(taskDetails, config, taskResource, targets, resourceMap, mintFactory);

	}


	private void buildMappingTaskSourcesRelationship(MappingTaskDetails taskDetails,
			InformaticaCdiCollectorConfig config, Resource taskResource, List<MappingTaskDetailsParameter> sources,
			Map<String, Resource> resourceMap, MintFactory mintFactory) {
		sources.forEach(source -> {
			// A source whose connection id is not in the map is skipped without a report.
			Resource sourceConnection = resourceMap.get(source.getSourceConnectionId());
			if (sourceConnection != null) {
				// The connection's type term is mapped back to its enum value. A term with no
				// match becomes Unsupported_connection_type, which lands in the default branch.
				InformaticaCdiKosTerms.ConnectionTypeEnum sourceConnectionType = reverseLookupEnum(
						sourceConnection
								.getProperty(InformaticaCdiKosTerms.hasConnectionType)
								.getResource());
				ConnectionGroup sourceConnectionGroup = getConnectionGroup(sourceConnectionType);
				// dispatch on the connection group: 1 AWS, 2 JDBC, 3 BigQuery, 4 Azure
				switch (sourceConnectionGroup.group) {
					case 1: {
						buildMappingTaskAwsSourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, mintFactory);
						break;
					}
					case 2: {
						buildMappingTaskJdbcSourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, sourceConnectionType, sourceConnectionGroup, mintFactory);
						break;
					}
					case 3: {
						buildMappingTaskBiqQuerySourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, sourceConnectionGroup, mintFactory);
						break;
					}
					case 4: {
						buildMappingTaskAzureSourcesRelationship(taskDetails, config, taskResource, source,
								sourceConnection, mintFactory);
						break;
					}
					default:
						handleUnsupportedConnectionType(InformaticaCdiKosTerms.MappingTask.getLocalName(), taskDetails.getName(),
								sourceConnection.getProperty(KosTerms.title));
				}
			}
		});
	}

	/**
	 * Builds source lineage for a BigQuery connection. With a custom query, each FROM table is
	 * linked as a dataset and table. Otherwise the extended object names, of the form
	 * dataset/table, are used, and tables with filter or sort columns are linked column by column
	 * instead of whole.
	 */
	private void buildMappingTaskBiqQuerySourcesRelationship(MappingTaskDetails taskDetails,
			InformaticaCdiCollectorConfig config, Resource taskResource, MappingTaskDetailsParameter source,
			Resource sourceConnection, ConnectionGroup sourceConnectionGroup, MintFactory mintFactory) {
		String project = getBiqQueryProject(sourceConnection);
		String customQuery = source.getCustomQuery();
		// The project comes from the connection's projectId property; without it, nothing is
		// built.
		if (project == null) {
			getEventReporter().reportWarning(
					"No project found for BiqQuery source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
							.formatted(sourceConnection.getProperty(KosTerms.title).getString(),
									taskDetails.getName(), source.getTransformationName()));
		} else
			if (StringUtils.isNotBlank(customQuery)) {
			// The parser uses the BigQuery SQL preprocessor and is closed by try-with-resources. A
			// null parse result adds nothing and reports nothing.
			try (JSqlParser parser = new JSqlParser(getEventReporter(), BigQueryCollectorContextUtil.SQL_PREPROCESSOR)) {	
				ParsedSelect parsedSelect = parser.parseSelectStatement(customQuery);
				if (parsedSelect != null) {
					parsedSelect.getFromTables().values().forEach(parsedTable -> {
						// The parsed schema name serves as the dataset. A table without a dataset
						// or name is reported instead of linked.
						String dataset = parsedTable.getSchemaName();
						String tableName = parsedTable.getName();
						DatabaseAsset databaseAsset = makeBigQueryDatabaseAsset(config.getContext(), config.getSubContext(),project,
								dataset);
						if (!StringUtils.isBlank(dataset) && !StringUtils.isBlank(tableName)) {
							Resource biqQueryTableResource = collectBiqQueryTableResource(databaseAsset,
									sourceConnectionGroup.dataBaseType, project, dataset, tableName, config, mintFactory);
							addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, biqQueryTableResource);
						} else {
							getEventReporter().reportWarning(
									"Cannot parse dataset or table name found in custom query '%s' for source connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
											.formatted(customQuery,
													sourceConnection.getProperty(KosTerms.title).getString(),
													taskDetails.getName(), source.getTransformationName()));
						}
					});
				}
			}
		} else {
			// Collects the main object name and, outside single mode, the names of all extra
			// objects. The set drops duplicates.
			HashSet<String> dataset_slash_tables = new HashSet<>();
			dataset_slash_tables.add(source.getExtendedObject().getObject().getName());
			if (!source.isSingleMode())
				for (MappingTaskDetailsParameter.ExtendedObject.MObject object : source.getExtendedObject().getObjects()) {
					dataset_slash_tables.add(object.getName());
				}
			// Filter and sort fields build a map from dataset/table to a column list. For example,
			// a filter on sales/orders field region and a sort on sales/orders field date give
			// sales/orders mapped to [region, date].
			Map<String, List<String>> datasetTableColumnFilters = new HashMap<>();
			source.getExtendedObject().getFilters().forEach(filter -> {
				String dataset_slash_table = filter.getObjectName();
				String column = filter.getField();
				computeTableColumnsMap(dataset_slash_table, column, datasetTableColumnFilters);
			});
			source.getExtendedObject().getSortFields().forEach(sortField -> {
				String dataset_slash_table = sortField.getObjectName();
				String column = sortField.getField();
				computeTableColumnsMap(dataset_slash_table, column, datasetTableColumnFilters);
			});
			dataset_slash_tables.forEach(dataset_slash_table -> {
				// object names have the form "dataset/table"
				String[] parts = dataset_slash_table.split("/");
				// Only names with exactly two parts are accepted: sales/orders passes, while a
				// bare table name or a/b/c is reported. Columns are minted with a null schema.
				if (parts.length == 2 && parts[0] != null && parts[1] != null) {
					String dataset = parts[0];
					String tableName = parts[1];
					DatabaseAsset databaseAsset = makeBigQueryDatabaseAsset(config.getContext(),
							config.getSubContext(), project, dataset);
					// Tables named in filters or sorts are linked only through those columns; the
					// table itself is then not linked.
					if (datasetTableColumnFilters.containsKey(dataset_slash_table)) {
						List<String> columns = datasetTableColumnFilters.get(dataset_slash_table);
						columns.forEach(columnName -> {
							Resource dbColumnResource = collectDbColumnResource(databaseAsset, null,
									tableName, columnName, config, mintFactory);
							addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbColumnResource);
						});
					} else {
						Resource biqQueryTableResource = collectBiqQueryTableResource(databaseAsset,
								sourceConnectionGroup.dataBaseType, project, dataset, tableName, config, mintFactory);
						addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, biqQueryTableResource);
					}
				} else
					getEventReporter().reportInfo(
							"Cannot parse dataset and table names for BiqQuery source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
									.formatted(sourceConnection.getProperty(KosTerms.title).getString(),
											taskDetails.getName(), source.getTransformationName()));
			});
		}
	}

    /**
     * Builds source lineage for a JDBC-group connection. Database and schema fall back to the
     * connection's properties, and the location comes from its host and port. Without a location,
     * nothing is linked.
     */
    private void buildMappingTaskJdbcSourcesRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config, Resource taskResource
            , MappingTaskDetailsParameter source, Resource sourceConnection, InformaticaCdiKosTerms.ConnectionTypeEnum sourceConnectionType,
                                                         ConnectionGroup sourceConnectionGroup, MintFactory mintFactory) {
        DatabaseSchemaRec databaseInfo = getDatabaseNameSchema(sourceConnection, sourceConnectionType);
        String databaseNameFromConnection = databaseInfo.databaseName;
        String databaseSchemaFromConnection = databaseInfo.databaseSchema;
        String databaseLocation = getDatabaseLocation(sourceConnection);
        String customQuery = source.getCustomQuery();
        if (databaseLocation == null) {
            getEventReporter()
                    .reportInfo("No database location found for source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                    source.getTransformationName()));
            return;
        }

        // With a custom query, each FROM table is linked at table level; columns are not resolved.
        if (StringUtils.isNotBlank(customQuery)) {
            try (JSqlParser parser = new JSqlParser(getEventReporter(), JSqlParser.DEFAULT_PREPROCESSOR)) {
                ParsedSelect parsedSelect = parser.parseSelectStatement(customQuery);
                if (parsedSelect != null) {
                    // analyze the query
                    parsedSelect.getFromTables().values().forEach(parsedTable -> {
                        // Blank names in the query take the connection defaults. For example,
                        // ORDERS on a connection with database DW and schema PUBLIC links DW,
                        // PUBLIC, ORDERS.
                        String databaseName = parsedTable.getDatabaseName();
                        if (StringUtils.isBlank(databaseName)) {
                            databaseName = databaseNameFromConnection;
                        }
                        String schemaName = parsedTable.getSchemaName();
                        if (StringUtils.isBlank(schemaName)) {
                            schemaName = databaseSchemaFromConnection;
                        }
                        String tableName = parsedTable.getName();
                        // A table still missing any of the three names is reported and skipped.
                        if (StringUtils.isBlank(schemaName)
                                || StringUtils.isBlank(tableName)
                                || StringUtils.isBlank(databaseName)) {
                            getEventReporter()
                                    .reportWarning("Cannot parse database, schema or table name found in custom query '%s' for source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                                            .formatted(customQuery, sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                                    source.getTransformationName()));
                        } else {
                            DatabaseAsset databaseAsset = DatabaseAsset.builder().context(config.getContext()).subContext(config.getSubContext()).location(databaseLocation).id(databaseName).name(databaseName).build();
                            Resource dbTableResource = collectDbTableResource(sourceConnectionGroup.dataBaseType, databaseAsset, schemaName, tableName, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTableResource);
                        }
                    });
                } else {
                    getEventReporter().reportWarning("Failed to parse custom query '%s' for source connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(customQuery, sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                    source.getTransformationName()));
                }
            }
        } else {
            // get table(tables) down the extendedObject
            HashSet<String> tableNames = new HashSet<>();

            // Object names come from the main object and its children and, outside single mode,
            // from the other objects and their children. Join relations, filters and sort fields
            // add columns per table name to the map.
            Map<String, List<String>> datasetTableColumnFilters = new HashMap<>();
            tableNames.add(source.getExtendedObject().getObject().getName());
            source.getExtendedObject().getObject().getChildren().forEach(child -> {
                tableNames.add(child.getName());
                child.getRelations().forEach(relation -> {
                    // this is a join on a child tables
                    computeTableColumnsMap(relation.getObject1(), relation.getField1(), datasetTableColumnFilters);
                    computeTableColumnsMap(relation.getObject2(), relation.getField2(), datasetTableColumnFilters);
                });
            });
            if (!source.isSingleMode()) {
                for (MappingTaskDetailsParameter.ExtendedObject.MObject object : source.getExtendedObject().getObjects()) {
                    tableNames.add(object.getName());
                    object.getChildren().forEach(child -> {
                        tableNames.add(child.getName());
                        child.getRelations().forEach(relation -> {
                            // this is a join on a child tables
                            computeTableColumnsMap(relation.getObject1(), relation.getField1(), datasetTableColumnFilters);
                            computeTableColumnsMap(relation.getObject2(), relation.getField2(), datasetTableColumnFilters);
                        });
                    });
                }
            }

            source.getExtendedObject().getFilters().forEach(filter -> {
                // get the table and column names
                String table = filter.getObjectName();
                String column = filter.getField();
                computeTableColumnsMap(table, column, datasetTableColumnFilters);
            });

            source.getExtendedObject().getSortFields().forEach(sortField -> {
                // get the table and column names
                String table = sortField.getObjectName();
                String column = sortField.getField();
                computeTableColumnsMap(table, column, datasetTableColumnFilters);
            });

            // tables with filtered, sorted or joined columns are linked through their columns
            tableNames.forEach(tableObject -> {
                String schemaName;
                String tableName;
                String databaseName;
                // Names containing a slash are parsed as database/schema/table or schema/table;
                // plain names take database and schema from the connection. For example, ORDERS
                // gets both connection defaults, PUBLIC/ORDERS keeps the connection database, and
                // a/b/c/d yields nulls and is reported.
                if (tableObject.contains("/")) {
                    DatabaseSchemaTableRec databaseSchemaTableRec = parseDatabaseSchemaTable(tableObject, databaseNameFromConnection);
                    databaseName = databaseSchemaTableRec.database;
                    schemaName = databaseSchemaTableRec.schema;
                    tableName = databaseSchemaTableRec.table;
                } else {
                    databaseName = databaseNameFromConnection;
                    schemaName = databaseSchemaFromConnection;
                    tableName = tableObject;
                }
                if (databaseName == null
                        || schemaName == null
                        || tableName == null) {
                    getEventReporter()
                            .reportInfo("No database/schema/table name found for source connection '%s' in mapping task '%s' as transformation '%s' in source object '%s'. No relationship will be generated."
                                    .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                            source.getTransformationName(), tableObject));
                    log.debug("schema: {}, databaseName: {}, tableName: {}", schemaName, databaseName, tableName);
                } else {
                    DatabaseAsset databaseAsset = DatabaseAsset.builder().context(config.getContext()).subContext(config.getSubContext()).location(databaseLocation).id(databaseName).name(databaseName).build();
                    // The column map is keyed by the object name exactly as written. A table
                    // counts as filtered only when a filter, sort or join used the very same
                    // string.
                    if (datasetTableColumnFilters.containsKey(tableObject)) {
                        List<String> columns = datasetTableColumnFilters.get(tableObject);
                        columns.forEach(columnObject -> {
                            Resource dbColumnResource = collectDbColumnResource(databaseAsset, schemaName, tableName, columnObject, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbColumnResource);
                        });
                    } else {
                        Resource dbTableResource = collectDbTableResource(sourceConnectionGroup.dataBaseType, databaseAsset, schemaName, tableName, config, mintFactory);
                        addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTableResource);
                    }
                }

            });
        }
    }

    /**
     * An S3 source needs an object name containing a slash, which collectS3Resource reads as
     * bucket/key.
     */
    private void buildMappingTaskAwsSourcesRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                        Resource taskResource, MappingTaskDetailsParameter source,
                                                        Resource sourceConnection, MintFactory mintFactory) {
        String bucketObjectName = source.getExtendedObject().getObject().getName();
        if (bucketObjectName != null && bucketObjectName.contains("/")) {
            Resource s3ObjectResource = collectS3Resource(config, bucketObjectName, taskDetails.getName(), mintFactory);
            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, s3ObjectResource);
        } else {
            getEventReporter().reportInfo("No bucket and object name found for source connection '%s' in task '%s'. No relationship will be generated."
                    .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName()));

        }
    }

    /**
     * An Azure source needs a file path with a slash, a blob label, and the accountName that
     * harvestConnections set on the connection. Here the label is used untrimmed as the blob
     * title.
     */
    private void buildMappingTaskAzureSourcesRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                          Resource taskResource, MappingTaskDetailsParameter source,
                                                          Resource sourceConnection, MintFactory mintFactory) {
        String filePath = source.getExtendedObject().getObject().getName();
        String blobName = source.getExtendedObject().getObject().getLabel();
        if (StringUtils.isNotBlank(filePath) && filePath.contains("/") && StringUtils.isNotBlank(blobName)) {
            if (sourceConnection.getProperty(InformaticaCdiKosTerms.accountName) != null && StringUtils.isNotBlank(sourceConnection.getProperty(InformaticaCdiKosTerms.accountName).getString())) {
                String accountName = sourceConnection.getProperty(InformaticaCdiKosTerms.accountName).getString();
                Resource blobResource = collectAzureResource(config, blobName, filePath, accountName, taskDetails.getName(), mintFactory);
                addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, blobResource);
            } else {
                getEventReporter().reportInfo("No account name found for source ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                        .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), source.getName()));
            }
        } else {
            getEventReporter().reportWarning("No file path or file name found for source ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                    .formatted(sourceConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), source.getName()));
        }
    }

    /**
     * Target lineage mirrors the source side, except that each builder picks the direction. New
     * objects are recorded as generated by the task; existing ones are recorded as associated with
     * it.
     */
    private void buildMappingTaskTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config, Resource taskResource,
                                                     List<MappingTaskDetailsParameter> targets, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        targets.forEach(target -> {
            // A target whose connection id is not in the map is skipped without a report.
            Resource targetConnection = resourceMap.get(target.getTargetConnectionId());
            if (targetConnection != null) {
                InformaticaCdiKosTerms.ConnectionTypeEnum targetConnectionType = reverseLookupEnum(targetConnection.getProperty(InformaticaCdiKosTerms.hasConnectionType).getResource());

                ConnectionGroup targetConnectionGroup = getConnectionGroup(targetConnectionType);
                // groups: 1 - AWS, 2 - JDBC, 3 - BigQuery, 4 - Azure
                switch (targetConnectionGroup.group) {
                    case 1:
                        buildMappingTaskAwsTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, mintFactory);
                        break;
                    case 2:
                        buildMappingTaskJdbcTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, targetConnectionType, targetConnectionGroup, mintFactory);
                        break;
                    case 3:
                        buildMappingTaskBigQueryTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, targetConnectionGroup, mintFactory);
                        break;
                    case 4:
                        buildMappingTaskAzureTargetsRelationship(taskDetails, config, taskResource, target, targetConnection, mintFactory);
                        break;
                    default:
                        handleUnsupportedConnectionType(InformaticaCdiKosTerms.MappingTask.getLocalName(), taskDetails.getName(), targetConnection.getProperty(KosTerms.title));
                        break;
                }
            }
        });
    }


    /**
     * BigQuery targets read the target object as dataset/table under the connection's project.
     */
    private void buildMappingTaskBigQueryTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config, Resource taskResource,
                                                             MappingTaskDetailsParameter target, Resource targetConnection,
                                                             ConnectionGroup targetConnectionGroup, MintFactory mintFactory) {
        String project = getBiqQueryProject(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if (project == null) {
            getEventReporter().reportWarning("No project found for BiqQuery target connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
                    .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getTransformationName()));
        } else {
            // The consumer fixes the direction once, so the column and table branches below both
            // record it the same way.
            Consumer<Resource> relationshipConsumer;
            if (target.isNewObject()) {
                relationshipConsumer = dbResource -> catalogModel.add(dbResource, PROV.wasGeneratedBy, taskResource);
            } else {
                relationshipConsumer = dbResource -> catalogModel.add(taskResource, PROV.wasAssociatedWith, dbResource);
            }

            String datasetTable = target.getTargetObject();
            if (datasetTable != null) {
                // Exactly two non-blank parts are required; for example, sales/orders gives
                // dataset sales and table orders.
                String[] parts = datasetTable.split("/");
                if (parts.length == 2 && StringUtils.isNotBlank(parts[0]) && StringUtils.isNotBlank(parts[1])) {
                    String dataset = parts[0];
                    String table = parts[1];
                    DatabaseAsset databaseAsset = makeBigQueryDatabaseAsset(context, subContext, project, dataset);

                    // When target update columns are present, they are linked one by one instead
                    // of the whole table.
                    if (target.getTargetUpdateColumns() != null && !target.getTargetUpdateColumns().isEmpty()) {
                        target.getTargetUpdateColumns().forEach(columnName -> {
                            Resource dbColumnResource = collectDbColumnResource(databaseAsset, null, table, columnName, config, mintFactory);
                            if (dbColumnResource != null) {
                                relationshipConsumer.accept(dbColumnResource);
                            }
                        });
                    } else {
                        Resource biqQueryTableResource = collectBiqQueryTableResource(databaseAsset, targetConnectionGroup.dataBaseType,
                                project, dataset, table, config, mintFactory);
                        if (biqQueryTableResource != null) {
                            relationshipConsumer.accept(biqQueryTableResource);
                        }
                    }
                } else {
                    getEventReporter().reportInfo("Cannot parse dataset and table names for BiqQuery target connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getTransformationName()));
                }
            } else {
                getEventReporter().reportInfo("No dataset and table names found for BiqQuery target connection '%s' in task '%s' as transformation '%s'. No relationship will be generated."
                        .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getTransformationName()));
            }
        }
    }

    /**
     * JDBC targets need a location built from host and port. Names come from the target object,
     * parsed like source objects, with the connection's database and schema as defaults.
     */
    private void buildMappingTaskJdbcTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                         Resource taskResource, MappingTaskDetailsParameter target, Resource targetConnection,
                                                         InformaticaCdiKosTerms.ConnectionTypeEnum targetConnectionType,
                                                         ConnectionGroup targetConnectionGroup, MintFactory mintFactory) {
        String databaseLocation = getDatabaseLocation(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();
        if (databaseLocation == null) {
            getEventReporter()
                    .reportInfo("No database location found for target connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                            .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                    target.getTransformationName()));
        } else {
            DatabaseSchemaRec databaseInfo = getDatabaseNameSchema(targetConnection, targetConnectionType);
            String tableName;
            String schemaName;
            String databaseName;
            // A slash in the target object selects parsing, for example DW/PUBLIC/ORDERS;
            // otherwise the whole text is the table name.
            if (target.getTargetObject().contains("/")) {
                DatabaseSchemaTableRec databaseSchemaTableRec = parseDatabaseSchemaTable(target.getTargetObject(), databaseInfo.databaseName());
                databaseName = databaseSchemaTableRec.database;
                schemaName = databaseSchemaTableRec.schema;
                tableName = databaseSchemaTableRec.table;
            } else {
                databaseName = databaseInfo.databaseName();
                schemaName = databaseInfo.databaseSchema();
                tableName = target.getTargetObject();
            }

            if (schemaName == null || databaseName == null || tableName == null) {
                getEventReporter()
                        .reportInfo("No database, schema or table found for target connection '%s' in mapping task '%s' as transformation '%s', in target object '%s'. No relationship will be generated."
                                .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                        target.getTransformationName(), target.getTargetObject()));
                log.debug("schema: {}, databaseName: {}, tableName: {}", schemaName, databaseName, tableName);
            } else {
                DatabaseAsset databaseAsset = DatabaseAsset.builder().context(context).subContext(subContext).location(databaseLocation).id(databaseName).name(databaseName).build();
                final Consumer<Resource> relationshipConsumer;
                if (target.isNewObject()) {
                    relationshipConsumer = dbResource -> catalogModel.add(dbResource, PROV.wasGeneratedBy, taskResource);
                } else {
                    relationshipConsumer = dbResource -> catalogModel.add(taskResource, PROV.wasAssociatedWith, dbResource);
                }
                if (target.getTargetUpdateColumns() != null && !target.getTargetUpdateColumns().isEmpty()) {
                    target.getTargetUpdateColumns().forEach(c -> {
                        Resource dbColumnResource = collectDbColumnResource(databaseAsset, schemaName, tableName, c, config, mintFactory);
                        if (dbColumnResource != null) {
                            relationshipConsumer.accept(dbColumnResource);
                        }
                    });
                } else {
                    Resource dbTableResource = collectDbTableResource(targetConnectionGroup.dataBaseType, databaseAsset, schemaName, tableName, config, mintFactory);
                    if (dbTableResource != null) {
                        relationshipConsumer.accept(dbTableResource);
                    }
                }
            }

        }
    }

    /**
     * There are three cases. An existing object with a slash is linked as bucket/key. A new object
     * is prefixed with the connection's bucketName, so bucket bkt and object dir/f.csv give
     * bkt/dir/f.csv, recorded as generated by the task. An existing object without a slash falls
     * through to the warning.
     */
    private void buildMappingTaskAwsTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                        Resource taskResource, MappingTaskDetailsParameter target,
                                                        Resource targetConnection, MintFactory mintFactory) {
        String bucketObject = target.getTargetObject();
        if (bucketObject != null && bucketObject.contains("/") && !target.isNewObject()) { // The bucket and object exist
            Resource s3ObjectResource = collectS3Resource(config, bucketObject, taskDetails.getName(), mintFactory);
            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, s3ObjectResource);
        } else if (bucketObject != null && target.isNewObject()) { // the object will be created
            Statement bucket = targetConnection.getProperty(InformaticaCdiKosTerms.bucketName);
            if (bucket != null) {
                Resource s3BucketResource = collectS3Resource(config, bucket.getString() + "/" + bucketObject, taskDetails.getName(), mintFactory);
                addNullableResourceToModel(s3BucketResource, PROV.wasGeneratedBy, taskResource);
            } else {
                getEventReporter().reportInfo("No bucket name found for target connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                        .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                                target.getTransformationName()));
            }
        } else {
            getEventReporter().reportWarning("No bucket and object name found for target connection '%s' in mapping task '%s' as transformation '%s'. No relationship will be generated."
                    .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(),
                            target.getTransformationName()));
        }
    }

    /**
     * An Azure target needs a file path with a slash, a blob label and the connection's
     * accountName.
     */
    private void buildMappingTaskAzureTargetsRelationship(MappingTaskDetails taskDetails, InformaticaCdiCollectorConfig config,
                                                          Resource taskResource, MappingTaskDetailsParameter target,
                                                          Resource targetConnection, MintFactory mintFactory) {
        String filePath = target.getTargetObject();
        String blobName = target.getTargetObjectLabel();
        if (StringUtils.isNotBlank(filePath) && filePath.contains("/") && StringUtils.isNotBlank(blobName)) {
            if (targetConnection.getProperty(InformaticaCdiKosTerms.accountName) != null && StringUtils.isNotBlank(targetConnection.getProperty(InformaticaCdiKosTerms.accountName).getString())) {
                String accountName = targetConnection.getProperty(InformaticaCdiKosTerms.accountName).getString();
                if (blobName.contains("/")) {
                    // only blob name is needed to file resource collector.
                    // label for target object can contain '/' characters as a separator,
                    // we leave only a blob name, actual blob name - without all these 'folders'
                    blobName = blobName.substring(blobName.lastIndexOf("/") + 1);
                }
                // For example, the label dir/sub/f.csv has already been trimmed to f.csv here, and
                // that becomes the blob title.
                Resource blobResource = collectAzureResource(config, blobName, filePath, accountName, taskDetails.getName(), mintFactory);
                if (blobResource != null) {
                    if (target.isNewObject()) {
                        catalogModel.add(blobResource, PROV.wasGeneratedBy, taskResource);
                    } else {
                        catalogModel.add(taskResource, PROV.wasAssociatedWith, blobResource);
                    }
                }
            } else {
                getEventReporter().reportInfo("No account name found for target ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                        .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getName()));
            }
        } else {
            getEventReporter().reportWarning("No file path or file name found for target ADLS connection '%s' in task '%s', source name - '%s'. No relationship will be generated."
                    .formatted(targetConnection.getProperty(KosTerms.title).getString(), taskDetails.getName(), target.getName()));
        }
    }

    /**
     * Holds the three names split from an object path. All three are null when the path has
     * neither two nor three parts.
     */
    @VisibleForTesting
    protected record DatabaseSchemaTableRec(String database, String schema, String table) {

    }

    /**
     * Holds the database name and schema read from a connection; for schemaless types, the schema
     * equals the database name.
     */
    private record DatabaseSchemaRec(String databaseName, String databaseSchema) {
    }

    /**
     * Synchronization lineage needs both connections in the map, and only JDBC-group connections
     * are handled. The source side must run first because it fills targetFieldNamesToLink, which
     * the target side reads to add sourcedDataFrom between columns.
     */
    private void buildSynchronizationTaskRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails,
            Resource taskResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
        Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());

        if(targetConnection == null || sourceConnection == null) {
            getEventReporter().reportInfo("No source or target connection found for synchronization task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
            return;
        }

        ConnectionTypeEnum targetConnectionType = reverseLookupEnum(targetConnection.getProperty(hasConnectionType).getResource());
        ConnectionTypeEnum sourceConnectionType = reverseLookupEnum(sourceConnection.getProperty(hasConnectionType).getResource());

        var targetConnectionGroup = getConnectionGroup(targetConnectionType);
        var sourceConnectionGroup = getConnectionGroup(sourceConnectionType);

        // We need to link the source db columns to the target properties
        Map<String, List<Resource>> targetFieldNamesToLink = new HashMap<>();

        if (sourceConnectionGroup.group == 2) {
            // Collect dependencies
            buildSynchronizationTaskJdbcSourceRelationship(config, taskDetails, taskResource, sourceConnection, sourceConnectionType, targetFieldNamesToLink, mintFactory);
        } else {
            handleUnsupportedConnectionType(InformaticaCdiKosTerms.SynchronizationTask.getLocalName(), taskDetails.getName(), sourceConnection.getProperty(KosTerms.title));
        }

        if (targetConnectionGroup.group == 2) {
            // Collect dependencies
            buildSynchronizationTaskJdbcTargetRelationship(config, taskDetails, taskResource, targetConnection, targetConnectionType, targetFieldNamesToLink, mintFactory);
        } else {
            handleUnsupportedConnectionType(InformaticaCdiKosTerms.SynchronizationTask.getLocalName(), taskDetails.getName(), targetConnection.getProperty(KosTerms.title));
        }
    }

    /**
     * For each field map, the target column is linked to the task. If source fields named this
     * column as a linked field, the column also gets sourcedDataFrom to each of those source
     * columns. The lookup uses the column name only, so same-named target columns in different
     * tables share the same sources.
     */
    private void buildSynchronizationTaskJdbcTargetRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails, Resource taskResource, Resource targetConnection, ConnectionTypeEnum targetConnectionType, Map<String, List<Resource>> targetFieldNamesToLink, MintFactory mintFactory) {
        DatabaseSchemaRec targetDatabaseInfo = getDatabaseNameSchema(targetConnection, targetConnectionType);
        String targetDatabaseName = targetDatabaseInfo.databaseName;
        String targetDatabaseSchema = targetDatabaseInfo.databaseSchema;
        String targetDatabaseLocation = getDatabaseLocation(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        // Location, database and schema must all be known. The schema always comes from the
        // connection, never from the field map.
        if (targetDatabaseLocation == null || targetDatabaseName == null || targetDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in target connection for synchronization task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            DatabaseAsset databaseAsset = DatabaseAsset.builder()
                    .context(context)
                    .subContext(subContext)
                    .location(targetDatabaseLocation)
                    .id(targetDatabaseName)
                    .name(targetDatabaseName)
                    .build();
            taskDetails.getFieldMaps()
                    .forEach(fieldMap -> {
                        String column = fieldMap.getTargetField().getName();
                        String table = fieldMap.getTargetField().getParentObject();
                        if (column == null || table == null) {
                            log.debug("Cannot parse schema or table in field mapping in synchronization task '%s'. No relationship/lineage will be generated."
                                    .formatted(taskDetails.getName()));
                        } else {
                            Resource dbTargetColumnIri = collectDbColumnResource(databaseAsset, targetDatabaseSchema, table, column, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTargetColumnIri);
                            List<Resource> columnResources = targetFieldNamesToLink.get(column);
                            if (columnResources != null) {
                                columnResources
                                        .forEach(resource -> {
                                            catalogModel.add(dbTargetColumnIri, KosTerms.sourcedDataFrom, resource);
                                            // An expression is stored as a formula only when it
                                            // differs from every linked field name of the target.
                                            // A plain pass-through of a source field records none,
                                            // while UPPER(NAME) is kept. The formula is added once
                                            // per linked source, and repeated triples collapse in
                                            // the model.
                                            if (fieldMap.getTargetField().getLinkedFields().stream().noneMatch(sourceLinkedField -> sourceLinkedField.equals(fieldMap.getExpression()))) {
                                                addNullableStringLiteralToModel(dbTargetColumnIri, KosTerms.expressionFormula, fieldMap.getExpression());
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Links each source column to the task. For every linked target field name, it also records
     * which source columns feed it.
     */
    private void buildSynchronizationTaskJdbcSourceRelationship(InformaticaCdiCollectorConfig config, SynchronizationTaskDetails taskDetails, Resource taskResource, Resource sourceConnection, ConnectionTypeEnum sourceConnectionType, Map<String, List<Resource>> targetFieldNamesToLink, MintFactory mintFactory) {
        DatabaseSchemaRec sourceDatabaseInfo = getDatabaseNameSchema(sourceConnection, sourceConnectionType);
        String sourceDatabaseName = sourceDatabaseInfo.databaseName;
        String sourceDatabaseSchema = sourceDatabaseInfo.databaseSchema;
        String sourceDatabaseLocation = getDatabaseLocation(sourceConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if(sourceDatabaseLocation == null || sourceDatabaseName == null || sourceDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in source connection for synchronization task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            // A task that uses a saved query as its source is reported, and its source lineage is
            // skipped.
            if (!isBlank(taskDetails.getCustomSourceId())) {
                getEventReporter().reportInfo("Saved query is not supported as source for synchronization task '%s'. No relationship/lineage will be generated for source."
                        .formatted(taskDetails.getName()));
            } else {
                DatabaseAsset databaseAsset = DatabaseAsset.builder()
                        .context(context)
                        .subContext(subContext)
                        .location(sourceDatabaseLocation)
                        .id(sourceDatabaseName)
                        .name(sourceDatabaseName)
                        .build();
                taskDetails.getSourceFields()
                        .forEach(sourceField -> {
                            String column = sourceField.getName();
                            String table = sourceField.getParentObject();
                            if (column != null && table != null) {
                                Resource dbSourceColumnIri = collectDbColumnResource(databaseAsset, sourceDatabaseSchema, table, column, config, mintFactory);
                                addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbSourceColumnIri);
                                // Create the one-many mapping source -> target fields linked
                                // to be used later in buildSynchronizationTaskJdbcTargetRelationship()
                                sourceField.getLinkedFields()
                                        .forEach(linkedTargetField -> {
                                            // The list is copied before appending because its
                                            // first value is an immutable List.of. For example,
                                            // CUST_ID and ID both linked to CUSTOMER_ID end as
                                            // CUSTOMER_ID mapped to [CUST_ID column, ID column].
                                            List<Resource> columnResources = targetFieldNamesToLink.computeIfPresent(linkedTargetField, (key, value) -> {
                                                Resource[] resources = new Resource[value.size()];
                                                value.toArray(resources);
                                                var newColumnList = new ArrayList<>(Arrays.asList(resources));
                                                newColumnList.add(dbSourceColumnIri);
                                                return newColumnList;
                                            });
                                            if (columnResources == null) {
                                                targetFieldNamesToLink.put(linkedTargetField, List.of(dbSourceColumnIri));
                                            }
                                        });
                            }
                        });
            }
        }
    }

    /**
     * Builds a table-to-columns plan, then source and target lineage; an empty column list means
     * the whole table. For example, objects [A, B], filters on A.x and A.y, and exclusion A:[y]
     * give A mapped to [x] and B mapped to []. When replicateAllObjects is true, only filtered
     * tables enter the plan.
     */
    private void buildReplicationTaskRelationship(InformaticaCdiCollectorConfig config, ReplicationTaskDetails taskDetails,
                                                  Resource taskResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        // 'replicateAllObjects' and 'replicationObjects' determines tables to be replicating, but also empty 'filters' and/or 'fieldExclusions' trigger replication of all columns

        HashSet<String> replicatedTables = new HashSet<>();
        if (!taskDetails.isReplicateAllObjects() && !taskDetails.getReplicationObjects().isEmpty()) {
            replicatedTables = new HashSet<>(taskDetails.getReplicationObjects());
        }
        // Columns excluded for tables
        HashMap<String, List<String>> tableColumnsExclusions = new HashMap<>();
        // Only the last exclusion entry per table is kept, because put replaces earlier ones.
        taskDetails.getFieldExclusions()
                .forEach(fieldExclusion -> {
                    String tableName = fieldExclusion.getObjectName();
                    if (tableName != null) {
                        tableColumnsExclusions.put(tableName, fieldExclusion.getFields().stream().map(ReplicationTaskDetails.Field::getName).toList());
                    }
                });
        // Columns included for tables
        HashMap<String, List<String>> tableColumnsFilters = new HashMap<>();
        taskDetails.getFilters()
                .forEach(filter -> {
                    String tableName = filter.getObjectName();
                    String field = filter.getField();
                    if (tableName != null && field != null) {
                        computeTableColumnsMap(tableName, field, tableColumnsFilters);
                    }
                });

        // Column being explicitly excluded
        tableColumnsExclusions.forEach((table, columns) -> {
            // Exclusions only trim tables that already have filter columns. The list held for the
            // table is replaced by a copy without the excluded columns.
            tableColumnsFilters.computeIfPresent(table, (key, value) -> {
                List<String> remaining = new ArrayList<>(value);
                remaining.removeAll(columns);
                return remaining;
            });});

        // Check for table replicated without explicitly indicating what columns to replicate
        tableColumnsFilters.putAll(replicatedTables.stream()
                .filter(table -> !tableColumnsFilters.containsKey(table))
                .collect(HashMap::new, (m, v) -> m.put(v, List.of()), HashMap::putAll));

        // Connections are looked up after the plan is built; a missing connection stops lineage
        // with a report.
        Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
        Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());

        if(targetConnection == null || sourceConnection == null) {
            getEventReporter().reportInfo("No source or target connection found for replication task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
            return;
        }

        ConnectionTypeEnum targetConnectionType = reverseLookupEnum(targetConnection.getProperty(hasConnectionType).getResource());
        ConnectionTypeEnum sourceConnectionType = reverseLookupEnum(sourceConnection.getProperty(hasConnectionType).getResource());

        var targetConnectionGroup = getConnectionGroup(targetConnectionType);
        var sourceConnectionGroup = getConnectionGroup(sourceConnectionType);

        // Only JDBC-group sources are handled. The target is handled inside the source builder, so
        // a non-JDBC source also produces no target lineage.
        if (sourceConnectionGroup.group == 2) {
            // Collect dependencies
            buildReplicationTaskJdbcSourceRelationship(config, taskDetails, taskResource, sourceConnection, sourceConnectionType, tableColumnsFilters, sourceConnectionGroup, targetConnectionGroup, targetConnection, targetConnectionType, mintFactory);
        } else {
            handleUnsupportedConnectionType(InformaticaCdiKosTerms.ReplicationTask.getLocalName(), taskDetails.getName(), sourceConnection.getProperty(KosTerms.title));
        }
    }

    /**
     * Links every planned source table or column to the task. It then passes the source database
     * asset and schema to the target builder, which needs them to tie target columns back to their
     * sources.
     */
    private void buildReplicationTaskJdbcSourceRelationship(InformaticaCdiCollectorConfig config, ReplicationTaskDetails taskDetails, Resource taskResource, Resource sourceConnection, ConnectionTypeEnum sourceConnectionType, HashMap<String, List<String>> tableColumnsFilters, ConnectionGroup sourceConnectionGroup, ConnectionGroup targetConnectionGroup, Resource targetConnection, ConnectionTypeEnum targetConnectionType, MintFactory mintFactory) {
        DatabaseSchemaRec sourceDatabaseInfo = getDatabaseNameSchema(sourceConnection, sourceConnectionType);
        String sourceDatabaseName = sourceDatabaseInfo.databaseName;
        String sourceDatabaseSchema = sourceDatabaseInfo.databaseSchema;
        String sourceDatabaseLocation = getDatabaseLocation(sourceConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if(sourceDatabaseLocation == null || sourceDatabaseName == null || sourceDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in source connection for replication task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            DatabaseAsset sourceDatabaseAsset = DatabaseAsset.builder()
                    .context(context)
                    .subContext(subContext)
                    .location(sourceDatabaseLocation)
                    .id(sourceDatabaseName)
                    .name(sourceDatabaseName)
                    .build();

            tableColumnsFilters
                    .forEach((table, columns) -> {
                        if (columns.isEmpty()) {
                            Resource dbTableResource = collectDbTableResource(sourceConnectionGroup.dataBaseType, sourceDatabaseAsset, sourceDatabaseSchema, table, config, mintFactory);
                            addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbTableResource);
                        } else {
                            columns.forEach(column -> {
                                Resource dbColumnResource = collectDbColumnResource(sourceDatabaseAsset, sourceDatabaseSchema, table, column, config, mintFactory);
                                addNullableResourceToModel(taskResource, PROV.wasAssociatedWith, dbColumnResource);
                            });
                        }
                    });

            if (targetConnectionGroup.group == 2) {
                buildReplicationTaskJdbcTargetRelationship(config, taskDetails, taskResource, targetConnection, targetConnectionType, tableColumnsFilters, targetConnectionGroup, sourceDatabaseAsset, sourceDatabaseSchema, mintFactory);
            } else {
                getEventReporter().reportInfo("Cannot build lineage for replication task '%s'. Unsupported target connection type found."
                        .formatted(taskDetails.getName()));
            }
        }
    }

    /**
     * Target tables take the replication table prefix; for example, prefix R_ and table ORDERS
     * give R_ORDERS. Whole tables are recorded as generated by the task. Planned columns link each
     * target column to its source column with sourcedDataFrom.
     */
    private void buildReplicationTaskJdbcTargetRelationship(InformaticaCdiCollectorConfig config, ReplicationTaskDetails taskDetails, Resource taskResource, Resource targetConnection, ConnectionTypeEnum targetConnectionType, HashMap<String, List<String>> tableColumnsFilters, ConnectionGroup targetConnectionGroup, DatabaseAsset sourceDatabaseAsset, String sourceDatabaseSchema, MintFactory mintFactory) {
        DatabaseSchemaRec targetDatabaseInfo = getDatabaseNameSchema(targetConnection, targetConnectionType);
        String targetDatabaseName = targetDatabaseInfo.databaseName;
        String targetDatabaseSchema = targetDatabaseInfo.databaseSchema;
        String targetDatabaseLocation = getDatabaseLocation(targetConnection);
        String context = config.getContext();
        String subContext = config.getSubContext();

        if(targetDatabaseLocation == null || targetDatabaseName == null || targetDatabaseSchema == null) {
            getEventReporter().reportInfo("Cannot parse the database location/name/schema in target connection for replication task '%s'. No relationship/lineage will be generated."
                    .formatted(taskDetails.getName()));
        } else {
            String tablePrefix = taskDetails.getTablePrefix();

            DatabaseAsset targetDatabaseAsset = DatabaseAsset.builder()
                    .context(context)
                    .subContext(subContext)
                    .location(targetDatabaseLocation)
                    .id(targetDatabaseName)
                    .name(targetDatabaseName)
                    .build();

            tableColumnsFilters
                    .forEach((table, columns) -> {
                        // Prefixing the target table
                        String targetTable = StringUtils.isNotBlank(tablePrefix) ?
                                tablePrefix + table :
                                table
                                ;
                        if (columns.isEmpty()) {
                            Resource dbTableResource = collectDbTableResource(targetConnectionGroup.dataBaseType, targetDatabaseAsset, targetDatabaseSchema, targetTable, config, mintFactory);
                            if (dbTableResource != null) {
                                catalogModel.add(dbTableResource, PROV.wasGeneratedBy, taskResource);
                            }
                        } else {
                            // Source columns are minted again with the same parameters as in the
                            // source builder. The association triple repeats, and the model stores
                            // it once.
                            columns.forEach(column -> {
                                Resource dbSourceColumnIri = collectDbColumnResource(sourceDatabaseAsset, sourceDatabaseSchema, table, column, config, mintFactory);
                                Resource dbTargetColumnIri = collectDbColumnResource(targetDatabaseAsset, targetDatabaseSchema, targetTable, column, config, mintFactory);
                                if (dbSourceColumnIri != null && dbTargetColumnIri != null) {
                                    catalogModel.add(taskResource, PROV.wasAssociatedWith, dbSourceColumnIri);
                                    catalogModel.add(dbTargetColumnIri, PROV.wasGeneratedBy, taskResource);
                                    catalogModel.add(dbTargetColumnIri, KosTerms.sourcedDataFrom, dbSourceColumnIri);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Reads the database and schema properties set on the connection; either may be null. For
     * MySQL the schema is replaced by the database name, so database SALES gives schema SALES even
     * when a schema property exists.
     */
    private DatabaseSchemaRec getDatabaseNameSchema(Resource connection, ConnectionTypeEnum connectionTypeEnum) {
        Statement database = connection.getProperty(InformaticaCdiKosTerms.database);
        String databaseName = null;
        String databaseSchema = null;
        if (database != null) {
            databaseName = database.getString();
        }
        Statement schema = connection.getProperty(InformaticaCdiKosTerms.schema);
        if (schema != null) {
            databaseSchema = schema.getString();
        }

        if (isSchemaless(connectionTypeEnum)) {
            databaseSchema = databaseName;
        }

        return new DatabaseSchemaRec(databaseName, databaseSchema);
    }

    /**
     * Only MySQL is treated as schemaless.
     */
    private boolean isSchemaless(ConnectionTypeEnum connectionTypeEnum) {
        return
                // DATABASE = SCHEMA
                connectionTypeEnum == ConnectionTypeEnum.Mysql_connection_type;
    }

    /**
     * Splits a bucket/key text. Encoded %2F sequences are removed outright, so b1/dir%2Ff.csv
     * becomes b1/dirf.csv. The bucket is the first segment and the key is everything after it, so
     * b1/a/b.csv gives bucket b1 and key a/b.csv. Text without a usable bucket or key, such as b1/
     * or /key, is reported and returns null.
     */
    private Resource collectS3Resource(InformaticaCdiCollectorConfig config, String bucket_slash_object, String taskName, MintFactory mintFactory) {
        bucket_slash_object = bucket_slash_object.replace("%2F", "");
        String[] split = bucket_slash_object.split("/");
        if (split.length < 2) {
            getEventReporter().reportWarning("Cannot parse bucket or object name from '%s' in task '%s'. No relationship will be generated."
                    .formatted(bucket_slash_object, taskName));
        } else {
            String bucketName = split[0];
            String objectName = bucket_slash_object.substring(bucketName.length() + 1);
            if (!isBlank(bucketName) && !isBlank(objectName)) {
                // Bucket and object are cataloged through S3Util, and the bucket is linked to the
                // object before the object resource is returned.
                S3Bucket s3Bucket = S3Util.catalogS3Bucket(config, catalogModel, getCatalogResource(), getCollectorResource(), bucketName, mintFactory);
                S3Object s3Object = S3Util.catalogS3Object(config, catalogModel, getCatalogResource(), getCollectorResource(), bucketName, objectName, mintFactory);
                s3Bucket.hasObject(s3Object).emit();
                return s3Object.getWrappedResource();
            } else {
                getEventReporter().reportWarning("Cannot parse bucket or object name from '%s' in task '%s'. No relationship will be generated."
                        .formatted(bucket_slash_object, taskName));
            }
        }
        return null;
    }

    /**
     * Creates table, schema and database resources for one table and catalogs each. It links
     * database to schema to table and adds the database type when known. Titles and local ids are
     * the plain names.
     */
    private Resource collectDbTableResource(Resource databaseType, DatabaseAsset databaseAsset, String schemaName, String tableName, InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        // Generators

        KosTerms.StatefulGenerator generator = statefulGenerator(getCatalogModel(), config.getIriBase());

        // Table
        DatabaseTable databaseTable = generateDatabaseTable(generator, databaseAsset, schemaName, tableName, mintFactory);
        databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource tableResource = databaseTable.getWrappedResource();
        catalogModel.add(tableResource, KosTerms.title, tableName);
        catalogModel.add(tableResource, KosTerms.localId, tableName);

        // Schema
        DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .build();
        DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
        schema.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource schemaResource = schema.getWrappedResource();
        catalogModel.add(schemaResource, KosTerms.title, schemaName);
        catalogModel.add(schemaResource, KosTerms.localId, schemaName);
        catalogModel.add(schemaResource, KosTerms.hasTable, tableResource);

        // Database
        Database database = generateDatabase(generator, config, databaseAsset.getLocation(), databaseAsset.getId(), mintFactory);
        database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource dbResource = database.getWrappedResource();
        catalogModel.add(dbResource, KosTerms.localId, databaseAsset.getId());
        catalogModel.add(dbResource, KosTerms.hasSchema, schemaResource);
        if(databaseType != null) {
            catalogModel.add(dbResource, KosTerms.hasDatabaseType, databaseType);
        }

        return tableResource;
    }

    /**
     * Creates and catalogs a column and links it from its table. The table resource is generated
     * from the same parameters, but this method does not catalog or title it, and it creates no
     * schema or database.
     */
    private Resource collectDbColumnResource(DatabaseAsset databaseAsset, String schema, String table, String column,
                                             InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schema)
                .table(table)
                .column(column)
                .build();
        DatabaseColumnMint databaseColumnMint = mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn databaseColumn = generator.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
        Resource columnResource = addToCatalog(databaseColumn);
        catalogModel.add(columnResource, KosTerms.title, column);
        catalogModel.add(columnResource, KosTerms.localId, column);

        // create the table resource
        Resource tableResource = generateDatabaseTable(generator, databaseAsset, schema, table, mintFactory).getWrappedResource();

        // put everything together
        catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);

        return columnResource;
    }

    /**
     * Creates the BigQuery project, a database resource for the dataset, the BigQuery dataset
     * derived from that database, and a table with no schema. It then links the project to the
     * dataset, and both the dataset and the database to the table.
     */
    private Resource collectBiqQueryTableResource(DatabaseAsset databaseAsset, Resource dbType, String project,
                                                  String dataset, String table, InformaticaCdiCollectorConfig config,
                                                  MintFactory mintFactory) {

        BigQueryKosTerms.StatefulGenerator bigQueryGenerator =
                BigQueryKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // BigQuery stuff
        BigqueryProjectIriParameters bigqueryProjectIriParameters = BigqueryProjectIriParameters.builder()
                .projectName(project)
                .build();
        BigqueryProjectMint bigqueryProjectMint = mintFactory.getMintFor(BigqueryProjectIriParameters.class);
        BigqueryProject bigQueryProject =
                bigQueryGenerator.generateBigqueryProject(bigqueryProjectIriParameters, bigqueryProjectMint);
        bigQueryProject.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource projectResource = bigQueryProject.getWrappedResource();

        catalogModel.add(projectResource, KosTerms.localId, project);
        catalogModel.add(projectResource, KosTerms.title, project);


        // create the database resource
        Database database = generateDatabase(generator, config, databaseAsset.getLocation(), databaseAsset.getId(), mintFactory);
        database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource dbResource = database.getWrappedResource();

        // The database resource takes the dataset name as its local id and title.
        catalogModel.add(dbResource, KosTerms.localId, dataset);
        catalogModel.add(dbResource, KosTerms.title, dataset);

        if (dbType != null) {
            catalogModel.add(dbResource, KosTerms.hasDatabaseType, dbType);
        }

        // then create the dataset
        BigqueryDatasetIriParameters datasetIriParameters = BigqueryDatasetIriParameters.builder()
                .projectName(project)
                .datasetId(dataset)
                .build();
        BigqueryDatasetMint datasetMint = mintFactory.getMintFor(BigqueryDatasetIriParameters.class);
        BigqueryDataset bigqueryDataset =
                bigQueryGenerator.generateBigqueryDataset(datasetIriParameters, datasetMint);
        Resource datasetResource = bigqueryDataset.getWrappedResource();

        bigqueryDataset.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        // add some extra info and relationships
        catalogModel.add(datasetResource, KosTerms.localId, dataset);
        catalogModel.add(datasetResource, KosTerms.title, dataset);
        catalogModel.add(datasetResource, BigQueryKosTerms.datasetName, dataset);
        catalogModel.add(datasetResource, BigQueryKosTerms.derivedFrom, dbResource);
        catalogModel.add(projectResource, BigQueryKosTerms.hasDataset, datasetResource);

        DatabaseTable databaseTable =
                generateDatabaseTable(generator, databaseAsset, null, table, mintFactory);
        databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource tableResource = databaseTable.getWrappedResource();

        catalogModel.add(tableResource, KosTerms.title, table);
        catalogModel.add(tableResource, KosTerms.localId, table);

        // link table up to the dataset and to the database
        catalogModel.add(datasetResource, KosTerms.hasTable, tableResource);
        catalogModel.add(dbResource, KosTerms.hasTable, tableResource);
        return tableResource;
    }

    /**
     * Builds blob, container and storage account resources from an account name and a
     * container/path text. For example, account acct and path cont/dir/f.csv give blob id
     * acct/cont/dir/f.csv, container cont with id acct/cont, and account acct.
     */
    private Resource collectAzureResource(InformaticaCdiCollectorConfig config, String blobName, String filePath, String accountName, String taskName, MintFactory mintFactory) {
        AzureAdlsKosTerms.StatefulGenerator azureGenerator =
                AzureAdlsKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        // Encoded %2F sequences are dropped, not decoded.
        filePath = filePath.replace("%2F", "");

        String uniqueBlobId = accountName + "/" + filePath;

        AzureBlobIriParameters azureBlobIriParameters = AzureBlobIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .storageAccount(uniqueBlobId)
                .build();

        AzureBlobMint azureBlobMint = mintFactory.getMintFor(AzureBlobIriParameters.class);
        AzureBlob azureBlob = azureGenerator.generateAzureBlob(azureBlobIriParameters, azureBlobMint);
        azureBlob.filePath(filePath).localId(uniqueBlobId).title(blobName);
        azureBlob.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        // A path that starts with a slash has an empty first segment, so no container or account
        // is made. The blob is still returned and linked by the caller.
        String containerName = filePath.split("/")[0];

        if (StringUtils.isNotBlank(containerName)) {
            String containerId = accountName + "/" + containerName;
            AzureContainerIriParameters azureContainerIriParameters = AzureContainerIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .storageAccount(containerId)
                    .build();
            AzureContainerMint azureContainerMint = mintFactory.getMintFor(AzureContainerIriParameters.class);

            AzureContainer azureContainer = azureGenerator.generateAzureContainer(azureContainerIriParameters, azureContainerMint);
            azureContainer.localId(containerId).title(containerName);

            azureContainer.containsBlob(azureBlob).addToCatalog(getCatalogResource(), getCollectorResource()).emit();

            AzureStorageAccountIriParameters azureStorageAccountIriParameters = AzureStorageAccountIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .storageAccount(accountName)
                    .build();

            AzureStorageAccountMint azureStorageAccountMint = mintFactory.getMintFor(AzureStorageAccountIriParameters.class);
            AzureStorageAccount azureStorageAccount = azureGenerator.generateAzureStorageAccount(azureStorageAccountIriParameters, azureStorageAccountMint);
            azureStorageAccount.localId(accountName).title(accountName);
            azureStorageAccount.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            azureStorageAccount.organizesStoredObjectsInto(azureContainer).emit();
        } else {
            getEventReporter().reportWarning("Cannot parse ADLS container name from '%s' in task '%s'. No relationship will be generated."
                    .formatted(filePath, taskName));
        }
        return azureBlob.getWrappedResource();
    }

    /**
     * Appends a column to the list kept for a table key, and ignores null keys or columns. The
     * list is copied on each append because the first value is an immutable List.of. For example,
     * key orders given region and then date ends as [region, date].
     */
    private void computeTableColumnsMap(String tableKey, String column, Map<String, List<String>> map) {
        if (tableKey != null && column != null) {
            List<String> columns = map.computeIfPresent(tableKey, (k, v) -> {
                ArrayList<String> newColumnList = new ArrayList<>(v);
                newColumnList.add(column);
                return newColumnList;
            });
            if (columns == null) {
                map.put(tableKey, List.of(column));
            }
        }
    }

    /**
     * Reads the projectId written by the BigQuery branch of harvestConnections; returns null when
     * it is missing.
     */
    private String getBiqQueryProject(Resource sourceConnection) {
        if (sourceConnection != null && sourceConnection.hasProperty(InformaticaCdiKosTerms.projectId)) {
            return sourceConnection.getProperty(InformaticaCdiKosTerms.projectId).getString();
        }
        return null;
    }

    /**
     * Maps a connection type to its lineage group: 1 for S3, 2 for JDBC databases with their
     * database type, 3 for BigQuery with its type, 4 for ADLS Gen2. Any other value, including
     * null and Unsupported, gives group 0 with no database type.
     */
    private ConnectionGroup getConnectionGroup(InformaticaCdiKosTerms.ConnectionTypeEnum connectionTypeEnum) {
        int group = 0;
        Resource dbType = null;

        if (connectionTypeEnum != null) {
            switch (connectionTypeEnum) {
                case AWS_S3_connection_type -> group = 1;
                case Oracle_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_ORACLE;
                }
                case Redshift_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_REDSHIFT;
                }
                case Teradata_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_TERADATA;
                }
                case Postgres_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_POSTGRESQL;
                }
                case Mysql_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_MYSQL;
                }
                case Snowflake_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_SNOWFLAKE;
                }
                case Netezza_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_NETEZZA;
                }
                case MSSQL_connection_type -> {
                    group = 2;
                    dbType = KosTerms.DB_TYPE_SQLSERVER;
                }
                case Bigquery_connection_type -> {
                    group = 3;
                    dbType = KosTerms.DB_TYPE_BIGQUERY;
                }
                case ADLS_gen2_connection_type -> {
                    group = 4;
                }
            }
        }
        return new ConnectionGroup(group, dbType);
    }

    /**
     * Splits on slashes. Three parts are database/schema/table, two parts are schema/table with
     * the given default database, and any other count gives all nulls.
     */
    @VisibleForTesting
    protected DatabaseSchemaTableRec parseDatabaseSchemaTable(String databaseTableColumn, String defaultDatabaseName) {

        String databaseName;
        String schemaName;
        String tableName;
        String[] parts = databaseTableColumn.split("/");
        if (parts.length == 3) {
            databaseName = parts[0];
            schemaName = parts[1];
            tableName = parts[2];
        } else if (parts.length == 2) {
            databaseName = defaultDatabaseName;
            schemaName = parts[0];
            tableName = parts[1];
        } else {
            log.debug("Input string must be in the format DATABASE_NAME/TABLE_NAME/COLUMN_NAME or TABLE_NAME/COLUMN_NAME, have found '{}'", databaseTableColumn);
            return new DatabaseSchemaTableRec(null, null, null);
        }
        return new DatabaseSchemaTableRec(databaseName, schemaName, tableName);
    }

    /**
     * Reports a connection that cannot be used for lineage; a connection without a title is shown
     * as N/A.
     */
    private void handleUnsupportedConnectionType(String taskType, String taskName, Statement connectionNameProperty) {
        String connectionName = (connectionNameProperty == null) ? "N/A" : connectionNameProperty.getString();
        getEventReporter().reportInfo("Connection '%s' in task '%s' with type '%s' is not supported for relationship/lineage generation."
                .formatted(connectionName, taskName, taskType));
    }

    private DatabaseAsset makeBigQueryDatabaseAsset(String context, String subContext, String project, String bigQueryDataset) {
        return BigQueryOntologyUtil.makeDatabaseAsset(context, subContext, project, bigQueryDataset);
    }

    /**
     * Finds the enum value whose term equals the resource; an unknown term maps to
     * Unsupported_connection_type. Callers pass the hasConnectionType value set in
     * harvestConnections.
     */
    private InformaticaCdiKosTerms.ConnectionTypeEnum reverseLookupEnum(Resource asResource) {
        return Arrays.stream(InformaticaCdiKosTerms.ConnectionTypeEnum.values())
                .filter(e -> e.getTerm().equals(asResource))
                .findFirst()
                .orElse(InformaticaCdiKosTerms.ConnectionTypeEnum.Unsupported_connection_type);
    }

    /**
     * Builds the database location from the host and port properties, either of which may be
     * absent. Callers treat a null result as no location and skip lineage.
     */
    private String getDatabaseLocation(Resource jdbcConnection) {
        Statement hostProperty = jdbcConnection.getProperty(InformaticaCdiKosTerms.host);
        Statement portProperty = jdbcConnection.getProperty(InformaticaCdiKosTerms.port);
        String host = null;
        Integer port = null;
        if (hostProperty != null) {
            host = hostProperty.getString();
        }
        if (portProperty != null) {
            port = portProperty.getInt();
        }
        return AbstractJdbcCollector.getDatabaseLocationForHostAndPort(host, port);
    }

    /**
     * Each tag string becomes a tag minted under the asset's idv3. The tag is cataloged, gets the
     * tag text as its local id and title, and is linked from the asset. A null tag list adds
     * nothing.
     */
    private void addTags(InformaticaCdiCollectorConfig config, AssetModel assetModel, Resource manifestNodeResource, MintFactory mintFactory) {
        List<String> tags = assetModel.getTags();
        if (tags != null) {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            tags.forEach(tagModel -> {
                TagIriParameters tagIriParameters = TagIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .parentId(assetModel.getIdv3())
                        .tagId(tagModel)
                        .build();
                TagMint tagMint = mintFactory.getMintFor(TagIriParameters.class);
                Tag tag = generator.generateTag(tagIriParameters, tagMint);
                tag.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                Resource tagResource = tag.getWrappedResource();

                catalogModel.add(tagResource, KosTerms.localId, ResourceFactory.createStringLiteral(tagModel));
                catalogModel.add(tagResource, KosTerms.title, ResourceFactory.createStringLiteral(tagModel));
                catalogModel.add(manifestNodeResource, KosTerms.hasTag, tagResource);
            });
        }
    }

    /**
     * Builds the IRI parameters from context, subcontext and id, then generates the resource with
     * the matching mint.
     */
    private Connection generateConnection(InformaticaCdiKosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String resourceId, MintFactory mintFactory) {
        ConnectionIriParameters connectionIriParameters = ConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(resourceId)
                .build();
        ConnectionMint connectionMint = mintFactory.getMintFor(ConnectionIriParameters.class);
        return generator.generateConnection(connectionIriParameters, connectionMint);
    }

    /**
     * Same pattern as generateConnection, for the JDBC connection type used by the database
     * branches.
     */
    private JdbcConnection generateJdbcConnection(InformaticaCdiKosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String resourceId, MintFactory mintFactory) {
        JdbcConnectionIriParameters jdbcConnectionIriParameters = JdbcConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(resourceId)
                .build();
        JdbcConnectionMint connectionMint = mintFactory.getMintFor(JdbcConnectionIriParameters.class);
        return generator.generateJdbcConnection(jdbcConnectionIriParameters, connectionMint);
    }

    /**
     * Same pattern, for the Azure connection type used by both ADLS branches.
     */
    private AzureConnection generateAzureConnection(InformaticaCdiKosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String resourceId, MintFactory mintFactory) {
        AzureConnectionIriParameters azureConnectionIriParameters = AzureConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(resourceId)
                .build();
        AzureConnectionMint connectionMint = mintFactory.getMintFor(AzureConnectionIriParameters.class);
        return generator.generateAzureConnection(azureConnectionIriParameters, connectionMint);
    }

    /**
     * Builds the database IRI parameters from the config context plus the given location and
     * database id.
     */
    private Database generateDatabase(KosTerms.StatefulGenerator generator, InformaticaCdiCollectorConfig config, String location, String databaseId, MintFactory mintFactory) {
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseId(databaseId)
                .databaseLocation(location)
                .build();
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }

    /**
     * Table IRI parameters take their context from the database asset, not the config. The schema
     * may be null, as in the BigQuery paths.
     */
    private DatabaseTable generateDatabaseTable(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, String schema, String tableName, MintFactory mintFactory) {
        DatabaseTableIriParameters databaseTableIriParameters = DatabaseTableIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schema)
                .table(tableName)
                .build();
        DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }

    /**
     * Parses an ISO-8601 date-time that carries a zone or offset. Null input gives null, and so
     * does text that fails to parse, which also logs a debug line.
     */
    private static ZonedDateTime getNullableZonedDateTime(String value) {
        ZonedDateTime zonedDateTime = null;
        try {
            zonedDateTime = (value == null) ? null : ZonedDateTime.parse(value);
        } catch (DateTimeParseException dtpe) {
            log.debug("Date/time value {} could not be parsed.", value);
        }
        return zonedDateTime;
    }

    /**
     * The port text goes through Integer.valueOf. A null list model leaves the resource untouched.
     */
    private void addCommonJdbcConnectionProperty(JdbcConnection connectionResource, ConnectionModel connectionModel) {
        if (connectionModel != null) {
            connectionResource
                    .host(connectionModel.getHost())
                    .port(Integer.valueOf(connectionModel.getPort()))
                    .database(connectionModel.getDatabase())
                    .schema(connectionModel.getSchema())
                    .dbUserName(connectionModel.getUsername());
        }
    }

    /**
     * Extracts host, port and database from a Redshift JDBC URL. find allows text before the
     * prefix. The host stops at the first colon, the port is a run of digits, and the database
     * takes everything up to the first whitespace, so any query suffix stays in it.
     */
    static void parseRedshiftJdbcUrl(JdbcConnection connectionResource, String jdbcUrl) {
        if (jdbcUrl != null) {
            // Regular expression to match the Redshift JDBC URL pattern
            String regex = "jdbc:redshift://([^:]+):(\\d+)/(\\S+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(jdbcUrl);

            if (matcher.find()) {
                // A digit run too large for int throws after the host is already set. The resource
                // then keeps the host but gets no port or database and is not emitted, and the
                // error is logged.
                try {
                    // Extract the hostname, port, and database name using the matched groups
                    connectionResource
                            .host(matcher.group(1))
                            .port(Integer.parseInt(matcher.group(2)))
                            .database(matcher.group(3));
                    connectionResource.emit();
                } catch (NumberFormatException e) {
                    log.warn("Error parsing Redshift JDBC URL - " + jdbcUrl, e);
                }
            }
        }
    }

    /**
     * These are the task resource types that taskflows link to; a task of a type missing here is
     * never linked from a taskflow.
     */
    List<Resource> getTaskTypesForTaskflow() {
        return List.of(InformaticaCdiKosTerms.ReplicationTask,
                InformaticaCdiKosTerms.DataTransferTask,
                InformaticaCdiKosTerms.MappingTask,
                InformaticaCdiKosTerms.PowerCenterTask,
                InformaticaCdiKosTerms.SynchronizationTask);
    }

    @Override
    protected String getCollectorCategory() {
        return "Informatica Intelligent Cloud Services";
    }

    @Override
    protected String getCollectorName() {
        // Name reported for this collector; it equals COLLECTOR_NAME.
        return "InformaticaCDI";
    }
}
