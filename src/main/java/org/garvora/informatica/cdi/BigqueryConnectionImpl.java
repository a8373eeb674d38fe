package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.BigqueryConnection type.
 */
public class BigqueryConnectionImpl extends KosStatefulResourceGenerator.Impl implements BigqueryConnection {
    public BigqueryConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.BigqueryConnection);
    }

    public BigqueryConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.BigqueryConnection);
    }
}
