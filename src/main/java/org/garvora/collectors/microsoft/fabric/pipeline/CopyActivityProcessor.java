/*
 * Turns one Copy activity into lineage statements. It chooses the source and sink datasets and has
 * a DatasetProcessor resolve each one to catalog resources. It then records the copy types and
 * source query on the activity resource and links the sinks to the sources in the catalog model.
 * Each call builds its own DatasetProcessor from the injected fields, so the lookup maps,
 * connections, variables and parameters are shared by all calls.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.Dataset;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.activity.CopyActivity;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;

/**
 * A Copy activity copies data from its source to its sink: both are resolved to cataloged
 * resources, the activity copiesDataFrom the source and copiesDataTo the sink, and the sink is
 * sourcedDataFrom the source. The definition's source and sink win over those of the run.
 */
@AllArgsConstructor
public class CopyActivityProcessor {

    private final FabricCollector collector;
    private final FabricConfig config;
    private final MicrosoftFabricKosTerms.StatefulGenerator generator;
    private final List<Connection> connections;
    /**
     * Keyed by host, then by an inner key; handed to DatasetProcessor as it is.
     */
    private final Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost;
    private final Map<String, FabricResourceInfo> fabricResourcesById;
    private final EventReporter eventReporter;
    private final Map<String, Object> variables;
    private final Map<String, Object> parameters;
    private final MintFactory mintFactory;

    /**
     * activityRun may be null, and then only the definition's datasets count. Nothing is returned:
     * the results go onto activityResource and catalogModel.
     */
    public void processActivity(Model catalogModel, String workspaceId, CopyActivity activity,
                                org.garvora.microsoft.fabric.CopyActivity activityResource,
                                ActivityRunsResponse.ActivityRun activityRun) {
        // Built on each call because it is bound to this call's catalogModel.
        DatasetProcessor datasetProcessor = new DatasetProcessor(collector, catalogModel, config, fabricResourcesById,
                databaseInfoByHost, connections, eventReporter, variables, parameters, mintFactory);
        // The run's input source is used only when the definition has no source and the run and
        // its input exist. For example, a null definition source with run input source S gives S;
        // if the run is null, source stays null.
        Dataset source = activity.getSource() != null || activityRun == null || activityRun.getInput() == null
                ? activity.getSource() : activityRun.getInput().getSource();
        Dataset sink = activity.getSink() != null || activityRun == null || activityRun.getInput() == null
                ? activity.getSink() : activityRun.getInput().getSink();
        // Either list may be null; the null checks below then skip it.
        List<Resource> sources = datasetProcessor.processDataset(source);
        List<Resource> sinks = datasetProcessor.processDataset(sink);
        // Type and query come from the chosen dataset, so a source taken from the run sets them
        // too.
        if (source != null) {
            activityResource.copyActivitySourceType(source.getType()).copyActivitySourceQuery(source.getSqlReaderQuery());
        }
        if (sink != null) {
            activityResource.copyActivitySinkType(sink.getType());
        }
        if (sources != null) {
            sources.forEach(from -> activityResource.copiesDataFrom(from));
        }
        if (sinks != null) {
            // Each sink gets a sourcedDataFrom edge to every source. For example, 2 sources and 3
            // sinks add 6 such statements, besides the activity's own copiesDataFrom and
            // copiesDataTo links.
            sinks.forEach(target -> {
                activityResource.copiesDataTo(target);
                if (sources != null) {
                    sources.forEach(from -> catalogModel.add(target, KosTerms.sourcedDataFrom, from));
                }
            });
        }
    }
}
