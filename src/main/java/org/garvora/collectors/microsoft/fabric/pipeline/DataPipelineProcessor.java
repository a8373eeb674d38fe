/*
 * Turns a Microsoft Fabric data pipeline definition into RDF catalog entries in a shared Jena
 * model, covering its parameters, variables, activities, dependencies, Variable Library links and
 * the latest run. processPipeline is the entry point; it fetches the definition and connections,
 * and processPipelineDefinition then drives the rest in a fixed order. Run data is cataloged
 * before the activities so that each activity can be matched by name to its run record. Each
 * activity is dispatched by type to a dedicated processor, and nested activities are handled
 * recursively. Every step writes into the same catalogModel, which this class receives but does
 * not own.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AzureKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.api.MicrosoftFabricApi;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.DataPipelineDefinition;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.Input;
import org.garvora.collectors.microsoft.fabric.model.activity.AbstractActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.ActivityType;
import org.garvora.collectors.microsoft.fabric.model.activity.CopyActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.DataTransformationActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.GenericActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.SemanticModelRefreshActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.SqlServerStoredProcedureActivity;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.collectors.microsoft.fabric.model.run.PipelineRunsResponse;
import org.garvora.events.EventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.microsoft.fabric.ActivityRun;
import org.garvora.microsoft.fabric.DataPipelineActivity;
import org.garvora.microsoft.fabric.DataPipelineRun;
import org.garvora.microsoft.fabric.FabricDataPipeline;
import org.garvora.mint.MintFactory;

/**
 * Lombok generates a logger and a constructor taking every final field in declaration order, so
 * callers must pass the eight collaborators in exactly that order.
 */
@Slf4j
@AllArgsConstructor
public class DataPipelineProcessor {
    
    /**
     * Format template with one %s slot, filled with the activity name and appended to the
     * type-mismatch warnings in processActivityDetails.
     */
    private static final String WRONG_ACTIVITY_TYPE_REASON = "This may indicate a failure to properly parse the pipeline json for this activity: %s";
    /**
     * Shared RDF model that every triple and generated resource in this class is written into.
     */
    private final Model catalogModel;
    private final FabricCollector collector;
    private final FabricConfig config;
    private final MicrosoftFabricApi api;
    /**
     * Workspace items keyed by ID; searched for Variable Library matches and handed to the
     * per-type activity processors to resolve referenced items.
     */
    private final Map<String, FabricResourceInfo> fabricResourcesById;
    /**
     * Database details grouped by host, then by a second string key; this class only passes it on
     * to the copy, stored-procedure and generic activity processors.
     */
    private final Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost;
    private final EventReporter eventReporter;
    private final MintFactory mintFactory;

    /**
     * Processes DataPipeline activities and run details
     */
    public void processPipeline(String workspaceId, String pipelineId, FabricDataPipeline fabricDataPipeline) {
        // Reports progress before the remote calls, so the status appears even if fetching the
        // definition fails.
        eventReporter.reportStatusUpdateInfo("Processing pipeline with ID: %s in workspace: %s".formatted(pipelineId, workspaceId), this.getClass());

        // Connections are fetched only after a definition exists, which avoids a second API call
        // for pipelines that cannot be cataloged.
        DataPipelineDefinition pipelineDefinition = api.getDataPipelineDefinition(workspaceId, pipelineId);
        if (pipelineDefinition != null) {
            List<Connection> connections = api.getItemConnections(workspaceId, pipelineId);
            processPipelineDefinition(workspaceId, pipelineId, pipelineDefinition, fabricDataPipeline, connections);
        } else {
            // A missing definition ends processing for this pipeline; no parameters, activities or
            // runs are cataloged for it.
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to catalog details, activities, and lineage for pipeline with ID: %s in workspace: %s. The definition is missing or could not be retrieved.".formatted(pipelineId, workspaceId), this.getClass());
        }
    }

