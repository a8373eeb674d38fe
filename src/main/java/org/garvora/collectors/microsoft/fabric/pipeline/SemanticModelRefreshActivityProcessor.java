/*
 * Links a semantic model refresh activity to the model it refreshes. The dataset id from the type
 * properties, with parameter and variable references resolved, is looked up among the cataloged
 * Fabric items. A miss gives a lineage warning and no link. The workspace id and the run are not
 * used.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.microsoft.fabric.model.FabricResourceInfo;
import org.garvora.collectors.microsoft.fabric.model.activity.SemanticModelRefreshActivity;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;

/**
 * A semantic model refresh activity refreshesModel the cataloged semantic model it names.
 */
@AllArgsConstructor
public class SemanticModelRefreshActivityProcessor {

    private final Map<String, FabricResourceInfo> fabricResourcesById;
    private final EventReporter eventReporter;
    private final Map<String, Object> variables;
    private final Map<String, Object> parameters;
    private final MintFactory mintFactory;

    public void processActivity(Model catalogModel, String workspaceId, SemanticModelRefreshActivity activity,
                                org.garvora.microsoft.fabric.SemanticModelRefreshActivity activityResource,
                                ActivityRunsResponse.ActivityRun activityRun) {
        // Only the definition's dataset id counts. A null id stays null after resolution and skips
        // the lookup.
        String id = activity.getTypeProperties() == null ? null : DataPipelineUtil.resolveDynamicReferences(
                activity.getTypeProperties().getDatasetId(), variables, parameters, eventReporter);
        FabricResourceInfo model = id == null ? null : fabricResourcesById.get(id);
        // An entry whose resource is null is reported like a missing one. A reference left
        // unresolved appears in the warning as its raw text.
        if (model != null && model.getResource() != null) {
            activityResource.refreshesModel(model.getResource());
        } else {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "The semantic model %s refreshed by activity %s is not in this catalog."
                    .formatted(id, activity.getName()));
        }
    }
}
