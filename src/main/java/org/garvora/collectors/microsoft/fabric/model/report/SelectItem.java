/*
 * Binds a select entry from capitalised JSON keys: a name, a native reference name, and column,
 * aggregation, measure and hierarchy level parts, each null when its key is absent; other keys are
 * ignored.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SelectItem {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("NativeReferenceName")
    private String nativeReferenceName;
    @JsonProperty("Column")
    private ColumnReference column;
    @JsonProperty("Aggregation")
    private Aggregation aggregation;
    @JsonProperty("Measure")
    private MeasureReference measure;
    @JsonProperty("HierarchyLevel")
    private HierarchyLevelFieldReference hierarchyLevel;
}
