/*
 * Concrete data flow transformation generator. The constructor passes the model, the IRI and the
 * AdfDataflowTransformation type term to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfDataflowTransformation.
 */
public class AdfDataflowTransformationImpl extends KosStatefulResourceGenerator.Impl implements AdfDataflowTransformation {

    public AdfDataflowTransformationImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfDataflowTransformation);
    }
}
