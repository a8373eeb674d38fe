/*
 * Defines the Mapping resource type by combining the listed generator and resource types, and adds
 * one fluent setter that records a Boolean validity literal on the resource.
 */
package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Mapping extends KosStatefulResourceGenerator, Asset, Connectable, Resource, ApiResource {

    // **********************************************************************************
    // * IsValidMapping
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#isValidMapping}
     *
     * @param literal First element of IsValidMapping
     */
    default Mapping isValidMapping(Boolean literal) {
        // The cast back to Mapping lets calls chain, and succeeds only if setLiteral returns an
        // object that is a Mapping.
        return (Mapping) setLiteral(InformaticaCdiKosTerms.isValidMapping, literal);
    }
}
