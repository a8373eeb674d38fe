/*
 * Gives every Azure resource generator setters for its subscription id and location, each stored
 * as a literal on the generated resource.
 */
package org.garvora.azure;

import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for any Azure resource.
 */
public interface AzureResource extends KosStatefulResourceGenerator, Resource {

    /**
     * The cast keeps calls chainable on this type.
     */
    default AzureResource subscriptionId(String literal) {
        return (AzureResource) setLiteral(AzureKosTerms.subscriptionId, literal);
    }

    default AzureResource location(String literal) {
        return (AzureResource) setLiteral(AzureKosTerms.location, literal);
    }

}