    /**
     * Fixed order: parameters and variables, then runs, then activities, then Variable Library
     * links. Activities need the resolved parameter and variable maps and the run list, so they
     * must come after the first three steps.
     */
    private void processPipelineDefinition(String workspaceId, String pipelineId, DataPipelineDefinition pipelineDefinition, FabricDataPipeline fabricDataPipeline, List<Connection> connections) {
        if (pipelineDefinition.getProperties() != null) {
                // Resolved parameter values by name, handed down to each activity processor. An
                // explicit value wins over the default: with default "dev" and value "prod" the
                // map holds "prod"; with value null it holds "dev".
                Map<String, Object> parameters = new HashMap<>();
                pipelineDefinition.getProperties()
                    .getParameters()
                        .forEach((key, parameter) -> {
                                Object value = parameter.getDefaultValue();
                                if (parameter.getValue() != null) {
                                    value = parameter.getValue();
                                }
                                // A parameter with neither a value nor a default is left out of
                                // the map but still cataloged as a tuple just below, without a
                                // value triple.
                                if (value != null) {
                                    parameters.put(key, value);
                                }
                                // Catalogs every declared parameter, whether or not it resolved to
                                // a value.
                                processNameValueTuple(key, parameter, fabricDataPipeline, AzureKosTerms.hasParameter, AzureKosTerms.Parameter);
                        });

                // Same resolution as parameters: the explicit value overrides the default, and
                // entries where both are null are omitted from the map.
                Map<String, Object> variables = new HashMap<>();
                pipelineDefinition.getProperties()
                    .getVariables()
                        .forEach((key, variable) -> {
                                Object value = variable.getDefaultValue();
                                if (variable.getValue() != null) {
                                    value = variable.getValue();
                                }
                                if (value != null) {
                                    variables.put(key, value);
                                }
                                // Each variable is cataloged under hasVariable and typed as
                                // Variable, the same shape as parameters under hasParameter.
                                processNameValueTuple(key, variable, fabricDataPipeline, AzureKosTerms.hasVariable, AzureKosTerms.Variable);
                        });

            // May return null when there is no latest run or no activity runs;
            // processActivityCommon handles that by matching no run.
            List<ActivityRunsResponse.ActivityRun> activityRuns = processDataPipelineRuns(workspaceId, pipelineId, fabricDataPipeline);
            pipelineDefinition.getProperties()
                .getActivities()
                    .forEach((activity) -> processActivity(workspaceId, pipelineId, activity, fabricDataPipeline, connections, activityRuns, parameters, variables));
            // Runs last, and only on the properties-present branch, so library links are added
            // only when the definition was parsed.
            linkVariableLibraryReferences(pipelineDefinition, fabricDataPipeline);
        } else {
            // No parameters, variables, runs or activities are recorded when the properties
            // section is absent.
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to catalog details, activities, and lineage for pipeline. The definition is missing the expected properties section. This may indicate an issue with the API response or the pipeline definition itself.", this.getClass());
        }
    }

    /**
     * Records one name/value tuple as a fresh anonymous resource of the given type, then links it
     * from the pipeline through the given property. Each call creates a new node, so processing
     * the same pipeline twice adds duplicate tuples rather than merging them.
     */
    private void processNameValueTuple(String name, Input parameter, FabricDataPipeline fabricDataPipeline, Property relationship, Resource type) {
        Resource parameterResource = catalogModel.createResource();
        // The type triple is always written; every other triple depends on its field being
        // non-null.
        catalogModel.add(parameterResource, RDF.type, type);
        
        if (name != null) {
            catalogModel.add(parameterResource, AzureKosTerms.nameValueTypeTupleName, name);
        }
        if (parameter.getType() != null) {
            catalogModel.add(parameterResource, AzureKosTerms.nameValueTypeTupleType, parameter.getType());
        }
        // Uses the same precedence as the resolved maps (value before default) and stores it as
        // its toString() text, so non-string values such as numbers or objects become plain
        // strings.
        if (parameter.getValue() != null) {
            catalogModel.add(parameterResource, AzureKosTerms.nameValueTypeTupleValue, parameter.getValue().toString());
        } else if (parameter.getDefaultValue() != null) {
            catalogModel.add(parameterResource, AzureKosTerms.nameValueTypeTupleValue, parameter.getDefaultValue().toString());
        }
        if (parameter.getDirection() != null) {
            catalogModel.add(parameterResource, AzureKosTerms.direction, parameter.getDirection());
        }
        
        // The link is added last, after the tuple is fully described.
        catalogModel.add(fabricDataPipeline.getWrappedResource(), relationship, parameterResource);
    }

