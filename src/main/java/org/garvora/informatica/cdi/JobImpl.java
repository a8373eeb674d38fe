package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.Job type.
 */
public class JobImpl extends KosStatefulResourceGenerator.Impl implements Job {
    public JobImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Job);
    }

    public JobImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Job);
    }
}
