/*
 * Binds a dataset-referencing activity generator to a Jena Model and IRI, passing the fixed
 * DatasetReferencedActivity class term to the shared base constructor.
 */
package org.garvora.azure.adf;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Resource typed as AzureAdfKosTerms.DatasetReferencedActivity.
 */
public class DatasetReferencedActivityImpl extends KosStatefulResourceGenerator.Impl implements DatasetReferencedActivity {

    public DatasetReferencedActivityImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.DatasetReferencedActivity);
    }
}
