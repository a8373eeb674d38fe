/*
 * Fluent setters for a lakehouse that is also a FabricResource. The schema and the two path values
 * go in as string literals and the SQL endpoint as a reference, each returned cast to
 * FabricLakehouse for chaining.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricLakehouse resource.
 */
public interface FabricLakehouse extends KosStatefulResourceGenerator, FabricResource {

    default FabricLakehouse defaultSchema(String literal) {
        return (FabricLakehouse) setLiteral(MicrosoftFabricKosTerms.defaultSchema, literal);
    }

    /**
     * Takes Object, so any reference form that setReference accepts can be passed;
     * FabricMirroredDatabase uses the same term.
     */
    default FabricLakehouse hasSqlEndpoint(Object reference) {
        return (FabricLakehouse) setReference(MicrosoftFabricKosTerms.hasSqlEndpoint, reference);
    }

    default FabricLakehouse onelakeFilesPath(String literal) {
        return (FabricLakehouse) setLiteral(MicrosoftFabricKosTerms.onelakeFilesPath, literal);
    }

    default FabricLakehouse onelakeTablesPath(String literal) {
        return (FabricLakehouse) setLiteral(MicrosoftFabricKosTerms.onelakeTablesPath, literal);
    }
}
