/*
 * Jackson reads the pipeline's properties: its activities, and its parameters, variables and
 * library variables keyed by name. The maps are LinkedHashMaps, so entries keep the order the JSON
 * gives them, and unknown properties are ignored.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.activity.AbstractActivity;

/**
 * The pipeline-content.json part of a data pipeline definition.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataPipelineDefinition {

    private Properties properties;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        private List<AbstractActivity> activities = new ArrayList<>();
        private Map<String, Input> parameters = new LinkedHashMap<>();
        private Map<String, Input> variables = new LinkedHashMap<>();
        private Map<String, LibraryVariable> libraryVariables = new LinkedHashMap<>();

        /**
         * The names of the variable libraries the pipeline's library variables come from.
         */
        public List<String> getDistinctLibraryNames() {
            // Null names are dropped and repeats removed in first-seen order: variables from
            // libraries "A", "B", "A" give [A, B].
            return libraryVariables.values().stream().map(LibraryVariable::getLibraryName)
                    .filter(Objects::nonNull).distinct().toList();
        }
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LibraryVariable {
        private String libraryName;
    }
}
