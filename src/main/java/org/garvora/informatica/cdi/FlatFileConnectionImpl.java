package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.FlatFileConnection type.
 */
public class FlatFileConnectionImpl extends KosStatefulResourceGenerator.Impl implements FlatFileConnection {
    public FlatFileConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.FlatFileConnection);
    }

    public FlatFileConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.FlatFileConnection);
    }
}
