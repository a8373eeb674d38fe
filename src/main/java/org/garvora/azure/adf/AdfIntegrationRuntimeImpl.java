/*
 * Binds an integration runtime generator to a Jena Model and IRI, passing the fixed
 * AdfIntegrationRuntime class term to the shared base constructor.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfIntegrationRuntime.
 */
public class AdfIntegrationRuntimeImpl extends KosStatefulResourceGenerator.Impl implements AdfIntegrationRuntime {

    public AdfIntegrationRuntimeImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfIntegrationRuntime);
    }
}
