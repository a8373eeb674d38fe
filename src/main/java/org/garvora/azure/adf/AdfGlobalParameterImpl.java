/*
 * Concrete global parameter generator. The constructor passes the model, the IRI and the
 * AdfGlobalParameter type term to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfGlobalParameter.
 */
public class AdfGlobalParameterImpl extends KosStatefulResourceGenerator.Impl implements AdfGlobalParameter {

    public AdfGlobalParameterImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfGlobalParameter);
    }
}
