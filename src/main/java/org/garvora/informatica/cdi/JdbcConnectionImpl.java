package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.JdbcConnection type.
 */
public class JdbcConnectionImpl extends KosStatefulResourceGenerator.Impl implements JdbcConnection {
    public JdbcConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.JdbcConnection);
    }

    public JdbcConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.JdbcConnection);
    }
}
