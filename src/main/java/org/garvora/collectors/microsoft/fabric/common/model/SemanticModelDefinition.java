/*
 * Jackson maps a semantic model's model.bim JSON onto these classes, ignoring unknown properties,
 * so only the fields declared here are read. The model holds tables and shared expressions. A
 * table derives its source entity, schema and shared expression from its first partition with an
 * entity source, and classifies itself as DirectLake or DirectQuery from partition modes.
 * Expressions may be a string or an array in the JSON, so they are read through JsonNode or a
 * single-value-as-array list.
 */
package org.garvora.collectors.microsoft.fabric.common.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Data;

/**
 * The definition of a semantic model (its model.bim, TMSL): the tables with their calculation
 * groups.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SemanticModelDefinition {

    /**
     * Null when model.bim has no model key.
     */
    private ModelContent model;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ModelContent {
        /**
         * Empty when the JSON omits the property.
         */
        private List<Table> tables = List.of();
        private List<Expression> expressions = List.of();

        /**
         * A shared expression of the model (such as the DatabaseQuery of DirectLake tables).
         */
        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Expression {
            private String name;
            /**
             * Kept as raw JSON because it may be a string or an array; the getter below flattens
             * it.
             */
            private JsonNode expression;

            /**
             * TMSL gives the expression as a string or as a list of lines.
             */
            public String getExpression() {
                // Both an absent property and a JSON null give null.
                if (expression == null || expression.isNull()) {
                    return null;
                }
                if (!expression.isArray()) {
                    // A scalar is read as its text, so a number gives its digits.
                    return expression.asText();
                }
                List<String> lines = new ArrayList<>();
                expression.forEach(line -> lines.add(line.asText()));
                // Array lines are joined with newlines: ["let", "  x = 1"] gives "let\n  x = 1".
                return String.join("\n", lines);
            }
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Table {
            private String name;
            private String description;
            /**
             * Null unless the table carries a calculationGroup object.
             */
            private CalculationGroup calculationGroup;
            private List<Column> columns = List.of();
            private List<Partition> partitions = List.of();

            /**
             * The entity (source table) of the table's first entity partition, or null.
             */
            public String getSourceTable() {
                // Null when no partition has an entity source.
                return entitySource().map(Source::getEntityName).orElse(null);
            }

            public String getSchemaName() {
                // Read from the same partition as getSourceTable, so table and schema always
                // match.
                return entitySource().map(Source::getSchemaName).orElse(null);
            }

            /**
             * The shared expression the entity partition reads from.
             */
            public String getQueryId() {
                return entitySource().map(Source::getExpressionSource).orElse(null);
            }

            public boolean isDirectLakeTable() {
                // Any partition in directLake mode, compared case-insensitively; unlike
                // DirectQuery, no entity source is needed.
                return partitions.stream().anyMatch(p -> "directLake".equalsIgnoreCase(p.getMode()));
            }

            public boolean isSemanticModelDirectQuery() {
                // Also requires an entity partition, so a directQuery table whose partitions have
                // only other source types gives false.
                return partitions.stream().anyMatch(p -> "directQuery".equalsIgnoreCase(p.getMode())) && entitySource().isPresent();
            }

            private Optional<Source> entitySource() {
                // Partitions without a source are skipped; the first entity source in list order
                // wins, and an empty list gives an empty Optional.
                return partitions.stream().map(Partition::getSource)
                        .filter(s -> s != null && "entity".equalsIgnoreCase(s.getType())).findFirst();
            }
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Column {
            private String name;
            private String sourceColumn;
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Partition {
            /**
             * Compared case-insensitively with "directLake" and "directQuery" above.
             */
            private String mode;
            private Source source;
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Source {
            /**
             * Compared case-insensitively with "entity" to find the entity source.
             */
            private String type;
            private String entityName;
            private String schemaName;
            private String expressionSource;
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CalculationGroup {
            private List<CalculationItem> calculationItems = List.of();
        }

        /**
         * TMSL gives an expression as a string or as a list of lines.
         */
        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CalculationItem {
            private String name;
            /**
             * A single string becomes a one-element list, e.g. "SUM(x)" gives ["SUM(x)"]; lines
             * stay separate, not joined as in Expression.
             */
            @JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
            private List<String> expression;
        }
    }
}
