/*
 * Holds one scanned column as Jackson reads it, ignoring unknown keys; the JSON "summarizeBy" key
 * fills summarizedBy, and isHidden is boxed, so an absent key stays null.
 */
package org.garvora.collectors.powerbi.model.adminapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import org.garvora.collectors.powerbi.model.PowerBIColumn;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A column of a semantic model table in a metadata scan result.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasetColumn implements PowerBIColumn {
    private String name;
    private String dataType;
    private Boolean isHidden;
    private String columnType;
    private String expression;
    private String description;
    private String formatString;
    private String dataCategory;
    @JsonProperty("summarizeBy")
    private String summarizedBy;

    @Override
    public boolean isCalculated() {
        // Compares case-insensitively, so "calculated" or "CALCULATEDTABLECOLUMN" count as
        // calculated, while null or "Data" give false.
        return "Calculated".equalsIgnoreCase(columnType) || "CalculatedTableColumn".equalsIgnoreCase(columnType);
    }
}
