package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.AzureConnection type.
 */
public class AzureConnectionImpl extends KosStatefulResourceGenerator.Impl implements AzureConnection {
    public AzureConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.AzureConnection);
    }

    public AzureConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.AzureConnection);
    }
}
