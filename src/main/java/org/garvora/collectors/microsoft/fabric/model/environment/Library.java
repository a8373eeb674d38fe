/*
 * One library entry: name, version and library type as strings, unknown JSON fields ignored.
 */
package org.garvora.collectors.microsoft.fabric.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Library {
    private String name;
    private String version;
    private String libraryType;
}
