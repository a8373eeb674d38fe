/*
 * Adds a chainable definition setter to a notebook generator that also carries the Fabric resource
 * and schedulable behaviour.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.azure.SchedulableResource;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricNotebook resource.
 */
public interface FabricNotebook extends KosStatefulResourceGenerator, FabricResource, SchedulableResource {

    /**
     * Casts the result of setLiteral back to FabricNotebook so that calls can chain.
     */
    default FabricNotebook definition(String literal) {
        return (FabricNotebook) setLiteral(MicrosoftFabricKosTerms.definition, literal);
    }
}
