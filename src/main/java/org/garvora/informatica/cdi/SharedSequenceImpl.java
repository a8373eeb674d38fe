package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.SharedSequence type.
 */
public class SharedSequenceImpl extends KosStatefulResourceGenerator.Impl implements SharedSequence {
    public SharedSequenceImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.SharedSequence);
    }

    public SharedSequenceImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.SharedSequence);
    }
}
