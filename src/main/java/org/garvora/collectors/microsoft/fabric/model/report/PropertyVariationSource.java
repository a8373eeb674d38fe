/*
 * Maps the capitalised Expression and Property JSON keys onto an expression and a property name,
 * ignoring any other keys.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PropertyVariationSource {
    @JsonProperty("Expression")
    private Expression expression;
    @JsonProperty("Property")
    private String property;
}
