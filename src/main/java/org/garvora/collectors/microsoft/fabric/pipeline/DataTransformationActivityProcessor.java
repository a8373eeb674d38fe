/*
 * Links a notebook, dataflow or invoke-pipeline activity to the item it runs. The item id comes
 * from the type properties, with parameter and variable references resolved, and is looked up
 * among the cataloged Fabric items. If the lookup fails, the result is a lineage warning and no
 * link.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.activity.DataTransformationActivity;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;

/**
 * A notebook, dataflow or invoke-pipeline activity triggersExecutionOf the cataloged item it runs
 * (the id the run reports, else the one the definition names).
 */
@AllArgsConstructor
public class DataTransformationActivityProcessor {

    private final Map<String, FabricResourceInfo> fabricResourcesById;
    private final EventReporter eventReporter;
    private final Map<String, Object> variables;
    private final Map<String, Object> parameters;
    private final MintFactory mintFactory;

    public void processActivity(Model catalogModel, String workspaceId, DataTransformationActivity activity,
                                org.garvora.microsoft.fabric.DataTransformationActivity activityResource,
                                ActivityRunsResponse.ActivityRun activityRun) {
        // The run, which may be null, goes to getTriggeredResourceId. resolveDynamicReferences
        // returns a null id unchanged, so a missing id reaches the lookup as null.
        String id = activity.getTypeProperties() == null ? null : DataPipelineUtil.resolveDynamicReferences(
                activity.getTypeProperties().getTriggeredResourceId(activityRun), variables, parameters, eventReporter);
        FabricResourceInfo triggered = id == null ? null : fabricResourcesById.get(id);
        // A found item whose resource is null is treated like a missing item.
        if (triggered != null && triggered.getResource() != null) {
            activityResource.triggersExecutionOf(triggered.getResource());
        } else {
            // The id is shown even when null or still holding an unresolved reference, e.g. "The
            // item null run by activity X is not in this catalog."
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "The item %s run by activity %s is not in this catalog."
                    .formatted(id, activity.getName()));
        }
    }
}
