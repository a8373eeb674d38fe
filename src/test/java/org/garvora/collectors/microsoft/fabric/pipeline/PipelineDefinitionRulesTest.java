/*
 * Checks how Jackson reads a pipeline definition from JSON. Each activity becomes the class that
 * matches its type, and branch activities nest inside their parent. Library variables reduce to
 * distinct library names. Dynamic references in a string are replaced from parameter and variable
 * maps. A dataset's kind and location come from its settings type and its linked service. Each
 * test builds its own input inline, so the tests share no state and need no order.
 */
package org.garvora.collectors.microsoft.fabric.pipeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.garvora.collectors.microsoft.fabric.model.DataPipelineDefinition;
import org.garvora.collectors.microsoft.fabric.model.Dataset;
import org.garvora.collectors.microsoft.fabric.model.activity.CopyActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.GenericActivity;
import org.garvora.collectors.microsoft.fabric.model.activity.NotebookActivity;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.Test;

/**
 * The rules of reading a pipeline definition: activity classes by type, dataset kinds and values,
 * and pipeline references.
 */
class PipelineDefinitionRulesTest {

    @Test
    void activitiesAreReadAsTheClassOfTheirTypeWithNestedActivitiesAndLibraries() throws Exception {
        // The sink schema is an object of type Expression rather than a plain string, and that is
        // what the schema-reference check relies on. The IfCondition holds one activity in each
        // branch.
        DataPipelineDefinition definition = new ObjectMapper().readValue("""
                {"properties": {"activities": [
                  {"name": "Copy", "type": "Copy", "typeProperties": {"sink": {"datasetSettings": {"type": "DataWarehouseTable",
                     "typeProperties": {"schema": {"value": "@pipeline().parameters.schema", "type": "Expression"}, "table": "t"}}}}},
                  {"name": "Branch", "type": "IfCondition", "typeProperties": {"ifTrueActivities": [{"name": "NB", "type": "TridentNotebook",
                     "typeProperties": {"notebookId": "nb-1"}}], "ifFalseActivities": [{"name": "W", "type": "Wait"}]}}],
                 "libraryVariables": {"a": {"libraryName": "Shared"}, "b": {"libraryName": "Shared"}}}}""", DataPipelineDefinition.class);

        List<?> activities = definition.getProperties().getActivities();
        Dataset sink = assertInstanceOf(CopyActivity.class, activities.get(0)).getSink();
        assertTrue(sink.isWarehouseTable());
        assertTrue(sink.isSchemaParameterOrVariableReference());
        assertEquals("t", sink.getTableName());
        // IfCondition has no class of its own, so it reads as GenericActivity. Its inner
        // activities join the true and false branch lists: 1 + 1 gives 2, with the notebook first.
        GenericActivity branch = assertInstanceOf(GenericActivity.class, activities.get(1));
        assertEquals(2, branch.getInnerActivities().size());
        // Even with null passed, the notebook's resolved id is the notebookId from its
        // typeProperties.
        assertEquals("nb-1", assertInstanceOf(NotebookActivity.class, branch.getInnerActivities().get(0))
                .getTypeProperties().getTriggeredResourceId(null));
        // Both library variables name Shared, so the distinct list holds Shared only once.
        assertEquals(List.of("Shared"), definition.getProperties().getDistinctLibraryNames());
    }

    @Test
    void referencesResolveToParametersAndVariablesAndUnknownOnesStay() {
        // The braced @{...} form and the bare @... form both resolve. schema comes from the
        // parameters map as dbo, and table comes from the variables map as orders. parameters.none
        // is not in the parameters map, so it stays as written. The variables map is passed before
        // the parameters map.
        String resolved = DataPipelineUtil.resolveDynamicReferences("@{pipeline().parameters.schema}.@{variables('table')}_@pipeline().parameters.none",
                Map.of("table", "orders"), Map.of("schema", "dbo"), LogbackEventReporter.forSource(getClass()));

        assertEquals("dbo.orders_@pipeline().parameters.none", resolved);
    }

    @Test
    void datasetKindsComeFromTheSettingsTypeAndLinkedService() throws Exception {
        // A DelimitedText dataset with a Lakehouse linked service counts as a file, not a table.
        // folderPath is read from the location, while rootFolder comes from the linked service's
        // typeProperties.
        Dataset file = new ObjectMapper().readValue("""
                {"datasetSettings": {"type": "DelimitedText", "linkedService": {"properties": {"type": "Lakehouse",
                   "typeProperties": {"artifactId": "lh-1", "rootFolder": "Files"}}},
                 "typeProperties": {"location": {"type": "LakehouseLocation", "folderPath": "raw", "fileName": "a.csv"}}}}""", Dataset.class);

        assertTrue(file.isLakehouseFile());
        assertFalse(file.isLakehouseTable());
        assertEquals("raw", file.getFolderPath());
        assertEquals("Files", file.getRootFolder());
    }
}
