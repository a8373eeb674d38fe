/*
 * Binds a visual type, its role-keyed projections and its prototype query, ignoring unknown JSON
 * properties.
 */
package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleVisual {
    private String visualType;
    private Projections projections;
    private PrototypeQuery prototypeQuery;
}