    /**
     * Links the pipeline to the Variable Library resources it references. For each
     * distinct library name in the pipeline definition, looks up the matching
     * {@code VariableLibrary} resource in the workspace item map and emits a
     * {@code MicrosoftFabricKosTerms.usesVariableLibrary} edge from the pipeline to that
     * library.
     */
    private void linkVariableLibraryReferences(DataPipelineDefinition pipelineDefinition, FabricDataPipeline fabricDataPipeline) {
        // For each library name, scans every workspace item. The type check ignores case
        // ("variablelibrary" matches), but the name check is exact and case-sensitive. If several
        // items share the name, each one gets its own usesVariableLibrary edge; if none match,
        // nothing is added and no warning is raised.
        pipelineDefinition.getProperties()
                .getDistinctLibraryNames()
                .forEach(libraryName -> fabricResourcesById.values().stream()
                        .filter(info -> "VariableLibrary".equalsIgnoreCase(info.getType())
                                && libraryName.equals(info.getName()))
                        .map(FabricResourceInfo::getResource)
                        .forEach(libraryResource -> catalogModel.add(fabricDataPipeline.getWrappedResource(),
                                MicrosoftFabricKosTerms.usesVariableLibrary, libraryResource)));
    }

    private void processActivity(String workspaceId, String pipelineId, AbstractActivity activity, FabricDataPipeline fabricDataPipeline, List<Connection> connections, List<ActivityRunsResponse.ActivityRun> activityRuns, Map<String, Object> parameters, Map<String, Object> variables) {
        // Top-level activities without a name or type are skipped with a warning, because both are
        // needed to generate the IRI and pick a processor.
        if (activity.getName() == null || activity.getType() == null) {
            eventReporter.reportWarning("Activity in DataPipelineDefinition is missing required fields: name or type. This may indicate an issue with the API response or the pipeline definition itself.", this.getClass());
            log.debug("Activity: {}", activity);
            return;
        }
        // A new generator per top-level activity; it is passed down through processActivityCommon
        // to the type-specific processors for this activity.
        MicrosoftFabricKosTerms.StatefulGenerator statefulGenerator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DataPipelineActivity activityResource = processActivityCommon(workspaceId, pipelineId, activity, connections, statefulGenerator, activityRuns, parameters, variables);
        // A null resource means the type and class did not match in processActivityDetails. Such
        // an activity is dropped entirely, including its inner activities and its pipeline link.
        if (activityResource != null) {
            // Inner activities are processed before the parent is linked and emitted, so nested
            // resources exist by the time the parent is emitted.
            processInnerActivities(workspaceId, pipelineId, activity, connections, activityResource, activityRuns, parameters, variables);
            // Only top-level activities get belongsToPipeline; nested ones are attached to their
            // parent with containsActivity instead.
            activityResource.belongsToPipeline(fabricDataPipeline)
                .emit();
            
        }
    }

