/*
 * Concrete activity-run generator. Its constructor passes the model, the IRI and the
 * AdfActivityRun type term to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfActivityRun.
 */
public class AdfActivityRunImpl extends KosStatefulResourceGenerator.Impl implements AdfActivityRun {

    public AdfActivityRunImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfActivityRun);
    }
}
