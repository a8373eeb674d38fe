package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.OdbcConnection type.
 */
public class OdbcConnectionImpl extends KosStatefulResourceGenerator.Impl implements OdbcConnection {
    public OdbcConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.OdbcConnection);
    }

    public OdbcConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.OdbcConnection);
    }
}
