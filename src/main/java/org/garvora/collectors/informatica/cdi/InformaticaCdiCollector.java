package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSS3KosTerms;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.informatica.cdi.JobIriParameters;
import org.garvora.informatica.cdi.JobMint;
import org.garvora.informatica.cdi.RuntimeEnvironmentIriParameters;
import org.garvora.informatica.cdi.RuntimeEnvironmentMint;
import org.garvora.informatica.cdi.SecureAgentIriParameters;
import org.garvora.informatica.cdi.SecureAgentMint;
import org.garvora.mint.MintFactory;

/**
 * This class implements a KOS collector to harvest from Informatica Cloud Data Integration service.
 */
@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {
    public static final String COLLECTOR_NAME = "InformaticaCDI";

    // Connection type groups
    private static final int CONNECTION_AZURE_GROUP = 4;
    private static final int CONNECTION_BIG_QUERY_GROUP = 3;
    private static final int CONNECTION_JDBC_GROUP = 2;
    private static final int CONNECTION_AWS_GROUP = 1;
    private static final int CONNECTION_UNKNOWN_GROUP = 0;

    // Informatica assets dependency names
    private static final String REF_SAAS_CONNECTION = "SAAS_CONNECTION";
    private static final String REF_SAAS_RUNTIME_ENVIRONMENT = "SAAS_RUNTIME_ENVIRONMENT";
    private static final String REF_MAPPING = "MAPPING";
    private static final String REF_SAAS_SAVED_QUERY = "SAAS_SAVED_QUERY";
    private static final String REF_SEQUENCE_GEN = "SEQUENCE_GEN";
    private static final String REF_USED_DEFINED_FUNC = "UDF";
    private static final String REF_MAPPLET = "DMAPPLET";

    public InformaticaCdiCollector(@NonNull Model model) {
        super(model);
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(InformaticaCdiKosTerms.CANONICAL_NS_MAP,
                AWSS3KosTerms.CANONICAL_NS_MAP,
                AzureAdlsKosTerms.CANONICAL_NS_MAP,
                BigQueryKosTerms.CANONICAL_NS_MAP
        );
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("informatica-cdi-collector-ontology-individuals.ttl");
    }

    @Override
    public KosDryRunResult dryRun(InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        var eventReporter = LogbackEventReporter.forSource(getClass());
        var api = new InformaticaApi(config.getUrl(), config.getUserName(), config.getPassword(), eventReporter);
        // Any failure here, including authorization in startup, ends up as a CollectorException
        // carrying only the original message.
        try {
            api.startup();
            eventReporter.reportStatusUpdateInfo("Successfully authorized and received base API URL: " + api.getBaseApiUrl());
            var secureAgents = api.getSecureAgents();
            eventReporter.reportStatusUpdateInfo("Total secure agents: %s, list: %s".formatted(
                    secureAgents.size(),
                    secureAgents.stream().flatMap(user -> Stream.of(user.getName())).toList()));
            return null;
        } catch (Exception e) {
            throw new CollectorException("Dry run failed. " + e.getMessage());
        }
    }

    @Override
    protected void collectDetail(InformaticaCdiCollectorConfig config, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Starting to harvest Informatica Cloud Integration service resources");

        var api = new InformaticaApi(config.getUrl(), config.getUserName(), config.getPassword(), getEventReporter());
        // startup runs before any harvesting call. The dry run shows it performs authorization and
        // obtains the base API URL.
        api.startup();

        // A new map is used for each run, so lookups only see resources created during this
        // harvest.
        collectInformaticaDetails(config, api, new HashMap<>(), mintFactory);
    }

    @VisibleForTesting
    protected void collectInformaticaDetails(InformaticaCdiCollectorConfig config, InformaticaApi api, Map<String, Resource> resourceMap,
                                             MintFactory mintFactory) {
        harvestRuntimeEnvironments(api, config, resourceMap, mintFactory);
        // Secure agents must follow runtime environments, since line 190 finds an agent's group in
        // resourceMap and only harvestRuntimeEnvironments adds those entries here.
        harvestSecureAgents(api, config, resourceMap, mintFactory);
        harvestConnections(api, config, resourceMap, mintFactory);
        // Jobs are harvested last because they look up asset and runtime environment resources in
        // resourceMap by id. If this step moved earlier, those lookups would return null and the
        // job would get no wasAssociatedWith links.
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
        // Each harvest step creates its own generator over catalogModel and the configured IRI
        // base.
        var generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Use idv3 for the runtime environment ID
        api.getRuntimeEnvironments().forEach(runtimeEnvironment -> {
            var id = runtimeEnvironment.getIdv3();
            // An environment with a blank idv3 gets no IRI and no map entry. It is reported and
            // skipped, so later lookups by its ids find nothing.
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
                validateAddToCatalog(runtimeEnvironmentResource);
                addNullableZonedDateTimeLiteralToModel(runtimeEnvironmentResource.getWrappedResource(), KosTerms.lastModified, getNullableZonedDateTime(runtimeEnvironment.getUpdateTime()));
                addNullableZonedDateTimeLiteralToModel(runtimeEnvironmentResource.getWrappedResource(), KosTerms.created, getNullableZonedDateTime(runtimeEnvironment.getCreateTime()));
                // Map both idv2 and idv3 to the resource for later lookups.
                resourceMap.put(runtimeEnvironment.getIdv2(), runtimeEnvironmentResource.getWrappedResource());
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
            var id = secureAgent.getIdv3();
            // As with runtime environments, a blank idv3 means no secure agent resource is
            // created, only a warning.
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
                // If the agent group id is not in resourceMap, null is passed, for example when
                // that environment was skipped for a blank idv3.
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
        // A maxJobs of zero skips the job step entirely without calling the API. Any other value
        // is passed unchanged to getJobs.
        if (config.getMaxJobs() == 0) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Skipping harvesting jobs");
        } else {
            getEventReporter().reportStatusUpdateInfo("Harvesting jobs");
            var generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

            api.getJobs(config.getMaxJobs()).forEach(job -> {
                var jobIriParameters = JobIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .id(job.getId())
                        .build();
                var jobMint = (JobMint) mintFactory.getMintFor(JobIriParameters.class);

                var jobResource = generator.generateJob(jobIriParameters, jobMint);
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
                // Jobs whose entry list is null keep their times and starter but get no asset or
                // runtime environment link.
                if (job.getJobEntries() != null) {
                    // Associate the job with the asset of its first entry (task UUID, else the job's object) and its runtime environment.
                    job.getJobEntries().stream().findFirst().ifPresent(jobEntry -> {
                        // The entry's task UUID is used as the asset key first. If the entry has
                        // no attributes or no task UUID, the job's own object id is used instead.
                        String assetId = null;
                        if (jobEntry.getAttributes() != null) {
                            assetId = jobEntry.getAttributes().getTaskUuid();
                        }
                        if (assetId == null) {
                            assetId = job.getObjectId();
                        }
                        addNullableResourceToModel(jobResource.getWrappedResource(),
                                PROV.wasAssociatedWith, resourceMap.get(assetId));
                        // A second wasAssociatedWith link is added on the same job, this one
                        // pointing to the entry's runtime environment.
                        addNullableResourceToModel(jobResource.getWrappedResource(),
                                PROV.wasAssociatedWith, resourceMap.get(jobEntry.getRuntimeEnvironmentId()));
                    });
                }
            });
        }
    }
}
