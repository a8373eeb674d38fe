/*
 * Recursive JSON node whose keys each hold a different reference kind. Column, measure and
 * hierarchy references each carry their own Expression, so nesting can run to any depth.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Expression {

    /**
     * SourceRef is where nesting ends; the getSourceAlias helpers read its source value.
     */
    @JsonProperty("SourceRef")
    private SourceRef sourceRef;

    @JsonProperty("Column")
    private ColumnReference column;

    @JsonProperty("Measure")
    private MeasureReference measure;

    @JsonProperty("Hierarchy")
    private HierarchyReference hierarchy;

    @JsonProperty("PropertyVariationSource")
    private PropertyVariationSource propertyVariationSource;
}