    /**
     * Processes the details of an activity and returns the appropriate DataPipelineActivity resource.
     * Uses specialized processors based on activity type.
     */
    private DataPipelineActivity processActivityDetails(MicrosoftFabricKosTerms.StatefulGenerator generator, String workspaceId, String pipelineId, AbstractActivity activity, ActivityType activityType, ActivityRunsResponse.ActivityRun activityRun, List<Connection> connections, Map<String, Object> parameters, Map<String, Object> variables) {
        // Stays null when the declared type and the parsed class disagree, which tells callers to
        // skip the activity.
        DataPipelineActivity activityResource = null;
        // The ActivityType parsed from the type string selects the branch, and a pattern match
        // then confirms the deserialized class. Both must agree before a resource is generated.
        switch (activityType) {
            case COPY:
                // Checked before generation so that a mismatched COPY activity leaves no
                // half-built resource in the model.
                if (activity instanceof CopyActivity copyActivity) {
                    org.garvora.microsoft.fabric.CopyActivity copyActivityResource = generator.generateCopyActivity(
                            config.getContext(),
                            config.getSubContext(),
                            pipelineId,
                            copyActivity.getName()
                    );
                    // A new processor is built for each activity because the variable and
                    // parameter maps and the connections differ per pipeline.
                    CopyActivityProcessor copyProcessor = new CopyActivityProcessor(collector, config, generator, connections, databaseInfoByHost, fabricResourcesById, eventReporter, variables, parameters, mintFactory);
                    copyProcessor.processActivity(catalogModel, workspaceId, copyActivity, copyActivityResource, activityRun);
                    activityResource = copyActivityResource;
                } else {
                    eventReporter.reportWarning("Activity type is COPY but the activity is not a CopyActivity. %s".formatted(WRONG_ACTIVITY_TYPE_REASON.formatted(activity.getName())), this.getClass());
                }
                break;
            // These four types share one resource kind and one processor, so a notebook, Spark
            // job, dataflow or invoked pipeline is cataloged as a DataTransformationActivity.
            case DATAFLOW:
            case NOTEBOOK:
            case SPARK_JOB: 
            case INVOKE_PIPELINE:
                if (activity instanceof DataTransformationActivity dataflowActivity) {
                    org.garvora.microsoft.fabric.DataTransformationActivity dataActivityResource = generator.generateDataTransformationActivity(
                            config.getContext(),
                            config.getSubContext(),
                            pipelineId,
                            dataflowActivity.getName()
                    );
                    DataTransformationActivityProcessor dataflowProcessor = new DataTransformationActivityProcessor(fabricResourcesById, eventReporter, variables, parameters, mintFactory);
                    dataflowProcessor.processActivity(catalogModel, workspaceId, dataflowActivity, dataActivityResource, activityRun);
                    activityResource = dataActivityResource;
                } else {
                    eventReporter.reportWarning("Activity type is DATAFLOW but the activity is not a DataTransformationActivity.%s".formatted(WRONG_ACTIVITY_TYPE_REASON.formatted(activity.getName())), this.getClass());
                }
                break;
            case SEMANTIC_MODEL:
                if (activity instanceof SemanticModelRefreshActivity semanticModelActivity) {
                    org.garvora.microsoft.fabric.SemanticModelRefreshActivity semanticModelResource = generator.generateSemanticModelRefreshActivity(
                            config.getContext(),
                            config.getSubContext(),
                            pipelineId,
                            semanticModelActivity.getName()
                    );

                    SemanticModelRefreshActivityProcessor semanticModelProcessor = new SemanticModelRefreshActivityProcessor(fabricResourcesById, eventReporter, variables, parameters, mintFactory);
                    semanticModelProcessor.processActivity(catalogModel, workspaceId, semanticModelActivity, semanticModelResource, activityRun);
                    activityResource = semanticModelResource;
                } else {
                    eventReporter.reportWarning("Activity type is SEMANTIC_MODEL but the activity is not a SemanticModelRefreshActivity. %s".formatted(WRONG_ACTIVITY_TYPE_REASON.formatted(activity.getName())), this.getClass());
                }
                break;
            case STORED_PROCEDURE:
                if (activity instanceof SqlServerStoredProcedureActivity storedProcedureActivity) {
                    // Stored procedures use the plain DataPipelineActivity resource type; only the
                    // processor is specialized.
                    DataPipelineActivity storedProcedureResource = generator.generateDataPipelineActivity(
                            config.getContext(),
                            config.getSubContext(),
                            pipelineId,
                            storedProcedureActivity.getName()
                    );
                    StoredProcedureActivityProcessor storedProcedureProcessor = new StoredProcedureActivityProcessor(collector, config, generator, databaseInfoByHost, connections, eventReporter, variables, parameters, mintFactory);
                    storedProcedureProcessor.processActivity(catalogModel, workspaceId, storedProcedureActivity, storedProcedureResource, activityRun);
                    activityResource = storedProcedureResource;
                } else {
                    eventReporter.reportWarning("Activity type is STORED_PROCEDURE but the activity is not a SqlServerStoredProcedureActivity. %s".formatted(WRONG_ACTIVITY_TYPE_REASON.formatted(activity.getName())), this.getClass());
                }
                break;
            // Unknown or other types always produce a plain activity resource, so they are never
            // dropped. The generic processor adds details only when the parsed object is a
            // GenericActivity; otherwise the resource carries only the common properties set
            // later.
            default:
                activityResource = generator.generateDataPipelineActivity(
                        config.getContext(),
                        config.getSubContext(),
                        pipelineId,
                        activity.getName()
                );
                if (activity instanceof GenericActivity genericActivity) {
                    GenericActivityProcessor genericProcessor = new GenericActivityProcessor(collector, config, databaseInfoByHost, fabricResourcesById, connections, eventReporter, variables, parameters, mintFactory);
                    genericProcessor.processActivity(catalogModel, workspaceId, genericActivity, activityResource, activityRun);
                }
                break;
        }

        return activityResource;
    }

