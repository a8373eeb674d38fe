/*
 * Fluent setters for one step of a data flow. They link the step to its data flow, to its
 * transformation type and to the resources it imports from or exports to, each through
 * setReference and a cast back to the interface.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a source, sink or transformation of a data flow.
 */
public interface AdfDataflowTransformation extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

    /**
     * exportsDataTo, hasTransformationType and importsDataFrom take any Jena resource, not a
     * generator type.
     */
    default AdfDataflowTransformation exportsDataTo(org.apache.jena.rdf.model.Resource reference) {
        return (AdfDataflowTransformation) setReference(AzureAdfKosTerms.exportsDataTo, reference);
    }

    default AdfDataflowTransformation hasTransformationType(org.apache.jena.rdf.model.Resource reference) {
        return (AdfDataflowTransformation) setReference(AzureAdfKosTerms.hasTransformationType, reference);
    }

    default AdfDataflowTransformation importsDataFrom(org.apache.jena.rdf.model.Resource reference) {
        return (AdfDataflowTransformation) setReference(AzureAdfKosTerms.importsDataFrom, reference);
    }

    default AdfDataflowTransformation usesDataflow(AdfDataflow reference) {
        return (AdfDataflowTransformation) setReference(AzureAdfKosTerms.usesDataflow, reference);
    }
}
