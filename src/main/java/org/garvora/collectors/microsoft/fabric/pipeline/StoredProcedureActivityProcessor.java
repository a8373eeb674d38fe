package org.garvora.collectors.microsoft.fabric.pipeline;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.collectors.microsoft.fabric.FabricCollector;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.Dataset;
import org.garvora.collectors.microsoft.fabric.model.activity.SqlServerStoredProcedureActivity;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.events.EventReporter;
import org.garvora.microsoft.fabric.DataPipelineActivity;
import org.garvora.mint.MintFactory;

/**
 * A stored procedure activity triggersExecutionOf the stored procedure it runs, in a warehouse
 * (its linked service) or an external SQL Server (its connection).
 */
@AllArgsConstructor
public class StoredProcedureActivityProcessor {

    private final FabricCollector collector;
    private final FabricConfig config;
    private final MicrosoftFabricKosTerms.StatefulGenerator generator;
    private final Map<String, Map<String, FabricDatabaseInfo>> databaseInfoByHost;
    private final List<Connection> connections;
    private final EventReporter eventReporter;
    private final Map<String, Object> variables;
    private final Map<String, Object> parameters;
    private final MintFactory mintFactory;

    public void processActivity(Model catalogModel, String workspaceId, SqlServerStoredProcedureActivity activity,
                                DataPipelineActivity activityResource, ActivityRunsResponse.ActivityRun activityRun) {
        // The activity is read as a dataset whose reader is the stored procedure.
        Dataset dataset = new Dataset();
        Dataset.DatasetSettings settings = new Dataset.DatasetSettings();
        settings.setType(activity.getLinkedService() != null ? "DataWarehouseTable" : "SqlServerTable");
        settings.setLinkedService(activity.getLinkedService());
        settings.setExternalReferences(activity.getExternalReferences());
        dataset.setDatasetSettings(settings);
        if (activity.getTypeProperties() != null) {
            dataset.setSqlReaderStoredProcedureName(com.fasterxml.jackson.databind.node.TextNode.valueOf(
                    activity.getTypeProperties().getStoredProcedureName()));
            settings.setTypeProperties(new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                    .put("database", activity.getTypeProperties().getDatabase()));
        }
        List<Resource> procedures = new DatasetProcessor(collector, catalogModel, config, Map.of(), databaseInfoByHost,
                connections, eventReporter, variables, parameters, mintFactory).processDataset(dataset);
        if (procedures != null) {
            procedures.forEach(procedure -> activityResource.triggersExecutionOf(procedure));
        }
    }
}
