package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * The config JSON of a legacy report visual container.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VisualConfig {
    private String name;
    private SingleVisual singleVisual;
}
