package org.garvora.azure.adls;

import org.garvora.AzureAdlsKosTerms;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a resource of an Azure storage account: the account, its containers and blobs.
 */
public interface AdlsResource extends KosStatefulResourceGenerator, Resource {

    default AdlsResource hasAccessTier(org.apache.jena.rdf.model.Resource reference) {
        return (AdlsResource) setReference(AzureAdlsKosTerms.hasAccessTier, reference);
    }

    default AdlsResource hasAcl(org.apache.jena.rdf.model.Resource reference) {
        return (AdlsResource) setReference(AzureKosTerms.hasAcl, reference);
    }

}
