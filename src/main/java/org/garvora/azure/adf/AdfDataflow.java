/*
 * Fluent setters for a data flow: the script text as a literal and links to its transformations,
 * each cast back to AdfDataflow for chaining.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a data flow (or flowlet).
 */
public interface AdfDataflow extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

    default AdfDataflow script(String literal) {
        return (AdfDataflow) setLiteral(AzureAdfKosTerms.script, literal);
    }

    /**
     * Pairs with AdfDataflowTransformation.usesDataflow, which links in the other direction.
     */
    default AdfDataflow containsTransformation(AdfDataflowTransformation reference) {
        return (AdfDataflow) setReference(AzureAdfKosTerms.containsTransformation, reference);
    }
}
