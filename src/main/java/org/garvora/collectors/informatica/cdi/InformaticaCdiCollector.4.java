package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReference;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReferenceList;
import org.garvora.collectors.informatica.cdi.api.model.task.MappingTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.SynchronizationTaskDetails;
import org.garvora.collectors.informatica.cdi.api.model.task.TaskModel;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.informatica.cdi.Asset;
import org.garvora.informatica.cdi.DataTransferTask;
import org.garvora.informatica.cdi.DataTransferTaskIriParameters;
import org.garvora.informatica.cdi.DataTransferTaskMint;
import org.garvora.informatica.cdi.DynamicMappingTaskIriParameters;
import org.garvora.informatica.cdi.DynamicMappingTaskMint;
import org.garvora.informatica.cdi.MappingTask;
import org.garvora.informatica.cdi.MappingTaskIriParameters;
import org.garvora.informatica.cdi.MappingTaskMint;
import org.garvora.informatica.cdi.MaskingTask;
import org.garvora.informatica.cdi.MaskingTaskIriParameters;
import org.garvora.informatica.cdi.MaskingTaskMint;
import org.garvora.informatica.cdi.MassInjectionTaskIriParameters;
import org.garvora.informatica.cdi.MassInjectionTaskMint;
import org.garvora.informatica.cdi.PowerCenterTaskIriParameters;
import org.garvora.informatica.cdi.PowerCenterTaskMint;
import org.garvora.informatica.cdi.ReplicationTask;
import org.garvora.informatica.cdi.ReplicationTaskIriParameters;
import org.garvora.informatica.cdi.ReplicationTaskMint;
import org.garvora.informatica.cdi.SynchronizationTask;
import org.garvora.informatica.cdi.SynchronizationTaskIriParameters;
import org.garvora.informatica.cdi.SynchronizationTaskMint;
import org.garvora.informatica.cdi.Task;
import org.garvora.informatica.cdi.TaskIriParameters;
import org.garvora.informatica.cdi.TaskMint;
import org.garvora.mint.MintFactory;