    /**
     * Processes the dependencies of an activity
     */
    private void processDependencies(MicrosoftFabricKosTerms.StatefulGenerator generator, String pipelineId, AbstractActivity activity, DataPipelineActivity activityResource) {
        // Each dependency resource is generated from the same context, sub-context, pipeline ID
        // and activity name that are used when the named activity is generated itself. Entries
        // without an activity name are ignored.
        activity.getDependsOn().forEach(dependency -> {
            if (dependency.getActivity() != null) {
                String dependencyName = dependency.getActivity();
                // Create a resource for the dependency
                DataPipelineActivity dependencyResource = generator.generateDataPipelineActivity(
                        config.getContext(),
                        config.getSubContext(),
                        pipelineId,
                        dependencyName
                );
                // Add dependency relation
                activityResource.dependsOnActivity(dependencyResource);
            }
        });
    }

    /**
     * Processes inner activities contained within a parent activity.
     * Creates them, links to parent with containsActivity, and recursively processes nested inner activities.
     * 
     * @param workspaceId The workspace ID
     * @param pipelineId The pipeline ID
     * @param parentActivity The parent activity containing inner activities
     * @param parentActivityResource The DataPipelineActivity resource for the parent
     * @param activityRuns List of activity runs for detailed information
     */
    private void processInnerActivities(String workspaceId, String pipelineId, AbstractActivity parentActivity, List<Connection> connections, DataPipelineActivity parentActivityResource, List<ActivityRunsResponse.ActivityRun> activityRuns, Map<String, Object> parameters, Map<String, Object> variables) {
            // The recursion ends at activities whose inner list is null or empty.
            List<AbstractActivity> innerActivities = parentActivity.getInnerActivities();

            if (innerActivities == null || innerActivities.isEmpty()) {
                return;
            }

            log.debug("Processing {} inner activities for parent activity: {}", innerActivities.size(), parentActivity.getName());

        // A new generator for each nesting level.
        MicrosoftFabricKosTerms.StatefulGenerator generator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        
        // Unlike top-level activities, inner ones missing a name or type are dropped quietly, with
        // no warning.
        innerActivities.stream()
                .filter(innerActivity -> innerActivity.getName() != null && innerActivity.getType() != null)
                .forEach(innerActivity -> {
                    // Inner activities go through the same type dispatch, run matching and
                    // dependency handling as top-level ones.
                    DataPipelineActivity innerActivityResource = processActivityCommon(workspaceId, pipelineId, innerActivity, connections, generator, activityRuns, parameters, variables);
                    
                    if (innerActivityResource != null) {
                            // The containment link is added before recursing, so each level is
                            // attached to its parent before its own children are processed.
                            catalogModel.add(parentActivityResource.getWrappedResource(), AzureKosTerms.containsActivity, innerActivityResource.getWrappedResource());
                            processInnerActivities(workspaceId, pipelineId, innerActivity, connections, innerActivityResource, activityRuns, parameters, variables);

                        // Emitted after its subtree, in the same children-first order that
                        // processActivity uses for top-level activities.
                        innerActivityResource.emit();
                    }
                });
    }

    /**
     * Common processing logic for both regular and inner activities.
     * Handles activity type detection, run status linking, and basic activity properties.
     * 
     * @param workspaceId The workspace ID
     * @param pipelineId The pipeline ID
     * @param activity The activity to process
     * @param generator The resource generator
     * @param activityRuns List of activity runs for detailed information
     * @return The created DataPipelineActivity resource
     */
    private DataPipelineActivity processActivityCommon(String workspaceId, String pipelineId, AbstractActivity activity, List<Connection> connections, MicrosoftFabricKosTerms.StatefulGenerator generator, List<ActivityRunsResponse.ActivityRun> activityRuns, Map<String, Object> parameters, Map<String, Object> variables) {
        // The raw type string becomes an ActivityType, which drives both the processor choice and
        // the activity-type resource set below.
        ActivityType activityType = ActivityType.fromString(activity.getType());
        
        // Find matching activity run for detailed information
        ActivityRunsResponse.ActivityRun activityRun = activityRuns != null ? 
                activityRuns.stream()
                    .filter(run -> run.getActivityName().equals(activity.getName()))
                    .findFirst()
                    .orElse(null) : null;
        
        // Process activity based on its type
        DataPipelineActivity activityResource = processActivityDetails(generator, workspaceId, pipelineId, activity, activityType, activityRun, connections, parameters, variables);
        
        // Set the activity type and active state, and add the activity to the catalog
        if (activityResource != null) {
            // An activity counts as active unless its state equals "inactive" ignoring case:
            // "Inactive" gives false, while "Active" or a null state gives true.
            activityResource
                .hasDataPipelineActivityType(activityType.getResource())
                .isActive(!(activity.getState() != null && activity.getState().equalsIgnoreCase("inactive")))
                .addToCatalog(collector.getCatalogResource(), collector.getCollectorResource());
            
            // Process dependencies
            processDependencies(generator, pipelineId, activity, activityResource);

            
            // The activity name is used for both title and localId, so names must be unique within
            // a pipeline for localIds to stay distinct.
            activityResource
                .title(activity.getName())
                .localId(activity.getName())
                .description(activity.getDescription())
                .emit();
        }
        // Returns null when processActivityDetails found a type/class mismatch; callers then skip
        // linking and recursion.
        return activityResource;
    }

