/*
 * Holds one report page as Jackson reads it, ignoring unknown keys; order is a boxed Integer, so
 * it stays null when the JSON omits it.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A page of a Power BI report.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page {
    private String name;
    private String displayName;
    private Integer order;
    private String description;
}
