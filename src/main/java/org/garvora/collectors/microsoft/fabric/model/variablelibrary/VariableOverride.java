/*
 * One name and value pair of a value set's variableOverrides; value binds any JSON type.
 */
package org.garvora.collectors.microsoft.fabric.model.variablelibrary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VariableOverride {
    private String name;
    private Object value;
}