    /**
     * Processes pipeline run details and links them to the pipeline
     */
    private List<ActivityRunsResponse.ActivityRun> processDataPipelineRuns(String workspaceId, String pipelineId, FabricDataPipeline pipelineResource) {
        // Only the most recent run is cataloged; older runs are not fetched.
        log.debug("Processing data pipeline runs for pipeline: {}", pipelineId);

        // Returned as null when there is no latest run, and callers treat that as "no run data".
        List<ActivityRunsResponse.ActivityRun> activityRuns = null;
        PipelineRunsResponse.JobInstance latestPipelineRun = api.getLatestPipelineRun(workspaceId, pipelineId);
        if (latestPipelineRun != null) {
            MicrosoftFabricKosTerms.StatefulGenerator generator = MicrosoftFabricKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            
            // Create a resource for the specific pipeline run
            DataPipelineRun pipelineRunResource = generator.generateDataPipelineRun(
                    config.getContext(),
                    config.getSubContext(),
                    pipelineId,
                    latestPipelineRun.getId());

            // Set the run status
            if (latestPipelineRun.getStatus() != null) {
                // Spaces become underscores so the status matches the enum constants: "Not
                // Started" becomes "Not_Started".
                String status = latestPipelineRun.getStatus().replaceAll(" ", "_");
                MicrosoftFabricKosTerms.DataPipelineRunStatusEnum statusEnum = MicrosoftFabricKosTerms.DataPipelineRunStatusEnum.lookup(status);
                //Handle Not Started, InProgress and Not_Started, In_Progress schema issue
                if (statusEnum == null) {
                    // Statuses sent without spaces get no underscore from the replace above, so
                    // "InProgress" and "NotStarted" are mapped to their enum constants by hand
                    // here.
                    if (status.equals("InProgress")) {
                        statusEnum = MicrosoftFabricKosTerms.DataPipelineRunStatusEnum.In_Progress;
                    } else if (status.equals("NotStarted")) {
                        statusEnum = MicrosoftFabricKosTerms.DataPipelineRunStatusEnum.Not_Started;
                    }
                }
                // Any other unrecognised status leaves the run without a status, rather than
                // failing.
                if (statusEnum != null) {
                    pipelineRunResource.hasDataPipelineRunStatus(statusEnum);
                }
            }

            pipelineRunResource
                .failureReason(latestPipelineRun.getFailureReason() != null ? latestPipelineRun.getFailureReason().getMessage() : null)
                .hasDataPipelineRunInvokeType(MicrosoftFabricKosTerms.DataPipelineRunInvokeTypeEnum.lookup(latestPipelineRun.getInvokeType()))
                .failureReason(latestPipelineRun.getFailureReason() != null ? latestPipelineRun.getFailureReason().getMessage() : null)
                .localId(latestPipelineRun.getId())
                .emit();
            
            // Registers the run in the collector's catalog so it is listed alongside the collected
            // items.
            pipelineRunResource.addToCatalog(collector.getCatalogResource(), collector.getCollectorResource());
            
            Resource pipelineRunWrappedResource = pipelineRunResource.getWrappedResource();

            // Connect the pipeline to the current run
            catalogModel.add(pipelineRunWrappedResource, PROV.wasAssociatedWith, pipelineResource.getWrappedResource());

            catalogModel.add(pipelineRunWrappedResource, KosTerms.localId, latestPipelineRun.getId());
            // The same helper is used for activity runs, so the time handling is identical at both
            // levels.
            collectStartAndEndTimes(pipelineRunWrappedResource, latestPipelineRun.getConvertedStartTime(), latestPipelineRun.getConvertedEndTime());

            pipelineRunResource.emit();

            // Activity runs are fetched by the pipeline run ID, and the list is returned so that
            // definitions can be matched to their run by name.
            activityRuns = processActivityRuns(generator, workspaceId, pipelineRunResource, latestPipelineRun);
        }
        return activityRuns;
    }

