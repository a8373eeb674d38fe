package org.garvora.thoughtspot;

import org.apache.jena.rdf.model.Model;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Both constructors type the resource as ThoughtspotKosTerms.ThoughtspotAnswer. One writes into a Jena
 * Model, the other into a TripleSink.
 */
public class ThoughtspotAnswerImpl extends KosStatefulResourceGenerator.Impl implements ThoughtspotAnswer {
    public ThoughtspotAnswerImpl(Model model, String iri) {
        super(model, iri, ThoughtspotKosTerms.ThoughtspotAnswer);
    }

    public ThoughtspotAnswerImpl(TripleSink sink, String iri) {
        super(sink, iri, ThoughtspotKosTerms.ThoughtspotAnswer);
    }
}
