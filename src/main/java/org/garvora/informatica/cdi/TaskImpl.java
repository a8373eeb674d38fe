package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.Task type.
 */
public class TaskImpl extends KosStatefulResourceGenerator.Impl implements Task {
    public TaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Task);
    }

    public TaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Task);
    }
}
