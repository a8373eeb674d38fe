/*
 * Chainable generator interface for variables. It links a variable type by reference and stores
 * value and note literals, returning the generator typed as Variable for chaining.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a Variable resource.
 */
public interface Variable extends KosStatefulResourceGenerator, Resource {

    default Variable hasVariableType(Object reference) {
        return (Variable) setReference(MicrosoftFabricKosTerms.hasVariableType, reference);
    }

    default Variable value(String literal) {
        // Writes under the same value property term that ValueSetCell.value uses.
        return (Variable) setLiteral(MicrosoftFabricKosTerms.value, literal);
    }

    default Variable variableNote(String literal) {
        return (Variable) setLiteral(MicrosoftFabricKosTerms.variableNote, literal);
    }
}
