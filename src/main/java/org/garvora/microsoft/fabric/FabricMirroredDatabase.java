/*
 * Fluent setters for a mirrored database that is also a FabricResource. Mirroring status and SQL
 * endpoint go in as references and the tables path as a string literal, each returned cast to
 * FabricMirroredDatabase.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricMirroredDatabase resource.
 */
public interface FabricMirroredDatabase extends KosStatefulResourceGenerator, FabricResource {

    /**
     * Takes Object, so any reference form that setReference accepts can be passed.
     */
    default FabricMirroredDatabase hasMirroringStatus(Object reference) {
        return (FabricMirroredDatabase) setReference(MicrosoftFabricKosTerms.hasMirroringStatus, reference);
    }

    default FabricMirroredDatabase hasSqlEndpoint(Object reference) {
        return (FabricMirroredDatabase) setReference(MicrosoftFabricKosTerms.hasSqlEndpoint, reference);
    }

    default FabricMirroredDatabase onelakeTablesPath(String literal) {
        return (FabricMirroredDatabase) setLiteral(MicrosoftFabricKosTerms.onelakeTablesPath, literal);
    }
}
