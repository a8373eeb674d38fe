/*
 * Binds the item data of a variable library: its id, display name and the name of its active value
 * set.
 */
package org.garvora.collectors.microsoft.fabric.model.variablelibrary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VariableLibrary {
    private String id;
    private String displayName;
    /**
     * Null when the JSON has no properties object.
     */
    private Properties properties;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        private String activeValueSetName;
    }
}
