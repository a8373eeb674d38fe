/*
 * Concrete dataset generator. The constructor passes the model, the IRI and the AdfDataset type
 * term to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfDataset.
 */
public class AdfDatasetImpl extends KosStatefulResourceGenerator.Impl implements AdfDataset {

    public AdfDatasetImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfDataset);
    }
}
