package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.SynchronizationTask type.
 */
public class SynchronizationTaskImpl extends KosStatefulResourceGenerator.Impl implements SynchronizationTask {
    public SynchronizationTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.SynchronizationTask);
    }

    public SynchronizationTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.SynchronizationTask);
    }
}
