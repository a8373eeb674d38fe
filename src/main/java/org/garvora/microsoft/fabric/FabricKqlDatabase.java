/*
 * Adds a fabricId string literal setter to a generator that extends the kos Database rather than
 * FabricResource; the cast keeps chained calls typed as FabricKqlDatabase.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Database;

/**
 * Generator for a FabricKqlDatabase resource.
 */
public interface FabricKqlDatabase extends KosStatefulResourceGenerator, Database {

    default FabricKqlDatabase fabricId(String literal) {
        return (FabricKqlDatabase) setLiteral(MicrosoftFabricKosTerms.fabricId, literal);
    }
}
