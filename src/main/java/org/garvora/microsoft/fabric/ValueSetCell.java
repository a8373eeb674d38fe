/*
 * Chainable generator interface for one cell of a value set. It links the overridden variable by
 * reference, stores the cell's value as a string literal, and returns the generator typed as
 * ValueSetCell.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a ValueSetCell resource.
 */
public interface ValueSetCell extends KosStatefulResourceGenerator, Resource {

    default ValueSetCell overridesVariable(Object reference) {
        return (ValueSetCell) setReference(MicrosoftFabricKosTerms.overridesVariable, reference);
    }

    default ValueSetCell value(String literal) {
        // Uses the same value property term as Variable.value.
        return (ValueSetCell) setLiteral(MicrosoftFabricKosTerms.value, literal);
    }
}
