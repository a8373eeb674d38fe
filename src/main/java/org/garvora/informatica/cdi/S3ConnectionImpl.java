package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.S3Connection type.
 */
public class S3ConnectionImpl extends KosStatefulResourceGenerator.Impl implements S3Connection {
    public S3ConnectionImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.S3Connection);
    }

    public S3ConnectionImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.S3Connection);
    }
}
