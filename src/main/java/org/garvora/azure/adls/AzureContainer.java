/*
 * Adds chainable setters to a container generator: an entity-tag literal, an access-level
 * reference and a typed link to a contained blob, each returned cast to this interface.
 */
package org.garvora.azure.adls;

import org.garvora.AzureAdlsKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * Generator for a container of an Azure storage account.
 */
public interface AzureContainer extends KosStatefulResourceGenerator, DataResource, AdlsResource, Resource, AzureResource {

    default AzureContainer entityTag(String literal) {
        return (AzureContainer) setLiteral(AzureAdlsKosTerms.entityTag, literal);
    }

    default AzureContainer hasAccessLevel(org.apache.jena.rdf.model.Resource reference) {
        return (AzureContainer) setReference(AzureAdlsKosTerms.hasAccessLevel, reference);
    }

    /**
     * Takes an AzureBlob generator, so the compiler only allows blob generators as targets.
     */
    default AzureContainer containsBlob(AzureBlob reference) {
        return (AzureContainer) setReference(AzureAdlsKosTerms.containsBlob, reference);
    }

}
