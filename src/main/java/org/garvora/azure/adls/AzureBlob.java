/*
 * Adds chainable setters to a blob generator. Path, URL, length and entity tag are stored as
 * literals, and lease and blob type as resource references, each under an AzureAdlsKosTerms
 * property and returned cast to this interface.
 */
package org.garvora.azure.adls;

import java.net.URI;

import org.garvora.AzureAdlsKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * Generator for a blob (a file or, with hierarchical namespace, a directory) in a container.
 */
public interface AzureBlob extends KosStatefulResourceGenerator, DataResource, AdlsResource, Resource, AzureResource {

    default AzureBlob filePath(String literal) {
        return (AzureBlob) setLiteral(AzureAdlsKosTerms.filePath, literal);
    }

    /**
     * Takes a java.net.URI rather than a String, so callers must build a valid URI before setting
     * it.
     */
    default AzureBlob fileUrl(URI literal) {
        return (AzureBlob) setLiteral(AzureAdlsKosTerms.fileUrl, literal);
    }

    default AzureBlob contentLength(Long literal) {
        return (AzureBlob) setLiteral(AzureAdlsKosTerms.contentLength, literal);
    }

    default AzureBlob blobEntityTag(String literal) {
        return (AzureBlob) setLiteral(AzureAdlsKosTerms.blobEntityTag, literal);
    }

    /**
     * Lease and blob type accept any Jena resource, not a generator type.
     */
    default AzureBlob hasLease(org.apache.jena.rdf.model.Resource reference) {
        return (AzureBlob) setReference(AzureAdlsKosTerms.hasLease, reference);
    }

    default AzureBlob hasBlobType(org.apache.jena.rdf.model.Resource reference) {
        return (AzureBlob) setReference(AzureAdlsKosTerms.hasBlobType, reference);
    }

}
