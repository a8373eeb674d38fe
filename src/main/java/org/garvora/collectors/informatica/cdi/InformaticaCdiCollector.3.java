package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReference;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetReferenceList;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingDetails;
import org.garvora.collectors.informatica.cdi.api.model.mapping.MappingModel;
import org.garvora.informatica.cdi.Component;
import org.garvora.informatica.cdi.ComponentIriParameters;
import org.garvora.informatica.cdi.ComponentMint;
import org.garvora.informatica.cdi.Mapping;
import org.garvora.informatica.cdi.MappingIriParameters;
import org.garvora.informatica.cdi.MappingMint;
import org.garvora.informatica.cdi.Mapplet;
import org.garvora.informatica.cdi.MappletIriParameters;
import org.garvora.informatica.cdi.MappletMint;
import org.garvora.informatica.cdi.SavedQueryIriParameters;
import org.garvora.informatica.cdi.SavedQueryMint;
import org.garvora.informatica.cdi.SharedSequenceIriParameters;
import org.garvora.informatica.cdi.SharedSequenceMint;
import org.garvora.informatica.cdi.Taskflow;
import org.garvora.informatica.cdi.TaskflowIriParameters;
import org.garvora.informatica.cdi.TaskflowMint;
import org.garvora.informatica.cdi.UserDefinedFunctionIriParameters;
import org.garvora.informatica.cdi.UserDefinedFunctionMint;
import org.garvora.mint.MintFactory;

/**
 * Harvests CDI assets into catalogModel as RDF resources. The shared resourceMap is keyed by asset
 * id, and later steps can only link to resources earlier steps have put there.
 */