    /**
     * Processes activity run details for a specific pipeline run
     */
    private List<ActivityRunsResponse.ActivityRun> processActivityRuns(MicrosoftFabricKosTerms.StatefulGenerator generator, String workspaceId, DataPipelineRun pipelineRunResource, PipelineRunsResponse.JobInstance latestPipelineRun) {
        log.debug("Processing activity runs for pipeline: {}", latestPipelineRun.getItemId());
        // The same list is both cataloged here and returned to processActivityCommon for name
        // matching.
        List<ActivityRunsResponse.ActivityRun> latestActivityRuns = api.getLatestActivityRuns(workspaceId, latestPipelineRun.getId());
        if (latestActivityRuns != null) {
            // Each activity run is linked back to the pipeline run with wasInfluencedBy, while the
            // pipeline run points to the pipeline with wasAssociatedWith.
            latestActivityRuns.forEach(activityRun -> {
                ActivityRun activityRunResource = catalogActivityRun(generator, latestPipelineRun, activityRun);
                
                // Link it to the parent pipeline run
                catalogModel.add(activityRunResource.getWrappedResource(), PROV.wasInfluencedBy, pipelineRunResource.getWrappedResource());
            });
        } else {
            log.debug("No activity runs found for pipeline: {}", latestPipelineRun.getId());
        }

        // May be null; processActivityCommon treats a null list as having no matching run.
        return latestActivityRuns;
    }

    private ActivityRun catalogActivityRun(MicrosoftFabricKosTerms.StatefulGenerator generator, PipelineRunsResponse.JobInstance pipelineRun, ActivityRunsResponse.ActivityRun activityRun) {
        // Generated from the run's item ID and the activity name, so the run points to an activity
        // resource even when the definition did not include that activity.
        DataPipelineActivity activityResource = generator.generateDataPipelineActivity(config.getContext(), config.getSubContext(), pipelineRun.getItemId(), activityRun.getActivityName());

        // The activity run IRI is built from the pipeline run ID, the activity name and the
        // activity run ID.
        ActivityRun runActivityResource = generator.generateActivityRun(
            config.getContext(),
            config.getSubContext(),
            pipelineRun.getId(),
            activityRun.getActivityName(),
            activityRun.getActivityRunId());

        if (activityRun.getStatus() != null) {
            // Uses the same space-to-underscore normalisation as the pipeline run status.
            String status = activityRun.getStatus().replaceAll(" ", "_");
            runActivityResource.hasActivityRunStatus(MicrosoftFabricKosTerms.ActivityRunStatusEnum.lookup(status));
        }

        if (activityRun.getError() != null) {
            runActivityResource.errorMessage(activityRun.getError().getMessage());
        }

        // The output message is recorded only when an output object is present; the retry attempt
        // is passed through unchanged.
        runActivityResource
            .outputMessage(activityRun.getOutput() != null ? activityRun.getOutput().getMessage() : null)
            .retryAttempt(activityRun.getRetryAttempt())
            .addToCatalog(collector.getCatalogResource(), collector.getCollectorResource())
            .emit();
        
        Resource runActivityWrappedResource = runActivityResource.getWrappedResource();

        // Add start and end times if available
        collectStartAndEndTimes(runActivityWrappedResource, activityRun.getConvertedStartTime(), activityRun.getConvertedEndTime());

        // Connect to the activity definition
        catalogModel.add(runActivityWrappedResource, PROV.wasAssociatedWith, activityResource.getWrappedResource());
        
        catalogModel.add(runActivityWrappedResource, KosTerms.localId, activityRun.getActivityRunId());
        return runActivityResource;
    }

    /**
     * Each time bound is added only if present, so an unfinished run gets a start time but no end
     * time.
     */
    private void collectStartAndEndTimes(Resource runActivityWrappedResource, Literal startTime, Literal endTime) {
        if (startTime != null) {
            catalogModel.add(runActivityWrappedResource, PROV.startedAtTime, startTime);
        }
        if (endTime != null) {
            catalogModel.add(runActivityWrappedResource, PROV.endedAtTime, endTime);
        }
    }
}
