package org.garvora.collectors.microsoft.fabric.model.variablelibrary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

/**
 * A value set part (valueSets/*.json) of a variable library definition.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValueSet {
    private String name;
    private String description;
    private List<VariableOverride> variableOverrides = new ArrayList<>();
}
