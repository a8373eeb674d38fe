/*
 * Adds one chainable setter to the Delta lakehouse table generator.
 */
package org.garvora.microsoft.fabric;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricDeltaLakehouseTable resource.
 */
public interface FabricDeltaLakehouseTable extends KosStatefulResourceGenerator, FabricTable {

    /**
     * Stores the server name under the shared KosTerms.serverName property.
     */
    default FabricDeltaLakehouseTable serverName(String literal) {
        return (FabricDeltaLakehouseTable) setLiteral(KosTerms.serverName, literal);
    }
}