@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {

    /**
     * Creates a resource for each taskflow that has a v3 id and links it to the tasks it uses.
     */
    @VisibleForTesting
    protected void harvestTaskflows(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting taskflows");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        for (AssetModel taskFlowAsset : api.getTaskflows()) {
            String idv3 = taskFlowAsset.getIdv3();
            // A taskflow without a v3 id has nothing to build its IRI from, so it is reported and
            // skipped.
            if (StringUtils.isNotBlank(idv3)) {
                TaskflowIriParameters taskflowIriParameters = TaskflowIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .id(idv3)
                        .build();
                TaskflowMint taskflowMint = mintFactory.getMintFor(TaskflowIriParameters.class);

                Taskflow taskFlowResource = generator.generateTaskflow(taskflowIriParameters, taskflowMint);

                AssetReferenceList assetReferences = api.getAssetReferences(taskFlowAsset.getIdv3(), "uses");
                // Without references the taskflow is still cataloged, just with no task links.
                if (assetReferences != null) {
                    List<AssetReference> references = assetReferences.getReferences();
                    List<String> usedAssetsList = references.stream().map(AssetReference::getIdv3).toList();

                    // get all used resources whose type is one of getTaskTypesForTaskflow()
                    List<Resource> taskTypesForTaskFlow = getTaskTypesForTaskflow();
                    // Only resources already in resourceMap are linked, so the task kinds from
                    // getTaskTypesForTaskflow() must be harvested before taskflows. A used asset
                    // of any other type is ignored.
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

                addAssetToCatalog(config, taskFlowAsset, taskFlowResource, resourceMap, mintFactory);
            }
            else {
                getEventReporter().reportWarning("Taskflow with name " + taskFlowAsset.getPath() + " is missing id v3 information, skipping.");
            }
        }
    }

    /**
     * Pairs each v3 mapping asset with an unlinked v2 mapping model, then links the mapping to the
     * connections, mapplets and components it uses.
     */
    @VisibleForTesting
    protected void harvestMappings(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting mappings");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        Map<String, MappingModel> mappingModelMap = new HashMap<>();
        // Indexes v2 mapping models by idv2; if an idv2 repeats, only the last model returned is
        // kept.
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

            // A v3 asset is paired with a v2 model only if all of these hold: the descriptions are
            // equal (two nulls count as equal), the model's path is still null (not linked yet),
            // the asset path ends with the model name, and the updater is the same. When several
            // models qualify, findFirst picks by HashMap iteration order, not API order. An asset
            // with no match still gets a generated resource, but it is not added to the catalog or
            // to resourceMap.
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
                                // Validity is left unset when no details are returned.
                                if (mappingDetails != null) {
                                    mappingResource.isValidMapping(mappingDetails.isValid());
                                }

                                addAssetToCatalog(config, mappingAsset, mappingResource, resourceMap, mintFactory);
                                // Registers the mapping under its v2 id as well, so lookups by
                                // that id resolve to this resource.
                                resourceMap.put(idv2, mappingResource.getWrappedResource());

                                // add references to used connections, mapplets and components
                                AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");
                                if (assetReferences != null) {
                                    List<AssetReference> references = assetReferences.getReferences();
                                    references.stream()
                                            .filter(assetReferenceModel -> "SAAS_CONNECTION".equals(assetReferenceModel.getDocumentType()))
                                            .forEach(connection -> {
                                                // A connection not yet in resourceMap yields null
                                                // here, so only connections harvested earlier can be
                                                // linked.
                                                Resource connectionResource = resourceMap.get(connection.getIdv3());
                                                addNullableResourceToModel(mappingResource.getWrappedResource(), InformaticaCdiKosTerms.usesConnection, connectionResource);
                                            });
                                    references.stream()
                                            .filter(assetReferenceModel -> "DMAPPLET".equals(assetReferenceModel.getDocumentType()))
                                            .forEach(mapplet -> {
                                                Resource mappletResource = resourceMap.get(mapplet.getIdv3());
                                                addNullableStringLiteralToModel(mappletResource, InformaticaCdiKosTerms.idv2, mapplet.getIdv2());
                                                // Records the mapplet's v2 id on its resource and
                                                // registers it under that key; putIfAbsent keeps
                                                // whichever resource was stored first for a v2 id.
                                                resourceMap.putIfAbsent(mapplet.getIdv2(), mappletResource);
                                                addNullableResourceToModel(mappingResource.getWrappedResource(), InformaticaCdiKosTerms.usesMapplet, mappletResource);
                                            });

                                    references.stream()
                                            .filter(assetReferenceModel -> "SAAS_SAVED_QUERY".equals(assetReferenceModel.getDocumentType()) ||
                                                    "SEQUENCE_GEN".equals(assetReferenceModel.getDocumentType()) ||
                                                    "UDF".equals(assetReferenceModel.getDocumentType()))
                                            .forEach(component -> {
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

    /**
     * Creates a resource for every mapplet first, then links each one to its connections, inner
     * mapplets and components.
     */
    @VisibleForTesting
    protected void harvestMapplets(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting mapplets");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // All mapplets are created and registered before any references are resolved, so a mapplet
        // can link an inner mapplet that is listed after it.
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
                    String idv3 = mapplet.getKey();
                    AssetReferenceList assetReferences = api.getAssetReferences(idv3, "uses");

                    if (assetReferences != null) {
                        List<AssetReference> references = assetReferences.getReferences();
                        references.stream()
                                .filter(assetReferenceModel -> "SAAS_CONNECTION".equals(assetReferenceModel.getDocumentType()))
                                .forEach(connection -> {
                                    Resource connectionResource = resourceMap.get(connection.getIdv3());
                                    // Unresolved references are skipped here, so nothing is
                                    // attached for assets missing from resourceMap.
                                    if (connectionResource != null) {
                                        addNullableResourceToModel(mapplet.getValue(), InformaticaCdiKosTerms.usesConnection, connectionResource);
                                    }
                                });
                        references.stream()
                                .filter(assetReferenceModel -> "DMAPPLET".equals(assetReferenceModel.getDocumentType()))
                                .forEach(otherMapplet -> {
                                    Resource otherMappletResource = resourceMap.get(otherMapplet.getIdv3());
                                    if (otherMappletResource != null) {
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

    /**
     * Creates a typed resource for each component, choosing the generator by the component type.
     */
    private void harvestComponents(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting components");

        InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        api.getComponentAssets().forEach(componentAsset -> {
            Component componentResource;
            // A null type makes this String switch throw NullPointerException instead of reaching
            // default.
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
                // An unrecognized type still gets a generic Component resource and a catalog
                // entry; it is reported as info rather than failing.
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

            addAssetToCatalog(config, componentAsset, componentResource, resourceMap, mintFactory);
        });
    }

    /**
     * Decides whether a task type passes the configured include and exclude filters.
     */
    @VisibleForTesting
    boolean isTaskTypeIncluded(InformaticaCdiCollectorConfig config, String taskType) {
        // Exclusion always wins, matching ignores case, and an empty include list admits
        // everything. Example: include [] with exclude ["sync"] admits "Mapping" and rejects
        // "SYNC"; include ["Mapping"] with exclude ["mapping"] rejects "Mapping". A null taskType
        // is admitted only when the include list is empty.
        boolean excluded = config.getTaskTypeExcludeFilter().stream().anyMatch(excludedType -> excludedType.equalsIgnoreCase(taskType));
        boolean noIncludeFilterConfigured = config.getTaskTypeIncludeFilter().isEmpty();
        boolean explicitlyIncluded = config.getTaskTypeIncludeFilter().stream().anyMatch(includedType -> includedType.equalsIgnoreCase(taskType));

        return !excluded && (noIncludeFilterConfigured || explicitlyIncluded);
    }
}
