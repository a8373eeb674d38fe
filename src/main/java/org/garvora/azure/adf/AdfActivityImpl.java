/*
 * Concrete activity generator. Its only constructor passes the model, the IRI and the AdfActivity
 * type term to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfActivity.
 */
public class AdfActivityImpl extends KosStatefulResourceGenerator.Impl implements AdfActivity {

    public AdfActivityImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfActivity);
    }
}
