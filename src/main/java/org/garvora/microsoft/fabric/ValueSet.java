/*
 * Chainable generator interface for value sets. It links cells through setReference, stores a name
 * literal through setLiteral, and returns the generator typed as ValueSet.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a ValueSet resource.
 */
public interface ValueSet extends KosStatefulResourceGenerator, Resource {

    default ValueSet hasValueSetCell(Object reference) {
        // The cast requires the returned object to implement ValueSet, as ValueSetImpl does.
        return (ValueSet) setReference(MicrosoftFabricKosTerms.hasValueSetCell, reference);
    }

    default ValueSet valueSetName(String literal) {
        return (ValueSet) setLiteral(MicrosoftFabricKosTerms.valueSetName, literal);
    }
}
