/*
 * Fluent setters for a pipeline activity: one literal setter and reference setters that link the
 * activity to its pipeline, to other activities, to a data flow, to an integration runtime and to
 * plain RDF resources. Each goes through the inherited setLiteral or setReference and is cast back
 * to AdfActivity so calls chain.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for an activity of a pipeline.
 */
public interface AdfActivity extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

    default AdfActivity inactivityStatus(String literal) {
        return (AdfActivity) setLiteral(AzureAdfKosTerms.inactivityStatus, literal);
    }

    default AdfActivity belongsToPipeline(AdfPipeline reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.belongsToPipeline, reference);
    }

    /**
     * Both containsActivity and dependsOnActivity take another AdfActivity, so activities can nest
     * inside or order among one another.
     */
    default AdfActivity containsActivity(AdfActivity reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.containsActivity, reference);
    }

    default AdfActivity dependsOnActivity(AdfActivity reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.dependsOnActivity, reference);
    }

    /**
     * These three setters take any Jena resource rather than a generator type, so the caller
     * supplies a node that is already built.
     */
    default AdfActivity executesQuery(org.apache.jena.rdf.model.Resource reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.executesQuery, reference);
    }

    default AdfActivity hasUserProperty(org.apache.jena.rdf.model.Resource reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.hasUserProperty, reference);
    }

    default AdfActivity retryGovernedByPolicy(org.apache.jena.rdf.model.Resource reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.retryGovernedByPolicy, reference);
    }

    default AdfActivity usesDataflow(AdfDataflow reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.usesDataflow, reference);
    }

    default AdfActivity usesIntegrationRuntime(AdfIntegrationRuntime reference) {
        return (AdfActivity) setReference(AzureAdfKosTerms.usesIntegrationRuntime, reference);
    }
}
