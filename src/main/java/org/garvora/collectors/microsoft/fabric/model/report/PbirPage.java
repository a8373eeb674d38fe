package org.garvora.collectors.microsoft.fabric.model.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A page.json part of a PBIR report definition.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PbirPage {
    private String name;
    private String displayName;
    private String visibility;
}
