/*
 * Adds one chainable setter, activeValueSetName, which stores a string literal under its
 * MicrosoftFabricKosTerms term and returns this generator type.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricVariableLibrary resource.
 */
public interface FabricVariableLibrary extends KosStatefulResourceGenerator, FabricResource {

    default FabricVariableLibrary activeValueSetName(String literal) {
        return (FabricVariableLibrary) setLiteral(MicrosoftFabricKosTerms.activeValueSetName, literal);
    }
}
