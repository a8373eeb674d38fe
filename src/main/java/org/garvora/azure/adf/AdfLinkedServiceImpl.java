/*
 * Binds a linked service generator to a Jena Model and IRI; the base constructor receives the
 * fixed AdfLinkedService class term.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfLinkedService.
 */
public class AdfLinkedServiceImpl extends KosStatefulResourceGenerator.Impl implements AdfLinkedService {

    public AdfLinkedServiceImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfLinkedService);
    }
}
