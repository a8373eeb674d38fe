package org.garvora.thoughtspot;

import org.apache.jena.rdf.model.Model;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Both constructors type the resource as ThoughtspotKosTerms.ThoughtspotLiveboard. One writes into a Jena
 * Model, the other into a TripleSink.
 */
public class ThoughtspotLiveboardImpl extends KosStatefulResourceGenerator.Impl implements ThoughtspotLiveboard {
    public ThoughtspotLiveboardImpl(Model model, String iri) {
        super(model, iri, ThoughtspotKosTerms.ThoughtspotLiveboard);
    }

    public ThoughtspotLiveboardImpl(TripleSink sink, String iri) {
        super(sink, iri, ThoughtspotKosTerms.ThoughtspotLiveboard);
    }
}
