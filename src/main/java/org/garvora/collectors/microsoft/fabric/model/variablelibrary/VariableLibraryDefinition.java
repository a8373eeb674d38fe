/*
 * Groups the variables and value sets read from a variable library definition.
 */
package org.garvora.collectors.microsoft.fabric.model.variablelibrary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VariableLibraryDefinition {
    /**
     * Stays null when the JSON has no variables property, whereas valueSets then stays an empty
     * list.
     */
    private List<Variable> variables;
    private List<ValueSet> valueSets = new ArrayList<>();
}
