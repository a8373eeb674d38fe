/*
 * Adds one chainable setter to an activity generator, which links it to a dataset resource through
 * usesDatasetReference and returns the generator cast to this interface; its other behaviour comes
 * from the extended interfaces.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for an activity that reads or writes datasets.
 */
public interface DatasetReferencedActivity extends KosStatefulResourceGenerator, AdfActivity, AdfResource, AzureResource, Resource {

    default DatasetReferencedActivity usesDatasetReference(org.apache.jena.rdf.model.Resource reference) {
        return (DatasetReferencedActivity) setReference(AzureAdfKosTerms.usesDatasetReference, reference);
    }
}
