/*
 * Concrete column generator. The constructor passes the model, the IRI and the AdfColumn type term
 * to the base generator.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.AdfColumn.
 */
public class AdfColumnImpl extends KosStatefulResourceGenerator.Impl implements AdfColumn {

    public AdfColumnImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AdfColumn);
    }
}
