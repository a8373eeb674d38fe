package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A visual.json part of a PBIR report definition.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirVisualDefinition {
    private String name;
    private PbirVisual visual;
}
