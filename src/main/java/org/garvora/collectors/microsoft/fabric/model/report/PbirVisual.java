/*
 * Jackson maps a visual's type and query here, dropping any undeclared JSON properties.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirVisual {
    private String visualType;
    private PbirVisualQuery query;
}
