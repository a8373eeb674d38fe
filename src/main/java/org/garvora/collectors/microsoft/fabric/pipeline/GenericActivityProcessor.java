/*
 * Handles activities that carry dataset settings directly in their type properties. It wraps those
 * settings in a fresh Dataset so they go through the same DatasetProcessor path as Copy datasets,
 * then links each resolved resource to the activity resource through linksToFabricResource.
 * Activities without type properties or dataset settings add nothing. The workspace id and the run
 * are not read.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.Dataset;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.activity.GenericActivity;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.events.EventReporter;
import org.garvora.microsoft.fabric.DataPipelineActivity;
import org.garvora.mint.MintFactory;

/**
 * An activity with a dataset of its own (Lookup, Get Metadata, Delete, ...) usesDataFrom the
 * resources the dataset resolves to.
 */
@AllArgsConstructor
public class GenericActivityProcessor {

    private final FabricCollector collector;
    private final FabricConfig config;
    private final Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost;
    private final Map<String, FabricResourceInfo> fabricResourcesById;
    private final List<Connection> connections;
    private final EventReporter eventReporter;
    private final Map<String, Object> variables;
    private final Map<String, Object> parameters;
    private final MintFactory mintFactory;

    public void processActivity(Model catalogModel, String workspaceId, GenericActivity activity,
                                DataPipelineActivity activityResource, ActivityRunsResponse.ActivityRun activityRun) {
        // Both checks are needed: without type properties or dataset settings there is nothing to
        // resolve, and the getter chain would otherwise hit null.
        if (activity.getTypeProperties() != null && activity.getTypeProperties().getDatasetSettings() != null) {
            // Only datasetSettings is set; every other Dataset field keeps its default.
            Dataset dataset = new Dataset();
            dataset.setDatasetSettings(activity.getTypeProperties().getDatasetSettings());
            // A new DatasetProcessor is made per call because it is bound to the catalogModel
            // passed in.
            List<Resource> used = new DatasetProcessor(collector, catalogModel, config, fabricResourcesById, databaseInfoByHost,
                    connections, eventReporter, variables, parameters, mintFactory).processDataset(dataset);
            // A null or empty list adds no links.
            if (used != null) {
                used.forEach(resource -> activityResource.linksToFabricResource(resource));
            }
        }
    }
}
