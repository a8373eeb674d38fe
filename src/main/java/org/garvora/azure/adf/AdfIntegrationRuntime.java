/*
 * Adds chainable setters to an integration runtime generator; each links it to another RDF
 * resource through one AzureAdfKosTerms property and returns the generator cast to this interface.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for an integration runtime.
 */
public interface AdfIntegrationRuntime extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

    /**
     * Takes a plain Jena resource, so no generator type restricts the compute target.
     */
    default AdfIntegrationRuntime hasComputeResource(org.apache.jena.rdf.model.Resource reference) {
        return (AdfIntegrationRuntime) setReference(AzureAdfKosTerms.hasComputeResource, reference);
    }

    default AdfIntegrationRuntime hasSsisResource(org.apache.jena.rdf.model.Resource reference) {
        return (AdfIntegrationRuntime) setReference(AzureAdfKosTerms.hasSsisResource, reference);
    }
}
