package org.garvora.collectors.microsoft.fabric;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps the type of a variable of a variable library ("String" or "StringType", ...) to its term.
 */
public final class VariableType {

    private VariableType() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getVariableTypeResource(String value) {
        MicrosoftFabricKosTerms.VariableTypeEnum term = MicrosoftFabricKosTerms.VariableTypeEnum.lookup(value) != null
                ? MicrosoftFabricKosTerms.VariableTypeEnum.lookup(value)
                : MicrosoftFabricKosTerms.VariableTypeEnum.lookup(value + "Type");
        return term != null ? term.getTerm() : null;
    }
}
