/*
 * Creates a container generator with the fixed AzureContainer class term, on either a Jena Model
 * or a TripleSink; both constructors pass the IRI and term unchanged to the base class.
 */
package org.garvora.azure.adls;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureAdlsKosTerms.AzureContainer.
 */
public class AzureContainerImpl extends KosStatefulResourceGenerator.Impl implements AzureContainer {

    public AzureContainerImpl(Model m, String iri) {
        super(m, iri, AzureAdlsKosTerms.AzureContainer);
    }

    public AzureContainerImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureAdlsKosTerms.AzureContainer);
    }
}
