/*
 * Models a measure reference read from JSON with the same shape as a column reference: an
 * Expression plus a Property name.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeasureReference {

    @JsonProperty("Expression")
    private Expression expression;

    @JsonProperty("Property")
    private String property;

    /**
     * Returns the source string from Expression.SourceRef, or null when Expression or its
     * SourceRef is missing.
     */
    public String getSourceAlias() {
        String result = null;
        if (expression != null && expression.getSourceRef() != null) {
            result = expression.getSourceRef().getSource();
        }
        return result;
    }
}