@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {

    /**
     * Turns every task asset from getTasksAll() into a task resource, choosing the subtype by its
     * type code. The v2 lookup maps for the MTT, DSS and DMASK codes are built once, before the
     * loop. The detail harvesters mark a matched v2 model as claimed by setting its path, so each
     * map must live for the whole loop for a v2 model to be linked to at most one v3 asset. Map
     * keys are idv2, so a repeated idv2 keeps only the last model fetched. LinkedHashMap keeps
     * fetch order, which decides which candidate a first-match lookup picks.
     */
    @VisibleForTesting
    void harvestTasks(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {

        // Falls back to a Logback reporter so a missing event reporter does not stop status and
        // warning output here.
        EventReporter eventReporter = getEventReporter() == null ? LogbackEventReporter.forSource(getClass()) : getEventReporter();
        eventReporter.reportStatusUpdateInfo("Harvesting tasks");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        Map<String, TaskModel> mappingTaskV2Map = new LinkedHashMap<>();
        log.debug("Fetching tasks with type MAPPING_TASK to build v2 ids map");
        api.getTasksForType("MTT").forEach(taskModel -> mappingTaskV2Map.put(taskModel.getIdv2(), taskModel));

        Map<String, TaskModel> synchronizationTaskMap = new LinkedHashMap<>();
        log.debug("Fetching tasks with type SYNCHRONIZATION_TASK to build v2 ids map");
        api.getTasksForType("DSS").forEach(taskModel -> synchronizationTaskMap.put(taskModel.getIdv2(), taskModel));

        Map<String, TaskModel> maskingTaskMap = new LinkedHashMap<>();
        log.debug("Fetching tasks with type MASKING_TASK to build v2 ids map");
        api.getTasksForType("DMASK").forEach(taskModel -> maskingTaskMap.put(taskModel.getIdv2(), taskModel));

        api.getTasksAll().forEach(taskAsset -> {
            String idv3 = taskAsset.getIdv3();
            String type = taskAsset.getType();

            // Assets missing an idv3 or a type get a warning. Assets with both that the type
            // filter excludes are only logged at debug level. The else-if order relies on the
            // first branch having failed on the filter alone.
            if (StringUtils.isNotBlank(idv3) && StringUtils.isNotBlank(type) && isTaskTypeIncluded(config, type)) {
                log.debug("Processing task asset with idv3: {}, type: {}, and path: {}", idv3, type, taskAsset.getPath());
                Task taskResource;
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
                    // No v2 details exist for this type. Extended metadata comes from asset
                    // references only.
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
                        // Fetched again for each DRS asset, so each replication task gets a fresh
                        // map and claims made for one are not seen by the next.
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
                    // No extended metadata is collected for this type, even when extended
                    // collection is enabled.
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
                    // Unknown types still produce a generic task with the shared base fields, plus
                    // a warning.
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
                // Runs after any detail harvesting, so links from the details are already on the
                // resource when the shared fields, tags and idv3 registration are added.
                addAssetToCatalog(config, taskAsset, taskResource, resourceMap, mintFactory);
            } else if (StringUtils.isNotBlank(idv3) && StringUtils.isNotBlank(type)) {
                log.debug("Skipping task asset with idv3: {}, type: {}, and path: {} due to task type include/exclude filter", idv3, type, taskAsset.getPath());
            } else {
                eventReporter.reportWarning(String.format("TaskModel with name %s is missing required information, skipping.", taskAsset.getPath()));
            }

        });
    }

    /**
     * Sets the fields every asset shares, then registers it under idv3 so later tasks and
     * references can resolve it. emit() comes last, after lastModified and tags are added.
     */
    private void addAssetToCatalog(InformaticaCdiCollectorConfig config, AssetModel assetModel, Asset assetResource, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        assetResource
            .path(assetModel.getPath())
            .idv3(assetModel.getIdv3())
            .localId(assetModel.getIdv3())
            .title(parseAssetName(assetModel.getPath()))
            .lastModifiedBy(getInformaticaAgentResource(assetModel.getUpdatedBy()))
            .description(assetModel.getDescription());

        validateAddToCatalog(assetResource);

        // Added only when the update time yields a value. Otherwise no lastModified triple is
        // written.
        addNullableZonedDateTimeLiteralToModel(assetResource.getWrappedResource(), KosTerms.lastModified, getNullableZonedDateTime(assetModel.getUpdateTime()));

        addTags(config, assetModel, assetResource.getWrappedResource(), mintFactory);

        // A later asset with the same idv3 replaces this entry.
        resourceMap.put(assetModel.getIdv3(), assetResource.getWrappedResource());

        assetResource.emit();
    }

    /**
     * Returns the last path segment, for example "Default/Sales/LoadOrders" gives "LoadOrders". A
     * null path returns null. A path ending in "/" or an empty path has no match and is returned
     * unchanged.
     */
    private String parseAssetName(String assetPath) {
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

    /**
     * Catalog membership is added only when both catalog and collector resources exist. Otherwise
     * the asset is still built and emitted by the caller, just without membership.
     */
    private void validateAddToCatalog(org.garvora.kos.Resource resource) {
        if (getCatalogResource() != null && getCollectorResource() != null) {
            resource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        } else {
            log.debug("Cannot add resource to catalog, catalog or collector resource is missing.");
        }
    }

    /**
     * Each call creates a new blank node, so the same user name on many assets yields separate
     * agent nodes. A null agent gives null with nothing added to the model.
     */
    private Resource getInformaticaAgentResource(String agent) {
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
     * Links a v3 mapping task asset to v2 models. The asset carries no idv2, so a v2 model is a
     * candidate when it is unclaimed (path still null), has the same description and updatedBy,
     * and its name is a suffix of the asset path. The suffix test is loose: a name "T1" also
     * matches the path "f/AT1". Every candidate is processed, not just the first. The idv3 check
     * on the fetched details then decides which candidate is really linked.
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
                MappingTaskDetails taskDetails = api.getTaskDetails(MappingTaskDetails.class, taskAsset.getPath(), idv2, "MTT");
                if (taskDetails != null) {
                    // The details must report the asset's own idv3, confirming the heuristic
                    // match. On a mismatch nothing is linked and the v2 model stays unclaimed for
                    // later assets.
                    if (StringUtils.equals(taskDetails.getIdv3(), idv3)) {
                        log.debug("Successfully validated Mapping Task details for Mapping Task IDv2 = [{}] and path = [{}]", idv2, taskAsset.getPath());
                        taskResource.isValidMappingTask(taskDetails.isValid());
                        taskResource.parameterFileName(taskDetails.getParameterFileName());
                        taskResource.parameterFileType(taskDetails.getParamFileType());

                        // Add Connection
                        AssetReferenceList assetReferenceList = api.getAssetReferences(idv3, "uses");
                        // Connections resolve only if they were registered in resourceMap under
                        // their idv3 before this task was harvested.
                        assetReferenceList.getReferences().stream()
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
                        addNullableResourceToModel(
                            taskResource.getWrappedResource(),
                            InformaticaCdiKosTerms.usesMapping,
                            mapping
                        );

                        // Registering the task under its idv2 as well lets later lookups keyed by
                        // v2 ids resolve it. Setting the path claims the v2 model, so the path ==
                        // null filter skips it for every later asset.
                        resourceMap.put(idv2, taskResource.getWrappedResource());
                        taskModel.getValue().setPath(taskAsset.getPath());
                        taskResource.idv2(idv2);

                        // Runs after idv2 registration, so lineage built from these details can
                        // resolve this task by its v2 id.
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
     * Dynamic mapping tasks have no v2 map. Links come only from the asset's "uses" references.
     * Mappings are looked up by the reference's idv2, runtime environments by its idv3. Unresolved
     * ids add nothing. A null reference list is reported as info and the task keeps only its base
     * fields.
     */
    private void harvestDynamicMappingTaskDetails(InformaticaApi api, AssetModel taskAsset, Task taskResource, Map<String, Resource> resourceMap) {
        String idv3 = taskAsset.getIdv3();
        AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
        if (assetReferences != null) {
            List<AssetReference> references = assetReferences.getReferences();

            // Only the first MAPPING reference is used. Any further ones are ignored.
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
     * Unlike the mapping task, only the first candidate is used, with no idv3 confirmation. Its
     * claim and idv2 are set before the details are fetched, so the v2 model stays claimed even
     * when the details come back null.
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
                    // Claims this v2 model so later synchronization assets cannot match it again.
                    synchronizationTaskMap.get(idv2).setPath(taskAsset.getPath());

                    // Add task details, Connections and Mapping separately
                    SynchronizationTaskDetails taskDetails = api.getTaskDetails(SynchronizationTaskDetails.class, taskAsset.getPath(), idv2, "DSS");
                    if (taskDetails != null) {
                        taskResource.targetObject(taskDetails.getTargetObject());
                        taskResource.operation(taskDetails.getOperation());
                        taskResource.postprocessingCommand(taskDetails.getPostProcessingCmd());
                        taskResource.preprocessingCommand(taskDetails.getPreProcessingCmd());
                        taskResource.parameterFileName(taskDetails.getParameterFileName());

                        // Source and target both use usesConnection, so the model does not record
                        // which is which.
                        Resource targetConnection = resourceMap.get(taskDetails.getTargetConnectionId());
                        Resource sourceConnection = resourceMap.get(taskDetails.getSourceConnectionId());
                        addNullableResourceToModel(taskResource.getWrappedResource(), InformaticaCdiKosTerms.usesConnection, targetConnection);
                        addNullableResourceToModel(taskResource.getWrappedResource(), InformaticaCdiKosTerms.usesConnection, sourceConnection);

                        if (!config.isDisableLineageCollection()) {
                            createSynchronizationTaskRelationship(config, taskDetails, taskResource.getWrappedResource(), resourceMap, mintFactory);
                        }
                    }

                    // Here mappings are resolved by the reference's idv3, unlike the dynamic
                    // mapping task, which uses idv2.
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

                    // Registered under idv2 whether or not the details or references could be
                    // fetched.
                    resourceMap.put(idv2, taskResource.getWrappedResource());
                }, () -> getEventReporter().reportWarning("Cannot link synchronization task " + taskAsset.getPath() + " with id v3 = " + taskAsset.getIdv3() + " with any item in id v2 list.")
            );
    }

}
