/*
 * Reference to a hierarchy in a visual query: the capitalized JSON keys Expression and Hierarchy
 * bind to lowercase fields.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HierarchyReference {
    @JsonProperty("Expression")
    private Expression expression;
    @JsonProperty("Hierarchy")
    private String hierarchy;
}
