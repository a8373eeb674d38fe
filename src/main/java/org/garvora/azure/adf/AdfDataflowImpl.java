/*
 * Concrete data flow generator. The constructor passes the model, the IRI and the AdfDataflow type
 * term to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfDataflow.
 */
public class AdfDataflowImpl extends KosStatefulResourceGenerator.Impl implements AdfDataflow {

    public AdfDataflowImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfDataflow);
    }
}
