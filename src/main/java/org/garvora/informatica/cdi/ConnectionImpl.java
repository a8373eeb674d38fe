package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.Connection type.
 */
public class ConnectionImpl extends KosStatefulResourceGenerator.Impl implements Connection {
    public ConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Connection);
    }

    public ConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Connection);
    }
}
