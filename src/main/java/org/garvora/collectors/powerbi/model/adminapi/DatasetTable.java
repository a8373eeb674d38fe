package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import org.garvora.collectors.powerbi.model.PowerBITable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A table of a semantic model in a metadata scan result.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasetTable implements PowerBITable {
    private String name;
    private String description;
    private @JsonProperty("isHidden") boolean isHidden;
    private String storageMode;
    private List<DatasetColumn> columns = List.of();
    private List<DatasetMeasure> measures = List.of();
    private List<Source> source = List.of();

    @Override
    @JsonIgnore
    @SuppressWarnings("unchecked")
    public void setColumns(List columns) {
        this.columns = columns;
    }

    @JsonSetter("columns")
    private void readColumns(List<DatasetColumn> columns) {
        this.columns = columns;
    }

    /**
     * The M (or, for a calculated table, DAX) expression of the table's first partition.
     */
    public String getSourceExpression() {
        return source.isEmpty() ? null : source.get(0).getExpression();
    }

    /**
     * A calculated table's partition holds a DAX expression (a function call such as
     * FILTER(...)) instead of an M let-expression, data source call or parameter.
     */
    public boolean isCalculatedTable() {
        String expression = getSourceExpression();
        return expression != null && !expression.trim().startsWith("let") && !expression.contains(".Database(")
                && !expression.contains("meta [") && !expression.startsWith("#") && expression.matches("(?s)^\\s*[A-Z]+\\s*\\(.*");
    }

    public boolean isDirectLake() {
        return "DirectLake".equalsIgnoreCase(storageMode);
    }

    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Source {
        private String expression;
    }
}
