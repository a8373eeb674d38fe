/*
 * Adds chainable setters to a pipeline generator; each stores an Integer, String or resource value
 * under one AzureAdfKosTerms property and returns the generator cast to this interface.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a pipeline.
 */
public interface AdfPipeline extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

    default AdfPipeline concurrency(Integer literal) {
        return (AdfPipeline) setLiteral(AzureAdfKosTerms.concurrency, literal);
    }

    default AdfPipeline durationMetricPolicy(String literal) {
        return (AdfPipeline) setLiteral(AzureAdfKosTerms.durationMetricPolicy, literal);
    }

    /**
     * hasVariable accepts any Jena resource; no variable generator type is required.
     */
    default AdfPipeline hasVariable(org.apache.jena.rdf.model.Resource reference) {
        return (AdfPipeline) setReference(AzureAdfKosTerms.hasVariable, reference);
    }
}
