/*
 * Creates a blob generator with the fixed AzureBlob class term, on either a Jena Model or a
 * TripleSink; both constructors hand the same IRI and term to the base class.
 */
package org.garvora.azure.adls;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureAdlsKosTerms.AzureBlob.
 */
public class AzureBlobImpl extends KosStatefulResourceGenerator.Impl implements AzureBlob {

    public AzureBlobImpl(Model m, String iri) {
        super(m, iri, AzureAdlsKosTerms.AzureBlob);
    }

    public AzureBlobImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureAdlsKosTerms.AzureBlob);
    }
}
