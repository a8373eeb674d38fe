/*
 * Wraps a data flow or flowlet read by Jackson and exposes its nested properties through getters
 * that tolerate missing levels. The list getters and getScript all go through typeProperties(),
 * which substitutes an empty DataflowTypeProperties, so an absent typeProperties gives empty lists
 * and a null script, while description, type and folder give null. getResourceId builds the data
 * flow's ARM id from the factory's id parts.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A data flow or flowlet (GET .../dataflows): properties {type (MappingDataFlow, Flowlet),
 * folder, typeProperties {sources, sinks, transformations, script | scriptLines}}.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dataflow extends AbstractFactoryResource {

    private DataflowProperty properties;

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.DATAFLOW;
    }

    @Override
    public String getDescription() {
        return properties != null ? properties.getDescription() : null;
    }

    @Override
    public String getResourcePropertyType() {
        return properties != null ? properties.getType() : null;
    }

    @Override
    public List<String> getAnnotations() {
        return properties != null ? properties.getAnnotations() : List.of();
    }

    public String getFolder() {
        // Only the folder object's name entry is read, so {"name": "staging/raw"} gives
        // "staging/raw"; a missing properties, folder or name gives null.
        return properties != null && properties.folder != null ? properties.folder.get("name") : null;
    }

    public List<Transformation> getSources() {
        return typeProperties().sources;
    }

    public List<Transformation> getSinks() {
        return typeProperties().sinks;
    }

    public List<Transformation> getTransformations() {
        return typeProperties().transformations;
    }

    /**
     * The script, or its lines joined by line breaks when given as scriptLines.
     */
    public String getScript() {
        DataflowTypeProperties typeProperties = typeProperties();
        // The script wins when set; otherwise non-empty scriptLines are joined, so lines "a" and
        // "b" become "a" and "b" separated by a line break; with neither, the null script is
        // returned.
        return typeProperties.script != null || typeProperties.scriptLines.isEmpty()
                ? typeProperties.script : String.join("\n", typeProperties.scriptLines);
    }

    private DataflowTypeProperties typeProperties() {
        // A new empty instance on each call, so the empty lists returned for an incomplete data
        // flow are not stored anywhere.
        return properties != null && properties.typeProperties != null ? properties.typeProperties : new DataflowTypeProperties();
    }

    public static String getResourceId(AzureDataFactoryInfo factoryInfo, String dataflowName) {
        // Uses the dataflows segment: subscription s1, group rg1, factory f1 and name df1 end in
        // .../factories/f1/dataflows/df1.
        return getResourceId(factoryInfo, "dataflows", dataflowName);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataflowProperty extends ResourceProperty {
        /**
         * Defaults to an empty map, which getFolder reads as having no name.
         */
        private Map<String, String> folder = new HashMap<>();
        private DataflowTypeProperties typeProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataflowTypeProperties {
        private List<Transformation> sources = new ArrayList<>();
        private List<Transformation> sinks = new ArrayList<>();
        private List<Transformation> transformations = new ArrayList<>();
        private String script;
        private List<String> scriptLines = new ArrayList<>();
    }

    /**
     * A source, sink or transformation; the schema and rejected-data linked services are given
     * on sources and sinks only.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Transformation {
        private String name;
        private String description;
        private ResourceReference dataset;
        private ResourceReference linkedService;
        private ResourceReference flowlet;
        private ResourceReference schemaLinkedService;
        private ResourceReference rejectedDataLinkedService;
    }
}
