package org.garvora.collectors.ssis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.garvora.collectors.ssis.model.xml.Variable;

/**
 * Looks up the values of a package's variables by "Namespace::Name" (e.g. "User::TableName").
 */
public class SsisVariableResolver {

    private final Map<String, String> values = new HashMap<>();

    public SsisVariableResolver(List<Variable> variables) {
        if (variables != null) {
            variables.stream().filter(v -> v.getVariableValue() != null)
                    .forEach(v -> values.put(v.getNamespace() + "::" + v.getObjectName(), v.getVariableValue().getValue()));
        }
    }

    /** The value of the variable named "Namespace::Name" (optionally in "@[...]"), or null. */
    public String resolve(String variableName) {
        if (variableName == null) {
            return null;
        }
        String name = variableName.startsWith("@[") && variableName.endsWith("]") ? variableName.substring(2, variableName.length() - 1) : variableName;
        return values.get(name);
    }
}
