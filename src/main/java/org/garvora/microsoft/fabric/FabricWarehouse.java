/*
 * Chainable generator interface for warehouse resources, layered on Database. Each default method
 * records one string literal under a MicrosoftFabricKosTerms property and returns the generator
 * typed as FabricWarehouse.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Database;

/**
 * Generator for a FabricWarehouse resource.
 */
public interface FabricWarehouse extends KosStatefulResourceGenerator, Database {

    /**
     * The cast succeeds only if setLiteral returns an object implementing FabricWarehouse, such as
     * FabricWarehouseImpl.
     */
    default FabricWarehouse collationType(String literal) {
        return (FabricWarehouse) setLiteral(MicrosoftFabricKosTerms.collationType, literal);
    }

    default FabricWarehouse connectionInfo(String literal) {
        return (FabricWarehouse) setLiteral(MicrosoftFabricKosTerms.connectionInfo, literal);
    }

    default FabricWarehouse fabricId(String literal) {
        return (FabricWarehouse) setLiteral(MicrosoftFabricKosTerms.fabricId, literal);
    }
}
