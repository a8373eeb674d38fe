package org.garvora.collectors.microsoft.fabric.common.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * The definition of a semantic model (its model.bim, TMSL): the tables with their calculation
 * groups.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SemanticModelDefinition {

    private ModelContent model;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ModelContent {
        private List<Table> tables = List.of();

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Table {
            private String name;
            private String description;
            private CalculationGroup calculationGroup;
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CalculationGroup {
            private List<CalculationItem> calculationItems = List.of();
        }

        /**
         * TMSL gives an expression as a list of lines.
         */
        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CalculationItem {
            private String name;
            private List<String> expression;
        }
    }
}
